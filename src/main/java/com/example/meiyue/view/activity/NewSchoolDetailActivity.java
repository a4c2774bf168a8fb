/*
 * Shows one school's detail page and keeps it in step with the server. A pull-to-refresh calls
 * getSchoolDetail, and its onNext hands the response to bindDataToView. That method fills the
 * header, rating, address and map marker, class list, teacher list, course banner, image pager,
 * activity list and a single comment, and hides each section whose data is empty. initChildView
 * posts the first autoRefresh and sets isFirstNet at the same moment, so the scroll listener only
 * starts fading the title bar once loading has begun. The store marker is placed through initMark
 * from two paths: from bindDataToView when location is already active, and from onLocationChanged
 * after activate has started the location client. Taps on most views are dispatched by view id in
 * the single onClick switch, and onActivityResult either reloads the page or sends a scanned phone
 * number to add a teacher.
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
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.net.bean.NewSchoolDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.adapter.NewDoctorHeadAdapter;
import com.example.meiyue.view.adapter.NewDoctorWritingAdapter;
import com.example.meiyue.view.adapter.SchoolDoctorAdapter;
import com.example.meiyue.view.adapter.TechClassItemAdapter;
import com.example.meiyue.view.adapter.TechDetailCommentAdapter;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.PermissionChecker;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.RecommendVideoHolder;
import com.example.meiyue.widget.DragFloatActionButton;
import com.example.meiyue.widget.ItemTechBookClassView;
import com.example.meiyue.widget.MZBannerView;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.holder.MZHolderCreator;
import com.example.meiyue.widget.holder.MZViewHolder;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.zxing.android.CaptureActivity;
import com.google.android.flexbox.FlexboxLayout;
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

/**
 * Acts as the map's LocationSource, the location client's listener and the shared click listener.
 * Those roles meet in initMark, which needs both the location listener and the store coordinates.
 */
