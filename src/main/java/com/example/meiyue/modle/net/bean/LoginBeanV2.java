/*
 * Holds the result of a login: whether the number belongs to an account, a linked WeChat id, and a
 * set of OAuth2 tokens. The outer bean wraps ResultBean, which wraps OAuth2OutputBean with the
 * access and refresh tokens, their type and an expiry. Nothing here refreshes or checks the
 * tokens.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Login / register response. The whole bean is kept in Hawk under "USER_LOGIN_V2"; the tokens sit
 * in result.oAuth2Output.
 */
public class LoginBeanV2 extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * isUser: the phone number already belongs to an account; wxOpenId: the WeChat account
         * bound to it, empty when none.
         */
        private boolean isUser;
        private String wxOpenId;
        /**
         * Null until set; every token read goes through getOAuth2Output, so check it before use.
         */
        private OAuth2OutputBean oAuth2Output;

        /**
         * Named isIsUser because the field itself is isUser. The boolean defaults to false when
         * never set, which reads the same as a number with no account.
         */
        public boolean isIsUser() {
            return isUser;
        }

        public void setIsUser(boolean isUser) {
            this.isUser = isUser;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public OAuth2OutputBean getOAuth2Output() {
            return oAuth2Output;
        }

        public void setOAuth2Output(OAuth2OutputBean oAuth2Output) {
            this.oAuth2Output = oAuth2Output;
        }

        public static class OAuth2OutputBean {
            private String access_token;
            /**
             * expires_in is an int whose unit the class does not state; it is stored as given, and
             * no expiry moment is worked out here.
             */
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
}
