/*
 * Fills the horizontal list inside one hot group row, with one cell per item of the group followed
 * by one extra "more" cell. getItemViewType sorts each position into top, middle or last.
 * onBindViewHolder uses that type to switch the top marker, the goods block and the more block on
 * or off within a single shared layout. Goods cells open ShopProductDetailActivity for the item's
 * id, and the more cell calls the ItemMoreClickListener given by the parent adapter.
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

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FirstPageHotGroupBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;

import java.util.List;

/***
 * @Description: 推荐爆款Item适配器
 *
 */
public class FirstPageHotItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FirstPageHotGroupBean.Hostbean> list;
    private ItemMoreClickListener mListener;
    private Context context;
    private int img_h;
    /**
     * These type tags only switch visibility inside one layout, because onCreateViewHolder
     * inflates the same layout for every type.
     */
    public static final int TYPE_TOP = 5;
    public static final int TYPE_MIDDLE = 7;
    public static final int TYPE_LAST = 8;

    public FirstPageHotItemAdapter(Context context, List<FirstPageHotGroupBean.Hostbean> list) {
        this.list = list;
        this.context = context;
        // Used as both the width and the height bound of the cover URL, so the request is square.
        img_h=DensityUtils.dip2px(130);
    }

    public void setListener(ItemMoreClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firstpagehotitem, parent, false);
        return new FirstPageHotItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only binds a holder to a position of the type it was created for, so this
        // matches getItemViewType for the position.
        int type=holder.getItemViewType();
        // The last type is the extra position past the end of the list, so no bean is read here;
        // list.get at that index would be out of range.
        if (type==TYPE_LAST){
            ((FirstPageHotItemViewHolder) holder).view_top.setVisibility(View.GONE);
            ((FirstPageHotItemViewHolder) holder).img_top.setVisibility(View.GONE);
            ((FirstPageHotItemViewHolder) holder).ll_goods.setVisibility(View.GONE);
            ((FirstPageHotItemViewHolder) holder).ll_more.setVisibility(View.VISIBLE);
            ((FirstPageHotItemViewHolder) holder).ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the more cell does nothing when tapped.
                    if(mListener!=null){
                        mListener.clickMoreLikeListener();
                    }
                }
            });
        }else{
            // Every position that is not of the last type is below list.size(), so the list can be
            // indexed directly.
            final FirstPageHotGroupBean.Hostbean hostbean = list.get(position);
            ((FirstPageHotItemViewHolder) holder).ll_goods.setVisibility(View.VISIBLE);
            ((FirstPageHotItemViewHolder) holder).ll_more.setVisibility(View.GONE);
            // Only the first cell shows view_top and img_top; middle cells hide them.
            if (type==TYPE_TOP){
                ((FirstPageHotItemViewHolder) holder).view_top.setVisibility(View.VISIBLE);
                ((FirstPageHotItemViewHolder) holder).img_top.setVisibility(View.VISIBLE);
            }else if(type==TYPE_MIDDLE){
                ((FirstPageHotItemViewHolder) holder).view_top.setVisibility(View.GONE);
                ((FirstPageHotItemViewHolder) holder).img_top.setVisibility(View.GONE);
            }
            ImageLoader.loadImage_noLoading(holder.itemView.getContext(),QiNiuImageUtils.setWrapNotCropUrl(hostbean.getCoverPictureUrl(),img_h,img_h),((FirstPageHotItemViewHolder) holder).img_goods);
            ((FirstPageHotItemViewHolder) holder).tv_goods.setText(hostbean.getCommodityName());
            ((FirstPageHotItemViewHolder) holder).tv_price.setText("¥" + hostbean.getRetailPrice());
            ((FirstPageHotItemViewHolder) holder).ll_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getId returns a boxed number, and intValue turns it into the int id the
                    // activity takes.
                    ShopProductDetailActivity.starActivity(context,hostbean.getId().intValue(),null);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (list != null) {
            // The +1 makes room for the trailing more cell; for example, 4 items give 5 positions,
            // and the fifth is the more cell.
            return list.size() + 1;
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, a count of 2 (one item) makes position 0 the top and 1 the last; a count of
        // 5 gives 0 top, 1 to 3 middle and 4 last. Counts below 2 fall through to the type from
        // super.
        int itemCount = getItemCount();
        if (itemCount == 2) {
            if (position == 0) {
                return TYPE_TOP;
            } else {
                return TYPE_LAST;
            }
        } else if (itemCount > 2) {
            if (position == 0) {
                return TYPE_TOP;
            } else if (position == itemCount - 1) {
                return TYPE_LAST;
            } else {
                return TYPE_MIDDLE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the goods image's Glide request so a pending cover load does not land in a reused
        // cell.
        if (holder != null && holder instanceof FirstPageHotItemViewHolder) {
            ImageView img=((FirstPageHotItemViewHolder) holder).img_goods;
            if(img!=null){
                Glide.clear(img);
            }
        }
    }

    class FirstPageHotItemViewHolder extends RecyclerView.ViewHolder {

        private View view_top;
        private ImageView img_top;
        private LinearLayout ll_goods,ll_more;
        private ImageView img_goods;
        private TextView tv_goods,tv_price;

        public FirstPageHotItemViewHolder(View itemView) {
            super(itemView);
            view_top = itemView.findViewById(R.id.view_top);
            img_top = (ImageView) itemView.findViewById(R.id.img_top);
            ll_goods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_goods = (TextView) itemView.findViewById(R.id.tv_goods);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_more=itemView.findViewById(R.id.ll_more);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean listBean) {

        }
    }

    /**
     * FirstPageHotAdapter implements this to open the group's FlashSaleActivity screen from the
     * more cell.
     */
    public interface ItemMoreClickListener {
        void clickMoreLikeListener();
    }
}
