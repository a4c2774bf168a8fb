/*
 * Holds server error code strings for a taken nickname or a taken mobile number.
 */
package com.example.meiyue.modle.net.impl;

/**
 * 一些错误码
 */
public class NetErrCode {
    public static final  String NAME_EXISTED="00009801";  //昵称重名
    public static final String MOBILE_EXISTED="0000909";  //手机号已存在
}
