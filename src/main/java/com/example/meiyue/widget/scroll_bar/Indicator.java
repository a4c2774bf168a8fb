package com.example.meiyue.widget.scroll_bar;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of tabs fed by an {@link IndicatorAdapter}, with one tab selected at a time.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    /**
     * Follows a page drag: position is the page on the left, positionOffset how far (0..1) the
     * next page has come in.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Supplies the tab views. Call notifyDataSetChanged after the data behind them changes.
     */
    abstract class IndicatorAdapter {
        private final DataSetObservable mObservable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }

    interface OnItemSelectedListener {
        /**
         * @param selectItemView the tab view now selected
         * @param select         its position
         * @param preSelect      the previously selected position, -1 if none
         */
        void onItemSelected(View selectItemView, int select, int preSelect);
    }
}
