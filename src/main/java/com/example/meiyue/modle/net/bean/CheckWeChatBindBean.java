package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/BindWeixin/APPCheckBind. No caller reads more than the envelope (status/msg).
 */
public class CheckWeChatBindBean extends NetBaseBean {
}
