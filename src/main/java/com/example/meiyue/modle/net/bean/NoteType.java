package com.example.meiyue.modle.net.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * Note (post) type cached in table NOTE_TYPE. id is the server's type id, not a primary key.
 */
@Entity
public class NoteType {

    public String typeName;
    public String icon;
    public int id;

    @Generated
    public NoteType(String typeName, String icon, int id) {
        this.typeName = typeName;
        this.icon = icon;
        this.id = id;
    }

    @Generated
    public NoteType() {
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
