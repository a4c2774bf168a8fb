/*
 * Holds one page of an order list response together with its account-level settlement totals, as
 * plain mutable data. The top-level object carries an error code and message, paging counters and
 * three money totals, and owns a list of order records. Each order may in turn hold one
 * refund-application object and a list of product lines. Nothing here computes, validates or
 * cross-checks values: every getter returns exactly what the matching setter last stored, and
 * unset fields keep Java defaults (null, 0, 0.0 or false).
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Created through the implicit no-argument constructor, so every field begins at its Java default
 * and is filled only through the setters; no setter rejects or adjusts a value.
 */
public class CollegeListBean {
    /**
     * ErrCode and ErrMsg are text as received; the class does not decide success or failure from
     * them, and both stay null if never set.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * HaveSettlementAmount, NotSettlementAmount and TotalRevenue are stored as set and never
     * derived from OrderDTOs, so nothing keeps them equal to a sum over the orders or consistent
     * with each other.
     */
    private double HaveSettlementAmount;
    private double NotSettlementAmount;
    /**
     * Kept as a plain string; no address format is checked.
     */
    private String OperateIp;
    /**
     * PageCount, PageIndex, PageSize and TotalCount are independent ints with no consistency
     * check: with TotalCount 45 and PageSize 20, nothing here sets PageCount to 3 or keeps
     * PageIndex within it.
     */
    private int PageCount;
    /**
     * Whether the index counts from 0 or 1 is not fixed by this class; it returns whatever value
     * was set.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * Being primitive, an absent count reads as 0, the same as a real count of zero.
     */
    private int TotalCount;
    /**
     * Money fields are doubles, so arithmetic on them carries binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004; round or format before display or comparison.
     */
    private double TotalRevenue;
    /**
     * Null until setOrderDTOs runs, so callers must null-check before iterating; null and an empty
     * list are distinct states here.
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
     * Returns the very list held in the field, not a copy, so changes made through it are seen by
     * every later reader of this bean.
     */
    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    /**
     * Stores the caller's reference without copying; later edits to that list show through this
     * bean, and passing null clears it.
     */
    public void setOrderDTOs(List<OrderDTOsBean> OrderDTOs) {
        this.OrderDTOs = OrderDTOs;
    }

    /**
     * One order in the page; it may carry a single refund-application object and a list of product
     * lines, both null until set.
     */
    public static class OrderDTOsBean {
        private String AccountName;
        private String AccountNo;
        /**
         * Null when no refund application was set; its own RefundAmount, RefundRatio, TotalAmount
         * and OrderNo are separate fields from the order's same-named ones and nothing keeps them
         * in step.
         */
        private ApplyRefundDTOBean ApplyRefundDTO;
        /**
         * Commission and CommissionRatio are set separately; a ratio of 0.1 on a TotalAmount of
         * 200 does not put 20 into Commission here.
         */
        private double Commission;
        private double CommissionRatio;
        /**
         * CreateDate, PayDate and RefundTime are unparsed strings, so comparing or sorting them
         * works on text, not on time.
         */
        private String CreateDate;
        /**
         * Primitive boolean: an unset value reads as false, indistinguishable from an explicit
         * false.
         */
        private boolean HasComment;
        private String OrderBarcode;
        /**
         * OrderId and OrderNo are two separate identifiers with no link enforced; an unset OrderId
         * reads as 0.
         */
        private int OrderId;
        private String OrderNo;
        private String PayDate;
        /**
         * Unlike the double amount fields, Payment is an int, so it holds whole numbers only.
         */
        private int Payment;
        private double ProductAmount;
        /**
         * A numeric code whose meanings are not defined in this class; each product line has its
         * own ProductType that is not synchronised with this one.
         */
        private int ProductType;
        /**
         * RefundAmount and RefundRatio are stored as given; RefundAmount is not computed from
         * RefundRatio and TotalAmount.
         */
        private double RefundAmount;
        private double RefundRatio;
        private String Remark;
        /**
         * SettlementAmount, StoreRevenueAmount and TotalAmount are independent values; no relation
         * between them, such as one being the total minus commission, is computed or checked.
         */
        private double SettlementAmount;
        /**
         * Status and StatusDescription are set independently, so the text is not derived from the
         * code and the two can differ.
         */
        private int Status;
        private String StatusDescription;
        private String StoreAccountNo;
        private String StoreName;
        private String StoreNo;
        private double StoreRevenueAmount;
        private double TotalAmount;
        private String RefundTime;
        /**
         * Null until setProducts runs; guard before iterating.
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

        public ApplyRefundDTOBean getApplyRefundDTO() {
            return ApplyRefundDTO;
        }

        public void setApplyRefundDTO(ApplyRefundDTOBean ApplyRefundDTO) {
            this.ApplyRefundDTO = ApplyRefundDTO;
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

        /**
         * Named with the is-prefix on the field name, so JavaBeans introspection reports the
         * property as hasComment.
         */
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


