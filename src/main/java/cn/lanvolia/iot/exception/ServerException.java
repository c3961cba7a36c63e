/*
 * Unchecked error for replies without success, keeping the platform's code, such as "401" or
 * "404".
 */
package cn.lanvolia.iot.exception;

public class ServerException extends RuntimeException {

    private final String code;

    public ServerException(String code, String errMsg) {
        super(errMsg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
