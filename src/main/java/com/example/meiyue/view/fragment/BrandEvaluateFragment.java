/*
 * Shows the evaluations of a brand's offline shops as one vertical list with dividers, or an
 * empty-data layout when there are none. init finds both views and sets up the list. It then calls
 * initData, which reads a serialized BrandDetailsBean from the arguments under "dataBrand".
 * initData joins every shop's evaluation list into one list and hands it to a
 * BrandEvaluateAdapter.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandDetailsBean;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.BrandEvaluateAdapter;

import java.util.ArrayList;

public class BrandEvaluateFragment extends BaseFragment {

    private RecyclerView mRecycle_list;
    private RelativeLayout mData_null;
    private ArrayList<BrandDetailsBean.ResultBean.OfflineShopListBean.EvaluationListDtoBean> mEvaluationListDtoList;
    private BrandDetailsBean mBrandDetailsBean;
    private BrandEvaluateAdapter mBrandEvaluateAdapter;

    @Override
    protected void init(View view) {
        mData_null = view.findViewById(R.id.data_null);
        mRecycle_list = view.findViewById(R.id.recycle_list);
        mRecycle_list.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecycle_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // initData shows or hides both views, so it must run after both are found.
        initData();
    }

    private void initData() {
        // Whoever creates this fragment must put a BrandDetailsBean into its arguments under
        // "dataBrand".
        mBrandDetailsBean = (BrandDetailsBean) getArguments().getSerializable("dataBrand");
        mEvaluationListDtoList = new ArrayList<>();
        // The empty layout shows in two cases: when there are no shops, and when there are shops
        // but none has an evaluation.
        if (mBrandDetailsBean.getResult().getOfflineShopList() != null && mBrandDetailsBean.getResult().getOfflineShopList().size() > 0) {
            mEvaluationListDtoList.clear();
            mData_null.setVisibility(View.GONE);
            mRecycle_list.setVisibility(View.VISIBLE);
            // Evaluations are joined in shop order. For example, shops with 2 and 3 evaluations
            // give 5 rows, with the first shop's two at the top.
            for (int i = 0; i < mBrandDetailsBean.getResult().getOfflineShopList().size(); i++) {
                mEvaluationListDtoList.addAll(mBrandDetailsBean.getResult().getOfflineShopList().get(i).getEvaluationListDto());
            }
            // An adapter is only created when at least one evaluation exists. Otherwise the list
            // stays without an adapter and is hidden.
            if (mEvaluationListDtoList.size() > 0) {
                mBrandEvaluateAdapter = new BrandEvaluateAdapter(getActivity(), mEvaluationListDtoList);
                mRecycle_list.setAdapter(mBrandEvaluateAdapter);
            }else{
                mData_null.setVisibility(View.VISIBLE);
                mRecycle_list.setVisibility(View.GONE);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.frag_brand_evaluate;
    }
}
