/*
 * Lists team members, each with a round avatar, a name and a selection toggle. Each toggle flips
 * the member's select flag and posts a TeamUserBean carrying the new state, id, name and barcode
 * on the default EventBus. The selection is stored in the member beans, so it survives rebinds and
 * is restored on each bind. setData replaces the list, and addData appends into the current list,
 * which may be the caller's.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentUserListBean;
import com.example.meiyue.modle.net.bean.TeamUserBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AgentUserListBean.ResultItem.AgentUser> mAgentUserList;
    private Context mContext;

    public TeamMembersAdapter(Context context, List<AgentUserListBean.ResultItem.AgentUser> agentUserList) {
        this.mContext = context;
        this.mAgentUserList = agentUserList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAgentTeamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_members, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AgentUserListBean.ResultItem.AgentUser agentUser = mAgentUserList.get(position);
        final MyAgentTeamHolder myHolder = (MyAgentTeamHolder) holder;
        // The avatar URL is built for a 52dp square.
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(agentUser.getHeadImage(), DensityUtils.dip2px(52), DensityUtils.dip2px(52)), myHolder.imgHead);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        myHolder.tvName.setText(agentUser.getName() + "");
        // Restored from the bean on every bind, so a recycled row does not keep another member's
        // selection.
        myHolder.img_select_all.setSelected(agentUser.isSelect());
        myHolder.img_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the view and the bean together without a redraw. The event posted
                // afterwards carries the state after the flip.
                if (agentUser.isSelect()) {
                    myHolder.img_select_all.setSelected(false);
                    agentUser.setSelect(false);
                } else {
                    myHolder.img_select_all.setSelected(true);
                    agentUser.setSelect(true);
                }
                EventBus.getDefault().post(new TeamUserBean(agentUser.isSelect(), agentUser.getId(), agentUser.getName(), agentUser.getBarcode()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here and in addData. Unlike the other adapters, there is no
        // null check.
        return mAgentUserList.size();
    }

    class MyAgentTeamHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView tvName;
        private LinearLayout ll_select_user;
        ImageView img_select_all;

        public MyAgentTeamHolder(View view) {
            super(view);
            imgHead = (ImageView) view.findViewById(R.id.imgHead);
            tvName = (TextView) view.findViewById(R.id.tvName);
            ll_select_user = (LinearLayout) view.findViewById(R.id.ll_select_user);
            img_select_all = (ImageView) view.findViewById(R.id.img_select_all);
        }
    }

    public void setData(List<AgentUserListBean.ResultItem.AgentUser> dataList) {
        this.mAgentUserList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<AgentUserListBean.ResultItem.AgentUser> dataList) {
        this.mAgentUserList.addAll(dataList);
        notifyDataSetChanged();
    }
}
