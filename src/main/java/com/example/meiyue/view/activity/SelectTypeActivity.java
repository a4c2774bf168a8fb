/*
 * Shows a list of note types fetched from the server and returns the one the user taps to the
 * calling activity. initChildView wires the RecyclerView to an adapter built on typeList, then
 * calls requestData, whose callback fills that same list and notifies the adapter. onItemClick
 * reads the tapped entry from typeList and hands back its id and name with RESULT_OK. There is no
 * presenter, since the activity calls Api itself.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoteAllType;
import com.example.meiyue.modle.net.bean.NoteType;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GreenUtils;
import com.example.meiyue.view.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeActivity extends BaseFrameActivity implements View.OnClickListener, SelectAdapter.ItemClickListener {

    private RecyclerView recycler_view;
    private RelativeLayout rl_back;
    private SelectAdapter mAdapter;

    /**
     * Backing list handed to SelectAdapter; requestData only appends to it, and onItemClick
     * positions index into it.
     */
    private List<NoteType> typeList = new ArrayList<>();

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        recycler_view = (RecyclerView)findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectAdapter(this, typeList);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        // Runs once per view setup, after the adapter is attached, so the callback's
        // notifyDataSetChanged reaches a bound adapter.
        requestData();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        rl_back.setOnClickListener(this);
    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_type;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: data is loaded directly through Api in requestData.
        return null;
    }

    @Override
    protected boolean setFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // The position must lie inside typeList; the caller reads the result from the "id" and
        // "name" extras.
        intent.putExtra("id",typeList.get(position).getId());
        intent.putExtra("name", typeList.get(position).getTypeName());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestData(){
        Api.getShopServiceIml().getAllType(SelectTypeActivity.this, new ProgressSubscriber<NoteAllType>(true, this, new SubscriberOnNextListener<NoteAllType>() {
            @Override
            public void onNext(NoteAllType o) {
                // A failed response, a null list or an empty list leaves typeList unchanged, so
                // the screen stays empty on first load.
                if (o.isSuccess() && o.getResult().getItems()!=null && o.getResult().getItems().size()>0){
                    // Runs before the new list is built, and only when there is at least one item
                    // to show.
                    GreenUtils.getInstance().deleteAllTypeList();
                    List<NoteType> novoList = new ArrayList<>();
                    for (int i=0;i<o.getResult().getItems().size();i++){
                        NoteAllType.ResultBean.ItemsBean item = (NoteAllType.ResultBean.ItemsBean) o.getResult().getItems().get(i);
                        NoteType noteType = new NoteType();
                        noteType.id = item.getId();
                        // The icon comes back as an Object; the cast throws ClassCastException if
                        // it is anything other than a String or null.
                        noteType.icon = (String) item.getIcon();
                        noteType.typeName = item.getTypeName();
                        novoList.add(noteType);
                    }

                    // Appends rather than replaces, so running requestData a second time would
                    // show every type twice.
                    typeList.addAll(novoList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }
}
