/*
 * Supplies the icons of a stylist row's nested horizontal list. In state 2 it shows one rest icon;
 * in any other state it shows one wait icon per queued person, capped at five. The line number and
 * state are fixed per adapter instance, so the row adapter builds a new one on every bind.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;

public class StorDetHairWaitAdapter extends RecyclerView.Adapter<StorDetHairWaitAdapter.StorDetHairWaitViewHolder> {

    private int linNum;
    private int state;
    private Context context;

public StorDetHairWaitAdapter(Context context, int linNum,int state){
    this.context = context;
    this.linNum = linNum;
    this.state = state;
}

    @Override
    public StorDetHairWaitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stordethairwait, parent, false);
        return new StorDetHairWaitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StorDetHairWaitViewHolder holder, int position) {
        // The icon choice depends only on state, not on position, so every cell of one list looks
        // the same.
        if(state == 2){
            holder.img_storwait.setBackgroundResource(R.drawable.hair_rest);
        }else {
            holder.img_storwait.setBackgroundResource(R.drawable.hair_wait);
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts are: state 2 gives 1; lineNum 8 gives 5; lineNum 3 gives 3; lineNum 0
        // gives 0, an empty list.
        int count = 0;
        if(state == 2){
            count = 1;
        }else {
            if(linNum>5){
                count = 5;
            }else {
                count = linNum;
            }
        }
        return count;
    }

    class StorDetHairWaitViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_storwait;

        public StorDetHairWaitViewHolder(View itemView) {
            super(itemView);
            img_storwait = itemView.findViewById(R.id.img_storwait);
        }
    }
}
