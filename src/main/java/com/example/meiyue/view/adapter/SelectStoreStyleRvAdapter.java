/*
 * Keeps the checked state of each style in a boolean array indexed like the list, so ticks survive
 * row recycling. After every toggle, valueData and valueString are rebuilt by walking that array
 * from the start. Callers read the two public strings, which stay empty until the first toggle.
 * The array is sized once from the list when the adapter is built.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;

import java.util.List;

/**
 * Multiple-choice grid of store styles. After every change the selection, in list order, is
 * available as:
 * - valueData: the style values, each preceded by a comma (",3,5"; the caller drops the first
 *   character before sending it), "" when nothing is chosen;
 * - valueString: the style names joined by commas ("简约,欧式"), for display.
 */
public class SelectStoreStyleRvAdapter extends RecyclerView.Adapter<SelectStoreStyleRvAdapter.StyleViewHolder> {

    private final Context mContext;
    private final List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> mList;
    /**
     * One flag per list row, at the same index as mList; rebuildValues and binding both read from
     * it.
     */
    private final boolean[] mChecked;

    public String valueData = "";
    public String valueString = "";

    public SelectStoreStyleRvAdapter(Context context, List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> list) {
        mContext = context;
        mList = list;
        // A null list gives an empty array, matching getItemCount's zero.
        mChecked = new boolean[list == null ? 0 : list.size()];
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleViewHolder(View.inflate(mContext, R.layout.select_style_tech_item, null));
    }

    @Override
    public void onBindViewHolder(final StyleViewHolder holder, int position) {
        // Falls back to the bind position when the holder has no adapter position yet (-1).
        final int pos = holder.getAdapterPosition() >= 0 ? holder.getAdapterPosition() : position;
        // Clearing the listener first keeps setChecked on a recycled box from firing the previous
        // row's listener and flipping that row's flag.
        holder.tech_style.setOnCheckedChangeListener(null);
        holder.tech_style.setText(mList.get(pos).getStoreStyleShow());
        holder.tech_style.setChecked(mChecked[pos]);
        holder.tech_style.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // pos is captured at bind, and the listener is replaced on every bind, so it
                // always writes to the row currently shown.
                mChecked[pos] = isChecked;
                rebuildValues();
            }
        });
    }

    /**
     * Walks every flag, so the order follows the list, not the order of taps. Example: styles
     * A(3), B(5), C(7) with A and C checked give valueData ",3,7" and valueString "A,C";
     * unchecking both gives "" for each.
     */
    private void rebuildValues() {
        StringBuilder data = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < mChecked.length; i++) {
            if (!mChecked[i]) {
                continue;
            }
            // Every value gets a leading comma, the first included; names get commas only between
            // them.
            data.append(',').append(mList.get(i).getStoreStyleValue());
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(mList.get(i).getStoreStyleShow());
        }
        valueData = data.toString();
        valueString = names.toString();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class StyleViewHolder extends RecyclerView.ViewHolder {
        CheckBox tech_style;

        StyleViewHolder(View itemView) {
            super(itemView);
            tech_style = (CheckBox) itemView.findViewById(R.id.tech_style);
        }
    }
}
