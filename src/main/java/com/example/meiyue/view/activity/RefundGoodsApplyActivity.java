/*
 * Lets a buyer file a return request for one order, with a reason typed into a counted text box
 * and proof photos picked through the Album library into a three-column grid. On confirm, the
 * reason and photo list are checked and the photos are uploaded through ImageUpdateHepler behind a
 * progress dialog. The hashes that come back are sent to ApplyRefund along with the order id and
 * the reason. dataList is the state shared by the picker, the grid adapter and the upload. A
 * successful submit opens a confirmation dialog, and its button closes the screen.
 */
package com.example.meiyue.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.adapter.RefundImageAdapter;
import com.example.meiyue.view.dialogg.ComFirmDialog;
import com.example.meiyue.view.dialogg.SpaceItemDecoration;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MyReboundScrollView;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsApplyActivity extends BaseFrameActivity implements View.OnClickListener {
    /**
     * Compared with the launching intent's "requestCode" extra when picker results return. When
     * they are equal, existing entries that start with http are kept ahead of the new picks
     * instead of being replaced.
     */
    private static final int KEY_EDIT_STORE = 36;
    private ImageView img_back;
    private TextView tv_number;
    private EditText edit_reason;
    private TextView title;
    private TextView tv_comfirm;
    private TextView tv_success;
    private MyReboundScrollView my_scrollview;
    private RecyclerView recycler_view;
    /**
     * Holds the paths of the chosen photos. It is handed to the adapter, given to the picker as
     * the checked list and copied into upImgList for upload, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private RefundImageAdapter mRefundImageAdapter;
    /**
     * Read from the "id" extra, and 0 when the screen is opened without it.
     */
    private int orderId;
    /**
     * Captured on confirm and read later by upDateAllData, which runs only after the uploads
     * succeed.
     */
    private String content;
    /**
     * Snapshot of dataList taken at upload time; its size is what the success callback compares
     * the returned results against.
     */
    private List<String> upImgList = new ArrayList<>();
    /**
     * Hashes of the uploaded photos, in the order the upload returned them.
     */
    private List<String> successImgList = new ArrayList<>();
    private ComFirmDialog mComFirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Built once and reused. Its ok button is routed to onClick through tv_selete_ok, which
        // cancels the dialog and closes the screen.
        mComFirmDialog = new ComFirmDialog(this,true);
        mComFirmDialog.tv_content.setText("您的退货申请已提交\n请耐心等候");
        mComFirmDialog.tv_selete_ok.setText("确认");
        mComFirmDialog.tv_selete_ok.setOnClickListener(this);
        orderId = getIntent().getIntExtra("id",0);
        title = (TextView) findViewById(R.id.title);
        title.setText("退货申请");
        img_back = ((ImageView) findViewById(R.id.img_back));
        tv_number = ((TextView) findViewById(R.id.tv_number));
        tv_comfirm = ((TextView) findViewById(R.id.tv_comfirm));
        edit_reason = ((EditText) findViewById(R.id.edit_reason));
        tv_success = ((TextView) findViewById(R.id.tv_success));
        my_scrollview = ((MyReboundScrollView) findViewById(R.id.my_scrollview));
        recycler_view = ((RecyclerView) findViewById(R.id.recycler_view));
        // Three columns, matching columnCount(3) given to the picker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(3,4));
        mRefundImageAdapter = new RefundImageAdapter(this, dataList);
        recycler_view.setAdapter(mRefundImageAdapter);
    }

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
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        edit_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates only up to 200 characters; longer text leaves the last count
                // on screen, e.g. 200/200.
                if (s.toString().length() > 200) {

                } else {
                    tv_number.setText(String.format("%d/200",
                            s.toString().length()));
                }
            }
        });
        // Registered so the adapter can open the picker through addStoreImage.
        mRefundImageAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                addStoreImage();
            }
        });
    }

    private void addStoreImage() {
        // Opens the picker with up to 9 selections and the camera enabled, with dataList as the
        // checked list. The result comes back to onActivityResult under request code 888.
        Album.album(this)
                .title("选择照片")
                .selectCount(9)
                .columnCount(3)
                .camera(true).checkedList(dataList).start(888);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_selete_ok:
                mComFirmDialog.cancelDialog();
                finish();
                break;
            case R.id.tv_comfirm:
                // Kept in the field because the upload callback, not this method, sends it. The
                // reason is checked before the photos, so an empty reason is reported first.
                content = edit_reason.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.s("请输入退换货的原因");
                    return;
                }
                if(dataList.size()<1){
                    ToastUtils.s("请选择证明图片");
                    return;
                }
                uploadPic();
                break;
        }

    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        // Copies dataList into upImgList so the count checked in the success callback matches the
        // batch that was sent. The cast holds because upImgList is created as an ArrayList.
        int size = dataList.size();
        upImgList.clear();
        for (int i = 0;i<size;i++){
            upImgList.add(dataList.get(i)) ;
        }
        ImageUpdateHepler instance = new ImageUpdateHepler();
        instance.updateQiNiuImage(this, (ArrayList<String>) upImgList);
        // Final so both callbacks can close it. The back key can cancel it, but a touch outside
        // cannot.
        final ProgressDialog mPd = new ProgressDialog(this);

        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.setCanceledOnTouchOutside(false);
        mPd.show();
        //上传图片成功的回调函数 - key图片hash值
        instance.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> qiNiuBeans) {
                // A null or empty result is treated as a failed upload: the user is told and the
                // dialog is closed.
                if (null == qiNiuBeans || qiNiuBeans.size() == 0 ){
                    ToastUtils.s("图片上传失败");
                    safeCancelPb(mPd);
                    return;
                }
                // Proceeds only when one result came back for each queued path, e.g. 3 results for
                // 3 photos. It then collects the hashes in returned order and sends the request.
                if (qiNiuBeans.size() == upImgList.size()){
                    successImgList.clear();
                    safeCancelPb(mPd);
                    for (int i=0,size = qiNiuBeans.size();i<size;i++) {
                        String hash = qiNiuBeans.get(i).getHash();
                        successImgList.add(hash) ;
                    }
                    upDateAllData();
                }
            }
        });


        //上传图片失败的回调函数
        instance.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // Closes the dialog before showing the message, so pressing confirm again retries
                // the whole batch.
                safeCancelPb(mPd);
                ToastUtils.s("图片上传失败,请检查网络后重试!");
            }
        });
    }

    private void upDateAllData() {
        // The order id is sent as a string and the hash list in List.toString form, e.g. "[h1,
        // h2]". The reply arrives in onNext of the listener wrapped by ProgressSubscriber.
        Api.getShopServiceIml().ApplyRefund(orderId+"",content,successImgList.toString(),this,new ProgressSubscriber<NoneDataBean>(true,
                this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean bean) {
                if(bean.isSuccess()){
                    mComFirmDialog.showDialog();
                    ToastUtils.s("退货申请已提交");
                }else{
                    // Shows the "message" entry of the error map returned with the reply.
                    ToastUtils.s((String) bean.getError().get("message"));
                }
            }
        }));
    }

    private void safeCancelPb(ProgressDialog pd) {
        // Both upload callbacks call this, so it skips a dialog that is already dismissed, e.g.
        // one closed with the back key during upload.
        if (pd != null && pd.isShowing()){
            pd.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful returns of the picker's 888 request; a cancelled picker leaves
        // the current list untouched.
        if (resultCode == RESULT_OK){
            if (requestCode == 888 ){
                if (getIntent().getIntExtra("requestCode",-1)!= KEY_EDIT_STORE){
                    // Replaces the whole list with the picker's result.
                    dataList.clear();
                    dataList.addAll(Album.parseResult(data));
                    mRefundImageAdapter.notifyDataSetChanged();
                }else{
                    // Keeps the entries starting with http and appends the new picks. For example,
                    // two such entries and one local path, with two new picks, become the two http
                    // entries followed by the two picks.
                    List<String> mUrls = new ArrayList<>();
                    for (int i =0 ;i<dataList.size();i++){
                        if (dataList.get(i).startsWith("http")){
                            mUrls.add(dataList.get(i));
                        }
                    }
                    dataList.clear();
                    dataList.addAll(mUrls);
                    dataList.addAll(Album.parseResult(data));
                    mRefundImageAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Puts the order id in the "id" extra that initChildView reads.
     */
    public static void starActivity(Context context, int id) {
        Intent intent = new Intent(context,RefundGoodsApplyActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
