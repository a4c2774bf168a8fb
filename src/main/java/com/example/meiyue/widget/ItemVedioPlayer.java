/*
 * Builds one row of a video list: it inflates item_video_list into this LinearLayout, fills the
 * author avatar, name, time, like count and follow label from one of two video bean types, and
 * wires clicks to the doctor page, video detail, like and follow. Like and follow clicks change
 * the views at once, then call Api. The reply commits the change to the bean on success, or resets
 * the views from the still-unchanged bean. The bean thus holds the confirmed state that later
 * clicks read. Login checks on either action divert to login(), which clears stored login state.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.DoctorDetailBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewVideoListBean;
import com.example.meiyue.modle.net.bean.RecommendVideoListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.view.activity.VideoDetailActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.video.MYSVideoListPlayerStandard;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

/**
 * 自定义视频播放的itemView
 */

public class ItemVedioPlayer extends LinearLayout {

    /**
     * Set three ways: the bean count on bind, an optimistic plus or minus one on a like click, and
     * the bean count again when requestPoint sees a failure.
     */
    public TextView good_num;//喜欢视频的个数
    public TextView vedio_atten;//加关注
    public TextView vedio_author;//视频作者
    public TextView vedio_time;//发布时间
    public ImageView vedio_image;//作者头像
    public MYSVideoListPlayerStandard videoplayer;//视频播放器
    private ImageView video_good;//点赞图标
    private View video_good_container;//点赞按钮容器
    public RelativeLayout head_container;//头部容器
    /**
     * The context passed to the constructor. It supplies resources, toasts and image loading and
     * starts every activity here, and the star click opens video detail only when it is an
     * Activity.
     */
    private Context mContext;
    public LinearLayout bottom_container;//底部容器
    public TextView vedio_star;
    private View hasTollVideo;//收费视频标示
    private View hasClassroom;//课堂视频标示
    /**
     * Base64-decoded token, read in initView. The follow click handlers and requestPoint read
     * it again before each request.
     */
    private String token;
    /**
     * Read once in initView and refreshed only in requestPoint; the follow handlers send whatever
     * value is stored at click time.
     */
    private String ipAddress;
    /**
     * All three constructors call initView, so the row is fully wired whether it is created in
     * code or inflated from XML.
     */
    public ItemVedioPlayer(Context context) {
        super(context);
        initView(context);
    }

