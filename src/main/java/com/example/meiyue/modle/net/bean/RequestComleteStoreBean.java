/*
 * Holds the inputs for completing a store application as public fields that callers set directly,
 * with no accessors or checks. A few fields start with defaults: LstBDOW is the literal "();", the
 * two ID-card fields are empty strings and both counts are 1. A caller that never touches them
 * therefore carries those values rather than null or 0.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so adding or changing a field alters the derived
 * ID and breaks reading older serialized instances.
 */
public class RequestComleteStoreBean implements Serializable {

    /**
     * MemberToken : string
     * ApplyNo : -1442136119
     * SelectCityString : string
     * AreaBussiness : string
     * Address : string
     * StoreStyle : string
     * StorePhone : string
     * LstBDOW : ();
     * XXX : 房屋规格 可用面积
     * StoreIntroduction : string
     * StoreStory : string
     * RegStoreName : string
     * RegStoreUserName : string
     * RegStoreUserIdCardType : ""
     * RegStoreUserIdCardNo : ""
     * StoreIntroductionCount : 1
     * StoreRegistrateCount : 1
     * OperateIp : string
     */
    public String MemberToken;
    public int ApplyNo;
    public String SelectCityString;
    public String AreaBussiness;
    public String Address;
    public String StoreStyle;
    public String StorePhone;
    public String LstBDOW = "();";
    public String XXX;
    public String StoreIntroduction;
    public String StoreStory;
    public String RegStoreName;
    public String RegStoreUserName;
    public String RegStoreUserIdCardType = "";
    public String RegStoreUserIdCardNo = "";
    public int StoreIntroductionCount = 1;
    public int StoreRegistrateCount = 1;
    public String OperateIp;


    /**
     * Not in the sample above and given no default, so it is null until assigned. For
     * serialization to succeed, its runtime list must itself be Serializable.
     */
    public List<String> imageList;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, and a null string prints as the
        // text null. An unset Address therefore appears as Address='null'. imageList prints
        // through the list's own toString, for example imageList=[a, b], or imageList=null when
        // unset.
        return "RequestComleteStoreBean{" +
                "MemberToken='" + MemberToken + '\'' +
                ", ApplyNo=" + ApplyNo +
                ", SelectCityString='" + SelectCityString + '\'' +
                ", AreaBussiness='" + AreaBussiness + '\'' +
                ", Address='" + Address + '\'' +
                ", StoreStyle='" + StoreStyle + '\'' +
                ", StorePhone='" + StorePhone + '\'' +
                ", LstBDOW='" + LstBDOW + '\'' +
                ", XXX='" + XXX + '\'' +
                ", StoreIntroduction='" + StoreIntroduction + '\'' +
                ", StoreStory='" + StoreStory + '\'' +
                ", RegStoreName='" + RegStoreName + '\'' +
                ", RegStoreUserName='" + RegStoreUserName + '\'' +
                ", RegStoreUserIdCardType='" + RegStoreUserIdCardType + '\'' +
                ", RegStoreUserIdCardNo='" + RegStoreUserIdCardNo + '\'' +
                ", StoreIntroductionCount=" + StoreIntroductionCount +
                ", StoreRegistrateCount=" + StoreRegistrateCount +
                ", OperateIp='" + OperateIp + '\'' +
                ", imageList=" + imageList +
                '}';
    }
}
