/*
 * Carries one member's checked state, id, name and barcode as a plain value object. It does not
 * implement Serializable.
 */
package com.example.meiyue.modle.net.bean;

/**
 * A member (un)checked in the team picker, posted on the EventBus.
 */
public class TeamUserBean {

    private boolean checked;
    private int id;
    private String name;
    private String barcode;

    /**
     * The only constructor, so all four values must be given at creation.
     */
    public TeamUserBean(boolean checked, int id, String name, String barcode) {
        this.checked = checked;
        this.id = id;
        this.name = name;
        this.barcode = barcode;
    }

    /**
     * Named getChecked rather than isChecked, so code looking for isChecked will not find it.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
