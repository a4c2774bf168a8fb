/*
 * Has no fields, and its constructor does nothing, so the event carries meaning by its type alone.
 */
package com.example.meiyue.modle.dao.event;

/**
 * 只表示资料改变，与具体内容无关
 */
public class UserinfoChangeEvent {
    public UserinfoChangeEvent() {
    }
}
