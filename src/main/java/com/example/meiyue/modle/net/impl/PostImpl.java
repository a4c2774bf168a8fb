package com.example.meiyue.modle.net.impl;

import okhttp3.Callback;

public interface PostImpl {
    void login(String userCode, String userPw, String loginIp, String systemCode, Callback httpCallBack);

    void getStoreList(String memberToken, String systemCode, Callback httpCallBack); //获取没有关注的店

    void getTechList(String memberToken, String systemCode, Callback httpCallBack); //获取没有关注的技

    void getStoreTypeList(String memberToken, String systemCode, Callback httpCallBack);

    void getTechTypeList(String memberToken, String systemCode, Callback httpCallBack);

    void applyStore(String memberToken, String shopName, String storeType, String operateIp, Callback httpCallBack);

    void applyTexh(String memberToken, String techName, String techType, String operateIp, Callback httpCallBack);

    void getApplyList(String memberToken, String systemCode, Callback httpCallBack);

    void deleteApply(String memberToken, String applyType, String operateIp, Callback httpCallBack);

    void attentionTH(String memberToken, String targetNo, String productType, String operateIp, Callback httpCallBack);

    void goEditInfo(String memberToken, String operateIp, Callback httpCallBack);

    void changePassWord(String memberToken, String originalPw, String accountPw, String operateIp, Callback httpCallBack);

    void getCompleteStore(String memberToken, String storeNorImgMedia, String priceRangeGuestMax, Callback httpCallBack);

    void scan2Attention(String memberToken, String actionCode, String operateIp, String my2DimensionalCode, String scanCode, Callback httpCallBack);

    void myAttentionStore(String memberToken, String paging, String operateIp, Callback httpCallBack);

    void myAttentionTech(String memberToken, String paging, String searchSort, Callback httpCallBack);

    void wait2AddRemove(String memberToken, String targetNo, String productType, String operateIp, Callback httpCallBack);

    void wait2AddAgree(String memberToken, String targetNo, String productType, String operateIp, Callback httpCallBack);

    void wait2Add(String memberToken, String paging, String operateIp, Callback httpCallBack);

    void AttentionMeDelete(String memberToken, String targetNo, String productType, String operateIp, Callback httpCallBack);

    void AttentionMeStore(String memberToken, String paging, String operateIp, Callback httpCallBack);

}
