/*
 * Holds a shop's goods grouped by category: result lists the category groups, and each group holds
 * its name and its goods items. Each item mixes fields from the answer, such as id, name, picture,
 * tag, price, coupons and sku groups, with cart fields that screens set while a user picks goods,
 * so one object carries both server data and selection state. Each sku group lists its options,
 * and each option has its own price and a picked index. No class here calculates anything.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Goods of a shop grouped by category (proxyApply/GetAllShopDetailCoupon).
 */
public class StoreGoodsShowBean extends NetBaseBeanV2 {

    /**
     * Null until the answer is filled in; groups keep the order the answer gives.
     */
    private List<shopDetailCouponListBean> result;

    public List<shopDetailCouponListBean> getResult() {
        return result;
    }

    public void setResult(List<shopDetailCouponListBean> result) {
        this.result = result;
    }

    /**
     * One category group: cateName labels it and shopDetailCouponList holds its goods in the order
     * received.
     */
    public static class shopDetailCouponListBean {

        private String cateName;
        private List<ItemsBean> shopDetailCouponList;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public List<ItemsBean> getShopDetailCouponList() {
            return shopDetailCouponList;
        }

        public void setShopDetailCouponList(List<ItemsBean> shopDetailCouponList) {
            this.shopDetailCouponList = shopDetailCouponList;
        }
    }

    /**
     * One goods item. num, calculateprice, ischoosecoupon (0 none, 1 deduction, 2 full reduction) and idchoosecoupon are cart state kept on the client.
     */
    public static class ItemsBean {

        private int id;
        private String name;
        private String imgUrl;
        private String tag;
        /**
         * Base price of the item; sku options carry their own price, and nothing here chooses
         * between the two or adds them.
         */
        private double price;
        private List<ItemsBean_CouponDto> couponDto;
        private List<ItemsBean_Sku> shopSkuList;
        /**
         * The cart fields from here down are not expected in the answer, so on a fresh item they
         * are 0: no quantity, no computed price and ischoosecoupon 0, meaning no coupon.
         */
        private int num;
        /**
         * Not recomputed when num or the chosen coupon changes, so whoever changes those must set
         * this again.
         */
        private double calculateprice;
        private int ischoosecoupon;
        private int idchoosecoupon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<ItemsBean_CouponDto> getCouponDto() {
            return couponDto;
        }

        public void setCouponDto(List<ItemsBean_CouponDto> couponDto) {
            this.couponDto = couponDto;
        }

        public List<ItemsBean_Sku> getShopSkuList() {
            return shopSkuList;
        }

        public void setShopSkuList(List<ItemsBean_Sku> shopSkuList) {
            this.shopSkuList = shopSkuList;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getCalculateprice() {
            return calculateprice;
        }

        public void setCalculateprice(double calculateprice) {
            this.calculateprice = calculateprice;
        }

        public int getIschoosecoupon() {
            return ischoosecoupon;
        }

        public void setIschoosecoupon(int ischoosecoupon) {
            this.ischoosecoupon = ischoosecoupon;
        }

        public int getIdchoosecoupon() {
            return idchoosecoupon;
        }

        public void setIdchoosecoupon(int idchoosecoupon) {
            this.idchoosecoupon = idchoosecoupon;
        }
    }

    /**
     * A coupon of the goods; disNum 0 = free, otherwise the discount (in tenths).
     */
    public static class ItemsBean_CouponDto {

        private int id;
        private int leaderId;
        private String name;
        /**
         * Compared as a double, so exactly 0.0 reads as free and any other value, however small,
         * reads as a discount.
         */
        private double disNum;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDisNum() {
            return disNum;
        }

        public void setDisNum(double disNum) {
            this.disNum = disNum;
        }
    }

    /**
     * One sku dimension: skuName labels it and skuItemList holds its options.
     */
    public static class ItemsBean_Sku {

        private String skuName;
        private List<ItemsBean_Sku_Type> skuItemList;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public List<ItemsBean_Sku_Type> getSkuItemList() {
            return skuItemList;
        }

        public void setSkuItemList(List<ItemsBean_Sku_Type> skuItemList) {
            this.skuItemList = skuItemList;
        }

        /**
         * One option of a sku; no is the index picked in the add-goods pop window.
         */
        public static class ItemsBean_Sku_Type {

            private int id;
            private String skuItemName;
            /**
             * Option price kept apart from the item's base price; nothing here combines the two.
             */
            private double price;
            /**
             * Set on the client rather than taken from the answer, and it stays 0 until something
             * sets it.
             */
            private int no;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }
        }
    }
}
