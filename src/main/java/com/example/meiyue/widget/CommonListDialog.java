/*
 * Dialog listing TagsBean names in a RecyclerView, with a check icon beside each bean marked
 * checked. Tapping a row passes that bean to the CallBack, when one was given, and then dismisses
 * the dialog, so one tap makes one choice. The dialog is centred, 80% of DensityUtils.getScreenW()
 * wide and as tall as its content.
 */
package com.example.meiyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TagsBean;
import com.example.meiyue.modle.utils.DensityUtils;

import java.util.List;

/**
 * 通用的列表Dialog
 */

public class CommonListDialog extends Dialog {
    Context context;
    List<TagsBean> tagsBeans;

    RecyclerView recyclerView;
    CallBack callBack;

    public CommonListDialog(@NonNull Context context, List<TagsBean> tagsBeans, CallBack callBack) {
        super(context);
        this.context = context;
        this.tagsBeans = tagsBeans;
        this.callBack = callBack;
        // The no-title feature has to be requested before setContentView below, because window
        // features cannot be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = View.inflate(context, R.layout.common_list_dialog, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setContentView(view);
        // The adapter reads tagsBeans by reference at bind time, so the list must not be null, and
        // items the caller changes show up when rows rebind.
        recyclerView.setAdapter(new MyAdapter());
        //dialog样式
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (DensityUtils.getScreenW() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override //创建ViewHolder
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the inflater drops the layout params of the item layout's root
            // view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_dialog, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.textView.setText(tagsBeans.get(position).getName());
            // The click handler captures the position at bind time and looks the bean up again
            // when tapped.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.onCallBack(tagsBeans.get(position));
                    }
                    dismiss();
                }
            });

            // The icon is cleared in the else branch because holders are reused; a recycled row
            // could otherwise keep the check mark of an earlier bean.
            if (tagsBeans.get(position).isChecked()) {
                holder.imageView.setImageResource(R.drawable.yes_verified);
            } else {
                holder.imageView.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return tagsBeans.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public interface CallBack {
        void onCallBack(TagsBean tagsBean);
    }
}
