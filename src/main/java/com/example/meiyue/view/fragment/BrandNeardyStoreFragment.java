/*
 * Shows a brand's story with an expand/collapse toggle, above a list of the brand's offline shops.
 * The serialized BrandDetailsBean comes from the arguments under "dataBrand". Whether the shop
 * list has entries decides if the list or the empty layout is visible, and whether an adapter is
 * attached. The story text view changes between a 3-line limit and an effectively unlimited one.
 * The toggle's label and arrow follow that state.
 */
package com.example.meiyue.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandDetailsBean;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.BrandNeardyStoreAdapter;
import com.example.meiyue.view.section.LetterSpacingTextView;

public class BrandNeardyStoreFragment extends BaseFragment {

    private RecyclerView mRecycle_list;
    private RelativeLayout mData_null;
    private LetterSpacingTextView mTv_apply_bankName;
    private BrandDetailsBean mBrandDetailsBean;
    private TextView mTv_arisan_all_show;
    private BrandNeardyStoreAdapter mBrandNeardyStoreAdapter;

    @Override
    protected void init(View view) {
        initAdata(view);
    }

    private void initAdata(View view) {
        mData_null = view.findViewById(R.id.data_null);
        mRecycle_list = view.findViewById(R.id.recycle_list);
        mBrandDetailsBean = (BrandDetailsBean) getArguments().getSerializable("dataBrand");
        // The same condition is checked again when the adapter is attached below. When it fails,
        // the list stays hidden and gets no adapter.
        if (mBrandDetailsBean.getResult().getOfflineShopList() != null && mBrandDetailsBean.getResult().getOfflineShopList().size() > 0) {
            mData_null.setVisibility(View.GONE);
            mRecycle_list.setVisibility(View.VISIBLE);
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
        mTv_arisan_all_show = view.findViewById(R.id.tv_arisan_all_show);
        mTv_apply_bankName = view.findViewById(R.id.tv_apply_bankName);
        // The story comes from the brand DTO inside the same bean that supplies the shop list.
        mTv_apply_bankName.setText(mBrandDetailsBean.getResult().getBrandDto().getBrandStory());
        mTv_apply_bankName.setSpacing(5f);
        // The listener is never removed, so the check runs before every draw and keeps following
        // the current line count. Returning true lets each draw go ahead.
        mTv_apply_bankName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // 文本不足3行时隐藏展开按钮
                    @Override
                    public boolean onPreDraw() {
                        int lineCount = mTv_apply_bankName.getLineCount();
                        mTv_arisan_all_show.setVisibility(lineCount < 3 ? View.GONE : View.VISIBLE);
                        return true;
                    }
                });
        mTv_arisan_all_show.setOnClickListener(new View.OnClickListener() {
            // TextView.getMaxLines, used below, was added in API 16 (JELLY_BEAN).
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Only a limit of exactly 3 counts as collapsed. Any other value, including the
                // view's initial one, is treated as expanded, so a tap from that state sets the
                // limit to 3.
                if (mTv_apply_bankName.getMaxLines() == 3) {
                    mTv_apply_bankName.setMaxLines(200);//这里随便写个足够大的数字
                    mTv_arisan_all_show.setText("收起");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.up_arrow);
                    // setCompoundDrawables draws nothing for a drawable without bounds. The bounds
                    // are therefore set to the drawable's minimum size first.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());  //设置边界
                    mTv_arisan_all_show.setCompoundDrawables(null, null, drawable1, null);//画在右边
                } else {
                    mTv_apply_bankName.setMaxLines(3);
                    mTv_arisan_all_show.setText("展开");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.down_arrow);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());  //设置边界
                    mTv_arisan_all_show.setCompoundDrawables(null, null, drawable1, null);//画在右边
                }
            }
        });
        // A layout manager is set in every case, but an adapter only when shops exist.
        mRecycle_list.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mBrandDetailsBean.getResult().getOfflineShopList() != null && mBrandDetailsBean.getResult().getOfflineShopList().size() > 0) {
            mBrandNeardyStoreAdapter = new BrandNeardyStoreAdapter(getActivity(), mBrandDetailsBean.getResult().getOfflineShopList());
            mRecycle_list.setAdapter(mBrandNeardyStoreAdapter);
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.frag_brand_neardy_store;
    }
}
