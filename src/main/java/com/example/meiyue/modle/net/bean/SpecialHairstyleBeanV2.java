package com.example.meiyue.modle.net.bean;

/**
 * Answer of commodityReservation/GetPagedReservation; only the envelope is read.
 */
public class SpecialHairstyleBeanV2 extends NetBaseBeanV2 {
}
