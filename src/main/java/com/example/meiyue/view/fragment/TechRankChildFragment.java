/*
 * Shows one tab of a craftsman ranking: the first three entries go in a separate head section and
 * the rest in a vertical list. type and businessType come from the arguments. Each refresh calls
 * initNetData, whose response goes to bindBookData. A refresh runs automatically after init, and
 * again when the hosting TechRankActivity's mOrder differs from the cached order, checked in
 * setUserVisibleHint or setUpdata. Only businessType 1 shows the rules icon, which opens a dialog
 * with text chosen by type.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.TechRankActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.TechRankAdapter;
import com.example.meiyue.view.dialogg.GameRuleDialog;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TechRankChildFragment extends BaseFragment {
    private SmartRefreshLayout sv;
    private ImageView mImg_game_rule;//规则
    private TechRankAdapter mAdapter;
    public static final int STATE_UP = 6;
    public static final int STATE_DOWN = 7;
    public static final int STATE_NO_CHANGE = 9;

    private int mType;
    private int mBusinessType;
    /**
     * The sort order used by the last load, starting at 1; it is compared with the activity's
     * mOrder to decide whether to reload.
     */
    private int order = 1;

    @Override
    public int getLayoutID() {
        return R.layout.frag_tech_rank;
    }

    @Override
    protected void init(View view) {
        sv = view.findViewById(R.id.sv);
        RecyclerView rv = view.findViewById(R.id.rv);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Both values default to 0 when absent; mType 0 and 1 select the two rule texts.
            mType = bundle.getInt("type", 0);
            mBusinessType = bundle.getInt("businessType", 0);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TechRankAdapter(mType);
        rv.setAdapter(mAdapter);
        // The whole ranking arrives in a single request, so there is no paging footer.
        sv.setEnableLoadmore(false);

        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initNetData(mType);
            }
        });
        // Deferred so the layout is attached first; autoRefresh invokes the refresh listener
        // above, which makes the first request.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.autoRefresh();
            }
        });

        mImg_game_rule = view.findViewById(R.id.img_game_rule);
        if (mBusinessType == 1) {
            mImg_game_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For any mType other than 0 or 1, msg stays null and the dialog gets a null
                    // title text.
                    String msg = null;
                    if (mType == 0) {
                        msg = "1.消费者观看手艺人的作品,了解手艺人的技术以及当下潮流发型;\n" +
                                "\n" + "2.消费者挑选自己喜欢的发型风格及手艺人，为其作品点赞并预约喜爱的手艺人;" + "\n" +
                                "\n" + "3.手艺人发布作品越深受消费者的喜爱好评,手艺人的预约客人就会越多;" + "\n" +
                                "\n" + "4.预约排名是根据手艺人的预约量而来,当月预约的数量越高,排名就会越高,手艺人的奖金随着手艺人的预约数排名而增加;";
                    } else if (mType == 1) {
                        msg = "1.手艺人发布作品让消费者一起点赞;" + "\n" +
                                "\n" + "2.手艺人发布的作品越多,消费者通过作品会更了解手艺人的技术能力,作品越多获得的点赞数也就越高;" + "\n" +
                                "\n" + "3.获得点赞数排名越高的手艺人,获得更多的客人预约消费机会越大;" + "\n" +
                                "\n" + "4.人气排名是根据消费者为手艺人作品点赞而来,当月点赞数量越高,排名就会越高,手艺人的奖金随着手艺人的点赞数排名而增加;";
                    }
                    GameRuleDialog gameRuleDialog = new GameRuleDialog(getContext(), mType);
                    gameRuleDialog.show();

                    gameRuleDialog.setCanceledOnTouchOutside(true);
                    gameRuleDialog.setHintText("活动规则");
                    gameRuleDialog.setTitles(msg);
                }
            });
        } else {
            mImg_game_rule.setVisibility(View.GONE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the tab becomes visible and the activity's order has changed; e.g.
        // cached order 1 and mOrder 2 sets order to 2 and auto-refreshes, so the request carries
        // 2.
        if (isVisibleToUser && getActivity() != null && getActivity() instanceof TechRankActivity) {
            int order = ((TechRankActivity) getActivity()).mOrder;
            if (order != this.order) {
                this.order = order;
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.autoRefresh();
                    }
                });
            }
        }

    }

    private void initNetData(int i) {
        // An id is sent only for a logged-in user whose cached info has tech info and popularize
        // set; in every other case null is sent.
        String democratic = null;
        if (MyApplication.ISLOGIN) {
            UserInfo.InfoBean userInfo = Hawk.get("USER_INFO" + "", null);
            if (userInfo != null && userInfo.isHasTechInfo() && userInfo.isPopularize()) {
                democratic = userInfo.getId() + "";
            }
        }
        String finalDemocratic = democratic;
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<GetTechRankBean>(false, null, new SubscriberOnNextListener<GetTechRankBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(GetTechRankBean getTechRankBean) {
                closeRefresh();
                bindBookData(getTechRankBean);
            }
        });
        // i is always mType here, so the type selects both the leading numeric argument and the
        // string type parameter.
        Api.getUserServiceIml().getTechRank(i == 0 ? 27 : 20,
                mType + "", finalDemocratic, order, mBusinessType, progressSubscriber);

    }

    /**
     * Only refresh needs finishing, because load-more is disabled in init.
     */
    private void closeRefresh() {
        if (sv.isRefreshing())
            sv.finishRefresh();//传入false表示刷新失败
    }

    /**
     * Acts only when exactly one item comes back, and splits the list only when it has more than
     * three entries; in any other case the adapter keeps its previous data.
     */
    private void bindBookData(GetTechRankBean getTechRankBean) {
        if (getTechRankBean.getResult().getItems() == null) {
            return;
        } else if (getTechRankBean.getResult().getItems().size() == 1) {
            mAdapter.setOrder(order);
            List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> rankList = getTechRankBean.getResult().getItems().get(0).getRankList();
            List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> head = new ArrayList<>();
            if ((getTechRankBean.getResult().getItems().get(0).getCurrent() != null)
                    && rankList != null && rankList.size() > 3) {
                // Rank is one-based, so the current user's entry in rankList sits at index current
                // - 1.
                int current = getTechRankBean.getResult().getItems().get(0).getCurrent().getRank();
                // For a rank of 1 to 3, that head entry is flagged and the first three entries
                // become the head; e.g. current 2 flags rankList[1], which ends up in the head.
                if (current <= 3) {//当前用户是在前三名

                    rankList.get(current - 1).setUser(true);//当前用户
                    head.add(rankList.get(0));
                    head.add(rankList.get(1));
                    head.add(rankList.get(2));
                    rankList.remove(0);
                    rankList.remove(0);
                    rankList.remove(0);
                    mAdapter.setHeadData(head, mBusinessType);
                    mAdapter.setData(rankList, mBusinessType);
                } else {
                    head.add(rankList.get(0));
                    head.add(rankList.get(1));
                    head.add(rankList.get(2));
                    mAdapter.setHeadData(head, mBusinessType);
                    // For a rank inside the returned list, the user's entry is moved to the front
                    // of the body; e.g. with ten entries and current 5 the body becomes ranks 5,
                    // 4, 6, 7 … 10.
                    if (rankList.size() >= current) {
                        GetTechRankBean.ResultBean.ItemsBean.RankListBean bean = rankList.get(current - 1);
                        bean.setUser(true);//当前用户
                        rankList.remove(0);
                        rankList.remove(0);
                        rankList.remove(0);
                        rankList.remove(bean);
                        rankList.add(0, bean);
                        mAdapter.setData(rankList, mBusinessType);
                    } else {
                        rankList.remove(0);
                        rankList.remove(0);
                        rankList.remove(0);
                        getTechRankBean.getResult().getItems().get(0).getCurrent().setUser(true);
                        rankList.add(0, getTechRankBean.getResult().getItems().get(0).getCurrent());
                        mAdapter.setData(rankList, mBusinessType);
                    }
                }
            } else {//当前用户不在榜单内
                // With no current entry, the top three are split off with no entry flagged; with
                // three or fewer entries nothing is set.
                if (rankList != null && rankList.size() > 3) {
                    head.add(rankList.get(0));
                    head.add(rankList.get(1));
                    head.add(rankList.get(2));

                    rankList.remove(0);
                    rankList.remove(0);
                    rankList.remove(0);

                    mAdapter.setHeadData(head, mBusinessType);

                    mAdapter.setData(rankList, mBusinessType);
                }
            }
        }
    }

    /**
     * Public entry point for the same order check as setUserVisibleHint, but without requiring
     * visibility and guarded against being called before init has set sv.
     */
    public void setUpdata() {
        if (getActivity() != null && getActivity() instanceof TechRankActivity && sv != null) {
            int order = ((TechRankActivity) getActivity()).mOrder;
            if (order != this.order) {
                this.order = order;
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.autoRefresh();
                    }
                });
            }
        }
    }
}
