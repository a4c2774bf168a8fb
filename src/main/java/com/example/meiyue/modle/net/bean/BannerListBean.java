/*
 * Describes one banner as a type code plus picture, link and video addresses. It is Serializable
 * and holds only an int and Strings, so every field serializes as it is.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * One banner entry of the V1 list pages: Type 0 picture, 1 picture with link, 2 video.
 */
public class BannerListBean implements Serializable {

    /**
     * An omitted Type reads 0, so a banner whose data lacks the field is handled as the picture
     * type.
     */
    private int Type;
    private String ImgUrl;
    private String TargetUrl;
    private String VideoUrl;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getTargetUrl() {
        return TargetUrl;
    }

    public void setTargetUrl(String TargetUrl) {
        this.TargetUrl = TargetUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }
}
