/*
 * Shows a store's goods as two linked vertical lists, one of categories and one of goods groups,
 * and keeps them in step when a category is tapped and when the goods list scrolls. init reads the
 * store id, builds both adapters and the popup, attaches listeners, and then starts two
 * independent requests. Each request replaces its backing list in place and refreshes its adapter.
 * When an item's add callback fires, the item is checked against the cart list held statically by
 * StoreDetailShowActivity. A free-coupon or discount case is reported to the host through
 * OnAddShopCarListener as a type code; otherwise the item's SKUs are fetched and shown in a popup,
 * and the popup's confirm is forwarded to the same listener.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsSkuBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreGoodsTypeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.StoreDetailShowActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.StoDetGoodsTitleAdapter;
import com.example.meiyue.view.adapter.StoDetShowTitleAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.popuWindow.GoodsAddPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情商品
 */
public class StoreDetailShow1Fragment extends BaseFragment {
    /**
     * Category rows for the title adapter; this instance is handed to the adapter and only ever
     * changed with clear and addAll, never reassigned.
     */
    private List<StoreGoodsTypeBean.ResultBean> list_type = new ArrayList<>();
    /**
     * Goods groups for the goods adapter, addressed by adapter position; the sync logic assumes
     * group index N belongs to category index N.
     */
    private List<StoreGoodsShowBean.shopDetailCouponListBean> list = new ArrayList<>();

    private StoDetShowTitleAdapter mStoDetShowTitleAdapter;
    private StoDetGoodsTitleAdapter mStoDetShowGoodsAdapter;

    private RecyclerView recycle_title, recycle_goods;
    private TextView goods_title;
    private View view_white;
    private int store_id;
    /**
     * Index of the goods group last seen at the top of the list; onScrolled acts only when the
     * first visible position differs from it.
     */
    private int currentpos = 0;
    /**
     * True while a scroll was started by tapping a category, so that the scroll does not re-select
     * a category itself; a user drag clears it.
     */
    private boolean ischecktype = false;
    private GoodsAddPopWindow mGoodsAddPopWindow;

    /**
     * The id is stored under "id", which init reads back; if the fragment is built without
     * arguments, store_id stays 0.
     */
    public static StoreDetailShow1Fragment newInstance(int store_id) {
        StoreDetailShow1Fragment fragment = new StoreDetailShow1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", store_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_storedetailshow1;
    }

    @Override
    protected void init(View view) {
        recycle_title = (RecyclerView) view.findViewById(R.id.recycle_title);
        recycle_goods = (RecyclerView) view.findViewById(R.id.recycle_goods);
        goods_title = (TextView) view.findViewById(R.id.goods_title);
        view_white = view.findViewById(R.id.view_white);

        Bundle arguments = getArguments();
        if (arguments != null) {
            store_id = arguments.getInt("id");
        }

        // Order matters: initListener dereferences the title adapter created in initView, and the
        // requests come last so their callbacks find both adapters in place.
        initView(view);
        initListener();
        getAllCateById();
        getShopDetailCouponByLeaderId();
    }

