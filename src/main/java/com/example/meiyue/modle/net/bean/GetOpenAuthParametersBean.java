package com.example.meiyue.modle.net.bean;

/**
 * Alipay auth parameters: result is the signed auth info string passed to AuthTask.authV2.
 */
public class GetOpenAuthParametersBean extends NetBaseBeanV2 {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
