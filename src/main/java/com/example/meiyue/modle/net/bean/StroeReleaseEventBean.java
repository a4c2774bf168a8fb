/*
 * Wraps one boolean, fixed at construction but public and still writable afterwards.
 */
package com.example.meiyue.modle.net.bean;

public class StroeReleaseEventBean {
    public boolean isFinish;

    public StroeReleaseEventBean(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
