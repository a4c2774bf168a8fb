/*
 * Header row of the search results: a six-column grid of category titles. Its adapter is labelled
 * from the type given at construction and also receives the filter string. bindData shows the grid
 * with the given list, or hides it when the list is null or empty.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;

import java.util.List;

public class SearchResultBackHolder extends RecyclerView.ViewHolder{
    private SearchIndexTitleAdapter mAdapter;
    private int mType=1;
    private RecyclerView product_title;

    public SearchResultBackHolder(int type,View view,String filter) {

        super(view);
        mType=type;
        product_title=view.findViewById(R.id.product_title);
        product_title.setLayoutManager(new GridLayoutManager(view.getContext(),6));
        String string="美发";
        // Only types 2 and 3 change the label; any other value, including 1, keeps 美发.
        switch (mType){
            case 2:{
                string="美容";
            }break;
            case 3:{
                string="美甲";
            }break;
        }
        mAdapter=new SearchIndexTitleAdapter(string,filter);
        product_title.setAdapter(mAdapter);

    }

    public void bindData(List<UploadingOfWorkBean.ResultBean> list) {

        if(list!=null&&list.size()>0){
            product_title.setVisibility(View.VISIBLE);
            mAdapter.setList(list);
        }else{
            product_title.setVisibility(View.GONE);
        }
    }
}
