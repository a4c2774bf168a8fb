package com.example.meiyue.modle.net.bean;

/**
 * Answer of notes/Add; callers only read the success flag.
 */
public class AddNotesBean extends NetBaseBeanV2 {
}
