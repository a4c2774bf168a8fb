/*
 * Holds one reply for a paged list of followed stores as plain mutable state. The outer bean
 * carries OperateIp, ErrCode, ErrMsg and an ActionCodeBean. That ActionCodeBean holds the account,
 * a count, a Paging string and the list of per-store rows. No method computes or checks anything:
 * each getter returns the stored value and each setter replaces it, so fields read null, or 0 for
 * ints, until set. A row is reached through getActionCode().getLstPaDataByStore().get(i), and each
 * step can be null.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class MyAttentionStoreBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode is called, and the page data lives only here, so readers must check
     * it before going down to the row list.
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
     * Static nested, so it can be created without an outer bean. Other beans in this package
     * declare their own ActionCodeBean under the same name, but each is a distinct type and none
     * converts into another.
     */
    public static class ActionCodeBean {

        private String AccountNo;
        /**
         * Stored as given and never compared with the list. Nothing here keeps it equal to
         * LstPaDataByStore.size(), so a count of 20 with a list of 10 rows is held unchanged.
         */
        private int LstDataCount;
        /**
         * Kept as an opaque string; nothing here parses it.
         */
        private String Paging;
        private List<LstPaDataByStoreBean> LstPaDataByStore;

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getLstDataCount() {
            return LstDataCount;
        }

        public void setLstDataCount(int LstDataCount) {
            this.LstDataCount = LstDataCount;
        }

        public String getPaging() {
            return Paging;
        }

        public void setPaging(String Paging) {
            this.Paging = Paging;
        }

        public List<LstPaDataByStoreBean> getLstPaDataByStore() {
            return LstPaDataByStore;
        }

        /**
         * Stores the caller's list reference itself, with no copy, so later changes to that list
         * show through getLstPaDataByStore; passing null leaves the field null.
         */
        public void setLstPaDataByStore(List<LstPaDataByStoreBean> LstPaDataByStore) {
            this.LstPaDataByStore = LstPaDataByStore;
        }

        /**
         * One followed-store row; every field starts null or 0 and changes only through the
         * setters below.
         */
        public static class LstPaDataByStoreBean {

            private String PayAttentionId;
            private String StoreNo;
            private String StoreName;
            private String BusinessAreaShow;
            private String StoreStyleShow;
            /**
             * Plain ints with no range check, so any value set, negative included, is returned
             * unchanged.
             */
            private int SayGoodCount;
            private int SchedleUpCount;
            /**
             * The title file name, its path and ImageFullPath are three separate values. Nothing
             * here builds ImageFullPath from the other two, so each must be set on its own.
             */
            private String SotreTitleFileName;
            private String SotreTitleFilePath;
            private String ImageFullPath;

            public String getPayAttentionId() {
                return PayAttentionId;
            }

            public void setPayAttentionId(String PayAttentionId) {
                this.PayAttentionId = PayAttentionId;
            }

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

            public String getBusinessAreaShow() {
                return BusinessAreaShow;
            }

            public void setBusinessAreaShow(String BusinessAreaShow) {
                this.BusinessAreaShow = BusinessAreaShow;
            }

            public String getStoreStyleShow() {
                return StoreStyleShow;
            }

            public void setStoreStyleShow(String StoreStyleShow) {
                this.StoreStyleShow = StoreStyleShow;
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

            public String getSotreTitleFileName() {
                return SotreTitleFileName;
            }

            public void setSotreTitleFileName(String SotreTitleFileName) {
                this.SotreTitleFileName = SotreTitleFileName;
            }

            public String getSotreTitleFilePath() {
                return SotreTitleFilePath;
            }

            public void setSotreTitleFilePath(String SotreTitleFilePath) {
                this.SotreTitleFilePath = SotreTitleFilePath;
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
