/*
 * Holds a city response: an error code, an error message and an operate IP beside ActionCode.
 * ActionCode carries a city string and a list of business-area entries, each a display string with
 * an IsDefault int. All three levels implement Serializable without a declared serialVersionUID,
 * so the derived value changes with any field change.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class GetCityBean implements Serializable{

    private ActionCodeBean ActionCode;
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean implements Serializable{

        /**
         * The city text is kept as one unparsed string.
         */
        private String CityString;
        private List<LstCityAreaBusinessBean> LstCityAreaBusiness;

        public String getCityString() {
            return CityString;
        }

        public void setCityString(String CityString) {
            this.CityString = CityString;
        }

        public List<LstCityAreaBusinessBean> getLstCityAreaBusiness() {
            return LstCityAreaBusiness;
        }

        public void setLstCityAreaBusiness(List<LstCityAreaBusinessBean> LstCityAreaBusiness) {
            this.LstCityAreaBusiness = LstCityAreaBusiness;
        }

        public static class LstCityAreaBusinessBean implements Serializable{

            private String BusinessShow;
            /**
             * An int rather than a boolean, with no meaning defined here, and it reads 0 when
             * unset. Callers therefore compare it against whatever codes the data uses.
             */
            private int IsDefault;

            public String getBusinessShow() {
                return BusinessShow;
            }

            public void setBusinessShow(String BusinessShow) {
                this.BusinessShow = BusinessShow;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
