/*
 * Feeds a RecyclerView whose position 0 is always a banner header and whose remaining positions
 * map to mData at index position minus one. A row whose first activity image has data type "1" is
 * drawn as a short-video row, and any other row is drawn as text with a nine-image grid. The
 * banner result from the last bind sets startTurning, which the attach and detach callbacks use to
 * start or stop banner turning. mJumptype is copied into each row holder at bind, and the share
 * listener is reached only by long-pressing a video row. setData and addData change the
 * constructor's list in place, so that list must be non-null and mutable.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RecommandActivityRvBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.emoji_utils.EmojiTextView;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;
import com.example.meiyue.view.video.MYSShortVideoPlayerStandard;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.NineGridView;
import com.example.meiyue.widget.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values for the two item rows; the banner header uses the literal 7 instead.
     */
    private final int SHORT_TYPE = 1;
    private final int NORMAL_TYPE = 0;

    private Context mContext;
    /**
     * Backing list, shared with callers through getData; the item at adapter position p is
     * mData.get(p - 1) because the header takes position 0.
     */
    private List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> mData;

    public ActivityRvAdapter(Context context,List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> data){
        this.mContext=context;
        this.mData=data;
    }

    /**
     * Copied into each row holder on every bind; a holder opens the store detail screen only when
     * this value is 78.
     */
    private int mJumptype=0;

    public interface ShareListener {
        void share(RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean bean);
    }

    /**
     * Null until setOnShareListener is called; the long-press handler checks for null before
     * calling it.
     */
    ShareListener mShareListener;

    /**
     * Starts empty and is replaced by setHeadData, which does not notify, so new banners appear
     * only on the next bind of position 0.
     */
    private List<BannerListBean> mBannerList=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Value 7 comes only from position 0, so exactly one banner holder is created for the
        // header.
        if (viewType==7){
            return new BannerViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner,parent,false));
        }else
        {
            if (viewType == 1) {
                return new ActivityRvShortVideoViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activty_rv_short_video_item, parent, false));
            }else
            {
                return new ActivityRvViewHoder(LayoutInflater.from(mContext).inflate(R.layout.activty_rv_item, parent, false));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when mData is empty, which matches getItemCount returning
        // 1 in that case.
        if (position==0){
            return 7;
        }else
        {
            // The checks short-circuit from left to right, so a null or empty image list, or a
            // null first entry, falls through to NORMAL_TYPE. Only a data type of exactly the
            // string "1" selects video; for example, position 3 reads mData.get(2), and if its
            // first image has type "1" the row is SHORT_TYPE.
            if (mData.get(position-1).getLstActivityImage()!=null && mData.get(position-1).getLstActivityImage().size()>0 && mData.get(position-1).getLstActivityImage().get(0)!=null && "1".equals(mData.get(position-1).getLstActivityImage().get(0).getDataType())){
                return SHORT_TYPE;
            }else
            {
                return NORMAL_TYPE;
            }
        }
    }

    public void setOnShareListener(ShareListener listener){
        mShareListener=listener;
    }

    /**
     * Holds the value returned by the last banner bindData call; onViewAttachedToWindow starts
     * auto-turning only while it is true.
     */
    boolean startTurning=false;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The view type is recomputed from the same data as in onCreateViewHolder, so each cast
        // below matches the holder class created for that type.
        if (getItemViewType(position)==7){
            BannerViewHoder hoder= (BannerViewHoder) holder;
            // This result decides whether the banner starts turning on its next attach to the
            // window.
            startTurning= hoder.bindData(mBannerList);
        }else
        {
            if (getItemViewType(position)==NORMAL_TYPE) {
                ActivityRvViewHoder hoder = (ActivityRvViewHoder) holder;
                // jumpType must be set before bindData, because the icon click handler created
                // there reads it at click time.
                hoder.jumpType = mJumptype;
                hoder.bindData(mData.get(position - 1));
            } else if (getItemViewType(position)==1) {
                ActivityRvShortVideoViewHoder hoder = (ActivityRvShortVideoViewHoder) holder;
                hoder.jumpType = mJumptype;
                hoder.bindData(mData.get(position - 1));
                // The listener is replaced on every bind of a video row and reads mData at the
                // captured position when pressed. It returns true to consume the long press
                // whether or not a share listener is set. Normal rows get no long-press handler
                // here.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mShareListener!=null){
                            mShareListener.share(mData.get(position-1));
                        }
                        return true;
                    }
                });
            }
        }
    }

    public void setHeadData(List<BannerListBean> bannerList)
    {
        // Keeps the caller's list by reference and triggers no refresh.
        this.mBannerList=bannerList;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Auto-turning starts with the argument 5000, and only if the last banner bind returned
        // true.
        if (startTurning && holder instanceof BannerViewHoder){
            ((BannerViewHoder) holder).mBanner.startTurning(5000);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BannerViewHoder){
            // Stops only a banner that is turning, so detaching a banner that is not turning does
            // nothing.
            if (((BannerViewHoder) holder).mBanner.isTurning()){
                ((BannerViewHoder) holder).mBanner.stopTurning();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per item; for example, 5 items give 6 positions, and a null or
        // empty list gives only the header.
        if (mData!=null&&mData.size()>0){
            return mData.size()+1;
        }else
        {
            return 1;
        }
    }

    /**
     * Clears and refills the same list object, so the list passed to the constructor and returned
     * by getData changes as well, and the whole list is redrawn.
     */
    public void setData(List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> list) {
        // Appends at the end and redraws every position rather than only the new range.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> getData(){
        // Returns the live backing list, not a copy; changes to it show only after a notify call.
        return mData;
    }

    int areaVisiable =0;
    public void setAreaViewVisiable(int visiabl){
        areaVisiable =visiabl;
    }

    /**
     * Affects rows only when they are next bound, because holders copy the value in
     * onBindViewHolder.
     */
    public void setJumpType(int jumpType){
        mJumptype=jumpType;
    }

    /**
     * Row for a text activity with a grid of images; its distance label is hidden once at
     * creation, and bindData never shows it again.
     */
    static  class ActivityRvViewHoder extends RecyclerView.ViewHolder{
        private final Context itemViewContext;
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_title_distance;
        public EmojiTextView tv_content;
        public TextView content_arow;
        public NineGridView nv;
        public TextView tv_look;
        public int jumpType=0;

        public ActivityRvViewHoder(View itemView){
            super(itemView);
            itemViewContext = itemView.getContext();
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_title_distance=itemView.findViewById(R.id.tv_title_distance);
            tv_content=itemView.findViewById(R.id.tv_content);
            content_arow=itemView.findViewById(R.id.content_arow);
            nv=itemView.findViewById(R.id.nv);
            tv_look=itemView.findViewById(R.id.tv_look);
            tv_title_distance.setVisibility(View.GONE);
        }

        /**
         * getStorePhoto() is read without a null check, so each bound bean must carry a store
         * photo. Each bind replaces every listener, so a recycled holder never keeps handlers from
         * an earlier bean.
         */
        public void bindData(final RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean bean) {
            ImageLoader.loadUserIcon(itemViewContext,bean.getStorePhoto().getImageFullPath(),iv_icon,40,40);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jumpType is read when the click happens, not when the listener is made; for
                    // any value other than 78 a click on the icon does nothing.
                    if (jumpType==78){
                        NewSchoolDetailActivity.startSelfActivity(itemViewContext,bean.getStoreNo(),true);
                    }
                }
            });

            tv_name.setText(bean.getStoreName());
            // Date and time are joined with two spaces; a null part is printed as "null" by string
            // concatenation.
            tv_time.setText(bean.getPublishDate()+"  "+bean.getPublishTime());
            tv_content.setText(bean.getActivityDetail());
            tv_look.setText("浏览次数"+bean.getViewCount() +"次");
            // Resetting to 4 lines on every bind makes a recycled row that had been expanded start
            // collapsed again.
            tv_content.setMaxLines(4);
            content_arow.setText("全部");

            // The line count is known only after layout, so it is read in a one-shot pre-draw
            // listener that removes itself. Text that fills all 4 allowed lines shows the toggle,
            // and shorter text hides it; for example, a 2-line text gives 2 < 4, so the toggle is
            // GONE.
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int line =  tv_content.getLineCount();
                    content_arow.setVisibility(line < 4 ? View.GONE : View.VISIBLE);
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            content_arow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // TextView.getMaxLines needs API 16, hence the annotation on this handler. The
                    // toggle switches between 4 and 200 lines and swaps the label back to the one
                    // set in bindData.
                    if( tv_content.getMaxLines() == 4){
                        tv_content.setMaxLines(200);
                        content_arow.setText("收起");
                    }else{
                        tv_content.setMaxLines(4);
                        content_arow.setText("全部");
                    }
                }
            });


            // Each image becomes one ImageInfo that also carries the activity and store numbers; a
            // null or empty image list leaves the grid with no images.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean.LstActivityImageBean> images = bean.getLstActivityImage();
            if (images!=null && images.size()>0){
                for (RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean.LstActivityImageBean image : images) {
                    ImageInfo info = new ImageInfo();
                    info.ActivityNo=bean.getActivityNo();
                    info.StoreNo=bean.getStoreNo();
                    // The thumbnail URL is the full path with a fixed suffix added, while the
                    // large image uses the path unchanged.
                    info.setThumbnailUrl(image.getImageFullPath() + "/?300x300_W");
                    info.setBigImageUrl(image.getImageFullPath());
                    imageInfo.add(info);
                }
            }

            // A new grid adapter is built on every bind, so the grid always reflects the bean just
            // bound.
            NineGridViewClickAdapter mAdapter =
                    new NineGridViewClickAdapter(itemViewContext, imageInfo);
            nv.setAdapter(mAdapter);
        }


    }


    /**
     * Video row with the same header, text and expand handling as ActivityRvViewHoder. It is
     * created only when getItemViewType has found a first image entry of type "1", so get(0) in
     * bindData finds an entry.
     */
    static class ActivityRvShortVideoViewHoder extends RecyclerView.ViewHolder{
        public int jumpType=0;
        private final Context itemViewContext;
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_title_distance;
        public EmojiTextView tv_content;
        public TextView content_arow;
        MYSShortVideoPlayerStandard mPlayerStandard;
        public TextView tv_look;

        public ActivityRvShortVideoViewHoder(View itemView){
            super(itemView);
            itemViewContext = itemView.getContext();
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_title_distance=itemView.findViewById(R.id.tv_title_distance);
            tv_content=itemView.findViewById(R.id.tv_content);
            content_arow=itemView.findViewById(R.id.content_arow);
            mPlayerStandard=itemView.findViewById(R.id.short_video);
            tv_look=itemView.findViewById(R.id.tv_look);
        }

        public void bindData(final RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean bean) {
            ImageLoader.loadUserIcon(itemViewContext,bean.getStorePhoto().getImageFullPath(),iv_icon,40,40);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpType==78){
                        NewSchoolDetailActivity.startSelfActivity(itemViewContext,bean.getStoreNo(),true);
                    }
                }
            });

            tv_name.setText(bean.getStoreName());
            tv_time.setText(bean.getPublishDate()+"  "+bean.getPublishTime());
            tv_content.setText(bean.getActivityDetail());
            tv_look.setText("浏览次数"+bean.getViewCount() +"次");
            tv_content.setMaxLines(4);
            content_arow.setText("全部");

            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int line =  tv_content.getLineCount();
                    content_arow.setVisibility(line < 4 ? View.GONE : View.VISIBLE);
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            content_arow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    if( tv_content.getMaxLines() == 4){
                        tv_content.setMaxLines(200);
                        content_arow.setText("收起");
                    }else{
                        tv_content.setMaxLines(4);
                        content_arow.setText("全部");
                    }
                }
            });

            // The first image entry's path is both the player's source and the thumbnail source,
            // loaded at 200x200 into the player's thumbImageView.
            mPlayerStandard.setUp(bean.getLstActivityImage().get(0).getImageFullPath(),1,"");
            ImageLoader.loadQiNiuVideoImage(content_arow.getContext(),bean.getLstActivityImage().get(0).getImageFullPath(),mPlayerStandard.thumbImageView,200,200);

            // When the player reports a view, the code reads a stored string under the "UserPhone"
            // keys and then Base64-decodes the value stored under that string. It posts a
            // view-count increase with the activity number, the decoded value,
            // MyApplication.IpAddress and the store number. onNext is empty, so the response is
            // ignored.
            mPlayerStandard.setViewCountListener(new MYSShortVideoPlayerStandard.ViewCountListener() {
                @Override
                public void onViewCount() {
                    String userPhone = SPUtils.getString("UserPhone","UserPhone");
                    String phone=Base64Utils.decodeToString(SPUtils.getString(userPhone,"token"));

                    Api.getShopServiceIml().AddActivityViewCount(bean.getActivityNo(),phone,MyApplication.IpAddress,bean.getStoreNo(),new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean o) {
                        }
                    }));
                }
            });
        }
    }

}
