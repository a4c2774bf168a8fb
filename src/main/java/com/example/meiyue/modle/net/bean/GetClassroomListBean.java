/*
 * Holds one paged listing response. It is a NetBaseBean subclass whose DataBean carries the
 * listing rows, banner, image and filter lists, sort options and paging numbers. Callers reach
 * everything through getData() and then through the DataBean getters. Nothing is computed, so each
 * getter returns the field exactly as it was last set. ListBean rows implement Serializable, so a
 * single row can be passed on with Java serialization, while the enclosing DataBean and the
 * wrapper are not marked that way.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class GetClassroomListBean extends NetBaseBean {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stays null until setData is called or the object is filled some other way, so callers must
     * check getData() before reading any list or count.
     */
    private DataBean data;




    /**
     * Static nested payload type, so it can be created without an enclosing GetClassroomListBean
     * instance.
     */
    public static class DataBean {
        /**
         * A field named List sits beside the java.util.List type. Declarations such as
         * List<ListBean> still resolve to the interface, because Java resolves a name in a type
         * position as a type name rather than a field.
         */
        private List<ListBean> List;
        private List<ProductTypeBean> ProductType;
        private List<SortBean> Sort;
        /**
         * The primitive paging counters default to 0. An unset TotalCount, PageIndex, PageCount or
         * PageSize therefore reads as 0 and gives no sign that the value was missing.
         */
        private int TotalCount;

        /**
         * Returns the stored list reference itself, so adding or removing items through it changes
         * this bean; the same holds for every list getter in DataBean.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            BannerList = bannerList;
        }

        /**
         * BannerList and ImageList are independent of the row list. A null or empty one does not
         * affect List or the paging counts.
         */
        private List<BannerListBean> BannerList;

        public List<ProductTypeBean> getStoreFilter() {
            return StoreFilter;
        }

        public void setStoreFilter(List<ProductTypeBean> storeFilter) {
            StoreFilter = storeFilter;
        }

        /**
         * Reuses ProductTypeBean, so store filter entries and product type entries share one shape
         * and can be handled by the same code.
         */
        private List<ProductTypeBean> StoreFilter;


        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> imageList) {
            ImageList = imageList;
        }

        private List<String> ImageList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        private int PageIndex;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }



        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        private int PageCount;
        private int PageSize;


        public List<ProductTypeBean> getProductType() {
            return ProductType;
        }

        public void setProductType(List<ProductTypeBean> productType) {
            ProductType = productType;
        }

        public List<SortBean> getSort() {
            return Sort;
        }

        public void setSort(List<SortBean> sort) {
            Sort = sort;
        }

        /**
         * Rows of the current page. The getter returns null if the list was never set, and an
         * empty list is kept as given rather than replaced.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> list) {
            List = list;
        }

        /**
         * SortBean and ProductTypeBean declare the same K, V and D fields with the same accessors,
         * but they are separate classes. A List<SortBean> therefore cannot be passed where a
         * List<ProductTypeBean> is expected, or the other way round.
         */
        public static class SortBean {
            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            /**
             * The parameter names key, value and order are local to these setters; the stored
             * fields keep the names K, V and D.
             */
            public void setK(String key) {
                K = key;
            }

            public String getV() {
                return V;
            }

            public void setV(String value) {
                V = value;
            }

            public int getD() {
                return D;
            }

            public void setD(int order) {
                D = order;
            }
        }
        public static class ProductTypeBean {
            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String key) {
                K = key;
            }

            public String getV() {
                return V;
            }

            public void setV(String value) {
                V = value;
            }

            public int getD() {
                return D;
            }

            public void setD(int order) {
                D = order;
            }
        }
        /**
         * One listing row. It implements Serializable and holds only String, int and double
         * fields, so a whole row can be written with Java serialization.
         */
        public static class ListBean implements Serializable {


            /**
             * TotalNum belongs to each row and is separate from the page-level TotalCount in
             * DataBean; nothing here keeps the two in step.
             */
            private int TotalNum;

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int totalNum) {
                TotalNum = totalNum;
            }


            /**
             * Coordinates are kept as strings, so any numeric use needs parsing first and must
             * cope with null or non-numeric text.
             */
            private String Longitude;
            private String Latitude;

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String longitude) {
                Longitude = longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String latitude) {
                Latitude = latitude;
            }

            public int getProductBaseId() {
                return ProductBaseId;
            }

            public void setProductBaseId(int productBaseId) {
                ProductBaseId = productBaseId;
            }

            private int ProductBaseId;
            private String ProductNo;
            private String StoreNo;
            private String StoreName;
            private String ProductName;
            /**
             * Prices and deposit values are doubles, so sums and comparisons carry binary
             * floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double Price;
            private double PriceSpecial;
            /**
             * Date and time fields are plain strings that are never parsed here; their format is
             * whatever was stored.
             */
            private String CreatedOn;
            private int ViewCount;
            private int SelledCount;
            private String DateStart;
            private String DateEnd;
            private String OpenTimeRange;
            private String PictureUrl;
            private String Doctor;
            private String Address;
            private String StorePhone;
            private String Description;
            private String ForUsers;
            /**
             * Deposit and DepositRatio are stored independently, and nothing here derives one from
             * the other or from Price.
             */
            private double Deposit;

            public double getDeposit() {
                return Deposit;
            }

            public void setDeposit(double deposit) {
                Deposit = deposit;
            }

            public double getDepositRatio() {
                return DepositRatio;
            }

            public void setDepositRatio(double depositRatio) {
                DepositRatio = depositRatio;
            }

            private double DepositRatio;

            public String getProductNo() {
                return ProductNo;
            }

            public void setProductNo(String productNo) {
                ProductNo = productNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String storeNo) {
                StoreNo = storeNo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(double priceSpecial) {
                PriceSpecial = priceSpecial;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String createdOn) {
                CreatedOn = createdOn;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int viewCount) {
                ViewCount = viewCount;
            }

            public int getSelledCount() {
                return SelledCount;
            }

            public void setSelledCount(int selledCount) {
                SelledCount = selledCount;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String dateStart) {
                DateStart = dateStart;
            }

            public String getDateEnd() {
                return DateEnd;
            }

            public void setDateEnd(String dateEnd) {
                DateEnd = dateEnd;
            }

            public String getOpenTimeRange() {
                return OpenTimeRange;
            }

            public void setOpenTimeRange(String openTimeRange) {
                OpenTimeRange = openTimeRange;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                PictureUrl = pictureUrl;
            }

            public String getDoctor() {
                return Doctor;
            }

            public void setDoctor(String doctor) {
                Doctor = doctor;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getStorePhone() {
                return StorePhone;
            }

            public void setStorePhone(String storePhone) {
                StorePhone = storePhone;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            /**
             * Last accessor of the row. Every ListBean getter is a direct field read with no
             * defaulting, so unset String fields come back as null.
             */
            public String getForUsers() {
                return ForUsers;
            }

            public void setForUsers(String forUsers) {
                ForUsers = forUsers;
            }
        }
    }
}
