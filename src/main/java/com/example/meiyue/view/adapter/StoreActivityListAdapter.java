/*
 * Shows a store's activity posts in two row kinds: image posts with a NineGridView and short-video
 * posts with a player. The row kind comes from the data type of each post's first media item. At
 * bind time the adapter copies mJumptype into the holder, which reads it when the avatar is
 * tapped. When mIsUser is true, the tv_title_distance view of every row turns into a delete button
 * that calls RmvActivity and removes the row once the server confirms. Long presses on video rows
 * pass the post to ShareListener, and setData swaps in a new list and redraws everything.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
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

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.StoreActivityListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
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

public class StoreActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned when the first media item's data type is "1", which selects the short-video layout
     * and holder.
     */
    private final int SHORT_TYPE = 1;//0 图片 1 短视频
    private final int NORMAL_TYPE = 0;
    private List<StoreActivityListBean.ActionCodeBean> mData;
    /**
     * Decides, for the whole adapter, whether rows show the delete control.
     */
    private final boolean mIsUser;
    private int mJumptype = 0;


    public StoreActivityListAdapter(List<StoreActivityListBean.ActionCodeBean> actionCode, boolean isUser) {
        this.mData = actionCode;
        this.mIsUser = isUser;
    }

    /**
     * Only the first media item is checked. For example, a null or empty media list gives
     * NORMAL_TYPE, and a first item of type "1" gives SHORT_TYPE even if later items are images.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getLstActivityImage() != null && mData.get(position).getLstActivityImage().size() > 0) {
            StoreActivityListBean.ActionCodeBean.LstActivityImageBean lstActivityImageBean = mData.get(position).getLstActivityImage().get(0);
            if (lstActivityImageBean != null && "1".equals(lstActivityImageBean.getDataType())) {
                return SHORT_TYPE;
            } else {
                return NORMAL_TYPE;
            }
        } else {
            return NORMAL_TYPE;
        }
    }

    /**
     * Used only by the long press on video rows. When it is null, the long press is still consumed
     * and does nothing.
     */
    ShareListener mShareListener;

    public void setOnShareListener(ShareListener share) {
        this.mShareListener = share;
    }

    /**
     * The list is kept by reference, so successful deletes also remove entries from the caller's
     * list.
     */
    public void setData(List<StoreActivityListBean.ActionCodeBean> actionCode) {
        this.mData = actionCode;
        notifyDataSetChanged();
    }

    /**
     * Only 78 makes avatar clicks open the school detail. The value is copied into image-row
     * and short-video holders at bind time.
     */
    public void setJumpType(int type) {
        this.mJumptype = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == SHORT_TYPE) {
            View shortVideoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activty_rv_short_video_item, parent, false);
            viewHolder = new ActivityRvShortVideoViewHoder(shortVideoView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activty_rv_item, parent, false);
            viewHolder = new StoreActivityViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView delete = null;
        if (getItemViewType(position) == NORMAL_TYPE) {
            StoreActivityViewHolder viewHolder = (StoreActivityViewHolder) holder;
            viewHolder.jumpType = mJumptype;
            // The holder's jumpType must be set before bindData, whose avatar listener reads it on
            // click.
            viewHolder.bindData(mData.get(position), mIsUser);//这里绑定数据
            if (mIsUser) {
                delete = viewHolder.tv_title_distance;
                delete.setText("删除");
                delete.setTextColor(delete.getContext().getResources().getColor(R.color.red));
            }
        } else {
            ActivityRvShortVideoViewHoder activityRvShortVideoViewHoder = (ActivityRvShortVideoViewHoder) holder;
            activityRvShortVideoViewHoder.jumpType = mJumptype;
            activityRvShortVideoViewHoder.bindData(mData.get(position));
            // The post is looked up again at long-press time by the position captured during this
            // bind.
            activityRvShortVideoViewHoder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mShareListener != null) {
                        mShareListener.share(mData.get(position));
                    }
                    return true;
                }
            });
            if (mIsUser) {
                delete = activityRvShortVideoViewHoder.tv_title_distance;
                delete.setText("删除");
                delete.setTextColor(delete.getContext().getResources().getColor(R.color.red));
            }
        }
        // This relies on delete having been set in one of the two branches above, which happens
        // whenever mIsUser is true. The token is stored under the saved phone number, decoded from
        // Base64, and sent with the device IP, the activity number as a string and the store
        // number.
        if (mIsUser) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = SPUtils.getString("UserPhone", "UserPhone");
                    String token = Base64Utils.decodeToString(SPUtils.getString(phone, "token"));
                    String ipAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
                    // The post is captured when the tap happens, and the success handler finds it
                    // again with indexOf instead of trusting the old position.
                    final StoreActivityListBean.ActionCodeBean bean = mData.get(position);
                    Api.getUserServiceIml().RmvActivity("" + bean.getActivityNo(), token, ipAddress, bean.getStoreNo(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean netBean) {
                            // Success needs a non-empty viewModel containing the marker string. A
                            // null response or anything else shows the failure toast and leaves
                            // the list unchanged.
                            if (netBean != null && !TextUtils.isEmpty(netBean.getViewModel()) && netBean.getViewModel().contains("00000000")) {
                                int index = mData.indexOf(bean);
                                // If the post is no longer in the list, the handler returns
                                // without notifying the adapter.
                                if (index < 0) {
                                    return;
                                }
                                mData.remove(index);
                                notifyItemRemoved(index);
                                // Rows after the removed one are rebound so their captured
                                // positions shift down. For example, removing position 2 of 6
                                // leaves 5 items, and rows 2 to 4 are refreshed. When the last row
                                // is removed, index equals the new size and nothing follows.
                                if (index != mData.size()) {
                                    // 刷新后续条目，使其绑定新的位置
                                    notifyItemRangeChanged(index, mData.size() - index);
                                }

                            } else {
                                Toast.makeText(MyApplication.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * The holder for image posts. It binds the text fields, the expand arrow and the nine-image
     * grid for one post.
     */
    static class StoreActivityViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_time;
        public EmojiTextView tv_content;
        public NineGridView nv;
        /**
         * Written by the adapter before each bindData call and read only when the avatar is
         * tapped.
         */
        public int jumpType = 0;
        private final Context itemViewContext;
        /**
         * Created and registered on the first bind only, then reused. It runs before every draw,
         * so a recycled holder updates the arrow for its new text.
         */
        private ViewTreeObserver.OnPreDrawListener preDrawListener;
        public TextView tv_look;
        public TextView tv_title_distance;
        public TextView content_arow;

        public StoreActivityViewHolder(View itemView) {
            super(itemView);
            itemViewContext = itemView.getContext();
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title_distance = itemView.findViewById(R.id.tv_title_distance);
            tv_content = itemView.findViewById(R.id.tv_content);
            content_arow = itemView.findViewById(R.id.content_arow);
            nv = itemView.findViewById(R.id.nv);
            tv_look = itemView.findViewById(R.id.tv_look);
        }

        public void bindData(final StoreActivityListBean.ActionCodeBean actionCodeBean, boolean isUser) {
            // The avatar comes from the store photo's full path at 40 by 40.
            ImageLoader.loadUserIcon(itemViewContext, actionCodeBean.getStorePhoto().getImageFullPath(), iv_icon, 40, 40);
            iv_icon.setOnClickListener(new View.OnClickListener() {//头像
                @Override
                public void onClick(View v) {
                    if (jumpType == 78)
                        NewSchoolDetailActivity.startSelfActivity(itemViewContext, actionCodeBean.getStoreNo(), false);
                }
            });
            if (isUser) {
                tv_title_distance.setTextColor(itemViewContext.getResources().getColor(R.color.red));
                tv_title_distance.setText("删除");
            }

            tv_name.setText(actionCodeBean.getStoreName());
            // Date and time are joined with two spaces.
            tv_time.setText(actionCodeBean.getPublishDate() + "  " + actionCodeBean.getPublishTime());
            tv_content.setText(actionCodeBean.getActivityDetail());
            tv_look.setText("浏览次数" + actionCodeBean.getViewCount() + "次");
            ViewTreeObserver observer = tv_content.getViewTreeObserver(); // 布局变化信息的观察者
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    final int maxLines = 4; // 用于限制多行文本显示的最多行数
                    int lineCount = tv_content.getLineCount();
                    // For example, 3 lines hide the arrow, and 4 or more show it.
                    content_arow.setVisibility(lineCount < maxLines ? View.GONE : View.VISIBLE);
                    return true;
                }
                };
                observer.addOnPreDrawListener(preDrawListener);
            }
            content_arow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // Only an exact limit of 4 counts as collapsed, so any other starting limit is
                    // treated as expanded and the first tap collapses the text to 4 lines. The
                    // limit of 200 serves as the expanded height.
                    if (tv_content.getMaxLines() == 4) {
                        tv_content.setMaxLines(200);
                        content_arow.setText("收起");
                    } else {
                        tv_content.setMaxLines(4);
                        content_arow.setText("全部");
                    }
                }
            });
            // One ImageInfo is built per image, each carrying the post's activity and store
            // numbers. A null or empty image list gives an empty grid. A new grid adapter is set
            // on each bind.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            List<StoreActivityListBean.ActionCodeBean.LstActivityImageBean> lstActivityImage = actionCodeBean.getLstActivityImage();
            if (lstActivityImage != null && lstActivityImage.size() > 0) {
                for (StoreActivityListBean.ActionCodeBean.LstActivityImageBean socialCircleFile : lstActivityImage) {
                    ImageInfo info = new ImageInfo();
                    info.ActivityNo = actionCodeBean.getActivityNo() + "";
                    info.StoreNo = actionCodeBean.getStoreNo();
                    // The thumbnail uses the full path plus a fixed suffix, while the large image
                    // uses the full path unchanged.
                    info.setThumbnailUrl(socialCircleFile.getImageFullPath() + "/?300x300_W");
                    info.setBigImageUrl(socialCircleFile.getImageFullPath());
                    imageInfo.add(info);
                }
            }
            nv.setAdapter(new NineGridViewClickAdapter(itemViewContext, imageInfo));


        }

    }

    /**
     * The holder for short-video posts. It shares the text, avatar and expand-arrow behaviour of
     * the image holder, but has a player instead of a grid.
     */
    static class ActivityRvShortVideoViewHoder extends RecyclerView.ViewHolder {
        public TextView tv_title_distance;
        public ImageView iv_icon;
        public TextView tv_name;
        public EmojiTextView tv_content;
        public TextView content_arow;
        public TextView tv_time;
        public TextView tv_look;
        MYSShortVideoPlayerStandard mPlayerStandard;
        private final Context itemViewContext;
        private ViewTreeObserver.OnPreDrawListener preDrawListener;
        public int jumpType = 0;

        public ActivityRvShortVideoViewHoder(View itemView) {
            super(itemView);
            itemViewContext = itemView.getContext();
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title_distance = itemView.findViewById(R.id.tv_title_distance);
            tv_content = itemView.findViewById(R.id.tv_content);
            content_arow = itemView.findViewById(R.id.content_arow);
            mPlayerStandard = itemView.findViewById(R.id.short_video);
            tv_look = itemView.findViewById(R.id.tv_look);
        }

        /**
         * get(0) on the media list is safe here only because getItemViewType routes a post to this
         * holder just when its first media item exists and has type "1".
         */
        public void bindData(final StoreActivityListBean.ActionCodeBean mData) {
            ImageLoader.loadUserIcon(itemViewContext, mData.getStorePhoto().getImageFullPath(), iv_icon, 40, 40);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpType == 78)
                        NewSchoolDetailActivity.startSelfActivity(itemViewContext, mData.getStoreNo(), true);
                }
            });
            tv_name.setText(mData.getStoreName());
            tv_time.setText(mData.getPublishDate() + "  " + mData.getPublishTime());
            tv_content.setText(mData.getActivityDetail());
            tv_look.setText("浏览次数" + mData.getViewCount() + "次");

            ViewTreeObserver observer = tv_content.getViewTreeObserver(); // 布局变化信息的观察者
            if (preDrawListener == null) {
                // This listener is registered once per holder, as in the image holder, and toggles
                // the arrow at the same 4-line limit.
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    final int maxLines = 4; // 用于限制多行文本显示的最多行数
                    int lineCount = tv_content.getLineCount();
                    content_arow.setVisibility(lineCount < maxLines ? View.GONE : View.VISIBLE);
                    return true;
                }
                };
                observer.addOnPreDrawListener(preDrawListener);
            }
            content_arow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // This uses the same toggle as image rows: exactly 4 means collapsed, and
                    // anything else collapses to 4.
                    if (tv_content.getMaxLines() == 4) {
                        tv_content.setMaxLines(200);
                        content_arow.setText("收起");
                    } else {
                        tv_content.setMaxLines(4);
                        content_arow.setText("全部");
                    }
                }
            });
            // The player and its thumbnail both use the first media item's path, with the
            // thumbnail loaded at 200 by 220.
            mPlayerStandard.setUp(mData.getLstActivityImage().get(0).getImageFullPath()
                    , 1, "");
            ImageLoader.loadQiNiuVideoImage(content_arow.getContext(), mData.getLstActivityImage().get(0).getImageFullPath(), mPlayerStandard.thumbImageView, 200, 220);
            // Each time the player reports a view, AddActivityViewCount is sent with the decoded
            // token and the app-wide IP address, and the response is ignored.
            mPlayerStandard.setViewCountListener(new MYSShortVideoPlayerStandard.ViewCountListener() {

                @Override
                public void onViewCount() {
                    String token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
                    Api.getShopServiceIml().AddActivityViewCount("" + mData.getActivityNo(), token, MyApplication.IpAddress, mData.getStoreNo(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean netBean) {

                        }
                    }));
                }
            });

        }
    }

    /**
     * Receives the post whose video row was long-pressed.
     */
    public interface ShareListener {
        void share(StoreActivityListBean.ActionCodeBean actionCodeBean);
    }
}
