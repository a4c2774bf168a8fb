package com.example.meiyue.modle.net.bean;

/**
 * Answer of the old api/Points/WatchVideo; only status and msg are read.
 */
public class WatchFreeViedeoBean extends NetBaseBean {
}
