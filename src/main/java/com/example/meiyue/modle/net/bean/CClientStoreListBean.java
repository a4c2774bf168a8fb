package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/Store/StoreList. No caller reads more than the envelope (status/msg).
 */
public class CClientStoreListBean extends NetBaseBean {
}
