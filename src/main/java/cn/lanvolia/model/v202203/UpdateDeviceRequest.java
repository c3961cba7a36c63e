/*
 * Builds a POST request that edits a device's name, latitude, longitude and address detail, with
 * the device addressed by product key and device id in the URL path. Each setter keeps its value
 * in a field for the getters and also writes it into the inherited body parameters. The reply is
 * parsed as GeneralResponse, and toString renders only the body parameters as JSON, not the URL.
 */
package cn.lanvolia.model.v202203;

import cn.lanvolia.constant.OauthConstant;
import cn.lanvolia.http.AbstractIccRequest;
import cn.hutool.http.Method;
import cn.hutool.json.JSONUtil;
import cn.lanvolia.iot.exception.ClientException;
import cn.lanvolia.model.v202010.GeneralResponse;

/**
 * 编辑设备信息API
 *
 */
public class UpdateDeviceRequest extends AbstractIccRequest<GeneralResponse> {

    /**
     * 设备名称,
     */
    private String deviceName;

    /**
     * 纬度,
     */
    private String latitude;

    /**
     * 经度,
     */
    private String longitude;

    /**
     * 详细地址,
     */
    private String detail;

    public UpdateDeviceRequest(String productKey, String deviceId) throws ClientException {
        // For example, product key p1 and device id d9 give /api/iot/v2/device/update/p1/d9, which
        // OauthConstant.url then turns into the full URL.
        super(OauthConstant.url(String.format("/api/iot/v2/device/update/%s/%s", productKey, deviceId)), Method.POST);
        // This cmd entry is placed before any setter runs, so every body carries it.
        putBodyParameter("cmd", "dev_add");
    }

    @Override
    public Class<GeneralResponse> getResponseClass() {
        return GeneralResponse.class;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        putBodyParameter("deviceName", deviceName);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        putBodyParameter("latitude", latitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        putBodyParameter("longitude", longitude);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        putBodyParameter("detail", detail);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return JSONUtil.toJsonStr(bodyParameters);
    }

}
