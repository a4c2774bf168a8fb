/*
 * Holds the decoded result of a home-page request for nearby commodities: a page of commodity
 * items together with a list of commodity type children. Data flows one way, from the outer bean
 * through getResult() to ResultBean, then to CommodityListBean for the items and to
 * CommodityTypeDtoBean for the types. Every class is a plain mutable holder with no constructor or
 * logic, so each field keeps Java's default (0, 0.0, false or null) until its setter runs, and any
 * reference along that path may be null. Only the leaf types ItemsBean and ChildrenBean implement
 * Serializable, so lists of them can be written on their own while their containers cannot.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sellers' commodities near the user (bale/GetSellHome): one page of commodities.
 */
public class SellerIndexBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs; no getter here substitutes an empty object, so callers reaching
     * commodityList or commodityTypeDto through it must check each step for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups the two parts of the response, which are stored independently: either can be null
     * while the other is set, and an empty item page can come with a full type list or the
     * reverse.
     */
    public static class ResultBean {

        private CommodityListBean commodityList;
        private CommodityTypeDtoBean commodityTypeDto;

        public CommodityListBean getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(CommodityListBean commodityList) {
            this.commodityList = commodityList;
        }

        public CommodityTypeDtoBean getCommodityTypeDto() {
            return commodityTypeDto;
        }

        public void setCommodityTypeDto(CommodityTypeDtoBean commodityTypeDto) {
            this.commodityTypeDto = commodityTypeDto;
        }

        /**
         * One page of commodities. totalCount is stored apart from items and nothing here keeps
         * the two in step, so totalCount 40 with an items list of size 10 is a state this class
         * allows.
         */
        public static class CommodityListBean {

            private int totalCount;
            /**
             * The list is stored and returned by reference, so a caller that adds to or clears the
             * list from getItems() changes this bean's contents as well; it is null, not empty,
             * when never set.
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
             * One commodity with its seller. Lists of these are passed between screens as Serializable extras.
             */
            public static class ItemsBean implements Serializable {

                /**
                 * id and sellerId are independent keys, and the seller's display fields further
                 * down (name, headImage, shopName, fullAddress, contactNumber, lat, lng) are held
                 * on each item; nothing here links items of the same seller to shared seller data.
                 */
                private int id;
                private int sellerId;
                private int commodityTypeId;
                private String commodityName;
                private String beautifulTypeName;
                private String coverPictureUrl;
                private String videoUrl;
                /**
                 * Both lists are null, not empty, when never set; because ItemsBean is
                 * Serializable, the runtime List type stored here must itself be serializable or
                 * writing the item with an ObjectOutputStream throws NotSerializableException.
                 */
                private List<String> imageArray;
                private List<String> commodityDescArray;
                private String commodityParameter;
                /**
                 * price and discountPrice are two independent doubles, and the discount flag below
                 * is a separate boolean, so nothing here derives discount from comparing the two
                 * prices or updates either price when the flag changes.
                 */
                private double price;
                private double discountPrice;
                /**
                 * isNew and isDropOff keep "is" in the field name, so their accessors are
                 * isIsNew/setIsNew and isIsDropOff/setIsDropOff; renaming a field without its
                 * accessor pair, or the reverse, breaks callers that use these names.
                 */
                private boolean isNew;
                private boolean discount;
                private boolean isDropOff;
                private String name;
                private String headImage;
                private String shopName;
                private String fullAddress;
                private String contactNumber;
                /**
                 * lat, lng and distance are stored as given; distance is a separate double, not
                 * computed from lat and lng here, so it reads whatever value was set, or 0.0 if
                 * none.
                 */
                private double lat;
                private double lng;
                private double distance;
                /**
                 * These counters start at 0 and no method here increments, decrements or bounds
                 * them; each is set only through its own setter.
                 */
                private int starNumber;
                private int evaluationNumber;
                private int commentNumber;
                private int likeNumber;
                /**
                 * hasLike and likeNumber are separate fields: setting hasLike to true leaves
                 * likeNumber unchanged, so code that toggles a like updates both itself.
                 */
                private boolean hasLike;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSellerId() {
                    return sellerId;
                }

                public void setSellerId(int sellerId) {
                    this.sellerId = sellerId;
                }

                public int getCommodityTypeId() {
                    return commodityTypeId;
                }

                public void setCommodityTypeId(int commodityTypeId) {
                    this.commodityTypeId = commodityTypeId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getBeautifulTypeName() {
                    return beautifulTypeName;
                }

                public void setBeautifulTypeName(String beautifulTypeName) {
                    this.beautifulTypeName = beautifulTypeName;
                }

                public String getCoverPictureUrl() {
                    return coverPictureUrl;
                }

                public void setCoverPictureUrl(String coverPictureUrl) {
                    this.coverPictureUrl = coverPictureUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public List<String> getImageArray() {
                    return imageArray;
                }

                public void setImageArray(List<String> imageArray) {
                    this.imageArray = imageArray;
                }

                public List<String> getCommodityDescArray() {
                    return commodityDescArray;
                }

                public void setCommodityDescArray(List<String> commodityDescArray) {
                    this.commodityDescArray = commodityDescArray;
                }

                public String getCommodityParameter() {
                    return commodityParameter;
                }

                public void setCommodityParameter(String commodityParameter) {
                    this.commodityParameter = commodityParameter;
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

                public boolean isIsNew() {
                    return isNew;
                }

                public void setIsNew(boolean isNew) {
                    this.isNew = isNew;
                }

                public boolean isDiscount() {
                    return discount;
                }

                public void setDiscount(boolean discount) {
                    this.discount = discount;
                }

                public boolean isIsDropOff() {
                    return isDropOff;
                }

                public void setIsDropOff(boolean isDropOff) {
                    this.isDropOff = isDropOff;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getFullAddress() {
                    return fullAddress;
                }

                public void setFullAddress(String fullAddress) {
                    this.fullAddress = fullAddress;
                }

                public String getContactNumber() {
                    return contactNumber;
                }

                public void setContactNumber(String contactNumber) {
                    this.contactNumber = contactNumber;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public int getStarNumber() {
                    return starNumber;
                }

                public void setStarNumber(int starNumber) {
                    this.starNumber = starNumber;
                }

                public int getEvaluationNumber() {
                    return evaluationNumber;
                }

                public void setEvaluationNumber(int evaluationNumber) {
                    this.evaluationNumber = evaluationNumber;
                }

                public int getCommentNumber() {
                    return commentNumber;
                }

                public void setCommentNumber(int commentNumber) {
                    this.commentNumber = commentNumber;
                }

                public int getLikeNumber() {
                    return likeNumber;
                }

                public void setLikeNumber(int likeNumber) {
                    this.likeNumber = likeNumber;
                }

                public boolean isHasLike() {
                    return hasLike;
                }

                public void setHasLike(boolean hasLike) {
                    this.hasLike = hasLike;
                }
            }
        }

        /**
         * Holds only the child types; no parent entry is kept here, so a parent is known only
         * through each child's parentId.
         */
        public static class CommodityTypeDtoBean {

            private List<ChildrenBean> children;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A commodity type; lists of these are passed to the list screens as a Serializable extra.
             */
            public static class ChildrenBean implements Serializable {

                /**
                 * id and parentId are ints that default to 0, so an unset parentId cannot be told
                 * apart from a parent whose id is 0.
                 */
                private int id;
                private int parentId;
                /**
                 * All four fields are primitives or Strings, so this class serializes with no
                 * further requirement, unlike ItemsBean, whose List fields depend on the list type
                 * that was set.
                 */
                private String typeName;
                private String icon;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
