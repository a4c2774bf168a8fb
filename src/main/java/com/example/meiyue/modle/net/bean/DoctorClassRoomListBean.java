/*
 * Models one paged listing. DataBean holds four page counters, three option lists made of
 * identical three-field entries, an untyped image list, and the ListBean product entries with
 * price, store, timing, count and location values. Whatever NetBaseBean declares comes from the
 * superclass and is not repeated here. Every accessor only reads or writes its field, and list
 * getters return the stored list itself, so callers share and can change this object's state.
 * Nothing checks ranges or nulls: an unset int reads 0, an unset double 0.0, and an unset String
 * or list null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class DoctorClassRoomListBean extends NetBaseBean {

    /**
     * Null until set, so getData().getList() throws NullPointerException when no data object was
     * stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has only the default constructor, so every field starts at its Java default until a setter
     * or other writer fills it.
     */
    public static class DataBean {

        /**
         * The four counters are stored independently: nothing here derives PageCount from
         * TotalCount and PageSize, or checks PageIndex against PageCount. With TotalCount 45 and
         * PageSize 10, ceiling division gives (45 + 10 - 1) / 10 = 5 pages, but this class keeps
         * whatever PageCount was set, so callers must not assume the values agree.
         */
        private int PageIndex;
        private int TotalCount;
        private int PageCount;
        private int PageSize;
        private List<ProductTypeBean> ProductType;
        private List<StoreFilterBean> StoreFilter;
        /**
         * The wildcard element type means elements come back as Object and must be cast, and
         * nothing but null can be added through this reference.
         */
        private List<?> ImageList;
        private List<SortBean> Sort;
        /**
         * The field is named List, the same as the java.util.List type. In type positions the name
         * still means the interface, but a bare List in an expression inside DataBean resolves to
         * this field, because Java prefers a variable over a type with the same simple name.
         */
        private List<ListBean> List;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<ProductTypeBean> getProductType() {
            return ProductType;
        }

        public void setProductType(List<ProductTypeBean> ProductType) {
            this.ProductType = ProductType;
        }

        public List<StoreFilterBean> getStoreFilter() {
            return StoreFilter;
        }

        public void setStoreFilter(List<StoreFilterBean> StoreFilter) {
            this.StoreFilter = StoreFilter;
        }

        public List<?> getImageList() {
            return ImageList;
        }

        public void setImageList(List<?> ImageList) {
            this.ImageList = ImageList;
        }

        public List<SortBean> getSort() {
            return Sort;
        }

        public void setSort(List<SortBean> Sort) {
            this.Sort = Sort;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * ProductTypeBean, StoreFilterBean and SortBean have the same three fields but are
         * distinct classes. A list of one cannot be assigned to a field of another, so code
         * handling all three needs separate methods or a copy step.
         */
        public static class ProductTypeBean {

            /**
             * K and V are kept as strings and D as an int, each exactly as set; D reads 0 when
             * never set, so a stored 0 cannot be told apart from an unset one.
             */
            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        public static class StoreFilterBean {

            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        public static class SortBean {

            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * One product entry with independent fields; no getter computes a value from another, such
         * as a difference between Price and PriceSpecial.
         */
        public static class ListBean {

            private int ProductBaseId;
            private String ProductNo;
            private String StoreNo;
            private String StoreName;
            private String ProductName;
            /**
             * Price and PriceSpecial are binary doubles, and summing 0.1 and 0.2 gives
             * 0.30000000000000004. Totals built from them need rounding before display or equality
             * checks.
             */
            private double Price;
            private double PriceSpecial;
            /**
             * CreatedOn, DateStart and DateEnd are raw text that nothing here parses or validates,
             * so any time comparison needs parsing first.
             */
            private String CreatedOn;
            private int ViewCount;
            /**
             * ViewCount, SelledCount, TotalNum and FakeNum are separate ints; none is derived from
             * or bounded by another here.
             */
            private int SelledCount;
            private int TotalNum;
            private int FakeNum;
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
             * Longitude and Latitude are strings, so numeric use needs parsing, and
             * Double.parseDouble throws NumberFormatException on an empty or non-numeric value.
             */
            private String Longitude;
            private String Latitude;
            /**
             * Has the same binary rounding behaviour as the prices, and reads 0.0 when never set.
             */
            private double FixedRevenueAmount;

            public int getProductBaseId() {
                return ProductBaseId;
            }

            public void setProductBaseId(int ProductBaseId) {
                this.ProductBaseId = ProductBaseId;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(double PriceSpecial) {
                this.PriceSpecial = PriceSpecial;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getSelledCount() {
                return SelledCount;
            }

            public void setSelledCount(int SelledCount) {
                this.SelledCount = SelledCount;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public int getFakeNum() {
                return FakeNum;
            }

            public void setFakeNum(int FakeNum) {
                this.FakeNum = FakeNum;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String DateStart) {
                this.DateStart = DateStart;
            }

            public String getDateEnd() {
                return DateEnd;
            }

            public void setDateEnd(String DateEnd) {
                this.DateEnd = DateEnd;
            }

            public String getOpenTimeRange() {
                return OpenTimeRange;
            }

            public void setOpenTimeRange(String OpenTimeRange) {
                this.OpenTimeRange = OpenTimeRange;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public void setPictureUrl(String PictureUrl) {
                this.PictureUrl = PictureUrl;
            }

            public String getDoctor() {
                return Doctor;
            }

            public void setDoctor(String Doctor) {
                this.Doctor = Doctor;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getStorePhone() {
                return StorePhone;
            }

            public void setStorePhone(String StorePhone) {
                this.StorePhone = StorePhone;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getForUsers() {
                return ForUsers;
            }

            public void setForUsers(String ForUsers) {
                this.ForUsers = ForUsers;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public double getFixedRevenueAmount() {
                return FixedRevenueAmount;
            }

            public void setFixedRevenueAmount(double FixedRevenueAmount) {
                this.FixedRevenueAmount = FixedRevenueAmount;
            }
        }
    }

}
