package com.example.meiyue.modle.net.bean;

/**
 * Answer of tech/GetSelfTech. No caller reads more than the envelope (success/error).
 */
public class ArisanEditorBeanV2 extends NetBaseBeanV2 {
}
