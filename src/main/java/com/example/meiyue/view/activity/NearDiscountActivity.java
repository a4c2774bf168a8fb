/*
 * Shows nearby discount categories as swipeable tabs. On setup it fetches the shop type list and
 * builds one FindIndexFragment per type, keyed by the type id, with the type name as the tab
 * title. The pager and XTabLayout are wired only after every fragment has been added to
 * ViewPagerAdapter. The place label shows the POINAME value stored in Hawk; it is read once in
 * init and again whenever setCurrentCity receives a location event.
 */
package com.example.meiyue.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.FindShopTypeBean;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.utils.AmapUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.fragment.FindIndexFragment;
import com.example.meiyue.widget.KeyboardLayout;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearDiscountActivity extends BaseActivity implements View.OnClickListener {

  private ImageView back_image, right_menu;
  private RelativeLayout search_view;
  private XTabLayout scroll_view;
  private ViewPager view_pager;
  private ViewPagerAdapter myPageAdapter;
  private KeyboardLayout key_layout;
  /**
   * Tracks whether the soft keyboard is shown, so the hide branch acts only on a real change from
   * shown to hidden.
   */
  private boolean isShow = false;
  private TextView tx_place;

  @Override
  protected void init() {
    back_image = (ImageView) findViewById(R.id.back_image);
    right_menu = (ImageView) findViewById(R.id.right_menu);
    tx_place = (TextView) findViewById(R.id.tx_place);
    search_view = (RelativeLayout) findViewById(R.id.search_view);
    key_layout = (KeyboardLayout) findViewById(R.id.key_layout);
    scroll_view = (XTabLayout) findViewById(R.id.scroll_view);
    view_pager = (ViewPager) findViewById(R.id.view_pager);
    back_image.setOnClickListener(this);
    right_menu.setOnClickListener(this);
    search_view.setOnClickListener(this);
    key_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
      @Override
      public void onKeyboardStateChanged(boolean show, int heightDifference) {
        if (show) {
          isShow = true;
        } else {
          // Only a hide that follows a show makes the layout focusable; repeated hide reports are
          // ignored.
          if (isShow) {
            key_layout.setFocusable(true);
            isShow = false;
          }
        }
      }
    });
    if (Hawk.get("POINAME") != null) {
      tx_place.setText((String) Hawk.get("POINAME"));
    }
    myPageAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    // Tab mode is configured before the request starts, so the tabs built later in onNext use it.
    settitle();
    getFindTypeList();

  }

  /**
   * 定位成功
   */
  @Subscribe
  public void setCurrentCity(AmapUtil.LocationEvent data) {

    String poiName = (String) Hawk.get("POINAME");
    if (poiName != null) {
      tx_place.setText(poiName);
    }
  }



  private void getFindTypeList() {
    // The request runs on the io scheduler and delivers results on the main thread, where the
    // pager and tabs may be touched; a network error prints the trace and shows a retry-later
    // toast.
    ShopServiceIml.getInstance().apiInterface.getShopType(MyApplication.Token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<FindShopTypeBean>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(NearDiscountActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onNext(FindShopTypeBean bean) {
                // Any exception while building tabs, such as a null result list, is caught and
                // printed, so the screen stays open with no tabs.
                try {
                  if (bean.success) {
                    List<FindShopTypeBean.ItemsBean> items = bean.getResult();
                    // Keeps one page on each side of the current one; FragmentStatePagerAdapter
                    // may destroy the state of pages further away and rebuild them from getItem.
                    view_pager.setOffscreenPageLimit(1);
                    for (int i = 0; i < items.size(); i++) {
                      FindIndexFragment findIndexFragment = new FindIndexFragment();
                      Bundle bundle = new Bundle();
                      // Each fragment receives its type id as a string argument under "id"; for
                      // example, type id 7 becomes "7".
                      bundle.putString("id", items.get(i).getId() + "");
                      findIndexFragment.setArguments(bundle);
                      myPageAdapter.addFrag(findIndexFragment, items.get(i).getName());
                    }
                    view_pager.setAdapter(myPageAdapter);
                    scroll_view.setupWithViewPager(view_pager);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_discount;
  }

  private void settitle() {
    scroll_view.setTabMode(4);
    scroll_view.setCalculateScrollXToZero(false);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_image:
        finish();
        break;
      case R.id.right_menu:
        break;
      case R.id.search_view:
        PublicSearchActivity.starActivity(this, "", 4, null);
        break;
    }
  }


  /**
   * 自定义PagerAdapter
   */
  static class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The two lists run in parallel: addFrag appends to both, so index i holds the fragment and
     * the tab title of the same type.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }


    /**
     * onNext adds every fragment before it calls setAdapter, so the pager sees the full count on
     * its first getCount.
     */
    public void addFrag(Fragment fragment, String title) {

      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }
}
