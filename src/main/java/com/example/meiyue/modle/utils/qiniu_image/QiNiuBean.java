package com.example.meiyue.modle.utils.qiniu_image;

/**
 * Answer of one Qiniu upload: {"hash": "...", "key": "..."}. With no key given the file is stored
 * under its hash, which the app then sends to its own backend as the picture's path.
 */
public class QiNiuBean {

    private String hash;
    private String key;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
