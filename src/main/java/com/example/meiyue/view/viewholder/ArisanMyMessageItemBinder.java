/*
 * Binds message items into a MultiType RecyclerView list, showing each item's content text,
 * creation time and a card image. The card's image URL and click-through page are read from a JSON
 * string inside the item. Tapping the card opens WebViewActivity with that page. The constructor
 * stores the context used for both image loading and the click, and does not keep its totalString
 * argument.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBeanV2;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.base.WebViewActivity;

import me.drakeet.multitype.ItemViewBinder;

import org.json.JSONException;
import org.json.JSONObject;

public class ArisanMyMessageItemBinder extends
        ItemViewBinder<ArisanMyMessageBeanV2.ResultBean.ItemsBean, ArisanMyMessageItemBinder.ArisanMyMessageViewHoder> {

    @NonNull
    @Override
    protected ArisanMyMessageViewHoder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater argument is not used; a new one is made from the parent's context.
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ArisanMyMessageViewHoder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arisan_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ArisanMyMessageViewHoder holder, @NonNull ArisanMyMessageBeanV2.ResultBean.ItemsBean item) {
        // Passes the binder's stored context, so images load with the context given to the
        // constructor rather than the row's own.
        holder.bindData(item, mContext);
    }

    class ArisanMyMessageViewHoder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time;
        ImageView img_card;
        private View mItemView;

        ArisanMyMessageViewHoder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            img_card = (ImageView) itemView.findViewById(R.id.img_card);


        }

        public void bindData(ArisanMyMessageBeanV2.ResultBean.ItemsBean item, Context context) {
            tv_content.setText(item.getContent());
            tv_time.setText(item.getCreationTime());
            //設置圖片
            try {
                // Concatenating with "" turns a null getJson into the text "null". That text is
                // not a JSON object, so the constructor throws and the catch skips the image and
                // click setup for that row.
                JSONObject mJson = new JSONObject(item.getJson() + "");
                // optString returns an empty string for a missing key, so JSON without ImageUrl or
                // HtmlUrl still binds, passing an empty URL on.
                String imageurl = mJson.optString("ImageUrl");
                String HtmlUrl = mJson.optString("HtmlUrl");
                ImageLoader.loadImage(context, imageurl, img_card);
                // A new listener is set on each bind and replaces the one from the row's previous
                // item, so a recycled row opens its current item's page.
                img_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtil.start(mContext, WebViewActivity.class,HtmlUrl,"公告详情");
                    }
                });

            } catch (JSONException e) {
                // On bad JSON, nothing is reset, so the row keeps whatever image and click
                // listener the recycled view already had.
                e.printStackTrace();
            }

        }
    }

    private Context mContext;

    public ArisanMyMessageItemBinder(String totalString, Context context) {
        mContext = context;
    }


    public OnItemClickListener OnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
