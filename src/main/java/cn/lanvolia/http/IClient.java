package cn.lanvolia.http;

import cn.lanvolia.iot.exception.ClientException;
import cn.lanvolia.iot.exception.ServerException;
import cn.lanvolia.profile.GrantType;

public interface IClient {

    /**
     * Untyped counterpart of the overload below: the result comes back as a String instead of an
     * IotResponse subclass, with the same checked exceptions.
     */
    String doAction(IotHttpRequest request) throws ClientException, ServerException;

    /**
     * Send sync request.
     *
     * @param request the request to send
     * @return the response class instance.
     * @throws ClientException if client error occurred. e.g. request error, user error, etc.
     * @throws ServerException if server side error occurred.
     */
    <T extends IotResponse> T doAction(IotHttpRequest request, Class<T> respClazz)
            throws ClientException, ServerException;

    /**
     * get access token
     *
     * @param grantType grant type used to obtain the token
     * @return IotTokenResponse
     */
    IotTokenResponse getAccessToken(GrantType grantType);

    /**
     * get access token
     *
     * @return IotTokenResponse
     */
    IotTokenResponse getAccessToken();

}
