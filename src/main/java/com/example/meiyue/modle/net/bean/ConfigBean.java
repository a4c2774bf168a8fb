package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/GetConfig. No caller reads more than the envelope (status/msg).
 */
public class ConfigBean extends NetBaseBean {
}
