/*
 * Lists temporary entries as an image with a count line. Tapping the image builds a detail URL
 * from the entry's URL, its id and a member token, then opens it in a full-screen web page titled
 * "详情". The token comes from two SPUtils lookups: one with "UserPhone", and a second that uses
 * that result to read "token". The second result is Base64-decoded before it is placed in the
 * query.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TemporaryListBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.FullScreenNormalWebActivity;

import java.net.URLEncoder;
import java.util.List;

public class TempormaryFragmentAdapter extends RecyclerView.Adapter<TempormaryFragmentAdapter.TempormaryViewHolder> {

    private List<TemporaryListBean.DataBean> mDatas;

    public TempormaryFragmentAdapter(List<TemporaryListBean.DataBean> datas) {
        mDatas = datas;
    }

    /**
     * Returns the adapter's own list reference, so changes to it affect what is shown after the
     * next notify.
     */
    public List<TemporaryListBean.DataBean> getDatas() {
        return mDatas;
    }

    /**
     * A null list is accepted and shows zero rows through getItemCount.
     */
    public void setDatas(List<TemporaryListBean.DataBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public TempormaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TempormaryViewHolder tempormaryViewHolder = new TempormaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tempormary, parent, false));

        return tempormaryViewHolder;

    }

    @Override
    public void onBindViewHolder(final TempormaryViewHolder holder, final int position) {
            holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        if(mDatas != null){
            return mDatas.size();
        }
        return 0;
    }


    static class TempormaryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;//图片

        private final TextView mPeople_look_num;//人数

        public TempormaryViewHolder(View itemView) {
            super(itemView);
            mPeople_look_num = (TextView) itemView.findViewById(R.id.people_look_count);
            image = (ImageView) itemView.findViewById(R.id.image);

        }

        public void bindData(final TemporaryListBean.DataBean dataBean) {
            // The listener is set again on each bind so it captures the current dataBean; a
            // recycled holder does not open its previous entry.
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String loadStr = "UserPhone";

                    String phone = SPUtils.getString(loadStr, loadStr);
                    String token = SPUtils.getString(phone, "token");
                    String Authorization_JM = Base64Utils.decodeToString(token);

                    // Both values are URL-encoded, so characters such as & or = inside them cannot
                    // break the query, giving a URL shaped like url?Id=12&MemberToken=....
                    String url = dataBean.getUrl() + "?Id=" +  URLEncoder.encode(dataBean.getId() + "") +
                            "&MemberToken=" + URLEncoder.encode(Authorization_JM);
                    FullScreenNormalWebActivity.startSelfActivity(v.getContext(), "详情",url);

                }
            });
            // Shows the praise count followed by "人期待", for example "8人期待".
            mPeople_look_num.setText(dataBean.getPraiseNum() + "人期待");

            // Passes width 0 and height 250 to the loader for this image.
            ImageLoader.loadImage(image.getContext(), dataBean.getImgUrl(), image, 0, 250);
        }
    }
}
