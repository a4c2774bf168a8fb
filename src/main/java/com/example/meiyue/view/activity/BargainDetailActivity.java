/*
 * Shows one bargain at the top of a two-column grid, with a paged list of services below it, and
 * drives the share, booking and leave flows for that bargain. The presenter is built from the
 * "mID" extra and delivers a BarginDetailBean to bindDataToView, which fills the adapter's head
 * item. On the first load, while the head state is 0, that method also opens the share dialog.
 * initData loads service pages with GetBeautifulHome: page 1 replaces the list and later pages
 * append to it. Clicking the head shares it when its state is 0 and opens a booking popup when its
 * state is 1; a booking that succeeds refreshes the screen and makes leaving report RESULT_OK.
 * Results from TechVideoPageListActivity put back the service list and scroll to the returned
 * position.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.bean.BookTechServiceBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.BargainDetailPresenterImI;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.adapter.BargainDetailAdapter;
import com.example.meiyue.view.dialogg.CutPriceDialog;
import com.example.meiyue.view.dialogg.ShareCutPriceDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * Uses parent_head, recyclerView and mRefreshLayout from its base class; the adapter returned by
 * getChildAdapter holds both the head bean and the service list.
 */
public class BargainDetailActivity extends BaseListActivity<BarginDetailBean> {
    /**
     * Request code used by start(Activity, ...), so the caller gets RESULT_OK when a reservation
     * succeeded here and the user leaves through the confirm dialog.
     */
    public static final int KEY_BARGAIN_SUCCESS = 656;
    /**
     * Request code for TechVideoPageListActivity; onActivityResult puts back the service list and
     * scroll position only for this code.
     */
    public static final int KEY_TECH_VIDEO_MOVE = 659;
    /**
     * Cached share dialog. A hidden cached dialog is shown again as it was built; the reference is
     * cleared after a successful HelpBargain, so the next share builds a dialog with the new
     * price.
     */
    private ShareCutPriceDialog mNormalDialog;
    private BargainDetailAdapter mBargainDetailAdapter;
    /**
     * Set once AddReservation returns a positive id; only then do the leave buttons call
     * setResult(RESULT_OK) before finishing.
     */
    private boolean mIsSuccess = false;
    /**
     * Limits the automatic share dialog to the first successful detail load.
     */
    private boolean isFirst = true;
    /**
     * Stays -1 until a load brings records, then takes the first record's count. A value of 1
     * selects hasBargainedPrice and share type 1; any other value selects remainPrice and type 2.
     * It is set to 2 after HelpBargain succeeds.
     */
    private int mCount = -1;
    /**
     * Overwritten in getPresenter from the "parentTypeId" extra, which defaults to 0 there; it is
     * sent with service queries and to the video page.
     */
    private int mBussinessType = 1;
    /**
     * Popup and the bean it was built for are kept together; the popup is reused only for the very
     * same bean instance (reference equality).
     */
    private PopupWindow mWindow;
    private BarginDetailBean.ResultBean mWindowBean;
    /**
     * City id and the location strings are read from Hawk in initChildView and passed to
     * GetBeautifulHome on every page.
     */
    private int mMCityId;
    private String mLatString;
    private String mLngString;
    /**
     * Last page requested by initData, or the page handed back by the video screen; it is
     * forwarded when opening that screen.
     */
    private int page;
    /**
     * Target adapter position kept for the scroll listener once moveToPosition could only bring it
     * into view.
     */
    private int mIndex;
    /**
     * Set by moveToPosition when the target lies below the last visible item; the next onScrolled
     * clears it and finishes aligning the item to the top.
     */
    private boolean move = false;
    /**
     * Created and registered at most once, on the first returned video result.
     */
    private RecyclerView.OnScrollListener mMoveScrollListener;

