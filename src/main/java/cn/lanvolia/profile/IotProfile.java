/*
 * Global static settings the client reads on every call; they must be set before any request is
 * made.
 */
package cn.lanvolia.profile;

public class IotProfile {

    public static final String URL_SCHEME = "http://";

    /**
     * 平台地址, host:port
     */
    public static String host;

    public static String clientId;

    public static String clientSecret;

    public static String username;

    public static String password;
}
