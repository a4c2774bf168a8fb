package com.example.meiyue.modle.net.bean;

/**
 * Answer of techReservation/GetSelfReservationlistByState. No caller reads more than the envelope (success/error).
 */
public class ArisanMiddleBeanV2 extends NetBaseBeanV2 {
}
