/*
 * Reports whether WeChat is bound as result.isBind; when result is null, calling isIsBind on it
 * throws NullPointerException, so check result first.
 */
package com.example.meiyue.modle.net.bean;

public class WeiXinIsBindBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private boolean isBind;

        public boolean isIsBind() {
            return isBind;
        }

        public void setIsBind(boolean isBind) {
            this.isBind = isBind;
        }
    }
}
