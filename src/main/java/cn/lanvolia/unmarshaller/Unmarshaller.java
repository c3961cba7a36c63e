package cn.lanvolia.unmarshaller;

import cn.lanvolia.http.IotResponse;
import cn.lanvolia.iot.exception.ClientException;

/**
 * Decoding failures surface as the checked ClientException.
 */
public interface Unmarshaller {

    /**
     * 将服务端返回数据转化为模型
     *
     * @param clazz: 响应类型
     * @param body:  服务端返回数据
     * @return 实例化的响应结构体
     */
    <T extends IotResponse> T unmarshal(Class<T> clazz, String body) throws ClientException;
}
