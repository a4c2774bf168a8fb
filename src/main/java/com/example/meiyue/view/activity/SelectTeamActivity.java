/*
 * Lets the user pick team members from two tabs and then either creates a chat group or adds the
 * members to an existing one. Each tab is a SelectTeamFragment (kinds 1 and 2) built for
 * superiorProxyId. The fragments report each check or uncheck through EventBus as a TeamUserBean,
 * which onTeamUserChecked collects in seleList and uses to enable the confirm button. The filter
 * box and the tab taps forward the search text to the fragment on screen. enterType, set by the
 * launching helper, decides whether confirm calls createTeam or addMemberToTeam, both of which
 * post the selected barcodes as a JSON array.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.TeamBean;
import com.example.meiyue.modle.net.bean.TeamUserBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.view.fragment.SelectTeamFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.KeyboardLayout;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择团队成员
 */

public class SelectTeamActivity extends BaseFrameActivity  implements View.OnClickListener{

    private ImageView img_back;
    private TextView title;
    private TextView tv_create;
    private TextView tv_withdray;
    private TextView tv_drawithlist;
    private EditText edit_filter;
    private ViewPager view_pager;
    private SelectTeamFragment managerFragment; //经理
    private SelectTeamFragment learnFragment;   //学习师
    private ViewPagerAdapter mViewPagerAdapter;
    private KeyboardLayout key_layout;
    /**
     * Members currently checked across both tabs, in check order; only onTeamUserChecked adds to
     * or removes from it.
     */
    private List<TeamUserBean> seleList= new ArrayList<>();
    private String superiorProxyId=null;
    private int enterType=0;  //类型 0 创建群聊，1 添加人员到群聊
    private String teamId=null;
    /**
     * Scratch list of barcodes, rebuilt from seleList on each confirm. It is cleared first so that
     * a second tap after a failed request does not send duplicates.
     */
    List<String> memberList =new ArrayList<>();
    /**
     * Index of the page on screen (0 or 1), updated by onPageSelected and read by the filter
     * watcher to choose which fragment to search.
     */
    int currentIndex=0;
    /**
     * Last filter text; it is null until the user types, and it is re-applied when a tab is
     * tapped.
     */
    private String editFilter=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectteam;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Registering a subscriber that is already registered makes EventBus throw, hence the
        // guard.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        img_back = (ImageView) findViewById(R.id.img_back);
        enterType = getIntent().getIntExtra("type",0);

