/*
 * Holds a response whose ActionCode is a plain String rather than a nested object, beside the
 * usual OperateIp, ErrCode and ErrMsg fields, with getters and setters only.
 */
package com.example.meiyue.modle.dao.entity;

public class GoodBean {
    /**
     * OperateIp :
     * ErrCode :
     * ErrMsg :
     * ActionCode : null
     */

    private String OperateIp;
    /**
     * The error code is text, so callers compare it as a String.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * A String, unlike the other beans, so a structured payload cannot be stored here.
     */
    private String ActionCode;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getActionCode() {
        return ActionCode;
    }

    public void setActionCode(String ActionCode) {
        this.ActionCode = ActionCode;
    }
}
