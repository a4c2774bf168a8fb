/*
 * Shows one technician's ranking in a dialog. The constructor only stores the rank entry and the
 * flags. onCreate then inflates the tips layout and fills in the name, rank, monthly count or
 * likes, reward and tip text, then loads the head image. Views are looked up in onCreate, so they
 * exist only once the dialog is created. setBg picks the badge image from a zero-based rank.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.utils.RankTips;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

public class RankChangeDialog extends Dialog {
    private final GetTechRankBean.ResultBean.ItemsBean.RankListBean mCurrent;
    private final int mState;
    private final int mType;
    private final String mMsg;
    private final int mBussinessType;
    private ImageView user_image,no_bg,like_bg;
    private View no1_bg;
    private TextView user_name,
            tv_like_num,//好评，售出
            tv_money,
            tv_rank,
    tv_tips,tv_rank_change;

    public RankChangeDialog(@NonNull Context context, GetTechRankBean.ResultBean.ItemsBean.RankListBean current, int state, String msg, int type, int bussinessType) {
        super(context, R.style.CustomDialogStyle);
        mCurrent = current;
        mState = state;
        mMsg = msg;
        mType = type;
        mBussinessType = bussinessType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        user_image = (ImageView) findViewById(R.id.user_image);
        no_bg = (ImageView) findViewById(R.id.no_bg);
        no1_bg = findViewById(R.id.no1_bg);
        user_name = (TextView) findViewById(R.id.user_name);
        like_bg = (ImageView) findViewById(R.id.like_bg);
        tv_like_num = (TextView) findViewById(R.id.tv_like_num);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_rank = (TextView) findViewById(R.id.tv_rank);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_rank_change = (TextView) findViewById(R.id.tv_rank_change);
        tv_rank_change.setText(mMsg);
        // Rank 1 keeps the no1 background, and tv_rank keeps whatever text the layout gives it.
        // Other ranks hide that background and show a zero-padded number, for example 7 gives
        // "排名:07" and 1000 gives "排名:999+".
        if(mCurrent.getRank()!=1){
            no1_bg.setVisibility(View.GONE);
            if(mCurrent.getRank()>999){
                tv_rank.setText("排名:999+");
            }
            else {
                tv_rank.setText("排名:"+String.format("%02d",mCurrent.getRank()));
            }
        }
        user_name.setText(mCurrent.getTechName());
        // Type 0 hides the like icon and shows the monthly sales count. Any other type shows the
        // good icon and the monthly like number.
        if(mType==0){
           like_bg.setVisibility(View.GONE);
            tv_like_num.setText(String.format("本月%d人约过",mCurrent.getMonthSellCount()));
        }
        else {
            like_bg.setImageResource(R.mipmap.commont_good);
            tv_like_num.setText(""+mCurrent.getMonthLikeNumber());
        }
        // The reward text is set only when the business type is 1; otherwise tv_money keeps its
        // layout text. A reward of zero or less shows "无奖励".
        if(mBussinessType==1) {
            if(mCurrent.getReward()>0){
                tv_money.setText("￥"+mCurrent.getReward());
            }
            else {
                tv_money.setText("无奖励");
            }
        }
        // The rank is one-based while setBg expects zero-based, so rank 1 maps to case 0, which is
        // the no1 badge.
        setBg(mCurrent.getRank() - 1);
        // State 7 passes false and state 6 passes true to RankTips.getTips; any other state leaves
        // tv_tips unchanged.
        if (mState == 7) {
            tv_tips.setText(RankTips.getTips(false,mCurrent.getRank()));
        } else if (mState == 6) {
            tv_tips.setText(RankTips.getTips(true,mCurrent.getRank()));
        }
        // The image URL is requested at 50x50 and drawn into user_image as a circle.
        ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(mCurrent.getHeadImage(),50,50), user_image,50,50);

    }


    /**
     * Indexes 0 to 2 get the top-three badges. Any other value, negatives included, gets
     * user_icon_bg.
     */
    public void setBg(int rank) {
        switch (rank) {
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
                no_bg.setImageResource(R.mipmap.user_icon_bg);
                break;
        }
    }
}
