/*
 * Shows location tags in a multi-type list. The binder takes a click listener at construction and
 * passes it to each holder on bind. bindData fills the address line, the name and an icon picked
 * by tag type. A row tap reports the item together with a location flag.
 */
package com.example.meiyue.view.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class RecommedLocationTagBinder extends ItemViewBinder<RecommendTaglistBean.ResultBean.LocationTagBean, RecommedLocationTagBinder.RecommedTalkTag> {
    private RecommedTalkTag.ClickTagListener mTagListener;

    public RecommedLocationTagBinder(RecommedTalkTag.ClickTagListener listener) {
        mTagListener = listener;
    }

    @NonNull
    @Override
    protected RecommedTalkTag onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.seach_tag_item, parent, false);
        return new RecommedTalkTag(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommedTalkTag holder, @NonNull RecommendTaglistBean.ResultBean.LocationTagBean item) {
        // Re-set on every bind because the holder may last have served another binder call.
        holder.setClickTagListener(mTagListener);
        holder.bindData(item);
    }

    public static class RecommedTalkTag extends RecyclerView.ViewHolder {
        private ImageView type_image;
        private TextView tag_name;
        private TextView tag_dec;
        private ClickTagListener mAddNewTagListener;

        RecommedTalkTag(@NonNull View root) {
            super(root);
            type_image = (ImageView) root.findViewById(R.id.type_image);
            tag_name = (TextView) root.findViewById(R.id.tag_name);
            tag_dec = (TextView) root.findViewById(R.id.tag_dec);
        }


        public void setClickTagListener(ClickTagListener listener) {
            mAddNewTagListener = listener;
        }

        public void bindData(final RecommendTaglistBean.ResultBean.LocationTagBean item) {
            // An empty or null address clears the line, so a reused row shows no stale text.
            if(!TextUtils.isEmpty(item.getAddress())){
                tag_dec.setText(item.getAddress());
            }else {
                tag_dec.setText("");
            }
            tag_name.setText(item.getName());
            // 0 and 1 map to bundled icons; every other type fetches the 36 by 36 head image.
            if (item.getNotesTagType() == 0) {
                type_image.setImageResource(R.mipmap.topic);
            } else if (item.getNotesTagType() == 1) {
                type_image.setImageResource(R.mipmap.position);
            } else {
                ImageLoader.loadImage(itemView.getContext(), QiNiuImageUtils.setUrl(item.getHeadImage(), 36, 36), type_image, 36, 36);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddNewTagListener != null) {
                        // The flag is always true here, whereas the price and general tag binders
                        // derive it from the item's id.
                        mAddNewTagListener.clickTag(item, true);
                    }
                }
            });
        }

        public interface ClickTagListener {
            void clickTag(RecommendTaglistBean.ResultBean.LocationTagBean item, boolean isLocation);
        }
    }
}
