/*
 * Named string result codes: success, two toast codes, expired token, and WeChat login not bound.
 */
package com.example.meiyue.app;

public class NetErrorCode {
    public final static String REQUEST_SUCCESS = "00000000";
    public final static String ERROR_TOAST = "00009998";
    public final static String SHOW_ERROR_TOAST = "00008888";
    public final static String TOKEN_ERROR = "00009601";//token过期
    public final static String WX_NOBIND = "LOGN0099";//微信登入未绑定


}
