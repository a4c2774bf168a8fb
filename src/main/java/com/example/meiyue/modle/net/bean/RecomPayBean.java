package com.example.meiyue.modle.net.bean;

/**
 * openMember/AddOrder answer: result is the pay body (an Alipay order string, or WeChat prepay JSON).
 */
public class RecomPayBean extends NetBaseBeanV2 {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
