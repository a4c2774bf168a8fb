/*
 * Shows, in a two-column grid, a list of seller items that the caller passes in through the launch
 * intent. The screen does no loading of its own, so refresh and load-more are turned off. Tapping
 * an item opens OriginalityVideoActivity at that position. A delete tap can first ask for
 * confirmation, then calls the delete service and removes the row from the adapter's list only
 * after the server reports success.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.NearbyRecommendSllerAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.List;

/**
 * 商家主页 原创视频-查看全部  界面
 *
 */

public class OriginalityVideoMoreActivity extends BaseListActivity<NetBaseBeanV2> implements NearbyRecommendSllerAdapter.onClickDeleteItem{

    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mData;
    private NearbyRecommendSllerAdapter mAdapter;
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mResultBeen;
    /**
     * Controls whether each delete asks for confirmation first; it is cleared when the dialog's
     * checkbox is unticked on confirm, lasts only as long as this instance, and is never reset.
     */
    private boolean mUseDialogTis = true;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Nothing is fetched here, so the refresh and load-more gestures are disabled and the
        // empty-data view stays hidden.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mData_null.setVisibility(View.GONE);

    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The isUser extra is passed to the adapter; it is false when the launcher did not set it.
        mAdapter = new NearbyRecommendSllerAdapter(this,getIntent().getBooleanExtra("isUser",false), false);
        mAdapter.setClickItemListener(new NearbyRecommendSllerAdapter.ClickItemListener() {
            @Override
            public void onClick(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mData, int position) {
                OriginalityVideoActivity.start(OriginalityVideoMoreActivity.this,mData,1,position);
            }
        });
        // Delete taps from the adapter come back to onClickBack in this activity.
        mAdapter.setOnClickDeleteItem(this);
        Serializable serializableExtra = getIntent().getSerializableExtra("data");

        if (serializableExtra != null) {
            // mData stays null when the extra is missing or is not a List, and the adapter is then
            // given null.
            if (serializableExtra instanceof List) {
                mData = (List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean>) serializableExtra;
            }
        }
        mAdapter.setData(mData);
        return mAdapter;
    }

    public static void start(Context context,List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> data,boolean isUser){
        Intent intent = new Intent(context,OriginalityVideoMoreActivity.class);
        // The cast needs the caller's list to implement Serializable, or it throws
        // ClassCastException.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used, and the two bind callbacks below are left empty because the data
        // comes only from the intent.
        return null;
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 netInitBean) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 netInitBean) {

    }

    //删除普通商品
    private void deleteProduct(int mId, final int position) {
        // Works on the adapter's live list, so removing the item below also changes what the
        // adapter shows.
        mResultBeen = mAdapter.mDatas;
        Api.getShopServiceIml()
                .GetGeneralCommodityDelete(MyApplication.Token, String.valueOf(mId), this, new ProgressSubscriber<>(this,
                        new SubscriberOnNextListener<NetBaseBeanV2>() {

                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                if (bean.isSuccess()) {
                                    // The row is removed only when the server reports success and
                                    // the list is non-empty; a failed request leaves the list
                                    // unchanged.
                                    if (mResultBeen != null && mResultBeen.size() > 0 && mAdapter != null) {
                                        mResultBeen.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        // After a removal, rows past the deleted one shift down,
                                        // so they are rebound to get their new positions. For
                                        // example, deleting position 1 of 5 leaves size 4 and
                                        // refreshes 3 rows from position 1. Deleting position 4
                                        // makes the position equal the size, so no refresh is
                                        // needed.
                                        if(position != mResultBeen.size()){
                                            mAdapter.notifyItemRangeChanged(position,(mResultBeen.size()-position));
                                        }
                                    }
                                } else {
                                    ToastUtils.l(OriginalityVideoMoreActivity.this, "删除失败");
                                }

                            }
                        }));
    }

    @Override
    public void onClickBack(final int id, final int position) {
        if (mUseDialogTis) {
            // The checkbox starts ticked, so by default the prompt keeps appearing on later
            // deletes.
            final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(OriginalityVideoMoreActivity.this)
                    .setTitle("是否确定删除该商品?")
                    .setMessage("每次删除都需提醒")
                    .setChecked(true);
            builder.addAction("取消",
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定",
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The checkbox state is saved only on confirm, so cancelling
                                    // never turns the prompt off.
                                    mUseDialogTis = builder.isChecked();
                                    dialog.dismiss();
                                    deleteProduct(id, position);
                                }
                            })
                    .show();
        } else {
            deleteProduct(id, position);
        }
    }
}
