package com.example.meiyue.modle.net.bean;

/**
 * Answer of the first-share points call; only the V1 status and message.
 */
public class FirstSendBean extends NetBaseBean {

}
