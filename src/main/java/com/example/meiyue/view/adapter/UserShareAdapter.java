/*
 * Feeds a staggered grid whose position 0 is a fixed header and whose later positions show the
 * list item at position minus one. The header spans every column and forwards its two taps to
 * MainClickItemListener. Item rows show avatar, name, tagged content, like state and count, plus a
 * cover image. Each cover's height is computed once per list index and cached, so scrolling back
 * reuses it. setData clears that cache because the indices then point at new items. addData keeps
 * it because appending leaves earlier indices unchanged.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TagTextUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

/**
 * 瀑布流适配器
 */
public class UserShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //item的布局类型
    private static final  int ITEM_HEAD = 0;
    /**
     * getItemViewType returns ITEM_HEAD only for position 0 and ITEM_TYPE for every other
     * position.
     */
    private static final  int ITEM_TYPE = 1;

    //上下文
    private Context mContext;
    //数据
    private List<FindShopDataBean.ResultBean.ItemsBean> mlist;
    //宽度
    private  int mWidthScreen;
    //点击接口
    private MainClickItemListener mClickItemListener;
    //设置图片高度
    private SparseArray<Integer> mIntegerIntegerMap;


    /**
     * The list is held by reference and may be null, which getItemCount treats as empty.
     * mWidthScreen is half of the screen width minus 30dp and serves as each image's width. For
     * example, on a 1080 px screen where dip2px(30) gives 90, it is (1080 - 90) / 2 = 495.
     */
    public UserShareAdapter(Context context, List<FindShopDataBean.ResultBean.ItemsBean> list) {
        mlist = list;
        mContext = context;

        //将dp转化为px，用于瀑布流图片效果设置
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) /2;
        //设置图片高度
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the value getItemViewType returns for the header, so position 0 gets
        // item_share_head.
        if (viewType == 0) {
            // 头部布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_head, parent, false);
            return new HeadViewHolder(view);
        }else {
            // 加载瀑布流的布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
            return new StaggeredViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Item holders map adapter position p to list index p - 1, because position 0 is the
        // header. For example, adapter position 3 binds mlist.get(2).
        if (holder instanceof StaggeredViewHolder) {
            // 瀑布流布局赋值
            final FindShopDataBean.ResultBean.ItemsBean bean = mlist.get(position - 1);

            //技师头像
            ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(),35,35), ((StaggeredViewHolder) holder).mTech_image,35,35);
            //技师名字
            ((StaggeredViewHolder) holder).mTech_name.setText(bean.getName());
            //分享的内容
            if (!TextUtils.isEmpty(bean.getContent())) {
                ((StaggeredViewHolder) holder).mTv_name.setText(new TagTextUtil().getTagContent(bean.getContent(), mContext, ((StaggeredViewHolder) holder).mTv_name, R.color.info_text, R.color.info_text));
            } else {
                ((StaggeredViewHolder) holder).mTv_name.setText("");
            }
            //技师头像
            ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(),35,35), ((StaggeredViewHolder) holder).mTech_image,35,35);
            //技师名字
            ((StaggeredViewHolder) holder).mTech_name.setText(bean.getName());

            //点赞
            if (bean.isHasLike()) {
                ((StaggeredViewHolder) holder).mImg_love.setImageResource(R.mipmap.commont_good_click);
            } else {
                ((StaggeredViewHolder) holder).mImg_love.setImageResource(R.mipmap.commont_good);
            }

            //点赞数量
            int likeNumber = bean.getLikeNumber();
            // A count of zero leaves the number blank instead of showing 0.
            if (likeNumber == 0) {
                ((StaggeredViewHolder) holder).mTv_number.setText("");
            } else {
                ((StaggeredViewHolder) holder).mTv_number.setText(likeNumber + "");
            }

            //item的监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // The listener receives the list index, position - 1, rather than the adapter
                // position.
                @Override
                public void onClick(View v) {
                    //监听是否为空
                    if (mClickItemListener != null) {
                        //执行item监听
                        mClickItemListener.mainclickItem(bean,position -1);
                    }
                }
            });

            //动态设置图片高度
            Integer integer = mIntegerIntegerMap.get(position -1);
            // A cached height other than null or 0 is reused, so a row keeps the height it got on
            // its first bind. The cover is requested at mWidthScreen by that height.
            if (integer != null && integer !=0) {
                ViewGroup.LayoutParams layoutParams = ((StaggeredViewHolder) holder).mImg_show.getLayoutParams();
                layoutParams.height = integer;
                ((StaggeredViewHolder) holder).mImg_show.setLayoutParams(layoutParams);

                ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(),mWidthScreen,integer), ((StaggeredViewHolder) holder).mImg_show, mWidthScreen, integer);
            } else {
                //设置图片的高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((StaggeredViewHolder) holder).mImg_show.getLayoutParams();
                // On the first bind for an index, the height is computed from the first
                // NotesFileDto entry's width and height and from mWidthScreen, so that list needs
                // at least one entry. This branch casts to RelativeLayout.LayoutParams, which
                // requires the image's parent to be a RelativeLayout.
                int height = ImageLoader.getStaggerImageHeight(bean.getNotesFileDto().get(0).getWidth(), bean.getNotesFileDto().get(0).getHeight(), mWidthScreen);
                // Cached under the list index. A computed height of 0 is never reused and is
                // worked out again on each bind.
                mIntegerIntegerMap.put(position -1,height);
                layoutParams.height = height;
                //图片的高度
                ((StaggeredViewHolder) holder).mImg_show.setLayoutParams(layoutParams);

                //加载图片
                ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(),mWidthScreen,height), ((StaggeredViewHolder) holder).mImg_show, mWidthScreen, height);
            }

        }else if (holder instanceof HeadViewHolder) {
            //头部占满屏幕的一行
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) ((HeadViewHolder)holder).ll_item.getLayoutParams();
            // Full span makes the header fill the whole row across all columns. The cast requires
            // the RecyclerView to use StaggeredGridLayoutManager.
            params.setFullSpan(true);

            ((HeadViewHolder) holder).tv_all_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickItemListener !=null){
                        mClickItemListener.clickAllShare();
                    }
                }
            });

            ((HeadViewHolder) holder).tv_share_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickItemListener !=null){
                        mClickItemListener.clickShareVideo();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count is always at least 1, so the header shows even for a null or empty list. For
        // example, 10 items give 11 positions.
        return mlist != null && mlist.size() >0 ? mlist.size()+1 : 1;
    }

    /**
     *  设置数据
     */
    public void setData(List<FindShopDataBean.ResultBean.ItemsBean> list) {
        mlist = list;
        // The height cache is keyed by list index, so a new list needs an empty cache, or its rows
        // would take heights meant for old items.
        mIntegerIntegerMap.clear();
        notifyDataSetChanged();

    }

    /**
     * 添加数据
     */
    public void addData(List<FindShopDataBean.ResultBean.ItemsBean> list) {
        // Appending keeps earlier indices on the same items, so the cached heights stay valid.
        // mlist must be non-null here.
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听回调
     */
    public void setClickItemListener(MainClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    /**
     * 瀑布流的item
     */
    static class StaggeredViewHolder extends RecyclerView.ViewHolder {
        //图片
        public  ImageView mImg_show;
        //标题
        private TextView mTv_name;
        //类型
        private TextView mTv_type;
        //点赞数量
        public TextView mTv_number;
        //点赞图标
        public   ImageView mImg_love;
        //距离
        private TextView mTv_distance;
        //技师姓名
        private TextView mTech_name;
        //技师头像
        private ImageView mTech_image;
        //上下文
        public  Activity mContext;

        /**
         * Looks up each child once so that binds reuse the references.
         */
        public StaggeredViewHolder(View itemView) {
            super(itemView);
            //图片展示
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            //标题
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            //类型
            mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
            //点赞数量
            mTv_number = (TextView) itemView.findViewById(R.id.tv_number);
            //点赞的图标
            mImg_love = (ImageView) itemView.findViewById(R.id.img_love);
            //技师头像
            mTech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            //技师名字
            mTech_name = (TextView) itemView.findViewById(R.id.tech_name);
            //距离
            mTv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }

    static  class HeadViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_all_share,tv_share_video;
        /**
         * In bind, ll_item's layout params are cast to StaggeredGridLayoutManager.LayoutParams to
         * give the header full span.
         */
        private  LinearLayout ll_item;
        public HeadViewHolder(View view) {
            super(view);
            //所有最新分享
            tv_all_share = view.findViewById(R.id.tv_all_share);
            //视频分享
            tv_share_video = view.findViewById(R.id.tv_share_video);
            //item
            ll_item = view.findViewById(R.id.ll_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
           return ITEM_HEAD;
        }else {
            return ITEM_TYPE;
        }
    }

    /**
     * 描述：点击item方法监听
     */
    public interface MainClickItemListener {
        /**
         * position is the list index, already shifted past the header.
         */
        void mainclickItem(FindShopDataBean.ResultBean.ItemsBean dataBean,int position);
        void clickAllShare();
        void clickShareVideo();
    }

}
