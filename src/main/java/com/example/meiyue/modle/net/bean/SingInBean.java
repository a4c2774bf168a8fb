package com.example.meiyue.modle.net.bean;

/**
 * Answer of the old api/Points/SignIn; only status and msg are read.
 */
public class SingInBean extends NetBaseBean {
}
