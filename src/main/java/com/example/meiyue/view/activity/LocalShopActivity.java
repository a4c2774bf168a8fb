/*
 * Hosts a LocalShopFragment and hands it the tag bean received in the launching Intent.
 * starActivity puts the bean under "data"; initChildView reads it back, forwards it in the
 * fragment's arguments under the same key, and places the fragment in the rl_local container.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.view.fragment.LocalShopFragment;

public class LocalShopActivity extends BaseFrameActivity {


    private String notesTagId="674";
    private BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean tagBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_shop;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // If the Intent carries no "data" extra, tagBean is null, and that null is still put into
        // the fragment's Bundle.
        tagBean=(BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean)getIntent().getSerializableExtra("data");

        LocalShopFragment localShopFragment=new LocalShopFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",tagBean);
        localShopFragment.setArguments(bundle);
        // Uses replace rather than add, so any fragment already held by rl_local is removed first.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_local,localShopFragment).commit();
    }

    /**
     * The bean travels as a Serializable extra, which matches the getSerializableExtra call in
     * initChildView.
     */
    public static void starActivity(Context mContext, BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean  bean){
        Intent intent=new Intent();
        intent.setClass(mContext,LocalShopActivity.class);
        intent.putExtra("data",bean);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object bean) {

    }

    @Override
    public void bindMoreDataToView(Object bean) {

    }
}
