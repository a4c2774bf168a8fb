/*
 * Shows the stores the user follows and lets the user mark some of them for unfollowing. Each row
 * shows the store name, area, style, booking count, a picture and five star slots. In edit mode,
 * set by setCbVisiable, every row shows a checkbox. Its ticked state is kept per position in a
 * SparseBooleanArray, and each change is also written into MyAttentionStoreFrag.CancelStore. That
 * value is a comma-led list of follow ids shared with the fragment.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.MyAttentionStoreBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.fragment.pager.MyAttentionStoreFrag;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAttentionStoreAdapter extends CommonAdapter<MyAttentionStoreBean.ActionCodeBean.LstPaDataByStoreBean> {
    /**
     * Ticked state by row position, needed because checkboxes are reused by recycled rows. A
     * position with no entry reads as false.
     */
    private SparseBooleanArray map = new SparseBooleanArray();
    private Context mContext;
    /**
     * Checkbox mode. It changes only through setCbVisiable, and rows pick it up when they are next
     * bound.
     */
    private int mVisiable = View.GONE;
    public MyAttentionStoreAdapter(Context context, int layoutId, List<MyAttentionStoreBean.ActionCodeBean.LstPaDataByStoreBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        initMap();
    }


    /**
     * Puts false for each position of the inherited data list. This only sizes the map to the
     * current data, so rows added later still read as false.
     */
    public void initMap(){
        for (int i = 0 ; i < mDatas.size() ; i++)
            map.put(i , false);
    }
    @Override
    protected void convert(ViewHolder holder, final MyAttentionStoreBean.ActionCodeBean.LstPaDataByStoreBean lstPaDataByStoreBean, final int position) {
        initList(holder,lstPaDataByStoreBean);
        CheckBox cb = (CheckBox) holder.getView(R.id.checkbox);

        if (mVisiable == View.VISIBLE){
            cb.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked below, so restoring the stored state runs
            // this new listener for this row. It does not run a listener left from the row the
            // checkbox showed before.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    map.put(position,isChecked);
                    if (isChecked){
                        // Both sides are padded with commas so that only whole ids match. For
                        // example, with CancelStore ,5,7 the id 5 is found in ,5,7, and is not
                        // added again, while id 57 is not found.
                        if (!(MyAttentionStoreFrag.CancelStore + ",").contains("," + lstPaDataByStoreBean.getPayAttentionId() + ","))
                        MyAttentionStoreFrag.CancelStore = MyAttentionStoreFrag.CancelStore + "," + lstPaDataByStoreBean.getPayAttentionId();
                    }else {
                        // Removing id 5 from ,5,7 pads it to ,5,7, and replaces ,5, with a single
                        // comma, which gives ,7,. The substring then drops the padding comma,
                        // which leaves ,7.
                        String rest = (MyAttentionStoreFrag.CancelStore + ",").replace("," + lstPaDataByStoreBean.getPayAttentionId() + ",", ",");
                        MyAttentionStoreFrag.CancelStore = rest.substring(0, rest.length() - 1);
                    }
                }
            });
            // Reapplies the stored tick for this position. That keeps a recycled checkbox from
            // showing the tick of another store.
            cb.setChecked(map.get(position));
        }else {
            cb.setVisibility(View.GONE);
        }
    }

    private void initList(ViewHolder holder, MyAttentionStoreBean.ActionCodeBean.LstPaDataByStoreBean o) {
        ((TextView) holder.getView(R.id.tv_name)).setText(o.getStoreName());
        ((TextView) holder.getView(R.id.tv_address)).setText(o.getBusinessAreaShow());
        ((TextView) holder.getView(R.id.tv_style)).setText(TextUtils.isEmpty(o.getStoreStyleShow()) ? "时尚":o.getStoreStyleShow());
        ((TextView) holder.getView(R.id.tv_reserve)).setText(o.getSchedleUpCount() + "人预约过");
        ImageView iv = (ImageView) holder.getView(R.id.iv_show);
        // ImageLoader.loadStoreListImage receives 0 and 180 as given, and their meaning lies
        // inside it.
        ImageLoader.loadStoreListImage(mContext, o.getImageFullPath(), iv, 0, 180);

        ImageView iv_1 = (ImageView) holder.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView) holder.getView(R.id.iv_2);
        ImageView iv_3 = (ImageView) holder.getView(R.id.iv_3);
        ImageView iv_4 = (ImageView) holder.getView(R.id.iv_4);
        ImageView iv_5 = (ImageView) holder.getView(R.id.iv_5);

        // All stars are first set back to the layout's image, which is none, so a recycled row
        // keeps no bad star from its previous store. Case n then sets stars n+1 through 5 to
        // badstar. For example, 3 marks iv_4 and iv_5. Values above 4 or below 0 mark no star.
        iv_1.setImageDrawable(null);
        iv_2.setImageDrawable(null);
        iv_3.setImageDrawable(null);
        iv_4.setImageDrawable(null);
        iv_5.setImageDrawable(null);
        // The good count picks how many trailing slots get badstar. Counts of 5 or more leave all
        // five slots empty.
        int shou = o.getSayGoodCount();
        switch (shou) {
            case 0: iv_1.setImageResource(R.drawable.badstar);
                iv_2.setImageResource(R.drawable.badstar);
                iv_3.setImageResource(R.drawable.badstar);
                iv_4.setImageResource(R.drawable.badstar);
                iv_5.setImageResource(R.drawable.badstar);
                break;
            case 1:
                iv_2.setImageResource(R.drawable.badstar);
                iv_3.setImageResource(R.drawable.badstar);
                iv_4.setImageResource(R.drawable.badstar);
                iv_5.setImageResource(R.drawable.badstar);
                break;
            case 2:
                iv_3.setImageResource(R.drawable.badstar);
                iv_4.setImageResource(R.drawable.badstar);
                iv_5.setImageResource(R.drawable.badstar);
                break;
            case 3:
                iv_4.setImageResource(R.drawable.badstar);
                iv_5.setImageResource(R.drawable.badstar);
                break;
            case 4:
                iv_5.setImageResource(R.drawable.badstar);
                break;

        }
    }

    /**
     * Only the mode is stored. Nothing is redrawn here, so rows already on screen keep their old
     * checkbox state until they are bound again.
     */
    public void setCbVisiable(boolean visiable){
        if (visiable){
            mVisiable = View.VISIBLE;
        }else {
            mVisiable = View.GONE;
        }

    }
}
