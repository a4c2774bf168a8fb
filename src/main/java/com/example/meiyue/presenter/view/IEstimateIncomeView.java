/*
 * Callbacks a view implements to receive the income item list or a failure message.
 */
package com.example.meiyue.presenter.view;

import com.example.meiyue.modle.dao.entity.IncomeBean;

import java.util.List;

public interface IEstimateIncomeView {
   void getIncomeListSuccess(List<IncomeBean.ItemsBean> itemsBeans);
   void getIncomeListFail(String msg);
}
