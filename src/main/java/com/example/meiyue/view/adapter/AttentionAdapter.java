/*
 * Binds a feed of followed notes into cards, each with an avatar, name, time, tagged text,
 * like/comment/collect counters and either one large square image or a nested three-column grid of
 * images. onCreateViewHolder builds an AttentionViewHolder whose constructor sets up the inner
 * grid, and onBindViewHolder fills it from the bean at that position. Like and collect taps go
 * through addLike and addCollection. Each sends a request and, on success, updates both the views
 * captured at click time and the same bean object held in mlist. A later rebind therefore shows
 * the new state.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TagTextUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AttenClickListener mAttenClickListener;
    /**
     * Holds the list passed to the constructor or setData by reference, so addData appends into
     * that caller's list.
     */
    private List<FindShopDataBean.ResultBean.ItemsBean> mlist = new ArrayList<>();
    private Context mContext;
    /**
     * Written by each holder's constructor and by every bind that swaps the grid adapter, so it
     * only ever refers to the most recently created inner adapter.
     */
    private ItemAttentionAdapter itemAdapter;
    /**
     * Starts empty and seeds the grid adapter each new holder creates; binds then point it at the
     * current note's file list.
     */
    private List<FindShopDataBean.ResultBean.ItemsBean.NotesFileDtoBean> itemList = new ArrayList<>();
    /**
     * Edge length in pixels of the single-image square: screen width minus 30dp, the same size the
     * holder constructor gives img_content. For example, if dip2px(30) returns 90 on a
     * 1080-pixel-wide screen, imgSize is 990.
     */
    private int imgSize;
    private int imgRealWidth;

    public AttentionAdapter(Context context, List<FindShopDataBean.ResultBean.ItemsBean> list) {
        this.mlist = list;
        mContext = context;
        imgSize = DensityUtils.getScreenW() - DensityUtils.dip2px(30);

    }

    public void setOnClick(AttenClickListener attenClickListener) {
        mAttenClickListener = attenClickListener;
    }

    /**
     * Replaces the backing list outright and redraws everything.
     */
    public void setData(final List<FindShopDataBean.ResultBean.ItemsBean> list, int num) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws all rows rather than only the inserted range.
     */
    public void addData(final List<FindShopDataBean.ResultBean.ItemsBean> list, int num) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout; getItemViewType keeps the default single type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern, parent, false);
        final AttentionViewHolder attentionViewHolder = new AttentionViewHolder(view);
        // Touches on the image grid are forwarded to the item container
        attentionViewHolder.rv_show_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the container's own result means the grid consumes a touch only when
                // ll_item does. A tap on the image grid therefore reaches ll_item's click listener
                // and opens the same detail screen as the rest of the card.
                return attentionViewHolder.ll_item.onTouchEvent(event);
            }

        });
        return attentionViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every visibility and text below is set in both branches because holders are reused, and
        // a value left over from a previous row would otherwise remain on screen.
        final FindShopDataBean.ResultBean.ItemsBean dataBean = mlist.get(position);
        Context context = holder.itemView.getContext();
        String headImageUrl = dataBean.getHeadImage();
        // The head image path goes through QiNiuImageUtils.setUrl before being loaded as a 32x32
        // circle.
        String imagePath = QiNiuImageUtils.setUrl(headImageUrl);
        ImageLoader.loadCircleImage(context,
                imagePath,
                ((AttentionViewHolder) holder).iv_icon,
                32, 32);
        ((AttentionViewHolder) holder).tv_name.setText(dataBean.getName());
        ((AttentionViewHolder) holder).tv_time.setText(dataBean.getCreationTime());
        // A null file list hides all image areas. Exactly one file shows the large square. Any
        // other count, including an empty list, shows the grid.
        if (dataBean.getNotesFileDto() != null) {
            if (dataBean.getNotesFileDto().size() == 1) {
                ((AttentionViewHolder) holder).rl_show_img.setVisibility(View.GONE);
                ((AttentionViewHolder) holder).img_content.setVisibility(View.VISIBLE);
                ((AttentionViewHolder) holder).tv_pic_num.setVisibility(View.GONE);
                // The same imgSize is passed both into the resized URL and as the load target
                // size, so the server image and the view match.
                ImageLoader.loadImageWH(((AttentionViewHolder) holder).img_content.getContext(),
                        QiNiuImageUtils.setWHUrl(dataBean.getNotesFileDto().get(0).getUrl(), imgSize, imgSize),
                        ((AttentionViewHolder) holder).img_content,
                        imgSize,
                        imgSize);
            } else {
                ((AttentionViewHolder) holder).rl_show_img.setVisibility(View.VISIBLE);
                ((AttentionViewHolder) holder).img_content.setVisibility(View.GONE);
            }

            // The holder constructor always installs an adapter, so this check passes on every
            // bind and the grid gets a fresh adapter over this note's files.
            if (((AttentionViewHolder) holder).rv_show_img.getAdapter() != null) {
                itemList = dataBean.getNotesFileDto();
                itemAdapter = new ItemAttentionAdapter(itemList);
                ((AttentionViewHolder) holder).rv_show_img.setAdapter(itemAdapter);

            }
            // The "N张图" count label appears only above three images. For example, five files show
            // "5张图", while one to three files keep it hidden.
            if (dataBean.getNotesFileDto().size() > 3) {
                ((AttentionViewHolder) holder).tv_pic_num.setVisibility(View.VISIBLE);
                ((AttentionViewHolder) holder).tv_pic_num.setText(String.format("%d张图",
                        mlist.get(position).getNotesFileDto().size()));
            } else {
                ((AttentionViewHolder) holder).tv_pic_num.setVisibility(View.GONE);
            }

        } else {
            ((AttentionViewHolder) holder).rl_show_img.setVisibility(View.GONE);
            ((AttentionViewHolder) holder).img_content.setVisibility(View.GONE);
            ((AttentionViewHolder) holder).tv_pic_num.setVisibility(View.GONE);
        }

        // Null or empty content clears the text view.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            ((AttentionViewHolder) holder).tv_content.setText(new TagTextUtil().getTagContent(dataBean.getContent(),
                    mContext, ((AttentionViewHolder) holder).tv_content, R.color.write_info_text, R.color.write_info_text));
        } else {
            ((AttentionViewHolder) holder).tv_content.setText("");
        }
        // A like count of zero shows the placeholder text "赞" instead of "0"; addLike uses the
        // same rule when the count drops back to zero.
        if (dataBean.getLikeNumber() == 0) {
            ((AttentionViewHolder) holder).tv_zan.setText("赞");
        } else {
            ((AttentionViewHolder) holder).tv_zan.setText(dataBean.getLikeNumber() + "");
        }
        // Zero comments leave the counter blank rather than showing "0".
        if (dataBean.getCommentNumber() == 0) {
            ((AttentionViewHolder) holder).tv_comment_tip.setText("");
        } else {
            ((AttentionViewHolder) holder).tv_comment_tip.setText(dataBean.getCommentNumber() + "");
        }
        // Zero collections leave the counter blank, matching what addCollection shows after
        // cancelling down to zero.
        if (dataBean.getCollectNumber() == 0) {
            ((AttentionViewHolder) holder).tv_collect_tip.setText("");
        } else {
            ((AttentionViewHolder) holder).tv_collect_tip.setText(dataBean.getCollectNumber() + "");
        }
        // The filled or outline heart follows the bean's liked flag, which addLike flips on
        // success.
        if (dataBean.isHasLike()) {
            ((AttentionViewHolder) holder).img_like.setImageResource(R.drawable.zan_guanzhu_click);
        } else {
            ((AttentionViewHolder) holder).img_like.setImageResource(R.drawable.zan_guanzhu);
        }
        // The filled or outline star follows the bean's collected flag, which addCollection flips
        // on success.
        if (dataBean.isHasCollect()) {
            ((AttentionViewHolder) holder).img_collect.setImageResource(R.drawable.soucang_guanzhu_click);
        } else {
            ((AttentionViewHolder) holder).img_collect.setImageResource(R.drawable.soucang_guanzhu);
        }

        ((AttentionViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the note id and the position captured at bind time to the detail screen.
                BrandDetailActivity.startWithPosition(mContext,dataBean.getId(),position);
            }
        });

        ((AttentionViewHolder) holder).ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands over this holder's like icon and counter so the success callback can
                // update them directly, without a full redraw.
                addLike(dataBean, position, ((AttentionViewHolder) holder).img_like,
                        ((AttentionViewHolder) holder).tv_zan);
            }
        });
        ((AttentionViewHolder) holder).ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the like button, using the collect icon and counter.
                addCollection(dataBean, position, ((AttentionViewHolder) holder).img_collect,
                        ((AttentionViewHolder) holder).tv_collect_tip);
            }
        });

    }

    /**
     * Toggles the like on the server according to the bean's current flag. When the user is not
     * logged in, it opens the login screen and sends no request. On success it writes the new
     * count and flag into the bean and refreshes the icon and counter passed in.
     */
    private void addLike(final FindShopDataBean.ResultBean.ItemsBean dataBean, final int position,
                         final ImageView img_like, final TextView tv_like) {
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(mContext);
        } else {
            if (!dataBean.isHasLike()) {
                int noteId = dataBean.getId();
                Api.getShopServiceIml().AddLike(
                        MyApplication.Token,
                        8,
                        noteId,
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
                            public void onNext(NoneDataBean bean) {
                                if (bean.isSuccess()) {
                                    int temp = dataBean.getLikeNumber();
                                    // For example, a like count of 4 becomes 5, shown as "5" with
                                    // the filled icon.
                                    int add = temp + 1;
                                    tv_like.setText(add + "");
                                    img_like.setImageResource(R.drawable.zan_guanzhu_click);
                                    dataBean.setHasLike(true);
                                    dataBean.setLikeNumber(add);
                                    // The bean was already changed in place above, so this stores
                                    // the same reference again. The bounds and identity check
                                    // keeps it from writing into a list that was replaced or
                                    // shortened after the tap.
                                    if (position < mlist.size() && mlist.get(position) == dataBean) {
                                        mlist.set(position, dataBean);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Falls through to SubscriberOnNextListener's own error handling.
                                super.onError(e);
                            }
                        }));

            } else {
                // The remove branch overrides only onNext, so errors take the listener's default
                // path.
                Api.getShopServiceIml().RemoveLike(
                        MyApplication.Token,
                        8,
                        dataBean.getId(),
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
                            public void onNext(NoneDataBean bean) {
                                if (bean.isSuccess()) {
                                    int temp = dataBean.getLikeNumber();
                                    int minus = temp - 1;
                                    // Going from 1 like to 0 restores the "赞" placeholder, the
                                    // same as onBindViewHolder shows for zero.
                                    if (minus == 0) {
                                        tv_like.setText("赞");
                                    } else {
                                        tv_like.setText(minus + "");
                                    }
                                    img_like.setImageResource(R.drawable.zan_guanzhu);
                                    dataBean.setHasLike(false);
                                    dataBean.setLikeNumber(minus);
                                    if (position < mlist.size() && mlist.get(position) == dataBean) {
                                        mlist.set(position, dataBean);
                                    }
                                }
                            }
                        })
                );
            }

        }
    }

    /**
     * Toggles the collection on the server according to the bean's current flag. Unlike addLike,
     * it sends the request without first checking the login flag. On success it updates the
     * counter, the icon and the bean, which is the same object held in mlist.
     */
    private void addCollection(final FindShopDataBean.ResultBean.ItemsBean dataBean, final int position,
                               final ImageView img_collect,final TextView tv_collect_tip) {
        if (!dataBean.isHasCollect()) {
            int noteId = dataBean.getId();
            Api.getShopServiceIml().AddCollection(MyApplication.Token, 0,
                    noteId, new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean bean) {
                    if (bean.isSuccess()) {
                        int temp = dataBean.getCollectNumber();
                        // For example, 2 collections become 3, shown as "3" with the filled star.
                        int add = temp + 1;
                        tv_collect_tip.setText(add + "");
                        img_collect.setImageResource(R.drawable.soucang_guanzhu_click);
                        dataBean.setHasCollect(true);
                        dataBean.setCollectNumber(add);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }));
        } else {
            Api.getShopServiceIml().CancelCollection(MyApplication.Token, 0, dataBean.getId()
                    , new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean bean) {
                    if (bean.isSuccess()) {
                        int temp = dataBean.getCollectNumber();
                        int minus = temp - 1;
                        // Dropping to zero blanks the counter, matching the zero rule in
                        // onBindViewHolder.
                        if (minus == 0) {
                            tv_collect_tip.setText("");
                        } else {
                            tv_collect_tip.setText(minus + "");
                        }
                        img_collect.setImageResource(R.drawable.soucang_guanzhu);
                        dataBean.setHasCollect(false);
                        dataBean.setCollectNumber(minus);
                    }
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any Glide loads on a recycled holder so a late image from its previous row cannot
        // appear after rebinding. The avatar is cleared only when the content image view exists.
        if (holder != null && holder instanceof AttentionViewHolder) {
            AttentionViewHolder attentionViewHolder = (AttentionViewHolder) holder;
            ImageView img = attentionViewHolder.img_content;
            ImageView icon = attentionViewHolder.iv_icon;
            if (img != null) {
                Glide.clear(img);
                Glide.clear(icon);
            }
        }
    }

    public interface AttenClickListener {

    }

    /**
     * Declared as an inner, non-static class because its constructor reads the adapter's mContext,
     * itemList and itemAdapter.
     */
    class AttentionViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private ImageView img_content;
        private TextView tv_name, tv_time, tv_content;
        private LinearLayout ll_item, ll_collect, ll_like;
        private TextView tv_zan, tv_comment_tip, tv_collect_tip;
        private RelativeLayout rl_show_img;
        private RecyclerView rv_show_img;
        private TextView tv_pic_num;
        private ImageView img_like, img_comment, img_collect;

        public AttentionViewHolder(View convertView) {
            super(convertView);
            iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            img_content = (ImageView) convertView.findViewById(R.id.img_content);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            ll_like = (LinearLayout) convertView.findViewById(R.id.ll_like);
            ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
            tv_comment_tip = (TextView) convertView.findViewById(R.id.tv_comment_tip);
            tv_collect_tip = (TextView) convertView.findViewById(R.id.tv_collect_tip);
            rl_show_img = (RelativeLayout) convertView.findViewById(R.id.rl_show_img);
            rv_show_img = (RecyclerView) convertView.findViewById(R.id.rv_show_img);
            tv_pic_num = (TextView) convertView.findViewById(R.id.tv_pic_num);
            img_like = (ImageView) convertView.findViewById(R.id.img_like);
            img_comment = (ImageView) convertView.findViewById(R.id.img_comment);
            img_collect = (ImageView) convertView.findViewById(R.id.img_collect);
            // Keeps the nested image grid from taking part in nested scrolling, so scroll gestures
            // go to the outer feed.
            rv_show_img.setNestedScrollingEnabled(false);
            // The grid lays images out in three columns.
            GridLayoutManager manager = new GridLayoutManager(convertView.getContext(), 3);
            // Separates grid cells with a 7dp white divider.
            rv_show_img.addItemDecoration(
                    new DividerColorItemDecoration(mContext, GridLayoutManager.HORIZONTAL,
                            DensityUtils.dip2px(7), mContext.getResources().getColor(R.color.white)));
            // Auto-measure lets the nested grid take the height of its rows instead of a fixed
            // height.
            manager.setAutoMeasureEnabled(true);
            rv_show_img.setLayoutManager(manager);
            // Installs an initial adapter so that the check in onBindViewHolder finds one and
            // replaces it with the note's own files.
            itemAdapter = new ItemAttentionAdapter(itemList);
            rv_show_img.setAdapter(itemAdapter);
            // The cast requires img_content's parent in item_concern to be a LinearLayout. The
            // square size matches imgSize so the view and the requested image agree.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_content.getLayoutParams();
            layoutParams.width = DensityUtils.getScreenW() - DensityUtils.dip2px(30);
            layoutParams.height = DensityUtils.getScreenW() - DensityUtils.dip2px(30);
            img_content.setLayoutParams(layoutParams);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
