/*
 * Shows price tags as rows in a multi-type list. bindData turns a purely numeric name into a price
 * text with a currency label and sets a fixed description. A tap passes the item and a flag
 * derived from its id to the listener given at construction.
 */
package com.example.meiyue.view.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class RecommedPriceTagBinder extends ItemViewBinder<RecommendTaglistBean.ResultBean.PriceTagBean, RecommedPriceTagBinder.RecommedTalkTag> {
    private RecommedTalkTag.ClickTagListener mAddNewTagListener;

    public RecommedPriceTagBinder(RecommedTalkTag.ClickTagListener listener) {
        mAddNewTagListener = listener;
    }

    @NonNull
    @Override
    protected RecommedTalkTag onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.seach_tag_item, parent, false);
        return new RecommedTalkTag(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommedTalkTag holder, @NonNull RecommendTaglistBean.ResultBean.PriceTagBean item) {
        holder.setClickTagListener(mAddNewTagListener);
        holder.bindData(item);
    }

    public static class RecommedTalkTag extends RecyclerView.ViewHolder {
        private TextView create_tag;
        private ImageView type_image;
        private TextView tag_name;
        private TextView tag_dec;
        private ClickTagListener mAddNewTagListener;

        RecommedTalkTag(@NonNull View root) {
            super(root);
            create_tag = (TextView) root.findViewById(R.id.create_tag);
            type_image = (ImageView) root.findViewById(R.id.type_image);
            tag_name = (TextView) root.findViewById(R.id.tag_name);
            tag_dec = (TextView) root.findViewById(R.id.tag_dec);
        }


        public void setClickTagListener(ClickTagListener listener) {
            mAddNewTagListener = listener;
        }

        public void bindData(final RecommendTaglistBean.ResultBean.PriceTagBean item) {
            // Both patterns accept an empty name. The second also accepts forms such as "12." or
            // ".5". The rewrite stores the new text back into the bean, so the reformatted name no
            // longer matches on a later bind. For example, "12" with priceType 2 becomes the
            // output of subZeroAndDot followed by the label for case 2.
            if(item.getName().matches("[0-9]*") || item.getName().matches("[0-9]*\\.[0-9]*")){
                item.setName(String.format("%s%s", Utils.subZeroAndDot(item.getName()),getPriceUnit(item.getPriceType())));
            }
            tag_name.setText(item.getName());
            // The description is a fixed label, not data from the item.
            tag_dec.setText("价格");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddNewTagListener != null) {
                        // true when the item's id is 0, false for any other id.
                        mAddNewTagListener.clickTag(item, item.getId() == 0);
                    }
                }
            });
        }

        private String getPriceUnit(int priceType) {
            // default sits before case 0, so any type outside 0 to 9, negative values included,
            // falls through and returns the case 0 label.
            switch (priceType) {
                default:
                case 0:
                    return "人民币";
                case 1:
                    return "日元";
                case 2:
                    return "美元";
                case 3:
                    return "泰铢";
                case 4:
                    return "台币";
                case 5:
                    return "澳门元";
                case 6:
                    return "港币";
                case 7:
                    return "韩元";
                case 8:
                    return "英镑";
                case 9:
                    return "欧元";
            }
        }

        public interface ClickTagListener {
            void clickTag(RecommendTaglistBean.ResultBean.PriceTagBean item, boolean isLocation);
        }
    }
}
