/*
 * Holds the chat sign-in token answer as Gson builds it from the server's JSON, and as Member
 * writes and reads it in the preferences. The snake_case field names are the JSON keys, so
 * renaming a field changes its key. Tokens already stored under the old name would then read back
 * as null or 0.
 */
package com.cytetec.app.domain.model.chat.login;

/**
 * OAuth token answer of the chat sign-in. Field names follow the JSON keys, so Gson maps them
 * without annotations; Member keeps the whole object as JSON in the preferences ("authData").
 */
public class TokenResponse {

    private String access_token;
    private String token_type;
    /**
     * A missing key leaves 0 here rather than failing the parse.
     */
    private long expires_in;
    private String refresh_token;
    /**
     * Unlike the other fields, this key is camelCase, and it is read under that exact name.
     */
    private String userName;

    public TokenResponse() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    /**
     * Lifetime of the token in seconds.
     */
    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // The tokens themselves are left out.
        return "TokenResponse{" +
                "token_type='" + token_type + '\'' +
                ", expires_in=" + expires_in +
                ", userName='" + userName + '\'' +
                '}';
    }
}
