/*
 * Shows a list of SelectCommodityBean items as cards followed by one extra trailing card, so the
 * count is always the list size plus one and the view type comes from comparing a position with
 * the list size. Binding loads the picture through the QiNiu URL helper, formats the price, and
 * wires the delete mark to report the holder's current position. The add card only forwards a tap.
 * setData swaps the list and redraws every row, and a null list becomes empty, so the add card
 * then shows alone.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of the commodities linked to a new post: one card per commodity (picture, name,
 * price and a delete mark), followed by an "add" card. The listener hears the delete mark with the
 * card's position and the add card.
 */
public class SelectCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A position below the list size is a commodity card; the single position equal to the list
     * size is the add card.
     */
    private static final int TYPE_COMMODITY = 0;
    private static final int TYPE_ADD = 1;

    /**
     * deleteCommodity receives an adapter position, which equals the list index because every
     * commodity card comes before the add card.
     */
    public interface OnAssociatedComodityListener {
        void addCommodity();

        void deleteCommodity(int position);
    }

    private final Context mContext;
    private List<SelectCommodityBean> mList;
    private OnAssociatedComodityListener mListener;

    public SelectCommodityAdapter(Context context, List<SelectCommodityBean> list) {
        mContext = context;
        // A null list is replaced by an empty one so getItemCount and getItemViewType never touch
        // null; the row then holds only the add card.
        mList = list == null ? new ArrayList<SelectCommodityBean>() : list;
    }

    public void setData(List<SelectCommodityBean> list) {
        // The given list is kept by reference, not copied, and every row is redrawn, so the caller
        // must call this again after changing the list.
        mList = list == null ? new ArrayList<SelectCommodityBean>() : list;
        notifyDataSetChanged();
    }

    public void setOnAssociatedComodityListener(OnAssociatedComodityListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two commodities, positions 0 and 1 give TYPE_COMMODITY and position 2
        // (equal to the size) gives TYPE_ADD.
        return position < mList.size() ? TYPE_COMMODITY : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ADD) {
            return new AddHolder(inflater.inflate(R.layout.item_select_commodity_add, parent, false));
        }
        return new CommodityHolder(inflater.inflate(R.layout.item_select_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after binding still
                    // hears the tap; with none set the tap does nothing.
                    if (mListener != null) {
                        mListener.addCommodity();
                    }
                }
            });
            return;
        }
        CommodityHolder commodityHolder = (CommodityHolder) holder;
        SelectCommodityBean bean = mList.get(position);
        // The stored URL goes through QiNiuImageUtils.setUrl before the picture is loaded.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getCommodityUrl()), commodityHolder.imgCommodity);
        commodityHolder.tvName.setText(bean.getCommodityName());
        // The number is turned into a string and formatted by DecimaStringFormat, then the yuan
        // sign is put in front.
        commodityHolder.tvPrice.setText("￥" + DecimaStringFormat.DecimaTFormat(bean.getRealPrice() + ""));
        commodityHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured in bind, so after earlier
                // cards are removed the current index is reported; NO_POSITION, given while the
                // row is being removed or laid out, is ignored.
                int current = holder.getAdapterPosition();
                if (mListener != null && current != RecyclerView.NO_POSITION) {
                    mListener.deleteCommodity(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the add card, which follows the last commodity and also shows when the
        // list is empty.
        return mList.size() + 1;
    }

    static class CommodityHolder extends RecyclerView.ViewHolder {
        final ImageView imgCommodity;
        final ImageView imgDelete;
        final TextView tvName;
        final TextView tvPrice;

        CommodityHolder(View itemView) {
            super(itemView);
            imgCommodity = (ImageView) itemView.findViewById(R.id.img_commodity);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_commodity_price);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
        }
    }
}
