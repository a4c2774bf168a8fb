package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/TechReservation/Detail. No caller reads more than the envelope (status/msg).
 */
public class ArisanDetailBean extends NetBaseBean {
}
