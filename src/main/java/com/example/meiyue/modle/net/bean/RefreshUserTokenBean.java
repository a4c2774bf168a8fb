package com.example.meiyue.modle.net.bean;

/**
 * OAuth2 token refresh answer. error is set (and access_token empty) when the refresh token is refused.
 */
public class RefreshUserTokenBean {

    private String access_token;
    private String refresh_token;
    private String error;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
