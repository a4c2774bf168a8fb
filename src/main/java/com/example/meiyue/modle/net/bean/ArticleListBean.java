/*
 * Holds a list of articles together with its own error code. The class extends no base envelope,
 * so success can only be judged by comparing ErrCode with the success code.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Popular articles, parsed from NetBean.ViewModel; ErrCode "00000000" means success.
 */
public class ArticleListBean {

    /**
     * ErrCode is a String, not a number, so leading zeros survive. Writing
     * "00000000".equals(getErrCode()) gives false rather than throwing when the code is missing
     * and the field is null.
     */
    private String ErrCode;
    /**
     * LstArticle stays null, not empty, when the data has no article list, so code that loops over
     * it must check for null first.
     */
    private List<LstArticleBean> LstArticle;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public List<LstArticleBean> getLstArticle() {
        return LstArticle;
    }

    public void setLstArticle(List<LstArticleBean> LstArticle) {
        this.LstArticle = LstArticle;
    }

    public static class LstArticleBean {

        private int ArticleId;
        private String Title;
        private String Content;
        private String CoverUrl;
        /**
         * ReadNum and PointNum are plain ints that read 0 when the data omits them, so a count of
         * 0 cannot be told apart from a missing count.
         */
        private int ReadNum;
        private int PointNum;

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public int getReadNum() {
            return ReadNum;
        }

        public void setReadNum(int ReadNum) {
            this.ReadNum = ReadNum;
        }

        public int getPointNum() {
            return PointNum;
        }

        public void setPointNum(int PointNum) {
            this.PointNum = PointNum;
        }
    }
}