        public String getRefundTime() {
            return RefundTime;
        }

        /**
         * The parameter differs from the field only in letter case, so the unqualified name on the
         * left is the field; renaming the parameter to RefundTime would turn this into a
         * self-assignment that leaves the field unchanged.
         */
        public void setRefundTime(String refundTime) {
            RefundTime = refundTime;
        }

        /**
         * Returns the held list itself, not a copy; null if setProducts was never called.
         */
        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * Refund application attached to an order; ApplyState and ApplyStateDesc are set
         * separately, so the description is not derived from the state code.
         */
        public static class ApplyRefundDTOBean {
            private int ApplyState;
            private String ApplyStateDesc;
            private String CreateTime;
            private String Description;
            private String EndTime;
            /**
             * Primitive int: an unset Id reads as 0.
             */
            private int Id;
            private String NickName;
            private String OrderNo;
            /**
             * Held as a string, which keeps leading zeros and symbols such as a plus sign that a
             * numeric type would lose.
             */
            private String PhoneNum;
            private double RefundAmount;
            private double RefundRatio;
            private String RefundReason;
            private String StoreNo;
            private double TotalAmount;

            public int getApplyState() {
                return ApplyState;
            }

            public void setApplyState(int ApplyState) {
                this.ApplyState = ApplyState;
            }

            public String getApplyStateDesc() {
                return ApplyStateDesc;
            }

            public void setApplyStateDesc(String ApplyStateDesc) {
                this.ApplyStateDesc = ApplyStateDesc;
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

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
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

            public String getRefundReason() {
                return RefundReason;
            }

            public void setRefundReason(String RefundReason) {
                this.RefundReason = RefundReason;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }
        }

        /**
         * One product line inside an order; every field is stored as set, with no derivation
         * between them.
         */
        public static class ProductsBean {
            private String Address;
            private String ContactName;
            private String ContactPhone;
            /**
             * DateEnd and DateStart are unparsed strings; nothing checks that the start precedes
             * the end.
             */
            private String DateEnd;
            private String DateStart;
            private String DoctorName;
            /**
             * Kept apart from the order's StoreRevenueAmount; neither is computed from the other.
             */
            private double FixedRevenueAmount;
            /**
             * Latitude and Longitude are strings; numeric use needs parsing, and
             * Double.parseDouble throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String Latitude;
            private String Longitude;
            /**
             * Price, PriceSpecial and UnitPrice sit side by side, and nothing chooses between them
             * or multiplies by ProductNumber: UnitPrice 50.0 with ProductNumber 3 leaves no 150.0
             * anywhere in this bean.
             */
            private double Price;
            private double PriceSpecial;
            private int ProductId;
            private String ProductName;
            private int ProductNumber;
            private int ProductType;
            /**
             * A product-level ratio distinct from the order's RefundRatio; the two are not
             * reconciled here.
             */
            private double RefundRatio;
            private String StorePhone;
            private double UnitPrice;
            /**
             * Stored as given; the URL is not validated.
             */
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
