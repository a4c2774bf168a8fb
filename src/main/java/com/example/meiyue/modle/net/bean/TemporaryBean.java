package com.example.meiyue.modle.net.bean;

/**
 * Answer of the old POST api/Temporary; only status and msg are read.
 */
public class TemporaryBean extends NetBaseBean {
}
