/*
 * Response whose result is a single comment typed as GetPagedCommentBean's item class, so it can
 * be handled like one entry of a paged comment list.
 */
package com.example.meiyue.modle.net.bean;

public class PostCommentBean extends NetBaseBeanV2 {

    private GetPagedCommentBean.ResultBean.ItemsBean result;

    private BrandProductDetailBean.ResultBean.CommentDtoBean mCommentDtoBean;

    public GetPagedCommentBean.ResultBean.ItemsBean getResult() {
        return result;
    }

    public void setResult(GetPagedCommentBean.ResultBean.ItemsBean result) {
        this.result = result;
    }
}
