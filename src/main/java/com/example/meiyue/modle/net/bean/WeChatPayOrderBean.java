/*
 * Keeps four WeChat prepay values, prepayid, noncestr, timestamp and sign, all as strings and with
 * no base class; the class only stores them.
 */
package com.example.meiyue.modle.net.bean;

/**
 * WeChat prepay fields, parsed from the payBody of a pay answer.
 */
public class WeChatPayOrderBean {

    private String prepayid;
    private String noncestr;
    /**
     * Held as text, not a number, so no digits are lost or reformatted when it is read back.
     */
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
