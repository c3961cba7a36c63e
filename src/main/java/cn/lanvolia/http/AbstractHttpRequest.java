package cn.lanvolia.http;

import cn.lanvolia.hutool.http.HttpRequest;

public abstract class AbstractHttpRequest {


    abstract HttpRequest signRequest(IotHttpRequest request);
}
