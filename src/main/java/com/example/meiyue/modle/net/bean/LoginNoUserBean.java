/*
 * Carries an OAuth2 token set directly inside result, one level shallower than LoginBeanV2, which
 * nests the same four fields in OAuth2OutputBean. The two types are unrelated, so code that moves
 * tokens between the two shapes must copy each field by hand.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Token response of the WeChat login / register calls: the OAuth2 fields sit directly in result.
 */
public class LoginNoUserBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * All four fields are plain storage: access_token and refresh_token are null, and
         * expires_in is 0, until set.
         */
        private String access_token;
        private int expires_in;
        private String refresh_token;
        private String token_type;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }
    }
}
