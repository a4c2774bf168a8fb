/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.example.meiyue.modle.net.bean;

public class ScanButtonBean {
}
