/*
 * Shows a user's profile page and lets the viewer follow, share or open related lists.
 * initChildView registers for EventBus, seeds the name and head image from Hawk storage, finds the
 * views, then runs initUserinfo and initViewAdapter. initUserinfo compares the "user_id" argument
 * with the cached logged-in user and requests either the own-profile or the other-user detail.
 * bindDataToView fills counts, tab labels and the follow button from that reply. The isAttention
 * and isCurrentUser flags are shared by the binding, the click handler and the follow/unfollow
 * callbacks, and the EventBus registration made in initChildView is removed in onDestroyView.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.MyInfoPresenterIMI;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;
import com.example.meiyue.view.activity.ArisanMyAttentionActivity2;
import com.example.meiyue.view.activity.MyAttentionMessageActivity;
import com.example.meiyue.view.activity.MyCollectionActivity;
import com.example.meiyue.view.activity.ShoppingCarActivity;
import com.example.meiyue.view.activity.SupplierBrandActivity;
import com.example.meiyue.view.activity.WriteInfomationActivity;
import com.example.meiyue.view.activity.user.UserFansActivity;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.ControlScrollViewPager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料
 */

public class MyInfoFragment extends BaseFrameFragment<UserDetailBean> implements View.OnClickListener {
    private ImageView img_brand_head;
    private ControlScrollViewPager viewpager;
    private Toolbar toolbar;
    /**
     * Starts as the name stored in Hawk and is replaced by the fetched name; the collapsed toolbar
     * title and the share title both read it.
     */
    private String userName = null;
    /**
     * Profile owner's id from the "user_id" argument, -1 when the argument lacks it; it picks the
     * detail request and feeds the child pages and share links.
     */
    private int mUserId;
    /**
     * Head image URL passed through QiNiuImageUtils.setUrl, first from Hawk and then from the
     * fetched profile; the share action sends it as the image.
     */
    private String headImage = null;
    private AppBarLayout app_bar_layout;
    private TextView tv_title;
    private LinearLayout llFans, llAttention, llCollection, llPraise;
    private TextView tvFansCount, tvAttentionCount, tvCollectionCount, tvPraiseCount, tvPublish;
    private MyShareFragment mShareFragment;
    private MyCommentFragment mCommentFragment;
    private ImageView imgShare;
    private LinearLayout llBack;
    private RadioGroup rgUserinfo;
    /**
     * True only when mUserId equals the cached logged-in user's id; it decides which request is
     * made, which widgets show and which clicks are wired.
     */
    private Boolean isCurrentUser = false;
    private RadioButton rbShare, rbMessage;
    private TextView tvSetAttention, tv_name;
    private LinearLayout llSetAttention, llUserContent;
    /**
     * Follow state for another user's profile: set from the server reply and flipped only by a
     * successful follow or unfollow call.
     */
    private Boolean isAttention = false;
    private MyInfoPresenterIMI mMyInfoPresenterIMI;
    private ImageView imgShopCar;
    private boolean isSupplier = false;
    private boolean isWhite = true;
    private ImageView imgBack;
    private ShareDialog mShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo;
    }

    /**
     * The last two calls must stay in this order: initViewAdapter builds the child pages from
     * mUserId, which initUserinfo sets.
     */
    @Override
    protected void initChildView(View view) {
        mShareDialog = new ShareDialog(getActivity(), true);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first in case the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Local values let the title and share data hold something before the network reply
        // arrives.
        userName = (String) Hawk.get("name");
        headImage = QiNiuImageUtils.setUrl((String) Hawk.get("headImage"));
        img_brand_head = view.findViewById(R.id.img_brand_head);
        app_bar_layout = view.findViewById(R.id.app_bar_layout);
        toolbar = view.findViewById(R.id.toolbar);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewpager = view.findViewById(R.id.viewpager);
        viewpager.setScanScroll(false);
        llBack = (LinearLayout) view.findViewById(R.id.llBack);
        imgShopCar = view.findViewById(R.id.imgShopCar);
        rgUserinfo = (RadioGroup) view.findViewById(R.id.rgUserinfo);

        llFans = (LinearLayout) view.findViewById(R.id.llFans);
        llAttention = (LinearLayout) view.findViewById(R.id.llAttention);
        llCollection = (LinearLayout) view.findViewById(R.id.llCollection);
        llPraise = (LinearLayout) view.findViewById(R.id.llPraise);

        tvFansCount = (TextView) view.findViewById(R.id.tvFansCount);
        tvAttentionCount = (TextView) view.findViewById(R.id.tvAttentionCount);
        tvCollectionCount = (TextView) view.findViewById(R.id.tvCollectionCount);
        tvPraiseCount = (TextView) view.findViewById(R.id.tvPraiseCount);

        imgShare = (ImageView) view.findViewById(R.id.imgShare);

        rbShare = (RadioButton) view.findViewById(R.id.rbShare);
        rbMessage = (RadioButton) view.findViewById(R.id.rbMessage);
        tvPublish = (TextView) view.findViewById(R.id.tvPublish);
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        llSetAttention = (LinearLayout) view.findViewById(R.id.llSetAttention);
        tvSetAttention = (TextView) view.findViewById(R.id.tvSetAttention);
        tv_name = (TextView) view.findViewById(R.id.tv_name);

        llUserContent = (LinearLayout) view.findViewById(R.id.llUserContent);

        initUserinfo();

        initViewAdapter(viewpager);

    }

    /**
     * Reads "user_id" from the arguments and chooses the request; if no logged-in user info is
     * cached, no request is made and isCurrentUser keeps its earlier value. It also runs again
     * from onEvent to reload the data.
     */
    private void initUserinfo() {
        //获取用户数据
        Bundle b = getArguments();
        mUserId = b.getInt("user_id", -1);
        UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
        if (mUserInfo != null) {
            int id = mUserInfo.getResult().getId();

            // Example: argument 42 with logged-in id 42 calls obtainUserDetail, while argument 57
            // calls obtainOtherUserDetail(57).
            if (mUserId == id) {
                isCurrentUser = true;
                obtainUserDetail();
            } else {
                isCurrentUser = false;
                obtainOtherUserDetail(mUserId);

            }
        }

    }

    /**
     * Wires clicks, fades the toolbar as the app bar scrolls and maps the radio buttons to pager
     * pages.
     */
    @Override
    protected void initChildEvent() {
        llFans.setOnClickListener(this);
        llAttention.setOnClickListener(this);
        imgShopCar.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        llBack.setOnClickListener(this);
        img_brand_head.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvSetAttention.setOnClickListener(this);
        // Collection and praise lists open only for the viewer's own profile, using isCurrentUser
        // as initUserinfo left it.
        if (isCurrentUser) {
            llCollection.setOnClickListener(this);
            llPraise.setOnClickListener(this);
        }

        app_bar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Scroll progress runs from 0 when expanded to 1 when collapsed; with a total range of
            // 300 and an offset of -150 it is 0.5, giving a white toolbar at alpha 127.
            final float scrollPercent = (Math.abs(verticalOffset) * 1.0f) / appBarLayout.getTotalScrollRange();
            toolbar.setBackgroundColor(changeAlpha(Color.WHITE, scrollPercent));
            // Once the bar is fully collapsed, the icons switch to dark versions, the name shows
            // as the title and the content strip gets a translucent white background; otherwise
            // the white icons and the shaped background return and the title is hidden.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                imgBack.setImageResource(R.drawable.back_left);
                llUserContent.setBackgroundColor(Color.parseColor("#e6FFFFFF"));
                isWhite = false;
                imgShare.setImageResource(R.drawable.icon_userinfo_more_black);
                imgShopCar.setImageResource(R.drawable.icon_buycar_back);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(userName);
            } else {
                imgBack.setImageResource(R.drawable.white_back);
                llUserContent.setBackground(getResources().getDrawable(R.drawable.shape_userinfo_bg));
                imgShare.setImageResource(R.drawable.icon_userinfo_more_white);
                imgShopCar.setImageResource(R.drawable.icon_buycar_white);
                tv_title.setVisibility(View.GONE);
            }
        });

        rgUserinfo.setOnCheckedChangeListener((group, checkedId) -> {
            // Page indexes match the order in initViewAdapter: 0 is the share page and 1 is the
            // comment page.
            switch (checkedId) {
                case R.id.rbShare:
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.rbMessage:
                    viewpager.setCurrentItem(1);
                    break;
            }
        });
    }

    /**
     * Adds the share page first and the comment page second, both built for mUserId and with empty
     * titles; mCommentFragment is kept so bindDataToView can pass comments to it.
     */
    private void initViewAdapter(ViewPager viewPager) {

        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mCommentFragment = MyCommentFragment.getInstance(mUserId);
        mShareFragment = MyShareFragment.getInstance(mUserId);
        mViewPagerAdapter.addFrag(mShareFragment, "");
        mViewPagerAdapter.addFrag(mCommentFragment, "");
        viewPager.setAdapter(mViewPagerAdapter);
    }


    /**
     * Fills the header from a detail reply for either kind of profile; only another user's profile
     * reads the follow flag and shows the follow button, while only the own profile shows the
     * collection count.
     */
    @Override
    public void bindDataToView(UserDetailBean mUserDetailBean) {
        headImage = QiNiuImageUtils.setUrl(mUserDetailBean.getResult().getUserInfoDto().getHeadImage());
        ImageLoader.loadCircleImage(getActivity(), headImage, img_brand_head);
        userName = mUserDetailBean.getResult().getUserInfoDto().getName();
        tv_name.setText(userName);
        if (isCurrentUser) {
            tvPublish.setVisibility(View.GONE);
            llCollection.setVisibility(View.VISIBLE);
            llSetAttention.setVisibility(View.GONE);
        } else {
            isAttention = mUserDetailBean.getResult().isIsAttention();
            tvPublish.setVisibility(View.GONE);
            llCollection.setVisibility(View.GONE);
            llSetAttention.setVisibility(View.VISIBLE);
            // The follow button's selected state and text always change together, here and in the
            // follow/unfollow callbacks.
            if (isAttention) {
                tvSetAttention.setSelected(true);
                tvSetAttention.setText("已关注");
            } else {
                tvSetAttention.setSelected(false);
                tvSetAttention.setText("关注");
            }
        }
        // Fans show the DTO's attention count and the following count shows its attention field;
        // numbers are turned into text by concatenating an empty string.
        tvFansCount.setText(mUserDetailBean.getResult().getUserInfoDto().getAttentionCount() + "");
        tvAttentionCount.setText(mUserDetailBean.getResult().getUserInfoDto().getAttention() + "");
        tvCollectionCount.setText(mUserDetailBean.getResult().getCollectionCount() + "");
        tvPraiseCount.setText(mUserDetailBean.getResult().getLikeCount() + "");
        // Tab labels join a fixed word, a middle dot and the total, e.g. 12 notes give "分享·12".
        rbShare.setText("分享·" + mUserDetailBean.getResult().getAllNotesDto().getTotalCount());
        if (mUserDetailBean.getResult().getAllCommentDto() != null) {
            rbMessage.setText("留言·" + mUserDetailBean.getResult().getAllCommentDto().getTotalCount());
        }

        // The comment list reaches the child page only when both the comment DTO and its items
        // exist.
        if (!(mUserDetailBean.getResult().getAllCommentDto() == null) && !(mUserDetailBean.getResult().getAllCommentDto().getItems() == null)) {
            mCommentFragment.setCommentData(mUserDetailBean.getResult().getAllCommentDto());
        }
    }

    /**
     * Detail is a single reply, so there is nothing to append.
     */
    @Override
    public void bindMoreDataToView(UserDetailBean mUserDetailBean) {

    }


    /**
     * No presenter is supplied; requests go straight through Api.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * Keeps two parallel lists indexed by page position; addFrag appends to both so a fragment and
     * its title always share an index.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Keeps the RGB channels and scales only the alpha: WHITE with fraction 0.5 becomes alpha
     * (int)(255 × 0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * On being shown again it asks the presenter to reload, but only when a presenter exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mMyInfoPresenterIMI != null)
                mMyInfoPresenterIMI.initNetData();
        }
    }

    /**
     * Reloads through the presenter when the page becomes visible, only if the user is logged in
     * and a presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (MyApplication.ISLOGIN) {
                if (mMyInfoPresenterIMI != null)
                    mMyInfoPresenterIMI.initNetData();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgShopCar:
                ShoppingCarActivity.starActivity(getActivity());
                break;
            case R.id.imgShare:   //更多 分享
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                    @Override
                    public void onItemShareClickListener(View view) {
                        // For user 42 the link is MY_SHARE_URL followed by "42/true", and the
                        // mini-program path ends with "id=42"; the current userName and headImage
                        // are sent as the title and image.
                        String shareUrl = AppConfig.MY_SHARE_URL + mUserId + "/true";   //分享的链接
                        String shareMiniPath = "pages/userCenter/otherHomePage/main?isShare=true&id=" + mUserId;   //分享的小程式路径
                        UMShareUtils.goToShare(getActivity(), view.getId(), shareUrl, userName, "", headImage, shareMiniPath, "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");

                    }
                });
                break;
            case R.id.llBack:  //返回
                getActivity().finish();
                break;
            case R.id.tvEnterStore:  //进入店铺 （点击跳转 到对应角色的主页 ）
                if (isSupplier) {
                    SupplierBrandActivity.startActivity(getActivity(), mUserId,null);
                } else {
                    AgentCommodityStoreActivity.startSelfActivity(getActivity(), mUserId,false);
                }
                break;

            case R.id.llFans:  //粉丝
                UserFansActivity.startActivity(getActivity(), mUserId);
                break;
            case R.id.llAttention: //关注
                ArisanMyAttentionActivity2.startActivity(getActivity(), mUserId);
                break;

            case R.id.llCollection: //收藏
                MyCollectionActivity.startActivity(getActivity());
                break;

            case R.id.llPraise: //点赞
                MyAttentionMessageActivity.starActivity(getActivity());
                break;
            // The button toggles on isAttention; because the flag changes only in success
            // callbacks, a failed call leaves the button as it was.
            case R.id.tvSetAttention:
                if (isAttention) {
                    cancelAttention();
                } else {
                    gotoAttention();
                }
                break;
            case R.id.img_brand_head:
                // Tapping the avatar opens profile editing only on the viewer's own profile.
                if (isCurrentUser)
                    WriteInfomationActivity.starActivity(getActivity());
                break;
        }
    }

    /**
     * Sends a follow request for mUserId with the login token and type 1; on success it updates
     * the button text, selected state and flag, and otherwise shows a failure toast.
     */
    private void gotoAttention() {
        Api.getShopServiceIml().AddAttentionUser(MyApplication.Token, "" + mUserId,
                1, null, new ProgressSubscriber<AddAtentionBean>(false, getActivity(), new SubscriberOnNextListener<AddAtentionBean>() {
                    @Override
                    public void onNext(AddAtentionBean bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.l(getActivity(), "关注成功");
                            tvSetAttention.setText("已关注");
                            tvSetAttention.setSelected(true);
                            isAttention = true;
                        } else {
                            ToastUtils.l(getActivity(), "关注失败");
                        }
                    }
                }));
    }

    /**
     * Mirror of gotoAttention: sends the unfollow request and, on success only, resets the button
     * and clears isAttention.
     */
    private void cancelAttention() {
        Api.getShopServiceIml().CancelAttentionUser(MyApplication.Token, "" + mUserId,
                1, new ProgressSubscriber<NoneDataBean>(false, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.l(getActivity(), "取消关注成功");
                            tvSetAttention.setText("关注");
                            tvSetAttention.setSelected(false);
                            isAttention = false;
                        } else {
                            ToastUtils.l(getActivity(), "取消关注失败");
                        }
                    }
                }));
    }

    /**
     * Requests the logged-in user's detail and binds it only when the reply reports success;
     * errors are left to ProgressSubscriber.
     */
    public void obtainUserDetail() {
        Api.getShopServiceIml().getUserDetail(MyApplication.Token, this,
                new ProgressSubscriber<UserDetailBean>(false, MyApplication.getContext(), new SubscriberOnNextListener<UserDetailBean>() {


                    @Override
                    public void onNext(UserDetailBean o) {

                        if (o.isSuccess()) {
                            bindDataToView(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Requests another user's detail by id and binds any non-null reply without checking a success
     * flag.
     */
    public void obtainOtherUserDetail(int id) {
        Api.getUserServiceIml().obtainOtherUserDetail(MyApplication.Token, id, this,
                new ProgressSubscriber<UserDetailBean>(false, MyApplication.getContext(), new SubscriberOnNextListener<UserDetailBean>() {
                    @Override
                    public void onNext(UserDetailBean o) {
                        if (o != null) {
                            bindDataToView(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so initUserinfo can safely run its view-updating requests from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getStateCode() == 685) {  //更新用户数据
            initUserinfo();
        }
    }


    /**
     * Removes the subscription made in initChildView, so a recreated view registers again without
     * duplicates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
