/*
 * Declares a second set of account, application and follow requests. Each takes its inputs plus an
 * okhttp3 Callback that receives the outcome, and no method returns a value. Every method except
 * login takes a member token and an operateIp. login, goEditInfo, scan2Attention and
 * myAttentionStore share names with methods declared in GetImpl.
 */
package com.example.meiyue.modle.net.impl;

import okhttp3.Callback;

public interface PostImpl {
    void login(String logonType, String userCode, String userPw, String loginIp, Callback httpCallBack);

    void getStoreList(String memberToken, String operateIp, Callback httpCallBack); //获取没有关注的店

    void getTechList(String memberToken, String operateIp, Callback httpCallBack); //获取没有关注的技

    void getStoreTypeList(String memberToken, String operateIp, Callback httpCallBack);

    void getTechTypeList(String memberToken, String operateIp, Callback httpCallBack);

    /**
     * applyStore and applyTexh have the same shape: an application type plus the name being
     * applied for.
     */
    void applyStore(String memberToken, String applyType, String applyStoreName, String operateIp, Callback httpCallBack);

    void applyTexh(String memberToken, String applyType, String applyTechName, String operateIp, Callback httpCallBack);

    void getApplyList(String memberToken, String operateIp, Callback httpCallBack);

    /**
     * deleteApply and getCompleteStore each pick out one application by its applyNo.
     */
    void deleteApply(String memberToken, String applyNo, String operateIp, Callback httpCallBack);

    void attentionTH(String memberToken, String my2dCode, String scanCode, String operateIp, Callback httpCallBack);

    void goEditInfo(String memberToken, String operateIp, Callback httpCallBack);

    /**
     * The only method here that takes a systemCode, and it comes before the member token.
     */
    void changePassWord(String systemCode, String memberToken, String newPassword, String operateIp, Callback httpCallBack);

    void getCompleteStore(String memberToken, String applyNo, String operateIp, Callback httpCallBack);

    void scan2Attention(String memberToken, String actionCode, String my2DimensionalCode, String scanCode, String operateIp, Callback httpCallBack);

    void myAttentionStore(String memberToken, String paging, String operateIp, Callback httpCallBack);

    void myAttentionTech(String memberToken, String paging, String operateIp, Callback httpCallBack);

    /**
     * The wait2Add and AttentionMe methods select by focusType, and the ones acting on a single
     * entry also take its payAttentionId.
     */
    void wait2AddRemove(String memberToken, String focusType, String payAttentionId, String operateIp, Callback httpCallBack);

    void wait2AddAgree(String memberToken, String focusType, String payAttentionId, String operateIp, Callback httpCallBack);

    void wait2Add(String memberToken, String focusType, String operateIp, Callback httpCallBack);

    void AttentionMeDelete(String memberToken, String focusType, String payAttentionId, String operateIp, Callback httpCallBack);

    void AttentionMeStore(String memberToken, String focusType, String operateIp, Callback httpCallBack);

}
