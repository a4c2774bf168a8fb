/*
 * Carries one goods item's details: result holds name, price and description as strings, plus a
 * main picture and further pictures packed into one comma-separated string.
 */
package com.example.meiyue.modle.net.bean;

public class StoreGoodsDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * imgUrl is the main picture, otherImgUrl further pictures separated by commas.
     */
    public static class ResultBean {

        private String name;
        /**
         * Held as a String, so it must be parsed before any arithmetic, and parsing fails on text
         * that is not a number.
         */
        private String price;
        private String description;
        private String imgUrl;
        /**
         * Split on commas to get the extra pictures, so "a.jpg,b.jpg" gives two; check for null or
         * empty first, since splitting "" still yields one empty entry.
         */
        private String otherImgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getOtherImgUrl() {
            return otherImgUrl;
        }

        public void setOtherImgUrl(String otherImgUrl) {
            this.otherImgUrl = otherImgUrl;
        }
    }
}
