package com.example.meiyue.modle.net.bean;

public class NotesFileTagMapList {
    /**
     * isLeft : true
     * notesTagId : 0
     * x : 0
     * y : 0
     */

    public boolean isLeft;
    public int notesTagId;
    /**
     * Doubles, so fractional positions such as 0.5 are kept as sent.
     */
    public double x;
    public double y;
}