    public ItemVedioPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemVedioPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with this as root attaches the layout's children to this view, so every
     * findViewById below must run after the inflate or it returns null.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.item_video_list, this);

        hasTollVideo = findViewById(R.id.hasTollVideo);
        hasClassroom = findViewById(R.id.hasClassroom);
        mContext = context;
        // Reads from the same store that login() overwrites with a blank token, and Base64-decodes
        // the value before use.
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
        ipAddress = GetPhoneIP.getIPAddress(mContext);
        video_good_container= findViewById(R.id.video_good_container);
        videoplayer = (MYSVideoListPlayerStandard) findViewById(R.id.videoplayer);
        video_good = (ImageView) findViewById(R.id.video_good);
        vedio_image = (ImageView) findViewById(R.id.vedio_image);
        vedio_atten = (TextView) findViewById(R.id.vedio_atten);
        vedio_author = (TextView) findViewById(R.id.vedio_author);
        vedio_time = (TextView) findViewById(R.id.vedio_time);
        head_container = (RelativeLayout) findViewById(R.id.head_container);
        good_num = (TextView) findViewById(R.id.good_num);
        vedio_star = (TextView) findViewById(R.id.vedio_star);
        bottom_container = (LinearLayout) findViewById(R.id.bottom_container);
    }

    /**
     * Called on each bind. Every setOnClickListener replaces the previous listener, so a row that
     * is bound again gets handlers that capture the new bean and position rather than earlier
     * ones.
     */
    public void bindData(final NewVideoListBean.LstProductCourseBean bean, final int position) {
        //设置是否已经加关注
        if (bean.getIsDoctorAttiention() == 1) {
            // Only 1 counts as followed; 0 or any other value shows the "+关注" label in the master
            // colour.
            vedio_atten.setText("已关注");
            vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
        } else {
            vedio_atten.setText("+关注");
            vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
        }

        //设置图片点赞
        if (bean.getIsPoint() == 1) {
            // Like state uses the same convention: 1 shows the red icon, and anything else shows
            // the plain one.
            video_good.setImageResource(R.drawable.good_icon_red);
        } else {
            video_good.setImageResource(R.drawable.good_icon);
        }

        // The avatar is loaded only when both the doctor and its head image are present, and the
        // name falls back to an empty string when the doctor is null.
        if(bean.getDoctor() != null && bean.getDoctor().getHeadImage() != null) {
            //设置作者头像
            ImageLoader.loadTechCircleImage(mContext, bean.getDoctor().getHeadImage().getImageFullPath(), vedio_image,33,33);
        }

        //设置作者名字
        vedio_author.setText(bean.getDoctor() != null ? bean.getDoctor().getDoctorName() : "");
        //设置发布时间
        vedio_time.setText(bean.getCreatedOn()+"");
        //设置作者头像点击事件
        vedio_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NewDoctorDetailActivity.startSelfActivity(mContext,bean.getDoctor().getDoctorNo(),1,false);
            }
        });
        // 点赞点击事件
        video_good_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //isPoint=1 是已经点赞   0 是没有点赞
                if(TextUtils.isEmpty((String) Hawk.get("user_id"))||!SPUtils.getBoolean("logined","logined",false)){
                    // Liking needs both a non-empty user_id in Hawk and the logined flag; if
                    // either fails, login state is cleared and the login screen opens.
                    login();
                }else{
                    // Optimistic update: with point 5 and isPoint 0, the row shows the red icon
                    // and 6 immediately, while the bean stays at 5 and 0 until requestPoint's
                    // reply commits it. An isPoint other than 0 or 1 does nothing.
                    if (bean.getIsPoint() == 0) {
                        video_good.setImageResource(R.drawable.good_icon_red);
                        good_num.setText(""+(bean.getPoint()+1));
                        // Like and unlike send the same request, and the callback reads isPoint to
                        // tell which direction was asked for.
                        requestPoint(bean.getProductBaseId(),bean);
                    } else if(bean.getIsPoint() == 1){
                        video_good.setImageResource(R.drawable.good_icon);
                        // With point 5 and isPoint 1, the row shows 4 and the plain icon until the
                        // reply arrives.
                        good_num.setText(""+(bean.getPoint()-1));
                        requestPoint(bean.getProductBaseId(),bean);
                    }
                }

            }
        });

        //设置点赞数量
        good_num.setText(bean.getPoint()+"");
        // Opens video detail with this bean, its product id and the list position; this needs an
        // Activity context.
        vedio_star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof Activity){
                    VideoDetailActivity.startSelfActivity((Activity) mContext,bean,bean.getProductBaseId(),position);
                }
            }
        });

        //加关注按钮的点击事件
        vedio_atten.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following checks only the logined flag, not user_id as the like click does.
                if(!SPUtils.getBoolean("logined","logined",false)){
                    login();
                }else{

                    // The label flips at once from the bean's current flag, and the bean itself is
                    // untouched until the server replies.
                    if (bean.getIsDoctorAttiention() == 0) {
                        vedio_atten.setText("已关注");
                        vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
                    } else {
                        vedio_atten.setText("+关注");
                        vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
                    }
                    // The token is read again here, so a token saved or cleared since initView is
                    // the one that gets sent.
                    token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
                    Api.getUserServiceIml().AddPayAttentionForDoctor(token, ipAddress, bean.getDoctor().getDoctorNo(), new ProgressSubscriber<NetBean>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean response) {
                            // The reply's viewModel is a JSON string parsed into DoctorDetailBean,
                            // and its errCode picks one of three outcomes.
                            DoctorDetailBean result = new Gson().fromJson(response.getViewModel(), DoctorDetailBean.class);
                            if ((result != null) && ("00000000".equals(result.getErrCode()))) {
                                // Only on this errCode is the bean flag toggled, which makes the
                                // flipped label the confirmed state.
                                if (bean.getIsDoctorAttiention() == 0) {
                                    bean.setIsDoctorAttiention(1);
                                } else {
                                    bean.setIsDoctorAttiention(0);
                                }
                            } else if((result != null) && ("00009601".equals(result.getErrCode()))) {
                                // This errCode shows a re-login toast and opens the login screen
                                // directly, without the state clearing that login() does.
                                Toast.makeText(mContext,"请重新登陆",Toast.LENGTH_SHORT).show();
                                mContext.startActivity(new Intent(mContext,UserLoginActivity.class));
                            }else {
                                // Any other reply, including a null parse result, restores the
                                // label from the unchanged flag: flag 0 means a follow was tried,
                                // so "+关注" comes back with a failure toast.
                                if (bean.getIsDoctorAttiention() == 0) {
                                    vedio_atten.setText("+关注");
                                    vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
                                    Toast.makeText(mContext,"关注失败",Toast.LENGTH_SHORT).show();
                                } else {
                                    vedio_atten.setText("已关注");
                                    vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
                                    Toast.makeText(mContext,"取消关注失败",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }));
                }

            }
        });


    }

    /**
     * Same binding as the overload above, for recommended-list beans; only the avatar size
     * differs, 40 by 40 instead of 33 by 33.
     */
    public void bindData(final RecommendVideoListBean.DataBean.ProductCourseListBean.ModelBean bean, final int position) {
        //设置是否已经加关注
        if (bean.getIsDoctorAttiention() == 1) {
            vedio_atten.setText("已关注");
            vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
        } else {
            vedio_atten.setText("+关注");
            vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
        }

        //设置图片点赞
        if (bean.getIsPoint() == 1) {
            video_good.setImageResource(R.drawable.good_icon_red);
        } else {
            video_good.setImageResource(R.drawable.good_icon);
        }

        // Same null guard on the doctor and head image as in the other overload.
        if(bean.getDoctor() != null && bean.getDoctor().getHeadImage() != null) {
            //设置作者头像
            ImageLoader.loadTechCircleImage(mContext, bean.getDoctor().getHeadImage().getImageFullPath(), vedio_image,40, 40);
        }

        //设置作者名字
        vedio_author.setText(bean.getDoctor() != null ? bean.getDoctor().getDoctorName() : "");
        //设置发布时间
        vedio_time.setText(bean.getCreatedOn()+"");
        //设置作者头像点击事件
        vedio_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NewDoctorDetailActivity.startSelfActivity(mContext,bean.getDoctor().getDoctorNo(),1,false);
            }
        });
        // 点赞点击事件
        video_good_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //isPoint=1 是已经点赞   0 是没有点赞
                if(TextUtils.isEmpty((String) Hawk.get("user_id"))||!SPUtils.getBoolean("logined","logined",false)){
                    login();
                }else{
                    // Same optimistic flip as above; the ModelBean overload of requestPoint
                    // commits or reverts it.
                    if (bean.getIsPoint() == 0) {
                        video_good.setImageResource(R.drawable.good_icon_red);
                        good_num.setText(""+(bean.getPoint()+1));
                        requestPoint(bean.getProductBaseId(),bean);
                    } else if(bean.getIsPoint() == 1){
                        video_good.setImageResource(R.drawable.good_icon);
                        good_num.setText(""+(bean.getPoint()-1));
                        requestPoint(bean.getProductBaseId(),bean);
                    }
                }

            }
        });

        //设置点赞数量
        good_num.setText(bean.getPoint()+"");
        vedio_star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof Activity){
                    VideoDetailActivity.startSelfActivity((Activity) mContext,bean,bean.getProductBaseId(),position);
                }
            }
        });

        //加关注按钮的点击事件
        vedio_atten.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same logined-only check as the other follow handler.
                if(!SPUtils.getBoolean("logined","logined",false)){
                    login();
                }else{

                    if (bean.getIsDoctorAttiention() == 0) {
                        vedio_atten.setText("已关注");
                        vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
                    } else {
                        vedio_atten.setText("+关注");
                        vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
                    }
                    token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
                    Api.getUserServiceIml().AddPayAttentionForDoctor(token, ipAddress, bean.getDoctor().getDoctorNo(), new ProgressSubscriber<NetBean>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean response) {
                            DoctorDetailBean result = new Gson().fromJson(response.getViewModel(), DoctorDetailBean.class);
                            // Success toggles the bean flag, while the label already shows the new
                            // state.
                            if ((result != null) && ("00000000".equals(result.getErrCode()))) {
                                if (bean.getIsDoctorAttiention() == 0) {
                                    bean.setIsDoctorAttiention(1);
                                } else {
                                    bean.setIsDoctorAttiention(0);
                                }
                            } else if((result != null) && ("00009601".equals(result.getErrCode()))) {
                                Toast.makeText(mContext,"请重新登陆",Toast.LENGTH_SHORT).show();
                                mContext.startActivity(new Intent(mContext,UserLoginActivity.class));
                            }else {

                                // Failure restores the label from the bean flag, which still holds
                                // the value from before the click.
                                if (bean.getIsDoctorAttiention() == 0) {
                                    vedio_atten.setText("+关注");
                                    vedio_atten.setTextColor(mContext.getResources().getColor(R.color.master_color));
                                    Toast.makeText(mContext,"关注失败",Toast.LENGTH_SHORT).show();
                                } else {
                                    vedio_atten.setText("已关注");
                                    vedio_atten.setTextColor(mContext.getResources().getColor(R.color.hint_color));
                                    Toast.makeText(mContext,"取消关注失败",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }));
                }

            }
        });


    }

    /**
     * 清除登录状态并跳转到登录页
     */

    private void login() {
        //注销Token
        SPUtils.putString(SPUtils.getString("UserPhone","UserPhone"), "token", " ");
        // With the flag false and user_id empty, both the like and follow handlers route back here
        // until a new login sets them.
        SPUtils.putBoolean("logined","logined",false);
        Hawk.put("user_id","");
        // startActivity runs only when mContext is non-null; the stored state is cleared either
        // way.
        if (mContext!=null){
            mContext.startActivity(new Intent(mContext, UserLoginActivity.class));
        }
    }

    /**
     * 发送点赞请求
     */
    private void requestPoint(int product_Id,  final RecommendVideoListBean.DataBean.ProductCourseListBean.ModelBean bean) {
        // The token and IP are both refreshed before each like request, and the new IP is kept for
        // the follow handlers too.
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
        ipAddress = GetPhoneIP.getIPAddress(mContext);
        Api.getUserServiceIml().ProductEditPoint(token,product_Id,ipAddress, new ProgressSubscriber<NetBean>
                (false, null, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean response) {
                // Success is judged by a substring match on the raw viewModel string, not a parsed
                // errCode. A null response or an empty viewModel counts as failure.
                if (response!=null&&!TextUtils.isEmpty(response.getViewModel())&&response.getViewModel().contains("00000000")){
                    // Commit: isPoint 0 with point 5 becomes isPoint 1 with point 6, matching what
                    // the click already showed.
                    if (bean.getIsPoint() == 0) {
                        bean.setIsPoint(1);
                        bean.setPoint(bean.getPoint()+1);
                    } else {
                        bean.setIsPoint(0);
                        bean.setPoint(bean.getPoint()-1);
                    }
                }else{
                    // Failure undoes the click's view change using the bean, which still holds the
                    // values from before the click. For example, the count goes back to 5 and the
                    // icon to plain when isPoint is 0.
                    good_num.setText(""+bean.getPoint());
                    if (bean.getIsPoint() == 0) {
                        video_good.setImageResource(R.drawable.good_icon);
                        Toast.makeText(mContext,"点赞失败",Toast.LENGTH_SHORT).show();
                    } else {
                        video_good.setImageResource(R.drawable.good_icon_red);
                        Toast.makeText(mContext,"取消点赞失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));
    }

    /**
     * Same request and commit-or-revert handling, for NewVideoListBean rows.
     */
    private void requestPoint(int product_Id,  final NewVideoListBean.LstProductCourseBean bean) {
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
        ipAddress = GetPhoneIP.getIPAddress(mContext);
        Api.getUserServiceIml().ProductEditPoint(token,product_Id,ipAddress, new ProgressSubscriber<NetBean>
                (false, null, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean response) {
                        // Same substring test for success as in the overload above.
                        if (response!=null&&!TextUtils.isEmpty(response.getViewModel())&&response.getViewModel().contains("00000000")){
                            if (bean.getIsPoint() == 0) {
                                bean.setIsPoint(1);
                                bean.setPoint(bean.getPoint()+1);
                            } else {
                                bean.setIsPoint(0);
                                bean.setPoint(bean.getPoint()-1);
                            }
                        }else{
                            // Restores the count and icon from the unchanged bean, as in the other
                            // overload.
                            good_num.setText(""+bean.getPoint());
                            if (bean.getIsPoint() == 0) {
                                video_good.setImageResource(R.drawable.good_icon);
                                Toast.makeText(mContext,"点赞失败",Toast.LENGTH_SHORT).show();
                            } else {
                                video_good.setImageResource(R.drawable.good_icon_red);
                                Toast.makeText(mContext,"取消点赞失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));
    }

}
