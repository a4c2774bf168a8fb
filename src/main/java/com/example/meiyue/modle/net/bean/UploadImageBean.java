/*
 * Records where one uploaded image was stored as three strings, FileName, FilePath and FullPath,
 * with no base class; each stays null until it is set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Answer of one image upload: where the file went.
 */
public class UploadImageBean {

    private String FileName;
    private String FilePath;
    /**
     * Stored as given; nothing here joins FilePath and FileName to form it.
     */
    private String FullPath;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFullPath() {
        return FullPath;
    }

    public void setFullPath(String FullPath) {
        this.FullPath = FullPath;
    }
}
