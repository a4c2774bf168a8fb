/*
 * Drives a single-choice list of tags: the checked tag's row is drawn white with a colored marker,
 * and every other row is grey. Tapping an unchecked row clears the checked flag on every tag and
 * checks the tapped one. It then calls the shared OnClickListener with the row view, whose tag
 * holds the TagsBean, and redraws all rows. getFirstView exposes the view most recently bound at
 * position 0.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TagsBean;

import java.util.List;

public class MainCampSelectLeftAdapter extends RecyclerView.Adapter<MainCampSelectLeftAdapter.ViewHolder> {

    private List<TagsBean> list;
    private Context context;
    private View.OnClickListener listener;

    public MainCampSelectLeftAdapter(Context context, List<TagsBean> list, View.OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Set whenever position 0 is bound, and null until that first happens.
     */
    View firstView;

    public View getFirstView() {
        return firstView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_camp_select_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TagsBean tb = list.get(position);
        holder.textView.setText(tb.getName());
        // Both the row background and the narrow marker view change color. When unchecked, both
        // take the same grey, so the marker blends in.
        if (tb.isChecked()) {
            holder.view.setBackgroundResource(R.color.white);
            holder.viewTag.setBackgroundResource(R.color.color_486ef9);
        } else {
            holder.view.setBackgroundResource(R.color.color_f6f6f6);
            holder.viewTag.setBackgroundResource(R.color.color_f6f6f6);

        }
        // The bean is stored as the view's tag so the shared listener can read it with getTag().
        holder.view.setTag(tb);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing, and the listener is not
                // called.
                if(tb.isChecked()) {
                    return;
                }
                // Clears every tag, so at most one stays checked. The loop's tb shadows the
                // captured tb only inside the loop. After the loop, tb again means the tapped
                // item.
                for(int i = 0 ; i < list.size(); i ++) {
                    TagsBean tb =  list.get(i);
                    tb.setChecked(false);
                }
                tb.setChecked(true);
                if (listener != null) {
                    listener.onClick(v);
                }
                // The listener runs before this redraw, and it already sees the new checked flags.
                notifyDataSetChanged();
            }
        });
        if (position == 0) {
            firstView = holder.view;
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        View viewTag;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.viewTag = view.findViewById(R.id.viewTag);
            this.textView = (TextView) view.findViewById(R.id.textView);
        }
    }
}
