package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;

import java.util.List;

/**
 * Grid of one-line store introduction templates: each row shows the template's title, and picking one hands its text to the editor.
 */
public class SelectStoreIntroRvAdapter extends SingleChoiceRvAdapter<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> {

    public SelectStoreIntroRvAdapter(Context context, List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> list, String token, String ipAddress) {
        super(context, list);
    }

    @Override
    protected String showText(StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean item) {
        return item.getStoreIntroductionShow();
    }

    @Override
    protected String pickedText(StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean item) {
        return item.getStoreIntroductionValue();
    }
}
