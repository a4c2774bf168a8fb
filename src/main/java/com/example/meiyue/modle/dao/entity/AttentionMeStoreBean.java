/*
 * Holds one fans response: status fields plus an ActionCode payload. The payload carries
 * FocusType, TotalNewAddCount and a LstFans list. Each LstFansBean describes one identity with its
 * fans count, image fields, ProductType and a LstFansDetail list. Each LstFansDetailBean describes
 * one fan with display text, code, attention id, image fields and a relation time.
 * AttentionMeGroupModel reads these through the getters and builds trimmed copies with the
 * no-argument constructors, so those constructors must stay public and implicit.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * Outer envelope with the payload and the operation status.
 */
public class AttentionMeStoreBean {

    /**
     * Null until set; callers must check it before reaching LstFans.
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
     * Payload with the fans groups and a count of new additions.
     */
    public static class ActionCodeBean {

        private String FocusType;
        /**
         * A standalone int that no code here derives from LstFans or from the detail lists.
         */
        private int TotalNewAddCount;
        /**
         * Null until set; getExpandableGroups calls size() on the list it receives, so callers
         * must not pass a null.
         */
        private List<LstFansBean> LstFans;

        public String getFocusType() {
            return FocusType;
        }

        public void setFocusType(String FocusType) {
            this.FocusType = FocusType;
        }

        public int getTotalNewAddCount() {
            return TotalNewAddCount;
        }

        public void setTotalNewAddCount(int TotalNewAddCount) {
            this.TotalNewAddCount = TotalNewAddCount;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<LstFansBean> getLstFans() {
            return LstFans;
        }

        public void setLstFans(List<LstFansBean> LstFans) {
            this.LstFans = LstFans;
        }

        /**
         * One identity's group of fans. AttentionMeGroupModel copies its image path, identity text
         * and fans count into a group header.
         */
        public static class LstFansBean {

            /**
             * Copied straight into the group header, not computed from the size of LstFansDetail,
             * so the two can differ.
             */
            private int FansCount;
            private String IdentityShow;
            private String IdentityNo;
            private String FilePath;
            private String FileName;
            private String ImageFullPath;
            private String ProductType;
            /**
             * LstFansBean.LstFansDetailBean names the same nested type as LstFansDetailBean.
             * getExpandableGroups needs this list to be non-null.
             */
            private List<LstFansBean.LstFansDetailBean> LstFansDetail;

            public int getFansCount() {
                return FansCount;
            }

            public void setFansCount(int FansCount) {
                this.FansCount = FansCount;
            }

            public String getIdentityShow() {
                return IdentityShow;
            }

            public void setIdentityShow(String IdentityShow) {
                this.IdentityShow = IdentityShow;
            }

            public String getIdentityNo() {
                return IdentityNo;
            }

            public void setIdentityNo(String IdentityNo) {
                this.IdentityNo = IdentityNo;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            /**
             * Returns the stored reference, which getExpandableGroups reads repeatedly by index.
             */
            public List<LstFansBean.LstFansDetailBean> getLstFansDetail() {
                return LstFansDetail;
            }

            public void setLstFansDetail(List<LstFansBean.LstFansDetailBean> LstFansDetail) {
                this.LstFansDetail = LstFansDetail;
            }

            /**
             * One fan of an identity. Only FansShow, ImageFullPath and PayAttentionId survive the
             * copy made in AttentionMeGroupModel.
             */
            public static class LstFansDetailBean {

                private String FansShow;
                private String FansCode;
                /**
                 * Carried into each child entry of the expandable group, so it stays attached to
                 * the displayed fan.
                 */
                private String PayAttentionId;
                private String FilePath;
                private String FileName;
                private String ImageFullPath;
                /**
                 * Kept as a raw String with no parsing here.
                 */
                private String RelationTime;

                public String getFansShow() {
                    return FansShow;
                }

                public void setFansShow(String FansShow) {
                    this.FansShow = FansShow;
                }

                public String getFansCode() {
                    return FansCode;
                }

                public void setFansCode(String FansCode) {
                    this.FansCode = FansCode;
                }

                public String getPayAttentionId() {
                    return PayAttentionId;
                }

                public void setPayAttentionId(String PayAttentionId) {
                    this.PayAttentionId = PayAttentionId;
                }

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String FilePath) {
                    this.FilePath = FilePath;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }

                /**
                 * Returns the stored value; it is not copied into group children.
                 */
                public String getRelationTime() {
                    return RelationTime;
                }

                public void setRelationTime(String RelationTime) {
                    this.RelationTime = RelationTime;
                }
            }
        }
    }
}
