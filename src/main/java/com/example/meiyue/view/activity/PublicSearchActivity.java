/*
 * Shared search entry screen; the "type" extra picks the result screen a query opens: 0 or 1
 * commodity search, 2 meiyue results, 3 orders, 4 shops. Past queries are stored under the Hawk
 * key "publichostory" and shown as tappable tags, except for type 3. Searching from the keyboard
 * action or the search button goes through SearchGoods, which records the term, opens the result
 * screen and closes this one. Tapping a tag opens the result without recording it. The delete icon
 * removes the stored history.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.TagLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 通用搜索页面，适配多种搜索
 */
public class PublicSearchActivity extends BaseFrameActivity implements View.OnClickListener , TagLayout.TagClickListener{
    private RelativeLayout relat_back;
    private ImageView      img_delete;       //删除搜索历史
    private EditText       edit_filter;      //搜索框
    private TextView       tv_search;        //搜索按钮
    private ImageView      img_delete_filter;
    private TagLayout mTagLayout;
    private List<String> hostoryList = new ArrayList<>();
    private LinearLayout ll_history;

    /**
     * Read from the intent with a default of 0, so a missing extra means commodity search.
     */
    private int type;//0、1=商品；2=美约;3=订单;4=店铺
    /**
     * Read with a default of 0 and passed on only to commodity search.
     */
    private Integer proxyUserId;//技师Id


    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_search;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        relat_back = (RelativeLayout) findViewById(R.id.relat_back);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        edit_filter = (EditText) findViewById(R.id.edit_filter);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_delete_filter = (ImageView) findViewById(R.id.img_delete_filter);
        mTagLayout = (TagLayout)findViewById(R.id.tag_layout);
        ll_history = (LinearLayout)findViewById(R.id.ll_history);
        type = getIntent().getIntExtra("type",0);
        proxyUserId = getIntent().getIntExtra("proxyUserId",0);
        //初始化历史搜索
        hostoryList = (List<String>)Hawk.get("publichostory");
        if (type == 4){
            edit_filter.setHint("搜索门店/地址");
        }
        // Order search (type 3) never shows history.
        if (hostoryList != null && hostoryList.size()>=1 && type != 3){
            // One tag per stored entry, in stored order; a term searched twice shows two tags.
            for (int i=0;i<hostoryList.size();i++){
                LayoutInflater inflater = LayoutInflater.from(this);
                View child = inflater.inflate(R.layout.item_history_tag,null,false);
                TextView tv_tag = (TextView)child.findViewById(R.id.tv_tag);
                tv_tag.setText(hostoryList.get(i));
                mTagLayout.addView(tv_tag);
            }
            // The tag listener is set only when tags are shown, so type 3 has no tag clicks.
            mTagLayout.setOnTagClickListener(this);
        }else {
            ll_history.setVisibility(View.GONE);
            // For type 3 the stored history is kept and the next search adds the new term to it.
            if (hostoryList == null) {
                // Keeps the list non-null so SearchGoods and the delete action can use it.
                hostoryList = new ArrayList<>();
            }
        }

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        relat_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        img_delete_filter.setOnClickListener(this);
        //搜索事件
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String et_input = v.getText().toString();
                    //自己的搜索方法
                    SearchGoods(et_input);
                    AppKeyBoardMgr.hideInputMethod(PublicSearchActivity.this); //隐藏键盘
                }
                // Returns true for every editor action, not only search, so each one is treated as
                // handled here.
                return true;
            }
        });
        edit_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (TextUtils.isEmpty(s.toString())){
                    img_delete_filter.setVisibility(View.INVISIBLE);
                }else {
                    img_delete_filter.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //搜索的具体操作
    private void SearchGoods(String et_input) {
        // Only an empty string is rejected; text of spaces passes and is recorded.
        if (TextUtils.isEmpty(et_input)){
            ToastUtils.s("请输入搜索内容");
            return;
        }
        // Terms are appended with no duplicate check or size limit, and the whole list is written
        // back each time.
        hostoryList.add(et_input);
        Hawk.put("publichostory",hostoryList);
        // A type outside 0 to 4 still records the term and closes the screen without opening a
        // result.
        if (type==0||type==1){
            CommoditySearchActivity.startActivity(this,et_input,type,proxyUserId);
        }else if (type == 2){
            MeiyueSearchResultActivity.starActivity(this,et_input,type,"");
        }else if (type == 3){
            OrderSearchActivity.starActivity(this,et_input);
        }else if (type == 4){
            ShopSearchActivity.starActivity(this,et_input);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.relat_back:
                finish();
                break;
            case R.id.tv_search:
                SearchGoods(edit_filter.getText().toString());
                break;
            case R.id.img_delete:
                //清空搜索历史
                Hawk.delete("publichostory");
                // The in-memory list is cleared too, so a later search does not write the deleted
                // entries back.
                hostoryList.clear();
                ToastUtils.s("已删除历史记录");
                // The tag views stay in the layout; only the history section is hidden.
                ll_history.setVisibility(View.GONE);
                break;
            case  R.id.img_delete_filter:
                edit_filter.setText("");
                break;
            default:
        }
    }
    /**
     *
     * @param type 0=商品搜索；1=美约搜索，其他=其他界面
     * @param proxyUserId 1：1美约界面带入的店铺Id，其他时候传0
     */
    public static void starActivity(Context context, String typeId, int type,Integer proxyUserId) {
        Intent intent = new Intent();
        intent.setClass(context, PublicSearchActivity.class);
        intent.putExtra("commodityTypeParentId", typeId);
        intent.putExtra("type", type);//0、1=商品；2=美约;3=订单;4=店铺
        intent.putExtra("proxyUserId", proxyUserId);//技师Id；，无则传0
        context.startActivity(intent);
    }

    @Override
    public void OnTagClickListener(String tag) {
        // Same routing as SearchGoods, but the tapped term is not added to history again.
        if (type==0||type==1){
            CommoditySearchActivity.startActivity(this,tag,type,proxyUserId);
        }else if (type == 2){
            MeiyueSearchResultActivity.starActivity(this,tag,type,"");
        }else if (type == 3){
            OrderSearchActivity.starActivity(this,tag);
        }else if (type == 4){
            ShopSearchActivity.starActivity(this,tag);
        }
        finish();
    }

    /**
     * 点击其他位置，收回软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as the other screens: on touch-down outside the focused input the
        // keyboard hides, and the event is still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
