/*
 * Holds the seller-detail answer as result with a list of library entries, each an id, cover
 * picture URL and discounted price, over the V2 envelope. Only the library list is mapped on
 * result, and the classes hold values without computing anything.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A seller's detail with its commodity library.
 */
public class GetSellerDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the answer has none; an empty list means the seller has no entries.
         */
        private List<CommodityLibraryBean> commodityLibraryList;

        public List<CommodityLibraryBean> getCommodityLibraryList() {
            return commodityLibraryList;
        }

        public void setCommodityLibraryList(List<CommodityLibraryBean> commodityLibraryList) {
            this.commodityLibraryList = commodityLibraryList;
        }

        /**
         * A type of its own, separate from MerchandiseLibraryBean's item type that
         * GetWritingDetailBean uses for a single entry.
         */
        public static class CommodityLibraryBean {

            private int id;
            private String coverPictureUrl;
            /**
             * Double defaulting to 0.0 when absent, so a free item and a missing price look alike.
             */
            private double discountPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }
        }
    }
}
