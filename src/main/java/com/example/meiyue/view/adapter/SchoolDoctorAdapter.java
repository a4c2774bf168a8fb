/*
 * Shows a school's doctors in a RecyclerView, each row with a head image, a name and a title. The
 * view holder's bindData fills each row, and tapping a row opens NewDoctorDetailActivity for that
 * doctor's number. The list can be replaced with setDatas, and a null list shows no rows.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewSchoolDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;

import java.util.List;

public class SchoolDoctorAdapter extends RecyclerView.Adapter<SchoolDoctorAdapter.SchoolDoctorViewHolder> {
    private Context mContext;
    private List<NewSchoolDetailBean.DataBeanX.ListDoctorBean> mDatas;

    public SchoolDoctorAdapter(Context context, List<NewSchoolDetailBean.DataBeanX.ListDoctorBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public SchoolDoctorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, while clicks start the activity with the context
        // given to the constructor.
        return new SchoolDoctorViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_new_school_doctor_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SchoolDoctorViewHolder holder, final int pos) {
        holder.bindData(mDatas.get(pos));
        // The click looks up the doctor by the bind-time position at the moment of the tap, so it
        // reads whatever list is current then. setDatas rebinds every row, which keeps those
        // positions in step.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewDoctorDetailActivity.startSelfActivity(mContext, mDatas.get(pos).getDoctorNo(), 1, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void setDatas(List<NewSchoolDetailBean.DataBeanX.ListDoctorBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    static class SchoolDoctorViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        public ImageView doctor_image;
        public TextView doctor_name;
        public TextView doctor_title;

        public SchoolDoctorViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            doctor_image = (ImageView) itemView.findViewById(R.id.doctor_image);
            doctor_name = (TextView) itemView.findViewById(R.id.doctor_name);
            doctor_title = (TextView) itemView.findViewById(R.id.doctor_title);
        }

        public void bindData(NewSchoolDetailBean.DataBeanX.ListDoctorBean listDoctorBean) {
            // Each doctor needs a non-null head image object, whose full path is loaded at the 140
            // by 150 size passed here.
            ImageLoader.loadTechListImage(mContext, listDoctorBean.getHeadImage().getImageFullPath(), doctor_image, 140, 150);
            doctor_name.setText(listDoctorBean.getDoctorName());
            doctor_title.setText(listDoctorBean.getDtTitle());
        }
    }
}
