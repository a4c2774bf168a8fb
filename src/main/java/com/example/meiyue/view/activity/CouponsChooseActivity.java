/*
 * Lets the user pick coupons from a parcelable list that starActivity passes in, starting this
 * screen for a result with the request code. The adapter shows that list together with type.
 * Confirm first writes the checked coupons onto the static cart list of StoreDetailShowActivity,
 * then returns the list under "listcoupon". The "don't use" button clears the checks only on
 * coupons of the kind that type selects, and stays on screen.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.view.adapter.CouponsChooseAdapter;

import java.util.ArrayList;

public class CouponsChooseActivity extends BaseFrameActivity implements View.OnClickListener {
    /**
     * Passed to startActivityForResult, so the caller's onActivityResult can tell this result
     * apart.
     */
    public static int couponschooserequestcode=10;

    private ImageView img_back;
    private TextView title;
    private RecyclerView recycler_view;
    private ArrayList<CouponForGoodsBean.ResultBean>listcoupon;
    private CouponsChooseAdapter mCouponsAdapter;
    /**
     * Per the comments in onClick, 1 selects goods-deduction coupons (denum 0) and 2 selects
     * full-reduction ones (denum above 0); with the default 0, "don't use" clears nothing.
     */
    private int type;
    private TextView tv_confirm;
    private TextView tv_canuser;
    private TextView tv_nouserd;
    private RelativeLayout rel_goorder;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        listcoupon = getIntent().getParcelableArrayListExtra("list");
        type = getIntent().getIntExtra("type",0);

        img_back = (ImageView) findViewById(R.id.img_back);
        title = (TextView) findViewById(R.id.title);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        title.setText("选择优惠券");
        tv_canuser = (TextView) findViewById(R.id.tv_canuser);
        tv_canuser.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // The layout's generic tv_other view is relabelled here as the "don't use" button.
        tv_nouserd = (TextView) findViewById(R.id.tv_other);
        tv_nouserd.setText("不使用");
        tv_nouserd.setVisibility(View.VISIBLE);

        mCouponsAdapter = new CouponsChooseAdapter(this, listcoupon,type);
        recycler_view.setAdapter(mCouponsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_nouserd.setOnClickListener(this);

    }

    public static void starActivity(Activity context, ArrayList<CouponForGoodsBean.ResultBean> listcoupon, int type) {
        Intent intent = new Intent();
        intent.setClass(context, CouponsChooseActivity.class);
        intent.putParcelableArrayListExtra("list",listcoupon);
        intent.putExtra("type",type);
        context.startActivityForResult(intent,couponschooserequestcode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Every cart item is reset first, so an item whose coupon was unchecked loses its
                // earlier choice.
                for (StoreGoodsShowBean.ItemsBean bean:StoreDetailShowActivity.shopcarlist) {
                    bean.setIschoosecoupon(0);
                    bean.setIdchoosecoupon(0);
                }
                // For each cart item that has coupons, any checked coupon whose detailId equals
                // the item id is applied: denum 0 gives mark 1, otherwise 2, along with the coupon
                // id. Example: item 7 and a checked coupon 55 for detail 7 with denum 0 give 1 and
                // 55. If several match, the last one in the list wins.
                for (StoreGoodsShowBean.ItemsBean bean:StoreDetailShowActivity.shopcarlist) {
                    if (bean.getCouponDto()!=null&&bean.getCouponDto().size()!=0){
                        for (CouponForGoodsBean.ResultBean bean2 : listcoupon) {
                            if (bean2.isIscheck()){
                                if (bean.getId()==bean2.getDetailId()){
                                    if (bean2.getDenum()==0){
                                        bean.setIschoosecoupon(1);
                                        bean.setIdchoosecoupon(bean2.getId());
                                    }else {
                                        bean.setIschoosecoupon(2);
                                        bean.setIdchoosecoupon(bean2.getId());
                                    }
                                }
                            }

                        }
                    }
                }

                // The caller gets back the whole list with its check flags, not only the chosen
                // coupons.
                Intent data = new Intent();
                data.putParcelableArrayListExtra("listcoupon", listcoupon);
                setResult(RESULT_OK, data);
                finish();

                break;
            case R.id.tv_other:
                // Only the kind that matches type is cleared: with type 1 a denum-0 coupon is
                // unchecked and a denum-5 coupon keeps its check.
                for (CouponForGoodsBean.ResultBean bean:listcoupon){
                    if (bean.getDenum()==0&&type==1){//商品抵扣
                            bean.setIscheck(false);//把所有选择的删除
                    }else if (bean.getDenum()>0&&type==2){//满减
                            bean.setIscheck(false);//把所有选择的删除
                    }
                }
                // Redraws the rows after their check flags change; the result is sent only when
                // confirm is pressed.
                mCouponsAdapter.notifyDataSetChanged();;
                break;
        }
    }
}
