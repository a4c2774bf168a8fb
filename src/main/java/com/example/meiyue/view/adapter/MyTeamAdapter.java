/*
 * Binds a list of NIM Team objects to rows that show each team's icon and name. Tapping a row
 * saves the team id with Hawk under "teamId" and then opens that team's chat session through
 * NimUIKit. The list is held by reference from the constructor or setData, and getItemCount reads
 * its size directly, so a list must be supplied before the RecyclerView asks for items.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.widget.CircleImageView;
import com.netease.nimlib.sdk.team.model.Team;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Team> teamList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, replacing the empty default list, so
     * later changes the caller makes to it show up after a notify call.
     */
    public MyTeamAdapter(Context context, List<Team> stringList) {
        mContext = context;
        teamList = stringList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Team teamBean = teamList.get(position);
        //头像
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(mContext).load((teamBean.getIcon()))
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.icon_group);
        // Glide loads the team icon as a centre-cropped bitmap without a fade, showing icon_group
        // until the load finishes.
        builder.into(((MyViewHolder) holder).img_head);
        ((MyViewHolder) holder).tv_name.setText(teamBean.getName());
        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is written first, so the stored teamId already matches the team whose
                // session is being opened.
                Hawk.put("teamId", teamBean.getId());
                NimUIKit.startTeamSession(mContext, teamBean.getId());
            }
        });
    }

    public void setData(List<Team> teamList) {
        // Swaps in the new list and redraws every row.
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView img_head;
        public TextView tv_name;
        public Context mContext;
        public LinearLayout ll_item;

        public MyViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            img_head = (CircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }


    }
}
