/*
 * Shows either a store's products or its related images in a two-column grid, loaded by one
 * request when the view is initialised. The type from the arguments, 1 for products and 2 for
 * related videos, is sent with the request and also decides how the response becomes rows. Type 1
 * copies the returned items as they are. Type 2 expands the first item into one row per image URL.
 * The adapter is told the type before it refreshes.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindStoreDetailListBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.FindStoreDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情的展示
 */
public class StoreDetailShow2Fragment extends BaseFragment {

    private List<FindStoreDetailListBean.ResultBean.ItemsBean> list = new ArrayList<>();
    private FindStoreDetailAdapter mContentAdapter;
    private RecyclerView recyclerView;
    private int store_id;
    //产品1 相关视频2
    private int type = 1;
    private StoreInformationBean.ResultBean mStoreInformationBean;

    /**
     * init reads back both keys; if arguments exist but lack "type", Bundle.getInt yields 0, and
     * neither branch fills the list.
     */
    public static StoreDetailShow2Fragment newInstance(int store_id, int type) {
        StoreDetailShow2Fragment fragment = new StoreDetailShow2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", store_id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setStoreInformationBean(StoreInformationBean.ResultBean storeInformationBean) {
        mStoreInformationBean = storeInformationBean;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_storedetailshow2;
    }

    @Override
    protected void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            store_id = arguments.getInt("id");
            type = arguments.getInt("type");
        }
        initView();
        getFindStoreDetailList(type);
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The 2dp spacing is converted to pixels once and applied to every cell by the decoration
        // below.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(2.0F)));
        recyclerView.setLayoutManager(layoutManager);
        mContentAdapter = new FindStoreDetailAdapter(getActivity(), list);
        //隐藏添加与删除按钮
        mContentAdapter.setIsMe(false);
        recyclerView.setAdapter(mContentAdapter);
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each cell gets the space on both sides, so adjacent columns are 2×space apart while
            // the outer edges get 1×space. Example: space 4px gives 8px between columns, 4px at
            // the edges, 8px under each row and none on top.
            outRect.left = space;
            outRect.bottom = space * 2;
            outRect.right = space;
            outRect.top = 0;
        }
    }

    /**
     * 发现店铺详情列表
     */
    private void getFindStoreDetailList(final int type) {
        // The request is made once with the fixed arguments 1 and 100; this fragment does no
        // further loading.
        Api.getShopServiceIml().GetFindShopDetailListData(1, 100, store_id, type, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<FindStoreDetailListBean>() {
            @Override
            public void onNext(FindStoreDetailListBean findStoreDetailListBean) {
                if (findStoreDetailListBean.success) {
                    // The list is cleared before either branch runs, so a type other than 1 or 2
                    // leaves the grid empty.
                    list.clear();
                    if (type == 1) {
                        //产品
                        list.addAll(findStoreDetailListBean.getResult().getItems());
                    } else if (type == 2) {
                        //相关视频-主图与其他图片地址逐个加入列表
                        if (findStoreDetailListBean.getResult().getItems().size() > 0) {
                            // Only the first item is used. Its main image becomes a row if
                            // non-empty, and otherImgUrl is split on commas into new beans that
                            // carry only imgUrl. Example: main "a" with others "b,c" gives 3 rows.
                            // String.split drops trailing empty parts but keeps empty parts in the
                            // middle.
                            FindStoreDetailListBean.ResultBean.ItemsBean itemsBean = findStoreDetailListBean.getResult().getItems().get(0);
                            if (!TextUtils.isEmpty(itemsBean.getImgUrl())) {
                                list.add(itemsBean);
                            }
                            String otherImgUrl = itemsBean.getOtherImgUrl();
                            if (!TextUtils.isEmpty(otherImgUrl)) {
                                String[] split = otherImgUrl.split(",");
                                for (String img : split) {
                                    FindStoreDetailListBean.ResultBean.ItemsBean bean = new FindStoreDetailListBean.ResultBean.ItemsBean();
                                    bean.setImgUrl(img);
                                    list.add(bean);
                                }
                            }
                        }
                    }
                    // setType comes before notifyDataSetChanged so rows are bound in the mode that
                    // matches this data.
                    mContentAdapter.setType(type);
                    mContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }
}
