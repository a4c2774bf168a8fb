/*
 * Shows a paged two-column list of services for the id passed in the intent, filtered by category,
 * by a business-type code ("0" to "3") and by a price sort. Pull-to-refresh resets the page to 1
 * and load-more advances it; both call RequestNormalNet, which turns the shared filter fields into
 * request parameters. The three popup menus only change those fields and then call autoRefresh, so
 * every filter change reloads from page 1. Returning from TechVideoPageListActivity swaps in the
 * list it sends back and scrolls to a position, and the adapter's delete callback confirms with a
 * dialog before removing the item on the server and in the adapter.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.ArisanSpcialProjectBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SortBean;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ArisanSpecialProjectAdapter;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.dialogg.WrapContentLinearGridViewManager;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three filter bars and as the adapter's delete callback
 * (onClickBack).
 */
public class ArisanSpecialProjectActivity extends BaseActivity implements View.OnClickListener, ArisanSpecialProjectAdapter.onClickItemCallBack {
    private LinearLayout mLl_screen;
    private LinearLayout mLl_area;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    private PopupWindow mPopupWindow, mSortWindow;
    private CityAdapter moneAdapter;
    private TextView mTv_screen;
    protected View mData_null;
    private RelativeLayout mRelat;
    /**
     * Categories filled by initData; the category popup puts an extra "all" entry first, so popup
     * position p maps to index p - 1 here.
     */
    private ArrayList<UploadingOfWorkBean.ResultBean> mResultBeanArrayList;
    /**
     * Id read from the intent; used as the parent id for the category request and as the id in the
     * list query.
     */
    private int mID;
    /**
     * The four flags below are recomputed from mBussinessType on each request; each is either the
     * string "true"/"false" or null and is passed to the API as is.
     */
    private String isAll;
    private String isTop;
    private String isNew;
    private String isDiscount;
    /**
     * Selected category popup position; 0 means the leading "all" entry, so no category id is
     * looked up.
     */
    private int mPositionl;
    private TextView tv_area;
    List<SortBean> mScreenPopWinData;
    /**
     * Business-type code "0" to "3". It starts from the "bussinessype" extra and is changed by the
     * second popup.
     */
    private String mBussinessType;
    private int mBussiType;
    private ArisanSpecialProjectAdapter mArisanSpecialProjectAdapter;
    /**
     * Set by moveToPosition when the target lies below the visible range; the scroll listener then
     * does a second scroll and clears it.
     */
    private boolean move = false;
    private RecyclerView.OnScrollListener mMoveScrollListener;
    /**
     * Target adapter position for that second scroll step.
     */
    private int mIndex;
    /**
     * 1-based page number for the list request; onNext replaces data on page 1 and appends on
     * later pages.
     */
    private int mPage;
    private PopupWindow mDiscountWindow;
    private TextView tv_discount;
    /**
     * Sort string sent with the list query; null keeps the default order.
     */
    private String discount_value = null;
    private LinearLayout discount;
    /**
     * Same list object as the adapter's mDatas, so removing from it changes the adapter's data
     * directly.
     */
    private List<GetServiceListBean.ResultBean> mResultBeen;
    private String mCommdityChildrenTypeId;
    private String mCommodityTypeId;
    private int CurrentPostion = 0;
    private View CurrenView;

