/*
 * Declares a package-private hook that turns an IotHttpRequest into a signed hutool HttpRequest.
 */
package cn.lanvolia.http;

import cn.hutool.http.HttpRequest;

public abstract class AbstractHttpRequest {


    abstract HttpRequest signRequest(IotHttpRequest request);
}
