/*
 * Shows one shop's details and two photo grids (manager picks and environment), and lets the
 * shop's owner delete items from either grid. The shop id and an owner-mode flag arrive as Intent
 * extras. Setup fetches the shop header once and loads the first tab. Each tab's items are fetched
 * on first view and cached in their own list, with a loaded flag. The visible tab is copied into
 * show_list, the one list the adapter reads. Owner mode adds a delete toggle, and a successful
 * delete or a StroeReleaseEventBean event clears both caches and reloads the current tab.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.DeleteShopDetailByIdBean;
import com.example.meiyue.modle.net.bean.FindStoreDetailListBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.bean.StroeReleaseEventBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.FindStoreDetailAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindStoreDetailActivity extends BaseFrameActivity implements View.OnClickListener {

    /**
     * Header labels filled from the shop record in getShopEntityById; tv_activity and
     * tv_activity_date describe the shop's current promotion.
     */
    private TextView tx_shop_name, tx_food_sort, tv_activity_date, tv_activity;

    private ImageView img_back, img_share, img_shop_navigation, img_shop_tel, img_bg;

    private TextView tx_consumption, tx_begin_time, tx_end_time, tx_shop_path, tx_shop_address, tv_delete, tv_update,
            tv_mine_delete_show;

    private XTabLayout Xttabs;
    private RecyclerView recyclerView;

    /**
     * Shop id taken from the "leaderId" extra; both list requests and the header request send it.
     */
    private int id;

    private LinearLayout lin_act;

    /**
     * 是否从我的进入
     */
    private boolean isMeSetting = false;

    /**
     * Bar holding the update and delete buttons; it is made visible only in owner mode.
     */
    private RelativeLayout rl_mineupdate;

    private FindStoreDetailAdapter mContentAdapter;

    /**
     * Cached items for the manager-picks tab; the reference is replaced with the response list on
     * each successful fetch.
     */
    private List<FindStoreDetailListBean.ResultBean.ItemsBean> shoppowner_list = new ArrayList<>();
    /**
     * 是否已经成功查询
     */
    private boolean isShopPownerSucess = false;

    /**
     * Cached items for the environment tab; isEnvironmentSucess marks it as loaded, as
     * isShopPownerSucess does for the other tab.
     */
    private List<FindStoreDetailListBean.ResultBean.ItemsBean> environment_list = new ArrayList<>();

    private boolean isEnvironmentSucess = false;

    /**
     * Backing list handed to the adapter at construction, so it is only ever cleared and refilled,
     * never reassigned. After addAll it holds the same bean objects as the source cache, so check
     * flags on shown items are the ones deletion scans.
     */
    private List<FindStoreDetailListBean.ResultBean.ItemsBean> show_list = new ArrayList<>();

    /**
     * Currently selected tab, 1 or 2, matching SHOPOWNER and ENVIRONMENT; starts at 1 because the
     * first tab is selected by default.
     */
    private int type = 1;

    /**
     * True while the delete button is in selection mode and the adapter shows items as selectable.
     */
    private boolean is_delete = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing extras default to shop id 0 and owner mode off; both are read before
        // super.onCreate so the fields are set before any base-class setup runs.
        id = getIntent().getIntExtra("leaderId", 0);
        isMeSetting = getIntent().getBooleanExtra("isMeSetting", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_share = (ImageView) findViewById(R.id.img_share);
        tx_shop_name = (TextView) findViewById(R.id.tx_shop_name);
        tx_food_sort = (TextView) findViewById(R.id.tx_food_sort);
        tx_consumption = (TextView) findViewById(R.id.tx_consumption);
        tx_begin_time = (TextView) findViewById(R.id.tx_begin_time);
        tx_end_time = (TextView) findViewById(R.id.tx_end_time);
        tx_shop_address = (TextView) findViewById(R.id.tx_shop_address);
        img_shop_navigation = (ImageView) findViewById(R.id.img_shop_navigation);
        img_shop_tel = (ImageView) findViewById(R.id.img_shop_tel);
        tx_shop_path = (TextView) findViewById(R.id.tx_shop_path);
        tv_activity = (TextView) findViewById(R.id.tv_activity);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        tv_activity_date = (TextView) findViewById(R.id.tv_activity_date);
        Xttabs = (XTabLayout) findViewById(R.id.tabs);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tv_mine_delete_show = (TextView) findViewById(R.id.tv_mine_delete_show);
        rl_mineupdate = (RelativeLayout) findViewById(R.id.rl_mine_setting);
        tv_update = (TextView) findViewById(R.id.tv_mine_update);
        tv_update.setOnClickListener(this);
        tv_delete = (TextView) findViewById(R.id.tv_mine_delete);
        tv_delete.setOnClickListener(this);
        lin_act = (LinearLayout) findViewById(R.id.lin_act);

        // Two-column vertical grid; the decoration below spaces the cells using a width converted
        // from 4dp.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(4f)));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter learns owner mode before the first load, so it can render owner-only
        // controls from the start.
        mContentAdapter = new FindStoreDetailAdapter(this, show_list);
        mContentAdapter.setIsMe(isMeSetting);
        recyclerView.setAdapter(mContentAdapter);
        // In owner mode the login screen opens on top when no user is logged in, but this screen
        // still goes on to request its data.
        if (isMeSetting) {
            /* true :登陆页*/
            checkLogin();
            rl_mineupdate.setVisibility(View.VISIBLE);
        }
        // The header request and the first tab request are sent one after the other; neither waits
        // for the other.
        getShopEntityById();
        initTab();
    }

    /***
     * 是否订阅这个事件
     */
    @Override
    public boolean isReceiveEvent() {
        // The answer mirrors isMeSetting: true only when the screen was opened in owner mode.
        if (isMeSetting)
            return true;
        return false;
    }

    private void checkLogin() {
        // Reads the app-wide login flag; a logged-in user sees no transition at all.
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(this);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findstoredetail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }


    /**
     * Adds the two tabs in order, so position 0 maps to SHOPOWNER and any other position to
     * ENVIRONMENT.
     */
    private void initTab() {
        Xttabs.addTab(Xttabs.newTab().setText("店长推荐"));
        Xttabs.addTab(Xttabs.newTab().setText("环境"));

        // Loads the first tab directly, because adding tabs does not report a selection through
        // the listener set below.
        setRecyclerViewList(1);
        Xttabs.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // The field is updated before loading so a response that arrives later can
                    // tell whether its tab is still the one shown.
                    type = 1;
                    setRecyclerViewList(1);
                } else {
                    type = 2;
                    setRecyclerViewList(2);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_shop_navigation.setOnClickListener(this);
        img_shop_tel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_mine_update:
                if (SHOPOWNER == type) {
                } else if (ENVIRONMENT == type) {
                }
                break;
            case R.id.tv_mine_delete:
                // Delete is a two-tap toggle: the first tap enters selection mode, and the second
                // tap either asks to delete the checked items or leaves the mode when none are
                // checked.
                boolean isNeedDelete = false;
                if (is_delete) {
                    /* 删除操作,true为删除按钮 */
                    if (type == SHOPOWNER) {
                        for (FindStoreDetailListBean.ResultBean.ItemsBean bean : shoppowner_list) {
                            if (bean.isIscheck()) {
                                isNeedDelete = true;
                            }
                        }
                    } else {
                        for (FindStoreDetailListBean.ResultBean.ItemsBean bean : environment_list) {
                            if (bean.isIscheck()) {
                                isNeedDelete = true;
                            }
                        }
                    }
                    if (isNeedDelete) {
                        final CustomDialog dialog = new CustomDialog(FindStoreDetailActivity.this);
                        dialog.setHintText("确定要删除选中商品吗?")
                                .setTitle("")
                                .setLeftButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Cancelling clears every check in the current tab and
                                        // leaves selection mode, so the next tap starts a fresh
                                        // selection.
                                        setDeleteRestore();
                                    }
                                })
                                .setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        /* 删除商品操作 */
                                        deletGoods();
                                    }
                                }).show();
                    } else {
                        /* 需要恢复默认 */
                        tv_mine_delete_show.setBackgroundResource(R.drawable.btn_e3352a_3radius);
                        // Nothing was checked, so the tap simply leaves selection mode and
                        // restores the normal button background.
                        is_delete = false;
                        mContentAdapter.setIsDelete(is_delete);
                        mContentAdapter.notifyDataSetChanged();
                    }
                } else {
                    /* 进入删除选择状态 */
                    tv_mine_delete_show.setBackgroundResource(R.drawable.btn_999999_3radius);
                    is_delete = true;
                    mContentAdapter.setIsDelete(is_delete);
                    mContentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void deletGoods() {
        // Joins the ids of checked items in the current tab with commas; for checked ids 5 and 9
        // it builds "5,9," and the trim below makes it "5,9".
        String delIds = "";
        if (type == SHOPOWNER) {
            for (FindStoreDetailListBean.ResultBean.ItemsBean bean : shoppowner_list) {
                if (bean.isIscheck()) {
                    delIds += bean.getId() + ",";
                }

            }
        } else {
            for (FindStoreDetailListBean.ResultBean.ItemsBean bean : environment_list) {
                if (bean.isIscheck()) {
                    delIds += bean.getId() + ",";
                }
            }
        }
        // The guard keeps substring from running on an empty string; the click handler only calls
        // this after finding a checked item.
        if (!TextUtils.isEmpty(delIds)) {
            delIds = delIds.substring(0, delIds.length() - 1);
        }

        Api.getUserServiceIml().DeleteShopDetailById(MyApplication.Token, delIds, this, new ProgressSubscriber<>(this,
                new SubscriberOnNextListener<DeleteShopDetailByIdBean>() {
                    @Override
                    public void onNext(DeleteShopDetailByIdBean response) {
                        // On success selection mode ends and onEvent(null) reloads the current tab
                        // from the server. onEvent never reads its argument, so null is accepted.
                        if (response.isSuccess()) {
                            ToastUtils.s("删除成功");
                            tv_mine_delete_show.setBackgroundResource(R.drawable.btn_e3352a_3radius);
                            is_delete = false;
                            mContentAdapter.setIsDelete(is_delete);

                            onEvent(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only a message is shown; selection mode and the checks stay
                        // as they were.
                        ToastUtils.s("删除失败");
                    }
                }));
    }

    /**
     * 如果点击DIALOG 取消，恢复默认为删除
     */
    private void setDeleteRestore() {

        // Only the current tab's checks are cleared here, while setRecyclerViewList clears both
        // tabs.
        if (type == SHOPOWNER) {
            for (FindStoreDetailListBean.ResultBean.ItemsBean bean : shoppowner_list) {
                bean.setIscheck(false);
            }
        } else {
            for (FindStoreDetailListBean.ResultBean.ItemsBean bean : environment_list) {
                bean.setIscheck(false);
            }
        }

        tv_mine_delete_show.setBackgroundResource(R.drawable.btn_e3352a_3radius);
        is_delete = false;
        mContentAdapter.setIsDelete(is_delete);
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field; callers set the field first so asynchronous responses can
     * compare against it.
     */
    private void setRecyclerViewList(int type) {
        /* 切换列表手,把默认操作设置为删除并把状态删除态 */
        tv_mine_delete_show.setBackgroundResource(R.drawable.btn_e3352a_3radius);
        is_delete = false;
        mContentAdapter.setIsDelete(is_delete);
        /*清除选中项，*/
        for (FindStoreDetailListBean.ResultBean.ItemsBean bean : shoppowner_list) {
            bean.setIscheck(false);
        }
        for (FindStoreDetailListBean.ResultBean.ItemsBean bean : environment_list) {
            bean.setIscheck(false);
        }
        // Cached data is shown at once; otherwise a request is sent and show_list keeps its
        // earlier contents until the response arrives.
        if (SHOPOWNER == type) {
            /* 店长推荐 */
            if (isShopPownerSucess) {
                show_list.clear();
                show_list.addAll(shoppowner_list);
                mContentAdapter.setType(type);
                mContentAdapter.notifyDataSetChanged();
            } else {
                getFindStoreDetailList(SHOPOWNER);
            }
        } else if (ENVIRONMENT == type) {
            /* 环境 */
            if (isEnvironmentSucess) {
                show_list.clear();
                show_list.addAll(environment_list);
                mContentAdapter.setType(type);
                mContentAdapter.notifyDataSetChanged();
            } else {
                getFindStoreDetailList(ENVIRONMENT);
            }
        }
    }

    public static final int SHOPOWNER = 1;
    public static final int ENVIRONMENT = 2;


    /**
     * The final type parameter records which tab this request belongs to, separate from the field,
     * which may change while the request is in flight.
     */
    private void getFindStoreDetailList(final int type) {
        Api.getShopServiceIml().GetFindShopDetailListData(1, 100,
                id, type, this,
                new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<FindStoreDetailListBean>() {
                    @Override
                    public void onNext(FindStoreDetailListBean response) {
                        if (response.success) {
                            if (SHOPOWNER == type) {
                                /* 店长推荐 */
                                isShopPownerSucess = true;
                                // The result is cached even if the user has switched tabs, so the
                                // next visit to this tab shows it without another request.
                                shoppowner_list = response.getResult().getItems();

                                // Displays the items only if the user is still on this tab;
                                // otherwise a late response would overwrite the other tab's grid.
                                if (FindStoreDetailActivity.this.type == SHOPOWNER) {
                                    show_list.clear();
                                    show_list.addAll(shoppowner_list);
                                    mContentAdapter.setType(SHOPOWNER);
                                    mContentAdapter.notifyDataSetChanged();
                                }
                            } else if (ENVIRONMENT == type) {
                                /*环境*/
                                isEnvironmentSucess = true;
                                environment_list = response.getResult().getItems();

                                if (FindStoreDetailActivity.this.type == ENVIRONMENT) {
                                    show_list.clear();
                                    show_list.addAll(environment_list);
                                    mContentAdapter.setType(ENVIRONMENT);
                                    mContentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }

    private void getShopEntityById() {
        // Fills the header once. Nothing is shown unless the response reports success, and the
        // price is written with Double.toString, so 50 shows as "50.0".
        Api.getUserServiceIml().GetShopEntityById(MyApplication.Token, id, this,
                new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<StoreInformationBean>() {
                    @Override
                    public void onNext(StoreInformationBean response) {
                        if (response.isSuccess()) {

                            String shopName = response.getResult().getShopName();
                            tx_shop_name.setText(shopName);

                            String secondTypeName = response.getResult().getSecondTypeName();
                            tx_food_sort.setText(secondTypeName);

                            String address = response.getResult().getAddress();
                            tx_shop_path.setText(address);

                            String detailAddress = response.getResult().getDetailAddress();
                            tx_shop_address.setText(detailAddress);

                            String beginTime = response.getResult().getBeginTime();
                            tx_begin_time.setText(beginTime);

                            String endTime = response.getResult().getEndTime();
                            tx_end_time.setText(endTime);

                            double price = response.getResult().getPrice();
                            tx_consumption.setText(Double.toString(price));

                            String activity = "";
                            // Type 2 builds a discount line from discountNum, and type 1 builds a
                            // spend-threshold line, so maxNum 100 with minNum 20 gives "满100减20  |
                            // 活动". Any other type hides the activity row.
                            try {
                                if (response.getResult().getType().intValue() == 2) {
                                    activity = "享" + DecimaStringFormat.DecimaFirstFormat("" + response.getResult()
                                            .getDiscountNum().doubleValue()) + "折优惠  |  活动";
                                } else if (response.getResult().getType().intValue() == 1) {
                                    activity = "满" + response.getResult().getMaxNum().intValue() + "减" + response.getResult()
                                            .getMinNum().intValue() + "  |  活动";
                                } else {
                                    lin_act.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                lin_act.setVisibility(View.GONE);

                            }

                            tv_activity.setText(activity);

                            String deadTime = response.getResult().getDeadTime();

                            // The deadline line is set only when a date string is present;
                            // otherwise the view keeps whatever text it had.
                            if (!TextUtils.isEmpty(deadTime)) {
                                tv_activity_date.setText("活动截止日期 " + DateUtil.formatDate(deadTime, "yyyy-MM-dd"));
                            }

                            // Loads the shop image, with its URL passed through setHeightUrl, into
                            // the header background asynchronously.
                            Glide.with(FindStoreDetailActivity.this)
                                    .load(QiNiuImageUtils.setHeightUrl(response.getResult().getShopImg(), 400))
                                    .into(img_bg);
                        }
                    }
                }));
    }

    /**
     * Entry point that packs the two extras read in onCreate; isMe chooses owner mode.
     */
    public static void startActivity(Context context, int leaderId, boolean isMe) {
        Intent intent = new Intent(context, FindStoreDetailActivity.class);
        intent.putExtra("leaderId", leaderId);
        intent.putExtra("isMeSetting", isMe);
        context.startActivity(intent);
    }


    /**
     * Runs on the main thread because it touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StroeReleaseEventBean event) {
        // Drops both caches and loaded flags so neither tab is reused. Only the current tab is
        // fetched again now; the other is fetched the next time it is selected.
        isShopPownerSucess = false;
        isEnvironmentSucess = false;
        shoppowner_list.clear();
        environment_list.clear();
        // The grid is emptied and refreshed right away so stale items are not shown while the new
        // request is pending.
        show_list.clear();
        mContentAdapter.notifyDataSetChanged();
        if (type == 1) {
            setRecyclerViewList(1);
        } else if (type == 2) {
            setRecyclerViewList(2);
        }
    }

    /**
     * Gives each grid cell equal side gaps and a double bottom gap with no top gap; if the spacing
     * is 8px, a cell gets 8 left, 8 right, 16 bottom and 0 top.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = 2 * space;
            outRect.right = space;
            outRect.top = 0;
        }

    }
}
