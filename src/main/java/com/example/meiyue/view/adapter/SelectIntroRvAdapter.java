package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;

import java.util.List;

/**
 * Three-column grid of technician introduction templates: each row shows the template's title, and picking one hands its full text to the editor.
 */
public class SelectIntroRvAdapter extends SingleChoiceRvAdapter<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> {

    public SelectIntroRvAdapter(Context context, List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> list, String token, String ipAddress) {
        super(context, list);
    }

    @Override
    protected String showText(CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean item) {
        return item.getTechIntroductionShow();
    }

    @Override
    protected String pickedText(CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean item) {
        return item.getTechIntroductionValue();
    }
}
