/*
 * Holds one page of order records with settlement and revenue totals, using the same outer fields
 * as SchoolCourseBean but its own nested types. Each OrderDTOsBean adds a CompleteDate, has no
 * coupon field, and carries a list of a slimmer ProductsBean that adds an Expired flag. Every
 * member only stores or returns a value, and nothing is computed, validated or linked between
 * fields, so the setters and getters may be called in any order.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Unset fields keep Java defaults (null, 0 or false), so an absent OrderDTOs reads as null, not as
 * an empty list.
 */
public class SchoolDeatailBean {
    private String ErrCode;
    /**
     * ErrCode and ErrMsg are plain strings; nothing here reads them or clears OrderDTOs when they
     * are set.
     */
    private String ErrMsg;
    /**
     * HaveSettlementAmount and NotSettlementAmount are independent; for example, 30.0 and 20.0
     * need not add up to the stored TotalRevenue.
     */
    private double HaveSettlementAmount;
    private double NotSettlementAmount;
    /**
     * OperateIp is stored as plain text with no format check.
     */
    private String OperateIp;
    /**
     * Paging fields are independent. With TotalCount 45 and PageSize 20, ceiling division gives a
     * PageCount of 3, yet nothing here computes or checks it.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * TotalRevenue is not derived from the orders' TotalAmount values; it holds whatever was set.
     */
    private double TotalRevenue;
    private List<OrderDTOsBean> OrderDTOs;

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

    public double getHaveSettlementAmount() {
        return HaveSettlementAmount;
    }

    public void setHaveSettlementAmount(double HaveSettlementAmount) {
        this.HaveSettlementAmount = HaveSettlementAmount;
    }

    public double getNotSettlementAmount() {
        return NotSettlementAmount;
    }

    public void setNotSettlementAmount(double NotSettlementAmount) {
        this.NotSettlementAmount = NotSettlementAmount;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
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

    public double getTotalRevenue() {
        return TotalRevenue;
    }

    public void setTotalRevenue(double TotalRevenue) {
        this.TotalRevenue = TotalRevenue;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean.
     */
    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    /**
     * Stores the given reference without copying it, and null is accepted.
     */
    public void setOrderDTOs(List<OrderDTOsBean> OrderDTOs) {
        this.OrderDTOs = OrderDTOs;
    }

    /**
     * Static nested class, separate from SchoolCourseBean.OrderDTOsBean, so objects of the two
     * cannot be assigned to one another even though most field names match.
     */
    public static class OrderDTOsBean {
        private String AccountName;
        private String AccountNo;
        /**
         * Commission and CommissionRatio are stored side by side with no derivation between them.
         */
        private double Commission;
        private double CommissionRatio;
        /**
         * CompleteDate joins CreateDate and PayDate as unparsed strings, and no order among the
         * three is checked.
         */
        private String CompleteDate;
        private String CreateDate;
        private boolean HasComment;
        private String OrderBarcode;
        private int OrderId;
        /**
         * OrderId is an int and OrderNo is a string; no link between them is checked, and
         * duplicates across orders are not detected.
         */
        private String OrderNo;
        private String PayDate;
        /**
         * Payment is an int whereas the amounts are doubles, so it can hold only whole numbers.
         */
        private int Payment;
        /**
         * Doubles carry binary rounding; for example, 0.1 + 0.2 yields 0.30000000000000004, so
         * exact equality between computed and stored amounts can fail.
         */
        private double ProductAmount;
        private int ProductType;
        private double RefundAmount;
        private double RefundRatio;
        private String Remark;
        private double SettlementAmount;
        /**
         * Status is a bare int and StatusDescription is a separate string; neither is checked
         * against the other.
         */
        private int Status;
        private String StatusDescription;
        private String StoreAccountNo;
        private String StoreName;
        private String StoreNo;
        private double StoreRevenueAmount;
        private double TotalAmount;
        /**
         * Null until set, and its entries are this file's own ProductsBean type.
         */
        private List<ProductsBean> Products;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public double getCommissionRatio() {
            return CommissionRatio;
        }

        public void setCommissionRatio(double CommissionRatio) {
            this.CommissionRatio = CommissionRatio;
        }

        public String getCompleteDate() {
            return CompleteDate;
        }

        public void setCompleteDate(String CompleteDate) {
            this.CompleteDate = CompleteDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public boolean isHasComment() {
            return HasComment;
        }

        public void setHasComment(boolean HasComment) {
            this.HasComment = HasComment;
        }

        public String getOrderBarcode() {
            return OrderBarcode;
        }

        public void setOrderBarcode(String OrderBarcode) {
            this.OrderBarcode = OrderBarcode;
        }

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

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String PayDate) {
            this.PayDate = PayDate;
        }

        public int getPayment() {
            return Payment;
        }

        public void setPayment(int Payment) {
            this.Payment = Payment;
        }

        public double getProductAmount() {
            return ProductAmount;
        }

        public void setProductAmount(double ProductAmount) {
            this.ProductAmount = ProductAmount;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public double getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(double RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public double getRefundRatio() {
            return RefundRatio;
        }

        public void setRefundRatio(double RefundRatio) {
            this.RefundRatio = RefundRatio;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getSettlementAmount() {
            return SettlementAmount;
        }

        public void setSettlementAmount(double SettlementAmount) {
            this.SettlementAmount = SettlementAmount;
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

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public double getStoreRevenueAmount() {
            return StoreRevenueAmount;
        }

        public void setStoreRevenueAmount(double StoreRevenueAmount) {
            this.StoreRevenueAmount = StoreRevenueAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * Static nested type for one product line of an order, with no address, contact,
         * coordinate or list-price fields.
         */
        public static class ProductsBean {
            private String DoctorName;
            /**
             * Expired is a stored flag that reads false when never set; nothing here derives it
             * from a date, and this class holds no date fields.
             */
            private boolean Expired;
            private int ProductId;
            private String ProductName;
            /**
             * ProductNumber and UnitPrice are not multiplied here, so a line total such as 2 ×
             * 150.0 = 300.0 is left to the caller.
             */
            private int ProductNumber;
            private int ProductType;
            /**
             * This per-product RefundRatio is independent of the order's RefundRatio.
             */
            private double RefundRatio;
            private double UnitPrice;
            private String VideoPictureUrl;

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public boolean isExpired() {
                return Expired;
            }

            public void setExpired(boolean Expired) {
                this.Expired = Expired;
            }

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

            public int getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(int ProductNumber) {
                this.ProductNumber = ProductNumber;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public double getRefundRatio() {
                return RefundRatio;
            }

            public void setRefundRatio(double RefundRatio) {
                this.RefundRatio = RefundRatio;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public String getVideoPictureUrl() {
                return VideoPictureUrl;
            }

            public void setVideoPictureUrl(String VideoPictureUrl) {
                this.VideoPictureUrl = VideoPictureUrl;
            }
        }
    }
}
