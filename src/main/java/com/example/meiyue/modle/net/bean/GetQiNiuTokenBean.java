package com.example.meiyue.modle.net.bean;

/**
 * Qiniu upload token (V1 call): data is the token.
 */
public class GetQiNiuTokenBean extends NetBaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
