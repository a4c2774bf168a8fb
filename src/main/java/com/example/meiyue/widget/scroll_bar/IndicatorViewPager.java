/*
 * Keeps a tab Indicator and a ViewPager in step through two listeners set in the constructor. A
 * tab selection turns the pager, and the pager's scroll and page-selected callbacks move the
 * indicator. setAdapter hands the two halves of one IndicatorFragmentPagerAdapter to the pager and
 * to the indicator, so both read the same count.
 */
package com.example.meiyue.widget.scroll_bar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ties an {@link Indicator} to a ViewPager: tapping a tab turns to its page, and dragging or
 * turning pages moves the indicator's selection and bar. Tabs and pages both come from one
 * {@link IndicatorFragmentPagerAdapter}.
 */
public class IndicatorViewPager {

    protected final Indicator indicatorView;
    protected final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Turns the page only when the pager shows a different one, so a tab selection
                // that already matches the shown page causes no second page change.
                if (IndicatorViewPager.this.viewPager.getCurrentItem() != select) {
                    IndicatorViewPager.this.viewPager.setCurrentItem(select, true);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards drag progress so the indicator can follow the drag between tabs.
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Animated, to match a page turn made by swiping.
                indicatorView.setCurrentItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // The pager gets its adapter first so that getCurrentItem below reads the page under the
        // new adapter; the indicator is then set to that page without animation.
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public void setCurrentItem(int item, boolean anim) {
        // Sets both views directly instead of relying on the listeners to pass the change along.
        viewPager.setCurrentItem(item, anim);
        indicatorView.setCurrentItem(item, anim);
    }

    /**
     * Supplies both the tab views and the page fragments, one of each per position.
     */
    public static abstract class IndicatorFragmentPagerAdapter {

        /**
         * Both adapters built below delegate to this class's abstract methods, so the tab count
         * and the page count come from the same getCount.
         */
        private final FragmentPagerAdapter mPagerAdapter;
        private final Indicator.IndicatorAdapter mIndicatorAdapter;
        private Fragment mCurrentFragment;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    // Routed to the overridable getItemPosition, which PagerAdapter consults after
                    // notifyDataSetChanged to decide whether each page keeps its place.
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    super.setPrimaryItem(container, position, object);
                    // Records the fragment the pager marks as primary, which getCurrentFragment
                    // returns; the cast holds because FragmentPagerAdapter's items are fragments.
                    mCurrentFragment = (Fragment) object;
                }
            };
            mIndicatorAdapter = new Indicator.IndicatorAdapter() {
                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // convertView is passed through, so an implementation may reuse an existing
                    // tab view.
                    return getViewForTab(position, convertView, parent);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /**
         * As PagerAdapter.getItemPosition; by default pages keep their place.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * The fragment of the page now shown, or null before the first page is shown.
         */
        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        public PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }

        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return mIndicatorAdapter;
        }
    }
}
