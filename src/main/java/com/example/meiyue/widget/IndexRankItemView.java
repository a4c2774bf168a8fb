/*
 * Fills one row of a ranking list with an avatar, a name, a place badge, and a counter that shows
 * booking counts (type 0) or like counts (other types) for the week (isWeek 0), the month (isWeek
 * 1) or all time (any other value). Both bindData overloads take the same rank bean. The first
 * formats each count into a full sentence and hides the counter when the count is zero. The second
 * appends a caller-supplied suffix and changes counter visibility only in its monthly branch.
 * setBottomTypeNoDefault sets a flag that both overloads read as their last step, so it must be
 * called before binding to take effect.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

public class IndexRankItemView extends LinearLayout {

    /**
     * 点赞区域
     */
    private View like_container;
    /**
     * 排名价钱
     */
    private TextView rank_money;

    /**
     * Public so callers can change the like background directly; the first bindData clears its
     * bitmap for sales rows (type 0).
     */
    public ImageView like_bg;
    /**
     * 底部图标
     */
    private ImageView bottom_type_image;
    /**
     * 头像
     */
    private ImageView user_image;
    /**
     * 名次背景
     */
    private ImageView no_bg;
    private TextView user_title;

    private int mBg;
    public TextView like_num;
    //为 2 时底部图标固定显示点赞图标
    private int bottom_type_icon = 1;

    public IndexRankItemView(Context context) {
        this(context, null);
    }

    public IndexRankItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public IndexRankItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both arguments are drawable resource ids: type goes to the bottom icon and bg to like_bg. A
     * later bindData with type 0 replaces the bottom icon with rank_book, and the first overload
     * also clears like_bg, so for sales rows this call only sticks if made after binding.
     */
    public void setBg(int type, int bg) {
        bottom_type_image.setImageResource(type);
        like_bg.setImageResource(bg);
    }

    /**
     * Layout is inflated into this view, so findViewById searches its own children. The counter
     * container starts GONE and stays hidden until a bind finds a count above zero.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.item_index_rank, this);
        like_container = findViewById(R.id.like_container);
        rank_money = (TextView) findViewById(R.id.rank_money);
        like_bg = (ImageView) findViewById(R.id.like_bg);
        bottom_type_image = (ImageView) findViewById(R.id.bottom_type_image);
        user_image = (ImageView) findViewById(R.id.user_image);
        no_bg = (ImageView) findViewById(R.id.no_bg);
        user_title = (TextView) findViewById(R.id.user_title);
        like_num = (TextView) findViewById(R.id.like_num);
        like_container.setVisibility(View.GONE);//默认点赞容器不显示
    }

    /**
     * 绑定榜单的数据
     *
     * @param type     0 热销榜单，其余为点赞榜单
     * @param isWeek   0 本周，1 本月，其余为总计
     * @param userType 1 时是否显示现金金额
     */
    public void bindData(GetTechRankBean.ResultBean.ItemsBean.RankListBean rankListBean, int type, int isWeek, int userType) {
        // A null bean skips every field update, but the zan override at the end of the method
        // still runs.
        if (rankListBean != null) {
            // The head image URL is requested at 65x65 and drawn as a circle at the same size.
            ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(rankListBean.getHeadImage(), 65, 65), user_image, 65, 65);
            user_title.setText(rankListBean.getTechName());

            //1 现金榜单，其余点赞榜单
            if (userType == 1) {
                //现金
                if (rankListBean.isUser()) { //排名是自己
                    // When userType is 1 and the bean marks the current user, the reward replaces
                    // the bottom icon; e.g. a reward of 20 shows "￥20". Other rows in a cash list
                    // show the icon and hide the amount.
                    bottom_type_image.setVisibility(View.GONE);
                    rank_money.setText("￥" + rankListBean.getReward());
                    rank_money.setVisibility(View.VISIBLE);
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                }
            } else {
                //点赞
                bottom_type_image.setVisibility(View.VISIBLE);
            }


            // Period branches below can undo the reward display chosen above: for isWeek 0 or any
            // value other than 1 they hide rank_money and show the icon again, while for isWeek 1
            // the userType choice stands.
            if (type == 0) { //热销榜单
                // Removes any like background, for example one set earlier through setBg, and
                // switches both texts to the sales colours.
                like_bg.setImageBitmap(null);
                user_title.setTextColor(getResources().getColor(R.color.info_text));
                like_num.setTextColor(getResources().getColor(R.color.write_info_text));
                //说明是热销榜单 显示预约人数
                if (isWeek == 0) {
                    rank_money.setVisibility(View.GONE);
                    bottom_type_image.setVisibility(View.VISIBLE);
                    //周销量， 如果没有销量，就不要显示控件了
                    if (rankListBean.getWeekSellCount() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        // A weekly count of 5 gives "本周5人约过"; a count of 0 or below hides the
                        // whole container instead.
                        like_num.setText(String.format("本周%d人约过", rankListBean.getWeekSellCount()));
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                } else if (isWeek == 1) {
                    if (rankListBean.getMonthSellCount() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        like_num.setText(String.format("本月%d人约过", rankListBean.getMonthSellCount()));
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    if (rankListBean.getSellCount() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        like_num.setText(String.format("总共%d人约过", rankListBean.getSellCount()));
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                }

                // Set after the period logic so every sales row shows the booking icon, unless the
                // bottom_type_icon override at the end replaces it.
                bottom_type_image.setImageResource(R.mipmap.rank_book);
            } else {
                //说明是点赞榜单
                if (isWeek == 0) {
                    rank_money.setVisibility(View.GONE);
                    bottom_type_image.setVisibility(View.VISIBLE);
                    //周点赞数， 如果没有点赞，就不要显示控件了
                    if (rankListBean.getWeekLikeNumber() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        // Like counts are shown as the bare number through string concatenation,
                        // e.g. 12 becomes "12". Unlike the sales branch, text colours and like_bg
                        // are left as they were.
                        like_num.setText("" + rankListBean.getWeekLikeNumber());
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                } else if (isWeek == 1) {
                    if (rankListBean.getMonthLikeNumber() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        like_num.setText("" + rankListBean.getMonthLikeNumber());
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    if (rankListBean.getLikeNumber() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        like_num.setText("" + rankListBean.getLikeNumber());
                    } else {
                        like_container.setVisibility(View.GONE);
                    }
                }
            }


        }
        // Runs last and outside the null check, so when the flag is 2 the like icon replaces
        // rank_book even on sales rows and even when no bean was bound.
        if (bottom_type_icon == 2) {
            bottom_type_image.setImageResource(R.mipmap.zan);
        }
    }

    /**
     * The flag is only ever set to 2 in this class and never reset, so the view keeps the like
     * icon for every later bind.
     */
    public void setBottomTypeNoDefault() {
        this.bottom_type_icon = 2;
    }

    /**
     * number is a suffix appended to the count; e.g. a monthly count of 8 with number "人约过" gives
     * "8人约过". The avatar is requested at 70x70. Only the isWeek 1 branches touch like_container,
     * and only to show it when the count is above zero, so in other branches it keeps its earlier
     * state, which is GONE after initView. Text colours and like_bg are never changed here.
     */
    public void bindData(GetTechRankBean.ResultBean.ItemsBean.RankListBean rankListBean, int type, int isWeek, String number,int userType) {
        if (rankListBean != null) {
            ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(rankListBean.getHeadImage(), 70, 70), user_image, 70, 70);
            user_title.setText(rankListBean.getTechName());

            //1 现金榜单，其余点赞榜单
            if (userType == 1) {
                //现金
                if (rankListBean.isUser()) { //排名是自己
                    bottom_type_image.setVisibility(View.GONE);
                    rank_money.setText("￥" + rankListBean.getReward());
                    rank_money.setVisibility(View.VISIBLE);
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                }
            } else {
                //点赞
                bottom_type_image.setVisibility(View.VISIBLE);
            }


            if (type == 0) {  //热销榜单

                //说明是热销榜单 显示预约人数
                if (isWeek == 0) {
                    rank_money.setVisibility(View.GONE);
                    bottom_type_image.setVisibility(View.VISIBLE);

                    // The weekly count is set without the suffix and is shown even when it is
                    // zero, provided the container is already visible.
                    like_num.setText("" + rankListBean.getWeekSellCount());

                } else if (isWeek == 1) {
                    if (rankListBean.getMonthSellCount() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        // If the monthly count is zero, both the container visibility and the old
                        // text are left unchanged.
                        like_num.setText( rankListBean.getMonthSellCount() + number);
                    }
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);

                    // The total count gets the suffix with no zero check, so a total of 0 shows
                    // "0" followed by number.
                    like_num.setText(rankListBean.getSellCount() + number);

                }

                bottom_type_image.setImageResource(R.mipmap.rank_book);
            } else {
                //说明是点赞榜单
                if (isWeek == 0) {
                    rank_money.setVisibility(View.GONE);
                    bottom_type_image.setVisibility(View.VISIBLE);
                    like_num.setText("" + rankListBean.getWeekLikeNumber());

                } else if (isWeek == 1) {
                    if (rankListBean.getMonthLikeNumber() > 0) {
                        like_container.setVisibility(View.VISIBLE);
                        like_num.setText( rankListBean.getMonthLikeNumber() +  number);
                    }
                } else {
                    bottom_type_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);

                    like_num.setText(rankListBean.getLikeNumber() + number);

                }
            }

        }
        if (bottom_type_icon == 2) {
            bottom_type_image.setImageResource(R.mipmap.zan);
        }
    }

    /**
     * pos is zero-based: 0, 1 and 2 pick the first three place badges, and any other value,
     * including a negative one, clears the badge image.
     */
    public void setBg(int pos) {
        switch (pos) {
            case 0:
                no_bg.setImageResource(R.mipmap.no1);
                break;
            case 1:
                no_bg.setImageResource(R.mipmap.no2);
                break;
            case 2:
                no_bg.setImageResource(R.mipmap.no3);
                break;
            default:
                no_bg.setImageBitmap(null);
                break;
        }
    }
}
