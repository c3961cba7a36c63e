/*
 * Builds absolute request URLs by prefixing the scheme and configured platform host.
 */
package cn.lanvolia.constant;

import cn.lanvolia.profile.IotProfile;

public class OauthConstant {

    public static String url(String path) {
        return IotProfile.URL_SCHEME + IotProfile.host + path;
    }
}
