/*
 * Carries one uploaded picture's FilePath, FullPath and FileName. UploadImageBean holds the same
 * three strings, but this class is built through its constructor.
 */
package com.example.meiyue.modle.net.bean;

/**
 * One uploaded picture as sent (in a JSON array) with a store activity.
 */
public class UploadUserIconBean {

    private String FilePath;
    private String FullPath;
    private String FileName;

    /**
     * Arguments come in the order FilePath, FullPath, FileName, which is not UploadImageBean's
     * field order, and swapping two of them still compiles.
     */
    public UploadUserIconBean(String FilePath, String FullPath, String FileName) {
        this.FilePath = FilePath;
        this.FullPath = FullPath;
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

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
