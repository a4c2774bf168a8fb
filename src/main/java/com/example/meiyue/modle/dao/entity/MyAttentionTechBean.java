/*
 * Holds one reply for a paged list of followed technicians as plain mutable state. The outer bean
 * carries OperateIp, ErrCode, ErrMsg and an ActionCodeBean. That ActionCodeBean holds the account,
 * a count, a Paging string and the list of per-technician rows. Getters only return what setters
 * stored, so unset strings, lists and nested beans read null and ints read 0. A row is reached
 * through getActionCode().getLstPaDataByTech().get(i), with a null check needed at each step.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class MyAttentionTechBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode is called; every list entry hangs off this one reference.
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
     * Static nested and separate from the store list's ActionCodeBean of the same name. Code
     * written against one cannot take the other, even though both carry AccountNo, LstDataCount
     * and Paging.
     */
    public static class ActionCodeBean {

        private String AccountNo;
        /**
         * Set independently of LstPaDataByTech, and nothing here ties it to the list size. A reply
         * with LstDataCount 5 and an empty list is held as is.
         */
        private int LstDataCount;
        /**
         * Opaque string; nothing here reads a page number from it.
         */
        private String Paging;
        private List<LstPaDataByTechBean> LstPaDataByTech;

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

        public List<LstPaDataByTechBean> getLstPaDataByTech() {
            return LstPaDataByTech;
        }

        /**
         * Keeps the given list reference without copying, so a caller that later adds or removes
         * entries changes what getLstPaDataByTech returns.
         */
        public void setLstPaDataByTech(List<LstPaDataByTechBean> LstPaDataByTech) {
            this.LstPaDataByTech = LstPaDataByTech;
        }

        /**
         * One followed-technician row, filled only through its setters. StoreName here is a plain
         * string copy of the store's name, not a link to a store row.
         */
        public static class LstPaDataByTechBean {

            private String PayAttentionId;
            private String TechNo;
            private String TechNickName;
            private String ProductType;
            /**
             * Held as a string, so nothing here checks that it is a number of years.
             */
            private String ExperienceYear;
            private String TechStyle;
            private String StoreName;
            /**
             * Both prices are strings with no parsing or format check. Code that compares them,
             * for example "120" against "98", must convert them first, because string order would
             * put "120" before "98".
             */
            private String DefaultItemMktPrice;
            private String DefaultItemDiscountPrice;
            /**
             * Plain int with no range check; unset, it reads 0.
             */
            private int ScheduleUpCount;
            private String TechFileName;
            private String TechFilePath;
            /**
             * Kept apart from TechFileName and TechFilePath; nothing here joins those two into it.
             */
            private String ImageFullPath;

            public String getPayAttentionId() {
                return PayAttentionId;
            }

            public void setPayAttentionId(String PayAttentionId) {
                this.PayAttentionId = PayAttentionId;
            }

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String TechNo) {
                this.TechNo = TechNo;
            }

            public String getTechNickName() {
                return TechNickName;
            }

            public void setTechNickName(String TechNickName) {
                this.TechNickName = TechNickName;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getExperienceYear() {
                return ExperienceYear;
            }

            public void setExperienceYear(String ExperienceYear) {
                this.ExperienceYear = ExperienceYear;
            }

            public String getTechStyle() {
                return TechStyle;
            }

            public void setTechStyle(String TechStyle) {
                this.TechStyle = TechStyle;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getDefaultItemMktPrice() {
                return DefaultItemMktPrice;
            }

            public void setDefaultItemMktPrice(String DefaultItemMktPrice) {
                this.DefaultItemMktPrice = DefaultItemMktPrice;
            }

            public String getDefaultItemDiscountPrice() {
                return DefaultItemDiscountPrice;
            }

            public void setDefaultItemDiscountPrice(String DefaultItemDiscountPrice) {
                this.DefaultItemDiscountPrice = DefaultItemDiscountPrice;
            }

            public int getScheduleUpCount() {
                return ScheduleUpCount;
            }

            public void setScheduleUpCount(int ScheduleUpCount) {
                this.ScheduleUpCount = ScheduleUpCount;
            }

            public String getTechFileName() {
                return TechFileName;
            }

            public void setTechFileName(String TechFileName) {
                this.TechFileName = TechFileName;
            }

            public String getTechFilePath() {
                return TechFilePath;
            }

            public void setTechFilePath(String TechFilePath) {
                this.TechFilePath = TechFilePath;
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
