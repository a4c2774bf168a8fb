/*
 * View callbacks for a bean record screen: the total, a page of records with its page number, or a
 * failure message.
 */
package com.example.meiyue.presenter.view;

import com.example.meiyue.modle.net.bean.UserBean;

import java.util.List;

public interface IGetBeansRecordView {
    void getTotalNean(double totalNean);
    void getSelfNeansRecordFail(String msg);
    void gettUserBeanRecordSuccess(List<UserBean.UserRecordNeanListBean> recordNeanList, int page);
}
