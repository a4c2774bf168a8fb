/*
 * Holds one decoded response of the old course-order list: an error code string and a list of
 * orders, each with its own list of purchased products. The three classes only hold fields behind
 * getters and setters and contain no logic, so any rule about the values lives with the code that
 * fills and reads them. The two nested classes implement Serializable and the outer one does not,
 * so a single order or product can be written into a serialized extra but the whole response
 * cannot.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's course orders of the old API (viewModel of a NetBean).
 */
public class orderToPayBean {

    /**
     * Kept as text, so callers compare it as a string, and it stays null until set.
     */
    private String ErrCode;
    /**
     * Null until set rather than an empty list, so readers must check it before iterating.
     */
    private List<OrderDTOsBean> OrderDTOs;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getOrderDTOs.
     */
    public void setOrderDTOs(List<OrderDTOsBean> OrderDTOs) {
        this.OrderDTOs = OrderDTOs;
    }

    /**
     * One order; passed between screens as a Serializable extra. Status 1 = paid, 2 = used; ProductType 0 = course video, 1 = other.
     */
    public static class OrderDTOsBean implements Serializable {

        /**
         * The field is a primitive int, so an order whose id was never set reads as 0, not null.
         * Without a declared serialVersionUID the JVM derives one from the class's shape. Adding
         * or removing a field here therefore makes orders written by one build unreadable by
         * another.
         */
        private int OrderId;
        private String OrderNo;
        private String OrderBarcode;
        private String StoreAccountNo;
        private String StoreName;
        /**
         * Defaults to 0 when never set, which is neither of the two codes named above.
         */
        private int Status;
        private String StatusDescription;
        private String CreateDate;
        private String PayDate;
        /**
         * Also 0 when never set, which reads the same as the course-video type.
         */
        private int ProductType;
        private double TotalAmount;
        /**
         * Both amounts are primitive doubles that default to 0.0, so a zero refund cannot be told
         * apart from one that was never set.
         */
        private double RefundAmount;
        /**
         * A primitive boolean, so false covers both "no comment yet" and a value that was never
         * set.
         */
        private boolean HasComment;
        /**
         * This list is why ProductsBean must itself be Serializable. Java serialization of an
         * order writes every object it reaches, and a non-serializable element would make the
         * write fail with NotSerializableException.
         */
        private List<ProductsBean> Products;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getOrderBarcode() {
            return OrderBarcode;
        }

        public void setOrderBarcode(String OrderBarcode) {
            this.OrderBarcode = OrderBarcode;
        }

        public String getStoreAccountNo() {
            return StoreAccountNo;
        }

        public void setStoreAccountNo(String StoreAccountNo) {
            this.StoreAccountNo = StoreAccountNo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusDescription() {
            return StatusDescription;
        }

        public void setStatusDescription(String StatusDescription) {
            this.StatusDescription = StatusDescription;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String PayDate) {
            this.PayDate = PayDate;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public double getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(double RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public boolean getHasComment() {
            return HasComment;
        }

        public void setHasComment(boolean HasComment) {
            this.HasComment = HasComment;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        /**
         * Like setOrderDTOs, this keeps the passed list itself rather than a copy.
         */
        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * A product of the order. DateStart is "date time"; RefundRatio 0 = no refund possible.
         */
        public static class ProductsBean implements Serializable {

            /**
             * The same derived-serialVersionUID rule applies to this class, so any field change
             * here also breaks reading products that an older build wrote. ProductId defaults to 0
             * when unset.
             */
            private int ProductId;
            private String ProductName;
            private String VideoPictureUrl;
            private String DoctorName;
            /**
             * Two separate prices are kept and nothing here chooses between them. Both default to
             * 0.0.
             */
            private double Price;
            private double PriceSpecial;
            private String Address;
            private String StorePhone;
            /**
             * The coordinates are text, not numbers, so a reader must parse them and handle null
             * or malformed values itself.
             */
            private String Latitude;
            private String Longitude;
            private String ContactName;
            private String ContactPhone;
            /**
             * Kept as the raw string. No date parsing happens in this class.
             */
            private String DateStart;
            /**
             * The double default of 0.0 means an unset ratio reads the same as the no-refund case.
             */
            private double RefundRatio;
            /**
             * False by default, so a flag that was never set reads as not expired.
             */
            private boolean Expired;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getVideoPictureUrl() {
                return VideoPictureUrl;
            }

            public void setVideoPictureUrl(String VideoPictureUrl) {
                this.VideoPictureUrl = VideoPictureUrl;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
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

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getContactName() {
                return ContactName;
            }

            public void setContactName(String ContactName) {
                this.ContactName = ContactName;
            }

            public String getContactPhone() {
                return ContactPhone;
            }

            public void setContactPhone(String ContactPhone) {
                this.ContactPhone = ContactPhone;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String DateStart) {
                this.DateStart = DateStart;
            }

            public double getRefundRatio() {
                return RefundRatio;
            }

            public void setRefundRatio(double RefundRatio) {
                this.RefundRatio = RefundRatio;
            }

            public boolean isExpired() {
                return Expired;
            }

            public void setExpired(boolean Expired) {
                this.Expired = Expired;
            }
        }
    }
}
