/*
 * Gathers shared keys and codes for the app: preference and extra key names, server error codes,
 * the currency sign, the paging size, the store and technician type values, and the area request
 * and result codes. The whole interface is marked deprecated. UserInfo repeats the user-related
 * key strings with identical values.
 */
package com.example.meiyue.modle.utils;

@Deprecated
public interface Constants {
    String APP_ID = "YOUR_WECHAT_APP_ID";
    String IMAGE_URL = "http://img.example:8082/yr/";
    String ERROR_SELF = "00009209";
    //拼接RMB人民币；
    String RMB = "￥";
    String ERROR_NOLOGIN = "00009601";
    String SP_FOLLOW = "follow";
    String SP_PAY = "isPay";
    String SP_INTO = "isInto";
    String SP_ADULT = "isAdult";
    int PAGE_SIZE = 10;
    String LONGILATITUDE = "longiLatitude";
    String PHONE_IP = "phoneIP";
    String GPS_LATITUDE = "latitude";
    String GPS_LONGITUDE = "longitude";
    //消息广播
    String ATTENTION_ACTION = "attention_action";
    String CITYID = "cityID";
    String BALANCE = "balance";
    String MEMBERCODE = "memberCode";
    String PHONE = "UserPhone";
    String PASSWORD = "UserPassword";
    String USER_NAME = "userName";
    String TOKEN = "token";
    String IMG_PATH = "ImagePath";
    String IMG_FILE_NAME = "ImgFileName";
    String LOGINED = "logined";
    String CITY_NAME = "cityName";
    //缓存
    String SP_SIZE = "dataSize";
    String FIRST_IN = "FIRST_IN";

    //全部是商家还是技师
    int STORE = 1;
    int TECH = 2;

    //定位请求码
    int AREA_REQ = 0x64;
    //定位结果码
    int AREA_RES = 0xC8;


    final class KEYName {

    }

    /**
     * Each key here has the same value as the top-level constant of the same name, so data written
     * under one can be read under the other. Changing only one copy breaks that match.
     */
    final class UserInfo {
        public static final String LONGILATITUDE = "longiLatitude";
        public static final String PHONE_IP = "phoneIP";
        public static final String CITYID = "cityID";
        public static final String BALANCE = "balance";
        public static final String MEMBERCODE = "memberCode";
        public static final String PHONE = "UserPhone";
        public static final String PASSWORD = "UserPassword";
        public static final String USER_NAME = "userName";
        public static final String TOKEN = "token";
        public static final String IMG_PATH = "ImagePath";
        public static final String IMG_FILE_NAME = "ImgFileName";
        public static final String LOGINED = "logined";
        public static final String CITY_NAME = "cityName";
    }

    final class SPFileName {

    }
}
