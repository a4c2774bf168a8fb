/*
 * Shows a technician's detail screen built from one server response. A pull-to-refresh, started
 * automatically once the layout is ready, calls getDoctorNet. Its success handler passes the bean
 * to bindDataToView, which fills the header, rating, address and map marker, class list, works
 * slideshow, course banner and first comment. The AMap view uses this activity as its location
 * source: activate starts a one-shot location request, and its callback draws the marker at the
 * store coordinates saved from the response, not at the device position. Fields written by
 * bindDataToView (doctor number, store number, follow state, coordinates, product type) are read
 * later by the click handlers, so those actions depend on a finished load.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.NewDoctorHeadAdapter;
import com.example.meiyue.view.adapter.NewDoctorWritingAdapter;
import com.example.meiyue.view.adapter.TechClassItemAdapter;
import com.example.meiyue.view.adapter.TechDetailCommentAdapter;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.PermissionChecker;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.RecommendVideoHolder;
import com.example.meiyue.widget.ItemTechBookClassView;
import com.example.meiyue.widget.MZBannerView;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.holder.MZHolderCreator;
import com.example.meiyue.widget.holder.MZViewHolder;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/*
新版技师详情
 */
public class NewDoctorDetailActivity extends BaseFrameActivity<NewDoctorDetailBean> implements LocationSource, AMapLocationListener, View.OnClickListener {


    public static final int KEY_DOCTOR_COMMENT = 63;
    public static final int KEY_TECH_COMMENT = 68;
    /**
     * Set in bindDataToView from the response's isMyself flag (1 means the viewer is this
     * technician). It decides whether the add menu or the follow button is shown and is passed to
     * the works adapter.
     */
    private boolean isUser = false;//判断自己

    //顶部
    private View back_this;
    /**
     * Visible only when isUser is true; it also serves as the anchor for the add popup.
     */
    public ImageView add;
    private View address_container;
    private View btn_look_detail;

    /**
     * Bound to the atten_like view; onClick routes its taps to the share sheet.
     */
    private ImageView mCb_atten;

    //头部信息
    private TextView product_name;
    private TextView comment_time;
    //点击头部图片用
    private ImageView tech_image;
    public TextView tech_job;
    private NewDoctorWritingAdapter mWritingAdapter;
    //轮播图
    private MZBannerView mMzbanner;
    private ImageView mBanner_bg;
    private View mRecommend_container;
    private View map_container;
    private ImageView head_image;//没有轮播图容器的时候的图片
    public TextView tech_name;
    public TextView tech_store;
    public MaterialRatingBar tech_rating_bar;
    public TextView comment_num;
    public LinearLayout glass_container_title;
    public LinearLayout recommend_container_title;
    public TextView comment_num_title;
    public LinearLayout comment_container_title;
    //单个评论
    public ImageView iv_icon;
    public TextView tv_name;
    public TextView tv_good;
    public MaterialRatingBar rating_bar;
    public TextView delete_text;
    public TextView tv_content;
    public RecyclerView nv;
    private TechDetailCommentAdapter mCommentAdapter;
    public QMUIRoundButton btn_look_comment;
    public LinearLayout one_comment_container;
    //作品
    public TextView production_num_title;
    public LinearLayout production_container_title;
    public QMUIRoundButton btn_look_production;
    //班级
    private LinearLayout glass_container;
    private TechClassItemAdapter mClassItemAdapter;
    //地址
    public TextView tv_area;
    public TextView tv_num;

    //轮播图数据
    private List<NewDoctorDetailBean.DataBean.ProductCourse> mListProductCourse;

    private SmartRefreshLayout refreshLayout;
    private ImageView mBtn_atten;
    private TitleBarScrollView mSv;

    //地图
    private MapView mapView;
    private AMap aMap;
    /**
     * Non-null only between activate and deactivate; marker drawing is skipped while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Holds the last marker added so initMark can destroy it before adding a new one, which keeps
     * repeated refreshes from stacking markers.
     */
    private Marker mMarker;
    private RelativeLayout mTitle_bar;
    private String mTechHeadImg;


    //头部幻灯片
    private NewDoctorHeadAdapter mHeadAdapter;
    public ViewPager head_works;
    private View head_left_arrow;
    private View head_right_arrow;

