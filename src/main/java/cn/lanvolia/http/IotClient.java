package cn.lanvolia.http;

import cn.lanvolia.model.v202010.GeneralResponse;
import cn.lanvolia.model.v202203.CreateDeviceRequest;
import cn.lanvolia.model.v202203.UpdateDeviceRequest;

import java.util.Map;

/**
 * wasu IOT client interface. 用于对IOT系统提供的功能接口
 */
public interface IotClient {

    /**
     * 创建设备
     *
     * @param request 创建设备请求
     * @return 生成的deviceId
     */
    String register(CreateDeviceRequest request);

    /**
     * 删除设备
     *
     * @param productKey 产品秘钥
     * @param deviceId   设备Id
     * @return 通用成功回应
     */
    GeneralResponse delete(String productKey, String deviceId);

    /**
     * 更新设备信息
     *
     * @param request 更新设备请求
     * @return 通用成功回应
     */
    GeneralResponse update(UpdateDeviceRequest request);

    /**
     * 查询设备
     *
     * @param productKey 产品密钥
     * @param deviceId   设备Id
     * @return 通用成功回应
     */
    GeneralResponse query(String productKey, String deviceId);

    /**
     * 通知上线
     *
     * @param productKey 产品密钥
     * @param deviceId   设备Id
     * @return 通用成功回应
     */
    GeneralResponse online(String productKey, String deviceId);

    /**
     * 上报属性
     *
     * @param productKey 产品密钥
     * @param deviceId   设备Id
     * @param props      属性键值对
     * @return 通用成功回应
     */
    GeneralResponse reportProperties(String productKey, String deviceId, Map<String, Object> props);

    /**
     * 上报事件
     *
     * @param productKey 产品密钥
     * @param deviceId   设备Id
     * @param eventName  事件命名
     * @param params     事件参数
     * @return 通用成功回应
     */
    GeneralResponse reportEvent(String productKey, String deviceId, String eventName, Map<String, Object> params);

    /**
     * 离线
     *
     * @param productKey 产品密钥
     * @param deviceId   设备Id
     * @return 通用成功回应
     */
    @Deprecated
    GeneralResponse offline(String productKey, String deviceId);
}
