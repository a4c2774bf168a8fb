/*
 * Drives a comment list with a fixed header row for writing a new comment, one row per comment,
 * and a footer row that opens the full comment page. getItemCount and getItemViewType lay the rows
 * out as header at 0, comments at 1..n and footer at n+1, so onBindViewHolder reads dataList at
 * position - 1. Each comment row stores its bean as the tag of tv_good. After a like request
 * returns, beLikeComment checks that tag and repaints the row only if it still shows the same
 * comment. Sending from the header posts a comment and reports success through a sticky EventBus
 * event, without changing dataList.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AllCommentDtoBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.PostCommentActivity;
import com.example.meiyue.view.activity.ProductionCommentActivityV22;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD_ITEM_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    private static final int FOOT_ITEM_TYPE = 2;
    /**
     * Rows 1..size map onto this list. setData replaces it, and addData appends to it in place, so
     * the list passed to the constructor or to setData is shared with the caller.
     */
    private List<AllCommentDtoBean.ItemsBean> dataList = new ArrayList<>();
    private Context mContext;
    private int position;
    /**
     * Id sent both when posting from the header and when opening the full list from the footer.
     */
    private int notesTagId;

    public MyCommentAdapter(Context context, List<AllCommentDtoBean.ItemsBean> list, int notesTagId) {
        mContext = context;
        dataList = list;
        this.notesTagId = notesTagId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType, and anything that is neither header nor footer
        // inflates a comment row.
        if (viewType == HEAD_ITEM_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_head_comment, parent, false);
            return new HeadViewHolder(view);
        }
        if (viewType == FOOT_ITEM_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_comment, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_comment, parent, false);
        return new MyComMentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyComMentHolder) {
            // The header takes adapter position 0, so comment k sits at position k + 1; position 1
            // binds dataList.get(0).
            final AllCommentDtoBean.ItemsBean modelBean = dataList.get(position - 1);
            // The avatar URL is requested at 40x40 through QiNiuImageUtils and drawn as a 32x32
            // circle.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(modelBean.getHeadImage(), 40, 40), ((MyComMentHolder) holder).comment_image, 32, 32);
            // Icon and count colour are set in both branches, so a recycled row never keeps the
            // liked state of the comment it showed before.
            if (modelBean.isHasLike()) {
                Glide.with(mContext).load(R.mipmap.commont_good_click).into(((MyComMentHolder) holder).iv_good);
                ((MyComMentHolder) holder).tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
            } else {
                Glide.with(((MyComMentHolder) holder).iv_good.getContext()).load(R.mipmap.commont_good).into(((MyComMentHolder) holder).iv_good);
                ((MyComMentHolder) holder).tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
            }
            ((MyComMentHolder) holder).comment_time.setText(TimeUtil.getTimeForNow(modelBean.getCreationTime()));
            ((MyComMentHolder) holder).comment_name.setText(modelBean.getName());
            ((MyComMentHolder) holder).tv_comment.setText(String.format(mContext.getResources().getString(R.string.comment_num_string), modelBean.getCommentNumber()));
            ((MyComMentHolder) holder).tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
            ((MyComMentHolder) holder).tv_good.setTag(modelBean);
            // The reply prefix is added only when getCommentTargetType() is 0 and a target user
            // name is present; every other comment shows its content unchanged.
            if (modelBean.getCommentTargetType() == 0&&!TextUtils.isEmpty(modelBean.getTargetUserName())) {
                SpannableString ss  = new SpannableString("回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent());
                // The prefix "回复 " is three characters long, so the colour span starts at index 3
                // and ends right after the name. For a 4-character name it colours indices 3 to 7,
                // leaving the colon and the content uncoloured.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#28CFC7")), 3, modelBean.getTargetUserName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((MyComMentHolder) holder).comment_detail.setText(ss);
            } else {
                ((MyComMentHolder) holder).comment_detail.setText(modelBean.getContent());
            }
            ((MyComMentHolder) holder).tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the comment again by the position captured at bind time and opens its
                    // reply page with the comment's id and author name.
                    Intent intent = ProductionCommentActivityV22.getIntent(mContext, dataList.get(position - 1).getId(), dataList.get(position - 1).getName());
                    mContext.startActivity(intent);

                }
            });
            ((MyComMentHolder) holder).tv_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over this row's views so that beLikeComment can repaint them once the
                    // request returns, guarded by the bean stored as tv_good's tag.
                    beLikeComment(modelBean, ((MyComMentHolder) holder).iv_good, ((MyComMentHolder) holder).tv_good);
                }
            });
        } else if (holder instanceof HeadViewHolder) {
            // The avatar is loaded only when both the user info and its result are present;
            // otherwise user_image keeps whatever it showed before.
            if (MyApplication.getInstance().mUserInfo != null && MyApplication.getInstance().mUserInfo.getResult() != null) {
                ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(MyApplication.getInstance().mUserInfo.getResult().getHeadImage(), 40, 40), ((HeadViewHolder) holder).user_image, 32, 32);
            }
            ((HeadViewHolder) holder).et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the send action posts, but any other editor action is still consumed by
                    // the return below.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String content = v.getText().toString();
                        // Empty input shows a toast, and no request is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.s("请输入评论内容");
                            return true;
                        }
                        // The context is cast to LifecycleProvider, so the adapter must be built
                        // with a context that implements it, or sending throws ClassCastException.
                        // The content goes out with notesTagId and the value 9, the same pair the
                        // footer passes to PostCommentActivity.
                        Api.getUserServiceIml().PostComment(MyApplication.Token, content, notesTagId, 9, (LifecycleProvider) mContext, new ProgressSubscriber<PostCommentBean>(mContext, new SubscriberOnNextListener<PostCommentBean>() {
                            @Override
                            public void onNext(PostCommentBean postCommentBean) {
                                if (postCommentBean.isSuccess() && postCommentBean.getResult() != null) {
                                    // On success only a sticky MessageEvent carrying 685 is
                                    // posted. The adapter neither clears et_comment nor adds the
                                    // comment to dataList.
                                    EventBus.getDefault().postSticky(new MessageEvent<Integer, Object>(685));
                                }
                            }
                        }));
                    }
                    // Returning true for every action stops the keyboard from handling it any
                    // further.
                    return true;
                }
            });
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).tv_all_comment.setText(String.format("查看全部%d条评论", dataList.size()));
            ((FootViewHolder) holder).tv_all_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full comment list for this item.
                    Intent intent = PostCommentActivity.getIntent(notesTagId, 9);
                    // Sets the target class on the intent built from notesTagId and 9 before
                    // starting it from mContext.
                    intent.setClass(mContext, PostCommentActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer surround the comments, so 3 comments give 5 rows. An empty list gives
        // only the header (1 row), and the footer then never appears.
        return dataList.size() > 0 ? dataList.size() + 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_ITEM_TYPE;
        }
        // Any position after the last comment is the footer; with 3 comments that is position 4.
        if (position >= dataList.size() + 1) {
            return FOOT_ITEM_TYPE;
        }
        return ITEM_TYPE;
    }

    /**
     * An inner class, unlike the other two holders. onBindViewHolder and beLikeComment read its
     * views directly.
     */
    class MyComMentHolder extends RecyclerView.ViewHolder {

        private ImageView comment_image;
        private ImageView iv_good;
        private TextView comment_name;
        private TextView tv_comment;
        private TextView tv_good;
        private TextView comment_detail;
        private TextView comment_time;

        public MyComMentHolder(View itemView) {
            super(itemView);
            comment_image = (ImageView) itemView.findViewById(R.id.comment_image);
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            comment_detail = (TextView) itemView.findViewById(R.id.comment_detail);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
        }
    }

    /**
     * Header row, holding the signed-in user's avatar and the input whose send action posts a
     * comment.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView user_image;
        private EditText et_comment;

        public HeadViewHolder(View itemView) {
            super(itemView);
            et_comment = (EditText) itemView.findViewById(R.id.et_comment);
            user_image = (ImageView) itemView.findViewById(R.id.user_image);
        }
    }

    /**
     * Footer row, whose text shows how many comments dataList holds.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_all_comment;

        public FootViewHolder(View itemView) {
            super(itemView);
            tv_all_comment = (TextView) itemView.findViewById(R.id.tv_all_comment);
        }
    }

    /**
     * Swaps the list reference and redraws every row, so the footer count follows the new size.
     */
    public void setData(List<AllCommentDtoBean.ItemsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();

    }

    /**
     * Appends to whatever list the adapter currently holds, so a null list from the constructor or
     * setData throws NullPointerException here.
     */
    public void addData(List<AllCommentDtoBean.ItemsBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * A logged-in user sends AddLike or RemoveLike, chosen by hasLike. The bean changes only after
     * a successful response, with the count moving by exactly one. Without login no request is
     * made and WelcomeActivity opens instead.
     */
    private void beLikeComment(final AllCommentDtoBean.ItemsBean bean, final ImageView iv_good, final TextView tv_good) {
        if (MyApplication.ISLOGIN) {
            if (!bean.isHasLike()) {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 0, bean.getId(), new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 result) {
                        if (result.isSuccess()) {
                            bean.setHasLike(true);
                            // A count of 5 becomes 6 and hasLike becomes true, so the next tap on
                            // this row sends RemoveLike.
                            bean.setLikeNumber(bean.getLikeNumber() + 1);
                            // The row may have been recycled for another comment while the request
                            // ran. The views are repainted only if tv_good still carries this
                            // bean; the bean is updated either way and shows correctly at its next
                            // bind.
                            if (tv_good.getTag() == bean) {
                                Glide.with(iv_good.getContext()).load(R.mipmap.commont_good_click).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
                                tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), bean.getLikeNumber()));
                            }
                        }
                    }
                }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, bean.getId(), new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 result) {
                        if (result.isSuccess()) {
                            bean.setHasLike(false);
                            // Mirrors the like branch: a count of 6 drops to 5 and hasLike becomes
                            // false.
                            bean.setLikeNumber(bean.getLikeNumber() - 1);
                            if (tv_good.getTag() == bean) {
                                Glide.with(iv_good.getContext()).load(R.mipmap.commont_good).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
                                tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), bean.getLikeNumber()));
                            }
                        }
                    }
                }));
            }
        } else {
            WelcomeActivity.star(mContext);
        }


    }
}
