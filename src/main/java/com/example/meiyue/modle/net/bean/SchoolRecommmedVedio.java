/*
 * Adds no members, so it carries exactly SchoolBannerBean's fields under its own type name.
 */
package com.example.meiyue.modle.net.bean;

public class SchoolRecommmedVedio extends SchoolBannerBean {
}
