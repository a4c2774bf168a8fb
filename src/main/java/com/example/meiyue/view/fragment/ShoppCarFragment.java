/*
 * Shows the user's shopping cart as store groups in a RecyclerView, with unavailable items
 * gathered into one extra group at the end, and lets the user check out, delete or move selected
 * items to favorites. Every load goes through the pull-to-refresh layout: its refresh callback
 * calls requestShoppCarList, which rebuilds dataList, stores the cart count under "shoppingNum" in
 * Hawk and switches between the list and the empty view. Selection lives in the item beans, and
 * the EventBus handlers recompute the total price, selected count and select-all icon from
 * dataList when the adapter reports a change. The three bottom actions first build payList from
 * the selected items in paySelectGoods, and a successful delete or move starts a new refresh.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.GoodsMessageBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.bean.StoreMessageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.MyMessageActivity;
import com.example.meiyue.view.activity.PayShoppingCarActivity;
import com.example.meiyue.view.adapter.ShoppingCarAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :购物车
 */
public class ShoppCarFragment extends BaseLazyFragment implements View.OnClickListener {


    private TextView tv_title;
    private TextView tv_pay_money;
    private TextView tv_buy;
    private RelativeLayout data_null;
    private TextView tvManage;
    private LinearLayout ll_select_all;
    private TextView tvBackMain;
    private LinearLayout llBottom;
    private TextView tvCollect;

    /**
     * Groups shown by the adapter, in response order; after a load that has unavailable items, the
     * last entry is a synthetic group of commodity type 2 holding them.
     */
    private List<ShopCarBean.ResultBean.ItemsBeanX> dataList = new ArrayList<>();

    private ImageView img_back;
    private ImageView img_select_all;
    private ImageView img_message;//消息
    private SmartRefreshLayout smart_refresh;

    private RecyclerView recycler_view;
    private ShoppingCarAdapter mCarAdapter;

    /**
     * Read from the arguments in init, falling back to true when the argument is absent; when
     * true, the back arrow and the back-to-home link in the empty view are hidden.
     */
    private boolean isFromMain = true;  //是否是底部tab跳转过来

    /**
     * Rebuilt by paySelectGoods for each checkout, delete or move and holding only selected items;
     * toPay, toDelete and toCollect read it.
     */
    private List<ShopCarBean.ResultBean.ItemsBeanX> payList = new ArrayList<>();
    private TextView tvDelete;
    private LinearLayout llPay;
    private LinearLayout llMamage;
    /**
     * Flipped by changeManage and decides which bottom bar is shown, pay or manage.
     */
    private boolean isManage = false;   //是否切换为管理状态
    /**
     * Unavailable items from the last response that had any, used by the remove-all and
     * move-to-favorites actions of the unavailable group; a later response without such items
     * leaves it unchanged.
     */
    private List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> mInvalideCommodityList;     //失效列表
    private ShopCarBean.ResultBean.ItemsBeanX mInvalideItemsBeanX;        //失效变量

