package com.example.meiyue.modle.net.bean;

/**
 * Answer of bargain/AddBargainInitiator. No caller reads more than the envelope (success/error).
 */
public class AddBargainInitiatorBean extends NetBaseBeanV2 {
}
