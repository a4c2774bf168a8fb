/*
 * Wraps a status block and an ActionCodeBean carrying a single city string; each accessor only
 * reads or writes its field, and nothing here implements Serializable.
 */
package com.example.meiyue.modle.net.bean;

public class DoctorCityBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    private ActionCodeBean ActionCode;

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean {

        /**
         * Kept as one String exactly as set; nothing here splits, trims or checks it, and it reads
         * null until set.
         */
        private String CityString;

        public String getCityString() {
            return CityString;
        }

        public void setCityString(String CityString) {
            this.CityString = CityString;
        }
    }
}
