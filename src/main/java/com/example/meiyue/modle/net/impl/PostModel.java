/*
 * Sends form-encoded POST requests for login, follow lists, follow requests, store and technician
 * applications and password changes to endpoints under Configuration.BASE_URL. One shared
 * PostModel, reached through getInstance, serves every call and keeps no state besides that
 * instance. Every method takes the same path: append an endpoint name to the base URL, fill a
 * FormBody with its arguments, then hand URL, body and the caller's okhttp3 Callback to
 * OkHttpUtil.executePost. The methods return nothing, so the caller sees the response only through
 * that callback. No call depends on another having run first.
 */
package com.example.meiyue.modle.net.impl;

import com.example.meiyue.app.Configuration;
import com.example.meiyue.modle.net.OkHttpUtil;
import com.example.meiyue.modle.utils.permission.LogUtils;

import okhttp3.Callback;
import okhttp3.FormBody;

public class PostModel implements PostImpl {
    /**
     * Holds the single instance, created on the first getInstance call and kept for the life of
     * the process.
     */
    private static PostImpl instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private PostModel() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a thread
     * that waited on the lock from building a second instance after another thread has already set
     * it.
     */
    public static PostImpl getInstance() {
        if (instance == null) {
            synchronized (PostModel.class) {
                if (instance == null) {
                    instance = new PostModel();
                }
            }
        }
        return instance;
    }