public class NewSchoolDetailActivity extends BaseFrameActivity<NewSchoolDetailBean> implements
        LocationSource, AMapLocationListener, View.OnClickListener {
    /**
     * Used in two unrelated places: as the tag of the first share-sheet item in clickShare, and as
     * a request code that triggers a reload in onActivityResult.
     */
    private static final int KEY_EDIT_STORE = 45;
    public TextView tech_name;
    public MaterialRatingBar tech_rating_bar;
    private RecyclerView doctor_rv;
    private ImageView tech_image;
    private SmartRefreshLayout refreshLayout;
    public TextView store_intro;
    private SchoolDoctorAdapter mDoctorAdapter;
    private RecyclerView mClass_rv;
    private TechClassItemAdapter mClassItemAdapter;
    private RecyclerView writing_rv;
    public TextView production_num_title;
    private LinearLayout glass_container;
    public ImageView iv_icon;
    public TextView tv_name;
    public MaterialRatingBar rating_bar;
    public TextView tv_content;
    public RecyclerView nv;
    public QMUIRoundButton btn_look_production;
    public QMUIRoundButton btn_look_comment;
    /**
     * Holds only the image thumbnails of the one comment that is shown. It starts empty and is
     * refilled in bindDataToView when that comment carries images.
     */
    private  TechDetailCommentAdapter mCommentAdapter;

    public TextView comment_num;
    public TextView comment_num_title;
    public LinearLayout comment_container_title;
    public TextView tv_good;
    public TextView delete_text;
    // if has no data should be gone
    public LinearLayout production_container_title;
    public LinearLayout glass_container_title;
    public LinearLayout one_comment_container;
    private MapView mapView;

    private AMap aMap;
    private Marker mMarker;
    /**
     * Set by activate and cleared by deactivate, so it is non-null only while the map's location
     * layer is active. Both marker paths check it before calling initMark.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate, then stopped, destroyed and set back to null in deactivate. A
     * later activate therefore builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Parsed from the detail bean and 0 until a longitude string arrives. It is used both for the
     * map marker and for the "longitude,latitude" text sent by clickAddress.
     */
    private double mLongtitude;
    private double mLatitude;
    public TextView tv_area;
    public TextView tv_num;
    private ImageView mBtn_atten;
    private ImageView mCb_atten;
    public TextView tech_job;
    private TextView product_name;
    private TextView comment_time;
    private View doctor_container_title;
    private View doctor_num_title;
    private View map_container;
    /**
     * Course list behind the recommend banner. It is replaced on every bind, even with null, and
     * the banner page listener indexes it modulo its size.
     */
    private List<NewDoctorDetailBean.DataBean.ProductCourse> mListProductCourse;
    private ImageView mBanner_bg;
    private View mRecommend_container;
    private MZHolderCreator mzHolderCreator;
    private MZBannerView mMzbanner;
    private ViewPager head_works;
    private View head_left_arrow;
    private View head_right_arrow;
    private NewDoctorHeadAdapter mHeadAdapter;
    private NewDoctorWritingAdapter mWritingAdapter;
    private View select_class;
    public LinearLayout recommend_container_title;
    /**
     * Class list kept so the select-class dialog can rebuild filtered views from it. It is only
     * assigned when the server list is non-empty.
     */
    private List<NewSchoolDetailBean.DataBeanX.ListProductClassRoomBean> mProductClassRoom;
    private LinearLayout address_container;
    private TextView product_doctor_name;
    private View btn_look_detail;
    private View back_this;
    public ImageView add;
    /**
     * True when the server's IsMyself field equals "1". It picks between the owner's add menu and
     * the visitor's follow button, and it is forwarded to the writing adapter and the
     * activity-management page.
     */
    private boolean isUser=false;
    /**
     * Read from the intent before each request. When data binds it is overwritten with the
     * server's store number, which the share URL, follow requests and owner menu then use.
     */
    private String StoreNo;
    /**
     * Text shown in the dialog opened by btn_look_detail. That button's click listener is attached
     * only once data has been bound.
     */
    private String mStoreStory="";
    /**
     * Follow state, where 1 means followed and 0 means not. clickAttentiton branches on it, and
     * only the success callbacks of the two follow requests change it.
     */
    private int mPayAttention=0;
    /**
     * Gate for the title-bar fade. It is set just before the first autoRefresh, so scroll events
     * before that leave the bar's colour untouched.
     */
    private boolean isFirstNet = false;
    /**
     * Together with minHeaderHeight this sets the scroll span over which the title bar fades from
     * transparent to opaque white. That span is 150dp minus 50dp, or 100dp converted to pixels.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(),150);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(),50);
    private TitleBarScrollView mSv;
    private RelativeLayout mTitle_bar;
    private String mStoreName;
    /**
     * First store image, used as the share thumbnail. It stays null when the store has no images,
     * and clickShare then falls back to a drawable.
     */
    private String mSotreImageUrl;
    /**
     * Puts the store number and owner flag into the intent. getSchoolDetail reads StoreNo back
     * from that intent on every refresh.
     */
    public static void  startSelfActivity(Context context,String storeNo,boolean isUser){
        Intent intent = new Intent(context, NewSchoolDetailActivity.class);
        intent.putExtra("StoreNo",storeNo);
        intent.putExtra("isUser",isUser);
        context.startActivity(intent);
    }
    /**
     * Selects the marker icon in addMarkersToMap and is passed as text to the activity-management
     * page. It starts from the ProductType extra and is replaced by the server's product type on
     * each bind.
     */
    private int mType=1;
    private DragFloatActionButton handle;
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        handle = findViewById(R.id.get_coupon);
        handle.setOnClickListener(this);
        btn_look_detail = findViewById(R.id.btn_look_detail);
        select_class = findViewById(R.id.select_class);
        back_this = findViewById(R.id.back_this);
        address_container = findViewById(R.id.address_container);
        back_this.setOnClickListener(this);
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        product_doctor_name = findViewById(R.id.product_doctor_name);
        product_doctor_name.setVisibility(View.VISIBLE);
        doctor_container_title = findViewById(R.id.doctor_container_title);
        mCb_atten = (ImageView) findViewById(R.id.atten_like);
        mCb_atten.setOnClickListener(this);
        comment_time=findViewById(R.id.comment_time);
        product_name = findViewById(R.id.product_name);
        map_container = findViewById(R.id.map_container);
        tech_image = findViewById(R.id.tech_image);
        doctor_rv = findViewById(R.id.doctor_rv);
        // Teachers scroll sideways in one row, with an empty adapter until data binds.
        doctor_rv.setLayoutManager(new LinearLayoutManager(NewSchoolDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));
        tech_job = findViewById(R.id.tech_job);
        head_works = findViewById(R.id.head_works);
        writing_rv = findViewById(R.id.writing_rv);
        tech_name = findViewById(R.id.tech_name);
        store_intro = findViewById(R.id.store_intro);
        tech_rating_bar = findViewById(R.id.tech_rating_bar);
        tech_rating_bar.setNumStars(5);
        mBtn_atten = findViewById(R.id.btn_atten);
        mBtn_atten.setOnClickListener(this);
        mSv = findViewById(R.id.sv);
        mTitle_bar = findViewById(R.id.title_bar);
        // Recomputes the title bar's alpha from the scroll view's own scrollY rather than from the
        // callback arguments.
        mSv.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {


                // The colour is recomputed for any non-negative scrollY. Below 0 the bar keeps
                // whatever colour it was last given.
                if (mSv.getScrollY() >= 0) {

                    // Until the first refresh has been queued, scroll positions do not change the
                    // bar.
                    if (isFirstNet) {
                        float hh = mSv.getScrollY();
                        float headH = headerHeight - minHeaderHeight;
                        // f is the fraction of the fade span already scrolled, clamped to at most
                        // 1. At scrollY 0 it is 0 (transparent), at half of headH it is 0.5 (alpha
                        // 127), and at or beyond headH it is 1 (alpha 255).
                        float f = 1f - Math.max((headH - hh) / headH, 0f);
                        // Only the alpha varies; the RGB part is always white.
                        mTitle_bar.setBackgroundColor(Color.argb((int) (f * 255), 255, 255, 255));

                    }
                }
            }
        });
        comment_num = findViewById(R.id.comment_num);
        glass_container_title = findViewById(R.id.glass_container_title);
        recommend_container_title = findViewById(R.id.recommend_container_title);
        comment_num_title = findViewById(R.id.comment_num_title);
        comment_container_title = findViewById(R.id.comment_container_title);
        iv_icon = findViewById(R.id.iv_icon);
        tv_name = findViewById(R.id.tv_name);
        tv_good = findViewById(R.id.tv_good);
        doctor_num_title = findViewById(R.id.doctor_num_title);
        rating_bar = findViewById(R.id.rating_bar);
        rating_bar.setNumStars(5);
        delete_text = findViewById(R.id.delete_text);
        tv_content = findViewById(R.id.tv_content);
        nv = findViewById(R.id.nv);
        // Comment images scroll sideways and start with an empty list.
        nv.setLayoutManager(new LinearLayoutManager(NewSchoolDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));
        mCommentAdapter  = new TechDetailCommentAdapter(NewSchoolDetailActivity.this,new ArrayList<>());
        nv.setAdapter(mCommentAdapter);
        btn_look_comment = findViewById(R.id.btn_look_comment);
        one_comment_container = findViewById(R.id.one_comment_container);
        production_num_title = findViewById(R.id.production_num_title);
        production_container_title = findViewById(R.id.production_container_title);
        glass_container = findViewById(R.id.glass_container);
        btn_look_production = findViewById(R.id.btn_look_production);
        tv_area = findViewById(R.id.tv_area);
        tv_num = findViewById(R.id.tv_num);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; bindMoreDataToView has an empty body.
        refreshLayout.setEnableLoadmore(false);
        mapView = findViewById(R.id.store_map);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        // Runs after mapView.onCreate so that getMap returns the created map.
        initMap();
        mClass_rv = findViewById(R.id.class_rv);
        mClass_rv.setLayoutManager(new LinearLayoutManager(NewSchoolDetailActivity.this,LinearLayoutManager.VERTICAL,false));
        writing_rv.setLayoutManager(new LinearLayoutManager(NewSchoolDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));
        mDoctorAdapter = new SchoolDoctorAdapter(NewSchoolDetailActivity.this,new ArrayList<>());
        doctor_rv.setAdapter(mDoctorAdapter);
        mClassItemAdapter = new TechClassItemAdapter(NewSchoolDetailActivity.this,new ArrayList<>());
        head_left_arrow = findViewById(R.id.head_left_arrow);
        head_right_arrow = findViewById(R.id.head_right_arrow);
        mClass_rv.setAdapter(mClassItemAdapter);
        mHeadAdapter = new NewDoctorHeadAdapter(NewSchoolDetailActivity.this,new ArrayList<>());
        head_works.setAdapter(mHeadAdapter);
        // Shows or hides the two arrow buttons to match the page of the header image pager.
        head_works.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
