/*
 * Shows a single "look more" row with a title in a multi-type list. A tap reports only the item's
 * type to a listener that is set after construction.
 */
package com.example.meiyue.view.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.LookMoreBean;

import me.drakeet.multitype.ItemViewBinder;

public class RecommedLookMoreLocationBinder extends ItemViewBinder<LookMoreBean, RecommedLookMoreLocationBinder.RecommedTalkTag> {
    /**
     * Null until setClickListener is called. The listener is read at tap time, so one set after
     * rows were bound still gets their taps.
     */
    private ClickListener mClickListener;

    @NonNull
    @Override
    protected RecommedTalkTag onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.look_more, parent, false);
        return new RecommedTalkTag(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommedTalkTag holder, @NonNull LookMoreBean item) {
        // Binds the title and forwards row taps to the registered click listener.
        holder.title.setText(item.getTitle());
        // The handler captures this bind's item, so a tap reports that item's type even after
        // later binds to other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(item.getType());
                }
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    static class RecommedTalkTag extends RecyclerView.ViewHolder {
        private TextView title;

        RecommedTalkTag(@NonNull View root) {
            super(root);
            title = (TextView) root.findViewById(R.id.title);
        }
    }

    /**
     * Receives the item's type rather than the item.
     */
    public interface ClickListener {
        void onClick(int type);
    }
}
