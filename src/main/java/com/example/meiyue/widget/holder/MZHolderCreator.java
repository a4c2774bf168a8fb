package com.example.meiyue.widget.holder;

/**
 * Supplies a new page holder each time {@link com.example.meiyue.widget.MZBannerView} builds a page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
