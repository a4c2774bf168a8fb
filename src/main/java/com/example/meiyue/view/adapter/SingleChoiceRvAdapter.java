package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;

import java.util.List;

/**
 * A grid of one-line choices (templates, business areas) of which the user checks one: checking a row unchecks the
 * previous one and reports the row's position and its text to the listener. Subclasses say what a row shows and
 * which text picking it reports.
 */
public abstract class SingleChoiceRvAdapter<T> extends RecyclerView.Adapter<SingleChoiceRvAdapter.SelectItemViewHolder> {
    private final List<T> mList;
    private final Context mContext;
    private GetIntroListener mGetIntroListener;
    /**
     * The one checked box across all rows. Its tag holds its position as a String, and "-1" once
     * it is cleared.
     */
    private CheckBox mCheckBox;

    protected SingleChoiceRvAdapter(Context context, List<T> list) {
        mList = list;
        mContext = context;
    }

    /** What the row of this item shows. */
    protected abstract String showText(T item);

    /** The text that picking this item reports. */
    protected abstract String pickedText(T item);

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectItemViewHolder(View.inflate(mContext, R.layout.select_style_tech_item, null));
    }

    @Override
    public void onBindViewHolder(final SelectItemViewHolder holder, final int position) {
        // The listener is removed first so that setChecked on a recycled row does not report.
        holder.tech_style.setOnCheckedChangeListener(null);
        if (mCheckBox != null && Integer.parseInt((String) mCheckBox.getTag()) == position) {
            holder.tech_style.setChecked(true);
            mCheckBox = holder.tech_style;
            holder.tech_style.setTag(position + "");
        } else {
            holder.tech_style.setChecked(false);
        }
        holder.tech_style.setText(showText(mList.get(position)));
        holder.tech_style.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                if (mCheckBox == null) {
                    mCheckBox = holder.tech_style;
                    holder.tech_style.setTag(position + "");
                } else if (mCheckBox != holder.tech_style) {
                    mCheckBox.setChecked(false);
                    mCheckBox.setTag(-1 + "");
                    mCheckBox = holder.tech_style;
                    holder.tech_style.setTag(position + "");
                } else {
                    holder.tech_style.setTag(position + "");
                }
                if (mGetIntroListener != null) {
                    mGetIntroListener.onGetIntro(position, pickedText(mList.get(position)));
                }
            }
        });
    }

    public void setGetIntroListener(GetIntroListener getIntroListener) {
        mGetIntroListener = getIntroListener;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class SelectItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox tech_style;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            tech_style = (CheckBox) itemView.findViewById(R.id.tech_style);
        }
    }

    public interface GetIntroListener {
        void onGetIntro(int position, String text);
    }
}
