package com.example.meiyue.presenter;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;

/**
 * Presenter of the "add activity" form of a store or academy (StoreAddActivity). The form starts
 * empty, so there is nothing to load: every load request just puts the screen into its normal
 * state. It keeps who the activity is for (name, store/academy number, activity type) and the
 * credentials the form posts with.
 */
public class AddWritingActivityPresenterIml extends BasePresenterIml<NetBean> {

    private final String mTechName;
    private final String mTechNo;
    private final int mType;
    private final String mToken;
    private final String mIpAddress;

    public AddWritingActivityPresenterIml(BaseView baseView, String techName, String techNo, int type,
                                          String token, String ipAddress) {
        super(baseView);
        mTechName = techName;
        mTechNo = techNo;
        mType = type;
        mToken = token;
        mIpAddress = ipAddress;
    }

    public String getTechName() {
        return mTechName;
    }

    public String getTechNo() {
        return mTechNo;
    }

    public int getType() {
        return mType;
    }

    public String getToken() {
        return mToken;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    @Override
    protected void initChildData() {
        showSuccessView();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }
}
