/*
 * Request that registers a named device under a product key, posting to the create endpoint a JSON
 * body with a fixed command and the device name.
 */
package cn.lanvolia.model.v202203;

import cn.hutool.http.Method;
import cn.lanvolia.constant.OauthConstant;
import cn.lanvolia.http.AbstractIccRequest;
import cn.lanvolia.model.v202010.GeneralResponse;

public class CreateDeviceRequest extends AbstractIccRequest<GeneralResponse> {

    public CreateDeviceRequest(String productKey, String deviceName) {
        super(OauthConstant.url(String.format("/api/iot/v2/device/create/%s", productKey)), Method.POST);
        putBodyParameter("cmd", "dev_add");
        putBodyParameter("deviceName", deviceName);
    }

    @Override
    public Class<GeneralResponse> getResponseClass() {
        return GeneralResponse.class;
    }
}