// With 3 pages and the left arrow hidden on page 0, moving 0→1 shows the left arrow, 1→2 hides the
// right one, 2→1 shows the right one again, and 1→0 hides the left one. The branches only fire
// when the current visibility differs, so repeated selections are idempotent.
if(position >0 && head_left_arrow.getVisibility() == View.GONE){
    head_left_arrow.setVisibility(View.VISIBLE);
}else if(position == 0 && head_left_arrow.getVisibility() == View.VISIBLE){
    head_left_arrow.setVisibility(View.GONE);
    if(head_right_arrow.getVisibility() == View.GONE){
        head_right_arrow.setVisibility(View.VISIBLE);
    }
}else if(position >0 && head_right_arrow.getVisibility() == View.GONE) {
    // A middle page brings the right arrow back, but the last page leaves it hidden.
    if(position!=mHeadAdapter.getCount()-1){
        head_right_arrow.setVisibility(View.VISIBLE);
    }
}


// This check sits outside the if-else chain, so landing on the last page hides the right arrow
// whichever branch ran above.
if(position ==  mHeadAdapter.getCount()-1 && head_right_arrow.getVisibility() == View.VISIBLE){
    head_right_arrow.setVisibility(View.GONE);
}
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        head_left_arrow.setOnClickListener(this);
        head_right_arrow.setOnClickListener(this);
        mWritingAdapter = new NewDoctorWritingAdapter(NewSchoolDetailActivity.this,new ArrayList<>());
        mWritingAdapter.setJump_type(7);
        writing_rv.setAdapter(mWritingAdapter);
        // Each pull-down and each autoRefresh refetches the whole detail. The refresh state is
        // closed in the request's onNext.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSchoolDetail();
            }

        });
        // Posted to the view's queue, so autoRefresh runs after initChildView has returned and the
        // layout is attached. isFirstNet flips in the same step.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                isFirstNet=true;
                refreshLayout.autoRefresh();
            }
        });
        // Default marker type until a response arrives, since bindDataToView overwrites it.
        mType = getIntent().getIntExtra("ProductType",1);

        // Runs after the adapters are set up; banner pages are supplied later by setPages in
        // bindDataToView.
        initMZbanner();
        initListener();

    }
    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, playback is paused and the activity stays
        // open. Otherwise normal back handling runs.
        if (JZVideoPlayer.backPress()) {
            if (JZMediaManager.instance().mediaPlayer.isPlaying()) {
                JZMediaManager.instance().mediaPlayer.pause();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each banner page is built by RecommendVideoHolder from the course list passed to setPages.
     * The banner's own indicator is hidden.
     */
    private void initMZbanner() {
        mBanner_bg = findViewById(R.id.banner_bg);
        mRecommend_container = findViewById(R.id.recommend_container);
        mMzbanner = findViewById(R.id.recommend_banner);
        mMzbanner.setIndicatorVisible(false);
        mzHolderCreator = new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new RecommendVideoHolder(NewSchoolDetailActivity.this);
            }
        };

        // The inner pager may be null, and then the background image never follows the selected
        // page.
        ViewPager viewPager = mMzbanner.getViewPager();
        if(viewPager!=null)
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {
                    if(mListProductCourse!=null)
                        loadArisanImage(NewSchoolDetailActivity.this,mListProductCourse.get((position)%(mListProductCourse.size())).getVideoPictureUrl()+"/?500x200_W",mBanner_bg);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }
    /**
     * Loads the image into the view at screen width by 165dp with a one-second cross fade; the
     * banner background is its only caller here.
     */
    public void loadArisanImage(Context context, String img, ImageView imageView) {
        Glide.with(context)
                .load(img)
                .crossFade(1000)
                .override(DensityUtils.getScreenW(context), DensityUtils.dip2px(context,165))
                .into(imageView);
    }
    /**
     * Shows a grid of three share targets. Each item's tag (45, 5 or 15) chooses the share
     * platform in the click handler.
     */
    private void clickShare() {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);
        builder.addItem(R.drawable.wechat_share, "分享到微信", KEY_EDIT_STORE, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // Reads back the int tag given to addItem, which the switch below branches
                        // on.
                        int tag = (int) itemView.getTag();
                        // Built fresh on every tap, so it carries whatever name, intro and image
                        // are bound at that moment. The link is the school share URL followed by
                        // StoreNo.
                        UMWeb umWeb = new UMWeb(AppConfig.URL_SCHOOL_SHARE +StoreNo);
                        // An empty name or intro falls back to fixed app strings. A missing store
                        // image falls back to the logo drawable.
                        if(TextUtils.isEmpty(tech_name.getText().toString().trim())){
                            umWeb.setTitle("共享惠");
                        }else{
                            umWeb.setTitle(tech_name.getText().toString().trim());
                        }
                        if(TextUtils.isEmpty(mSotreImageUrl)){
                            umWeb.setThumb(new UMImage(NewSchoolDetailActivity.this,R.drawable.logo_share));
                        }else{
                            umWeb.setThumb(new UMImage(NewSchoolDetailActivity.this,mSotreImageUrl));
                        }
                        if(TextUtils.isEmpty(store_intro.getText().toString().trim())){
                            umWeb.setDescription("共享惠APP，让美好触手可及");
                        }else{
                            umWeb.setDescription(store_intro.getText().toString().trim());
                        }
                        // A tag that matches no case shares nothing.
                        switch (tag) {
                            //微信
                            case KEY_EDIT_STORE:
                                new ShareAction(NewSchoolDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).share();

                                break;
                            //朋友圈
                            case 5:
                                new ShareAction(NewSchoolDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).share();

                                break;
                            case 15:
                                new ShareAction(NewSchoolDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(umWeb).share();

                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check keeps repeated calls from reapplying the map settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must be given each lifecycle call of its host activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops all videos, pauses the map and runs deactivate. deactivate nulls mListener, so
        // neither bindDataToView nor onLocationChanged places a marker until activate runs again.
        JZVideoPlayer.releaseAllVideos();
        mapView.onPause();
        deactivate();

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The map is fixed: zoom, scroll and compass are all off. Its only interaction is a tap
        // that opens the external map through clickAddress.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomInByScreenCenter(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        // Registering this activity as the location source makes AMap call activate and deactivate
        // when the location layer turns on or off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                clickAddress();
            }
        });
        // 设置定位的类型为定位模式，有地图模式和罗盘模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private void initListener() {
        // Tapping the address opens the map and tapping the number starts a call.
        // btn_look_production is attached again when activity data binds.
        btn_look_production.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_num.setOnClickListener(this);
    }

    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        // Each finish call is skipped when that state is not active, so the method is harmless
        // after a silent reload.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Reads the stored token for the saved phone and decodes it from Base64, then requests the
     * detail for the intent's StoreNo. The first ProgressSubscriber argument is false.
     */
    private void getSchoolDetail() {
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        // The token is stored under a key equal to the user's phone, so the phone has to be looked
        // up first.
        String UserToken = SPUtils.getString(userPhone, "token");
        String token = Base64Utils.decodeToString(UserToken);
        StoreNo = getIntent().getStringExtra("StoreNo");
        Api.getUserServiceIml().GetSchoolDetailNew(token,StoreNo,MyApplication.IpAddress,NewSchoolDetailActivity.this,new ProgressSubscriber<NewSchoolDetailBean>(false, NewSchoolDetailActivity.this, new SubscriberOnNextListener<NewSchoolDetailBean>() {
            @Override
            public void onNext(NewSchoolDetailBean bean) {
                closeRefresh();
                // A response without data only closes the refresh and leaves the previous content
                // on screen.
                if(bean.getData()!=null ){
                    bindDataToView(bean);
                }

            }
        }));

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; requests go straight through Api.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_school_detail;
    }

    /**
     * Runs once per successful refresh and rewrites every section. It hides a section when its
     * data is empty and shows it again when data returns.
     */
    @Override
    public void bindDataToView(NewSchoolDetailBean bean) {
        NewSchoolDetailBean.DataBeanX data = bean.getData();
        mType = bean.getData().getProductType();
        mStoreName = data.getStoreName();
        // Only the exact string "1" marks the viewer as owner. Any other value, including null,
        // means visitor.
        isUser ="1".equals(data.getIsMyself());
        if(isUser){
            add.setVisibility(View.VISIBLE);
            mBtn_atten.setVisibility(View.GONE);
        }else{
            mBtn_atten.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        }
        mPayAttention = data.getPayAttention();
        // Any value other than 1 shows the not-followed icon.
        if(mPayAttention==1){
            mBtn_atten.setImageResource(R.drawable.red_collect);
        }else{
            mBtn_atten.setImageResource(R.drawable.collect);
        }
        if(data.getStar()!=null){
            // The score is doubled before the cast, so a score of 4.5 becomes progress 9. The
            // progress is twice the score, in half-star steps.
            tech_rating_bar.setProgress((int) (data.getStar().getScore()*2));
            // A zero count hides the number beside the rating and leaves the section title without
            // a count.
            if(data.getStar().getTotalComment()>0 ){
                comment_num.setVisibility(View.VISIBLE);
                comment_num.setText("("+data.getStar().getTotalComment()+")");
                comment_num_title.setText("评价("+data.getStar().getTotalComment()+")");
            }else{
                comment_num.setVisibility(View.GONE);
                comment_num_title.setText("评价");
            }
        }
        mStoreStory = data.getStoreStory();
        btn_look_detail.setOnClickListener(this);
        StoreNo = data.getStoreNo();
        store_intro.setText(data.getStoreDesc());

        tech_name.setText(data.getStoreName());
        tech_job.setText(data.getStyles());
        // Phone and coordinates are only read when an address exists. Without an address the whole
        // address block is hidden and no marker is placed.
        if(!TextUtils.isEmpty(data.getAddress())) {
            // Strips every plus sign and comma, so "A+B,C" is shown as "ABC".
            tv_area.setText(data.getAddress().replace("+", "").replace(",", ""));
            if (!TextUtils.isEmpty(data.getPhone())) {
                tv_num.setText(data.getPhone());
            }
            if (!TextUtils.isEmpty(data.getLatitude())) {
                // Double.parseDouble throws on non-numeric text. An empty longitude string leaves
                // mLongtitude at its earlier value.
                mLatitude = Double.parseDouble(data.getLatitude());
                if (!TextUtils.isEmpty(data.getLongitude())) {
                    mLongtitude = Double.parseDouble(data.getLongitude());
                }
                // The marker is placed here only if location is already active; otherwise
                // onLocationChanged places it later from these stored coordinates.
                if (mListener != null && mlocationClient != null) {
                    initMark(mLatitude, mLongtitude);
                }

            }
        }else{
            address_container.setVisibility(View.GONE);
        }
        // A non-empty class list is kept for the select dialog and bound. Otherwise the list, its
        // container and its title are hidden.
        if(data.getListProductClassRoom()!=null && data.getListProductClassRoom().size()>0 ){
            mProductClassRoom = data.getListProductClassRoom();
            bindClassData(data.getListProductClassRoom());
        }else{
            setClassContainerVisiable(View.GONE);
        }
        // The teacher list and both of its titles are shown or hidden together.
        if(data.getListDoctor()!=null && data.getListDoctor().size()>0){
            setDoctorContanierGone(View.VISIBLE);
            mDoctorAdapter.setDatas(data.getListDoctor());
        }else{
            setDoctorContanierGone(View.GONE);
        }
        // Assigned even when null, so the banner listener stops changing the background once a
        // response has no courses.
        mListProductCourse = data.getListProductCourse();
        if(mListProductCourse!=null && mListProductCourse.size()>0){
            setCourseVisiable(View.VISIBLE);
            // Pages are built through mzHolderCreator from the course list.
            mMzbanner.setPages(mListProductCourse,mzHolderCreator);
        }else{
            setCourseVisiable(View.GONE);
        }
        //作品集
        if(data.getStoreImages() != null && data.getStoreImages().size()>0){
            // Only the first image becomes the share thumbnail.
            mSotreImageUrl = data.getStoreImages().get(0);
        }
        // The header pager gets store images first, then activity items whose file type is not 1.
        // For example, 2 images plus 3 activities of which 1 has type 1 gives 4 pages.
        if(data.getListActiveData() != null && data.getListActiveData().size()>0){
            setProductionContanierGone(View.VISIBLE);
            List<NewDoctorDetailBean.DataBean.ListWritingDataBean> list = new ArrayList<>();
            if(data.getStoreImages()!=null && data.getStoreImages().size()>0){
                for (String str:data.getStoreImages()
                ) {
                    // Each image URL is wrapped in the same item type as the activity entries, so
                    // one adapter can show both.
                    NewDoctorDetailBean.DataBean.ListWritingDataBean bean1 = new NewDoctorDetailBean.DataBean.ListWritingDataBean(0,0,str);
                    list.add(bean1);
                }
            }
            for (NewDoctorDetailBean.DataBean.ListWritingDataBean bean1:data.getListActiveData()) {
                if(bean1.getFileType()!=1){
                    list.add(bean1);
                }
            }
        if(list.size()>0){
            mHeadAdapter.setDatas(list);
            // The right arrow only appears when there is more than one page to move to.
            if (list.size() > 1){
                head_right_arrow.setVisibility(View.VISIBLE);
            }
        }
            btn_look_production.setOnClickListener(this);
            // Unlike the pager, the writing list gets every activity item, type 1 included,
            // together with the store number and owner flag.
            mWritingAdapter.setDatas(data.getListActiveData(),data.getStoreNo(),isUser);
        }else{
            // Without activity data the pager still shows the store images.
            setProductionContanierGone(View.GONE);
            List<NewDoctorDetailBean.DataBean.ListWritingDataBean> list = new ArrayList<>();
            if(data.getStoreImages()!=null){
                for (String str:data.getStoreImages()
                     ) {
                    NewDoctorDetailBean.DataBean.ListWritingDataBean bean1 = new NewDoctorDetailBean.DataBean.ListWritingDataBean(0,0,str);
                    list.add(bean1);
                }
            }
                if(list.size()>0){
                    mHeadAdapter.setDatas(list);
                    if (list.size() > 1){
                        head_right_arrow.setVisibility(View.VISIBLE);
                    }
                }
        }
        //店家评论，只展示一个评论
        if(data.getListComment()==null ||data.getListComment().getModel()==null || data.getListComment().getModel().size()<=0){
            // The comment block is hidden when the list, its model or its entries are missing.
            setCommentVisiable(View.GONE);
        }
        else{
            btn_look_comment.setOnClickListener(this);
            // Both comment containers are switched on together through setCommentVisiable.
            if(comment_container_title.getVisibility() == View.GONE){
                setCommentVisiable(View.VISIBLE);
            }
        // Only the first comment of the model is shown.
        NewDoctorDetailBean.DataBean.ListCommentBean.Model bean1  = data.getListComment().getModel().get(0);
        ImageLoader.loadTechCircleImage(NewSchoolDetailActivity.this,bean1.getHeadImg(),iv_icon,40,40);
            tv_name.setText(bean1.getNickName());
            // Star level is doubled to match the half-star progress scale, so 4 stars becomes
            // progress 8.
            rating_bar.setProgress(bean1.getStarLevel()*2);
            product_doctor_name.setText("讲师: " +bean1.getDoctorName());
            product_name.setText("[项目] "+bean1.getItemName());
            tv_content.setText(bean1.getMessage());
            if(!TextUtils.isEmpty(bean1.getCreatedOn()))
                comment_time.setText(bean1.getCreatedOn().split(" ")[0]);
        // Empty image strings are skipped. The same URL serves as both thumbnail and large image.
        if(bean1.getImgs()!=null&&bean1.getImgs().size()>0){
            List<ImageInfo> list = new ArrayList<>();
            for (String str:bean1.getImgs()
            ) {
                if (!TextUtils.isEmpty(str)) {
                    ImageInfo localInfo = new ImageInfo();
                    localInfo.setThumbnailUrl( str);
                    localInfo.setBigImageUrl(str);
                    list.add(localInfo);
                }
            }
            mCommentAdapter.setDatas(list);
        }

        }

    }

    @Override
    public void bindMoreDataToView(NewSchoolDetailBean bean) {

    }

    @Override
    public void onClick(View view) {
        // One dispatcher for every view that registered this activity as its listener. The
        // atten_like view opens the share sheet, while btn_atten follows or unfollows.
        switch (view.getId()){
            case R.id.select_class:
                clickSelectClass();
                break;
            case R.id.btn_atten:
                clickAttentiton();
                break;
            case R.id.atten_like:
                clickShare();
            break;
            case R.id.add:
                clickAdd();
                break;
            case R.id.head_left_arrow:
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
            case R.id.back_this:
                finish();
            break;
            case R.id.btn_look_detail:
                // The dialog shows mStoreStory in the new_doctor_story layout and closes on back
                // or outside touch.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                View view1 = LayoutInflater.from(this).inflate(R.layout.new_doctor_story,null);
                TextView detail = view1.findViewById(R.id.story_detail);
                detail.setText(mStoreStory);
                builder.setView(view1);
                builder.setCancelable(true);
                AlertDialog dialog1 = builder.create();
                dialog1.show();
                // Called after show() with 0.8 and 0.6 for this dialog.
                DialogSizeUtils.setDialogPersent(dialog1,NewSchoolDetailActivity.this,0.8,0.6);
                break;
            case R.id.btn_look_production:
                // Passes the store number, owner flag, the name currently shown and the product
                // type as text.
                StoreActivityManageActivity.startSelfActivity(this,StoreNo,78,isUser,tech_name.getText().toString().trim(),mType+"");
                break;
            default:
                break;
        }
    }
    /**
     * Without a stored member code or the logged-in flag, this goes to the login flow. Otherwise
     * it flips the icon at once and sends the matching request, whose error callback restores the
     * icon.
     */
    private void clickAttentiton() {
        String  mMemberCoder = (String)Hawk.get("USER_MEMBERCODE");
        if(TextUtils.isEmpty(mMemberCoder) || !SPUtils.getBoolean("logined","logined"
                ,false)){
            login();
        }else{
            // mPayAttention changes only in onNext, so it holds the last confirmed state rather
            // than what the icon shows.
            if(mPayAttention==0){
                mBtn_atten.setImageResource(R.drawable.red_collect);
                attention(mMemberCoder);
            }else if(mPayAttention==1){
                mBtn_atten.setImageResource(R.drawable.collect);
                cancelAttention(mMemberCoder);
            }

        }
    }
    private void cancelAttention(String mMemberCoder) {
        // On error the followed icon is put back. On success the state becomes 0 and the server's
        // message is shown in a toast.
        Api.getUserServiceIml().CancelAttenttion(MyApplication.Token,mMemberCoder,StoreNo,NewSchoolDetailActivity.this,new ProgressSubscriber<NetBaseBean>(false, NewSchoolDetailActivity.this, new SubscriberOnNextListener<NetBaseBean>() {

            @Override
            public void onError(Throwable th){
                super.onError(th);
                mBtn_atten.setImageResource(R.drawable.red_collect);

            }
            @Override
            public void onNext(NetBaseBean bean) {
                mPayAttention=0;
                Toast.makeText(MyApplication.getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void attention(String mMemberCoder) {
        // On error the not-followed icon is put back. On success the state becomes 1 and the
        // server's message is shown in a toast.
        Api.getUserServiceIml().AttenttionAdd(MyApplication.Token,mMemberCoder,StoreNo,3,NewSchoolDetailActivity.this,new ProgressSubscriber<NetBaseBean>(false, NewSchoolDetailActivity.this, new SubscriberOnNextListener<NetBaseBean>() {

            @Override
            public void onError(Throwable th){
                super.onError(th);
                mBtn_atten.setImageResource(R.drawable.collect);

            }
            @Override
            public void onNext(NetBaseBean bean) {
                mPayAttention=1;
                Toast.makeText(MyApplication.getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Stores a single space as the token, clears the logged-in flag and the user id, then opens
     * one of two welcome screens. The choice depends on the stored identity, which defaults to 18.
     */
    private void login() {
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        SPUtils.putString(userPhone, "token"," ");
        SPUtils.putBoolean("logined","logined",false);
        Hawk.put("user_id","");
        int identify = Hawk.get("USER_IDENTITY",18);
        if(18==identify){
            startActivity(new Intent(this, Welcome2Activity.class));
        }else{
            startActivity(new Intent(this,WelcomeActivity.class));
        }
}

    /**
     * Moves one page forward. On the last page the arrow hides instead, for example with 3 pages
     * at index 2, because 2+1 is not below 3.
     */
    private void clickRightBannerBtn() {
        if (head_works.getCurrentItem()+1< mHeadAdapter.getCount()){
            head_works.setCurrentItem(head_works.getCurrentItem()+1);
        }else{
            head_right_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one page back, or hides the left arrow when already on the first page.
     */
    private void clickLeftBannerBtn() {
        if (head_works.getCurrentItem() > 0  ){
            head_works.setCurrentItem(head_works.getCurrentItem()-1);
        }else{
            head_left_arrow.setVisibility(View.GONE);
        }
    }
    /**
     * Builds one date chip for the class dialog: white on black when that date has classes,
     * hint-coloured and disabled when it has none. It uses 9dp by 4dp padding, 6dp side margins
     * and a 16dp top margin.
     */
    private TextView createNewFlexItemTextView(String text,boolean hasData) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(14);
        if(hasData){
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.black_rec_tv_bg);
        }else{
            textView.setTextColor(getResources().getColor(R.color.hint_color));
            textView.setBackgroundResource(R.drawable.hint_rec_tv_bg);
            // A disabled view does not fire its click listener, so dates without classes cannot be
            // chosen.
            textView.setEnabled(false);
        }
        int paddingVer = UIUtils.dip2px(4);
        int padding = UIUtils.dip2px(9);
        ViewCompat.setPaddingRelative(textView, padding, paddingVer, padding, paddingVer);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = UIUtils.dip2px(6);
        layoutParams.setMargins(margin, UIUtils.dip2px(16), margin, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
    /**
     * Builds a dialog with one chip for all dates, followed by one chip per date. Choosing a chip
     * rebinds the class list and closes the dialog.
     */
    private void clickSelectClass() {
        // Nothing happens until a non-empty class list has been loaded.
        if(mProductClassRoom!=null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class,null);
            FlexboxLayout flex_container = view.findViewById(R.id.flex_box);
            builder.setView(view);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            TextView item = createNewFlexItemTextView("全部",true);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindClassData(mProductClassRoom);
                    dialog.dismiss();
                }
            });
            flex_container.addView(item);
            for (int i = 0 ;i<mProductClassRoom.size();i++){
                boolean hasData=false;
                // A date counts as having data only when its entry and its class list exist and
                // the list is non-empty.
                if(mProductClassRoom.get(i)!=null && mProductClassRoom.get(i).getData()!=null &&mProductClassRoom.get(i).getData().size()>0){
                    hasData=true;
                }
                TextView item1 = createNewFlexItemTextView(mProductClassRoom.get(i).getDate(),hasData);
               // The loop index is copied into a final local so that each listener remembers its
               // own date.
               final int finalI = i;
               item1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       List<NewSchoolDetailBean.DataBeanX.ListProductClassRoomBean> lists = new ArrayList<>();
                // A one-element list is built for the chosen date, which leaves mProductClassRoom
                // whole for later choices.
                lists.add(new NewSchoolDetailBean.DataBeanX.ListProductClassRoomBean(mProductClassRoom.get(finalI).getDate(),
                        mProductClassRoom.get(finalI).getData()));
                   bindClassData(lists);
                    dialog.dismiss();
                   }
               });
                flex_container.addView(item1);
            }
            dialog.show();
        }
    }
    /**
     * Shows the owner's menu as a 100dp-wide popup below the add button, shifted 15dp sideways.
     * Every item closes the popup before it acts.
     */
    private void clickAdd() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.school_pop_add,null);
        final PopupWindow popupWindow = new PopupWindow(inflate, DensityUtils.dip2px(this,100), LinearLayout.LayoutParams.WRAP_CONTENT);

        //监听事件
        View.OnClickListener menuListener = new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.add_tech: //添加老师
                        addTech();
                        break;
                    case R.id.edit_store: //编辑学院
                        EditSchoolInfoActivity.startSelfActivity(NewSchoolDetailActivity.this,StoreNo,1);
                        break;
                    case R.id.two_code://学院二维码
                        // The QR page only opens once a store number is known.
                        if(!TextUtils.isEmpty(StoreNo)){
                            QRCodeProduceActivity.startSelfActivity(NewSchoolDetailActivity.this,StoreNo,1);
                        }
                        break;
                    case R.id.add_write:
                        addActivity();
                        break;
                    // These two items only close the popup.
                    case R.id.manage_tech:
                        break;
                    case R.id.add_glass:
                        break;
                }
            }
        };

        //设置按钮监听
        inflate.findViewById(R.id.edit_store).setOnClickListener(menuListener);
        inflate.findViewById(R.id.add_tech).setOnClickListener(menuListener);
        inflate.findViewById(R.id.two_code).setOnClickListener(menuListener);
        inflate.findViewById(R.id.add_write).setOnClickListener(menuListener);
        inflate.findViewById(R.id.manage_tech).setOnClickListener(menuListener);
        inflate.findViewById(R.id.add_glass).setOnClickListener(menuListener);

        // 设置好参数之后再show
        popupWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable, so that touches outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        //返回键关闭菜单
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key closes the popup and is consumed, so the activity does not also
                // handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        int dip2px = DensityUtils.dip2px(this, 15);
        popupWindow.showAsDropDown(add,dip2px,0);
    }

    /**
     * The scanned result comes back in onActivityResult under REQUEST_SCAN_ADD_DOCTOR.
     */
    private void addTech() {
        UsuallyPermissionsUtils.toCamera(this,StoreNo,REQUEST_SCAN_ADD_DOCTOR);
    }

    /**
     * Request code matched in onActivityResult for the add-teacher scan.
     */
    private final int REQUEST_SCAN_ADD_DOCTOR = 911;
    private boolean isPermissionOK(){
        // 检查拍照及麦克风权限
        PermissionChecker checker = new PermissionChecker(this);
        boolean permission =true;
        // Below API 23 permissions are granted at install time, so only newer versions are checked
        // at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission =   checker.checkPermission();

        }

        //必须有麦克风权限才能使用该功能的情况下...
        if(!permission)
            ToastUtils.s(this, "该功能需要拍照权限及麦克风权限方可使用!!!");
        return permission;
    }
    private void clickPhone() {
        UsuallyPermissionsUtils.toCall(this,tv_num.getText().toString());
    }

    private void addActivity() {
        // Stops before the dialog when camera and microphone permission is missing.
        if (!isPermissionOK()) {
            return;
        }
        String[] items = new String[]{"拍照", "视频拍摄", "导入视频" };
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * 初始化标记
     */
    private void initMark(double Latitude, double Longtitude) {
        if(mMarker!=null){
            mMarker.destroy();
        }
        LatLng latLng = new LatLng(Latitude, Longtitude);
        addMarkersToMap(latLng,mType);
        // Centres the camera on the store at zoom level 17.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        // The view-level click is also routed to clickAddress, like taps on the map itself.
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAddress();
            }
        });


    }

    private void clickAddress() {
        // Passes the name, address and phone along with a "longitude,latitude" string. For
        // example, mLongtitude 120.1 and mLatitude 30.2 give "120.1,30.2".
        UsuallyPermissionsUtils.toMap(this,new StoreMapActivity.StoreAddressBean(tech_name.getText().toString(),tv_area.getText().toString(),tv_num.getText().toString(),mLongtitude+","+ mLatitude));

    }


    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap(LatLng latLng,int type) {
        // Types 2 and 3 pick other icons. Any other value, 1 included, keeps this default icon.
        int tag = R.drawable.hair_icon;
        switch (type){
            case 1:
                tag=R.drawable.hair_icon;
                break;
            case 2:
                tag=R.drawable.face_icon;
                break;
            case 3:
                tag=R.drawable.finger_icon;
                break;
        }
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(tag))
                .position(latLng)
                .draggable(true);
         mMarker = aMap.addMarker(markerOption);

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The fix itself is not read. Any fix only triggers placing the store marker at the stored
        // coordinates, which stay 0,0 until a detail has bound.
        if (mListener != null && amapLocation != null) {
            initMark( mLatitude,mLongtitude);
        }


    }

    // 定位激活回调函数
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Builds the client only when none exists and requests a single high-accuracy fix. A
        // second activate while a client exists only replaces the listener.
        if (mlocationClient == null) {
            // 初始化定位
            mlocationClient = new AMapLocationClient(this);
            // 初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位回调监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置为单次定位
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    // 停止定位
    @Override
    public void deactivate() {
        // Also called from onPause. Setting the client to null lets the next activate build a new
        // one.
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
        // The MapView saves its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // After onPause's deactivate the client is normally already null; the check covers the
        // case where it is not.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
    private void  setDoctorContanierGone(int visibility){
        // The teacher list and its two titles share a single visibility.
        doctor_rv.setVisibility(visibility);
        doctor_container_title.setVisibility(visibility );
        doctor_num_title.setVisibility(visibility);
    }
    private void setProductionContanierGone(int visibility){
        // Shows or hides the writing list, its title and the look-production button together.
        writing_rv.setVisibility(visibility);
        production_container_title.setVisibility(visibility);
        btn_look_production.setVisibility(visibility);
        btn_look_production.setVisibility(visibility);
    }
    private void setCommentVisiable(int visibility){
        // The comment title and the single-comment block share one visibility.
        comment_container_title.setVisibility(visibility);
        one_comment_container.setVisibility(visibility);
    }
    private void setCourseVisiable (int visibility){
        // The banner title and its container share one visibility.
        recommend_container_title.setVisibility(visibility);
        mRecommend_container.setVisibility(visibility);
    }
    private void setClassContainerVisiable(int visibility){
        // The recycler, the inline container and the title share one visibility.
        mClass_rv.setVisibility(visibility);
        glass_container.setVisibility(visibility);
        glass_container_title.setVisibility(visibility);
    }
    private void bindClassData(List<NewSchoolDetailBean.DataBeanX.ListProductClassRoomBean> lists) {
        // Cleared first, so rebinding from a refresh or from the select dialog replaces the inline
        // views instead of adding to them.
        glass_container.removeAllViews();
        List<GetClassroomListBean.DataBean.ListBean> list = new ArrayList<>();
        // Merges every date's classes into one list and skips null or empty entries.
        for(NewSchoolDetailBean.DataBeanX.ListProductClassRoomBean str:lists){
            if(str!=null && str.getData()!=null && str.getData().size()>0)
            list.addAll(str.getData());
        }
        // Shown before the count check because an earlier bind may have hidden the section; an
        // empty merge hides it again below.
        setClassContainerVisiable(View.VISIBLE);
        if(list!=null && list.size()>0){
            select_class.setOnClickListener(this);
            // Fewer than 4 classes are inflated as views into glass_container with the recycler
            // hidden. Four or more go to the recycler adapter. For example, dates with 2 and 1
            // classes give 3 inflated views.
            if(list.size()<4){
                mClass_rv.setVisibility(View.GONE);
                for (GetClassroomListBean.DataBean.ListBean listBean:list) {
                    ItemTechBookClassView view = new ItemTechBookClassView(NewSchoolDetailActivity.this);
                    view.bindData(listBean);
                    glass_container.addView(view);
                }
            }else{
            mClassItemAdapter.setDatas(list);
            }
        }else{
            setClassContainerVisiable(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK are handled.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if(resultCode==RESULT_OK){
            // Sends the scanned phone number with the decoded stored token to add that teacher to
            // this store.
            if(requestCode==REQUEST_SCAN_ADD_DOCTOR){
                String userPhone = SPUtils.getString("UserPhone", "UserPhone");
                String UserToken = SPUtils.getString(userPhone, "token");
                String token = Base64Utils.decodeToString(UserToken);
                // Empty scanned text sends no request.
                String PhoneNo = data.getStringExtra(CaptureActivity.KEY_CODED_CONTENT);
                if(!TextUtils.isEmpty(PhoneNo)){
                    Api.getUserServiceIml().ScanAddDoctorByStore(token,StoreNo,MyApplication.IpAddress,PhoneNo
                            ,new ProgressSubscriber<NetBean>(NewSchoolDetailActivity.this, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean bean) {
                            // The reply's view model is matched by substring, and a reply matching
                            // neither code shows nothing.
                            if(bean!=null && !TextUtils.isEmpty(bean.getViewModel())){
                                if(bean.getViewModel().contains("00000000")){//添加成功
                                    Toast.makeText(MyApplication.getContext(),"添加成功",Toast.LENGTH_SHORT).show();
                                }else if(bean.getViewModel().contains("00009998")){//导师已有所属学院
                                    Toast.makeText(MyApplication.getContext(),"该导师已有所属学院",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }));
                }

            }
            // Request code 1 and KEY_EDIT_STORE both reload the page through a posted autoRefresh.
            if(requestCode==1){
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefresh();
                    }
                });
            }else if(requestCode==KEY_EDIT_STORE){
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefresh();
                    }
                });
            }

        }
    }
}
