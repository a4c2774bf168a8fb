/*
 * Holds a paged list of commodities, each with an id, a name, cover and content image URLs, a list
 * price, a discount price, a discount figure and a new flag. Every nested level implements
 * Serializable, so an item can travel alone in an Intent. Because each level is a static nested
 * class, it carries no hidden reference to its outer bean.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A seller's commodity library, paged. ItemsBean is passed to ClothStoreCommActivity in an Intent.
 */
public class MerchandiseLibraryBean extends NetBaseBeanV2 implements Serializable {

    /**
     * None of the three classes declares a serialVersionUID, so the JVM computes one from the
     * class shape. Adding or removing a field changes it and breaks reading back copies written
     * before.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {

            /**
             * discount is in tenths (8.5 = 85%); isNew marks a new arrival.
             */
            private int id;
            private String commodityName;
            private String coverPictureUrl;
            /**
             * The declared List type is not Serializable itself, so serializing succeeds only if
             * the runtime list object is.
             */
            private List<String> contentUrlArray;
            /**
             * price, discountPrice and discount are stored separately, and nothing derives one
             * from the others. With a price of 100 and a discount of 8.5, this class does not
             * compute 85; discountPrice is whatever was set.
             */
            private double price;
            private double discountPrice;
            private double discount;
            private boolean isNew;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public List<String> getContentUrlArray() {
                return contentUrlArray;
            }

            public void setContentUrlArray(List<String> contentUrlArray) {
                this.contentUrlArray = contentUrlArray;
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

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public boolean isIsNew() {
                return isNew;
            }

            public void setIsNew(boolean isNew) {
                this.isNew = isNew;
            }
        }
    }
}
