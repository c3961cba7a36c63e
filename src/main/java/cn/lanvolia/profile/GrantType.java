/*
 * Enumerates the grant types that IClient.getAccessToken(GrantType) accepts, with lowercase
 * constant names.
 */
package cn.lanvolia.profile;

public enum GrantType {
    password, client_credentials, refresh_token
}
