/*
 * Wraps a V2 response whose result has a second success flag and message. A caller checks the
 * envelope's success and then the result's own flag, and because the two are set separately they
 * can disagree.
 */
package com.example.meiyue.modle.net.bean;

/**
 * V2 response whose result carries its own success flag and message.
 */
public class NetBaseMsgBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private boolean success;
        private String msg;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
