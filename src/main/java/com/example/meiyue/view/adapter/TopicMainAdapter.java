/*
 * Shows topic notes in two staggered columns. Each card has tagged content text, the author's
 * avatar and name, a like icon and count, and a cover image whose height is scaled to the column
 * width. The column width is (screen width − 30 dp) / 2. Cover heights are cached by position in
 * mIntegerIntegerMap so a rebind skips the computation. setData clears that cache; addData keeps
 * it because existing items keep their positions. Taps are passed on to MainClickItemListener when
 * one is set.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TagTextUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class TopicMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mlist;
    private Activity mActivity;
    /**
     * Column width in pixels, not screen width. For example, a 1080 px screen where dip2px(30) is
     * 90 gives (1080 − 90) / 2 = 495.
     */
    private int mWidthScreen;

    private MainClickItemListener mClickItemListener;

    /**
     * Maps a position to the cover height in pixels; a missing entry or 0 means the height has not
     * been computed yet.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public TopicMainAdapter(Activity activity, List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mainlist) {
        this.mlist = mainlist;
        this.mActivity = activity;
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_main, parent, false);
        return new TopicMainViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean = mlist.get(position);
        // Empty or null content clears the text, so a recycled card does not keep the previous
        // note's text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            TagTextUtil tagTextUtil = new TagTextUtil();
            ((TopicMainViewHolder) holder).mTv_name.setText(tagTextUtil.getTagContent(bean.getContent(), mActivity, ((TopicMainViewHolder) holder).mTv_name, R.color.info_text, R.color.info_text));
        } else {
            ((TopicMainViewHolder) holder).mTv_name.setText("");
        }
        ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(), 35, 35), ((TopicMainViewHolder) holder).mTech_image, 35, 35);
        ((TopicMainViewHolder) holder).mTech_name.setText(bean.getName());
        // The like icon follows the item's hasLike flag on every bind, so recycled cards never
        // keep the old state.
        if (bean.isHasLike()) {
            ((TopicMainViewHolder) holder).mImg_love.setImageResource(R.mipmap.commont_good_click);
        } else {
            ((TopicMainViewHolder) holder).mImg_love.setImageResource(R.mipmap.commont_good);
        }
        int num = bean.getLikeNumber();
        // A count of zero shows blank text rather than "0".
        if (num == 0){
            ((TopicMainViewHolder) holder).mTv_number.setText("");
        }else {
            ((TopicMainViewHolder) holder).mTv_number.setText(num + "");
        }



        ((TopicMainViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (mClickItemListener != null) {
                    mClickItemListener.mainclickItem(bean, position);
                }
            }
        });

        Integer value = mIntegerIntegerMap.get(position);
        // Every item needs at least one entry in getNotesFileDto, because get(0) on an empty list
        // throws.
        if (value == null || value == 0) {
            // The cast expects the cover image's parent in item_topic_main to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((TopicMainViewHolder) holder).mImg_show.getLayoutParams();
            // ImageLoader.getStaggerImageHeight derives the height for width mWidthScreen from the
            // first file's width and height; the result is cached under this position.
            value = ImageLoader.getStaggerImageHeight(bean.getNotesFileDto().get(0).getWidth(), bean.getNotesFileDto().get(0).getHeight(), mWidthScreen);
            mIntegerIntegerMap.put(position, value);
            layoutParams.height = value;
            ((TopicMainViewHolder) holder).mImg_show.setLayoutParams(layoutParams);
            //计算高度  缓存  计算过了下次比较快
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, value), ((TopicMainViewHolder) holder).mImg_show, mWidthScreen, value);
        } else {
            // Cached branch: sets the stored height without recomputing, and plain
            // ViewGroup.LayoutParams is enough here.
            ViewGroup.LayoutParams layoutParams = ((TopicMainViewHolder) holder).mImg_show.getLayoutParams();
            layoutParams.height = value;
            ((TopicMainViewHolder) holder).mImg_show.setLayoutParams(layoutParams);
            // Builds the same sized URL as the first branch, so both branches request the same
            // crop.
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, value), ((TopicMainViewHolder) holder).mImg_show, mWidthScreen, value);
        }
    }

    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        }
        return 0;
    }

    public void setData(List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> itemsBeans) {
        mlist = itemsBeans;
        // Positions now refer to new items, so the old heights would be wrong and are dropped.
        mIntegerIntegerMap.clear();
        notifyDataSetChanged();
    }

    public void addData(List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> items) {
        // Appends to the current list in place, so mlist must be non-null and modifiable.
        mlist.addAll(items);
        notifyDataSetChanged();
    }

    public interface MainClickItemListener {
        void mainclickItem(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean, int position);
    }

    public void setClickItemListener(MainClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    /**
     * Looks up each view once per inflated card; onBindViewHolder casts to this type, which
     * onCreateViewHolder always returns.
     */
    static class TopicMainViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;
        private ImageView mTech_image;
        private TextView mTech_name;
        private TextView mTv_distance;
        public Activity mContext;

        public TopicMainViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
            mTv_number = (TextView) itemView.findViewById(R.id.tv_number);
            mImg_love = (ImageView) itemView.findViewById(R.id.img_love);
            mTech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            mTech_name = (TextView) itemView.findViewById(R.id.tech_name);
            mTv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {
        }
    }
}
