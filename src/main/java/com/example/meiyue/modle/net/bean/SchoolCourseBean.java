/*
 * Holds one page of order records together with settlement and revenue totals, as plain mutable
 * fields that each have a getter and a setter. The outer object carries paging counters, an error
 * code and message, and a list of OrderDTOsBean. Each order may carry one AppUserCouponDTOBean and
 * a list of ProductsBean, which makes a three-level tree. No method computes, checks or links any
 * value: every setter stores what it is given and every getter returns what was stored, so callers
 * can fill and read the tree in any order.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Fields keep Java defaults until set: null for the Strings and the list, 0 for the numbers and
 * false for the booleans. A value that was never supplied therefore reads as 0 or false, not as a
 * missing marker.
 */
public class SchoolCourseBean {

    /**
     * ErrCode and ErrMsg are kept as text exactly as set; nothing here interprets them or ties
     * them to whether OrderDTOs is filled.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * The two settlement amounts and TotalRevenue are independent doubles, and nothing here
     * requires them to agree; for example, 30.0 settled plus 20.0 not settled need not match a
     * TotalRevenue of 50.0.
     */
    private double HaveSettlementAmount;
    private double NotSettlementAmount;
    private String OperateIp;
    /**
     * Paging values are stored with no derived link between them. For TotalCount 45 and PageSize
     * 20 a caller would expect PageCount 3 (45 / 20 rounded up), but whatever was set is returned.
     * PageIndex is not checked against PageCount either.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private double TotalRevenue;

    /**
     * Null until set, so code that iterates it should check for null as well as for an empty list.
     */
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setOrderDTOs(List<OrderDTOsBean> OrderDTOs) {
        this.OrderDTOs = OrderDTOs;
    }

    /**
     * Static nested class, so instances are built without an outer SchoolCourseBean. It is a
     * separate type from SchoolDeatailBean.OrderDTOsBean, which has a different field set, so
     * objects of one cannot be assigned to the other.
     */
    public static class OrderDTOsBean {
        private String AccountName;
        private String AccountNo;
        /**
         * Holds at most one coupon object per order and is null when none was set, so its fields
         * need a null check before they are read.
         */
        private AppUserCouponDTOBean AppUserCouponDTO;
        /**
         * Commission and CommissionRatio are stored side by side; no code here derives Commission
         * from the ratio or from any amount, so both hold whatever was set.
         */
        private double Commission;
        private double CommissionRatio;
        /**
         * CreateDate and PayDate are raw strings with no parsing or format check here, so ordering
         * or comparing them needs the caller to parse them first.
         */
        private String CreateDate;
        private boolean HasComment;
        private String OrderBarcode;
        private int OrderId;
        private String OrderNo;
        private String PayDate;
        /**
         * Payment is an int while the amount fields are doubles, so it can hold only whole
         * numbers.
         */
        private int Payment;
        /**
         * Money values are doubles and sums carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so an exact comparison of computed totals can fail.
         */
        private double ProductAmount;
        /**
         * ProductType and Status are bare ints with no allowed range checked, and
         * StatusDescription is a separate string that is not derived from Status.
         */
        private int ProductType;
        /**
         * RefundAmount and RefundRatio are independent; a ratio of 0.5 on a TotalAmount of 80.0
         * does not set RefundAmount to 40.0 here.
         */
        private double RefundAmount;
        private double RefundRatio;
        private String Remark;
        private double SettlementAmount;
        private int Status;
        private String StatusDescription;
        private String StoreAccountNo;
        private String StoreName;
        private String StoreNo;
        private double StoreRevenueAmount;
        private double TotalAmount;

