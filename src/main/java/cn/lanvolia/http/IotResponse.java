/*
 * Common envelope of platform replies, filled by JSON bean mapping: a success flag, an error code
 * and message, and an untyped payload. The client throws ServerException unless success is true,
 * and drops its cached token on code 401.
 */
package cn.lanvolia.http;

public class IotResponse extends Response {

    private Boolean success;

    private String code;

    private String errMsg;

    private Object data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
