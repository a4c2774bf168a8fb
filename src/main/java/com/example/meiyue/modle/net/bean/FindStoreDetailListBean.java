/*
 * Response model for a page of a shop's detail entries: FindStoreDetailListBean adds a ResultBean
 * to the inherited NetBaseBeanV2 fields, and ResultBean holds the ItemsBean list. Each entry has
 * an id, name, price, main image and other images, plus a boolean flag that is not part of the
 * answer's content. Accessors are plain and unchecked.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A shop's detail entries (goods, owner pictures, environment pictures), paged.
 */
public class FindStoreDetailListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * ischeck is the client-side selection flag of the edit mode.
             */
            private int id;
            private String name;
            private double price;
            private String imgUrl;
            /**
             * Extra images are kept in one string, separate from imgUrl; any splitting is done by
             * the caller.
             */
            private String otherImgUrl;
            /**
             * Defaults to false on every newly built item, so a freshly loaded page starts with
             * nothing selected. Clearing a selection means setting each item back to false,
             * because nothing here resets it.
             */
            private boolean ischeck;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
