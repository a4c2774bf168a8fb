/*
 * Shows the signed-in user's bargain campaigns in a paged, pull-to-refresh list and lets them open
 * details or book the bargained service. The anonymous presenter from getPresenter keeps its own
 * page counter. It fetches each page with the stored coordinates and user id. A first-page result
 * replaces the list, and later pages are appended. Row and button clicks from the adapter branch
 * on a type code: they open a product or bargain detail, notify the host through ClickListener, or
 * raise a bottom popup where a time and contact are picked through BookServiceDialogV2 before a
 * reservation is submitted. The first load starts only when a positive user id is stored, and
 * onDestroy cancels the adapter's timers.
 */
package com.example.meiyue.view.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.bean.BookTechServiceBean;
import com.example.meiyue.modle.net.bean.GetPagedBargainInitiatorBean;
import com.example.meiyue.modle.net.bean.OrderInfo;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ArisanOrderDetailV2Activity;
import com.example.meiyue.view.activity.BargainDetailActivity;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.adapter.MyBarginListAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class MyBarginListFragment extends BaseListFragment<GetPagedBargainInitiatorBean> {
    /**
     * Stays 0 unless the app is logged in and a stored user exists; a value of 0 sends the user to
     * WelcomeActivity instead of loading, and the value is passed with every page request.
     */
    private int userId;
    /**
     * Filled by the presenter's initChildData from stored coordinates; because the stored default
     * is 0D, they become "0.0" when nothing was saved, and null only if a null value was stored.
     */
    private String mLatString, mLngString;
    /**
     * Host callback for the type-3 row button; may be null, so every use is null-checked.
     */
    private ClickListener mClickListener;
    /**
     * Created in getChildAdapter; the bind methods, the click handlers and updateData all depend
     * on it, and onDestroy null-checks it.
     */
    private MyBarginListAdapter mBarginListAdapter;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void bindDataToView(GetPagedBargainInitiatorBean responData) {
        // A first-page response replaces the adapter contents; a null or empty item list clears
        // the rows and shows the empty view.
        if (responData.getResult().getItems() != null && responData.getResult().getItems().size() > 0) {
            mBarginListAdapter.setData(responData.getResult().getItems());
            mData_null.setVisibility(View.GONE);
        } else {
            mBarginListAdapter.setData(new ArrayList<>());
            mData_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindMoreDataToView(GetPagedBargainInitiatorBean responData) {
        // A later page that comes back empty keeps the rows already shown; the empty view appears
        // only if nothing was loaded at all. For example, with 10 rows loaded and an empty page 2,
        // it stays hidden.
        if (responData.getResult().getItems() != null && responData.getResult().getItems().size() > 0) {
            mBarginListAdapter.addData(responData.getResult().getItems());
            mData_null.setVisibility(View.GONE);
        } else if (mBarginListAdapter.getItemCount() == 0) {
            mData_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mBarginListAdapter = new MyBarginListAdapter();
        mBarginListAdapter.setClickListener(new MyBarginListAdapter.ClickListener() {
            @Override
            public void click(BarginDetailBean.ResultBean bean, int type, int bargainId) {

                // For a row click, type 3 opens the product page by product id; every other type
                // opens the bargain detail for bargainId.
                if (type == 3) {
                    TechProductDetailFragmentContainerActivity.start(getContext(), bean.getProductId());
                } else {
                    BargainDetailActivity.start(getContext(), bargainId, bean.getParentTypeId());
                }
            }
        });
        mBarginListAdapter.setBtnClickListener(new MyBarginListAdapter.BtnClickListener() {
            @Override
            public void click(BarginDetailBean.ResultBean bean, int techId, int productId, int type, int bargainId) {
                // Button type codes are 3 to notify the host, 1 to place an order and 0 to open
                // the bargain detail; any other value does nothing.
                if (type == 3) {
                    if (mClickListener != null) {
                        mClickListener.onClick();
                    }
                } else if (type == 1) {
                    //下单
                    if (techId == 0 || bargainId == 0 || productId == 0) {
                        ToastUtils.s("商品信息有误");
                        return;
                    }
                    showPopwindow(bean, techId, productId, bargainId);
                } else if (type == 0) {
                    BargainDetailActivity.start(getContext(), bargainId, bean.getParentTypeId());
                }
            }
        });
        return mBarginListAdapter;
    }

    /**
     * Builds the booking popup. The booking choices are kept in one-element arrays that the dialog
     * callbacks fill and the submit button reads. Submitting calls AddReservation, and any way the
     * popup closes restores the window alpha.
     */
    private void showPopwindow(BarginDetailBean.ResultBean bean, int techId, int productId, int bargainId) {
        //加载弹窗布局
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the popup's width and height come from the PopupWindow
        // constructor instead.
        View inflate = layoutInflater.inflate(R.layout.popwindow_bargain_ordr, null, false);
        //实例化popWindow
        final PopupWindow window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        // A semi-transparent background drawable is set together with focusable, so the popup can
        // take input and be dismissed from outside.
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //在窗口底部弹出window
        window.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity to half opacity while the popup is open; the dismiss listener at
        // the end of this method sets it back to 1.
        backgroundAlpha(0.5f);
        //然后才是填充内容
        ImageView product_image = inflate.findViewById(R.id.product_image);
        ImageView tech_image = inflate.findViewById(R.id.tech_image);
        TextView tech_name = inflate.findViewById(R.id.tech_name);
        TextView tech_job = inflate.findViewById(R.id.tech_job);
        TextView product_name = inflate.findViewById(R.id.product_name);
        // The image URL is requested at the same size that the loader draws: 120 for the product
        // and 35 for the circular head image.
        ImageLoader.loadRoundImage(getContext(), QiNiuImageUtils.setUrl(bean.getProductPictureUrl(), 120, 120), product_image, 120, 120);
        ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(bean.getBusinessHeadImage(), 35, 35), tech_image, 35, 35);
        tech_name.setText(bean.getBusinessName());
        // The job title is set only when non-empty, so the layout's own text stays otherwise.
        if (!TextUtils.isEmpty(bean.getJobTitle())) {
            tech_job.setText(bean.getJobTitle());
        }
        product_name.setText(bean.getProductName());

        final TextAddEditAndSelectView selectTime = inflate.findViewById(R.id.select_time);
        final TextAddEditAndSelectView select_msg = inflate.findViewById(R.id.select_msg);
        selectTime.setTitleAndHint("预约时间　", "请选择预约时间");
        select_msg.setTitleAndHint("预约人　　", "");
        // These are one-element arrays because the anonymous listeners cannot reassign captured
        // locals. The dialog callbacks write into them, and the submit handler reads them.
        final String[] numValue = new String[1];
        final String[] timeValue = new String[1];
        final String[] genderValue = new String[1];
        final String[] nameValue = new String[1];
        // Both rows open the same dialog with an identical callback, so whichever is tapped last
        // overwrites all four booking values and both displayed rows.
        select_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookServiceDialogV2 dialog2 = new BookServiceDialogV2(getContext(), techId, productId);
                dialog2.show();
                dialog2.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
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
            public void onClick(View view) {
                BookServiceDialogV2 dialog2 = new BookServiceDialogV2(getContext(), techId, productId);
                dialog2.show();
                dialog2.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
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
        inflate.findViewById(R.id.btu_complete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Number, time and gender must be non-empty before submitting; the name is not
                // checked.
                if (TextUtils.isEmpty(numValue[0]) || TextUtils.isEmpty(timeValue[0]) || TextUtils.isEmpty(genderValue[0])) {
                    ToastUtils.s("请选择预约信息!");
                    return;
                } else {
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.ProductId = productId;
                    orderInfo.ProductNumber = 1;
                    // The reservation carries bargainId, so it is tied to this bargain rather than
                    // placed as a plain booking.
                    Api.getUserServiceIml().AddReservation(numValue[0], genderValue[0], timeValue[0], productId, nameValue[0], bargainId,
                            new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<BookTechServiceBean>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    // The popup is dismissed on completion and also on error, and
                                    // either way the dismiss listener restores the window alpha.
                                    window.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    window.dismiss();
                                }

                                @Override
                                public void onNext(BookTechServiceBean responseReservation) {
                                    // A positive reservation id counts as success. The list is
                                    // refreshed so the bargain's new state shows, and the order
                                    // detail opens for that id. An id of 0 or less only shows a
                                    // failure toast.
                                    if (responseReservation.getResult().getId() > 0) {
                                        mRefreshLayout.autoRefresh();
                                        ArisanOrderDetailV2Activity.startSelfActivity(getContext(), responseReservation.getResult().getId(), 0, true, false);
                                    } else {
                                        ToastUtils.s("下单失败");
                                    }
                                }
                            }));
                }
            }
        });
        // Runs on every dismiss path, whether after completion, after an error or from a touch
        // outside, so the activity never stays dimmed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0 to 1, so it also dims everything behind
     * the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBarginListAdapter != null) {
            // Stops the adapter's timers so they no longer run after the fragment is destroyed.
            mBarginListAdapter.cancelAllTimers();
        }
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        // Adds an 8 dp gap in colour c_f2f2f2 between rows.
        recyclerView.addItemDecoration(new DividerColorItemDecoration(getContext(), 0, DensityUtils.dip2px(getContext(), 8), getResources().getColor(R.color.c_f2f2f2)));
        if (MyApplication.ISLOGIN) {
            UserInfo.InfoBean user = Hawk.get("USER_INFO", null);
            if (user != null) {
                userId = user.getId();
            }
        }
        if (userId > 0) {
            // Posting delays autoRefresh until the refresh layout has been laid out.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            });
        } else {
            // With no user id, nothing is loaded and the welcome screen is started.
            WelcomeActivity.star(getContext());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenterIml(this) {
            // The page counter is 1-based and lives in the presenter; refresh resets it to 1 and
            // load-more increments it before requesting.
            int mPage = 1;

            @Override
            protected void initChildData() {
                Double latitude = Hawk.get("LATITUDE", 0D);
                Double longitude = Hawk.get("LONGITUDE", 0D);
                mLatString = latitude == null ? null : latitude + "";
                mLngString = longitude == null ? null : longitude + "";
            }

            @Override
            protected void loadChildeRefreshNetData() {
                mPage = 1;
                getNetData(mPage);
            }

            @Override
            protected void loadChildMoreNetData() {
                mPage++;
                getNetData(mPage);
            }

            private void getNetData(final int page) {
                Api.getUserServiceIml().GetPagedBargainInitiator(mLatString, mLngString, userId, page, new ProgressSubscriber<GetPagedBargainInitiatorBean>(false, null, new SubscriberOnNextListener<GetPagedBargainInitiatorBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more rolls the counter back so the next attempt asks for
                        // the same page. For example, if page 3 fails, mPage becomes 2 and the
                        // next load-more requests 3 again. A failed page 1 leaves the counter at
                        // 1.
                        if (page > 1) {
                            mPage = page - 1;
                        }
                        if (baseView != null) {
                            // baseView is null-checked, and the success view is shown even on
                            // failure.
                            baseView.showSuccessView();
                        }
                    }

                    @Override
                    public void onNext(GetPagedBargainInitiatorBean o) {
                        // The captured page number, not mPage, decides whether to replace or
                        // append, so each response is bound by the page it requested.
                        if (page == 1) {
                            bindDataToView(o);
                        } else {
                            bindMoreDataToView(o);
                        }
                    }
                }));
            }
        };
    }

    public void updateData() {
        // Acts only when rows are shown: it scrolls to the top and then refreshes; with an empty
        // list or no views yet, it does nothing.
        if (recyclerView != null && mBarginListAdapter != null && mBarginListAdapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_bargain_list;
    }

    /**
     * Implemented by the host and called when a type-3 row button is pressed.
     */
    public interface ClickListener {
        void onClick();
    }
}
