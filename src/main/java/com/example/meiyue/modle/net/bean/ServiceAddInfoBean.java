/*
 * Holds the response used when adding a service: an envelope of ErrCode, ErrMsg and OperateIp
 * strings around an ActionCode payload. The payload carries a title image and three lists (timer
 * types, service items and product types), and each list entry pairs an int id with its display
 * string. The classes only store and return values; lists and nested objects stay null until set,
 * and ids read 0 when absent.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ServiceAddInfoBean {

    /**
     * Single payload object; null until set.
     */
    private ActionCodeBean ActionCode;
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

    /**
     * Each of the four members is set and read independently; no member depends on another.
     */
    public static class ActionCodeBean {

        /**
         * Title image record; it is null until set, so check it before reading its paths.
         */
        private TechDetailTitleBean TechDetailTitle;
        /**
         * The field and both of its accessors use this exact spelling, so all three must be
         * renamed together or not at all.
         */
        private List<SerivceTimerTypeLstBean> SerivceTimerTypeLst;
        private List<ServiceItemLstBean> ServiceItemLst;
        private List<ServiceProductTypeLstBean> ServiceProductTypeLst;

        public TechDetailTitleBean getTechDetailTitle() {
            return TechDetailTitle;
        }

        public void setTechDetailTitle(TechDetailTitleBean TechDetailTitle) {
            this.TechDetailTitle = TechDetailTitle;
        }

        public List<SerivceTimerTypeLstBean> getSerivceTimerTypeLst() {
            return SerivceTimerTypeLst;
        }

        public void setSerivceTimerTypeLst(List<SerivceTimerTypeLstBean> SerivceTimerTypeLst) {
            this.SerivceTimerTypeLst = SerivceTimerTypeLst;
        }

        public List<ServiceItemLstBean> getServiceItemLst() {
            return ServiceItemLst;
        }

        public void setServiceItemLst(List<ServiceItemLstBean> ServiceItemLst) {
            this.ServiceItemLst = ServiceItemLst;
        }

        public List<ServiceProductTypeLstBean> getServiceProductTypeLst() {
            return ServiceProductTypeLst;
        }

        public void setServiceProductTypeLst(List<ServiceProductTypeLstBean> ServiceProductTypeLst) {
            this.ServiceProductTypeLst = ServiceProductTypeLst;
        }

        /**
         * ImageFullPath is stored separately and is not built from FileName and FilePath here, so
         * the three values are only as consistent as whatever set them.
         */
        public static class TechDetailTitleBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }

        /**
         * One timer type option: an int id that reads 0 when unset, and the string shown for it.
         */
        public static class SerivceTimerTypeLstBean {

            private int TechServiceTimerTypeId;
            private String TechServiceTimerTypeShow;

            public int getTechServiceTimerTypeId() {
                return TechServiceTimerTypeId;
            }

            public void setTechServiceTimerTypeId(int TechServiceTimerTypeId) {
                this.TechServiceTimerTypeId = TechServiceTimerTypeId;
            }

            public String getTechServiceTimerTypeShow() {
                return TechServiceTimerTypeShow;
            }

            public void setTechServiceTimerTypeShow(String TechServiceTimerTypeShow) {
                this.TechServiceTimerTypeShow = TechServiceTimerTypeShow;
            }
        }

        /**
         * One service item option with an int id and display text; the id shares its name with
         * TechServiceId in ServiceListBean entries, but nothing in these classes links the two.
         */
        public static class ServiceItemLstBean {

            private int TechServiceId;
            private String TechServiceShow;

            public int getTechServiceId() {
                return TechServiceId;
            }

            public void setTechServiceId(int TechServiceId) {
                this.TechServiceId = TechServiceId;
            }

            public String getTechServiceShow() {
                return TechServiceShow;
            }

            public void setTechServiceShow(String TechServiceShow) {
                this.TechServiceShow = TechServiceShow;
            }
        }

        /**
         * One product type option; like the other two list entries, its id is an int and its label
         * a string, with no check on either.
         */
        public static class ServiceProductTypeLstBean {

            private int TechServiceProductTypeId;
            private String TechServiceProductTypeShow;

            public int getTechServiceProductTypeId() {
                return TechServiceProductTypeId;
            }

            public void setTechServiceProductTypeId(int TechServiceProductTypeId) {
                this.TechServiceProductTypeId = TechServiceProductTypeId;
            }

            public String getTechServiceProductTypeShow() {
                return TechServiceProductTypeShow;
            }

            public void setTechServiceProductTypeShow(String TechServiceProductTypeShow) {
                this.TechServiceProductTypeShow = TechServiceProductTypeShow;
            }
        }
    }
}
