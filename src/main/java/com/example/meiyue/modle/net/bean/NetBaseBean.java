package com.example.meiyue.modle.net.bean;

/**
 * Envelope of the V1 responses: status is a code string ("00000000" = ok), msg its text.
 */
public class NetBaseBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
