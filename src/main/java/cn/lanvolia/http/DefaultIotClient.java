/*
 * Client for an IoT platform that obtains and caches a bearer token, signs requests that need
 * auth, sends them over HTTP and parses the JSON reply into a typed response. A typed call goes
 * doAction(request, class), then doAction(request), signRequest, execute, unmarshal, and finally a
 * check of the success flag. The cached token is the only state: it is fetched lazily on the first
 * authenticated call, replaced by each getAccessToken, and cleared when the server answers with
 * code 401 so the next signed call fetches a fresh one. Device operations build POST URLs from
 * action, product key and device id.
 */
package cn.lanvolia.http;

import cn.hutool.http.Method;
import cn.hutool.json.JSONUtil;
import cn.lanvolia.iot.exception.ClientException;
import cn.lanvolia.iot.exception.ServerException;
import cn.lanvolia.model.v202010.GeneralRequest;
import cn.lanvolia.model.v202010.GeneralResponse;
import cn.lanvolia.model.v202203.CreateDeviceRequest;
import cn.lanvolia.model.v202203.UpdateDeviceRequest;
import cn.lanvolia.profile.GrantType;
import cn.lanvolia.profile.IotProfile;

import java.util.Map;

public class DefaultIotClient extends AbstractIClient implements IotClient {

    /**
     * Last token obtained; null before the first fetch and after a 401 reply.
     */
    private IotTokenResponse token;

    @Override
    public IotTokenResponse getAccessToken(GrantType grantType) {
        // The token request carries no bearer header (needAuth false), so signing it cannot
        // recurse into another token fetch.
        GeneralRequest request = new GeneralRequest(IotProfile.host + "/api/oauth/token", Method.POST, Boolean.FALSE);
        request.putBodyParameter("grant_type", grantType.name());
        request.putBodyParameter("client_id", IotProfile.clientId);
        request.putBodyParameter("client_secret", IotProfile.clientSecret);
        // The password grant adds the profile credentials; a refresh grant sends the cached
        // refresh token only if one exists, otherwise it goes out with the client id and secret
        // alone.
        if (grantType == GrantType.password) {
            request.putBodyParameter("username", IotProfile.username);
            request.putBodyParameter("password", IotProfile.password);
        } else if (grantType == GrantType.refresh_token && token != null) {
            request.putBodyParameter("refresh_token", token.getRefreshToken());
        }
        // If the token request fails, doAction throws before this assignment, so the previous
        // token stays unless the failure code was 401.
        token = doAction(request, IotTokenResponse.class);
        return token;
    }

    @Override
    public IotTokenResponse getAccessToken() {
        return getAccessToken(GrantType.password);
    }

    @Override
    IotHttpRequest signRequest(IotHttpRequest request) {
        if (request.getNeedAuth()) {
            // Uses the cached token or, if none, fetches one with the password grant; no expiry
            // check is made, so a new token is fetched only after a 401 clears the cache.
            request.httpRequest.bearerAuth((token == null ? getAccessToken() : token).getAccessToken());
        }
        return request;
    }

    @Override
    public String doAction(IotHttpRequest request) {
        IotHttpRequest signed = signRequest(request);
        try {
            return signed.httpRequest.execute().body();
        } catch (RuntimeException e) {
            throw new ClientException("request failed", e);
        }
    }

    @Override
    public <T extends IotResponse> T doAction(IotHttpRequest request, Class<T> respClazz) {
        T response = unmarshal(respClazz, doAction(request));
        // A missing success flag counts as failure, since only Boolean.TRUE passes.
        if (!Boolean.TRUE.equals(response.getSuccess())) {
            // A 401 drops the cached token so the next signed call fetches a new one; the failing
            // call itself is not retried.
            if ("401".equals(response.getCode())) {
                token = null;
            }
            throw new ServerException(response.getCode(), response.getErrMsg());
        }
        return response;
    }

    @Override
    public <T extends IotResponse> T unmarshal(Class<T> clazz, String body) {
        try {
            // A body that is not a JSON object, such as plain text, fails parsing and becomes
            // ClientException.
            return JSONUtil.parseObj(body).toBean(clazz);
        } catch (RuntimeException e) {
            throw new ClientException("not a JSON object", e);
        }
    }

    @Override
    public String register(CreateDeviceRequest request) {
        // The reply's data field is taken as the new device id; the cast fails if the server sends
        // something other than a string.
        return (String) doAction(request, request.getResponseClass()).getData();
    }

    @Override
    public GeneralResponse delete(String productKey, String deviceId) {
        // Actions without a payload send an empty JSON object.
        return device("delete", productKey, deviceId, "{}");
    }

    @Override
    public GeneralResponse update(UpdateDeviceRequest request) {
        return doAction(request, request.getResponseClass());
    }

    @Override
    public GeneralResponse query(String productKey, String deviceId) {
        return device("query", productKey, deviceId, "{}");
    }

    @Override
    public GeneralResponse online(String productKey, String deviceId) {
        return device("online", productKey, deviceId, "{}");
    }

    @Override
    public GeneralResponse reportProperties(String productKey, String deviceId, Map<String, Object> props) {
        return device("properties", productKey, deviceId, JSONUtil.toJsonStr(props));
    }

    @Override
    public GeneralResponse reportEvent(String productKey, String deviceId, String eventName, Map<String, Object> params) {
        // Example: event "alarm" with params {level: 2} sends
        // {"eventName":"alarm","params":{"level":2}}.
        return device("event", productKey, deviceId,
                JSONUtil.createObj().set("eventName", eventName).set("params", params).toString());
    }

    @Override
    public GeneralResponse offline(String productKey, String deviceId) {
        return device("offline", productKey, deviceId, "{}");
    }

    private GeneralResponse device(String action, String productKey, String deviceId, String body) {
        // Example: action "query", product "pk", device "d1" yields host +
        // "/api/iot/v2/device/query/pk/d1".
        String url = IotProfile.host + String.format("/api/iot/v2/device/%s/%s/%s", action, productKey, deviceId);
        GeneralRequest request = new GeneralRequest(url, Method.POST, body);
        return doAction(request, request.getResponseClass());
    }
}
