/*
 * Plain data for a paged order listing. The top level holds page counters, an error code and
 * message, and a list of orders, and each order holds its own list of products. Unlike the other
 * result beans here it does not extend NetBaseBeanV2, so its error fields belong to it alone.
 * Field names start with a capital letter, and no value is derived from another: every getter
 * returns what its setter stored.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GlassOrderBean {

    /**
     * PageCount, PageIndex, PageSize and TotalCount are stored as given. Nothing computes
     * PageCount from TotalCount and PageSize, or checks PageIndex against PageCount. For example,
     * TotalCount 45 with PageSize 20 keeps whatever PageCount was set, even if it is not 3.
     */
    private int PageCount;
    private String OperateIp;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * A String rather than a number, so comparisons need equals. Null and an empty code are
     * distinct values.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setOrderDTOs runs, so callers must check for null before iterating.
     */
    private List<OrderDTOsBean> OrderDTOs;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    public void setOrderDTOs(List<OrderDTOsBean> OrderDTOs) {
        this.OrderDTOs = OrderDTOs;
    }

    /**
     * One order. Its setters use this because each parameter has exactly the same name as its
     * field.
     */
    public static class OrderDTOsBean {

        private String OrderNo;
        private String CreateDate;
        private String PayDate;
        /**
         * Status is a numeric code and StatusDescription is separate text. They are not linked
         * here, so setting one leaves the other unchanged.
         */
        private int Status;
        private int Payment;
        private String Remark;
        /**
         * Stored as given, not summed from the products, so it can differ from the total of their
         * prices.
         */
        private double TotalAmount;
        private String AccountNo;
        private int OrderId;
        private String AccountName;
        private String StoreNo;
        private String StoreName;
        private String StatusDescription;
        private List<ProductsBean> Products;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getPayment() {
            return Payment;
        }

        public void setPayment(int Payment) {
            this.Payment = Payment;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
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

        public String getStatusDescription() {
            return StatusDescription;
        }

        public void setStatusDescription(String StatusDescription) {
            this.StatusDescription = StatusDescription;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * One product line. Its setters take lower-case parameters and assign them to capitalised
         * fields with no this; the difference in case is what keeps the parameter and field names
         * apart.
         */
        public static class ProductsBean {

            private int ProductId;
            private String ProductName;
            /**
             * UnitPrice, Price, PriceSpecial and Deposit are independent doubles. For example,
             * UnitPrice 50.0 with ProductNumber 2 does not set Price to 100.0.
             */
            private double UnitPrice;
            private int ProductNumber;
            private int ProductType;
            private String PictureUrl;
            private double Price;
            /**
             * DateStart and DateEnd are plain strings, with no check that the start comes before
             * the end.
             */
            private String DateStart;
            private String DateEnd;
            private String StorePhone;
            private String Doctor;
            private double PriceSpecial;
            private String Address;
            private String ContactName;
            private String ContactPhone;
            private double Deposit;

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

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getContactName() {
                return ContactName;
            }

            public void setContactName(String contactName) {
                ContactName = contactName;
            }

            public String getContactPhone() {
                return ContactPhone;
            }

            public void setContactPhone(String contactPhone) {
                ContactPhone = contactPhone;
            }

            public String getDateEnd() {
                return DateEnd;
            }

            public void setDateEnd(String dateEnd) {
                DateEnd = dateEnd;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String dateStart) {
                DateStart = dateStart;
            }

            public double getDeposit() {
                return Deposit;
            }

            public void setDeposit(double deposit) {
                Deposit = deposit;
            }

            public String getDoctor() {
                return Doctor;
            }

            public void setDoctor(String doctor) {
                Doctor = doctor;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                PictureUrl = pictureUrl;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int productId) {
                ProductId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public int getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(int productNumber) {
                ProductNumber = productNumber;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int productType) {
                ProductType = productType;
            }

            public String getStorePhone() {
                return StorePhone;
            }

            public void setStorePhone(String storePhone) {
                StorePhone = storePhone;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }
        }
    }
}
