package cn.lanvolia.model.v202010;

import cn.lanvolia.http.AbstractIccRequest;
import cn.hutool.http.ContentType;
import cn.hutool.http.Method;
import cn.lanvolia.iot.exception.ClientException;
import cn.lanvolia.profile.IotProfile;

public class GeneralRequest extends AbstractIccRequest<GeneralResponse> {
    /**
     * Construct one command
     *
     * @param url:      command api endpoint
     * @param method:   HTTP method
     * @param needAuth: whether the request needs authorization
     * @throws ClientException
     */
    public GeneralRequest(String url, Method method, Boolean needAuth) throws ClientException {
        // The url is appended after IotProfile.URL_SCHEME, so pass it without a scheme of its own.
        super(IotProfile.URL_SCHEME + url, method, needAuth);
    }

    /**
     * Construct one command
     *
     * @param url:    command api endpoint
     * @param method: HTTP method
     * @throws ClientException
     */
    public GeneralRequest(String url, Method method) throws ClientException {
        // Authorization defaults to true when needAuth is not given.
        super(IotProfile.URL_SCHEME + url, method, Boolean.TRUE);
    }

    @Override
    public void setBody(String body) {
        // Every call through this override sets the JSON content type first, then stores the body.
        httpRequest.contentType(ContentType.JSON.toString());
        super.setBody(body);
    }

    /**
     * Construct one command and pass the body straightly
     *
     * @param url:    command api endpoint
     * @param method: HTTP method
     * @param body:   request content
     * @throws ClientException
     */
    public GeneralRequest(String url, Method method, String body) throws ClientException {
        // The body constructor also requires authorization.
        super(IotProfile.URL_SCHEME + url, method, Boolean.TRUE, body);
    }

    @Override
    public Class<GeneralResponse> getResponseClass() {
        return GeneralResponse.class;
    }
}
