/*
 * Holds a current-city lookup response that keeps its own status fields instead of extending a
 * shared base bean. It carries ErrCode, ErrMsg and OperateIp, plus an ActionCodeBean with the city
 * text and a numeric city id.
 */
package com.example.meiyue.modle.net.bean;

public class GetCurrentCityBean {

    private ActionCodeBean ActionCode;
    /**
     * ErrCode is a String, so any status check compares text rather than numbers.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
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

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    public static class ActionCodeBean {

        private String CityString;
        /**
         * Primitive int, so a missing id reads as 0, and callers cannot tell that apart from an
         * actual id of 0.
         */
        private int MeiyueCityId;

        public String getCityString() {
            return CityString;
        }

        public void setCityString(String CityString) {
            this.CityString = CityString;
        }

        public int getMeiyueCityId() {
            return MeiyueCityId;
        }

        public void setMeiyueCityId(int MeiyueCityId) {
            this.MeiyueCityId = MeiyueCityId;
        }
    }
}
