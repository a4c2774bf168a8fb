/*
 * Holds one page of refund orders as plain state: paging counters, an error code and message, the
 * operate IP and a list of orders. Each order nests one refund application and a list of products,
 * so data is reached as page, then OrderDTOs, then ApplyRefundDTO or Products. No method computes
 * or checks anything: every getter returns the stored field and every setter overwrites it. The
 * object is therefore only as consistent as whatever fills it.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its three nested types, this wrapper does not implement Serializable. Writing an instance
 * to an ObjectOutputStream throws NotSerializableException, while a single OrderDTOsBean can be
 * written on its own.
 */
public class RefundOrderFragmentBean {

    private String OperateIp;
    /**
     * The four paging ints are stored independently, and nothing here derives PageCount from
     * TotalCount and PageSize. With TotalCount 45 and PageSize 10, PageCount stays whatever was
     * set, 0 if never set, rather than becoming 5.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    /**
     * ErrCode is held as text, not a number, so checks must compare strings with equals. It stays
     * null until set, and so does ErrMsg.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set. A missing list and an empty list are different states, so code that iterates
     * must check for null first.
     */
    private List<OrderDTOsBean> OrderDTOs;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's list.
     */
    public List<OrderDTOsBean> getOrderDTOs() {
        return OrderDTOs;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too.
     */
    public void setOrderDTOs(List<OrderDTOsBean> orderDTOs) {
        OrderDTOs = orderDTOs;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
     * class shape. Adding, removing or retyping a field makes instances serialized before the
     * change fail to read back with InvalidClassException. Serializing succeeds only if
     * ApplyRefundDTO and every Products element serialize as well, and the Products list's runtime
     * class must itself be Serializable.
     */
    public static class OrderDTOsBean implements Serializable {

        private String OrderNo;
        /**
         * Status and StatusDescription are set separately and nothing ties the int to the text.
         * Updating one leaves the other as it was.
         */
        private int Status;
        private String StatusDescription;
        private String PayDate;
        /**
         * Payment is an int, so an unset value reads as 0, which cannot be told apart from a real
         * 0.
         */
        private int Payment;
        /**
         * The money and ratio doubles are plain stored values with no relation enforced here.
         * RefundRatio is not recomputed from RefundAmount over TotalAmount: a refund of 30.0 on
         * 100.0 leaves RefundRatio at whatever was set, 0.0 by default. Likewise SettlementAmount,
         * Commission and StoreRevenueAmount are never checked against CommissionRatio.
         */
        private double RefundAmount;
        private double TotalAmount;
        private String Remark;
        private String StoreName;
        private String StoreNo;
        /**
         * Dates such as CreateDate and PayDate are raw strings, never parsed here. Any ordering or
         * comparison needs parsing first.
         */
        private String CreateDate;
        private String AccountNo;
        private String AccountName;
        private double SettlementAmount;
        private double Commission;
        private double CommissionRatio;
        private double StoreRevenueAmount;
        private double ProductAmount;
        private double RefundRatio;
        /**
         * ProductType and OrderId are ints that default to 0 when never set. OrderNo and
         * OrderBarcode are separate strings with no link enforced to OrderId.
         */
        private int ProductType;
        private int OrderId;
        private String OrderBarcode;
        /**
         * Null until set. ApplyRefundDTOBean repeats OrderNo, StoreNo, TotalAmount, RefundAmount
         * and RefundRatio, and nothing keeps those copies equal to this order's own fields.
         */
        private ApplyRefundDTOBean ApplyRefundDTO;
        /**
         * Each ProductsBean carries its own ProductType and RefundRatio, independent of the
         * order-level fields of the same names. Null until set, and the getter below returns the
         * stored list itself.
         */
        private List<ProductsBean> Products;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public ApplyRefundDTOBean getApplyRefundDTO() {
            return ApplyRefundDTO;
        }

        public void setApplyRefundDTO(ApplyRefundDTOBean applyRefundDTO) {
            ApplyRefundDTO = applyRefundDTO;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double commission) {
            Commission = commission;
        }

        public double getCommissionRatio() {
            return CommissionRatio;
        }

        public void setCommissionRatio(double commissionRatio) {
            CommissionRatio = commissionRatio;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getOrderBarcode() {
            return OrderBarcode;
        }

        public void setOrderBarcode(String orderBarcode) {
            OrderBarcode = orderBarcode;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String payDate) {
            PayDate = payDate;
        }

        public int getPayment() {
            return Payment;
        }

        public void setPayment(int payment) {
            Payment = payment;
        }

        public double getProductAmount() {
            return ProductAmount;
        }

        public void setProductAmount(double productAmount) {
            ProductAmount = productAmount;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int productType) {
            ProductType = productType;
        }

        public double getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            RefundAmount = refundAmount;
        }

        public double getRefundRatio() {
            return RefundRatio;
        }

        public void setRefundRatio(double refundRatio) {
            RefundRatio = refundRatio;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public double getSettlementAmount() {
            return SettlementAmount;
        }

        public void setSettlementAmount(double settlementAmount) {
            SettlementAmount = settlementAmount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusDescription() {
            return StatusDescription;
        }

        public void setStatusDescription(String statusDescription) {
            StatusDescription = statusDescription;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String storeNo) {
            StoreNo = storeNo;
        }

        public double getStoreRevenueAmount() {
            return StoreRevenueAmount;
        }

        public void setStoreRevenueAmount(double storeRevenueAmount) {
            StoreRevenueAmount = storeRevenueAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            TotalAmount = totalAmount;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> products) {
            Products = products;
        }

        /**
         * Serializable with no declared serialVersionUID, so the shape-derived ID rule applies
         * here too. Changing its fields breaks reading instances serialized before the change.
         */
        public static class ApplyRefundDTOBean implements Serializable {

            private int Id;
            private String RejectReason;
            /**
             * CreateTime and EndTime are unparsed strings, so nothing ensures EndTime follows
             * CreateTime. RejectReason, RefundReason and Description are also free text.
             */
            private String CreateTime;
            private String EndTime;
            /**
             * ApplyState and ApplyStateDesc are independent, like Status and StatusDescription on
             * the order. Setting the int does not update the text.
             */
            private int ApplyState;
            private String ApplyStateDesc;
            private String RefundReason;
            private String Description;
            private double TotalAmount;
            private double RefundAmount;
            private double RefundRatio;
            private String OrderNo;
            private String StoreNo;
            /**
             * PhoneNum and NickName are stored exactly as given, with no format check.
             */
            private String PhoneNum;
            private String NickName;

            public int getApplyState() {
                return ApplyState;
            }

            public void setApplyState(int applyState) {
                ApplyState = applyState;
            }

            public String getApplyStateDesc() {
                return ApplyStateDesc;
            }

            public void setApplyStateDesc(String applyStateDesc) {
                ApplyStateDesc = applyStateDesc;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                PhoneNum = phoneNum;
            }

            public double getRefundAmount() {
                return RefundAmount;
            }

            public void setRefundAmount(double refundAmount) {
                RefundAmount = refundAmount;
            }

            public double getRefundRatio() {
                return RefundRatio;
            }

            public void setRefundRatio(double refundRatio) {
                RefundRatio = refundRatio;
            }

            public String getRefundReason() {
                return RefundReason;
            }

            public void setRefundReason(String refundReason) {
                RefundReason = refundReason;
            }

            public String getRejectReason() {
                return RejectReason;
            }

            public void setRejectReason(String rejectReason) {
                RejectReason = rejectReason;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String storeNo) {
                StoreNo = storeNo;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }
        }

        /**
         * Serializable on the same terms as its siblings: it has no declared serialVersionUID, so
         * any field change alters the derived ID.
         */
        public static class ProductsBean implements Serializable {

            private String ContactPhone;
            /**
             * DateStart and DateEnd are plain strings, with no check that the start precedes the
             * end.
             */
            private String DateEnd;
            private String DateStart;
            private String DoctorName;
            /**
             * Coordinates are kept as strings, so arithmetic needs parsing first.
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * non-numeric text.
             */
            private String Latitude;
            private String Longitude;
            /**
             * Price, PriceSpecial and UnitPrice are stored separately, and nothing here multiplies
             * UnitPrice by ProductNumber. Two units at 15.0 do not make Price 30.0 unless a caller
             * sets it.
             */
            private double Price;
            private int ProductId;
            private String ProductName;
            private int ProductType;
            private double RefundRatio;
            private String Address;
            private String ContactName;
            private double PriceSpecial;
            private String StorePhone;
            private double UnitPrice;
            /**
             * ProductNumber is an int defaulting to 0, so an unset count and a real zero look the
             * same.
             */
            private int ProductNumber;
            private String VideoPictureUrl;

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

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String latitude) {
                Latitude = latitude;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String longitude) {
                Longitude = longitude;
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

            public double getRefundRatio() {
                return RefundRatio;
            }

            public void setRefundRatio(double refundRatio) {
                RefundRatio = refundRatio;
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

            public String getVideoPictureUrl() {
                return VideoPictureUrl;
            }

            public void setVideoPictureUrl(String videoPictureUrl) {
                VideoPictureUrl = videoPictureUrl;
            }
        }
    }
}
