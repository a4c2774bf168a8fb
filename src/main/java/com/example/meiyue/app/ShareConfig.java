/*
 * Builds share links by joining AppConfig.H5_HOST, a hash-route separator and a page route. The
 * WEB_* route segments are reused inside matching SHARE_* links, so both stay in step, e.g.
 * SHARE_HAIR_STORE is H5_HOST + "?#/" + "storedetails/". Most links use the "?#/" separator.
 */
package com.example.meiyue.app;

public class ShareConfig {
    public static final String WEB_HAIR_STORE = "storedetails/";//店铺详情
    public final static String WEB_SELLERS_STORE = "storedetailssales/";//店铺详情
    public static final String WEB_HAIR = "tradesmandetails/";//发型师详情
    public final static String WEB_SELLERS = "salespersondetails/";// 导购详情
    public static final String SHARE_SELLERS_STORE = AppConfig.H5_HOST + "?#/" + WEB_SELLERS_STORE;//店铺详情
    public static final String SHARE_SELLERS_DETAILS = AppConfig.H5_HOST + "?#/" + WEB_SELLERS;//导购详情
    public static final String SHARE_SELLERS_PRODUCT_NORMAL = AppConfig.H5_HOST + "?#/productdetailssales/";// 普通商品详情
    /**
     * Unlike its neighbours, this link goes through "/index.html#/" rather than "?#/".
     */
    public static final String SHARE_SELLERS_PRODUCT_JIAOMAI = AppConfig.H5_HOST + "/index.html#/productdetailsselling/";// 教卖商品详情
    public static final String SHARE_HAIR_STORE = AppConfig.H5_HOST + "?#/" + WEB_HAIR_STORE;// 店铺详情
    public static final String SHARE_HAIR_DETAILS = AppConfig.H5_HOST + "?#/" + WEB_HAIR;// 发型师详情
    public static final String SHARE_HAIR_PRODUCT_NORMAL = AppConfig.H5_HOST + "?#/productdetailsapp/";// 普通商品详情
    /**
     * This link uses "#/" with no "?" before the hash.
     */
    public static final String RANK = AppConfig.H5_HOST + "#/leaderboard/"; //排行榜
    public static final String WECHAT_FRIEND_PAY = AppConfig.H5_HOST + "?#/friendpayment/";
    public static final String MYBARGAINSHARE = AppConfig.H5_HOST + "?#/bargainshare/";
    public static final String MYHELP = AppConfig.H5_HOST + "?#/opengroupshare/";
    public static final String RECOMMEND_DETAIL = AppConfig.H5_HOST + "?#/productdetailsrecommend/";
    //砍价列表链接
    public static final String BARGAINLIST = AppConfig.H5_HOST + "?#/bargain";

    //开团列表
    public static final String HELPGROUPLIST = AppConfig.H5_HOST + "?#/helpgroup";
    //技术指南链接
    public static final String TECH_GUIDE = AppConfig.H5_HOST + "?#/guidepages/android";
}
