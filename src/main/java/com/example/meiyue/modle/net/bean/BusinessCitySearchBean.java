package com.example.meiyue.modle.net.bean;

/**
 * Answer of market/GetPagedMarket. No caller reads more than the envelope (success/error).
 */
public class BusinessCitySearchBean extends NetBaseBeanV2 {
}
