package com.example.meiyue.modle.net.bean;

/**
 * Answer of proxyApply/GetProxyLevel. No caller reads more than the envelope (success/error).
 */
public class CheckProxyLevel extends NetBaseBeanV2 {
}
