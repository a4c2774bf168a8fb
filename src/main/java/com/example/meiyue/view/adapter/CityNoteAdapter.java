/*
 * Lists city entries from AllQueryBean, each showing a head image, the city name and how many
 * people join its discussion. onCreateViewHolder inflates item_notes into a MyViewHolder.
 * onBindViewHolder fills that holder and sets a click handler. On a tap, the handler copies the
 * city's fields into a NotesTagBean and opens LocalShopActivity with it. The list passed to the
 * constructor replaces the empty default and is read directly on every bind.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.LocalShopActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城人
 */
public class CityNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, but the constructor overwrites it with the caller's list, so a null
     * argument leaves it null.
     */
    private List<AllQueryBean.ResultBean.CityBean> cityList = new ArrayList<>();
    private Context mContext;

    public CityNoteAdapter(Context context, List<AllQueryBean.ResultBean.CityBean> cityBeanList) {
        mContext = context;
        cityList = cityBeanList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AllQueryBean.ResultBean.CityBean cityBean = cityList.get(position);
        // The head image URL is built without dimensions and loaded at its default size.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(cityBean.getHeadImage()), ((MyViewHolder) holder).seller_image);
        ((MyViewHolder) holder).seller_name.setText(cityBean.getName());
        ((MyViewHolder) holder).store_name.setText("城市 | " + cityBean.getTalkCount() + "人参与讨论");
        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赋值实体类
                BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean notesTagDtoBean = new BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean();
                // The detail screen takes a NotesTagBean rather than the city bean, so the click
                // copies the fields one by one.
                notesTagDtoBean.setId(cityBean.getId());
                notesTagDtoBean.setName(cityBean.getName());
                notesTagDtoBean.setAddress(cityBean.getAddress());
                notesTagDtoBean.setLng(cityBean.getLng());
                notesTagDtoBean.setLat(cityBean.getLat());
                notesTagDtoBean.setNotesTagType(cityBean.getNotesTagType());
                notesTagDtoBean.setNotesTagTypeDesc(cityBean.getNotesTagTypeDesc());
                notesTagDtoBean.setBrandId(cityBean.getBrandId());
                notesTagDtoBean.setHeadImage(cityBean.getHeadImage());
                notesTagDtoBean.setCreationTime(cityBean.getCreationTime());
                notesTagDtoBean.setIsTopic(cityBean.isIsTopic());
                notesTagDtoBean.setCollectNumber(cityBean.getCollectNumber());
                notesTagDtoBean.setHasCollect(cityBean.isHasCollect());
                notesTagDtoBean.setNotesTypeId(cityBean.getNotesTypeId());
                notesTagDtoBean.setNotesTypeChildId(cityBean.getNotesTypeChildId());
                notesTagDtoBean.setDistance(cityBean.getDistance());
                notesTagDtoBean.setParentId(cityBean.getParentId());
                // cityId is filled with the same id as id, so the detail screen receives the
                // city's id in both fields.
                notesTagDtoBean.setCityId(cityBean.getId());
                // Opens the local shop screen with the context stored at construction.
                LocalShopActivity.starActivity(mContext, notesTagDtoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Evaluates to the list size, since a size is never negative; a null list throws here.
        return cityList.size() > 0 ? cityList.size() : 0;
    }

    /**
     * Holds the row views; tv_back is looked up but not set by this adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item;
        private ImageView seller_image;
        private TextView seller_name;
        private TextView store_name;
        private TextView tv_back;

        public MyViewHolder(View itemView) {
            super(itemView);
            seller_image = itemView.findViewById(R.id.seller_image);
            seller_name = itemView.findViewById(R.id.seller_name);
            store_name = itemView.findViewById(R.id.store_name);
            tv_back = itemView.findViewById(R.id.tv_back);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
