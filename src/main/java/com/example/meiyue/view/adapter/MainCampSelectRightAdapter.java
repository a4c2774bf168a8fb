/*
 * Drives a multi-choice list of tags: each tap flips only the tapped tag's checked flag and leaves
 * the others as they are. The left text view's selected state mirrors that flag. The row view
 * carries its TagsBean as tag for the shared OnClickListener.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TagsBean;

import java.util.List;

public class MainCampSelectRightAdapter extends RecyclerView.Adapter<MainCampSelectRightAdapter.ViewHolder>{

    List<TagsBean> resultList;
    Context context;
    View.OnClickListener listener;

    public MainCampSelectRightAdapter(Context context, List<TagsBean> resultList, View.OnClickListener listener) {
        this.context = context;
        this.resultList = resultList;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_camp_select_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TagsBean result = resultList.get(position);
        holder.textRight.setText(result.getName());
        // The selected state drives the left view's appearance through its own drawable or color
        // states.
        holder.textLeft.setSelected(result.isChecked());
        holder.view.setTag(result);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this tag. Rows are redrawn first, and then the listener is called
                // with the tapped view.
                result.setChecked(!result.isChecked());
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return resultList  == null ? 0 : resultList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textLeft;
        TextView textRight;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.textLeft = (TextView) view.findViewById(R.id.textLeft);
            this.textRight = (TextView) view.findViewById(R.id.textRight);
        }
    }
}
