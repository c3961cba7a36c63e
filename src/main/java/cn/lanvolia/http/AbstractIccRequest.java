/*
 * Base for typed requests whose JSON body is built up from named parameters, each put
 * re-serializing the whole map into the request body. Subclasses name the response class that the
 * client parses the reply into.
 */
package cn.lanvolia.http;

import cn.hutool.http.Method;
import cn.hutool.json.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractIccRequest<T extends IotResponse> extends IotHttpRequest {

    protected Map<String, Object> bodyParameters = new HashMap<>();

    public AbstractIccRequest(String url, Method method, Boolean needAuth) {
        super(url, method, needAuth);
    }

    public AbstractIccRequest(String url, Method method) {
        this(url, method, Boolean.TRUE);
    }

    public AbstractIccRequest(String url, Method method, Boolean needAuth, String body) {
        this(url, method, needAuth);
        setBody(body);
    }

    /**
     * Rebuilds the full body on each put, so a later put of the same name replaces the earlier
     * value, and a body given to the four-argument constructor is overwritten by the first put.
     */
    public void putBodyParameter(String name, Object value) {
        bodyParameters.put(name, value);
        setBody(JSONUtil.toJsonStr(bodyParameters));
    }

    public abstract Class<T> getResponseClass();
}
