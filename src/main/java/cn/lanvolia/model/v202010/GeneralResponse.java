package cn.lanvolia.model.v202010;

import cn.lanvolia.http.IotResponse;

/**
 * 服务端通用应答结构体
 *
 */
public class GeneralResponse extends IotResponse {

}
