/*
 * Adds nothing to NetBaseBeanV2, so it carries exactly the inherited members.
 */
package com.example.meiyue.modle.net.bean;

public class SalesAttionManBean extends NetBaseBeanV2 {
}
