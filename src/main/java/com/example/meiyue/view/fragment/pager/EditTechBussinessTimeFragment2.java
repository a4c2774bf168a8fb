/*
 * Shows fixed half-hour time slots in a six-column grid for editing business hours, and keeps the
 * grid's state in its adapter. init builds the list and adapter and then loads the default slots;
 * afterwards callers can replace the slots, set the work-time flag, or read back the adapter's
 * time string.
 */
package com.example.meiyue.view.fragment.pager;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.EditTechBussinessAdaterV2;

import java.util.ArrayList;
import java.util.Map;

public class EditTechBussinessTimeFragment2 extends BaseFragment {

    public RecyclerView mContent;
    public EditTechBussinessAdaterV2 mAdapter;
    public Map<String, String> mTimes;
    private String StringTime;
    public ArrayList<String> mTiemList;
    public String mDays = "0";
    public String mIsWorkTime = "";


    @Override
    protected void init(View view) {
        mContent = (RecyclerView) view.findViewById(R.id.rv_shop_edit_business_time_content);
        // The 30 slots from initData fill exactly five rows of six.
        mContent.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mAdapter = new EditTechBussinessAdaterV2(getActivity());
        mContent.setAdapter(mAdapter);
        initData();

    }

    private void initData() {

        // The blocks below add 8 + 8 + 8 + 6 = 30 slots, every half hour from 09:00 to 23:30.
        mTiemList = new ArrayList<>();
        mTiemList.add("09:00");
        mTiemList.add("09:30");
        mTiemList.add("10:00");
        mTiemList.add("10:30");
        mTiemList.add("11:00");
        mTiemList.add("11:30");
        mTiemList.add("12:00");
        mTiemList.add("12:30");

        mTiemList.add("13:00");
        mTiemList.add("13:30");
        mTiemList.add("14:00");
        mTiemList.add("14:30");
        mTiemList.add("15:00");
        mTiemList.add("15:30");
        mTiemList.add("16:00");
        mTiemList.add("16:30");

        mTiemList.add("17:00");
        mTiemList.add("17:30");
        mTiemList.add("18:00");
        mTiemList.add("18:30");
        mTiemList.add("19:00");
        mTiemList.add("19:30");
        mTiemList.add("20:00");
        mTiemList.add("20:30");

        mTiemList.add("21:00");
        mTiemList.add("21:30");
        mTiemList.add("22:00");
        mTiemList.add("22:30");
        mTiemList.add("23:00");
        mTiemList.add("23:30");

        mAdapter.setTimeList(mTiemList);

    }

    /**
     * Reads the adapter's field directly, so init must have run first or mAdapter is still null.
     */
    public String getStringTime() {
        return mAdapter.stringTime;
    }

    /**
     * The new list goes only to the adapter; mTiemList and getRlexTime keep the default slots. A
     * call made before init is dropped.
     */
    public void setDataArrayList(ArrayList<String> tiemList) {

        if (mAdapter != null) {
            mAdapter.setTimeListNew(tiemList);
        }
    }

    public String getDay() {
        return mDays;
    }

    /**
     * Checked gives "0" and unchecked gives "1". The value is pushed to the adapter and every row
     * is redrawn. If this runs before init, only mIsWorkTime keeps the value.
     */
    public void setCheckedEnable(boolean checked) {
        if (checked) {
            mIsWorkTime = "0";
        } else {
            mIsWorkTime = "1";
        }
        if (mAdapter != null) {
            mAdapter.iswouldChange = mIsWorkTime;
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Returns the 30 defaults from initData, not a list passed to setDataArrayList.
     */
    public ArrayList<String> getRlexTime() {
        return mTiemList;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_shop_business_tiem;
    }
}
