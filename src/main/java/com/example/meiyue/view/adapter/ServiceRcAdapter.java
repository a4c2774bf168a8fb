/*
 * Lists a technician's services with picture, name, duration text and prices, and lets the user
 * delete one. Tapping delete opens a confirmation dialog. Confirming calls TechServiceRemove with
 * the stored token, IP address, technician number and that row's service id. The JSON viewModel in
 * the reply is parsed into a ServiceListBean, and its action-code list replaces the adapter's
 * contents in place through clear and addAll. Because of that, the list given to the constructor
 * or setDatas is itself changed and must be modifiable.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.ServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServiceRcAdapter extends RecyclerView.Adapter<ServiceRcAdapter.ServiceRvViewHolder> {
    private List<ServiceListBean.ActionCodeBean> mData;
    private Context mContext;

    /**
     * These three values are fixed at construction and sent with every delete request.
     */
    private final String mToken;
    private final String mTechNo;
    private final String mIpAddress;

    public ServiceRcAdapter(Context mContext, String token, String techNo, String ipAddress, ArrayList<ServiceListBean.ActionCodeBean> mList) {
        this.mToken = token;
        this.mTechNo = techNo;
        this.mIpAddress = ipAddress;
        this.mContext = mContext;
        this.mData = mList;
    }

    @Override
    public ServiceRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the item theme follows the
        // context passed to the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_item, parent, false);
        return new ServiceRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceRvViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        // A new listener is attached on each bind; apply_delete is public on the holder for this
        // reason.
        holder.apple_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除申请
                LoginOutDialog dialog = new LoginOutDialog(mContext);
                dialog.setContentText("确定删除该服务?").setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        // mData.get(position) is evaluated only when the user confirms, not when
                        // the dialog opens.
                        Api.getUserServiceIml().TechServiceRemove(mToken, mIpAddress, mTechNo, mData.get(position).getTechServiceId(), new ProgressSubscriber<NetBean>(mContext, new SubscriberOnNextListener<NetBean>() {
                            @Override
                            public void onNext(NetBean netBean) {
                                // The reply counts as a failure, shown with a "删除失败" toast, unless
                                // viewModel is non-empty and contains "00000000" somewhere. Only
                                // then is it parsed.
                                if(netBean == null || TextUtils.isEmpty(netBean.getViewModel()) || !netBean.getViewModel().contains("00000000")) {
                                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                }else{
                                    ServiceListBean listBean = new Gson().fromJson(netBean.getViewModel(), ServiceListBean.class);
                                    // A second check on the parsed errCode; if it differs, nothing
                                    // happens and no toast is shown.
                                    if("00000000".equals(listBean.getErrCode())){
                                        // A non-empty returned list shows the success toast and
                                        // becomes the new contents. A null or empty one just
                                        // clears the list, with no toast, so the screen ends up
                                        // empty.
                                        if(listBean.getActionCode()!=null&& listBean.getActionCode().size()>0){
                                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                            mData.clear();
                                            mData.addAll(listBean.getActionCode());
                                            notifyDataSetChanged();
                                        }else{
                                            mData.clear();
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }));
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the reference; later deletions call clear and addAll on this list.
     */
    public void setDatas(List<ServiceListBean.ActionCodeBean> list) {
        this.mData = list;
        notifyDataSetChanged();

    }

    static class ServiceRvViewHolder extends RecyclerView.ViewHolder {

        public ImageView service_image;
        public TextView service_name;
        public TextView service_time;
        public TextView service_money;
        public TextView service_old_money;

        public View apple_delete;
        private Context holderContext;

        public ServiceRvViewHolder(View itemView) {
            super(itemView);
            // Kept so bindData can load images without looking up a context each time.
            holderContext = itemView.getContext();
            apple_delete = itemView.findViewById(R.id.apply_delete);
            service_image = (ImageView) itemView.findViewById(R.id.service_image);
            service_name = (TextView) itemView.findViewById(R.id.service_name);
            service_time = (TextView) itemView.findViewById(R.id.service_time);
            service_money = (TextView) itemView.findViewById(R.id.service_money);
            service_old_money = (TextView) itemView.findViewById(R.id.service_old_money);
            service_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // setFlags already turned anti-aliasing on; this call repeats it.
            service_old_money.getPaint().setAntiAlias(true);// 抗锯齿

        }
        public void bindData(ServiceListBean.ActionCodeBean data){
            // Precondition: each item must carry picture info, because getImageFullPath is called
            // on it directly. The image is loaded at 100 by 100.
            ImageLoader.loadTechListImage(holderContext, data.getItemPicInfo().getImageFullPath(), service_image, 100, 100);
            service_name.setText(data.getTechServiceShow());
            service_time.setText(data.getServiceTimerShow());

            // With no discount, the market price becomes the main price and the old-price line is
            // hidden. Otherwise market 200 and discount 150 show "￥ 150" and a struck-through "原价:
            // ￥200".
            if (data.getDiscountPrice() == 0) {
                //原价
                service_money.setText("￥ " + Utils.subZeroAndDot(data.getMktPrice()));
                //隐藏掉原价
                service_old_money.setVisibility(View.GONE);
            } else {
                service_old_money.setVisibility(View.VISIBLE);
                service_money.setText("￥ " + Utils.subZeroAndDot(data.getDiscountPrice()));
                service_old_money.setText("原价: ￥" + Utils.subZeroAndDot(data.getMktPrice()));
            }

        }

    }
}