    //RecycleView
    private RecyclerView writing_rv;
    private RecyclerView mClass_rv;


    private String mDoctorNo;
    /**
     * Together with minHeaderHeight this sets the fade distance for the title bar: 150dp minus
     * 50dp gives a 100dp scroll range.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);//顶部banner的高度
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);//导航栏的高度
    /**
     * Becomes true when the first auto-refresh is posted; until then scrolling leaves the title
     * bar colour unchanged.
     */
    private boolean isFirstNet = false;


    //banner视频
    private MZHolderCreator mzHolderCreator;
    /**
     * Picks the marker icon. Its default is 1 (hair icon). initChildView overwrites it from the
     * intent and bindDataToView overwrites it again from the response.
     */
    private int mType = 1;
    /**
     * Follow state from the server, 0 for not followed and 1 for followed. The request callbacks
     * change it only on success.
     */
    private int mPayAttention = 0;
    private String mDoctorName;
    /**
     * Null until a response is bound. The two_code menu item treats a non-empty value as
     * membership in another store and refuses to continue.
     */
    private String StoreNo;


    /**
     * Called from getDoctorNet on every successful refresh that has non-null data. Each section is
     * shown or hidden again from scratch, so a later refresh with less data hides sections that an
     * earlier one showed.
     */
    @Override
    public void bindDataToView(NewDoctorDetailBean newDoctorDetailBean) {
        NewDoctorDetailBean.DataBean data = newDoctorDetailBean.getData();
        // Works out ownership first because the visibility of both top buttons and the works
        // adapter depend on it.
        isUser = 1 == data.getIsMyself();
        mType = newDoctorDetailBean.getData().getProductType();
        if (isUser) {
            add.setVisibility(View.VISIBLE);
            mBtn_atten.setVisibility(View.GONE);
        } else {
            mBtn_atten.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        }
        mPayAttention = data.getPayAttention();
        // Only the icon is set here; the click handler reads mPayAttention to decide whether to
        // follow or unfollow.
        if (mPayAttention == 1) {//0未关注  1已关注
            mBtn_atten.setImageResource(R.drawable.red_collect);
        } else {
            mBtn_atten.setImageResource(R.drawable.collect);
        }
        mDoctorName = data.getDoctorName();
        StoreNo = data.getStoreNo();
        mDoctorNo = data.getDoctorNo();


        tech_name.setText(data.getDoctorName());
        if (!TextUtils.isEmpty(data.getStoreName())) {
            tech_store.setText((data.getStoreName()));
        }
        if (data.getStar() != null) {
            // The score is doubled before truncation to int, so 4.5 gives progress 9 and 4.0 gives 8.
            tech_rating_bar.setProgress((int) (data.getStar().getScore() * 2));
            // With zero comments the count is hidden and the section title drops its number. For
            // example, 12 comments gives "(12)" and "评价(12)".
            if (data.getStar().getTotalComment() > 0) {
                comment_num.setVisibility(View.VISIBLE);
                comment_num.setText("(" + data.getStar().getTotalComment() + ")");
                comment_num_title.setText("评价(" + data.getStar().getTotalComment() + ")");
            } else {
                comment_num.setVisibility(View.GONE);
                comment_num_title.setText("评价");
            }
        }

        tech_job.setText(data.getDoctorTitle());
        ImageLoader.loadTechCircleImage(this, data.getTechHeadImg(), tech_image, 100, 100);
        //地址
        if (!TextUtils.isEmpty(data.getAddress())) {
            // Strips every "+" and "," from the stored address before showing it, so "A+B,C" is
            // shown as "ABC".
            tv_area.setText(data.getAddress().replace("+", "").replace(",", ""));
            if (!TextUtils.isEmpty(data.getPhone())) {
                tv_num.setText(data.getPhone());
            }
            // Latitude and longitude must be numeric text, because Double.parseDouble throws on
            // anything else. If longitude is empty, mLongtitude keeps its previous value, which is
            // 0.0 before any load.
            if (!TextUtils.isEmpty(data.getLatitude())) {
                mLatitude = Double.parseDouble(data.getLatitude());
                if (!TextUtils.isEmpty(data.getLongitude())) {
                    mLongtitude = Double.parseDouble(data.getLongitude());
                }
                // Draws the marker now only if the map has already activated this location source.
                // Otherwise the marker is drawn later, in onLocationChanged, when the one-shot fix
                // arrives.
                if (mListener != null && mlocationClient != null) {
                    initMark(mLatitude, mLongtitude);
                }
            }
        } else {
            address_container.setVisibility(View.GONE);
        }

        // Cleared before each rebuild so that a refresh does not append a second copy of the
        // inline class views.
        glass_container.removeAllViews();
        //班级
        if (data.getListProductClassRoom() != null && data.getListProductClassRoom().size() > 0) {
            setClassContainerVisiable(View.VISIBLE);
            // With one to three classes, each is added as an inline ItemTechBookClassView and the
            // RecyclerView is hidden. With four or more, the adapter gets the list instead. For
            // example, 2 classes give two inline views and 5 classes give five adapter rows.
            if (data.getListProductClassRoom().size() < 4) {//班级小于四个才这样显示
                mClass_rv.setVisibility(View.GONE);
                for (GetClassroomListBean.DataBean.ListBean bean : data.getListProductClassRoom()) {
                    ItemTechBookClassView view = new ItemTechBookClassView(this);
                    view.bindData(bean);
                    glass_container.addView(view);
                }
            } else {
                mClassItemAdapter.setDatas(data.getListProductClassRoom());
            }
        } else {
            setClassContainerVisiable(View.GONE);
        }


        mTechHeadImg = data.getTechHeadImg();
        ImageLoader.loadTechCircleImage(this, mTechHeadImg, tech_image, 100, 100);

        //头部幻灯片
        if (data.getListWritingData() != null && data.getListWritingData().size() > 0) {
            head_image.setVisibility(View.GONE);
            setProductionContanierGone(View.VISIBLE);
            // The slideshow gets only the entries whose fileType is not 1, while the works adapter
            // below gets the full list. The right arrow is shown only when at least two slides
            // remain, since a single slide has nowhere to move.
            List<NewDoctorDetailBean.DataBean.ListWritingDataBean> list = new ArrayList<>();
            for (NewDoctorDetailBean.DataBean.ListWritingDataBean bean : data.getListWritingData()) {
                if (bean.getFileType() != 1) {
                    list.add(bean);
                }
            }
            if (list.size() > 0) {
                mHeadAdapter.setDatas(list);
                if (list.size() > 1) {
                    head_right_arrow.setVisibility(View.VISIBLE);
                }
            }

            mWritingAdapter.setDatas(data.getListWritingData(), data.getDoctorNo(), isUser);
        } else {
            head_image.setVisibility(View.VISIBLE);
            // With no works at all, the large head image takes the slideshow's place.
            ImageLoader.loadBigTechImage(this, data.getTechHeadImg(), head_image, 0, 225);
            setProductionContanierGone(View.GONE);
        }
        //轮播图
        mListProductCourse = data.getListProductCourse();
        // The course banner uses mzHolderCreator, so each page is built by a RecommendVideoHolder.
        if (mListProductCourse != null && mListProductCourse.size() > 0) {
            setCourseVisiable(View.VISIBLE);
            mMzbanner.setPages(mListProductCourse, mzHolderCreator);
        } else {
            setCourseVisiable(View.GONE);
        }
        //单个评论
        if (data.getListComment() != null && data.getListComment().getModel() != null && data.getListComment().getModel().size() > 0) {
            btn_look_comment.setOnClickListener(this);
            if (comment_container_title.getVisibility() == View.GONE) {
                setCommentVisiable(View.VISIBLE);
            }
            NewDoctorDetailBean.DataBean.ListCommentBean.Model model = data.getListComment().getModel().get(0);
            ImageLoader.loadTechCircleImage(this, model.getHeadImg(), iv_icon, 40, 40);
            tv_name.setText(model.getNickName());
            // Star level is doubled for the bar's progress, so 4 stars give progress 8.
            rating_bar.setProgress(model.getStarLevel() * 2);
            product_name.setText("[项目] " + model.getItemName());
            tv_content.setText(model.getMessage());
            if (!TextUtils.isEmpty(model.getCreatedOn())) {
                // Keeps only the text before the first space of the creation time, dropping the
                // part after it.
                comment_time.setText((model.getCreatedOn().split(" "))[0]);
            }
            // Blank URLs are skipped, and each remaining URL is used for both the thumbnail and
            // the large image.
            if (model.getImgs() != null && model.getImgs().size() > 0) {
                List<ImageInfo> list = new ArrayList<>();
                for (String imgUrl : model.getImgs()) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(imgUrl);
                        info.setBigImageUrl(imgUrl);
                        list.add(info);
                    }
                }
                mCommentAdapter.setDatas(list);
            }
        } else {
            setCommentVisiable(View.GONE);
        }

    }

    /**
     * Shows or hides both class layouts and their title together. bindDataToView then decides
     * which of the two layouts actually gets content.
     */
    private void setClassContainerVisiable(int setClassContainerVisiable) {
        mClass_rv.setVisibility(setClassContainerVisiable);
        glass_container.setVisibility(setClassContainerVisiable);
        glass_container_title.setVisibility(setClassContainerVisiable);
    }

    //评论是否显示
    private void setCommentVisiable(int visible) {
        comment_container_title.setVisibility(visible);
        one_comment_container.setVisibility(visible);
    }

    //轮播图是否显示
    private void setCourseVisiable(int status) {
        recommend_container_title.setVisibility(status);
        mRecommend_container.setVisibility(status);
    }

    /**
     * JZVideoPlayer.backPress returns true when it handled the key itself. In that case any
     * playing video is paused and the method returns, so the activity stays open.
     */
    @Override
    public void onBackPressed() {
        //全屏播放时先退出全屏并暂停
        if (JZVideoPlayer.backPress()) {
            if (JZMediaManager.instance().mediaPlayer.isPlaying()) {
                JZMediaManager.instance().mediaPlayer.pause();
            }
            return;
        }
        super.onBackPressed();
    }

    //作品是否显示
    private void setProductionContanierGone(int visible) {
        writing_rv.setVisibility(visible);
        production_container_title.setVisibility(visible);
        btn_look_production.setVisibility(visible);
        btn_look_production.setVisibility(visible);
    }

    //进去详情的
    public static void startSelfActivity(Context context, String DoctorNo, int ProductTyp, boolean isUser) {
        Intent intent = new Intent(context, NewDoctorDetailActivity.class);
        intent.putExtra("DoctorNo", DoctorNo);
        intent.putExtra("ProductType", ProductTyp);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    /**
     * Binds views, sets up the map, adapters and listeners, then posts the first refresh.
     * mapView.onCreate must run before initMap, because initMap calls getMap.
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mSv = (TitleBarScrollView) findViewById(R.id.sv);
        mTitle_bar = (RelativeLayout) findViewById(R.id.title_bar);
        mSv.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView whichView, int l, int t, int oldl, int oldt) {
                // Only non-negative scroll offsets change the bar colour, and only after the
                // first load has been triggered.
                if (mSv.getScrollY() >= 0) {
                    if (isFirstNet) {
                        // The bar alpha is 1 - max((fades - scrollY) / fades, 0), with fades
                        // 100dp. At scrollY 0 this gives 0 (transparent). At 50dp it gives 0.5
                        // (alpha 127). At 100dp or more it gives 1, so the bar is fully opaque
                        // white.
                        float scrollY = mSv.getScrollY();
                        float fades = headerHeight - minHeaderHeight;
                        float alpha = 1 - Math.max(((fades - scrollY) / fades), 0);
                        mTitle_bar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                    }
                }
            }
        });
        back_this = findViewById(R.id.back_this);
        address_container = findViewById(R.id.address_container);
        back_this.setOnClickListener(this);
        add = (ImageView) findViewById(R.id.add);
        add.setOnClickListener(this);
        btn_look_detail = findViewById(R.id.btn_look_detail);
        mCb_atten = (ImageView) findViewById(R.id.atten_like);
        mCb_atten.setOnClickListener(this);
        comment_time=(TextView) findViewById(R.id.comment_time);
        product_name=(TextView)  findViewById(R.id.product_name);
       //头部
        head_image = (ImageView) findViewById(R.id.head_image);
        map_container = findViewById(R.id.map_container);
        tech_image = (ImageView) findViewById(R.id.tech_image);
        head_left_arrow = findViewById(R.id.head_left_arrow);
        head_right_arrow = findViewById(R.id.head_right_arrow);
        tech_job = (TextView) findViewById(R.id.tech_job);
        head_works = (ViewPager) findViewById(R.id.head_works);
        writing_rv = (RecyclerView) findViewById(R.id.writing_rv);
        tech_name = (TextView) findViewById(R.id.tech_name);
        tech_store = (TextView) findViewById(R.id.tech_store);
        tech_rating_bar = (MaterialRatingBar) findViewById(R.id.tech_rating_bar);
        // Five stars; the progress values set later are doubled scores.
        tech_rating_bar.setNumStars(5);
        comment_num = (TextView) findViewById(R.id.comment_num);
        glass_container_title = (LinearLayout) findViewById(R.id.glass_container_title);
        recommend_container_title = (LinearLayout) findViewById(R.id.recommend_container_title);
        comment_num_title = (TextView) findViewById(R.id.comment_num_title);
        comment_container_title = (LinearLayout) findViewById(R.id.comment_container_title);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_good = (TextView) findViewById(R.id.tv_good);
        rating_bar = (MaterialRatingBar) findViewById(R.id.rating_bar);
        rating_bar.setNumStars(5);
        delete_text = (TextView) findViewById(R.id.delete_text);
        tv_content = (TextView) findViewById(R.id.tv_content);
        nv = (RecyclerView) findViewById(R.id.nv);
        // A horizontal strip holding the first comment's images, filled by bindDataToView.
        nv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCommentAdapter = new TechDetailCommentAdapter(this, new ArrayList<>());
        nv.setAdapter(mCommentAdapter);
        btn_look_comment=(QMUIRoundButton) findViewById(R.id.btn_look_comment);
        one_comment_container=(LinearLayout)findViewById(R.id.one_comment_container);
        production_num_title=(TextView) findViewById(R.id.production_num_title);
        production_container_title=(LinearLayout) findViewById(R.id.production_container_title);
        glass_container=(LinearLayout)findViewById(R.id.glass_container) ;
        btn_look_production=(QMUIRoundButton)findViewById(R.id.btn_look_production);
        tv_area=(TextView)findViewById(R.id.tv_area);
        tv_num=(TextView)findViewById(R.id.tv_num);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);

        // Only pull-to-refresh is used, because the whole page comes from a single request.
        refreshLayout.setEnableLoadmore(false);

        mBtn_atten = (ImageView) findViewById(R.id.btn_atten);
        mBtn_atten.setOnClickListener(this);

        //地图
        mapView = (MapView) findViewById(R.id.store_map);
        // The MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
       initMap();

        mClass_rv = (RecyclerView) findViewById(R.id.class_rv);
        mClass_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        writing_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mClassItemAdapter = new TechClassItemAdapter(this, new ArrayList<>());
        mClass_rv.setAdapter(mClassItemAdapter);
        mHeadAdapter = new NewDoctorHeadAdapter(this, new ArrayList<>());
        head_works.setAdapter(mHeadAdapter);

        head_works.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first branch shows the left arrow when leaving page 0. The second hides it
                // on returning to page 0 and restores the right arrow. The final check hides the
                // right arrow on the last page. For example, with 3 slides: page 1 shows left,
                // page 2 hides right, and page 0 hides left and shows right.
                if (position > 0 && head_left_arrow.getVisibility() == View.GONE) {
                    head_left_arrow.setVisibility(View.VISIBLE);
                } else if (position == 0 && head_left_arrow.getVisibility() == View.VISIBLE) {
                    head_left_arrow.setVisibility(View.GONE);
                    if (head_right_arrow.getVisibility() == View.GONE)
                        head_right_arrow.setVisibility(View.VISIBLE);
                } else if (position > 0 && head_right_arrow.getVisibility() == View.GONE && position != mHeadAdapter.getCount() - 1) {
                    head_right_arrow.setVisibility(View.VISIBLE);
                }
                if (position == mHeadAdapter.getCount() - 1 && head_right_arrow.getVisibility() == View.VISIBLE) {
                    head_right_arrow.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        head_left_arrow.setOnClickListener(this);
        head_right_arrow.setOnClickListener(this);

        mWritingAdapter = new NewDoctorWritingAdapter(this, new ArrayList<>());
        writing_rv.setAdapter(mWritingAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDoctorNet();
            }
        });
        //获取服务
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                isFirstNet = true;
                refreshLayout.autoRefresh();
            }
        });

        // Defaults to 1 when the launcher passed no ProductType; the response's productType
        // replaces it later.
        mType = getIntent().getIntExtra("ProductType", 1);
        initMZbanner();
        initListener();

    }

    /**
     * Sets up the course banner without an indicator. It adds a page listener that reloads the
     * blurred background from the selected course's video picture.
     */
    private void initMZbanner() {
        mBanner_bg = (ImageView) findViewById(R.id.banner_bg);
        mRecommend_container = findViewById(R.id.recommend_container);

        mMzbanner = (MZBannerView) findViewById(R.id.recommend_banner);
        mMzbanner.setIndicatorVisible(false);
        mzHolderCreator = new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new RecommendVideoHolder(NewDoctorDetailActivity.this);
            }
        };
        ViewPager viewPager = mMzbanner.getViewPager();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mListProductCourse != null) {
                        // The position is reduced modulo the list size, so it maps back onto a
                        // course even when it exceeds the list. For example, size 3 and position 4
                        // give course 1.
                        loadArisanImage(NewDoctorDetailActivity.this, mListProductCourse.get(position % mListProductCourse.size()).getVideoPictureUrl() + "/?500x200_W", mBanner_bg);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Loads the URL with Glide using a 1000 ms crossfade, resized to screen width by 165dp.
     */
    public void loadArisanImage(Context context, String url, ImageView view) {
        Glide.with(context).
                load(url).crossFade(1000).
                override(DensityUtils.getScreenW(context), DensityUtils.dip2px(context, 165))
                .into(view);
    }

    private void initListener() {
        btn_look_production.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_num.setOnClickListener(this);
    }

    //结束刷新
    private void closeRefresh() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Left empty because load-more is disabled, so there is never a second page to bind.
     */
    @Override
    public void bindMoreDataToView(NewDoctorDetailBean entity) {
    }

    //联网
    private void getDoctorNet() {
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String string = SPUtils.getString(userPhone, "token");
        String token = Base64Utils.decodeToString(string);
        Api.getUserServiceIml().GetDoctorDetail(token, getIntent().getStringExtra("DoctorNo"), this, new ProgressSubscriber<NewDoctorDetailBean>
                (false, this, new SubscriberOnNextListener<NewDoctorDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(NewDoctorDetailBean newDoctorDetailBean) {
                closeRefresh();//结束刷新
                if (newDoctorDetailBean.getData() == null) return;
                bindDataToView(newDoctorDetailBean);

            }
        }));
    }


    //初始化地图
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    //设置地图
    private void setUpMap() {
        // 是否显示缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomInByScreenCenter(false);

        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                clickAddress();
            }
        });


        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes rendering.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops all video playback and shuts down location. deactivate clears mListener, so no fix
        // that arrives later draws a marker.
        JZVideoPlayer.releaseAllVideos();
        mapView.onPause();
        deactivate();
    }

    /**
     * Store coordinates parsed in bindDataToView; both stay 0.0 until a response supplies them.
     * initMark and clickAddress read them.
     */
    private double mLatitude;
    private double mLongtitude;

    //激活
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            //啟動定位
            mlocationClient.startLocation();
        }
    }


    //销毁资源
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the location client if onPause has not already done so.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    //地图位置改变监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            initMark(mLatitude, mLongtitude);
        }
    }

    //加标记
    private void initMark(double latitude, double longtitude) {
        if (mMarker != null) {
            mMarker.destroy();
        }
        LatLng latLng = new LatLng(latitude, longtitude);
        addMarkersToMap(latLng, mType);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddress();
            }
        });
    }

    /**
     * Passes the store name, address and phone as currently shown on screen. The coordinates go in
     * longitude-first order, so latitude 30.5 and longitude 120.1 become "120.1,30.5".
     */
    private void clickAddress() {
        UsuallyPermissionsUtils.toMap(this, new StoreMapActivity.StoreAddressBean(
                tech_store.getText().toString(),
                tv_area.getText().toString(),
                tv_num.getText().toString(),
                mLongtitude + "," + mLatitude));
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap(LatLng latlng, int type) {
        int icon = R.drawable.hair_icon;
        switch (type) {
            case 3:
                icon = R.drawable.finger_icon;
                break;
            case 2:
                icon = R.drawable.face_icon;
                break;
        }
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon)).position(latlng).draggable(true);
        mMarker = aMap.addMarker(markerOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.atten_like:
                clickShare();
                break;
            case R.id.add:
                clickAdd();
                break;
            case R.id.btn_atten:
                //关注
                clickAttentiton();
                break;

            case R.id.head_left_arrow:
                //头部轮播
                clickLeftBannerBtn();
                break;
            case R.id.head_right_arrow:
                clickRightBannerBtn();
                break;

            case R.id.tv_area:
                clickAddress();
                break;
            case R.id.tv_num:
                clickPhone();
                break;

        }
    }

    /**
     * Needs both a non-empty member code in Hawk and the logined flag; otherwise the user is sent
     * to login. The icon changes before the request and is reverted in the error callback.
     * mPayAttention values other than 0 and 1 do nothing.
     */
    private void clickAttentiton() {
        String user_id = (String) Hawk.get("USER_MEMBERCODE");
        boolean logined = SPUtils.getBoolean("logined", "logined", false);
        if (TextUtils.isEmpty(user_id) || !logined) {
            login();
        } else {
            if (mPayAttention == 0) {
                mBtn_atten.setImageResource(R.drawable.red_collect);
                attention(user_id);
            } else if (mPayAttention == 1) {
                mBtn_atten.setImageResource(R.drawable.collect);
                cancelAttention(user_id);
            }

        }


    }

    /**
     * Resets the stored token to a single space, clears the login flag and user id, then opens the
     * welcome screen for identity 18 (the default) or the login screen for any other identity.
     */
    private void login() {
        SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
        SPUtils.putBoolean("logined", "logined", false);
        Hawk.put("user_id", "");
        int i = Hawk.get("USER_IDENTITY",18);
        if(18== i){
            startActivity(new Intent(this,Welcome2Activity.class));
        }else {
            startActivity(new Intent(this, UserLoginActivity.class));
        }
    }

    /**
     * Uses MyApplication.Token, not the decoded token that getDoctorNet reads.
     */
    private void cancelAttention(String user_id) {
        Api.getUserServiceIml().CancelAttenttion(MyApplication.Token, user_id, mDoctorNo, this, new ProgressSubscriber<NetBaseBean>(false, this,
                new SubscriberOnNextListener<NetBaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBtn_atten.setImageResource(R.drawable.red_collect);
                    }

                    @Override
                    public void onNext(NetBaseBean netBaseBean) {
                        // Changed only on success, so a failed request leaves the follow state as
                        // it was.
                        mPayAttention = 0;
                        Toast.makeText(MyApplication.getContext(), netBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void attention(String user_id) {
        Api.getUserServiceIml().AttenttionAdd(MyApplication.Token, user_id, mDoctorNo, 4, this, new ProgressSubscriber<NetBaseBean>(false, this,
                new SubscriberOnNextListener<NetBaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBtn_atten.setImageResource(R.drawable.collect);
                    }

                    @Override
                    public void onNext(NetBaseBean netBaseBean) {
                        mPayAttention = 1;
                        Toast.makeText(MyApplication.getContext(), netBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds a 100dp-wide popup below the add button, shifted right by 15dp. Every item tap
     * dismisses the popup before acting.
     */
    private void clickAdd() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.doctor_pop_add, null);
        PopupWindow popupWindow = new PopupWindow(inflate, DensityUtils.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.two_code:
                        // A null store number means no response has been bound yet, and a
                        // non-empty one means the technician belongs to another store. Only an
                        // empty string goes on to the QR code screen.
                        if (StoreNo == null) {
                            Toast.makeText(NewDoctorDetailActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(StoreNo)) {//有门店号表示别的店
                            Toast.makeText(NewDoctorDetailActivity.this, "添加失败,该导师已属于其他学院,无法再次添加", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(mDoctorNo)) {
                            QRCodeProduceActivity.startSelfActivity(NewDoctorDetailActivity.this, mDoctorNo, 1);

                        }
                        break;
                    case R.id.add_write://添加作品
                        addWriting();
                        break;
                }
            }
        };
        inflate.findViewById(R.id.edit_store).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.two_code).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.add_write).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.look_book).setVisibility(View.GONE);


        // A focusable popup with a transparent background lets outside taps dismiss it, and the
        // key listener dismisses it on back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置背景

        popupWindow.setOutsideTouchable(true);
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.showAsDropDown(add, DensityUtils.dip2px(this, 15), 0);
    }


    /**
     * The tags 45, 5 and 15 given to addItem come back through itemView.getTag and choose the
     * platform. The link is URL_DOCTOR_SHARE plus the doctor number. When the shown name, head
     * image or store is empty, the title, thumbnail and description use fixed defaults.
     */
    private void clickShare() {
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        UMWeb local = new UMWeb(AppConfig.URL_DOCTOR_SHARE + mDoctorNo);
                        if (TextUtils.isEmpty(tech_name.getText().toString().trim())) {
                            local.setTitle("共享惠");
                        } else {
                            local.setTitle((tech_name.getText().toString().trim()));
                        }
                        if (TextUtils.isEmpty(mTechHeadImg)) {
                            local.setThumb(new UMImage(NewDoctorDetailActivity.this, R.drawable.logo_share));//图片
                        } else {
                            local.setThumb(new UMImage(NewDoctorDetailActivity.this, mTechHeadImg));//图片
                        }
                        if (TextUtils.isEmpty(tech_store.getText().toString().trim())) {
                            local.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            local.setDescription(tech_store.getText().toString().trim());
                        }
                        switch (tag) {
                            case 5://朋友圈
                                new ShareAction(NewDoctorDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(local).share();
                                break;
                            case 45://微信
                                new ShareAction(NewDoctorDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(local).share();
                                break;
                            case 15://微博

                                new ShareAction(NewDoctorDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(local).share();
                                break;
                        }
                    }
                }).build().show();
    }


    /**
     * Requires camera and microphone permission and a loaded doctor name (set by bindDataToView);
     * without the name it asks the user to refresh.
     */
    private void addWriting() {
        if (!isPermissionOK()) {
            return;
        }
        if (!TextUtils.isEmpty(mDoctorName)) {
            String[] items = new String[]{"拍照", "视频拍摄", "导入视频"};

            new QMUIDialog.MenuDialogBuilder(this).addItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            Toast.makeText(this, "请重新刷新", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 检测是否拥有发布视频所需要的权限
     *
     * @return true, 拥有发布需要的权限 false, 缺乏发布所需要的权限
     */
    private boolean isPermissionOK() {
        PermissionChecker permissionChecker = new PermissionChecker(NewDoctorDetailActivity.this);

        boolean isPermissionOK = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !permissionChecker.checkPermission())
            isPermissionOK = false;

        if (!isPermissionOK) {
            ToastUtils.s(this, "该功能需要拍照权限及麦克风权限方可使用!!!");
        }

        return isPermissionOK;
    }


    /**
     * Advances one slide unless already on the last, in which case the right arrow is hidden
     * instead.
     */
    private void clickRightBannerBtn() {
        if (head_works.getCurrentItem() + 1 < mHeadAdapter.getCount()) {
            head_works.setCurrentItem(head_works.getCurrentItem() + 1);
        } else {
            head_right_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Steps back one slide unless already on the first, in which case the left arrow is hidden.
     */
    private void clickLeftBannerBtn() {
        if (head_works.getCurrentItem() > 0) {
            head_works.setCurrentItem(head_works.getCurrentItem() - 1);
        } else {
            head_left_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * 打电话
     */
    private void clickPhone() {
        UsuallyPermissionsUtils.toCall(this, tv_num.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 0 reloads the page through a posted autoRefresh,
        // the same path as the first load.
        if (resultCode == RESULT_OK && requestCode == 0) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_doctor_layout;
    }
}
