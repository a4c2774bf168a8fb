/*
 * Pairs an ErrCode string with one NewVideoListBean.LstProductCourseBean, so that class defines
 * the course's shape. Both fields start null, and getProductCourse returns the stored object
 * itself.
 */
package com.example.meiyue.modle.net.bean;

public class SchoolVideoDatailBean {

    private String ErrCode;
    private NewVideoListBean.LstProductCourseBean ProductCourse;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public NewVideoListBean.LstProductCourseBean getProductCourse() {
        return ProductCourse;
    }

    public void setProductCourse(NewVideoListBean.LstProductCourseBean ProductCourse) {
        this.ProductCourse = ProductCourse;
    }

}
