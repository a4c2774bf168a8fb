/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.example.meiyue.modle.net.bean;

public class SettingButtonBean {
}
