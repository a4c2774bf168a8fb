package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * The withdraw account bound to the user; result is null when none is bound. payType 0 is Alipay,
 * otherwise WeChat. ResultBean is passed to GetCrashActivity in an Intent.
 */
public class GetTransferUserBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int payType;
        private String nickName;
        private String headImage;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
