/*
 * Holds a list of commodity entries under result, extending NetBaseBeanV2. Each entry has the
 * usual commodity summary fields plus a group value and a separate imgUrl. Both levels are plain
 * holders implementing Serializable, with the derived serialVersionUID tied to their field set.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class FirstPageHotGroupBean extends NetBaseBeanV2 implements Serializable {

    private List<Hostbean> result;

    public List<Hostbean> getResult() {
        return result;
    }

    public void setResult(List<Hostbean> result) {
        this.result = result;
    }

    /**
     * A commodity summary with two extra fields, group and imgUrl. Its commodityTypeParentId is a
     * primitive int that reads 0 when unset, while the other numbers are wrappers that read null.
     */
    public static class Hostbean implements Serializable {

        private double retailPrice;
        private String commodityName;
        private String coverPictureUrl;
        private Integer coverWidth;
        private Integer coverHeight;
        private int commodityTypeParentId;
        private Integer sellCount;
        private Integer totalStock;
        private Integer id;
        /**
         * An Integer, so null when unset; this class gives it no meaning and stores it as given.
         */
        private Integer group;

        /**
         * Separate from coverPictureUrl. The two image references are neither linked nor defaulted
         * from one another, so a caller choosing one must handle either being null.
         */
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Integer getGroup() {
            return group;
        }

        public void setGroup(Integer group) {
            this.group = group;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverPictureUrl() {
            return coverPictureUrl;
        }

        public Integer getCoverWidth() {
            return coverWidth;
        }

        public Integer getCoverHeight() {
            return coverHeight;
        }

        public int getCommodityTypeParentId() {
            return commodityTypeParentId;
        }

        public Integer getSellCount() {
            return sellCount;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCoverPictureUrl(String coverPictureUrl) {
            this.coverPictureUrl = coverPictureUrl;
        }

        public void setCoverWidth(Integer coverWidth) {
            this.coverWidth = coverWidth;
        }

        public void setCoverHeight(Integer coverHeight) {
            this.coverHeight = coverHeight;
        }

        public void setCommodityTypeParentId(int commodityTypeParentId) {
            this.commodityTypeParentId = commodityTypeParentId;
        }

        public void setSellCount(Integer sellCount) {
            this.sellCount = sellCount;
        }

        public Integer getTotalStock() {
            return totalStock;
        }

        public Integer getId() {
            return id;
        }

        public void setTotalStock(Integer totalStock) {
            this.totalStock = totalStock;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
