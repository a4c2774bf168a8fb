package com.example.meiyue.modle.net.bean;

/**
 * Answer of collection/GetPagedCollectionCommodityProxy. No caller reads more than the envelope (success/error).
 */
public class CollectProductBean extends NetBaseBeanV2 {
}
