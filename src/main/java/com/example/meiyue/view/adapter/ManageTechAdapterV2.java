/*
 * Lists the technicians that belong to the current account as RecyclerView rows built from the
 * shared manage_tech_item layout, each with a head image, the technician name and a booking count.
 * The caller's list is kept by reference. setDatas swaps it and redraws every row, and getData
 * returns that same object. On each bind the row tap opens TechDetailFragmentContainerActivity for
 * the item's id. The delete_tech tap reports the id and position to an optional
 * DeleteTechListener.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetSelfWorkerListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;

import java.util.List;

public class ManageTechAdapterV2 extends RecyclerView.Adapter<ManageTechAdapterV2.ManageTechItemViewHolder> {

    /**
     * Must stay non-null, because getItemCount and onBindViewHolder use it without a check.
     */
    private List<GetSelfWorkerListBean.ResultBean.ItemsBean> mList;

    /**
     * Registered through setDeleteTechListener. Without it, delete taps are ignored.
     */
    DeleteTechListener mDeleteTechListener;
    public ManageTechAdapterV2(List<GetSelfWorkerListBean.ResultBean.ItemsBean> list){
        mList = list;
    }

    public void setDatas(List<GetSelfWorkerListBean.ResultBean.ItemsBean> list){
        mList = list;
        // Redraws all rows, because the whole list reference may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ManageTechItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManageTechItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_tech_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ManageTechItemViewHolder holder, final int position) {
        // The holder fills the views, and the listeners below are rebuilt here so a reused holder
        // points at this row's data.
        holder.bindData(mList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechDetailFragmentContainerActivity.start(v.getContext(),mList.get(position).getId());

            }
        });

        holder.delete_tech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id and the position bound at this time are passed on, for example id 7
                // at position 0. Deleting the item and refreshing the list happen in the listener.
                if (mDeleteTechListener != null)
                    mDeleteTechListener.deleteTech(mList.get(position).getId(),position);
            }
        });

    }

    public List<GetSelfWorkerListBean.ResultBean.ItemsBean> getData() {
        return mList;
    }
    public void setDeleteTechListener(DeleteTechListener deleteTechListener){
        mDeleteTechListener = deleteTechListener;
    }
    public interface DeleteTechListener{
        void deleteTech(int id,int position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Views this list does not use are hidden once in the constructor and never shown again by
     * bindData, so recycled rows keep the same layout. Here that means year, style, type and the
     * add_store view.
     */
    static class ManageTechItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView tech_image;
        public TextView tech_type;
        public TextView tech_name;
        public TextView tech_year;
        public TextView tech_style;
        private TextView books_num;
        public TextView tech_intro;

        private View manage_tech;

        private TextView delete_tech;
        public TextView good_count;

        public ManageTechItemViewHolder(View itemView){
            super(itemView);
            books_num = (TextView)itemView.findViewById(R.id.books_num);
            manage_tech = itemView.findViewById(R.id.add_store);
            delete_tech =(TextView)itemView.findViewById(R.id.delete_tech);


            tech_image = (ImageView)itemView.findViewById(R.id.tech_image);

            tech_type = (TextView)itemView.findViewById(R.id.tech_type);
            tech_name = (TextView)itemView.findViewById(R.id.tech_name);
            tech_year = (TextView)itemView.findViewById(R.id.tech_year);
            tech_style = (TextView)itemView.findViewById(R.id.tech_style);
            tech_intro = (TextView)itemView.findViewById(R.id.tech_intro);
            good_count = (TextView)itemView.findViewById(R.id.good_count);

            tech_year.setVisibility(View.GONE);
            tech_style.setVisibility(View.GONE);
            tech_type.setVisibility(View.GONE);
            manage_tech.setVisibility(View.GONE);
            books_num.setVisibility(View.VISIBLE);
        }
        public void bindData(GetSelfWorkerListBean.ResultBean.ItemsBean techItemBean){
            // Loads the head image at the 140 by 140 values given to QiNiuImageUtils.setUrl.
            ImageLoader.loadImage(itemView.getContext(), QiNiuImageUtils.setUrl(
                    techItemBean.getHeadImage(), 140, 140), tech_image);


            // For a sell count of 5 this shows 5人预约过.
            books_num.setText((techItemBean.getSellCount()) + "人预约过" );
            // Technician rows take their name from getTechName.
            tech_name.setText(techItemBean.getTechName());
        }
    }

}