    @Override
    public void goEditInfo(String MemberToken, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "ApplyCompleteAccountForInto";
        FormBody.Builder builder = new FormBody.Builder();
        // MemberToken goes through addEncoded, so it is sent as given and must already be in
        // encoded form: a token "a%2Bb" is sent unchanged and reads as "a+b" on the server.
        // Through add() it would become "a%252Bb". The other fields use add(), which escapes them.
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIP);
        // executePost receives the caller's callback unchanged, so success and failure are
        // reported there and not through this method.
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void login(String LogonType, String UserCode, String UserPw, String LoginIp, Callback callback) {
        String url = Configuration.BASE_URL + "MemberLogon";
        FormBody.Builder builder = new FormBody.Builder();
        // Only LogonType is sent unescaped. The password and user code go through add(), so
        // characters such as "%" or "&" in them reach the server as typed.
        builder.addEncoded("LogonType", LogonType)
                .add("UserCode", UserCode)
                .add("UserPw", UserPw)
                .add("LoginIp", LoginIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void scan2Attention(String MemberToken, String ActionCode, String My2DimensionalCode, String ScanCode, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "Scan2DimensionalCode";
        FormBody.Builder builder = new FormBody.Builder();
        // This endpoint takes the IP under the key "OperateIP", while goEditInfo sends
        // "OperateIp". The key spelling for each endpoint is part of the request, so keep it as it
        // is.
        builder.addEncoded("MemberToken", MemberToken)
                .add("ActionCode", ActionCode)
                .add("My2DimensionalCode", My2DimensionalCode)
                .add("ScanCode", ScanCode)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void attentionTH(String MemberToken, String My2dCode, String ScanCode, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "ScanAddPayAttention";
        FormBody.Builder builder = new FormBody.Builder();
        // The My2dCode argument is sent under the key "My2DimensionalCode", the same key
        // scan2Attention uses.
        builder.addEncoded("MemberToken", MemberToken)
                .add("My2DimensionalCode", My2dCode)
                .add("ScanCode", ScanCode)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void myAttentionStore(String MemberToken, String Paging, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "GetPayAttentionByAccountNoForStore";
        FormBody.Builder builder = new FormBody.Builder();
        // The page value goes out under the lower-case key "paging". myAttentionTech sends an
        // identical body, and only the endpoint name tells the two lists apart.
        builder.addEncoded("MemberToken", MemberToken)
                .add("paging", Paging)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void myAttentionTech(String MemberToken, String Paging, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "GetPayAttentionByAccountNoForTech";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("paging", Paging)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void AttentionMeStore(String MemberToken, String FocusType, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "GetPayAttentionOfAccountNo";
        FormBody.Builder builder = new FormBody.Builder();
        // FocusType is passed through as a string. wait2Add sends the same three fields to a
        // different endpoint.
        builder.addEncoded("MemberToken", MemberToken)
                .add("FocusType", FocusType)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void wait2Add(String MemberToken, String FocusType, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "GetWaitJoinByAccountNo";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("FocusType", FocusType)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void wait2AddAgree(String MemberToken, String FocusType, String PayAttentionId, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "AddWaitJoin";
        FormBody.Builder builder = new FormBody.Builder();
        // wait2AddAgree, wait2AddRemove and AttentionMeDelete build identical four-field bodies.
        // PayAttentionId picks the entry to act on, and the endpoint name alone decides the
        // action.
        builder.addEncoded("MemberToken", MemberToken)
                .add("FocusType", FocusType)
                .add("PayAttentionId", PayAttentionId)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void wait2AddRemove(String MemberToken, String FocusType, String PayAttentionId, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "RmvWaitJoin";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("FocusType", FocusType)
                .add("PayAttentionId", PayAttentionId)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void AttentionMeDelete(String MemberToken, String FocusType, String PayAttentionId, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "RmvPayAttention";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("FocusType", FocusType)
                .add("PayAttentionId", PayAttentionId)
                .add("OperateIP", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void getStoreList(String MemberToken, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "GetStoreListByAccountNo";
        // Writes the raw OperateIp to the log under the tag "aaaa" before the body is built, so a
        // null value is logged as it arrived.
        LogUtils.e("aaaa", OperateIp);
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIp == null ? "" : OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }


    @Override
    public void getTechList(String MemberToken, String OperateIP, Callback callback) {
        String url = Configuration.BASE_URL + "GetTechListByAccountNo";
        FormBody.Builder builder = new FormBody.Builder();
        // The OperateIP argument is sent under the key "OperateIp".
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIP);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void changePassWord(String SystemCode, String MemberCode, String NewPassword, String OperateIp, Callback callback) {
        // The MemberCode argument goes out under the key "MemberToken", like the token in the
        // other requests, and SystemCode is sent unescaped alongside it.
        String url = Configuration.BASE_URL + "MemberModifyPw";
        FormBody.Builder builder = new FormBody.Builder();
        // SystemCode and MemberToken keep their existing escapes. add() escapes the password, so
        // one typed as "a%41" reaches the server as typed, matching login.
        builder.addEncoded("SystemCode", SystemCode)
                .addEncoded("MemberToken", MemberCode)
                .add("NewPassword", NewPassword)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void getApplyList(String MemberToken, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "GetApplyListByAccountNo";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    /**
     * Posts to "StoreApplyForInto", and getTechTypeList posts the same two fields to
     * "TechApplyForInto".
     */
    @Override
    public void getStoreTypeList(String MemberToken, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "StoreApplyForInto";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void getTechTypeList(String MemberToken, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "TechApplyForInto";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void applyStore(String MemberToken, String ApplyType, String ApplyStoreName, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "StoreApply";
        FormBody.Builder builder = new FormBody.Builder();
        // add() escapes the store name, so a name containing a %XX sequence reaches the server
        // as typed. For example, "50%41" arrives as "50%41".
        builder.addEncoded("MemberToken", MemberToken)
                .addEncoded("ApplyType", ApplyType)
                .add("ApplyStoreName", ApplyStoreName)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void applyTexh(String MemberToken, String ApplyType, String ApplyTechName, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "TechApply";
        FormBody.Builder builder = new FormBody.Builder();
        // Same encoding rule as applyStore: add() escapes ApplyTechName, so it arrives as typed.
        builder.addEncoded("MemberToken", MemberToken)
                .addEncoded("ApplyType", ApplyType)
                .add("ApplyTechName", ApplyTechName)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void deleteApply(String MemberToken, String ApplyNo, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "DeleteApplyData";
        FormBody.Builder builder = new FormBody.Builder();
        // ApplyNo is sent unescaped like the token, so it must already be in encoded form.
        // getCompleteStore sends the same three fields to a different endpoint.
        builder.addEncoded("MemberToken", MemberToken)
                .addEncoded("ApplyNo", ApplyNo)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

    @Override
    public void getCompleteStore(String MemberToken, String ApplyNo, String OperateIp, Callback callback) {
        String url = Configuration.BASE_URL + "StoreCompleteForInto";
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("MemberToken", MemberToken)
                .addEncoded("ApplyNo", ApplyNo)
                .add("OperateIp", OperateIp);
        OkHttpUtil.executePost(url, builder.build(), callback);
    }

}
