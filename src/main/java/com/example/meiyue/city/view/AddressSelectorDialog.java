/*
 * Holds three pairs of index-aligned lists, one of beans and one of display names per column, and
 * one selected index per column. Picking a province fills the cities from the province bean
 * already held and clears the districts. Picking a city clears the districts and requests them,
 * and an answer that arrives after the chosen city has changed is dropped. Every change rebuilds
 * the summary line. Confirm checks the indexes and the district load state before it hands the
 * names and the id to the listener.
 */
package com.example.meiyue.city.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AreaAndBusinessBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.short_video.ToastUtils;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with three columns: province, city, district. The data come from the app server's
 * address tree (address/GetAddressListByParentId, which answers a level together with its
 * children): the root answer lists the provinces with their cities, and the answer for a city
 * lists its districts. Confirm reports the three names and the district's address id.
 */
public class AddressSelectorDialog extends AddressDialog {

    /** Parent id of the top level (the provinces) in the address tree. */
    public static final int ROOT_ADDRESS_ID = 0;

    /**
     * Supplies the progress subscriber's context, and is passed as the request's lifecycle
     * provider when it is one.
     */
    private final Activity mActivity;
    private ListView lvProvince, lvCity, lvArea;
    private TextView tvSelected;

    /**
     * Provinces from the root answer; each one carries its cities as children, so filling the city
     * column needs no request.
     */
    private final List<AreaAndBusinessBean.ResultBean.ItemsBean> mProvinces = new ArrayList<>();
    /**
     * Cities of the chosen province, aligned by index with mCityNames.
     */
    private final List<AreaAndBusinessBean.ResultBean.ItemsBean.ChildrenBean> mCities = new ArrayList<>();
    /**
     * Districts come from a separate answer for a city, so they use the item type, not the
     * children type.
     */
    private final List<AreaAndBusinessBean.ResultBean.ItemsBean> mAreas = new ArrayList<>();
    /**
     * The ArrayAdapters read these lists directly, so each one is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private final List<String> mProvinceNames = new ArrayList<>();
    private final List<String> mCityNames = new ArrayList<>();
    private final List<String> mAreaNames = new ArrayList<>();
    private ArrayAdapter<String> mProvinceAdapter, mCityAdapter, mAreaAdapter;

    /**
     * -1 means nothing is chosen in that column; choosing in a higher column resets the columns
     * below it.
     */
    private int mProvinceIndex = -1, mCityIndex = -1, mAreaIndex = -1;
    /**
     * True only after the district answer for the chosen city has arrived; confirm uses it to tell
     * a city without districts from one whose districts are not loaded yet.
     */
    private boolean mAreasLoaded = false;

