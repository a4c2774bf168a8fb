package com.example.meiyue.modle.net.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * Commodity type tab of the online shop, cached in table SHOP_TYPE_BEAN. parentid is the type id
 * the tab loads (0 for a first-level tab), isOrgPic marks types shown with original pictures.
 */
@Entity
public class ShopTypeBean {

    public String typeName;
    public int parentid;
    public boolean isOrgPic;

    @Generated
    public ShopTypeBean(String typeName, int parentid, boolean isOrgPic) {
        this.typeName = typeName;
        this.parentid = parentid;
        this.isOrgPic = isOrgPic;
    }

    @Generated
    public ShopTypeBean() {
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getParentid() {
        return this.parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public boolean getIsOrgPic() {
        return this.isOrgPic;
    }

    public void setIsOrgPic(boolean isOrgPic) {
        this.isOrgPic = isOrgPic;
    }
}
