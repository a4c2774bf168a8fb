/*
 * Models a two-level type tree: GetAllCommodityTypeBean adds a ResultBean to the inherited
 * NetBaseBeanV2 fields, ResultBean holds first-level ItemsBean entries, and each of those holds a
 * list of ChildrenBean entries that carry a parentId. Both nested types implement Parcelable by
 * hand. Each writeToParcel writes its fields in a fixed order, and the matching Parcel
 * constructor, reached through CREATOR, reads them back in that same order. ItemsBean writes its
 * children through ChildrenBean's own parceling, so the two formats nest, and changing the field
 * order on only one side corrupts every later value.
 */
package com.example.meiyue.modle.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Commodity type tree (first-level types with their children). ItemsBean is Parcelable: lists of
 * it are passed to HotStyleActivity in an Intent.
 */
public class GetAllCommodityTypeBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Parcelable {

            /**
             * isOrgPic: the type's goods are shown with their original pictures.
             */
            private int id;
            private String typeName;
            private String icon;
            private String banner;
            /**
             * The getter is isOrgPic() and the setter setOrgPic, not isIsOrgPic or setIsOrgPic;
             * keep this pairing when renaming.
             */
            private boolean isOrgPic;
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public boolean isOrgPic() {
                return isOrgPic;
            }

            public void setOrgPic(boolean isOrgPic) {
                this.isOrgPic = isOrgPic;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean implements Parcelable {

                private int id;
                private int parentId;
                private String typeName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                /**
                 * Needed because declaring the Parcel constructor removes the implicit no-argument
                 * one.
                 */
                public ChildrenBean() {
                }

                /**
                 * Reads int, int, String to mirror writeToParcel below; swapping two reads would
                 * put parentId into id.
                 */
                protected ChildrenBean(Parcel in) {
                    this.id = in.readInt();
                    this.parentId = in.readInt();
                    this.typeName = in.readString();
                }

                @Override
                public int describeContents() {
                    // 0 means the parcel holds no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.id);
                    dest.writeInt(this.parentId);
                    dest.writeString(this.typeName);
                }

                /**
                 * Android rebuilds Parcelable objects through a public static field named CREATOR;
                 * ItemsBean passes this one to createTypedArrayList to rebuild each child.
                 */
                public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                    @Override
                    public ChildrenBean createFromParcel(Parcel source) {
                        return new ChildrenBean(source);
                    }

                    @Override
                    public ChildrenBean[] newArray(int size) {
                        // Used when the platform needs a typed array of ChildrenBean; the elements
                        // start as null.
                        return new ChildrenBean[size];
                    }
                };
            }

            /**
             * Kept because adding the Parcel constructor removes the implicit no-argument one, so
             * new ItemsBean() would stop compiling without it.
             */
            public ItemsBean() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected ItemsBean(Parcel in) {
                this.id = in.readInt();
                this.typeName = in.readString();
                this.icon = in.readString();
                this.banner = in.readString();
                // The boolean travels as one byte: 1 becomes true and 0 becomes false, matching
                // the writeByte call below.
                this.isOrgPic = in.readByte() != 0;
                // Rebuilds the children list with ChildrenBean.CREATOR. A list written as null
                // comes back as null rather than as an empty list.
                this.children = in.createTypedArrayList(ChildrenBean.CREATOR);
            }

            @Override
            public int describeContents() {
                // 0: no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.typeName);
                dest.writeString(this.icon);
                dest.writeString(this.banner);
                // Parcel is given the boolean as a byte, 1 for true and 0 for false, which the
                // constructor turns back with != 0.
                dest.writeByte(this.isOrgPic ? (byte) 1 : (byte) 0);
                // Writes the list size and then each child through ChildrenBean.writeToParcel; a
                // null list is written as a marker so that it reads back as null.
                dest.writeTypedList(this.children);
            }

            /**
             * The platform needs this CREATOR to rebuild ItemsBean objects, including each element
             * of a list of them carried in an Intent.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
