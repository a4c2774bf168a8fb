/*
 * Wraps one page of hairdressers: getResult gives a ResultBean whose totalCount counts all matches
 * and whose items are the entries on this page. Each ItemsBean nests two further lists, the queue
 * places (LineBean) and the cut services (LeaderCutSkillListBean), and each service may carry its
 * coupons. The three nested item types implement Serializable so a whole entry can be serialized
 * as one object graph. The wrapper and ResultBean do not implement it.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hairdressers of a shop (or the ones the user follows), paged.
 */
public class StoreHairBean extends NetBaseBeanV2 {

    /**
     * Null until set. Callers reach totalCount and items only through it, so check it before
     * chaining getters.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested and not Serializable. That does not block serializing ItemsBean, because
     * ItemsBean is also static and holds no reference back to an instance of this class.
     */
    public static class ResultBean {

        /**
         * Count across all pages, so it can exceed items.size(). For example, totalCount 25 with a
         * page of 10 means items holds 10 of 25.
         */
        private int totalCount;
        /**
         * Entries of this page only. It is null when unset, so iterate only after a null check.
         */
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One hairdresser with the shop he works in, his queue and his cut services. Passed between screens as a Serializable extra.
         */
        public static class ItemsBean implements Serializable {

            /**
             * id, leaderId and subUserId are three separate ints that read 0 when missing. A
             * stored 0 therefore cannot be told apart from an absent value.
             */
            private int id;
            private int leaderId;
            private int subUserId;
            private String subName;
            private String headerImg;
            private String position;
            /**
             * Plain int, 0 when unset.
             */
            private int appointmentCount;
            private int leaderSubState;
            /**
             * lineNum and lineMinute are single values kept beside the per-place list below.
             * Nothing here keeps them in step with that list, so lineNum may differ from
             * orderMinuteDtoList.size().
             */
            private int lineNum;
            private int lineMinute;
            /**
             * The declared type is List, which is not Serializable itself. Serializing this entry
             * succeeds only if the runtime list object is serializable, as ArrayList is. No
             * serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
             * removing or retyping a field here changes it, and copies serialized before the
             * change no longer read back.
             */
            private List<LineBean> orderMinuteDtoList;
            private String shopName;
            private String tradeArea;
            private String detailAddress;
            private String phone;
            /**
             * beginTime and endTime are kept as text and never parsed here. Any time arithmetic
             * must parse them first and cope with null.
             */
            private String beginTime;
            private String endTime;
            /**
             * lat and lng are Strings. Double.parseDouble on them throws NumberFormatException on
             * text that is not a number and NullPointerException on null.
             */
            private String lat;
            private String lng;
            /**
             * Stored as given and not computed from lat and lng here. It reads 0.0 when unset.
             */
            private double distance;
            /**
             * Null when unset. Each service in it is Serializable, so the list is serialized along
             * with this entry.
             */
            private List<LeaderCutSkillListBean> leaderCutSkillList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLeaderId() {
                return leaderId;
            }

            public void setLeaderId(int leaderId) {
                this.leaderId = leaderId;
            }

            public int getSubUserId() {
                return subUserId;
            }

            public void setSubUserId(int subUserId) {
                this.subUserId = subUserId;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public void setHeaderImg(String headerImg) {
                this.headerImg = headerImg;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getAppointmentCount() {
                return appointmentCount;
            }

            public void setAppointmentCount(int appointmentCount) {
                this.appointmentCount = appointmentCount;
            }

            public int getLeaderSubState() {
                return leaderSubState;
            }

            public void setLeaderSubState(int leaderSubState) {
                this.leaderSubState = leaderSubState;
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

            /**
             * Returns the stored list itself, not a copy, so a caller's changes to it show in this
             * bean.
             */
            public List<LineBean> getOrderMinuteDtoList() {
                return orderMinuteDtoList;
            }

            public void setOrderMinuteDtoList(List<LineBean> orderMinuteDtoList) {
                this.orderMinuteDtoList = orderMinuteDtoList;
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

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            /**
             * Also returns the stored list. Toggling ischeck on one of its elements changes the
             * same object that every other holder of this entry sees.
             */
            public List<LeaderCutSkillListBean> getLeaderCutSkillList() {
                return leaderCutSkillList;
            }

            public void setLeaderCutSkillList(List<LeaderCutSkillListBean> leaderCutSkillList) {
                this.leaderCutSkillList = leaderCutSkillList;
            }

            /**
             * One cut service (sku item) of the hairdresser. ischeck/istypecheck are selection state kept on the client.
             */
            public static class LeaderCutSkillListBean implements Serializable {

                /**
                 * skuId and skuItemId are separate ints, with skuName and skuItemName as their
                 * texts. Both ids read 0 when missing.
                 */
                private int skuId;
                private String skuName;
                private int skuItemId;
                private String skuItemName;
                private String desc;
                /**
                 * price and discountPrice are doubles, so adding several services can pick up
                 * binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Round before comparing or
                 * showing totals.
                 */
                private double price;
                private double discountPrice;
                /**
                 * Null or empty when the service has no coupons, so a check for coupons must
                 * handle both cases.
                 */
                private List<LeaderCutCouponList> leaderCutCouponList;
                /**
                 * ischeck and istypecheck start false and are not tied to each other. They are
                 * ordinary non-transient fields, so they are written out when the object is
                 * serialized and keep the selection made before.
                 */
                private boolean ischeck;
                private boolean istypecheck;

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

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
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

                public List<LeaderCutCouponList> getLeaderCutCouponList() {
                    return leaderCutCouponList;
                }

                public void setLeaderCutCouponList(List<LeaderCutCouponList> leaderCutCouponList) {
                    this.leaderCutCouponList = leaderCutCouponList;
                }

                public boolean isIscheck() {
                    return ischeck;
                }

                public void setIscheck(boolean ischeck) {
                    this.ischeck = ischeck;
                }

                public boolean isIstypecheck() {
                    return istypecheck;
                }

                public void setIstypecheck(boolean istypecheck) {
                    this.istypecheck = istypecheck;
                }

                /**
                 * A coupon attached to the service; the screens only look at whether there is one.
                 */
                public static class LeaderCutCouponList implements Serializable {
                }
            }

            /**
             * One place in the hairdresser's queue.
             */
            public static class LineBean implements Serializable {

                /**
                 * cutOrder and waitMinute are plain ints, 0 when unset. Nothing here sorts the
                 * queue list by cutOrder, so its order is whatever was set.
                 */
                private int cutOrder;
                private int waitMinute;

                public int getCutOrder() {
                    return cutOrder;
                }

                public void setCutOrder(int cutOrder) {
                    this.cutOrder = cutOrder;
                }

                public int getWaitMinute() {
                    return waitMinute;
                }

                public void setWaitMinute(int waitMinute) {
                    this.waitMinute = waitMinute;
                }
            }
        }
    }
}