    private void initListener() {
        mStoDetShowTitleAdapter.setListener(new StoDetShowTitleAdapter.ItemClickListener() {
            @Override
            public void clickLikeListener(int pos) {
                ischecktype = true;
                currentpos = pos;
                // The offset call puts the chosen group's first row at the top instead of just
                // bringing it into view; the same index is used for both lists.
                recycle_goods.scrollToPosition(pos);
                ((LinearLayoutManager) recycle_goods.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                // The category is highlighted here directly, because the ischecktype flag set
                // above stops onScrolled from calling setCheck for this scroll.
                mStoDetShowTitleAdapter.setCheck(pos);
            }
        });
    }

    private void initView(View view) {
        mGoodsAddPopWindow = new GoodsAddPopWindow(getActivity(), view);

        LinearLayoutManager titleManager = new LinearLayoutManager(getActivity());
        recycle_title.setLayoutManager(titleManager);
        mStoDetShowTitleAdapter = new StoDetShowTitleAdapter(getActivity(), list_type);
        recycle_title.setAdapter(mStoDetShowTitleAdapter);

        final LinearLayoutManager layoutManager_goods = new LinearLayoutManager(getActivity());
        recycle_goods.setLayoutManager(layoutManager_goods);
        mStoDetShowGoodsAdapter = new StoDetGoodsTitleAdapter(getActivity(), list);
        recycle_goods.setAdapter(mStoDetShowGoodsAdapter);

        mStoDetShowGoodsAdapter.setListener(new StoDetGoodsTitleAdapter.ItemAddClickListener() {
            @Override
            public void clickAddListener(int fpos, int childPos) {
                // fpos picks the group and childPos picks the item inside that group's coupon
                // list.
                StoreGoodsShowBean.ItemsBean itemsBean = list.get(fpos).getShopDetailCouponList().get(childPos);
                // The checks run in order: type 1 only if the cart already holds a free-coupon
                // item and this item is free too; type 2 if this item has a discount and is
                // already in the cart; otherwise SKUs are loaded. Example: with an empty cart both
                // checks fail, so getGoodsSku runs.
                if (ishasFreeShopcar() && ishasFreeGoods(itemsBean)) {
                    //获取免费商品
                    if (mOnAddShopCarListener != null) {
                        mOnAddShopCarListener.onHasGoodsListener(1);
                    }
                } else if (ishasDiscountGoods(itemsBean)) {
                    //获取折扣商品
                    if (mOnAddShopCarListener != null) {
                        mOnAddShopCarListener.onHasGoodsListener(2);
                    }
                } else {
                    getGoodsSku(itemsBean);
                }
            }
        });
        mGoodsAddPopWindow.setOnConfirmClickListener(new GoodsAddPopWindow.OnConfirmClickListener() {
            @Override
            public void onAddGoodsBean(StoreGoodsShowBean.ItemsBean goodsBean) {
                if (mOnAddShopCarListener != null) {
                    mOnAddShopCarListener.onAddShopCarListener(goodsBean);
                }
            }
        });

        recycle_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A manual drag ends tap-driven mode, so later position changes move the
                    // category highlight again.
                    ischecktype = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = layoutManager_goods.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the goods
                // list can hold fewer rows than an earlier layout, so pos is bounds-checked before
                // indexing.
                if (list != null && list.size() > 0 && pos >= 0 && pos < list.size()) {
                    if (currentpos != pos) {
                        currentpos = pos;
                        goods_title.setText(list.get(pos).getCateName());
                        // Example: tapping category 3 sets currentpos to 3. If the list can only
                        // settle with group 2 on top, pos 2 differs, so the title shows group 2
                        // and the flag is cleared. Category 3 stays highlighted for that step; the
                        // next change re-syncs it.
                        if (ischecktype) {
                            ischecktype = false;
                        } else {
                            mStoDetShowTitleAdapter.setCheck(currentpos);
                        }
                    }
                }
            }
        });
    }

    private void getGoodsSku(final StoreGoodsShowBean.ItemsBean itemsBean) {
        Api.getShopServiceIml().getGoodsSku(itemsBean.getId(), this, new ProgressSubscriber<>(true, getActivity(), new SubscriberOnNextListener<GoodsSkuBean>() {
            @Override
            public void onNext(GoodsSkuBean goodsSkuBean) {
                // The popup opens only on a successful response; a response with success false
                // does nothing, and only a thrown error shows the toast.
                if (goodsSkuBean.success) {
                    mGoodsAddPopWindow.show(itemsBean, goodsSkuBean.getResult().getShopSkuList());
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                ToastUtils.s(getActivity(), "获取商品规格失败");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * 根据商铺id查询商品分类接口
     */
    private void getAllCateById() {
        Api.getShopServiceIml().GetAllCateById(store_id, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<StoreGoodsTypeBean>() {
            @Override
            public void onNext(StoreGoodsTypeBean storeGoodsTypeBean) {
                if (storeGoodsTypeBean.success) {
                    // Clearing first means a reload replaces the categories instead of
                    // appending to them.
                    list_type.clear();
                    list_type.addAll(storeGoodsTypeBean.getResult());
                    mStoDetShowTitleAdapter.notifyDataSetChanged();
                    // Both requests set view_white from their own list, so whichever response
                    // arrives last decides its visibility.
                    if (list_type.size() > 0) {
                        StoreGoodsTypeBean.ResultBean resultBean = list_type.get(0);
                        goods_title.setText(resultBean.getCateName());
                        view_white.setVisibility(View.VISIBLE);
                    } else {
                        view_white.setVisibility(View.GONE);
                    }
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

    /**
     * 根据商铺ID查询商品；
     */
    private void getShopDetailCouponByLeaderId() {
        Api.getShopServiceIml().GetShopDetailCouponByLeaderId(store_id, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<StoreGoodsShowBean>() {
            @Override
            public void onNext(StoreGoodsShowBean storeGoodsShowBean) {
                if (storeGoodsShowBean.success) {
                    // Cleared before filling so that a repeated load replaces the groups rather
                    // than appending to them.
                    list.clear();
                    list.addAll(storeGoodsShowBean.getResult());
                    if (list.size() > 0) {
                        view_white.setVisibility(View.VISIBLE);
                    } else {
                        view_white.setVisibility(View.GONE);
                    }
                    mStoDetShowGoodsAdapter.notifyDataSetChanged();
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

    //判断购物车是否包含免费券商品
    private boolean ishasFreeShopcar() {
        boolean ishasFree = false;
        // Scans every cart item's coupons and treats a coupon with getDisNum() equal to 0 as free;
        // it returns at the first match, so ishasFree is only read when nothing matched.
        for (StoreGoodsShowBean.ItemsBean goodsBean : StoreDetailShowActivity.shopcarlist) {
            List<StoreGoodsShowBean.ItemsBean_CouponDto> couponDtoList = goodsBean.getCouponDto();
            if (couponDtoList != null && couponDtoList.size() > 0) {
                for (StoreGoodsShowBean.ItemsBean_CouponDto couponDto : couponDtoList) {
                    if (couponDto.getDisNum() == 0) {
                        ishasFree = true;
                        return true;
                    }
                }
            }
        }
        return ishasFree;
    }


    //判断商品是否包含免费商品
    private boolean ishasFreeGoods(StoreGoodsShowBean.ItemsBean itemsBean) {
        if (itemsBean == null) {
            return false;
        }
        List<StoreGoodsShowBean.ItemsBean_CouponDto> couponDtoList = itemsBean.getCouponDto();
        if (couponDtoList != null && couponDtoList.size() > 0) {
            for (StoreGoodsShowBean.ItemsBean_CouponDto couponDto : couponDtoList) {
                // Uses the same free rule as the cart scan, but for one item; a null item or an
                // empty or null coupon list gives false.
                if (couponDto.getDisNum() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断商品是否包含商品折扣并且已经添加到购物车
    private boolean ishasDiscountGoods(StoreGoodsShowBean.ItemsBean itemsBean) {
        if (itemsBean == null) {
            return false;
        }
        boolean ishasGoods = false;
        List<StoreGoodsShowBean.ItemsBean_CouponDto> couponDtoList = itemsBean.getCouponDto();
        if (couponDtoList != null && couponDtoList.size() > 0) {
            for (StoreGoodsShowBean.ItemsBean_CouponDto couponDto : couponDtoList) {
                // A coupon with getDisNum() above 0 counts as a discount; the cart lookup below
                // only runs if at least one such coupon exists.
                if (couponDto.getDisNum() > 0) {
                    ishasGoods = true;
                }
            }
        }
        if (!ishasGoods) {
            return false;
        }
        for (StoreGoodsShowBean.ItemsBean goodsBean : StoreDetailShowActivity.shopcarlist) {
            // Cart membership is decided by item id alone.
            if (goodsBean.getId() == itemsBean.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * May stay null; every use in this class checks it first, so events are dropped when no host
     * has registered.
     */
    private OnAddShopCarListener mOnAddShopCarListener;

    public void setOnAddShopCarListener(OnAddShopCarListener listener) {
        this.mOnAddShopCarListener = listener;
    }


    /**
     * The host receives confirmed items and conflict codes: 1 means a free-coupon conflict and 2
     * means a discount item already in the cart.
     */
    public interface OnAddShopCarListener {
        void onAddShopCarListener(StoreGoodsShowBean.ItemsBean goodsBean);

        //是否购物车已经有免费商品或者商品折扣信息并未处理
        void onHasGoodsListener(int type);
    }
}
