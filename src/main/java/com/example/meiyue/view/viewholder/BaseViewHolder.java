/*
 * Wraps a row view in a plain RecyclerView holder and adds nothing to the base class.
 */
package com.example.meiyue.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
