/*
 * Page paths inside a WeChat mini program; each ends in a query key and "=", so a caller appends
 * the value, e.g. PATH_USERINFO + id.
 */
package com.example.meiyue.app;

public interface WeixinMiniProject {
    //用户主页
    String PATH_USERINFO = "pages/userCenter/otherHomePage/main?isShare=true&id=";
    //    笔记列表
    String PATH_NOTE_TAG = "pages/salesPage/brandInfos/main?isShare=true&notesTagId=";
    //    笔记详情
    String PATH_NOTE_DETAIL = "pages/salesPage/brandDetails/main?isShare=true&id=";
    //    供应商品牌
    String PATH_SUPPLIER_BRAND = "pages/mallPage/agentWarehouse/main?isShare=true&proxyUserId=";
    //    代理店铺
    String PATH_AGENT_STORE="pages/mallPage/merchantStore/main?isShare=true&proxyUserId=";
    //    商品详情
    String COMMODITY_DETAIL_NORMAL = "pages/mallPage/mallDetails/main?isShare=true&id=";
    String COMMODITY_DETAIL_MOUTH = "pages/mallPage/mouthDetails/main?isShare=true&id=";
}