        /**
         * Order lines, null until set. The ProductType on each entry is stored apart from the
         * order's own ProductType, and nothing keeps the two equal.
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

        public AppUserCouponDTOBean getAppUserCouponDTO() {
            return AppUserCouponDTO;
        }

        public void setAppUserCouponDTO(AppUserCouponDTOBean AppUserCouponDTO) {
            this.AppUserCouponDTO = AppUserCouponDTO;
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

        /**
         * Returns the stored list reference directly, not a copy, as getOrderDTOs does.
         */
        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * Static nested type for an order's coupon; it only holds values and does not apply itself
         * to any order amount.
         */
        public static class AppUserCouponDTOBean {
            /**
             * Amount and ThresholdAmount are ints, unlike the order's double amounts, and nothing
             * here checks whether an order reaches ThresholdAmount.
             */
            private int Amount;
            /**
             * ClosingTime and CreateTime are unparsed strings and Used is only a stored flag, so
             * nothing here compares ClosingTime with the current time or sets Used.
             */
            private String ClosingTime;
            private int CouponEntityId;
            private String CreateTime;
            private String Description;
            private int Id;
            /**
             * Both flags are plain booleans that read false when never set.
             */
            private boolean IsBearMeiyue;
            private boolean IsSendMeiyue;
            private String Name;
            private int ThresholdAmount;
            /**
             * UseDomain is a bare int and UseDomainDesc is a separate string; neither is derived
             * from the other.
             */
            private int UseDomain;
            private String UseDomainDesc;
            private boolean Used;

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int Amount) {
                this.Amount = Amount;
            }

            public String getClosingTime() {
                return ClosingTime;
            }

            public void setClosingTime(String ClosingTime) {
                this.ClosingTime = ClosingTime;
            }

            public int getCouponEntityId() {
                return CouponEntityId;
            }

            public void setCouponEntityId(int CouponEntityId) {
                this.CouponEntityId = CouponEntityId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * Because the field already starts with Is, adding the is prefix gives the getter the
             * name isIsBearMeiyue, and isIsSendMeiyue likewise; calling code must use these exact
             * names.
             */
            public boolean isIsBearMeiyue() {
                return IsBearMeiyue;
            }

            public void setIsBearMeiyue(boolean IsBearMeiyue) {
                this.IsBearMeiyue = IsBearMeiyue;
            }

            public boolean isIsSendMeiyue() {
                return IsSendMeiyue;
            }

            public void setIsSendMeiyue(boolean IsSendMeiyue) {
                this.IsSendMeiyue = IsSendMeiyue;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getThresholdAmount() {
                return ThresholdAmount;
            }

            public void setThresholdAmount(int ThresholdAmount) {
                this.ThresholdAmount = ThresholdAmount;
            }

            public int getUseDomain() {
                return UseDomain;
            }

            public void setUseDomain(int UseDomain) {
                this.UseDomain = UseDomain;
            }

            public String getUseDomainDesc() {
                return UseDomainDesc;
            }

            public void setUseDomainDesc(String UseDomainDesc) {
                this.UseDomainDesc = UseDomainDesc;
            }

            public boolean isUsed() {
                return Used;
            }

            public void setUsed(boolean Used) {
                this.Used = Used;
            }
        }

        /**
         * Static nested type for one product line of an order. It is a different class from
         * SchoolDeatailBean's ProductsBean, which lacks the address, contact, date, price and
         * coordinate fields.
         */
        public static class ProductsBean {
            private String Address;
            private String ContactName;
            private String ContactPhone;
            /**
             * DateEnd and DateStart are unparsed strings, and no check keeps DateStart before
             * DateEnd.
             */
            private String DateEnd;
            private String DateStart;
            private String DoctorName;
            private double FixedRevenueAmount;
            /**
             * Latitude and Longitude are kept as strings, so using them as coordinates needs a
             * parse such as Double.parseDouble, which throws on null or non-numeric text.
             */
            private String Latitude;
            private String Longitude;
            /**
             * Price, PriceSpecial and UnitPrice are independent doubles, and none of them is
             * picked or derived here. ProductNumber is not multiplied in either, so a line total
             * such as 3 × 99.0 = 297.0 must be computed by the caller.
             */
            private double Price;
            private double PriceSpecial;
            private int ProductId;
            private String ProductName;
            private int ProductNumber;
            private int ProductType;
            /**
             * This RefundRatio belongs to the product and is separate from the order's
             * RefundRatio; no code keeps the two consistent.
             */
            private double RefundRatio;
            private String StorePhone;
            private double UnitPrice;
            private String VideoPictureUrl;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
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

            public String getDateEnd() {
                return DateEnd;
            }

            public void setDateEnd(String DateEnd) {
                this.DateEnd = DateEnd;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String DateStart) {
                this.DateStart = DateStart;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public double getFixedRevenueAmount() {
                return FixedRevenueAmount;
            }

            public void setFixedRevenueAmount(double FixedRevenueAmount) {
                this.FixedRevenueAmount = FixedRevenueAmount;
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

            public String getStorePhone() {
                return StorePhone;
            }

            public void setStorePhone(String StorePhone) {
                this.StorePhone = StorePhone;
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
