/*
 * Lists the TogetherListBean items passed to the constructor in a vertical RecyclerView through
 * CollageAdapter. When the adapter reports a tapped item, the dialog forwards it to the
 * ClickListener and closes. dismiss always stops the adapter's timers before closing.
 */
package com.example.meiyue.view.dialogg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.view.adapter.CollageAdapter;

import java.util.List;

public class CollageDialog extends AlertDialog {
    private ClickListener mClickListener;
    private final List<GetTechServiceBean.ResultBean.TogetherListBean> mTogetherList;
    private CollageAdapter mAdapter;

    public CollageDialog(@NonNull Context context, List<GetTechServiceBean.ResultBean.TogetherListBean> lists) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        mTogetherList = lists;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    private RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collage);
        mRv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        // The adapter is built in onCreate, on first show, so mAdapter is null before then, which
        // is why dismiss checks it.
        mAdapter = new CollageAdapter(mRv, mTogetherList);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnCollageListener(new CollageAdapter.OnCollageListener() {
            @Override
            public void onCollageClick(GetTechServiceBean.ResultBean.TogetherListBean bean) {
                // With no listener set, the tap is ignored and the dialog stays open, because
                // dismiss sits inside this check.
                if (mClickListener != null) {
                    mClickListener.click(bean);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        if(mAdapter != null){
            mAdapter.cancelAllTimers();
        }
        super.dismiss();
    }

    public interface ClickListener {
        void click(GetTechServiceBean.ResultBean.TogetherListBean bean);
    }


}
