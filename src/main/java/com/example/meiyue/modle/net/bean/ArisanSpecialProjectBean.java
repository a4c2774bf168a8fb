package com.example.meiyue.modle.net.bean;

/**
 * Answer of techService/GetServiceListByWhere. No caller reads more than the envelope (success/error).
 */
public class ArisanSpecialProjectBean extends NetBaseBeanV2 {
}
