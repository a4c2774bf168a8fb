package com.example.meiyue.modle.net.bean;

/**
 * A commodity detail picture: key is the Qiniu key, width/height its pixel size.
 */
public class GoodsPicBean {

    public String key;
    public int width;
    public int height;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
