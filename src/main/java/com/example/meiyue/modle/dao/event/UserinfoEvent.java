/*
 * Holds no data at all, so receivers can only react to the event arriving.
 */
package com.example.meiyue.modle.dao.event;

public class UserinfoEvent {


    public UserinfoEvent() {
    }
}
