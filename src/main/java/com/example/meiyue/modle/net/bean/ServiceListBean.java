/*
 * Holds a response whose ActionCode is a list of service entries rather than a single object. Each
 * entry carries an id, a display name, timer text, two prices, a sort number, a count, a deletable
 * flag and an image record. Values are only stored and returned; the list and each entry's image
 * stay null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ServiceListBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * Declared as a List, so callers iterate over it; it is null, not empty, when it has never
     * been set.
     */
    private List<ActionCodeBean> ActionCode;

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

    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean {

        /**
         * Int flag rather than boolean; any value may be stored, and no meaning is enforced here.
         */
        private int CanDelete;
        /**
         * DiscountPrice and MktPrice are independent doubles; nothing here checks that one is
         * below the other or computes one from the other. Because they are doubles, sums can show
         * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double DiscountPrice;
        private ItemPicInfoBean ItemPicInfo;
        private double MktPrice;
        private int ScheduleUpCount;
        private String ServiceTimerShow;
        /**
         * SortNo is only stored; the ActionCode list keeps the order it was filled in and is not
         * sorted by this value here.
         */
        private int SortNo;
        private int TechServiceId;
        private String TechServiceShow;

        public int getCanDelete() {
            return CanDelete;
        }

        public void setCanDelete(int CanDelete) {
            this.CanDelete = CanDelete;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public ItemPicInfoBean getItemPicInfo() {
            return ItemPicInfo;
        }

        public void setItemPicInfo(ItemPicInfoBean ItemPicInfo) {
            this.ItemPicInfo = ItemPicInfo;
        }

        public double getMktPrice() {
            return MktPrice;
        }

        public void setMktPrice(double MktPrice) {
            this.MktPrice = MktPrice;
        }

        public int getScheduleUpCount() {
            return ScheduleUpCount;
        }

        public void setScheduleUpCount(int ScheduleUpCount) {
            this.ScheduleUpCount = ScheduleUpCount;
        }

        public String getServiceTimerShow() {
            return ServiceTimerShow;
        }

        public void setServiceTimerShow(String ServiceTimerShow) {
            this.ServiceTimerShow = ServiceTimerShow;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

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

        /**
         * Has the same three string members as the title image types in the other beans but is a
         * separate type, so values must be copied across member by member.
         */
        public static class ItemPicInfoBean {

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
    }
}
