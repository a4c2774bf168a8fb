/*
 * Shows the technicians the user follows. Each row has a name, booking count, years, style, store,
 * a discounted price and a struck-through list price, a type tag and a picture. setCbVisiable
 * switches an edit mode in which each row shows a checkbox. Its ticked state per position is kept
 * in a SparseBooleanArray and mirrored into MyAttentionTechFrag.CancelTech, a comma-led id list
 * read by the fragment.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.MyAttentionTechBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.fragment.pager.MyAttentionTechFrag;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAttentionTechAdapter extends CommonAdapter<MyAttentionTechBean.ActionCodeBean.LstPaDataByTechBean>{
    /**
     * Remembers each position's tick, because checkbox views are reused across rows. Missing
     * positions read as false.
     */
    private SparseBooleanArray map = new SparseBooleanArray();
    private Context mContext;
    private int mVisiable = View.GONE;
    public MyAttentionTechAdapter(Context context, int layoutId, List<MyAttentionTechBean.ActionCodeBean.LstPaDataByTechBean> datas) {
        super(context, layoutId, datas);

        this.mContext = context;
        initMap();
    }

    @Override
    protected void convert(ViewHolder holder, final MyAttentionTechBean.ActionCodeBean.LstPaDataByTechBean lstPaDataByTechBean, final int position) {
        initList(holder,lstPaDataByTechBean);

        CheckBox cb = (CheckBox) holder.getView(R.id.checkbox);

        // Outside edit mode the checkbox is hidden, and neither the map nor CancelTech is changed.
        if (mVisiable == View.VISIBLE){
            cb.setVisibility(View.VISIBLE);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        // The commas on both sides mean only a whole id matches. With CancelTech
                        // ,3,9, id 3 is already present and is skipped, while id 39 would be
                        // appended.
                        if (!(MyAttentionTechFrag.CancelTech + ",").contains("," + lstPaDataByTechBean.getPayAttentionId() + ","))
                        MyAttentionTechFrag.CancelTech = MyAttentionTechFrag.CancelTech + "," + lstPaDataByTechBean.getPayAttentionId();
                    }else {
                        // For id 3 and CancelTech ,3,9, the padded ,3,9, becomes ,9, and dropping
                        // the final character leaves ,9.
                        String joined = (MyAttentionTechFrag.CancelTech + ",").replace("," + lstPaDataByTechBean.getPayAttentionId() + ",", ",");
                        MyAttentionTechFrag.CancelTech = joined.substring(0, joined.length() - 1);
                    }
                    map.put(position,isChecked);
                }
            });
            // Setting the tick after the listener is attached sends the restored state through the
            // guarded add or the removal above, so CancelTech gets no duplicate ids.
            cb.setChecked(map.get(position));
        }else {
            cb.setVisibility(View.GONE);
        }
    }


    /**
     * Marks every current position as unticked. It runs from the constructor, so it covers only
     * the data present then.
     */
    public void initMap(){
        for (int i = 0 ; i < mDatas.size() ; i++)
            map.put(i , false);
    }


    private void initList(ViewHolder holder, MyAttentionTechBean.ActionCodeBean.LstPaDataByTechBean o) {
        holder.setText(R.id.tv_name , o.getTechNickName());
        holder.setText(R.id.tv_reserve , o.getScheduleUpCount() + "人订过");
        holder.setText(R.id.tv_year , o.getExperienceYear() + "年");
        holder.setText(R.id.tv_style , o.getTechStyle());
        holder.setText(R.id.tv_store , o.getStoreName());
        holder.setText(R.id.tv_discount, "￥" + o.getDefaultItemDiscountPrice());///设置打折后的价格
        holder.setText(R.id.tv_default, "￥" + o.getDefaultItemMktPrice());///设置原价

        // The job container appears only for product type 1.
        if ("1".equals(o.getProductType())){
            holder.getView(R.id.job_container).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.job_container).setVisibility(View.GONE);
        }


        TextView tv_default = (TextView) holder.getView(R.id.tv_default);
        // setFlags replaces the paint's flags with strike-through plus anti-alias, so the list
        // price is crossed out.
        tv_default.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_default.getPaint().setAntiAlias(true);

        changeTextStyle(((TextView) holder.getView(R.id.tv_type)),o.getProductType());

        ImageView iv = (ImageView) holder.getView(R.id.iv_people);
        ImageLoader.loadTechListImage(mContext,o.getImageFullPath() ,iv, 183, 145);
    }

    /**
     * Picks the tag text, background and color from the product type. Type 2 gives 美容 in pink,
     * type 1 gives 美发, and any other value, null included, gives 美甲 in yellow.
     */
    private void changeTextStyle(TextView tv , String type) {
        int resID = 0;
        int color = 0;
        if ("2".equals(type)) {
            resID = R.drawable.pink_rec_bg;
            tv.setText("美容");
            color = mContext.getResources().getColor(R.color.pink_FB9DC1);
        }else if ("1".equals(type)) {
            resID = R.drawable.black_grad_rec_bg;
            tv.setText("美发");
            color = mContext.getResources().getColor(R.color.info_text);
        } else {
            tv.setText("美甲");
            resID = R.drawable.yellow_rec_bg;
            color = mContext.getResources().getColor(R.color.yellow_e89a35);
        }

        tv.setBackgroundResource(resID);
        tv.setTextColor(color);
    }

    /**
     * Stores the mode only. It takes effect on rows as they are next bound by convert.
     */
    public void setCbVisiable(boolean visiable){
        if (visiable){
            mVisiable = View.VISIBLE;
        }else {
            mVisiable = View.GONE;
        }

    }
}