        tv_create = (TextView) findViewById(R.id.tv_create);
        if(enterType==0){   //创建群聊
            tv_create.setText("确认");
            superiorProxyId= getIntent().getStringExtra("superiorProxyId");
        }else if(enterType==1){  //添加人员到群聊
            teamId=getIntent().getStringExtra("teamId");
            superiorProxyId=""+ Hawk.get("userid");
            tv_create.setText("立即添加");
        }
        tv_withdray = (TextView) findViewById(R.id.tv_withdray);
        tv_drawithlist = (TextView) findViewById(R.id.tv_drawithlist);
        tv_withdray.setSelected(true);
        tv_drawithlist.setSelected(false);
        title = (TextView) findViewById(R.id.title);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        title.setText("选择团队成员");
        key_layout = (KeyboardLayout) findViewById(R.id.key_layout);
        edit_filter = (EditText) findViewById(R.id.edit_filter);
        // Kind 1 is the manager tab and kind 2 the learner tab. They are added to the adapter in
        // that order, so page 0 is managers and page 1 is learners.
        managerFragment=SelectTeamFragment.getInstance(superiorProxyId,1);
        learnFragment=SelectTeamFragment.getInstance(superiorProxyId,2);
        //初始化fragment列表
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFrag(managerFragment);
        mViewPagerAdapter.addFrag(learnFragment);
        view_pager.setAdapter(mViewPagerAdapter);
        view_pager.setCurrentItem(0);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_create.setOnClickListener(this);
        tv_withdray.setOnClickListener(this);
        tv_drawithlist.setOnClickListener(this);
        /*
         * ViewPager监听
         */
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Swipes, and tab taps that change the page, both end here, which keeps
                // currentIndex and the highlighted tab in step with the visible page.
                if (position == 0) {
                    tv_withdray.setSelected(true);
                    tv_drawithlist.setSelected(false);
                    view_pager.setCurrentItem(0);
                    currentIndex=0;
                } else {
                    tv_withdray.setSelected(false);
                    tv_drawithlist.setSelected(true);
                    view_pager.setCurrentItem(1);
                    currentIndex=1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
                // Only the visible tab is filtered. The other tab keeps its earlier filter until
                // its tab is tapped, which re-applies editFilter to it.
                editFilter =s.toString();
                if(currentIndex==0){
                    managerFragment.searchMember(editFilter);
                }else if(currentIndex==1){
                    learnFragment.searchMember(editFilter);
                }
            }
        });
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_withdray:
                tv_withdray.setSelected(true);
                tv_drawithlist.setSelected(false);
                view_pager.setCurrentItem(0);
                // Re-applies the current filter text (null if nothing has been typed yet) so this
                // tab matches what the search box shows.
                managerFragment.searchMember(editFilter);
                break;
            case R.id.tv_drawithlist:
                tv_withdray.setSelected(false);
                tv_drawithlist.setSelected(true);
                view_pager.setCurrentItem(1);
                learnFragment.searchMember(editFilter);
                break;
            case R.id.tv_create:   //点击确认和立即添加
                // onTeamUserChecked makes tv_create clickable only while seleList is non-empty,
                // and both methods below also return early on an empty selection.
                if(enterType==0){  //创建群聊
                    createTeam();
                }else if(enterType==1){ //添加人员到群聊
                   addMemberToTeam();
                }
                break;

        }
    }

    /**
     * 添加人员到群聊
     */
    private void addMemberToTeam() {
        // Does nothing when nothing is selected. Otherwise it sends teamId, the signed-in user's
        // barcode from Hawk, and the selected barcodes as a JSON array; for example, barcodes A1
        // and B2 give ["A1","B2"].
        if(seleList!=null&&seleList.size()>=1){
            memberList.clear();
            for (int i = 0; i < seleList.size(); i++) {
                memberList.add(seleList.get(i).getBarcode());            }
                String idString = new Gson().toJson(memberList);
            String barcode = (String) Hawk.get("barcode");
            Api.getShopServiceIml().getAddTeam(teamId,barcode,idString, new ProgressSubscriber<NetBaseBeanV2>(false,this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                @Override
                public void onNext(NetBaseBeanV2 response) {
                    // On success the screen closes. On failure the server's error message is shown
                    // and the selection is kept, so the user can tap again.
                    if(response.isSuccess()){
                        ToastUtils.s("添加成功!");
                        finish();
                    }else{
                        ToastUtils.s(response.getError().getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }));
        }
    }

    /**
     * 创建群聊
     */
    private void createTeam() {
        if(seleList!=null&&seleList.size()>=1){
            // The group name starts with the user's own name from Hawk; names from the first five
            // selected members are appended only while the length test passes.
            String teamName = (String) Hawk.get("name");
            memberList.clear();
            for (int i = 0; i < seleList.size(); i++) {
                // The test counts the current name plus the next member's name, but not the comma.
                // Example: own name "Li" with members "Wang" and "Zhao": 2+4=6 gives "Li,Wang",
                // then 7+4=11 gives "Li,Wang,Zhao". A member skipped here is still added to
                // memberList below.
                if(i<5&&(teamName.length()+seleList.get(i).getName().length())<=64){
                    teamName+=","+seleList.get(i).getName();
                }
                memberList.add(seleList.get(i).getBarcode());
            }
            String idString = new Gson().toJson(memberList);
            Api.getShopServiceIml().createTeam(teamName,idString, new ProgressSubscriber<TeamBean>(true,this, new SubscriberOnNextListener<TeamBean>() {
                @Override
                public void onNext(TeamBean teamBean) {
                    if(teamBean.isSuccess()){
                        // The new group's result value is handed to NimUIKit to open its chat
                        // session, and then this screen closes.
                        NimUIKit.startTeamSession(SelectTeamActivity.this,teamBean.getResult());
                        finish();
                    }else{
                        ToastUtils.s("创建群聊失败!");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }));
        }
    }

    /**
     * 启动
     * @param superiorProxyId 选择的代理ID
     * @param type  0 创建群聊 1 添加群聊人员
     */
    public static void starActivity(Context context, String superiorProxyId, int type){
        // Only superiorProxyId is passed, which is what type 0 reads; type 1 reads teamId instead,
        // and this helper does not set it.
        Intent intent=new Intent(context, SelectTeamActivity.class);
        intent.putExtra("superiorProxyId",superiorProxyId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * 添加群聊成员
     */
    public static void addTeamMember(Context context, String teamId, int type){
        // Passes teamId for type 1; superiorProxyId is not sent because in type 1 the screen reads
        // the id from Hawk.
        Intent intent=new Intent(context, SelectTeamActivity.class);
        intent.putExtra("teamId",teamId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * Holds fragments in insertion order, so position i is the fragment from the i-th addFrag
     * call.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private  final List<Fragment> mFragmentList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public  void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
    /**
     * Receives check changes that the fragments post through EventBus. Checking adds the member to
     * seleList. Unchecking removes the matching entry, first by equality and then the first
     * remaining entry with the same id.
     */
    @Subscribe
    public void onTeamUserChecked( TeamUserBean teamUserBean){
        if (teamUserBean!=null&& teamUserBean.getChecked()){
            seleList.add(teamUserBean);
        }else if(teamUserBean!=null&& !teamUserBean.getChecked()){
            seleList.remove(teamUserBean);
            for (int i = 0; i < seleList.size(); i++) {
                if(seleList.get(i).getId()==teamUserBean.getId()){
                    seleList.remove(i);
                    break;
                }
            }
        }
        // The button's colour and clickability follow the selection count. For example, checking
        // one member turns it the save colour and clickable; unchecking that member greys it out
        // and disables it.
        if(seleList.size()>0){
            tv_create.setBackgroundColor(getResources().getColor(R.color.edi_info_save));
            tv_create.setClickable(true);
        }else{
            tv_create.setBackgroundColor(getResources().getColor(R.color.color_split_line_cccccc));
            tv_create.setClickable(false);
        }
    }
}
