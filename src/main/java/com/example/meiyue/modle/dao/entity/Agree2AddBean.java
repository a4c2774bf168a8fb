/*
 * Holds one response: OperateIp, ErrCode, ErrMsg and an ActionCode payload. The payload carries
 * TotalCount, FocusType and a list of per-identity entries. Each entry holds identity data, a
 * WaitJoinCount, image path fields and its own list of LstWaitJoinBean requests. No class here has
 * logic beyond getters and setters, and any field never set stays null, or 0 for an int.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * Outer envelope; the status fields sit beside the ActionCode payload rather than inside it.
 */
public class Agree2AddBean {

    private String OperateIp;
    /**
     * The error code is a String, so callers compare it as text, not as a number.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set, so readers must check it before calling getActionCode().getTotalCount() or
     * similar chains.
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
     * Payload class for the list of waiting-to-join entries.
     */
    public static class ActionCodeBean {

        /**
         * Stored separately from LstAccWaitJoinForTech, and nothing here keeps this count equal to
         * the list size.
         */
        private int TotalCount;
        private String FocusType;
        /**
         * Null until set, so an absent list and an empty list are distinct states.
         */
        private List<LstAccWaitJoinForTechBean> LstAccWaitJoinForTech;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getFocusType() {
            return FocusType;
        }

        public void setFocusType(String FocusType) {
            this.FocusType = FocusType;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this object.
         */
        public List<LstAccWaitJoinForTechBean> getLstAccWaitJoinForTech() {
            return LstAccWaitJoinForTech;
        }

        public void setLstAccWaitJoinForTech(List<LstAccWaitJoinForTechBean> LstAccWaitJoinForTech) {
            this.LstAccWaitJoinForTech = LstAccWaitJoinForTech;
        }

        /**
         * One identity entry: who is being joined, how many requests wait, the image fields and
         * the request list.
         */
        public static class LstAccWaitJoinForTechBean {

            private String IdentityNo;
            private String IdentityName;
            private String IdentityProductId;
            /**
             * An independent int with no link to the size of LstWaitJoin, so the two can disagree.
             */
            private int WaitJoinCount;
            private String FileName;
            private String FilePath;
            /**
             * Kept alongside FilePath and FileName; no code here builds one from the others.
             */
            private String ImageFullPath;
            private List<LstWaitJoinBean> LstWaitJoin;

            public String getIdentityNo() {
                return IdentityNo;
            }

            public void setIdentityNo(String IdentityNo) {
                this.IdentityNo = IdentityNo;
            }

            public String getIdentityName() {
                return IdentityName;
            }

            public void setIdentityName(String IdentityName) {
                this.IdentityName = IdentityName;
            }

            public String getIdentityProductId() {
                return IdentityProductId;
            }

            public void setIdentityProductId(String IdentityProductId) {
                this.IdentityProductId = IdentityProductId;
            }

            public int getWaitJoinCount() {
                return WaitJoinCount;
            }

            public void setWaitJoinCount(int WaitJoinCount) {
                this.WaitJoinCount = WaitJoinCount;
            }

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

            /**
             * Returns the stored request list reference directly, which may be null.
             */
            public List<LstWaitJoinBean> getLstWaitJoin() {
                return LstWaitJoin;
            }

            public void setLstWaitJoin(List<LstWaitJoinBean> LstWaitJoin) {
                this.LstWaitJoin = LstWaitJoin;
            }

            /**
             * One waiting request, with the requester's identity type, number and display text, a
             * request time and image fields.
             */
            public static class LstWaitJoinBean {

                private String PayAttentionId;
                private String ReqIdentityType;
                private String ReqIdentityNo;
                private String ReqIdentityShow;
                /**
                 * A raw String with no parsing or format check here, so any conversion to a time
                 * happens elsewhere.
                 */
                private String ReqTime;
                private String FileName;
                private String FilePath;
                private String ImageFullPath;

                public String getPayAttentionId() {
                    return PayAttentionId;
                }

                public void setPayAttentionId(String PayAttentionId) {
                    this.PayAttentionId = PayAttentionId;
                }

                public String getReqIdentityType() {
                    return ReqIdentityType;
                }

                public void setReqIdentityType(String ReqIdentityType) {
                    this.ReqIdentityType = ReqIdentityType;
                }

                public String getReqIdentityNo() {
                    return ReqIdentityNo;
                }

                public void setReqIdentityNo(String ReqIdentityNo) {
                    this.ReqIdentityNo = ReqIdentityNo;
                }

                public String getReqIdentityShow() {
                    return ReqIdentityShow;
                }

                public void setReqIdentityShow(String ReqIdentityShow) {
                    this.ReqIdentityShow = ReqIdentityShow;
                }

                public String getReqTime() {
                    return ReqTime;
                }

                public void setReqTime(String ReqTime) {
                    this.ReqTime = ReqTime;
                }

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

                /**
                 * Returns the stored value as is; it may be null if never set.
                 */
                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }
            }
        }
    }
}
