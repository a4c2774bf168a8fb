/*
 * Wraps one page of a proxy team's users: result holds totalCount and the user items. result and
 * items start null, so a caller must check both before looping. totalCount is stored apart from
 * items, not counted from it.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One page of users of a proxy team (user/GetUsers).
 */
public class AgentUserListBean extends NetBaseBeanV2 {

    private ResultItem result;

    public ResultItem getResult() {
        return result;
    }

    public void setResult(ResultItem result) {
        this.result = result;
    }

    public static class ResultItem {

        private int totalCount;
        private List<AgentUser> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<AgentUser> getItems() {
            return items;
        }

        public void setItems(List<AgentUser> items) {
            this.items = items;
        }

        public static class AgentUser {

            /**
             * id, userName, name, headImage and barcode are stored as received and none is
             * checked. name and userName are separate fields a caller chooses between.
             */
            private int id;
            private String userName;
            private String name;
            private String headImage;
            private String barcode;
            private boolean select; // local flag: ticked in the team picker

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            /**
             * Starts false and changes only through setSelect. Because the flag lives on each
             * item, replacing items with a new page starts every user unticked.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
