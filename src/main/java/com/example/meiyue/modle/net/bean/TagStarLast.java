/*
 * Two public int fields, both 0 until assigned; no methods.
 */
package com.example.meiyue.modle.net.bean;

public class TagStarLast {
    public int last;
    public int star;
}
