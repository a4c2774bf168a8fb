/*
 * Feeds a RecyclerView with a banner header followed by recommended writing entries, each drawn as
 * either an image-grid row or a short-video row. getItemViewType picks the row kind from the
 * entry's first attached image, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the entry at position - 1 to that holder. Both entry holders show author,
 * counts and collapsible text, and handle like and comment taps; a like updates the bound bean at
 * once and then calls the server, whose reply may revert it. The entry list is held by reference
 * and changed in place by setData, addAll and clearData, each followed by a full refresh.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.GoodBean;
import com.example.meiyue.modle.dao.entity.IntoProductionBean;
import com.example.meiyue.modle.dao.entity.IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.impl.GetModel;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.view.activity.ProductionCommentActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.video.MYSShortVideoPlayerStandard;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.NineGridView;
import com.example.meiyue.widget.ninegrid.preview.NineGridViewClickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProducitonFragAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, tapping an author avatar opens the doctor detail screen; otherwise the avatar tap
     * does nothing.
     */
    private final boolean mIsDoctor;
    /**
     * Entries shown below the header; adapter position p maps to index p - 1. Held by reference,
     * so setData, addAll and clearData also change the list the caller passed in.
     */
    private List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean> list;
    /**
     * Row type for entries whose first image has data type "1"; it must differ from the header
     * type 7 and from NORMAL_TYPE.
     */
    private final int SHORT_TYPE = 1;
    private final int NORMAL_TYPE = 0;
    /**
     * Banner items handed to the header holder each time position 0 is bound; replaced by
     * setHeadData.
     */
    private List<BannerListBean> mBannerList = new ArrayList<>();

    /**
     * Optional; only video rows call it, on long press. While null, a long press is consumed and
     * nothing else happens.
     */
    ShareListener mShareListener;



    /**
     * The list may be null, in which case only the header row is counted; setData, addAll and
     * clearData need a non-null list.
     */
    public ProducitonFragAdapater(List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean> list, boolean isDoctor) {
        this.list = list;
        this.mIsDoctor = isDoctor;
    }

    /**
     * Picks a holder by type: 7 inflates the banner layout, SHORT_TYPE the video layout, and any
     * other type falls through to the image-grid row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 7 is the banner header
        if (viewType == 7) {
            return new BannerViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner, parent, false));
        }
        if (viewType == SHORT_TYPE) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_production_short_video,
                    parent, false));
        }
        return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_production,
                parent, false));
    }

    /**
     * Position 0 is always the header. For the rest, the entry at position - 1 becomes a video row
     * only when its image list is non-null and non-empty and its first element is non-null with
     * data type "1"; every other case gives NORMAL_TYPE. Example: entries [pictures, video] give
     * types 7, 0, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 7;
        }

        if (list.get(position - 1).getLstWritingImage() != null && list.get(position - 1).getLstWritingImage().size()>0) {
            if (list.get(position - 1).getLstWritingImage().get(0)!=null) {
                if ("1".equals(list.get(position - 1).getLstWritingImage().get(0).getDataType())) {
                    return SHORT_TYPE;
                }
                return NORMAL_TYPE;
            }
        }
        return NORMAL_TYPE;
    }

    /**
     * Swaps the banner data without notifying; the header shows it at its next bind or after the
     * caller refreshes.
     */
    public void setHeadData(List<BannerListBean> mBannerList) {
        this.mBannerList = mBannerList;

    }
    /**
     * Set from the header's bind result and read when the header reattaches, so turning resumes
     * only if the last bind returned true.
     */
    boolean startTurning = false;
    /**
     * Restarts the banner, passing 5000 to startTurning, when the header scrolls back into view,
     * but only after a bind reported true.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (startTurning && holder instanceof BannerViewHoder){
            ((BannerViewHoder) holder).mBanner.startTurning(5000);
        }
    }

    /**
     * Stops the banner when the header leaves the window; the isTurning check skips the call when
     * it is already stopped.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BannerViewHoder) {
            BannerViewHoder hoder = (BannerViewHoder) holder;
            if (hoder.mBanner.isTurning()) {
                hoder.mBanner.stopTurning();
            }
        }
    }

    /**
     * Each branch recomputes the type from the same position, so every cast matches the holder
     * onCreateViewHolder made for that type. The header bind also records whether the banner
     * should turn.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position)==7){
            startTurning = ((BannerViewHoder) holder).bindData(mBannerList);
        }else if (getItemViewType(position) == NORMAL_TYPE) {
            ((PicViewHolder) holder).bindData(list.get(position-1));
        } else if (getItemViewType(position) == SHORT_TYPE) {
            ((VideoHolder) holder).bindData(list.get(position-1));
            // Only video rows get a long-press share; the listener keeps this bind's position and
            // looks up position - 1 when pressed. Returning true consumes the press.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mShareListener != null) {
                        mShareListener.share(list.get(position-1));
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. Example: three entries give a count of 4, positions 1 to 3
        // mapping to indexes 0 to 2.
        if (list !=null) {
            return list.size() +1;
        }
        return 1;
    }

    /**
     * Image-grid row. Its context must be an RxAppCompatActivity, since doGood casts it to build
     * the request callback.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        TextView techName,publishDate,content,arrow,tv_look,tv_good,tv_comment;
        ImageView imageView,iv_good;
        NineGridView nineGridView;

        public PicViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            content = (TextView) view.findViewById(R.id.tv_content);
            arrow = (TextView) view.findViewById(R.id.content_arow);
            imageView = (ImageView) view.findViewById(R.id.iv_icon);
            techName = (TextView) view.findViewById(R.id.tv_name);
            nineGridView = (NineGridView) view.findViewById(R.id.nv);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_good = (TextView) view.findViewById(R.id.tv_good);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            iv_good = (ImageView) view.findViewById(R.id.iv_good);
            publishDate = (TextView) view.findViewById(R.id.tv_time);
            // Runs before each draw: the expand arrow is hidden while the text has fewer than 3
            // lines and shown at 3 or more. Returning true lets the draw go ahead.
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = content.getLineCount();
                    if (lineCount < 3) {
                        arrow.setVisibility(View.GONE);
                    } else {
                        arrow.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            // Toggles between 3 and 200 lines; any max other than exactly 3 collapses back to 3.
            // getMaxLines needs API 16, hence the annotation.
            arrow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View view) {
                    int maxLines = content.getMaxLines();
                    if (maxLines == 3) {
                        content.setMaxLines(200);
                        arrow.setText("收起");
                    } else {
                        content.setMaxLines(3);
                        arrow.setText("全部");
                    }
                }
            });
        }

        /**
         * Sends a like for the given writing number. The token is read under the key stored as the
         * user phone, Base64-decoded, URL-encoded and sent with the device IP; the reply then
         * updates the same bean the row was bound with.
         */
        private void doGood(String WritingNo, final LstRecommendedWritingBean bean) {
            String UserName = SPUtils.getString("UserPhone", "UserPhone");
            String token = SPUtils.getString(UserName, "token");
            String token1 = Base64Utils.decodeToString(token);

            String IPAddress = GetPhoneIP.getIPAddress(mContext);
            GetModel.getInstance().getGood(URLEncoder.encode(token1), WritingNo, IPAddress, new OkHttpUICallBack<GoodBean>((RxAppCompatActivity) mContext, new TypeToken<GoodBean>() {
            }.getType()) {
                @Override
                protected void _onResponse(Call call, GoodBean goodBean) throws IOException {
                    // Error codes are checked before the action code, so an error reply never
                    // reaches the success branch.
                    if ("00009601".equals(goodBean.getErrCode())) {
                        Toast.makeText(mContext, "您还未登陆,请先登陆", Toast.LENGTH_SHORT).show();
                        bean.setFgSayGood(0);
                        notifyDataSetChanged();
                        return;
                    }

                    if ("00009209".equals(goodBean.getErrCode())){
                        Toast.makeText(mContext, "不能对自己的作品点赞", Toast.LENGTH_SHORT).show();
                        bean.setFgSayGood(0);
                        notifyDataSetChanged();
                        return;
                    }

                    // Both error codes above clear the flag and rebind the rows. On success the
                    // count is raised by one and all rows are rebound, so the row redraws from the
                    // bean. The click handler has already shown count + 1, so the two agree.
                    String actionCode = goodBean.getActionCode();
                    if (actionCode.equals("Success")) {
                        Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                        bean.setSayGoodCount(bean.getSayGoodCount() + 1);
                        bean.setFgSayGood(1);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Rebuilds the grid on every bind: one ImageInfo per attached image, each carrying the
         * writing number, with the full path plus a fixed suffix as thumbnail and the full path as
         * big image. A null image list gives an empty grid.
         */
        public void bindData(final LstRecommendedWritingBean bean) {
            techName.setText(bean.getTechName());
            List<ImageInfo> list = new ArrayList<>();
            for (int i = 0; bean.getLstWritingImage() != null && i < bean.getLstWritingImage().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.WritingNo = bean.getWritingNo();
                info.setThumbnailUrl(bean.getLstWritingImage().get(i).getImageFullPath() + "/?300x300_W");
                info.setBigImageUrl(bean.getLstWritingImage().get(i).getImageFullPath());
                list.add(info);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, list));
            // Holders are recycled, so every listener is set again on each bind to capture the
            // current bean rather than a previous one.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIsDoctor) {
                        NewDoctorDetailActivity.startSelfActivity(mContext, bean.getTechNo(), 1, false);
                    }
                }
            });
            tv_look.setText("浏览数" + bean.getViewCount() + "次");
            tv_good.setText(bean.getSayGoodCount() + "");
            tv_comment.setText(bean.getMessageCount() + "");
            // Author avatar at 40 by 40; getTechPhote must return a non-null image here.
            ImageLoader.loadUserIcon(mContext, bean.getTechPhote().getImageFullPath(), imageView, 40, 40);
            publishDate.setText(bean.getPublishDate());
            content.setText(bean.getWritingDetail());
            // Flag 1 means liked: filled icon and like color; any other value shows the plain icon
            // in hint color. Setting both cases on each bind keeps a recycled holder from showing
            // the previous entry's state.
            if (bean.getFgSayGood()==1) {
                Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
            } else {
                Glide.with(mContext).load(R.drawable.icon_good).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            }
            // Optimistic like: the icon, color and count + 1 are shown and the flag set before the
            // server answers, so a second tap only shows the already-liked toast. Example: a count
            // of 4 shows 5 right away.
            iv_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getFgSayGood()==1) {
                        Toast.makeText(mContext, "已经点过赞了", Toast.LENGTH_SHORT).show();
                    } else {
                        doGood(bean.getWritingNo(),bean);
                        Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                        tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
                        tv_good.setText((bean.getSayGoodCount()+1) + "");
                        bean.setFgSayGood(1);
                    }
                }
            });

            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Comments need both the "logined" flag and a non-empty USER_MEMBERCODE in
                    // Hawk. If either is missing, the user is sent to the login screen. The first
                    // image's path is passed along when the entry has one, otherwise null.
                    boolean isLogin = SPUtils.getBoolean("logined", "logined",false);
                    if(isLogin){
                        if (TextUtils.isEmpty(Hawk.get("USER_MEMBERCODE", ""))) {
                            Toast.makeText(view.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                            view.getContext().startActivity(new Intent(view.getContext(), UserLoginActivity.class));
                            return;
                        }
                        ProductionCommentActivity.start(view.getContext(), Hawk.get("USER_MEMBERCODE", ""),
                                bean.getWritingNo(), bean.getAccountNo(),
                                bean.getLstWritingImage() == null || bean.getLstWritingImage().isEmpty() ? null : bean.getLstWritingImage().get(0).getImageFullPath());
                    }else{
                        Toast.makeText(view.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                        view.getContext().startActivity(new Intent(view.getContext(), UserLoginActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Video row; the adapter creates it only for entries whose first image exists with data type
     * "1", which bindData and the comment tap rely on when they read index 0.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        Context mContext;
        TextView techName,publishDate,content,arrow,tv_look,tv_good,tv_comment;
        ImageView imageView,iv_good;
        private View mItemView;
        public VideoHolder(View mItemView) {
            super(mItemView);
            this.mItemView = mItemView;
            mContext = mItemView.getContext();
            content = (TextView) mItemView.findViewById(R.id.tv_content);
            arrow = (TextView) mItemView.findViewById(R.id.content_arow);
            imageView = (ImageView) mItemView.findViewById(R.id.iv_icon);
            techName = (TextView) mItemView.findViewById(R.id.tv_name);
            // The player field is assigned here but declared further down, after doGood.
            mPlayerStandard = (MYSShortVideoPlayerStandard) mItemView.findViewById(R.id.short_video);
            tv_look = (TextView) mItemView.findViewById(R.id.tv_look);
            tv_good = (TextView) mItemView.findViewById(R.id.tv_good);
            tv_comment = (TextView) mItemView.findViewById(R.id.tv_comment);
            iv_good = (ImageView) mItemView.findViewById(R.id.iv_good);
            publishDate = (TextView) mItemView.findViewById(R.id.tv_time);
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = content.getLineCount();
                    if (lineCount < 3) {
                        arrow.setVisibility(View.GONE);
                    } else {
                        arrow.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            arrow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View view) {
                    int maxLines = content.getMaxLines();
                    if (maxLines == 3) {
                        content.setMaxLines(200);
                        arrow.setText("收起");
                    } else {
                        content.setMaxLines(3);
                        arrow.setText("全部");
                    }
                }
            });
        }

        /**
         * Same like request as the image row. The callback's parameter is also named bean and
         * hides the argument, so the entry is reached through item.
         */
        private void doGood(String WritingNo, final LstRecommendedWritingBean bean) {
            final LstRecommendedWritingBean item = bean;
            String UserName = SPUtils.getString("UserPhone", "UserPhone");
            String token = SPUtils.getString(UserName, "token");
            String token1 = Base64Utils.decodeToString(token);

            String IPAddress = GetPhoneIP.getIPAddress(mContext);
            GetModel.getInstance().getGood(URLEncoder.encode(token1), WritingNo, IPAddress, new OkHttpUICallBack<GoodBean>((RxAppCompatActivity) mContext, new TypeToken<GoodBean>() {
            }.getType()) {
                @Override
                protected void _onResponse(Call call, GoodBean bean) throws IOException {
                    // Error replies clear the optimistic flag and rebind every row so the icon and
                    // count revert.
                    if ("00009601".equals(bean.getErrCode())) {
                        Toast.makeText(mContext, "您还未登陆,请先登陆", Toast.LENGTH_SHORT).show();
                        item.setFgSayGood(0);
                        notifyDataSetChanged();
                        return;
                    }
                    if ("00009209".equals(bean.getErrCode())){
                        Toast.makeText(mContext, "不能对自己的作品点赞", Toast.LENGTH_SHORT).show();
                        item.setFgSayGood(0);
                        notifyDataSetChanged();
                        return;
                    }
                    String actionCode = bean.getActionCode();
                    // A success shows a toast and raises the bean's count by one, matching the
                    // count + 1 and the flag that the click handler set.
                    if (actionCode.equals("Success")) {
                        Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                        item.setSayGoodCount(item.getSayGoodCount() + 1);
                    }
                }
            });
        }

        /**
         * Player bound in bindData with the entry's first image path as source, a thumbnail and a
         * view-count callback.
         */
        MYSShortVideoPlayerStandard mPlayerStandard;

        public void bindData(final LstRecommendedWritingBean bean) {
            techName.setText(bean.getTechName());
            // Makes the row accept long presses, which the share listener set in onBindViewHolder
            // needs.
            mItemView.setLongClickable(true);
            // Each view the player reports sends the decoded token (not URL-encoded here, unlike
            // doGood), the application's stored IP and the writing number to the view-count API;
            // the reply is ignored.
            mPlayerStandard.setViewCountListener(new MYSShortVideoPlayerStandard.ViewCountListener() {
                @Override
                public void onViewCount() {
                    String UserName = SPUtils.getString("UserPhone", "UserPhone");
                    String token = SPUtils.getString(UserName, "token");
                    String token1 = Base64Utils.decodeToString(token);

                    Api.getShopServiceIml().AddWritingViewCount(token1, MyApplication.IpAddress, bean.getWritingNo(), new ProgressSubscriber<NetBean>(false, null,
                            new SubscriberOnNextListener<NetBean>() {
                                @Override
                                public void onNext(NetBean result) {

                                }
                            }));
                }
            });

            // The first image path is the video source; index 0 exists because of the SHORT_TYPE
            // check in getItemViewType.
            mPlayerStandard.setUp(bean.getLstWritingImage().get(0).getImageFullPath(), 1,
                    "");
            // The thumbnail is the same path with a fixed frame query appended, loaded into the
            // player's thumbnail view at 200 by 220.
            ImageLoader.loadImage(mContext, bean.getLstWritingImage().get(0).getImageFullPath() + "?vframe/png/offset/1/w/360/h/480",
                    mPlayerStandard.thumbImageView,200,220);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIsDoctor) {
                        NewDoctorDetailActivity.startSelfActivity(mContext, bean.getTechNo(), 1, false);
                    }
                }
            });
            tv_look.setText("浏览数" + bean.getViewCount() + "次");
            tv_good.setText(bean.getSayGoodCount() + "");
            tv_comment.setText(bean.getMessageCount() + "");
            ImageLoader.loadUserIcon(mContext, bean.getTechPhote().getImageFullPath(), imageView, 40, 40);
            publishDate.setText(bean.getPublishDate());
            content.setText(bean.getWritingDetail());
            if (bean.getFgSayGood()==1) {
                Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
            } else {
                Glide.with(mContext).load(R.drawable.icon_good).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            }
            // Same optimistic flow as the image row, but here success only raises the count, so
            // the flag set here stays 1 and the rows are not rebound.
            iv_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getFgSayGood()==1) {
                        Toast.makeText(mContext, "已经点过赞了", Toast.LENGTH_SHORT).show();
                    } else {
                        doGood(bean.getWritingNo(),bean);
                        Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                        tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
                        tv_good.setText((bean.getSayGoodCount()+1) + "");
                        bean.setFgSayGood(1);
                    }
                }
            });

            // Same login checks as the image row, but the first image path is passed without a
            // check, which the video row type makes possible.
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isLogin = SPUtils.getBoolean("logined", "logined",false);
                    if(isLogin){
                        if (TextUtils.isEmpty(Hawk.get("USER_MEMBERCODE", ""))) {
                            Toast.makeText(view.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                            view.getContext().startActivity(new Intent(view.getContext(), UserLoginActivity.class));
                            return;
                        }
                        ProductionCommentActivity.start(view.getContext(), Hawk.get("USER_MEMBERCODE", ""),
                                bean.getWritingNo(), bean.getAccountNo(),
                                bean.getLstWritingImage().get(0).getImageFullPath());
                    }else{
                        Toast.makeText(view.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                        view.getContext().startActivity(new Intent(view.getContext(), UserLoginActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Replaces contents in place. The argument must not be the adapter's own list, such as
     * getData's result, because clear runs first and would leave nothing to add.
     */
    public void setData(List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries and rebinds every row, the header included.
     */
    public void addAll(List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Leaves only the header row; the list object itself is kept.
     */
    public void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Receives the entry of a long-pressed video row.
     */
    public interface ShareListener {
        void share(IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean bean);
    }


    public void setOnShareListener(ShareListener l) {
        mShareListener = l;
    }

    /**
     * Returns the live list rather than a copy; changes made through it appear only after the next
     * notify.
     */
    public List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean> getData() {
        return list;
    }
}
