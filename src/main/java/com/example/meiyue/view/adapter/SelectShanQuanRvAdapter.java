package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.modle.net.bean.GetCityBean;

import java.util.List;

/**
 * Grid of the business areas (商圈) of a city; the text reported is the area's name.
 */
public class SelectShanQuanRvAdapter extends SingleChoiceRvAdapter<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> {

    public SelectShanQuanRvAdapter(Context context, List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> list) {
        super(context, list);
    }

    @Override
    protected String showText(GetCityBean.ActionCodeBean.LstCityAreaBusinessBean item) {
        return item.getBusinessShow();
    }

    @Override
    protected String pickedText(GetCityBean.ActionCodeBean.LstCityAreaBusinessBean item) {
        return item.getBusinessShow();
    }
}
