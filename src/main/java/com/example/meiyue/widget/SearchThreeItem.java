/*
 * Shows one doctor result of a search as a compound view. It inflates the doctor_normal_item
 * layout into itself and keeps references to its name, title, view-count, store and image
 * children. bindData then fills those children from a LstHomeDoctorBean. All three constructors
 * run the same setup, so the child fields are set before bindData can be called.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SearchThreeBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

/**
 * @Description :搜索的医生item
 */

public class SearchThreeItem extends RelativeLayout {


    /**
     * Kept from construction because ImageLoader.loadImage in bindData needs a Context.
     */
    private Context mContext;

    //显示名字的控件
    private TextView doctor_name;
    //显示等级的控件
    private TextView doctor_grade;
    //浏览数量的控件
    private TextView see_count;
    //显示所属门店的控件
    private TextView school_name;
    //图片的控件
    public ImageView doctor_image;

    public SearchThreeItem(Context context) {
        super(context);
        initView(context);
    }

    public SearchThreeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchThreeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.doctor_normal_item, this);
        RelativeLayout bottom_container = (RelativeLayout) findViewById(R.id.bottom_container);
        // Removes the background that the doctor_normal_item layout gives the bottom row.
        bottom_container.setBackground(null);
        school_name = ((TextView) findViewById(R.id.school_name));
        see_count = (TextView) findViewById(R.id.see_count);
        doctor_image = (ImageView) findViewById(R.id.doctor_image);
        doctor_name = (TextView) findViewById(R.id.doctor_name);
        doctor_grade = (TextView) findViewById(R.id.doctor_grade);
    }


    public void bindData(SearchThreeBean.ActionCodeBean.LstHomeDoctorBean bean){

        // With no image address the image_load drawable is set, so a bean without a picture does
        // not keep the picture from an earlier bind.
        if (!TextUtils.isEmpty(bean.getRecommendImage())){
            ImageLoader.loadImage(mContext
                    , bean.getRecommendImage(),doctor_image,0,200);
        }else{
            doctor_image.setImageResource(R.drawable.image_load);
        }
        doctor_name.setText(bean.getDoctorName());
        doctor_grade.setText(bean.getDoctorTitle());
        // Concatenating with an empty string turns the count into text before it reaches setText.
        see_count.setText(bean.getViewCount()+"");

        // The store line is hidden when the name is empty and made visible again otherwise, so
        // binding a bean with a store after one without shows the line again.
        if (TextUtils.isEmpty(bean.getStoreName())) {
            school_name.setVisibility(GONE);
        }else{
            school_name.setVisibility(VISIBLE);
            school_name.setText(""+bean.getStoreName());
        }
    }

}
