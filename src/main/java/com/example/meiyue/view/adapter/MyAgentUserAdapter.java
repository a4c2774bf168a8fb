/*
 * Shows the agent's users in a RecyclerView, one row per user with a round head image and a
 * display name. The list handed to the constructor is kept by reference. setData replaces it, and
 * addData appends to it in place. Both then redraw every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentUserListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

/**
 * 我的代理美人列表
 */
public class MyAgentUserAdapter extends RecyclerView.Adapter {

    /**
     * Used only as the context for image loading.
     */
    private Context mContext;
    private List<AgentUserListBean.ResultItem.AgentUser> mAgentUserList;

    public MyAgentUserAdapter(Context context, List<AgentUserListBean.ResultItem.AgentUser> agentUserList) {
        mContext = context;
        mAgentUserList = agentUserList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAgentTeamHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_my_agent_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgentUserListBean.ResultItem.AgentUser agentUser = mAgentUserList.get(position);
        // The cast holds because onCreateViewHolder only ever builds MyAgentTeamHolder.
        MyAgentTeamHolder agentHolder = (MyAgentTeamHolder) holder;
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(agentUser.getHeadImage(), 40, 40),
                agentHolder.imgHead);
        // TextUtils.isEmpty is true for null and for an empty name, so either case falls back to
        // the user name.
        agentHolder.tvName.setText(TextUtils.isEmpty(agentUser.getName()) ?
                agentUser.getUserName() : agentUser.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be shown before data arrives.
        return mAgentUserList == null ? 0 : mAgentUserList.size();
    }

    public void setData(List<AgentUserListBean.ResultItem.AgentUser> agentUserList) {
        mAgentUserList = agentUserList;
        notifyDataSetChanged();
    }

    public void addData(List<AgentUserListBean.ResultItem.AgentUser> agentUserList) {
        // Appends to the list already held, which is also the caller's list. The held list must
        // therefore be non-null and must accept additions.
        mAgentUserList.addAll(agentUserList);
        notifyDataSetChanged();
    }

    class MyAgentTeamHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView tvName;

        public MyAgentTeamHolder(View itemView) {
            super(itemView);
            imgHead = (ImageView) itemView.findViewById(R.id.imgHead);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

}
