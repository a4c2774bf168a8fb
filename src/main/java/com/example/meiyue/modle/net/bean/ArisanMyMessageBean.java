package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/PushMessage/Look. No caller reads more than the envelope (status/msg).
 */
public class ArisanMyMessageBean extends NetBaseBean {
}
