package com.example.meiyue.modle.net.bean;

/**
 * Answer of bale/GetBargainService. No caller reads more than the envelope (success/error).
 */
public class BargainListBean extends NetBaseBeanV2 {
}
