package com.example.meiyue.modle.net.bean;

/**
 * Answer of commodityOrder/GetPagedProxyIncome. No caller reads more than the envelope (success/error).
 */
public class AgentProfitBean extends NetBaseBeanV2 {
}
