package com.example.meiyue.modle.net.bean;

/**
 * Answer of proxyApply/Apply. No caller reads more than the envelope (success/error).
 */
public class ApplyAgentBean extends NetBaseBeanV2 {
}