    @Override
    public int getLayoutID() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    /**
     * Puts isFromMain into the argument bundle so init can read it back, including after the
     * fragment is recreated.
     */
    public static ShoppCarFragment getInstance(boolean isFromMain){
        ShoppCarFragment fragment= new ShoppCarFragment();
        Bundle bundle= new Bundle();
        bundle.putBoolean("isFromMain",isFromMain);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void init(View inflate) {
        isFromMain=getArguments().getBoolean("isFromMain",true);
        img_back=(ImageView)inflate.findViewById(R.id.img_back);
        img_select_all=(ImageView)inflate.findViewById(R.id.img_select_all);
        tv_title=(TextView)inflate.findViewById(R.id.title);
        tv_title.setText("购物车");
        tv_pay_money=(TextView)inflate.findViewById(R.id.tv_pay_money);
        tv_buy=(TextView)inflate.findViewById(R.id.tv_buy);
        img_message=(ImageView)inflate.findViewById(R.id.img_message);
        smart_refresh=(SmartRefreshLayout)inflate.findViewById(R.id.smart_refresh);
        recycler_view=(RecyclerView)inflate.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_select_all=(LinearLayout)inflate.findViewById(R.id.ll_select_all);
        data_null=inflate.findViewById(R.id.data_null);
        // The back-to-home link is looked up inside the empty view, not in the root layout.
        tvBackMain = (TextView)data_null.findViewById(R.id.tvBackMain);
        tvManage = (TextView)inflate.findViewById(R.id.tvManage);
        llPay = (LinearLayout)inflate.findViewById(R.id.llPay);
        llMamage = (LinearLayout)inflate.findViewById(R.id.llMamage);
        tvCollect = (TextView)inflate.findViewById(R.id.tvCollect);
        tvDelete = (TextView)inflate.findViewById(R.id.tvDelete);
        llBottom = (LinearLayout)inflate.findViewById(R.id.llBottom);
        if(isFromMain){
            img_back.setVisibility(View.GONE);
            tvBackMain.setVisibility(View.GONE);
        }else {
            img_back.setVisibility(View.VISIBLE);
        }

        initListener();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 点击监听
     */
    private void initListener() {
       img_back.setOnClickListener(this);
       tv_buy.setOnClickListener(this);
       ll_select_all.setOnClickListener(this);
       // Only pull-down refresh is used, since the cart comes back from one request with no
       // paging.
       smart_refresh.setEnableLoadmore(false);
       img_message.setOnClickListener(this);
       tvManage.setOnClickListener(this);
       tvCollect.setOnClickListener(this);
       tvDelete.setOnClickListener(this);
       tvBackMain.setOnClickListener(this);
       smart_refresh.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               requestShoppCarList();
           }
       });

