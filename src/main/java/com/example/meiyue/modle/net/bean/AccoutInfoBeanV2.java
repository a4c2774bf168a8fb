/*
 * Nests the user's details two levels down, result and then userInfoDto, on top of what is
 * inherited from NetBaseBeanV2. Neither level is created here, so both getters return null until
 * set. The int fields read 0 when never set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Account details of the logged-in user (bale/GetUserDetail), as used for the chat login and the profile editor.
 */
public class AccoutInfoBeanV2 extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private UserInfoDtoBean userInfoDto;

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
            this.userInfoDto = userInfoDto;
        }

        public static class UserInfoDtoBean {

            /**
             * Numeric id, kept apart from userName and barcode. Nothing here links the three
             * values.
             */
            private int id;
            private String userName;
            private String name;
            /**
             * Only the value 1 counts as man, so a 0 left by a missing value reads as woman.
             */
            private int gender; // 1 man, otherwise woman
            /**
             * Kept as text. Nothing here parses it, so a caller that needs a date must parse the
             * pattern itself.
             */
            private String birthday; // "yyyy-MM-dd HH:mm:ss"
            private String headImage;
            private String barcode;
            /**
             * Stored and returned as is; it is not checked or refreshed here.
             */
            private String imToken;
            /**
             * Both unread counts start at 0 and change only through their setters. Nothing here
             * adds them together or lowers them.
             */
            private int unreadCommentNumber;
            private int unreadLikeNumber;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public String getImToken() {
                return imToken;
            }

            public void setImToken(String imToken) {
                this.imToken = imToken;
            }

            public int getUnreadCommentNumber() {
                return unreadCommentNumber;
            }

            public void setUnreadCommentNumber(int unreadCommentNumber) {
                this.unreadCommentNumber = unreadCommentNumber;
            }

            public int getUnreadLikeNumber() {
                return unreadLikeNumber;
            }

            public void setUnreadLikeNumber(int unreadLikeNumber) {
                this.unreadLikeNumber = unreadLikeNumber;
            }
        }
    }
}
