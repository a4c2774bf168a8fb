/*
 * Declares the request operations the app makes against its backend. Each takes its inputs plus an
 * okhttp3 Callback that receives the response or the failure, and no method returns a value. Where
 * a user must be identified, the earlier methods use an int uid and the later ones pass a member
 * token string. Every method from homeShow onward also carries the caller's IP. GetModel turns
 * each call into a URL, or into a form body for login and register.
 */
package com.example.meiyue.modle.net.impl;

import okhttp3.Callback;

public interface GetImpl {
    void getLaunchAdImage(Callback callback);


    void getMainList(int kind, int page, Callback callback);

    void getComicDetail(int cid, Callback callback);

    void checkIsBought(int uid, int cid, Callback callback);

    void getBoughtHistory(int uid, int page, Callback callback);

    /**
     * cid is a boxed Integer, and GetModel appends it with string concatenation, so a null cid is
     * sent as the text null.
     */
    void buyComic(int uid, Integer cid, int kind, Callback callback);

    void toVip(int uid, int kind, Callback callback);

    void checkIsVip(int uid, Callback callback);

    /**
     * mz is a String that GetModel appends to the query exactly as given.
     */
    void callWapPay(int kind, int uid, String mz, Callback callback);

    /**
     * paySign is a full address that GetModel requests unchanged, with no base prefix added.
     */
    void callPay(String paySign, Callback callback);

    void homeShow( String OperateIp, Callback httpCallBack);

    void login(String SystemCode, String UserCode, String UserPw, String LoginIp, Callback httpCallBack);

    void register(String SystemCode, String MobileNo, String AccountPw, String MobileApplyCode, String RegIP, Callback httpCallBack);

    void forgetPwd(String MobileNo, String MobileValidCode, String LoginIp, Callback httpCallBack);

    void goEditInfo(String memberToken, String operateIp, Callback httpCallBack);

    /**
     * memberSex and memberHeaderPicCount are ints sent as bare JSON numbers, while nickname and
     * mail go through GetModel's encoding.
     */
    void saveInfo(String memberToken,String memberNickname,int memberSex, String memberBirthday, String memberMail,
                         int memberHeaderPicCount, String operateIp, Callback httpCallBack);

    void getCity(String systemCode, double Latitude, double Longitude,String operateIp, Callback httpCallBack);

    void intoArea(String memberToken, double dLatitude, double dLongitude, String operateIp, Callback httpCallBack);

    void searchArea(String memberToken, String searchCityShow, String operateIp, Callback httpCallBack);

    void intoRecommend(String memberToken, String paging, String operateIp, Callback httpCallBack);
    void changeRecommend(String memberToken, String productType, String paging, String operateIp, Callback httpCallBack);

    void intoSearch(String memberToken, String productType, String identityType, String operateIp, Callback httpCallBack);
    void removeSearch(String memberToken, String productType, String identityType, String operateIp, Callback httpCallBack);
    /**
     * paging is an int here, though every other paging parameter in this interface is a String;
     * GetModel writes each of them inside JSON quotes.
     */
    void submitSearch(String memberToken, String productType, String identityType, int paging, String searchDetail, String operateIp, String position, Callback httpCallBack);

    /**
     * intoTech takes no member token, and its int ids and sort type become bare JSON numbers.
     */
    void intoTech(int productType, int cityId, int cityAreaId, int areaBusinessId, int sortType, String paging, String operateIp, Callback httpCallBack);
    void StoreDetail(String memberToken, String productType, String storeNo, String operateIp, Callback httpCallBack);

    /**
     * Latitude and longitude are doubles that are written as bare JSON numbers.
     */
    void intoRecruit(int cityId, int productType, int cityAreaId, String searchSort, String paging, double Latitude, double longitude, String operateIp, Callback httpCallBack);
    void RecruitDetail(String StoreNo, String RecruitNo, String operateIp, Callback httpCallBack);
    void allRecruit(String StoreNo, String operateIp, Callback httpCallBack);

    void intoProduction(String MemberToken, int ProductType, String MyPosition, int SortBy, String paging, String operateIp, Callback httpCallBack);
    void getGood(String MemberToken, String WritingNo, String operateIp, Callback httpCallBack);
    void getComment(String memberToken, String WritingNo, String writingMessage, String operateIp, Callback httpCallBack);
    void commentDetail(String memberToken, String TechNo, String WritingNo, String operateIp, Callback httpCallBack);

    /**
     * scan2Attention and myAttentionStore are also declared, with the same parameters, in
     * PostImpl.
     */
    void scan2Attention(String MemberToken, String ActionCode, String My2DimensionalCode, String ScanCode, String OperateIp, Callback httpCallBack);
    void myAttentionStore(String MemberToken, String Paging, String OperateIp, Callback httpCallBack);


}
