/*
 * Response model with an error code and message, an untyped OperateIp and an IsPoint flag whose
 * getter is named isIsPoint.
 */
package com.example.meiyue.modle.net.bean;

public class ReadArticalBean {

    /**
     * ErrCode : 0
     * ErrMsg :
     * OperateIp : null
     * IsPoint : true
     */

    private String ErrCode;
    private String ErrMsg;
    /**
     * Object, since the sample shows null; check its runtime type before use.
     */
    private Object OperateIp;
    /**
     * Stays false when never set, so a missing value reads the same as false.
     */
    private boolean IsPoint;

    public boolean isIsPoint() {
        return IsPoint;
    }

    public void setIsPoint(boolean IsPoint) {
        this.IsPoint = IsPoint;
    }

    public Object getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(Object OperateIp) {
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
}
