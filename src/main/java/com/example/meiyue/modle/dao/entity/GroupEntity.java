/*
 * Holds one group's profile as a plain mutable bean: an identity number and display name, the
 * avatar's file name, relative path and full path, a fan count, a product type and a list of fan
 * detail entries. Each getter returns the stored field as it is, and each setter overwrites it
 * with no checks and no derived values.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class GroupEntity {
    private String IdentityNo;//代言人编号身份编号
    private String IdentityShow;//身份昵称
    private String FileName;//头像图片名
    private String FilePath;//头像图片相对路径
    /**
     * Kept apart from FileName and FilePath, and nothing in this class builds it from them, so
     * whoever fills the bean must set it too.
     */
    private String ImageFullPath;//头像图片完整路径
    /**
     * Starts at 0 until set, and nothing here ties it to the size of LstFansDetail.
     */
    private int FansCount;//粉丝数
    private int ProductType;
    /**
     * The element type is a nested bean of AttentionMeStoreBean. The field is null until set, and
     * the getter hands back the stored list itself, so a caller's edits show up in this bean.
     */
    private List<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> LstFansDetail;

    public String getIdentityNo() {
        return IdentityNo;
    }

    public void setIdentityNo(String identityNo) {
        IdentityNo = identityNo;
    }

    public String getIdentityShow() {
        return IdentityShow;
    }

    public void setIdentityShow(String identityShow) {
        IdentityShow = identityShow;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getImageFullPath() {
        return ImageFullPath;
    }

    public void setImageFullPath(String imageFullPath) {
        ImageFullPath = imageFullPath;
    }

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int fansCount) {
        FansCount = fansCount;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public List<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> getLstFansDetail() {
        return LstFansDetail;
    }

    public void setLstFansDetail(List<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> lstFansDetail) {
        LstFansDetail = lstFansDetail;
    }
}
