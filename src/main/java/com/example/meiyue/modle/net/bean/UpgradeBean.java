package com.example.meiyue.modle.net.bean;

/**
 * Answer of proxyApply/Upgrade; only the envelope is read.
 */
public class UpgradeBean extends NetBaseBeanV2 {
}
