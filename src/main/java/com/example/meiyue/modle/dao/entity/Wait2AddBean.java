/*
 * Data holder for a nested response. The top level keeps OperateIp, ErrCode and ErrMsg as strings
 * and one ActionCodeBean. That bean holds a total count, a focus type and a list of per-identity
 * entries. Each entry has its own count, file and image fields and a list of request entries.
 * Gson, which OkHttpUICallBack uses to build its result objects, matches JSON keys to field names
 * exactly. So if this type is parsed that way, the capitalized field names are the wire keys and
 * must not be renamed. Nothing here checks, links or computes values; every member is a plain
 * getter or setter.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * Outer envelope: error details and the payload sit side by side, and nothing here makes one
 * exclude the other.
 */
public class Wait2AddBean {

    /**
     * All three header values stay strings. ErrCode is never compared or parsed in this class, so
     * callers decide what a success code looks like.
     */
    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Stays null when the source had no ActionCode key or the value was null, so readers must
     * check it before going down the tree.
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
     * Payload level, nested statically so it can be built without an outer Wait2AddBean instance,
     * as a reflection-based parser needs.
     */
    public static class ActionCodeBean {

        /**
         * An int, so a missing key leaves it 0. It is not tied to the size of
         * LstAccWaitJoinForTech; a count of 12 with a list of 3 is a valid state here.
         */
        private int TotalCount;
        private String FocusType;
        /**
         * Can be null, or empty when the source sent an empty array; the two cases are not told
         * apart.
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
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public List<LstAccWaitJoinForTechBean> getLstAccWaitJoinForTech() {
            return LstAccWaitJoinForTech;
        }

        public void setLstAccWaitJoinForTech(List<LstAccWaitJoinForTechBean> LstAccWaitJoinForTech) {
            this.LstAccWaitJoinForTech = LstAccWaitJoinForTech;
        }

        /**
         * One entry per identity, carrying its own file and image fields and the requests that
         * belong to it.
         */
        public static class LstAccWaitJoinForTechBean {

            private String IdentityNo;
            private String IdentityName;
            private String IdentityProductId;
            /**
             * Set on its own, separately from LstWaitJoin. For example, a WaitJoinCount of 5 does
             * not mean the list has five elements.
             */
            private int WaitJoinCount;
            /**
             * FileName, FilePath and ImageFullPath are stored as separate strings. Nothing here
             * joins them, so whichever code builds an image address must choose which one to use.
             */
            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            /**
             * Null when absent. Like the outer list, the getter hands out the live reference.
             */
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

            public List<LstWaitJoinBean> getLstWaitJoin() {
                return LstWaitJoin;
            }

            public void setLstWaitJoin(List<LstWaitJoinBean> LstWaitJoin) {
                this.LstWaitJoin = LstWaitJoin;
            }

            /**
             * Innermost request entry. It repeats the three file and image fields of its parent,
             * so each request can carry an image apart from the identity's own.
             */
            public static class LstWaitJoinBean {

                private String PayAttentionId;
                private String ReqIdentityType;
                private String ReqIdentityNo;
                private String ReqIdentityShow;
                /**
                 * Kept as raw text with no parsing or format check. Sorting by time needs parsing
                 * first, because string order and time order can differ.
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
