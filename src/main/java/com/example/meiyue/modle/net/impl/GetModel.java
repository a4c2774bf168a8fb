/*
 * Builds the request for each GetImpl operation and hands it to OkHttpUtil together with the
 * caller's Callback. login and register send a POST form body, and every other method is a GET.
 * The BASE_HTTP endpoints take plain query parameters. The BASE_URL endpoints take one value
 * parameter whose text is a JSON object built by string concatenation. Free-text fields pass
 * through encodeValue so they hold up both inside JSON quotes and in the URL, while other strings
 * are inserted as given. A single instance from getInstance is shared and holds no per-call state,
 * so calls need no particular order and results arrive only through the Callback.
 */
package com.example.meiyue.modle.net.impl;

import com.example.meiyue.app.Configuration;
import com.example.meiyue.modle.net.OkHttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Callback;
import okhttp3.FormBody;

public class GetModel implements GetImpl {

    /**
     * The one shared instance, typed as the interface; it stays null until the first getInstance
     * call creates it.
     */
    private static GetImpl instance;

    /**
     * Private, so instances come only from getInstance; the object has no instance fields, so one
     * copy serves every caller.
     */
    private GetModel() {

    }

    /**
     * Prepares free text for a JSON string value inside a URL query: JSON escaping first, then
     * percent-encoding. For example, the input a "b" becomes a%20%5C%22b%5C%22.
     */
    private static String encodeValue(String value) {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added for each quote would itself be doubled, leaving a bare quote that ends the JSON
        // string. A null argument goes through String.valueOf(Object) and becomes the text null.
        String escaped = String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        try {
            // URLEncoder writes spaces as +, which is then swapped for %20. A literal plus in the
            // input was already encoded as %2B, so only spaces change: a b+c gives a%20b%2Bc.
            return URLEncoder.encode(escaped, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch should not run; if it did,
            // the text would be JSON-escaped but not percent-encoded.
            return escaped;
        }
    }

    /**
     * Creates the instance on first use; the unlocked outer check lets later calls skip the lock
     * once the instance exists.
     */
    public static GetImpl getInstance() {
        if (instance == null) {
            synchronized (GetModel.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first to enter creates the object.
                if (instance == null)
                    instance = new GetModel();
            }
        }
        return instance;
    }


    /**
     * 获取启动广告图片
     */
    @Override
    public void getLaunchAdImage(Callback callback) {
        // The channel is fixed at 1 in the query string.
        String url = Configuration.BASE_HTTP + "cartoon/screen?channel=1";
        OkHttpUtil.executeGET(url, callback);
    }


    @Override
    public void getMainList(int kind, int page, Callback callback) {
        // The ints are appended as decimal text, so kind 2 and page 1 give
        // cartoon/main?kind=2&page=1 after the base address.
        String url = Configuration.BASE_HTTP + "cartoon/main?kind=" + kind + "&page=" + page;
        OkHttpUtil.executeGET(url, callback);
    }

    @Override
    public void getComicDetail(int cid, Callback callback) {
        String url = Configuration.BASE_HTTP + "cartoon/cartoondetail?cid=" + cid;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 查询当前用户是否已购阅当前漫画
     */
    @Override
    public void checkIsBought(int uid, int cid, Callback callback) {
        String url = Configuration.BASE_HTTP + "cartoon/isbuy?cid=" + cid + "&uid=" + uid;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 查询当前用户已购漫画列表
     */
    @Override
    public void getBoughtHistory(int uid, int page, Callback callback) {
        String url = Configuration.BASE_HTTP + "cartoon/buyhistory?uid=" + uid + "&page=" + page;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 购买当前漫画
     */
    @Override
    public void buyComic(int uid, Integer cid, int kind, Callback callback) {
        // cid is a boxed Integer, and string concatenation turns a null cid into cid=null rather
        // than throwing.
        String url = Configuration.BASE_HTTP + "cartoon/buy?uid=" + uid + "&cid=" + cid + "&kind=" + kind;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 购买vip会员
     */
    @Override
    public void toVip(int uid, int kind, Callback callback) {
        String url = Configuration.BASE_HTTP + "cartoon/tovip?uid=" + uid + "&kind=" + kind;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 检查当前用户是否为vip会员
     */
    @Override
    public void checkIsVip(int uid, Callback callback) {
        String url = Configuration.BASE_HTTP + "cartoon/isvip?uid=" + uid;
        OkHttpUtil.executeGET(url, callback);    }
    /**
     * 向服务器请求支付信息
     */
    @Override
    public void callWapPay(int kind, int uid, String mz, Callback callback) {
        // mz is appended exactly as given, with no URL encoding, so it must already be valid query
        // text.
        String url = Configuration.BASE_HTTP + "pay/ylpay?kind=" + kind + "&uid=" + uid + "&mz=" + mz;
        OkHttpUtil.executeGET(url, callback);    }

    /**
     * 请求给定的支付地址
     */
    @Override
    public void callPay(String paySign, Callback callback) {
        // paySign is used as the complete address: no base prefix is added and nothing is encoded.
        OkHttpUtil.executeGET(paySign, callback);    }


    /**
     * 首页数据
     */
    @Override
    public void homeShow( String OperateIp, Callback httpCallBack) {
        // Only OperateIp varies here; the system code is a literal inside the JSON text.
        String url = Configuration.BASE_URL + "HomeGetHomeIndex?value={\"SystemCode\":\"Meiyue20\",\"OperateIp\":\"" + OperateIp + "\"}";
        OkHttpUtil.executeGET(url,httpCallBack);
    }

    /**
     * 登录
     */
    @Override
    public void login(String SystemCode, String UserCode, String UserPw, String LoginIp, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "MemberLogon";
        // Login is sent as a POST form, and FormBody encodes each value itself, so there is no
        // manual escaping; LogonType is always the literal MobileNo.
        FormBody body = new FormBody.Builder().add("LogonType", "MobileNo").add("UserCode", UserCode).add("UserPw", UserPw).add("LoginIp", LoginIp).build();
        OkHttpUtil.executePost(url, body, httpCallBack);
    }

    /**
     * 注册
     * MobileNo 手机号
     * AccountPw  账户密码
     * MobileApplyCode 客户端短信 固定值882018
     * RegIP 注册IP地址
     */
    @Override
    public void register(String SystemCode,String MobileNo,String AccountPw,String MobileApplyCode,String RegIP, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "ApplyAccount";
        // Registration is the other POST form, and FormBody encodes each field.
        FormBody body = new FormBody.Builder().add("SystemCode", "Meiyue20").add("MobileNo", MobileNo).add("AccountPw", AccountPw).add("MobileApplyCode", "882018").add("RegIP", RegIP).build();
        OkHttpUtil.executePost(url, body, httpCallBack);
    }

    /**
     * 忘记密码
     */
    @Override
    public void forgetPwd(String MobileNo,String MobileValidCode,String LoginIp, Callback httpCallBack) {
        // None of these values passes through encodeValue; each is placed between JSON quotes as
        // given.
        String url = Configuration.BASE_URL + "MemberLogonByMobile?value={\"MobileNo\":\"" + MobileNo + "\",\"MobileValidCode\":\"" + MobileValidCode + "\",\"LoginIp\":\"" + LoginIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 去编辑个人
     */
    @Override
    public void goEditInfo(String memberToken, String operateIp, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "ApplyCompleteAccountForInto?value={\"MemberToken\":\"" + memberToken + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 保存个人
     */
    @Override
    public void saveInfo(String memberToken,String memberNickname,int memberSex, String memberBirthday, String memberMail, int memberHeaderPicCount, String operateIp, Callback httpCallBack) {
        // Only the nickname and mail pass through encodeValue. MemberSex and MemberHeaderPicCount
        // are bare JSON numbers, so sex 1 and count 0 appear as "MemberSex":1 and
        // "MemberHeaderPicCount":0, while the birthday stays quoted.
        String url = Configuration.BASE_URL + "ApplyCompleteAccount?value={\"MemberToken\":\"" + memberToken + "\",\"MemberNickName\":\"" + encodeValue(memberNickname) + "\",\"MemberSex\":" + memberSex + ",\"MemberBirthday\":\"" + memberBirthday + "\",\"MemberMail\":\"" + encodeValue(memberMail) + "\",\"MemberHeaderPicCount\":" + memberHeaderPicCount + ",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 选城市 get
     */
    @Override
    public void getCity(String SystemCode,double Latitude, double Longitude,String operateIp, Callback httpCallBack) {
        // Doubles are appended through Double.toString, which gives JSON numbers such as 31.5.
        // Magnitudes under 0.001 take exponent form, so 0.0001 is written as 1.0E-4.
        String url = Configuration.BASE_URL + "GetCityData?value={\"SystemCode\":\"Meiyue20\""
                + ",\"Latitude\":" + Latitude + ",\"Longitude\":" + Longitude + ",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 搜索进入
     *
     */
    @Override
    public void intoSearch(String memberToken, String productType, String identityType, String operateIp, Callback httpCallBack) {
        // ProductType and IdentityType are strings and sit inside quotes; removeSearch sends the
        // same object to a different endpoint.
        String url = Configuration.BASE_URL + "HomeSearchForInto?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":\"" + productType + "\",\"IdentityType\":\"" + identityType + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 搜索清空历史
     *
     */
    @Override
    public void removeSearch(String memberToken, String productType, String identityType, String operateIp, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "HomeSearchForClear?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":\"" + productType + "\",\"IdentityType\":\"" + identityType + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 提交搜索
     *
     */
    @Override
    public void submitSearch(String memberToken, String productType, String identityType, int paging, String searchDetail, String operateIp, String position, Callback httpCallBack) {
        // paging is an int yet is quoted, so page 3 is sent as "Paging":"3". SearchDetail is
        // encoded, while Position is inserted as given.
        String url = Configuration.BASE_URL + "HomeSearch?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":\"" + productType + "\",\"IdentityType\":\"" + identityType + "\",\"Paging\":\"" + paging + "\",\"SearchDetail\":\"" + encodeValue(searchDetail) + "\",\"OperateIp\":\"" + operateIp + "\",\"Position\":\"" + position + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 选城市
     *
     */
    @Override
    public void intoArea(String memberToken, double dLatitude, double dLongitude, String operateIp, Callback httpCallBack) {
        // The coordinates are written unquoted as JSON numbers, the same way as in getCity.
        String url = Configuration.BASE_URL + "HomeSelectCityForInto?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"Latitude\":" + dLatitude + ",\"Longitude\":" + dLongitude + ",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 搜索城市
     *
     */
    @Override
    public void searchArea(String memberToken, String searchCityShow, String operateIp, Callback httpCallBack) {
        // The typed city text is the only value encoded here.
        String url = Configuration.BASE_URL + "HomeSearchCity?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"SearchCityShow\":\"" + encodeValue(searchCityShow) + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 推荐进入
     *
     */
    @Override
    public void intoRecommend(String memberToken, String paging, String operateIp, Callback httpCallBack) {
        // Paging is a caller-supplied string placed inside quotes.
        String url = Configuration.BASE_URL+"RecommendedStore?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\""+memberToken+"\",\"Paging\":\""+paging+"\",\"OperateIp\":\""+operateIp+"\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 推荐进入 换一批
     *
     */
    @Override
    public void changeRecommend(String memberToken, String productType, String paging, String operateIp, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "RecommendedStoreForPaging?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":\"" + productType + "\",\"Paging\":\"" + paging + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 点击推荐技师
     *
     */
    @Override
    public void intoTech(int productType, int cityId, int cityAreaId, int areaBusinessId, int sortType, String paging, String operateIp, Callback httpCallBack) {
        // No member token is sent. Every int becomes a bare number, so productType 1 with sortType
        // 0 gives "ProductType":1 and "SortType":0, while Paging stays a quoted string.
        String url = Configuration.BASE_URL + "RecommendedTech?value={\"SystemCode\":\"Meiyue20\",\"ProductType\":" + productType + ",\"CityId\":" + cityId + ",\"CityAreaId\":" + cityAreaId + ",\"AreaBusinessId\":" + areaBusinessId + ",\"SortType\":" + sortType + ",\"Paging\":\"" + paging + "\",\"OperateIp\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 推荐商家 进入店铺详情
     * @param memberToken
     * @param productType
     * @param storeNo
     * @param operateIp
     * @param httpCallBack
     */
    @Override
    public void StoreDetail(String memberToken, String productType, String storeNo, String operateIp, Callback httpCallBack) {
        // This endpoint and all the ones after it spell the key OperateIP, with a capital P. The
        // JSON requests above it use OperateIp, so keep each endpoint's spelling as written when
        // editing.
        String url = Configuration.BASE_URL + "StoreDetail?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":\"" + productType + "\",\"StoreNo\":\"" + storeNo + "\",\"OperateIP\":\"" + operateIp + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 店家招聘—进入
     * @param cityId
     * @param productType
     * @param cityAreaId
     * @param searchSort
     * @param paging
     * @param latitude
     * @param longitude
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void intoRecruit(int cityId, int productType, int cityAreaId, String searchSort, String paging, double latitude, double longitude, String operateIP, Callback httpCallBack) {
        // SearchSort and Paging are quoted strings, while the ids and coordinates are bare
        // numbers.
        String url = Configuration.BASE_URL + "HomeStoreRecruit?value={\"SystemCode\":\"Meiyue20\",\"CityId\":" + cityId + ",\"ProductType\":" + productType + ",\"CityAreaId\":" + cityAreaId + ",\"SearchSort\":\"" + searchSort + "\",\"Paging\":\"" + paging + "\",\"Latitude\":" + latitude + ",\"Longitude\":" + longitude + ",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 应聘者-查看详情
     * @param StoreNo
     * @param RecruitNo
     * @param OperateIP
     * @param httpCallBack
     */
    @Override
    public void RecruitDetail(String StoreNo, String RecruitNo, String OperateIP, Callback httpCallBack) {
        // The detail is identified only by store and recruit numbers; no member token goes with
        // this request.
        String url = Configuration.BASE_URL + "HomeViewRecruitDetail?value={\"SystemCode\":\"Meiyue20\",\"StoreNo\":\"" + StoreNo + "\",\"RecruitNo\":\"" + RecruitNo + "\",\"OperateIP\":\"" + OperateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 查看所有招聘信息
     * @param StoreNo
     * @param OperateIP
     * @param httpCallBack
     */
    @Override
    public void allRecruit(String StoreNo, String OperateIP, Callback httpCallBack) {
        // Same shape as RecruitDetail without the recruit number.
        String url = Configuration.BASE_URL + "HomeGetRecruitByStoreNo?value={\"SystemCode\":\"Meiyue20\",\"StoreNo\":\"" + StoreNo + "\",\"OperateIP\":\"" + OperateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 作品展示
     * @param memberToken
     * @param productType
     * @param position
     * @param sortBy
     * @param paging
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void intoProduction(String memberToken, int productType, String position, int sortBy, String paging, String operateIP, Callback httpCallBack) {
        // ProductType and SortBy are sent as bare numbers; MyPosition is quoted and inserted as
        // given.
        String url = Configuration.BASE_URL + "RecommendedWriting?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"ProductType\":" + productType + ",\"MyPosition\":\"" + position + "\",\"SortBy\":" + sortBy + ",\"Paging\":\"" + paging + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 作品点赞
     * @param memberToken
     * @param writingNo
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void getGood(String memberToken, String writingNo, String operateIP, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "WritingSayGood?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + memberToken + "\",\"WritingNo\":\"" + writingNo + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 作品评论
     * @param MemberToken
     * @param WritingNo
     * @param WritingMessage
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void getComment(String MemberToken, String WritingNo, String WritingMessage, String operateIP, Callback httpCallBack) {
        // The comment text is the only value passed through encodeValue, so quotes or line breaks
        // in it still give valid JSON once the URL is decoded.
        String url = Configuration.BASE_URL + "WritingGenMessage?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + MemberToken + "\",\"WritingNo\":\"" + WritingNo + "\",\"WritingMessage\":\"" + encodeValue(WritingMessage) + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 评论详情
     * @param MemberToken
     * @param TechNo
     * @param WritingNo
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void commentDetail(String MemberToken, String TechNo, String WritingNo, String operateIP, Callback httpCallBack) {
        String url = Configuration.BASE_URL + "GetWritingDetail?value={\"SystemCode\":\"Meiyue20\",\"MemberToken\":\"" + MemberToken + "\",\"TechNo\":\"" + TechNo + "\",\"WritingNo\":\"" + WritingNo + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 顾客扫一扫
     * @param MemberToken
     * @param ActionCode
     * @param My2DimensionalCode
     * @param ScanCode
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void scan2Attention(String MemberToken, String ActionCode, String My2DimensionalCode, String ScanCode, String operateIP, Callback httpCallBack) {
        // No SystemCode key is sent with this request.
        String url = Configuration.BASE_URL + "Scan2DimensionalCode?value={\"MemberToken\":\"" +
                MemberToken + "\",\"ActionCode\":\"" + ActionCode + "\",\"My2DimensionalCode\":\"" + My2DimensionalCode + "\",\"ScanCode\":\"" + ScanCode + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }

    /**
     * 我的关注——我关注的店铺
     * @param MemberToken
     * @param Paging
     * @param operateIP
     * @param httpCallBack
     */
    @Override
    public void myAttentionStore(String MemberToken, String Paging, String operateIP, Callback httpCallBack) {
        // The page key here is lowercase paging, unlike the Paging used elsewhere; keep it as
        // written when editing.
        String url = Configuration.BASE_URL + "GetPayAttentionByAccountNoForStore?value={\"MemberToken\":\"" + MemberToken + "\",\"paging\":\"" + Paging + "\",\"OperateIP\":\"" + operateIP + "\"}";
        OkHttpUtil.executeGET(url, httpCallBack);
    }
}
