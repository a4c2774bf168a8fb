/*
 * Lists NoteType names as tappable rows, each followed by a divider view except the last. Tapping
 * a name reports its bound position to the listener set through setItemClick; the adapter itself
 * keeps no selection state.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NoteType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型适配器
 */
public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initial empty list with the given one, and the adapter reads
     * that list directly for counts and names.
     */
    private List<NoteType> dataList = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public SelectAdapter(Context context, List<NoteType> noteTypes) {
        this.mContext = context;
        this.dataList = noteTypes;
    }

    public void setItemClick(ItemClickListener itemClick) {
        this.mItemClickListener = itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.tv_type_name.setText(dataList.get(position).typeName);
        // Only the last row hides its divider, so a one-item list shows no divider at all.
        if(position==dataList.size()-1){
            myHolder.view_1.setVisibility(View.GONE);
        }else{
            // recycled holders may still have the divider hidden
            myHolder.view_1.setVisibility(View.VISIBLE);
        }
        // The listener is called without a null check, so setItemClick must be called before any
        // row can be tapped; the position reported is the one captured when the row was bound.
        myHolder.tv_type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type_name;
        private View view_1;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
            view_1=itemView.findViewById(R.id.view_1);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
