// Stand-in for Umeng U-Share 6.9.x (media.UMVideo): a video to share, by URL, with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMVideo {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
