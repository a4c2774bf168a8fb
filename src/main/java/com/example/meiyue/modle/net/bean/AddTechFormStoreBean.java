/*
 * Plain holder for a status triple (OperateIp, ErrCode, ErrMsg) and one ActionCodeBean of store
 * and tech numbers and names, all kept as Strings. Unlike several neighbouring beans, it neither
 * extends a base class nor implements Serializable. Setters only store, and getters return the
 * stored value or null when it was never set.
 */
package com.example.meiyue.modle.net.bean;

public class AddTechFormStoreBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode runs, so check it before reaching the nested store or tech fields.
     */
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

    /**
     * Holds only five String fields; StoreNo and TechNo are text, so numeric comparison or
     * arithmetic needs a parse by the caller, and "007" and "7" compare as different values.
     */
    public static class ActionCodeBean {

        private String StoreNo;
        private String StoreName;
        private String TechNo;
        private String TechName;
        private String StorePositionShow;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getStorePositionShow() {
            return StorePositionShow;
        }

        public void setStorePositionShow(String StorePositionShow) {
            this.StorePositionShow = StorePositionShow;
        }
    }
}
