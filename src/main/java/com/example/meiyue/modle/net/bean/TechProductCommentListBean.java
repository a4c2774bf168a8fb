package com.example.meiyue.modle.net.bean;

/**
 * Comment list of the old api (school, doctor, store, technician comments); only status and msg are read.
 */
public class TechProductCommentListBean extends NetBaseBean {
}
