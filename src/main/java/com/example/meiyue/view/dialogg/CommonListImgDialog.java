/*
 * Pops up a centered, 70%-wide list of tags, each row showing a TagsBean name and its image
 * resource, under an optional title. Tapping a row passes that TagsBean to the CallBack, if one
 * was given, and closes the dialog. The inner adapter and holder read the dialog's own tagsBeans
 * list and context directly.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class CommonListImgDialog extends Dialog{

    RecyclerView recyclerView;
    Context context;
    List<TagsBean> tagsBeans;
    CallBack callBack;
    public CommonListImgDialog(@NonNull Context context,List<TagsBean> tagsBeans,String title,CallBack callBack) {
        super(context);
        this.context=context;
        this.tagsBeans=tagsBeans;
        this.callBack=callBack;
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view=View.inflate(context, R.layout.common_list_img_dialog,null);
        TextView textView=(TextView) view.findViewById(R.id.title);
        // A null or empty title hides both the title and its divider line.
        if(TextUtils.isEmpty(title)){
            textView.setVisibility(View.GONE);
            view.findViewById(R.id.line).setVisibility(View.GONE);

        }else {
            textView.setText(title);
        }
        recyclerView=(RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setContentView(view);
        recyclerView.setAdapter(new MyAdapter());
        Window window=getWindow();
        //宽高设置
        WindowManager.LayoutParams params=window.getAttributes();
        params.gravity=Gravity.CENTER;
        // A 1080-pixel screen width gives a dialog 756 pixels wide, and the height wraps the list.
        params.width=(int) (DensityUtils.getScreenW()*0.7d);
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface CallBack{

        void onCallBack(TagsBean tagsBean);

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            textView=(TextView)itemView.findViewById(R.id.textView);
            imageView=(ImageView)itemView.findViewById(R.id.imageView);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with a null parent, so the layout params on the row's root are
            // not applied.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_img_dialog,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(tagsBeans.get(position).getName());
            // The lambda captures the position at bind time. Every tap dismisses the dialog, with
            // or without a callback.
            holder.view.setOnClickListener((view)->{
                if(callBack!=null){
                    callBack.onCallBack(tagsBeans.get(position));
                }
                dismiss();
            });
            holder.imageView.setImageResource(tagsBeans.get(position).getResource());
        }

        @Override
        public int getItemCount() {
            return tagsBeans.size();
        }
    }
}
