/*
 * Wraps a Hutool HTTP request together with a flag telling the client whether to attach a bearer
 * token before sending; the body can be replaced until execution.
 */
package cn.lanvolia.http;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.Method;

public class IotHttpRequest {

    protected HttpRequest httpRequest;

    private Boolean needAuth;

    public IotHttpRequest(String url, Method method, Boolean needAuth) {
        this.httpRequest = HttpRequest.of(url).method(method);
        this.needAuth = needAuth;
    }

    public void setBody(String body) {
        httpRequest.body(body);
    }

    public Boolean getNeedAuth() {
        return needAuth;
    }
}