       // Posting defers autoRefresh until the view is attached; the refresh it starts reaches
       // requestShoppCarList through the listener above, so this is what loads the cart the first
       // time.
       smart_refresh.post(new Runnable() {
           @Override
           public void run() {
               smart_refresh.autoRefresh();
           }
       });


    }

    /**
     * 请求购物车列表
     */
    private void requestShoppCarList() {
        //初始化购物车适配器
       if (mCarAdapter==null){
           // The adapter is created once, with dataList, on the first request; later requests
           // reuse it.
           mCarAdapter=new ShoppingCarAdapter(getActivity(),dataList,true);
           recycler_view.setAdapter(mCarAdapter);

           //点击事件监听
           mCarAdapter.setNormalCommodityClickListener(new ShoppingCarAdapter.NormalCommodityClickListener() {
               @Override
               public void refreshShopCar() {
                   // Reloads through autoRefresh rather than a direct request, so the refresh
                   // indicator shows and closeRefresh has a refresh to finish.
                   smart_refresh.post(new Runnable() {
                       @Override
                       public void run() {
                           smart_refresh.autoRefresh();
                       }
                   });
               }
           });

           // Actions on the unavailable group work on mInvalideCommodityList instead of the user's
           // selection, so both pass false.
           mCarAdapter.setInvalideClickListener(new ShoppingCarAdapter.InvalideClickListener() {
               @Override
               public void moveToCollect() {
                  toCollect(false);
               }
               @Override
               public void removeAll() {
                   toDelete(false);
               }
           });
       }


       //请求数据
        // dataList is cleared when a successful response arrives, so a failed request keeps the
        // current list.
        Api.getShopServiceIml().getShoppList(new ProgressSubscriber(false,getActivity(), new SubscriberOnNextListener<ShopCarBean>() {
            @Override
            public void onNext(ShopCarBean shopCarBean) {
                // The indicator is stopped before the result is checked, so it also stops when the
                // server reports failure.
                closeRefresh();
                if (shopCarBean.isSuccess()){
                    dataList.clear();
                    mCarAdapter.notifyDataSetChanged();
                    // The cart counts as empty only when both the available and the unavailable
                    // lists are null or empty; then the count is stored as 0, the empty view
                    // replaces the list, and the bottom bar and manage button are hidden.
                    if ((shopCarBean.getResult().getItems() == null || shopCarBean.getResult().getItems().size() == 0) &&
                            (shopCarBean.getResult().getInvalidItems() == null || shopCarBean.getResult().getInvalidItems().size() == 0)){
                        calculShoppingNum(dataList);
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        tvManage.setVisibility(View.GONE);
                        return;
                    }
                    if (shopCarBean.getResult().getItems() != null && shopCarBean.getResult().getItems().size() > 0 ){
                       dataList.addAll(shopCarBean.getResult().getItems());
                    }
                    // Counted before the unavailable group is appended, so "shoppingNum" covers
                    // available items only: groups of 2 and 3 items plus 4 unavailable items store
                    // 5.
                    calculShoppingNum(dataList);
                    if (shopCarBean.getResult().getInvalidItems() != null && shopCarBean.getResult().getInvalidItems().size() > 0 ){
                        mInvalideCommodityList = shopCarBean.getResult().getInvalidItems();
                        // Wraps the unavailable items in a group of commodity type 2 so they
                        // render as one more section; no seller or shop fields are set on it.
                        ShopCarBean.ResultBean.ItemsBeanX invalideItemsBeanX = new ShopCarBean.ResultBean.ItemsBeanX();
                        invalideItemsBeanX.setCommodityType(2);
                        invalideItemsBeanX.setItems(shopCarBean.getResult().getInvalidItems());
                        mInvalideItemsBeanX = invalideItemsBeanX;
                        dataList.add(invalideItemsBeanX);
                    }

                    recycler_view.setVisibility(View.VISIBLE);
                    data_null.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvManage.setVisibility(View.VISIBLE);
                    mCarAdapter.setData(dataList);
                }else {
                    // On a failure response the list and views keep their previous state.
                    ToastUtils.s(shopCarBean.getError().getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }
        }));

    }

    /**
     *  计算购物车数量
     */
    private void calculShoppingNum(List<ShopCarBean.ResultBean.ItemsBeanX> list){
        // Sums the item counts of every group and writes the total to Hawk under "shoppingNum"; an
        // empty list writes 0, and groups of 1 and 4 items write 5.
        if (list.size() == 0){
            Hawk.put("shoppingNum",0);
        }else {
            int num = 0;
            for (int i = 0 ; i < list.size();i++){
                num += list.get(i).getItems().size();
            }
            Hawk.put("shoppingNum",num);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                getActivity().finish();
               break;
            case R.id.img_message:
                MyMessageActivity.starActivity(getActivity());
                break;
            case R.id.ll_select_all:
                // 全选/全不选
                setAllGoodsSelect(img_select_all.isSelected());
                break;
            case R.id.tv_buy:
                // 去结算
                paySelectGoods(v);
                break;
            case R.id.tvManage:
                // 管理状态
                changeManage();
                break;
            case R.id.tvCollect:
                // Move and delete share the checkout path so they act on the same list of selected
                // items; paySelectGoods then dispatches on the view id.
                paySelectGoods(v);
                break;
            case R.id.tvDelete:
                paySelectGoods(v);
                break;
            case R.id.tvBackMain:
                //回到主页
                if (!isFromMain){
                    Intent intent = new Intent(getActivity(), MainActivityV2.class);
                    startActivity(intent);
                    //发布回到首页的消息
                    EventBus.getDefault().post(new MessageEvent(684));
                    getActivity().finish();
                }
                break;
        }

    }

    /*底部tab切换管理状态*/
    private void changeManage() {
        // Only the label and the bottom bar change here; item selection is kept when switching
        // modes.
        if (isManage){
            // 修改为普通状态
            isManage = false;
            tvManage.setText("管理");
            // 切换底部为支付视图
            llPay.setVisibility(View.VISIBLE);
            llMamage.setVisibility(View.GONE);
        }else {
            // 修改为管理状态
            isManage = true;
            tvManage.setText("完成");
            // 切换底部为管理视图
            llPay.setVisibility(View.GONE);
            llMamage.setVisibility(View.VISIBLE);
        }
    }

    //去支付
    private void paySelectGoods(View v) {
        // Cleared first so each action sees only the current selection.
        payList.clear();
        // For each group, copies its selected items into a new group that takes the group's
        // commodity type, and seller id, head image, name and barcode from the first selected item.
        for (int n = 0, length = dataList.size();n < length;n ++){
            int itemsLength = dataList.get(n).getItems().size();
            ShopCarBean.ResultBean.ItemsBeanX itemsBeanX = new ShopCarBean.ResultBean.ItemsBeanX();
            List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> itemsBeans = new ArrayList<>();
            for (int m = 0;m < itemsLength;m ++){
                ShopCarBean.ResultBean.ItemsBeanX.ItemsBean itemsBean = dataList.get(n).getItems().get(m);
                if (itemsBean.isSelect())
                    itemsBeans.add(itemsBean);
            }
            if (itemsBeans.size() > 0){
                itemsBeanX.setItems(itemsBeans);
                itemsBeanX.setCommodityType(dataList.get(n).getCommodityType());
                itemsBeanX.setSellerId(itemsBeans.get(0).getSellerId());
                itemsBeanX.setShopHeadImage(itemsBeans.get(0).getShopHeadImage());
                itemsBeanX.setShopName(itemsBeans.get(0).getShopName());
                itemsBeanX.setShopBarcode(itemsBeans.get(0).getShopBarcode());
            }
            // A group with nothing selected is left without a shop name set, so the name test,
            // checked first, drops it before its item list is read; a group whose first selected
            // item has no shop name is dropped as well.
            if (!TextUtils.isEmpty(itemsBeanX.getShopName()) && itemsBeanX.getItems().size() > 0)
                payList.add(itemsBeanX);
        }

        // With nothing selected, none of checkout, delete or move runs and a prompt is shown
        // instead.
        if (payList.size() < 1) {
            ToastUtils.s("请选择商品!");
            return;
        }
        switch (v.getId()){
            case R.id.tv_buy:
                // 去支付
                toPay();
                break;
            case R.id.tvDelete:
                // 删除
                toDelete(true);
                break;
            case R.id.tvCollect:
                // 收藏
                toCollect(true);
                break;
        }
    }

    private void toPay() {
        // After payList is handed to the payment screen, setAllGoodsSelect(true) deselects
        // everything and the totals are reset to zero.
        PayShoppingCarActivity.starActivity(getActivity(), payList);
        setAllGoodsSelect(true);
        tv_pay_money.setText("￥0.0");
        tv_buy.setText("结算(" + 0 + ")");
        payList.clear();
    }

    /**
     * 移入收藏夹
     */
    private void toCollect(Boolean isNormalCommodity) {
        // Ids come from payList for selected items, or from mInvalideCommodityList for the
        // unavailable group, and are sent as a JSON array: ids 12 and 15 become "[12,15]".
        List<Integer> numList = new ArrayList<>();
        if (isNormalCommodity){
            for (int i = 0 ; i < payList.size(); i++){
                ShopCarBean.ResultBean.ItemsBeanX itemsBeanX = payList.get(i);
                for (int j = 0; j < itemsBeanX.getItems().size(); j++){
                    numList.add(itemsBeanX.getItems().get(j).getId());
                }
            }
        }else {
            // This branch is reached from the unavailable group's listener, and
            // mInvalideCommodityList is set only by a response that had unavailable items.
            for (int i = 0 ; i < mInvalideCommodityList.size(); i++){
                numList.add(mInvalideCommodityList.get(i).getId());
            }
        }
        //转为JSON数组字符串
        String remove_id_list = new Gson().toJson(numList).toString();
        Api.getUserServiceIml().moveToCollection(MyApplication.Token, remove_id_list, this, new ProgressSubscriber(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean data) {
                if (data.isSuccess()) {
                    ToastUtils.s("已添加到收藏夹");
                    // The reload picks up the server's new cart and recounts "shoppingNum".
                    smart_refresh.autoRefresh();
                }
            }
        }));
    }

    /**
     * 移除列表
     */
    private void toDelete(Boolean isManageNormalCommodity) {
        // Builds the id list the same way as toCollect.
        List<Integer> numList = new ArrayList<>();
        if (isManageNormalCommodity){
            for (int i = 0 ; i < payList.size(); i++){
                ShopCarBean.ResultBean.ItemsBeanX itemsBeanX = payList.get(i);
                for (int j = 0; j < itemsBeanX.getItems().size(); j++){
                    numList.add(itemsBeanX.getItems().get(j).getId());
                }
            }
        }else {
            for (int i = 0 ; i < mInvalideCommodityList.size(); i++){
                numList.add(mInvalideCommodityList.get(i).getId());
            }
        }
        //转为JSON数组字符串
        String remove_id_list = new Gson().toJson(numList).toString();
        Api.getUserServiceIml().removeItemLists(MyApplication.Token, remove_id_list, this,
                new ProgressSubscriber(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean data) {
                if (data.isSuccess()) {
                    ToastUtils.s("删除成功!");
                    smart_refresh.autoRefresh();
                    // Clears the list whose ids were just deleted; the refresh started above
                    // rebuilds dataList from the server.
                    if (isManageNormalCommodity){
                        payList.clear();
                    }else {
                        mInvalideCommodityList.clear();
                    }
                } else {
                    ToastUtils.s("删除失败");
                }
            }
        }));

    }

    /**
     * @param select 当前是否全选，取反后设置
     */
    private void setAllGoodsSelect(boolean select) {
        // For example, with the icon selected, select is true, so the icon and every adapter item
        // become unselected; the adapter is still null before the first request creates it.
        img_select_all.setSelected(!select);
        if (mCarAdapter != null) {
            mCarAdapter.setAllSelect(!select);
        }
    }

    public void closeRefresh() {
        // Each one is finished only while it is active, so calling this with nothing running has
        // no effect.
        if (smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }
        if(smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }


    }

    /**
     * 商铺选择
     * @param storeMessageBean
     */
    @Subscribe
    public void onStoreSelectionChanged(final StoreMessageBean storeMessageBean) {
        // Takes the select-all state and totals straight from the event instead of recomputing
        // them from dataList.
        img_select_all.setSelected(storeMessageBean.getChecked());
        tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + storeMessageBean.getPrice()));
        tv_buy.setText("去结算(" + storeMessageBean.getNum() + ")");
    }

    /**
     * 子控件商品选择 刷新
     * @param goodsMessageBean
     */
    @Subscribe
    public void onGoodsSelectionChanged(final GoodsMessageBean goodsMessageBean) {
        // The event's seller id must match a group in dataList. If none matches, the event comes
        // from another cart screen's list and is ignored here.
        ShopCarBean.ResultBean.ItemsBeanX shopItem = null;
        for (int i = 0, length = dataList.size(); i < length; i++) {
            if (dataList.get(i).getSellerId() == goodsMessageBean.getSellId()) {
                //获取当前商铺的数据源
                shopItem = dataList.get(i);
                break;
            }
        }
        if (shopItem == null) {
            return;
        }
        //更新所有数据
        boolean isSellected = shopItem.isShopSelect();
        // The adapter is redrawn only when the store's flag actually changes.
        if (isSellected != goodsMessageBean.getChecked()) {
            shopItem.setShopSelect(goodsMessageBean.getChecked());
            mCarAdapter.notifyDataSetChanged();
        }
        // Select-all is on only if every store group in dataList is marked selected.
        Boolean shopSelect = true;
        // Totals count selected lines, not quantities: lines of 2 × 9.5 and 1 × 20 give 39.0 and
        // "去结算(2)".
        double num = 0.0d;
        int p = 0;
        for (ShopCarBean.ResultBean.ItemsBeanX shopItem1 : dataList) {
            if (shopSelect) {
                // Only groups of commodity type 1 are checked, so the unavailable group of type 2
                // never turns select-all off.
                if (shopItem1.getCommodityType() == 1 && !shopItem1.isShopSelect()) {
                    shopSelect = false;
                }
            }
            for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean item : shopItem1.getItems()) {
                if (item.isSelect()) {
                    num += (double)item.getCommodityCount() * item.getRetailPrice();
                    p++;
                }
            }
        }
        tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + num));
        tv_buy.setText("去结算(" + p + ")");
        if (img_select_all.isSelected() != shopSelect) {
            img_select_all.setSelected(shopSelect);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it writes to views; the two handlers above give no thread
     * mode, so EventBus runs them on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Recomputes the total and the selected-line count from dataList without touching the
        // select-all icon.
        if (event.getStateCode() == 668){
            double num = 0.0d;
            int p = 0;
            for (ShopCarBean.ResultBean.ItemsBeanX shopItem1 : dataList) {
                for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean item : shopItem1.getItems() ) {
                    if (item.isSelect()) {
                        num += (double)item.getCommodityCount() * item.getRetailPrice();
                        p++;
                    }
                }
            }
            tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + num));
            tv_buy.setText("去结算(" + p + ")");

        }else if (event.getStateCode() == 670){
            // Reloads the cart without showing the pull-to-refresh indicator.
            requestShoppCarList();
        }
    }
}
