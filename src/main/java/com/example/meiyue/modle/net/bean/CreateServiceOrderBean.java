/*
 * Wraps a single DataBean record under data, on top of what NetBaseBean supplies; the record is a
 * flat set of fields with one getter and setter each. Field names are capitalized while accessors
 * use the usual bean casing, e.g. the Id field is read through getId. No setter checks or derives
 * anything, so related fields such as State and StateDesc, or Price and SpecialPrice, agree only
 * if whoever fills them keeps them in step.
 */
package com.example.meiyue.modle.net.bean;

public class CreateServiceOrderBean extends NetBaseBean {

    /**
     * Null until setData is called, so getData().getId() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, separate from the top-level DataBean class in the same package despite
     * the shared simple name, so imports and references must pick the intended one.
     */
    public static class DataBean {

        private int Id;
        private String TechNo;
        private String TechName;
        private String TechAccountNo;
        private int TechServiceMapId;
        private String TechHeadImg;
        private String ServiceShow;
        private int ProductTypeId;
        private String ProductTypeName;
        private String StoreName;
        /**
         * Price and SpecialPrice are plain ints with no unit or relation enforced here; both
         * default to 0 when never set.
         */
        private int Price;
        private int SpecialPrice;
        private String TechPhoneNum;
        private String Barcode;
        private String AccountNo;
        private String AccountName;
        private String AccountPhoneNum;
        /**
         * State and StateDesc are separate fields: changing State through setState leaves
         * StateDesc untouched.
         */
        private int State;
        private String StateDesc;
        /**
         * ReservationTime and CreateTime are Strings, while CompleteTime and CancelTime below are
         * Object, so those two may hold any type and need a check before being treated as text.
         */
        private String ReservationTime;
        private String CreateTime;
        private Object CompleteTime;
        private Object CancelTime;
        private String Address;
        /**
         * Longitude and Latitude are Strings, unlike the double lng and lat of
         * CraftsSearchBean.ResultBean, so they must be parsed, for example with
         * Double.parseDouble, before any distance math; parsing throws NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String Longitude;
        private String Latitude;
        /**
         * HasComment and Comment are independent; HasComment can be true while Comment is still
         * null.
         */
        private boolean HasComment;
        /**
         * Gender is typed Object, so callers must check its runtime type before use.
         */
        private Object Gender;
        private Object Comment;

        /**
         * Getter names follow bean casing while the backing fields start with a capital letter, so
         * renaming a field does not rename its accessor.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getTechAccountNo() {
            return TechAccountNo;
        }

        public void setTechAccountNo(String TechAccountNo) {
            this.TechAccountNo = TechAccountNo;
        }

        public int getTechServiceMapId() {
            return TechServiceMapId;
        }

        public void setTechServiceMapId(int TechServiceMapId) {
            this.TechServiceMapId = TechServiceMapId;
        }

        public String getTechHeadImg() {
            return TechHeadImg;
        }

        public void setTechHeadImg(String TechHeadImg) {
            this.TechHeadImg = TechHeadImg;
        }

        public String getServiceShow() {
            return ServiceShow;
        }

        public void setServiceShow(String ServiceShow) {
            this.ServiceShow = ServiceShow;
        }

        public int getProductTypeId() {
            return ProductTypeId;
        }

        public void setProductTypeId(int ProductTypeId) {
            this.ProductTypeId = ProductTypeId;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String ProductTypeName) {
            this.ProductTypeName = ProductTypeName;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public int getPrice() {
            return Price;
        }

        /**
         * Stores the value without range checks; negative values are kept as given.
         */
        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getSpecialPrice() {
            return SpecialPrice;
        }

        public void setSpecialPrice(int SpecialPrice) {
            this.SpecialPrice = SpecialPrice;
        }

        public String getTechPhoneNum() {
            return TechPhoneNum;
        }

        public void setTechPhoneNum(String TechPhoneNum) {
            this.TechPhoneNum = TechPhoneNum;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountPhoneNum() {
            return AccountPhoneNum;
        }

        public void setAccountPhoneNum(String AccountPhoneNum) {
            this.AccountPhoneNum = AccountPhoneNum;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateDesc() {
            return StateDesc;
        }

        public void setStateDesc(String StateDesc) {
            this.StateDesc = StateDesc;
        }

        public String getReservationTime() {
            return ReservationTime;
        }

        public void setReservationTime(String ReservationTime) {
            this.ReservationTime = ReservationTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Returns whatever object was stored, possibly null; cast only after an instanceof check.
         */
        public Object getCompleteTime() {
            return CompleteTime;
        }

        public void setCompleteTime(Object CompleteTime) {
            this.CompleteTime = CompleteTime;
        }

        public Object getCancelTime() {
            return CancelTime;
        }

        public void setCancelTime(Object CancelTime) {
            this.CancelTime = CancelTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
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

        public boolean isHasComment() {
            return HasComment;
        }

        public void setHasComment(boolean HasComment) {
            this.HasComment = HasComment;
        }

        public Object getGender() {
            return Gender;
        }

        public void setGender(Object Gender) {
            this.Gender = Gender;
        }

        /**
         * Returns the stored object as is; nothing here ties it to isHasComment.
         */
        public Object getComment() {
            return Comment;
        }

        public void setComment(Object Comment) {
            this.Comment = Comment;
        }
    }
}
