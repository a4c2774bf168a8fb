/*
 * Carries a list position, an id and a like state, all set in the constructor and changeable
 * through setters. Nothing here checks that position and id refer to the same item.
 */
package com.example.meiyue.modle.dao.event;

public class LikeEvent {
    private int position;
    /**
     * A boxed Boolean, so it can hold null. A receiver that unboxes getHasLike() straight into a
     * boolean would then throw NullPointerException.
     */
    private Boolean isHasLike;
    private int id;

    public LikeEvent(int position, Boolean isHasLike,int id) {

        this.position = position;
        this.isHasLike = isHasLike;
        this.id = id;

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Boolean getHasLike() {
        return isHasLike;
    }

    public void setHasLike(Boolean hasLike) {
        isHasLike = hasLike;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
