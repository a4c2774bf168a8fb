/*
 * Carries a Qiniu upload token inside the NetBaseBeanV2 envelope. A caller reads
 * getResult().getToken() and must check result for null first, since it stays null until set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * A Qiniu upload token.
 */
public class QiNiuNetBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
