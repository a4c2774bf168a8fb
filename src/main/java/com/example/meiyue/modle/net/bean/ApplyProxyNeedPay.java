package com.example.meiyue.modle.net.bean;

/**
 * Answer of proxyApply/NeedPay. No caller reads more than the envelope (success/error).
 */
public class ApplyProxyNeedPay extends NetBaseBeanV2 {
}
