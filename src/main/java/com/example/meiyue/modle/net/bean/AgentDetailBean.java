/*
 * Holds the header of a proxy's store page. result carries the user summary, an attention count
 * and an attention flag. result and userInfoDto start null, so both need checks before the name or
 * avatar is read.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Store page header of a proxy (bale/GetUserDetailById).
 */
public class AgentDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private UserInfoDtoBean userInfoDto;
        /**
         * attentionCount and isAttention are stored separately, and changing the flag here does
         * not change the count. A caller toggling attention must update both.
         */
        private int attentionCount;
        private boolean isAttention;

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
            this.userInfoDto = userInfoDto;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        /**
         * Keeps only id, name and headImage; each is 0 or null until set.
         */
        public static class UserInfoDtoBean {

            private int id;
            private String name;
            private String headImage;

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

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
