/*
 * Shows topic photos whose URLs pass through QiNiuImageUtils.setUrl. Tapping a photo passes the
 * item and the position it was bound at to PhotoClickItemListener. setData replaces the list
 * reference; addData appends to the current list in place.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initial list is replaced by whatever the constructor receives, including null.
     */
    private List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> mList = new ArrayList<>();
    private Activity mActivity;

    private PhotoClickItemListener mClickItemListener;

    int imgSize;


    public TopicPhotoAdapter(Activity activity, List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> itemsBeanXES) {
        this.mList = itemsBeanXES;
        this.mActivity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_photo, parent, false);
        return new TopicViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageLoader.loadImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(mList.get(position).getUrl()), ((TopicViewHolder) holder).img_item);
        ((TopicViewHolder) holder).img_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setClickItemListener must run
                // before any photo is tapped.
                mClickItemListener.photoclickItem(mList.get(position), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> xes) {
        mList = xes;
        notifyDataSetChanged();
    }

    public void addData(List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> xes) {
        // Modifies the list passed in earlier, so that list must be non-null and support addAll.
        mList.addAll(xes);
        notifyDataSetChanged();
    }

    public interface PhotoClickItemListener {
        void photoclickItem(TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX bean, int poistion);
    }

    public void setClickItemListener(PhotoClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    /**
     * Holds the single image view of an item_topic_photo row.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_item;

        public TopicViewHolder(View itemView) {
            super(itemView);
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
        }
    }
}