    @Override
    protected void init() {
        findViewById(R.id.left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0 when the extra is missing.
        mID = getIntent().getIntExtra("mID", 0);
        // The order matters: popup position i in initScreenPopWin2 maps to business code i.
        mScreenPopWinData = new ArrayList<>();
        mScreenPopWinData.add(new SortBean("全部", "true"));
        mScreenPopWinData.add(new SortBean("促销", "true"));
        mScreenPopWinData.add(new SortBean("置顶", "true"));
        mScreenPopWinData.add(new SortBean("新品", "true"));

        HeadView headview = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        headview.setVisibility(View.GONE);

        mTv_screen = (TextView) findViewById(R.id.tv_screen);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        mLl_area = (LinearLayout) findViewById(R.id.ll_area);
        mLl_screen = (LinearLayout) findViewById(R.id.ll_screen);
        discount = (LinearLayout) findViewById(R.id.discount);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_list);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // moveToPosition and the scroll listener cast this manager to LinearLayoutManager, so any
        // replacement must still extend it.
        recyclerView.setLayoutManager(new WrapContentLinearGridViewManager(this, 2));
        mData_null = findViewById(R.id.data_null);
        mRelat = (RelativeLayout) findViewById(R.id.relat);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_area.setText("类型");
        // Must be non-null or equals throws. A code outside "0" to "3" leaves the label as the
        // layout sets it.
        mBussinessType = getIntent().getStringExtra("bussinessype");
        if (mBussinessType.equals("1")) {
            mTv_screen.setText("促销");
        } else if (mBussinessType.equals("3")) {
            mTv_screen.setText("新品");
        } else if (mBussinessType.equals("0")) {
            mTv_screen.setText("全部");
        } else if (mBussinessType.equals("2")) {
            mTv_screen.setText("置顶");
        }

        // Passed to the category request and on to the detail screen.
        mBussiType = getIntent().getIntExtra("type", 0);
        int techId = getIntent().getIntExtra("mID", 0);
        mArisanSpecialProjectAdapter = new ArisanSpecialProjectAdapter(this, false, getIntent().getBooleanExtra("isMySelf", false));
        mArisanSpecialProjectAdapter.setClickItemListener(new ArisanSpecialProjectAdapter.ClickItemListener() {
            @Override
            public void onClick(List<GetServiceListBean.ResultBean> mResultBean, int position) {
                String positonl;
                // Same category-id conversion as RequestNormalNet, so the detail screen gets the
                // same filter as the list.
                if (mPositionl == 0) {
                    positonl = mPositionl + "";
                } else {
                    positonl = mResultBeanArrayList.get(mPositionl - 1).getId() + "";
                }

                // Hands over the loaded list, the tapped position, the current page and the
                // filters so the next screen can continue the same query.
                TechVideoPageListActivity.start(ArisanSpecialProjectActivity.this, mResultBean, position, mPage, mBussiType, mBussinessType, true, positonl, techId);
            }
        });
        recyclerView.setAdapter(mArisanSpecialProjectAdapter);
        mArisanSpecialProjectAdapter.setOnClickItemItemBack(this);
        initEvent();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes onNext replace the adapter data instead of appending.
                mPage = 1;
                RequestNormalNet();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced first. If the request fails, onNext or onError rolls it back so the
                // next load-more asks for the same page again.
                mPage++;
                RequestNormalNet();
            }
        });

        // Posted so it runs after layout. autoRefresh fires the refresh listener above, which
        // sends the first request. By then mResultBeanArrayList is assigned, and mPositionl is
        // still 0, so the list is not read.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mResultBeanArrayList = new ArrayList<>();

        initData();
    }

    /**
     * Fetches the category list once and appends it. Until it arrives, the category popup has
     * nothing to show.
     */
    private void initData() {
        Api.getShopServiceIml().GetListByParentId2(mID, mBussiType, this, new ProgressSubscriber<UploadingOfWorkBean>(false, this, new SubscriberOnNextListener<UploadingOfWorkBean>() {
            @Override
            public void onNext(UploadingOfWorkBean result) {
                if (result.getResult() != null && result.getResult().size() > 0) {
                    mResultBeanArrayList.addAll(result.getResult());
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles successful results for the detail screen's request code; data must be
        // non-null in that case.
        if (resultCode == RESULT_OK && requestCode == TechVideoPageListActivity.KEY_TECH_MORE) {
            if (data.getSerializableExtra("list") != null) {
                // Unchecked cast; the extra is expected to be a serializable list of the same bean
                // type.
                List<GetServiceListBean.ResultBean> list = (List<GetServiceListBean.ResultBean>) data.getSerializableExtra("list");
                // Replaces the whole list, including any pages loaded on the other screen.
                mArisanSpecialProjectAdapter.setData(list);
                // Added only once and kept. It finishes the two-step scroll started by
                // moveToPosition's last branch.
                if (mMoveScrollListener == null) recyclerView.addOnScrollListener(mMoveScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (move) {
                            move = false;
                            // n is the target's index among the attached children. For example,
                            // mIndex 15 with first visible 12 gives n = 3, and child 3's top
                            // offset is scrolled away so the item sits at the top.
                            int n = mIndex - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            if (0 <= n && n < recyclerView.getChildCount()) {
                                //获取要置顶的项顶部离RecyclerView顶部的距离
                                int top = recyclerView.getChildAt(n).getTop();
                                //最后的移动
                                recyclerView.scrollBy(0, top);
                            }
                        }
                    }
                });
                // Set before moveToPosition so the listener sees the right target if move becomes
                // true.
                mIndex = data.getIntExtra("position", 0);
                moveToPosition(data.getIntExtra("position", 0));
            }
        }
    }

    /**
     * Scrolls item n to the top. With items 4 to 9 visible: n = 2 uses scrollToPosition, which
     * brings an item above the viewport to the top. n = 7 scrolls by child 3's top offset. n = 15
     * uses scrollToPosition, which only brings it in at the bottom, so move is set and onScrolled
     * pulls it to the top.
     */
    private void moveToPosition(int n) {
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Children are attached in adapter order, so n - firstItem is the child index of
            // position n, in grid mode too.
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            move = true;
        }
    }

    private void RequestNormalNet() {
        String positonl;
        // Category id sent as a string: "0" for "all", otherwise the id of the category at popup
        // position minus one. For example, position 2 sends mResultBeanArrayList.get(1).getId().
        if (mPositionl == 0) {
            positonl = mPositionl + "";
        } else {
            positonl = mResultBeanArrayList.get(mPositionl - 1).getId() + "";
        }
        // Maps the code to flags. For example, "1" gives isDiscount "true", isAll "false", and the
        // others null. An unknown code keeps the previous request's values.
        if (mBussinessType.equals("1")) {
            isDiscount = "true";
            isNew = null;
            isAll = "false";
            isTop = null;
        } else if (mBussinessType.equals("3")) {
            isDiscount = null;
            isNew = "true";
            isAll = "false";
            isTop = null;
        } else if (mBussinessType.equals("0")) {
            isDiscount = null;
            isNew = null;
            isAll = "true";
            isTop = null;
        } else if (mBussinessType.equals("2")) {
            isDiscount = null;
            isNew = null;
            isAll = "false";
            isTop = "true";
        }
        // Requests 20 items per page with the current category, flags and sort.
        Api.getShopServiceIml().GetTechServiseByWhere(MyApplication.Token, String.valueOf(mID), positonl, isAll, isDiscount, isTop, isNew, 20, mPage, discount_value, this, new ProgressSubscriber(false, this, new SubscriberOnNextListener<ArisanSpcialProjectBean>() {
            @Override
            public void onNext(ArisanSpcialProjectBean s) {
                // Stops whichever spinner is running before handling the result, including on
                // failure.
                closeResreshLayout();
                if (s.isSuccess()) {
                    if (s.getResult() != null && s.getResult().size() > 0) {
                        mData_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (mPage == 1) {
                            mArisanSpecialProjectAdapter.setData(s.getResult());
                        } else {
                            mArisanSpecialProjectAdapter.addData(s.getResult());
                        }
                    } else {
                        // An empty later page leaves the list and mPage as they are, so the next
                        // load-more asks for the following page.
                        if (mPage == 1) {
                            mData_null.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On a failed response, page 1 shows the empty view. Later pages undo the
                    // increment so the same page is retried.
                    if (mPage == 1) {
                        mData_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        mPage--;
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only rolls back past page 1, so mPage never drops below 1.
                if (mPage > 1) {
                    mPage--;
                }
                closeResreshLayout();
            }
        }));
    }

    private void initEvent() {
        mLl_area.setOnClickListener(this);
        mLl_screen.setOnClickListener(this);
        discount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each bar opens its popup below the same anchor view, mRelat.
        switch (v.getId()) {
            case R.id.ll_area:
                initScreenPopWin(mRelat);
                break;
            case R.id.ll_screen:
                initScreenPopWin2(mRelat);
                break;
            case R.id.discount:
                initScreenPopWin3(mRelat);
                break;
        }
    }

    /**
     * Price-sort popup, built on first use and then reused. Choice 0 clears the sort, 1 sends
     * ascending and 2 sends descending DiscountPrice, then a refresh reloads from page 1.
     */
    private void initScreenPopWin3(View v) {
        if (mDiscountWindow != null) {
            if (!mDiscountWindow.isShowing()) {
                mDiscountWindow.showAsDropDown(v);
            }
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_one, null);
        mDiscountWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ListView listView = (ListView) popView.findViewById(R.id.lv);
        final ArrayList<String> strings = new ArrayList<>();
        CityAdapter adapter = new CityAdapter(this);
        listView.setAdapter(adapter);
        strings.add("默认排序");
        strings.add("价格由低到高");
        strings.add("价格由高到低");

        adapter.setList(strings);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_discount.setText(strings.get(position));
                if (position == 0) {
                    discount_value = null;
                } else if (position == 1) {
                    discount_value = "DiscountPrice asc";
                } else {
                    discount_value = "DiscountPrice desc";
                }
                mDiscountWindow.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });

        // Focusable with a background and outside touch enabled, so a tap outside the popup closes
        // it.
        mDiscountWindow.setFocusable(true);
        mDiscountWindow.setBackgroundDrawable(new ColorDrawable(0));
        mDiscountWindow.setOutsideTouchable(true);
        // Lets the back key close the popup instead of the activity while it has focus.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mDiscountWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        mDiscountWindow.setAnimationStyle(R.style.popmenu_animation);
        mDiscountWindow.showAsDropDown(v);
    }

    /**
     * Business-type popup, built once from mScreenPopWinData and then reused. The chosen position
     * becomes the code; for example, the third entry sets "2", which makes RequestNormalNet send
     * isTop "true".
     */
    private void initScreenPopWin2(View v) {
        if (mSortWindow != null) {
            if (!mSortWindow.isShowing()) {
                mSortWindow.showAsDropDown(v);
            }
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_one, null);
        mSortWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ListView listView = (ListView) popView.findViewById(R.id.lv);
        if (mScreenPopWinData == null) {
            return;
        }
        if (mScreenPopWinData.size() == 0) {
            return;
        }
        final ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < mScreenPopWinData.size(); i++) {
            strings.add(mScreenPopWinData.get(i).getSortName());
        }
        moneAdapter = new CityAdapter(this);
        listView.setAdapter(moneAdapter);
        moneAdapter.setList(strings);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label follows the chosen entry, matching how init labels the incoming code.
                mTv_screen.setText(strings.get(position));
                if (position == 1) {
                    mBussinessType = "1";
                } else if (position == 3) {
                    mBussinessType = "3";
                } else if (position == 0) {
                    mBussinessType = "0";
                } else if (position == 2) {
                    mBussinessType = "2";
                }
                mSortWindow.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });

        mSortWindow.setFocusable(true);
        mSortWindow.setBackgroundDrawable(new ColorDrawable(0));
        mSortWindow.setOutsideTouchable(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSortWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        mSortWindow.setAnimationStyle(R.style.popmenu_animation);
        mSortWindow.showAsDropDown(v);
    }

    /**
     * Category popup. It is built only once categories have loaded, and its first entry is a
     * prepended "all".
     */
    private void initScreenPopWin(View v) {
        if (mResultBeanArrayList == null) {
            initData();
            return;
        }
        if (mPopupWindow != null) {
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(v);
            }
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_one, null);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ListView listView = (ListView) popView.findViewById(R.id.lv);
        if (mResultBeanArrayList == null) {
            return;
        }
        // Categories not loaded yet: the window is dropped so the next tap rebuilds it instead of
        // reusing an empty popup.
        if (mResultBeanArrayList.size() == 0) {
            mPopupWindow = null;
            return;
        }
        final ArrayList<String> strings = new ArrayList<>();
        // The prepended entry shifts each category by one, which is why the id lookups use
        // mPositionl - 1.
        strings.add(0, "全部");
        for (int i = 0; i < mResultBeanArrayList.size(); i++) {
            strings.add(mResultBeanArrayList.get(i).getName());
        }
        moneAdapter = new CityAdapter(this);
        listView.setAdapter(moneAdapter);
        moneAdapter.setList(strings);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                mRefreshLayout.autoRefresh();
                // Stored selection is read by the next RequestNormalNet and by the item click
                // handler.
                mPositionl = position;
                tv_area.setText(strings.get(position));

            }
        });

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        mPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        mPopupWindow.showAsDropDown(v);
    }


    /**
     * Ends either the refresh or the load-more animation, whichever is active, so the layout
     * accepts the next gesture.
     */
    private void closeResreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artisan_area_list;
    }

    /**
     * from becomes the business code; it must be non-null and should be "0" to "3" for init and
     * RequestNormalNet to map it.
     */
    public static void startSelfActivity(Context context, int type, int mID, boolean isMySelf, String from) {
        Intent intent = new Intent(context, ArisanSpecialProjectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mID", mID);
        intent.putExtra("isMySelf", isMySelf);
        intent.putExtra("bussinessype", from);
        context.startActivity(intent);
    }

    /**
     * Whether a delete asks for confirmation first. It becomes false once the user confirms with
     * the checkbox cleared, and then later deletes run straight away.
     */
    private boolean mUseDialogTis = true;

    @Override
    public void onClickBack(int id, int position) {
        if (mUseDialogTis) {
            final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(this)
                    .setTitle("是否确定删除该商品?")
                    .setMessage("每次删除都需提醒")
                    .setChecked(true);
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Only the confirm action reads the checkbox; cancelling keeps the
                            // prompt on for the next delete.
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

    /**
     * Deletes on the server by id, then removes by position from the adapter's own list. The list
     * and position are taken when the request starts, so the list must not be reordered or
     * reloaded before the response.
     */
    private void deleteProduct(int id, final int position) {
        mResultBeen = mArisanSpecialProjectAdapter.mDatas;
        Api.getShopServiceIml().DeleteServiceById(MyApplication.Token, String.valueOf(id), this, new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 netBaseBean) {
                if (netBaseBean.isSuccess()) {
                    if (mResultBeen != null && mResultBeen.size() > 0) {
                        if (mArisanSpecialProjectAdapter != null) {
                            // Removing from mResultBeen changes the adapter data directly because
                            // it references the same list.
                            mResultBeen.remove(position);
                            mArisanSpecialProjectAdapter.notifyItemRemoved(position);
                            // Rebinds the items after the removed one so their stored positions
                            // shift down by one; this is skipped when the last item was removed,
                            // since nothing follows it.
                            if (position != mResultBeen.size()) {
                                mArisanSpecialProjectAdapter.notifyItemRangeChanged(position, mResultBeen.size() - position);
                            }
                        }
                    }
                } else {
                    ToastUtils.l(ArisanSpecialProjectActivity.this, "删除失败");
                }
            }
        }));
    }
}
