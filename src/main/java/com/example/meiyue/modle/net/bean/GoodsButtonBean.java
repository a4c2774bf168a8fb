/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.example.meiyue.modle.net.bean;

public class GoodsButtonBean {
}
