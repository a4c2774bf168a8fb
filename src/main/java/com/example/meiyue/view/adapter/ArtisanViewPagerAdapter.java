/*
 * Pages a list of image URLs in a ViewPager, one center-cropped ImageView per page loaded through
 * ImageLoader. instantiateItem creates and adds the view and returns the view itself as the page
 * key, so isViewFromObject can compare by identity and destroyItem can remove it directly. The
 * view list holds the pages that are currently created.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.modle.net.bean.ArisanRecyleBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArtisanViewPagerAdapter extends PagerAdapter {
    ArrayList<String> ViewLists;
    Context context;
    ArrayList<View> view;
    ArisanRecyleBean.DataBean DataBean;

    public ArtisanViewPagerAdapter(List<String> lists, Context context, ArisanRecyleBean.DataBean dataBean) {
        // The cast needs an ArrayList; any other List type throws ClassCastException here.
        this.ViewLists = (ArrayList<String>) lists;
        this.context = context;
        this.view = new ArrayList<View>();
        this.DataBean = dataBean;
    }

    @Override
    public int getCount() {
        //展示的数量
        return ViewLists.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        String messaeag = ViewLists.get(position);
        ImageView imageView = new ImageView(context);
        // 图片填充
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 添加到ViewPager集合
        view.add(imageView);
        //进行图片网络请求
        ImageLoader.loadTechListImage(context, messaeag, imageView, 0, 200);
        //点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List listsSize = DataBean.getPhotoList();
                int size = 0;
                if (listsSize.size() > 0) {
                    size = listsSize.size();
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    //销毁对象
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing from both the container and the view list keeps the list in step with the live
        // pages.
        container.removeView((View) object);
        view.remove(object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }
}
