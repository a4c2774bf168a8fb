package com.example.meiyue.modle.net.bean;

/**
 * Answer of the old api/BindWeixin calls; only status and msg are read.
 */
public class WechatBindStateBean extends NetBaseBean {
}
