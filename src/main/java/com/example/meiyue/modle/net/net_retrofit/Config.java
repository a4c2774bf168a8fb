/*
 * Holds a single compile-time flag for the development status.
 */
package com.example.meiyue.modle.net.net_retrofit;

public class Config {
    public static final boolean DEV_STATUS = true; //开发模式都设为true-上线采用false
}
