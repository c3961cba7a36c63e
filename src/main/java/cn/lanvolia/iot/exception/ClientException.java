/*
 * Unchecked error for client-side failures: transport errors and replies that fail to parse.
 */
package cn.lanvolia.iot.exception;

public class ClientException extends RuntimeException {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
