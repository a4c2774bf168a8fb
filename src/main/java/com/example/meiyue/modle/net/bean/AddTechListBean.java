/*
 * Holds a status triple plus an ActionCodeBean that groups one StoreNo with two lists: tech
 * entries, each owning its own list of joined stores, and scan-identity options carrying a sort
 * number. Every class in the tree implements Serializable, so the whole object can go through Java
 * serialization as long as the List instances placed in it are serializable too. Accessors are
 * plain store and return pairs. Lists come back as the same references that were set, so a caller
 * that edits a returned list edits this bean.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape; adding, removing or retyping a field makes previously serialized copies fail
 * to read back.
 */
public class AddTechListBean implements Serializable{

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

    public static class ActionCodeBean implements Serializable{

        private String StoreNo;
        /**
         * Each list stays null, not empty, until its setter runs, so loops over getLstMyTech or
         * getLstScanIdentity need a null check first.
         */
        private List<LstMyTechBean> LstMyTech;
        private List<LstScanIdentityBean> LstScanIdentity;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public List<LstMyTechBean> getLstMyTech() {
            return LstMyTech;
        }

        public void setLstMyTech(List<LstMyTechBean> LstMyTech) {
            this.LstMyTech = LstMyTech;
        }

        public List<LstScanIdentityBean> getLstScanIdentity() {
            return LstScanIdentity;
        }

        public void setLstScanIdentity(List<LstScanIdentityBean> LstScanIdentity) {
            this.LstScanIdentity = LstScanIdentity;
        }

        /**
         * Setters here come in two styles: the first six assign without "this." and rely on the
         * parameter differing in case from the field, while the rest use "this.". Renaming one of
         * the first kind's parameters to match its field exactly would turn the line into a
         * self-assignment and leave the field unchanged.
         */
        public static class LstMyTechBean implements Serializable{

            private String TechNo;
            private String TechNickName;
            private String ProductTypeId;
            private String ProductTypeName;
            private String TechExperience;
            private String TechStyleShow;
            /**
             * SayGoodCount and SchedleUpCount are ints that read 0 when never set, so an absent
             * count and a real zero look the same.
             */
            private int SayGoodCount;
            private int SchedleUpCount;
            /**
             * A String, not a boolean; the bean gives it no meaning, so callers must compare its
             * text themselves.
             */
            private String IsMyself;
            private String ImageFullPath;
            private String TechFileName;
            private String TechFilePath;
            private List<LstJoinStoreBean> LstJoinStore;

            public String getTechFileName() {
                return TechFileName;
            }

            public void setTechFileName(String techFileName) {
                TechFileName = techFileName;
            }

            public String getTechFilePath() {
                return TechFilePath;
            }

            public void setTechFilePath(String techFilePath) {
                TechFilePath = techFilePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String imageFullPath) {
                ImageFullPath = imageFullPath;
            }

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String techNo) {
                TechNo = techNo;
            }

            public String getTechNickName() {
                return TechNickName;
            }

            public void setTechNickName(String techNickName) {
                TechNickName = techNickName;
            }

            public String getProductTypeId() {
                return ProductTypeId;
            }

            public void setProductTypeId(String productTypeId) {
                ProductTypeId = productTypeId;
            }

            public String getProductTypeName() {
                return ProductTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                ProductTypeName = productTypeName;
            }

            public String getTechExperience() {
                return TechExperience;
            }

            public void setTechExperience(String TechExperience) {
                this.TechExperience = TechExperience;
            }

            public String getTechStyleShow() {
                return TechStyleShow;
            }

            public void setTechStyleShow(String TechStyleShow) {
                this.TechStyleShow = TechStyleShow;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getSchedleUpCount() {
                return SchedleUpCount;
            }

            public void setSchedleUpCount(int SchedleUpCount) {
                this.SchedleUpCount = SchedleUpCount;
            }

            public String getIsMyself() {
                return IsMyself;
            }

            public void setIsMyself(String IsMyself) {
                this.IsMyself = IsMyself;
            }

            public List<LstJoinStoreBean> getLstJoinStore() {
                return LstJoinStore;
            }

            public void setLstJoinStore(List<LstJoinStoreBean> LstJoinStore) {
                this.LstJoinStore = LstJoinStore;
            }

            /**
             * Each tech entry owns a separate list of these, and nothing here checks for duplicate
             * stores within one list or across tech entries.
             */
            public static class LstJoinStoreBean implements Serializable{

                private String StoreNo;
                private String StoreName;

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
            }
        }

        public static class LstScanIdentityBean implements Serializable{

            private int ScanIdentitySelectId;
            private String ScanIdentitySelectShow;
            /**
             * Only stores a number; nothing in these classes orders the list by it, so any sorting
             * is up to the caller.
             */
            private int SortNo;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getScanIdentitySelectId() {
                return ScanIdentitySelectId;
            }

            public void setScanIdentitySelectId(int ScanIdentitySelectId) {
                this.ScanIdentitySelectId = ScanIdentitySelectId;
            }

            public String getScanIdentitySelectShow() {
                return ScanIdentitySelectShow;
            }

            public void setScanIdentitySelectShow(String ScanIdentitySelectShow) {
                this.ScanIdentitySelectShow = ScanIdentitySelectShow;
            }
        }
    }
}
