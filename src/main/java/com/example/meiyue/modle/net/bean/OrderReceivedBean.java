package com.example.meiyue.modle.net.bean;

/**
 * Answer of techReservation/GetTechReservationListByWhere; only the envelope is read.
 */
public class OrderReceivedBean extends NetBaseBeanV2 {
}
