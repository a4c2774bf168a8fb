package com.example.meiyue.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the thumbnail shown in the grid and the big image shown in the
 * preview. The public numbers record which activity, store or writing the picture belongs to.
 */
public class ImageInfo implements Serializable {

    public String ActivityNo;
    public String StoreNo;
    public String WritingNo;

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{thumbnailUrl='" + thumbnailUrl + "', bigImageUrl='" + bigImageUrl + "'}";
    }
}
