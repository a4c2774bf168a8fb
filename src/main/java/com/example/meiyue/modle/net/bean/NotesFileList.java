/*
 * Holds one note file's type, width, height, URL and tag placements as public fields with no
 * accessors.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class NotesFileList {
    /**
     * fileType : 0
     * height : 0
     * notesFileTagMapList : [{"isLeft":true,"notesTagId":0,"x":0,"y":0}]
     * url : string
     * width : 0
     */

    public int fileType;
    public int height;
    public List<NotesFileTagMapList> notesFileTagMapList;
    public String url;
    public int width;
}
