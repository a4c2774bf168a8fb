/*
 * Shows a title bean in a row made of a single TextView, inside a multi-type list; the holder
 * keeps the inflated root as its only view.
 */
package com.example.meiyue.view.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TitleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a {@link TitleBean} to a title row.
 */

public class NotesTitleBinder extends ItemViewBinder<TitleBean, NotesTitleBinder.ViewHolder> {

    @NonNull
    @Override
    protected  ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root=inflater.inflate(R.layout.item_note_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull  ViewHolder holder, @NonNull TitleBean title) {
        holder.title.setText(title.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull private final TextView title;

        ViewHolder(@NonNull View root) {
            super(root);
            // This cast holds only while item_note_title's root element is a TextView, since no
            // child lookup is done.
            this.title = (TextView) root;
        }
    }
}
