/*
 * Holds a technician's rank change as handed to one screen: the current rank entry, an int state
 * and a message text.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * A technician's rank change, passed to TechRankActivity in the "data" extra.
 */
public class RankChangeBean implements Serializable {

    /**
     * Because this class is Serializable, writing it also writes current. A non-null current must
     * therefore be of a Serializable runtime class, or writing fails with
     * NotSerializableException.
     */
    private GetTechRankBean.ResultBean.ItemsBean.RankListBean current;
    private int state;
    private String msg;

    public GetTechRankBean.ResultBean.ItemsBean.RankListBean getCurrent() {
        return current;
    }

    public void setCurrent(GetTechRankBean.ResultBean.ItemsBean.RankListBean current) {
        this.current = current;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