    public AddressSelectorDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_selector);
        lvProvince = (ListView) findViewById(R.id.lv_province);
        lvCity = (ListView) findViewById(R.id.lv_city);
        lvArea = (ListView) findViewById(R.id.lv_area);
        tvSelected = (TextView) findViewById(R.id.tv_selected);
        // The activated row layout highlights the row that single choice mode has checked.
        mProvinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, mProvinceNames);
        mCityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, mCityNames);
        mAreaAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, mAreaNames);
        for (ListView lv : new ListView[]{lvProvince, lvCity, lvArea}) {
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        lvProvince.setAdapter(mProvinceAdapter);
        lvCity.setAdapter(mCityAdapter);
        lvArea.setAdapter(mAreaAdapter);

        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectProvince(position);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(position);
            }
        });
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a district needs no request; only the index and the summary change.
                mAreaIndex = position;
                updateSelectedText();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, closing the dialog is left to it.
                if (mListener != null) {
                    mListener.onCanceled();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // Pinned to the bottom at full width, so the dialog shows as a sheet.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // The columns stay empty until the root answer fills the provinces.
        loadLevel(ROOT_ADDRESS_ID, true);
    }

    private void selectProvince(int position) {
        mProvinceIndex = position;
        // The lower indexes are reset before the city list changes, so no index points past the
        // new lists.
        mCityIndex = -1;
        mAreaIndex = -1;
        mCities.clear();
        mCityNames.clear();
        // A province whose children list is null leaves the city column empty.
        List<AreaAndBusinessBean.ResultBean.ItemsBean.ChildrenBean> children = mProvinces.get(position).getChildren();
        if (children != null) {
            for (AreaAndBusinessBean.ResultBean.ItemsBean.ChildrenBean city : children) {
                mCities.add(city);
                mCityNames.add(city.getName());
            }
        }
        mCityAdapter.notifyDataSetChanged();
        // Clears the old checked row so it is not highlighted on the new list.
        lvCity.clearChoices();
        clearAreas();
        updateSelectedText();
    }

    private void selectCity(int position) {
        mCityIndex = position;
        mAreaIndex = -1;
        // Cleared before the request, so while the request runs mAreasLoaded is false and confirm
        // asks for a district.
        clearAreas();
        updateSelectedText();
        // The request is keyed by the city's id, and loadLevel checks each answer against that id.
        loadLevel(mCities.get(position).getId(), false);
    }

    private void clearAreas() {
        mAreas.clear();
        mAreaNames.clear();
        mAreaAdapter.notifyDataSetChanged();
        lvArea.clearChoices();
        mAreasLoaded = false;
    }

    /**
     * Loads the children of parentId: the provinces for the root, the districts for a city.
     */
    private void loadLevel(final int parentId, final boolean root) {
        // Null is passed when the activity is not a LifecycleProvider.
        LifecycleProvider<?> provider = mActivity instanceof LifecycleProvider ? (LifecycleProvider<?>) mActivity : null;
        Api.getUserServiceIml().GetAddressListByParentId(parentId, provider,
                new ProgressSubscriber<AreaAndBusinessBean>(false, mActivity, new SubscriberOnNextListener<AreaAndBusinessBean>() {
                    @Override
                    public void onNext(AreaAndBusinessBean bean) {
                        // A failed or empty answer only shows a toast and leaves every list as it
                        // was.
                        if (bean == null || !bean.isSuccess() || bean.getResult() == null || bean.getResult().getItems() == null) {
                            ToastUtils.s("获取地址数据失败");
                            return;
                        }
                        List<AreaAndBusinessBean.ResultBean.ItemsBean> items = bean.getResult().getItems();
                        // A root answer replaces the provinces. A district answer is used only if
                        // the chosen city's id still equals parentId. Example: the user taps city
                        // A (id 12), then city B (id 15) before A's answer arrives. A's answer has
                        // parentId 12 while the chosen city is 15, so it is dropped and only B's
                        // answer fills the column.
                        if (root) {
                            mProvinces.clear();
                            mProvinceNames.clear();
                            for (AreaAndBusinessBean.ResultBean.ItemsBean item : items) {
                                mProvinces.add(item);
                                mProvinceNames.add(item.getAreaName());
                            }
                            mProvinceAdapter.notifyDataSetChanged();
                        } else if (mCityIndex >= 0 && mCities.get(mCityIndex).getId() == parentId) {
                            // An answer for a city that is no longer chosen is dropped.
                            mAreas.clear();
                            mAreaNames.clear();
                            for (AreaAndBusinessBean.ResultBean.ItemsBean item : items) {
                                mAreas.add(item);
                                mAreaNames.add(item.getAreaName());
                            }
                            mAreaAdapter.notifyDataSetChanged();
                            // Set only after the list is filled, so an empty answer marks a city
                            // that has no districts.
                            mAreasLoaded = true;
                        }
                    }
                }));
    }

    private void updateSelectedText() {
        StringBuilder text = new StringBuilder();
        // Joins the chosen names with spaces and leaves out any level not chosen; for example, a
        // province and city with no district give "P C".
        if (mProvinceIndex >= 0) {
            text.append(mProvinceNames.get(mProvinceIndex));
        }
        if (mCityIndex >= 0) {
            text.append(' ').append(mCityNames.get(mCityIndex));
        }
        if (mAreaIndex >= 0) {
            text.append(' ').append(mAreaNames.get(mAreaIndex));
        }
        tvSelected.setText(text.length() == 0 ? "请选择所在地区" : text.toString());
    }

    /**
     * A city without districts may be confirmed with an empty district.
     */
    private void confirm() {
        // Confirm needs a province and a city at least.
        if (mProvinceIndex < 0 || mCityIndex < 0) {
            ToastUtils.s("请选择所在地区");
            return;
        }
        // Example cases: districts not loaded yet gives the toast; districts loaded and not empty
        // but none chosen gives the toast; districts loaded and empty lets confirm go on with an
        // empty area.
        if (mAreaIndex < 0 && (!mAreasLoaded || !mAreas.isEmpty())) {
            ToastUtils.s("请选择区/县");
            return;
        }
        String province = mProvinceNames.get(mProvinceIndex);
        String city = mCityNames.get(mCityIndex);
        String area = mAreaIndex >= 0 ? mAreaNames.get(mAreaIndex) : "";
        // Without a district the code is the city's id, so a city with id 12 gives "12".
        String code = mAreaIndex >= 0 ? String.valueOf(mAreas.get(mAreaIndex).getId())
                : String.valueOf(mCities.get(mCityIndex).getId());
        // With no listener the choice is dropped and the dialog only closes.
        if (mListener != null) {
            mListener.onConfirmed(province, city, area, code);
        } else {
            dismiss();
        }
    }
}
