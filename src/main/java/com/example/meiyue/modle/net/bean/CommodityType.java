/*
 * Holds the answer of the category lookup as a three level tree: the result names the top
 * category, its children are second level categories with an id, parent id and icon, and each of
 * those holds third level children with id, parent id and name. Every class in the tree implements
 * Serializable, so the whole tree can be written out with Java serialization, for example in an
 * Intent extra or a Bundle, and read back as one object.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A commodity category with two levels of sub categories (commodityType/GetByParentId).
 */
public class CommodityType extends NetBaseBeanV2 implements Serializable {

    /**
     * Null until set; holds the top category and its subtree.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each nested class must be Serializable too, or writing the outer object fails with
     * NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String typeName;
        /**
         * Second level categories; null when unset, and may be empty for a category without
         * children.
         */
        private List<ChildrenBeanX> children;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX implements Serializable {

            private int id;
            /**
             * Holds the id of the enclosing category, linking this node back up the tree.
             */
            private int parentId;
            private String typeName;
            /**
             * Icon reference of the second level category; the third level has no icon field.
             */
            private String icon;
            /**
             * Third level categories of this node; the tree ends there, since ChildrenBean has no
             * children list.
             */
            private List<ChildrenBean> children;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf of the category tree, holding only id, parent id and name.
             */
            public static class ChildrenBean implements Serializable {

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
            }
        }
    }
}
