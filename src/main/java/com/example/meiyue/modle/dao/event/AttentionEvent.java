/*
 * Carries one showAdd flag. The constructor sets it and the setter can change it later, so the
 * false default never shows.
 */
package com.example.meiyue.modle.dao.event;

public class AttentionEvent {

    private boolean showAdd = false;

    public AttentionEvent(boolean show) {
        showAdd  = show;
    }

    public void setShowAdd(boolean show) {
        showAdd = show;
    }

    public boolean getShowAdd() {
        return showAdd;
    }
}
