/*
 * Holds a list of class entries, each an int id and a name, under result, next to whatever fields
 * NetBaseBeanV2 supplies; every accessor only reads or writes its own field.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Help-free goods classes (the tabs of the free admission page).
 */
public class GetClassListBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs; getResult hands back the stored list itself, so a change made
     * through one reference is seen by every other holder.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
