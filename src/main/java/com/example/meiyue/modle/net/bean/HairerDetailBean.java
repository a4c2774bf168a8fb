/*
 * Holds one detail record. HairerDetailBean extends NetBaseBeanV2 and adds a single ResultBean
 * with identity, contact, location, opening-time, counter and image fields, plus a list of
 * LeaderCutSkillListBean priced entries. Every member is a plain field with a getter and a setter,
 * with no checks and no derived values, so whatever is stored is read back unchanged. Fields have
 * no initializers, so until a setter runs they report 0, 0.0, false or null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class HairerDetailBean extends NetBaseBeanV2 {


    /**
     * Null until setResult is called. The same ResultBean instance is returned on every call.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private int leaderId;
        private String subName;
        private String headerImg;
        /**
         * lng and lat are separate doubles with no range check. Both default to 0.0, which is also
         * a valid coordinate, so an unset position cannot be told apart from a zero one by value
         * alone.
         */
        private double lng;
        private double lat;
        /**
         * cutNum, lineNum, lineMinute, totalAppointmentNum and appointmentCount are independent
         * ints. None of them is computed from another or from the skill list here.
         */
        private int cutNum;
        private int lineNum;
        private int lineMinute;
        private int totalAppointmentNum;
        private String expertSkill;
        /**
         * phone and shopPhone are separate strings. No code here falls back from one to the other
         * when either is null.
         */
        private String phone;
        private String shopPhone;
        private String position;
        private String desc;
        /**
         * beCommenStr, expertSkill, position and desc are free text held exactly as set, with no
         * trimming or length check.
         */
        private String beCommenStr;
        private String personImg;
        /**
         * beginTime and endTime are raw strings. Nothing here parses them or checks that beginTime
         * comes before endTime.
         */
        private String beginTime;
        private String endTime;
        private String detailAddress;
        private int appointmentCount;
        /**
         * Stored and returned as the same List reference without copying, so edits made through
         * getLeaderCutSkillList change this bean. It stays null until set.
         */
        private List<LeaderCutSkillListBean> leaderCutSkillList;
        private String shopName;
        private String tradeArea;
        /**
         * The getter for this flag is isIsAttention, built from the field name. A new instance
         * reports false.
         */
        private boolean isAttention;
        /**
         * leaderSubState is a bare int, and no allowed values are enforced here.
         */
        private int leaderSubState;
        /**
         * subPic, headerImg and personImg are three independent strings. None is used as a
         * fallback for another.
         */
        private String subPic;

        /**
         * This subUserId is separate from the subUserId on each LeaderCutSkillListBean, and
         * nothing keeps the two equal.
         */
        private int subUserId;

        public int getSubUserId() {
            return subUserId;
        }

        public void setSubUserId(int subUserId) {
            this.subUserId = subUserId;
        }

        public int getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(int leaderId) {
            this.leaderId = leaderId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTradeArea() {
            return tradeArea;
        }

        public void setTradeArea(String tradeArea) {
            this.tradeArea = tradeArea;
        }

        public int getLeaderSubState() {
            return leaderSubState;
        }

        public void setLeaderSubState(int leaderSubState) {
            this.leaderSubState = leaderSubState;
        }

        public String getExpertSkill() {
            return expertSkill;
        }

        public void setExpertSkill(String expertSkill) {
            this.expertSkill = expertSkill;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getCutNum() {
            return cutNum;
        }

        public void setCutNum(int cutNum) {
            this.cutNum = cutNum;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPersonImg() {
            return personImg;
        }

        public void setPersonImg(String personImg) {
            this.personImg = personImg;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getSubPic() {
            return subPic;
        }

        public void setSubPic(String subPic) {
            this.subPic = subPic;
        }

        public String getBeCommenStr() {
            return beCommenStr;
        }

        public void setBeCommenStr(String beCommenStr) {
            this.beCommenStr = beCommenStr;
        }

        public int getLineNum() {
            return lineNum;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public int getLineMinute() {
            return lineMinute;
        }

        public void setLineMinute(int lineMinute) {
            this.lineMinute = lineMinute;
        }

        public int getTotalAppointmentNum() {
            return totalAppointmentNum;
        }

        public void setTotalAppointmentNum(int totalAppointmentNum) {
            this.totalAppointmentNum = totalAppointmentNum;
        }

        public int getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(int appointmentCount) {
            this.appointmentCount = appointmentCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<LeaderCutSkillListBean> getLeaderCutSkillList() {
            return leaderCutSkillList;
        }

        public void setLeaderCutSkillList(List<LeaderCutSkillListBean> leaderCutSkillList) {
            this.leaderCutSkillList = leaderCutSkillList;
        }



        /**
         * One priced entry of the skill list. It carries its own subUserId, skuId and skuItemId.
         * skuName and skuItemName hold only what was set on them and are not looked up from those
         * ids.
         */
        public static class LeaderCutSkillListBean {
            private int subUserId;
            private String skuName;
            private int id;
            private int skuId;
            private int skuItemId;
            private String skuItemName;
            /**
             * price, discountPrice and calculatePrice are three independent doubles, and no method
             * here derives one from the others. For example, setting price to 50.0 and
             * discountPrice to 40.0 leaves calculatePrice at whatever was last set, or 0.0 if it
             * was never set.
             */
            private double price;
            private double discountPrice;
            private double calculatePrice;
            private String desc;
            /**
             * skuFlag is an unchecked string, so any value, including null, is accepted and
             * returned unchanged.
             */
            private String skuFlag;
            /**
             * waitMinute is a plain int with no range check. It returns 0 when unset.
             */
            private int waitMinute;

            public int getSubUserId() {
                return subUserId;
            }

            public void setSubUserId(int subUserId) {
                this.subUserId = subUserId;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public int getWaitMinute() {
                return waitMinute;
            }

            public void setWaitMinute(int waitMinute) {
                this.waitMinute = waitMinute;
            }

            public int getSkuItemId() {
                return skuItemId;
            }

            public void setSkuItemId(int skuItemId) {
                this.skuItemId = skuItemId;
            }

            public String getSkuItemName() {
                return skuItemName;
            }

            public void setSkuItemName(String skuItemName) {
                this.skuItemName = skuItemName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public double getCalculatePrice() {
                return calculatePrice;
            }

            public void setCalculatePrice(double calculatePrice) {
                this.calculatePrice = calculatePrice;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getSkuFlag() {
                return skuFlag;
            }

            public void setSkuFlag(String skuFlag) {
                this.skuFlag = skuFlag;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
