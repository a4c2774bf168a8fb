package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;

import java.util.List;

/**
 * Grid of store story templates: each row shows the template's title, and picking one hands its text to the editor.
 */
public class SelectStoreStoryRvAdapter extends SingleChoiceRvAdapter<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> {

    public SelectStoreStoryRvAdapter(Context context, List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> list, String token, String ipAddress) {
        super(context, list);
    }

    @Override
    protected String showText(StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean item) {
        return item.getStoreStoryShow();
    }

    @Override
    protected String pickedText(StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean item) {
        return item.getStoreStoryValue();
    }
}