    @Override
    public void bindDataToView(BarginDetailBean bean) {
        // A failed response changes nothing. The record list is replaced only when non-empty, so
        // an empty reply leaves the adapter's earlier records in place.
        if (bean.isSuccess()) {
            if (bean.getResult().getBargainRecordList() != null && bean.getResult().getBargainRecordList().size() > 0) {
                mBargainDetailAdapter.setBargainRecordList(bean.getResult().getBargainRecordList());
            }
            mBargainDetailAdapter.setData(bean.getResult());
            // isFirst is cleared before the checks, so later refreshes never reopen the dialog,
            // even when this load had no records.
            if (isFirst && bean.getResult() != null) {
                isFirst = false;
                if (bean.getResult().getBargainRecordList() != null && bean.getResult().getBargainRecordList().size() > 0) {
                    mCount = bean.getResult().getBargainRecordList().get(0).getCount();
                    if (bean.getResult().getState() == 0) {
                        // Example: the first record's count is 1, so the hasBargainedPrice value
                        // goes out with type 1; with count 3, remainPrice goes out with type 2.
                        // The image URL is QINIU_HOST joined to the relative picture path.
                        showShareDialog(mCount == 1 ? bean.getResult().getHasBargainedPrice() : bean.getResult().getRemainPrice(), bean.getResult().getId(), mCount == 1 ? 1 : 2, bean.getResult().getProductName(), AppConfig.QINIU_HOST+bean.getResult().getProductPictureUrl());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBargainDetailAdapter != null) {
            // Clears the adapter's countdown map when the screen is torn down.
            mBargainDetailAdapter.clearCountDownMap();
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();

        // The header's add icon is reused as a share button.
        parent_head.setVisibility(View.VISIBLE);
        parent_head.mHead_add_icon.setVisibility(View.VISIBLE);
        parent_head.mHead_add_icon.setImageResource(R.drawable.share2);
        parent_head.mHead_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBargainDetailAdapter != null) {
                    BarginDetailBean.ResultBean headData = mBargainDetailAdapter.getHeadData();
                    // Shares only while the head bean is in state 0; it uses the same price and
                    // type choice as bindDataToView.
                    if (headData != null && headData.getState() == 0) {
                        showShareDialog(mCount == 1 ? headData.getHasBargainedPrice() : headData.getRemainPrice(), headData.getId(), mCount == 1 ? 1 : 2, headData.getProductName(),AppConfig.QINIU_HOST+headData.getProductPictureUrl());
                    }
                }
            }
        });

        parent_head.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow follows the same rules as onBackPressed.
                if (mBargainDetailAdapter != null) {
                    BarginDetailBean.ResultBean headData = mBargainDetailAdapter.getHeadData();
                    if (headData != null && headData.getState() == 0) {
                        CutPriceDialog dialog = new CutPriceDialog(BargainDetailActivity.this);
                        dialog.show();
                        dialog.setLeftButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (mIsSuccess)
                                    setResult(RESULT_OK);
                                finish();
                            }
                        });
                        dialog.setRightButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showShareDialog(headData.getState() == 0&&mCount==1?headData.getHasBargainedPrice():headData.getRemainPrice(), headData.getId(), mCount == 1 ? 1 : 2, headData.getProductName(), AppConfig.QINIU_HOST+headData.getProductPictureUrl());
                            }
                        });
                    } else {
                        finish();
                    }


                } else {
                    finish();
                }
            }
        });

        // Header title text.
        parent_head.CenterText.setText("砍价免费拿");
    }

    private void showShareDialog(double price, final int bargainId, final int type, String productName, String imageUrl) {
        // Re-showing the cached dialog ignores the new arguments, so price and type stay as first
        // built until mNormalDialog is nulled.
        if (mNormalDialog!=null&&!mNormalDialog.isShowing()){
            mNormalDialog.show();
            Display display = this.getWindowManager().getDefaultDisplay();
            // Width is set after show() and equals the display width, so the dialog spans the full
            // screen.
            WindowManager.LayoutParams lp = mNormalDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            mNormalDialog.getWindow().setAttributes(lp);
            return;
        }

        // The share link is ShareConfig.MYBARGAINSHARE followed by the bargain id; the price is
        // turned into text by concatenation, for example 12.5 becomes "12.5".
        mNormalDialog = new ShareCutPriceDialog(this, "" + price, ShareConfig.MYBARGAINSHARE + bargainId, type, "我在砍价免费预约【" + productName + "】,借你大刀砍一砍~",imageUrl, "我正在参加共享惠官方砍价,帮我砍砍砍，砍到0元一起免费拿");
        mNormalDialog.show();
        mNormalDialog.setClickListener(new ShareCutPriceDialog.ClickListener() {
            @Override
            public void success() {
                ToastUtils.s("分享成功");
                // HelpBargain is sent only while mCount is 1. Setting it to 2 stops repeat calls,
                // and dropping the dialog lets the next share show the remaining price after
                // autoRefresh reloads the detail.
                if (mCount == 1) {
                    Api.getUserServiceIml().HelpBargain(bargainId, new ProgressSubscriber<>(BargainDetailActivity.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 result) {
                                mCount = 2;
                                if (mNormalDialog != null) {
                                    mNormalDialog.setClickListener(null);
                                    mNormalDialog = null;
                                }
                                mRefreshLayout.autoRefresh();
                        }
                    }));
                }
            }
        });
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mNormalDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mNormalDialog.getWindow().setAttributes(lp);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter exists only after this method runs; the share and back handlers check it for
        // null for that reason.
        mBargainDetailAdapter = new BargainDetailAdapter(this);
        mBargainDetailAdapter.setClickListener(new BargainDetailAdapter.ClickListener() {
            @Override
            public void click(BarginDetailBean.ResultBean bean) {
                // State 1 opens the booking popup and state 0 opens sharing; any other state
                // ignores the click.
                if (bean.getState() == 1) {
                    showPopwindow(bean);
                } else if (bean.getState() == 0) {
                    showShareDialog(bean.getState() == 0&&mCount==1?bean.getHasBargainedPrice():bean.getRemainPrice(), bean.getId(), mCount == 1 ? 1 : 2, bean.getProductName(), AppConfig.QINIU_HOST+bean.getProductPictureUrl());
                }
            }
        });

        mBargainDetailAdapter.setClickItemListener(new BargainDetailAdapter.ClickItemListener() {
            @Override
            public void clickItem(List<GetServiceListBean.ResultBean> list, int position) {
                // Passes the tapped list, position, current page and business type so the video
                // screen can keep paging; its result returns under KEY_TECH_VIDEO_MOVE.
                Intent intent = TechVideoPageListActivity.getIntent(list, position,page, mBussinessType, false, true, "true", 1, false);
                intent.setClass(BargainDetailActivity.this, TechVideoPageListActivity.class);
                startActivityForResult(intent, KEY_TECH_VIDEO_MOVE);
            }
        });
        return mBargainDetailAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // mBussinessType is set here, as a side effect of building the presenter.
        mBussinessType = getIntent().getIntExtra("parentTypeId", 0);
        // A missing "mID" extra gives id 0.
        return new BargainDetailPresenterImI(this, getIntent().getIntExtra("mID", 0));
    }

    /**
     * Plain-Context overload: starts without a result. A caller whose static type is Activity gets
     * the more specific overload below instead.
     */
    public static void start(Context context, int id, int bussinessType) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        intent.putExtra("mID", id);
        intent.putExtra("parentTypeId", bussinessType);
        context.startActivity(intent);
    }

    /**
     * Starting for a result lets the caller learn about a successful reservation through
     * RESULT_OK.
     */
    public static void start(Activity context, int id, int typeId) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        intent.putExtra("mID", id);
        intent.putExtra("parentTypeId", typeId);
        context.startActivityForResult(intent, KEY_BARGAIN_SUCCESS);
    }

    @Override
    public void onBackPressed() {
        // While the head is in state 0, leaving asks first. Left finishes, with RESULT_OK only
        // after a successful booking; right opens sharing and stays. Otherwise the screen finishes
        // at once with no result set.
        if (mBargainDetailAdapter != null) {
            final BarginDetailBean.ResultBean headData = mBargainDetailAdapter.getHeadData();
            if (headData != null && headData.getState() == 0) {
                final CutPriceDialog dialog = new CutPriceDialog(BargainDetailActivity.this);
                dialog.show();
                dialog.setLeftButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (mIsSuccess)
                            setResult(RESULT_OK);
                        finish();
                    }
                });
                dialog.setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (headData.getState() == 0) {
                            showShareDialog(headData.getState() == 0&&mCount==1?headData.getHasBargainedPrice():headData.getRemainPrice(), headData.getId(), mCount == 1 ? 1 : 2, headData.getProductName(),AppConfig.QINIU_HOST+headData.getProductPictureUrl());
                        }
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Intentionally empty: the detail comes in one response, and service paging goes through
     * initData.
     */
    @Override
    public void bindMoreDataToView(BarginDetailBean bean) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Position 0 (the head) spans both columns and every other item takes one. For example,
        // positions 1 and 2 share the second row.
        GridLayoutManager layoutManger = new GridLayoutManager(this, 2);
        layoutManger.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        // Posted so the first auto refresh starts after the layout is attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Coordinates default to 0.0 and are sent as decimal strings, for example 22.5 becomes
        // "22.5"; a null stored value is sent as null.
        Double lat = Hawk.get("LATITUDE", 0D);
        Double lng = Hawk.get("LONGITUDE", 0D);
        mMCityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        mLatString = lat == null ? null : lat+"";
        mLngString = lng == null ? null : lng+"";
    }

    /**
     * Stores the requested page before the call. Page 1 replaces the adapter list and larger pages
     * append. A failed bean leaves the list untouched, and both success and error close the
     * refresh/load indicators.
     */
    public void initData(final int page) {
        this.page = page;
        Api.getShopServiceIml().GetBeautifulHome(MyApplication.Token, "1", mLatString, mLngString, page, mBussinessType, mMCityId, "true", false, this, new ProgressSubscriber<HairIndexListBean>(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefreshView();
            }

            @Override
            public void onNext(HairIndexListBean bean) {

                if (bean.isSuccess()) {
                    if (page == 1) {
                        mBargainDetailAdapter.setList(bean.getResult().getServiceList());
                    } else {
                        mBargainDetailAdapter.addList(bean.getResult().getServiceList());
                    }
                }
                closeRefreshView();
            }
        }));
    }

    private void showPopwindow(final BarginDetailBean.ResultBean bean) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popwindow_bargain_ordr, null, false);
        // A cached window is shown again for the bean it was built with. The freshly inflated view
        // is not used in that case; another bean gets a new window.
        if (mWindow != null && mWindowBean == bean) {
            backgroundAlpha(0.5f);
            mWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            return;
        }
        // Full width and content height, anchored at the bottom over the recyclerView with a
        // focusable window.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        mWindowBean = bean;
        mWindow = new PopupWindow(customView, width, height);
        mWindow.setFocusable(true);
        // ARGB colour with alpha 0xb0 (176 of 255) over black, giving a translucent backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mWindow.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        mWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

        ImageView img_product_image = (ImageView) customView.findViewById(R.id.product_image);
        ImageView img_tech_image = (ImageView) customView.findViewById(R.id.tech_image);
        TextView tv_tech_name = (TextView) customView.findViewById(R.id.tech_name);
        TextView tv_tech_job = (TextView) customView.findViewById(R.id.tech_job);
        TextView tv_product_name = (TextView) customView.findViewById(R.id.product_name);
        // Image URLs are requested at the same pixel sizes used for display: 120 for the product
        // and 35 for the avatar.
        ImageLoader.loadRoundImage(this, QiNiuImageUtils.setUrl(bean.getProductPictureUrl(), 120, 120), img_product_image, 120, 120);
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(bean.getBusinessHeadImage(), 35, 35), img_tech_image, 35, 35);
        tv_tech_name.setText(bean.getBusinessName());
        // An empty job title leaves the view's layout text as it is.
        if (!TextUtils.isEmpty(bean.getJobTitle()))
            tv_tech_job.setText(bean.getJobTitle());
        tv_product_name.setText(bean.getProductName());
        final TextAddEditAndSelectView selectTime = (TextAddEditAndSelectView) customView.findViewById(R.id.select_time);
        final TextAddEditAndSelectView select_msg = (TextAddEditAndSelectView) customView.findViewById(R.id.select_msg);
        selectTime.setTitleAndHint("预约时间　", "请选择预约时间");
        select_msg.setTitleAndHint("预约人　　", "");
        // One-element arrays let the final-captured listeners below store the booking choices for
        // the submit button.
        final String[] numValue = new String[1];
        final String[] timeValue = new String[1];
        final String[] genderValue = new String[1];
        final String[] nameValue = new String[1];

        // Both fields open the same BookServiceDialogV2 for this business and product, and its
        // callback fills the time, name and number into both fields.
        select_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookServiceDialogV2 v2 = new BookServiceDialogV2(BargainDetailActivity.this, bean.getBusinessId(), bean.getProductId());
                v2.show();
                v2.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                    @Override
                    public void bookMsg(String number, String time, String gender, String name) {
                        selectTime.setContent(time);
                        select_msg.setVisibility(View.VISIBLE);
                        select_msg.setContent(name + "  " + number);
                        numValue[0] = number;
                        timeValue[0] = time;
                        genderValue[0] = gender;
                        nameValue[0] = name;
                    }
                });
            }
        });

        selectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookServiceDialogV2 dialog = new BookServiceDialogV2(BargainDetailActivity.this, bean.getBusinessId(), bean.getProductId());
                dialog.show();
                dialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                    @Override
                    public void bookMsg(String number, String time, String gender, String name) {
                        selectTime.setContent(time);
                        select_msg.setVisibility(View.VISIBLE);
                        select_msg.setContent(name + "  " + number);
                        numValue[0] = number;
                        timeValue[0] = time;
                        genderValue[0] = gender;
                        nameValue[0] = name;
                    }
                });
            }
        });

        customView.findViewById(R.id.btu_complete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when number, time and gender are all non-empty; the name is not
                // checked.
                if (!TextUtils.isEmpty(numValue[0]) && !TextUtils.isEmpty(timeValue[0]) && !TextUtils.isEmpty(genderValue[0])) {
                    OrderInfo mOrderInfo = new OrderInfo();
                    mOrderInfo.ProductId = bean.getProductId();
                    mOrderInfo.ProductNumber = 1;
                    // The bargain's own id goes as the last argument, tying the reservation to
                    // this bargain.
                    Api.getUserServiceIml().AddReservation(numValue[0], genderValue[0], timeValue[0], bean.getProductId(), nameValue[0], bean.getId(), new ProgressSubscriber(BargainDetailActivity.this, new SubscriberOnNextListener<BookTechServiceBean>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            mWindow.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mWindow.dismiss();
                        }

                        @Override
                        public void onNext(BookTechServiceBean bookResult) {
                            // A positive order id counts as success: reload the detail, mark the
                            // screen for RESULT_OK, and open the order page.
                            if (bookResult.getResult().getId() > 0) {
                                mRefreshLayout.autoRefresh();
                                mIsSuccess = true;
                                ArisanOrderDetailV2Activity.startSelfActivity(BargainDetailActivity.this, bookResult.getResult().getId(), 0, true, false);
                            } else {
                                ToastUtils.s("下单失败");
                            }
                        }
                    }));
                } else {
                    ToastUtils.s("请选择预约信息!");
                }
            }
        });

        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the activity window's alpha; 0.5 dims everything behind the popup, 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the video screen with a non-null "list" extra changes the list
        // and scroll position.
        if (resultCode == RESULT_OK && requestCode == KEY_TECH_VIDEO_MOVE) {
            if (data.getSerializableExtra("list")!=null){
                List<GetServiceListBean.ResultBean> list= (List<GetServiceListBean.ResultBean>) data.getSerializableExtra("list");
                mBargainDetailAdapter.setList(list);
                // After scrollToPosition the target usually sits near the bottom; this pass
                // scrolls it to the top. Example: mIndex 20 with first visible 15 gives child 5,
                // scrolled by its top offset.
                if (mMoveScrollListener == null) recyclerView.addOnScrollListener(mMoveScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (move) {
                            move = false;
                            // The cast works because GridLayoutManager extends
                            // LinearLayoutManager.
                            int n = mIndex - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            if (0 <= n && n < recyclerView.getChildCount()) {
//获取要置顶的项顶部距离顶部RecyclerView的距离
                                int top = recyclerView.getChildAt(n).getTop();
//最后的移动
                                recyclerView.scrollBy(0, top);
                            }
                        }
                    }
                });
                // Keeps the current page if the result has none.
                page = data.getIntExtra("page", page);
                mIndex = data.getIntExtra("position", 0);
                moveToPosition(data.getIntExtra("position", 0));
            }
        }

        // Every result goes to UMShareAPI as well, so share flows started from the share dialog
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Example with items 4 to 9 visible: n=2 jumps with scrollToPosition; n=6 scrolls by the top
     * of child 2; n=15 jumps, then sets move so the listener aligns it.
     */
    private void moveToPosition(int n) {

        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();


//然后区分情况

        if (n <= firstItem) {

//当要置顶的项在当前显示的第一个项的前面时

            recyclerView.scrollToPosition(n);

        } else if (n <= lastItem) {

//当要置顶的项已经在屏幕上显示时

            int top = recyclerView.getChildAt(n - firstItem).getTop();

            recyclerView.scrollBy(0, top);

        } else {

//当要置顶的项在当前显示的最后一项的后面时

            recyclerView.scrollToPosition(n);

//这里这个变量是用在RecyclerView滚动监听里面的

            move = true;

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen.
        return R.layout.activity_bargain_detil;
    }


    /**
     * Ends whichever indicator is running, so it works after both a refresh and a load-more.
     */
    private void closeRefreshView() {
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadmore();
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
    }

}
