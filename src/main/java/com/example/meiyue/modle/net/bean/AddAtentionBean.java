package com.example.meiyue.modle.net.bean;

/**
 * Answer of attention/AddAttention; callers only read the success flag.
 */
public class AddAtentionBean extends NetBaseBeanV2 {
}
