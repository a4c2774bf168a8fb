/*
 * Models a response made of error fields, an operator IP string and a list of ActionCodeBean
 * entries, each holding apply date and time strings, descriptive text, a nested TechImageBean and
 * two ints. Every class only stores and returns values through getters and setters, with no
 * checks. Unlike the classes of NewVideoListBean, none of these implements Serializable, so Java
 * serialization does not accept them as they stand.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class NewsArisanListBean {

    /**
     * ErrCode :
     * ErrMsg :
     * OperateIp :
     * ActionCode : [{"ApplyDate":"string","ApplyTime":"string","TechAddIntroduction":"string","TechImage":{"FileName":"string","FilePath":"string","ImageFullPath":"string"},"TechName":"string","TechNo":"string","TechProductType":0,"TechWaitJoinNo":0}]
     */

    private String ErrCode;
    /**
     * A plain String with no address format check.
     */
    private String ErrMsg;
    private String OperateIp;
    /**
     * Holds the entry list; it stays null until setActionCode runs.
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

    /**
     * Returns the stored list itself, so edits by the caller show up in this bean.
     */
    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean {
        /**
         * ApplyDate : string
         * ApplyTime : string
         * TechAddIntroduction : string
         * TechImage : {"FileName":"string","FilePath":"string","ImageFullPath":"string"}
         * TechName : string
         * TechNo : string
         * TechProductType : 0
         * TechWaitJoinNo : 0
         */

        private String ApplyDate;
        /**
         * ApplyDate and ApplyTime are separate unparsed Strings; combining them into one moment is
         * left to callers.
         */
        private String ApplyTime;
        private String TechAddIntroduction;
        /**
         * Stays null until setTechImage runs, so check it before reading its paths.
         */
        private TechImageBean TechImage;
        private String TechName;
        private String TechNo;
        /**
         * TechProductType and TechWaitJoinNo read as 0 when unset.
         */
        private int TechProductType;
        private int TechWaitJoinNo;

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String ApplyDate) {
            this.ApplyDate = ApplyDate;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getTechAddIntroduction() {
            return TechAddIntroduction;
        }

        public void setTechAddIntroduction(String TechAddIntroduction) {
            this.TechAddIntroduction = TechAddIntroduction;
        }

        public TechImageBean getTechImage() {
            return TechImage;
        }

        public void setTechImage(TechImageBean TechImage) {
            this.TechImage = TechImage;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public int getTechProductType() {
            return TechProductType;
        }

        public void setTechProductType(int TechProductType) {
            this.TechProductType = TechProductType;
        }

        public int getTechWaitJoinNo() {
            return TechWaitJoinNo;
        }

        public void setTechWaitJoinNo(int TechWaitJoinNo) {
            this.TechWaitJoinNo = TechWaitJoinNo;
        }

        /**
         * Same three String fields as HeadImageBean in NewVideoListBean but a separate class, so
         * one cannot be used in place of the other.
         */
        public static class TechImageBean {
            /**
             * FileName : string
             * FilePath : string
             * ImageFullPath : string
             */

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
