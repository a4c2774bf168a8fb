/*
 * Lets the user compose and publish an image note. The picked pictures arrive through the intent,
 * and the user adds text with inline tag and mention chips, a type, a place and linked goods.
 * Place suggestions come from an asynchronous AMap POI search that fills a horizontal list.
 * Picking a suggestion, or a tag from a child screen, first registers it with the server. Child
 * screens report back through onActivityResult, and EventBus events add pictures or tag maps.
 * Submitting uploads the pictures, sends the note only after the upload succeeds, then posts
 * success events and closes the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.dao.event.NotePushSuccessEvent;
import com.example.meiyue.modle.net.bean.AddNotesBean;
import com.example.meiyue.modle.net.bean.AddNotesTag;
import com.example.meiyue.modle.net.bean.AddressBean;
import com.example.meiyue.modle.net.bean.AssociatedCommodity;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.MyImageSqlInfo;
import com.example.meiyue.modle.net.bean.NotesFileList;
import com.example.meiyue.modle.net.bean.NotesFileTagMapList;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.TagStarLast;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.BitmapUtils;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.adapter.AddImageAdapter;
import com.example.meiyue.view.adapter.AddressAdapter;
import com.example.meiyue.view.adapter.SelectCommodityAdapter;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.dialogg.SpaceItemDecoration;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.LastInputEditText;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, POI search listener, and listener for the address and picture
 * adapters. These callbacks are wired to the views and adapters in initChildView and
 * initChildEvent.
 */
public class ActivityReleaseTuImgActivity extends BaseFrameActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, AddressAdapter.ItemClickListener, AddImageAdapter.ItemClickListener {


    /**
     * Request codes for the child screens started from onClick. onActivityResult accepts each of
     * them only together with RESULT_OK.
     */
    private static final int SELECT_TYPE_CODE = 1000;
    private static final int SELECT_ADDRESS_CODE = 1001;
    private static final int SELECT_TAG_CODE = 1002;
    private static final int SELECT_IMG_CODE = 1003;
    private static final int SELECT_ATTENTION_CODE = 1004;
    private RelativeLayout rlAddCommodity;
    private RecyclerView commodityRecycleView;

    private RelativeLayout rl_back;
    private LastInputEditText edit_content;
    private TextView tv_address_tag, tv_people_tag;
    private ImageView img_add;
    private LinearLayout view_gone, ll_type_tag, ll_address_tag;
    private RecyclerView rv_imgs;
    private AddressBean mAddressBean;
    private TextView tv_type, tv_address, tv_sumit;
    private AddImageAdapter mAddImageAdapter;
    private String typeName, address;
    private int typeId;

    private Bitmap mBitmap;
    private RecyclerView rv_near_address;
    private AddressAdapter mAddressAdapter;
    //AMAP NEED
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;
    private List<MyImageSqlInfo> imgList = new ArrayList<>();
    /**
     * Nearby places from the latest successful POI search. The address adapter is built on this
     * list, onItemClick indexes into it, and it is handed to GetLocationActivity.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * Tags inserted into the text. Index i here matches index i in notesFileTagMapList and the
     * number in the text marker ^#i&&, so both lists must change together.
     */
    private List<RecommendTaglistBean.ResultBean.TagBean> tagList = new ArrayList<>();
    /**
     * Pictures to publish, and the same list given to the picture adapter. The nine-picture cap is
     * applied when pictures arrive through onEvent.
     */
    private List<MyImageSqlInfo> allImagList = new ArrayList<>();
    /**
     * Local paths handed to the uploader, rebuilt from allImagList on every submit.
     */
    private List<String> upImgList = new ArrayList<>();
    /**
     * Uploaded files sent with the note. It is filled only in the upload success callback.
     */
    List<NotesFileList> notesList = new ArrayList<>();
    /**
     * Server tag ids for the inserted tags, kept parallel to tagList.
     */
    List<NotesFileTagMapList> notesFileTagMapList = new ArrayList<>();
    String noteTagString = "";
    private boolean isFirstAdd = true;//第一次上传图片
    private List<TagStarLast> mStarLasts = new ArrayList<>();
    private String notesTypeId = "0";
    public static final String KEY_SELECT_COMMODITY="select_commodity";
    private SelectCommodityAdapter mSelectCommodityAdapter;
    /**
     * Goods linked to the note. Each goods screen result replaces it, and it is sent as JSON with
     * the note.
     */
    private List<SelectCommodityBean> mSelectCommodityBeanList=new ArrayList<>();
    /**
     * Request code for the goods screens. Their result is accepted only with CODE_RESULT_COMODITY,
     * not RESULT_OK.
     */
    public static final  int CODE_REQUEST_COMODITY=100;
    public static final  int  CODE_RESULT_COMODITY=101;
    /**
     * Set by whichever branch of selectCommodity ran last, and written into the goods JSON as the
     * proxy flag.
     */
    private Boolean isProxyCommodity;//是否是代理商品
    /**
     * Tag maps merged in from events with state code 1002.
     */
    private HashMap<String, List> tagInfoMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_tuimg;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list extra is required, because ArrayList.addAll throws NullPointerException on
        // null. The picture adapter is later built on this same list.
        allImagList.addAll((List) getIntent().getSerializableExtra("list"));
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // May be null or 0; setTypeName then leaves the type unset.
        notesTypeId = getIntent().getStringExtra("notesTypeId");
        edit_content = (LastInputEditText) findViewById(R.id.edit_content);
        tv_address_tag = (TextView) findViewById(R.id.tv_address_tag);
        tv_people_tag = (TextView) findViewById(R.id.tv_people_tag);
        ll_type_tag = (LinearLayout) findViewById(R.id.ll_type_tag);
        ll_address_tag = (LinearLayout) findViewById(R.id.ll_address_tag);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        rv_imgs = (RecyclerView) findViewById(R.id.rv_imgs);
        view_gone = (LinearLayout) findViewById(R.id.view_gone);
        tv_sumit = (TextView) findViewById(R.id.tv_sumit);
        rv_near_address = (RecyclerView) findViewById(R.id.rv_near_address);
        rlAddCommodity= (RelativeLayout) findViewById(R.id.rlAddCommodity);
        commodityRecycleView= (RecyclerView) findViewById(R.id.commodityRecycleView);
        // Starts the nearby-place search with the city and place name stored in Hawk; results
        // arrive in onPoiSearched.
        SearchedPoi((String) Hawk.get("CURRENT_CITY"), (String) Hawk.get("POINAME"));
        mAddressAdapter = new AddressAdapter(this, addressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_near_address.setLayoutManager(linearLayoutManager);
        rv_near_address.setAdapter(mAddressAdapter);
        mAddressAdapter.setItemClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_imgs.setLayoutManager(layoutManager);
        rv_imgs.addItemDecoration(new SpaceItemDecoration(1, 10));
        mAddImageAdapter = new AddImageAdapter(this, allImagList);
        rv_imgs.setAdapter(mAddImageAdapter);
        // Has to come after tv_type is looked up, because it writes the type label into it.
        setTypeName();


    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        rl_back.setOnClickListener(this);
        ll_type_tag.setOnClickListener(this);
        ll_address_tag.setOnClickListener(this);
        tv_address_tag.setOnClickListener(this);
        mAddImageAdapter.setItemClickListener(this);
        tv_people_tag.setOnClickListener(this);
        tv_sumit.setOnClickListener(this);
        rlAddCommodity.setOnClickListener(this);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String content = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spots a deleted tag chip by checking, from the last tag backwards, whether each
                // tag name still appears anywhere in the text. Only the first missing tag per
                // change is removed from both parallel lists, and later markers are renumbered.
                // Example: tags A, B and C hold markers 0, 1 and 2. Deleting B's chip removes
                // index 1, and C's marker becomes ^#1&&.
                int size = tagList.size();
                String content = s.toString();
                if (size > 0) {
                    for (int j = size - 1; j >= 0; j--) {
                        if (!content.contains(tagList.get(j).name)) {
                            tagList.remove(j);
                            notesFileTagMapList.remove(j);
                            renumberTagMarkers(s, j);
                            break;
                        }
                    }
                }

            }
        });
    }

    // Shifts the index in each later tag marker down by one after the tag at removed is dropped.
    private void renumberTagMarkers(Editable s, int removed) {
        // Runs after the removal, so tagList.size() equals the highest old index. With old indices
        // 0 to 3 and index 1 removed, k runs from 2 to 3. Editing s here notifies the text
        // watchers again, so afterTextChanged re-runs on the renumbered text.
        for (int k = removed + 1; k <= tagList.size(); k++) {
            int index = s.toString().indexOf("^#" + k + "&&");
            if (index >= 0) {
                // Only the digits after ^# are replaced, using k's own length. A two-digit index
                // such as 10 becomes 9 and the marker gets one character shorter.
                s.replace(index + 2, index + 2 + String.valueOf(k).length(), String.valueOf(k - 1));
            }
        }
    }

    /**
     * Entry point for callers. The list and the map are cast to Serializable, so passing a type
     * that is not Serializable fails with ClassCastException here. The map travels as the taglist
     * extra.
     */
    public static void starActivity(Context context, List<MyImageSqlInfo> list, Map<String, List> map, String notesTypeId) {
        Intent intent = new Intent();
        intent.setClass(context,ActivityReleaseTuImgActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("taglist", (Serializable) map);
        intent.putExtra("notesTypeId", notesTypeId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // This intent is used only by the type and address branches; the tag and mention branches
        // get theirs from the target screens.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_type_tag:
                intent.setClass(this, SelectTypeActivity.class);
                startActivityForResult(intent, SELECT_TYPE_CODE);
                break;
            case R.id.ll_address_tag:
                intent.setClass(this, GetLocationActivity.class);
                // Hands the current nearby-place list to the location screen.
                intent.putExtra("data", (Serializable) addressList);
                startActivityForResult(intent, SELECT_ADDRESS_CODE);
                break;
            case R.id.tv_address_tag:
                Intent Intent = SearchTagActivity.getIntent(this);
                startActivityForResult(Intent, SELECT_TAG_CODE);
                break;
            case R.id.tv_people_tag:
                Intent intent1 = SelectAttentionActivity.getIntent(this);
                startActivityForResult(intent1, SELECT_ATTENTION_CODE);
                break;
            case R.id.rlAddCommodity:
                selectCommodity();
                break;
            case R.id.tv_sumit:
                // Submitting needs non-empty text and at least one picture. Type, place, tags and
                // goods are optional at this point.
                if (TextUtils.isEmpty(edit_content.getText().toString())) {
                    ToastUtils.s("发布内容不能为空");
                } else {
                    if (allImagList == null || allImagList.size() < 1) {
                        ToastUtils.s("请选择图片!");
                    } else {
                        uploadPic();
                    }
                }
                break;
        }
    }

    /**
     * 选择商品
     */
    private void selectCommodity() {
        // Picks the goods screen by the user's role. A seller browses its own goods, a user with
        // an empty proxy level searches goods, and anyone else opens the agent store under their
        // own id. Each screen receives the current selection, and isProxyCommodity records which
        // kind was chosen. The loaded user info is dereferenced directly, so it must be present.
        UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
        int seller_id = MyApplication.getInstance().mUserInfo.getResult().getId();
        Boolean hasSellerInfo = mUserInfo.getResult().isHasSellerInfo();
        String proxyLevel=mUserInfo.getResult().getProxyLevel();
        if(hasSellerInfo){//商家搜所本商家商品
            isProxyCommodity=false;
            Intent intent2 = new Intent(this, SupplierBrandActivity.class);
            intent2.putExtra("seller_id",seller_id);
            intent2.putExtra("is_associated_commodity",true);
            intent2.putExtra(KEY_SELECT_COMMODITY,(Serializable)mSelectCommodityBeanList);
            startActivityForResult(intent2, CODE_REQUEST_COMODITY);
        }else if(TextUtils.isEmpty(proxyLevel)){  //搜索代理商
            isProxyCommodity=true;
            Intent intent2 = new Intent(this, AssociatedCommoditySearchActivity.class);
            intent2.putExtra("is_associated_commodity",true);
            intent2.putExtra(KEY_SELECT_COMMODITY,(Serializable)mSelectCommodityBeanList);
            startActivityForResult(intent2, CODE_REQUEST_COMODITY);
        }else {//搜素所有可推游记商品--代理
            isProxyCommodity=true;
            Intent intent1 = new Intent(this,AgentCommodityStoreActivity.class);
            intent1.putExtra("user_id",seller_id);
            intent1.putExtra("is_associated_commodity",true);
            intent1.putExtra(KEY_SELECT_COMMODITY,(Serializable)mSelectCommodityBeanList);
            startActivityForResult(intent1, CODE_REQUEST_COMODITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs its matching result code, so a canceled child screen leaves the form
        // unchanged.
        if (requestCode == SELECT_TYPE_CODE && resultCode == RESULT_OK) {
            typeName = data.getStringExtra("name");
            // typeId falls back to 0 when the extra is missing.
            typeId = data.getIntExtra("id", 0);
            tv_type.setText(typeName);
            tv_type.setTextColor(getResources().getColor(R.color.info_text));
        } else if (requestCode == SELECT_ADDRESS_CODE && resultCode == RESULT_OK) {
            mAddressBean = (AddressBean) data.getSerializableExtra("data");
            tv_address.setText(mAddressBean.poiname);
            tv_address.setTextColor(getResources().getColor(R.color.info_text));
            // addressid falls back to 0, which is then sent to the server as the string 0.
            int addressid = data.getIntExtra("addressid", 0);
            address = addressid + "";
        } else if (requestCode == SELECT_TAG_CODE && resultCode == RESULT_OK) {
            RecommendTaglistBean.ResultBean.TagBean tagBean = (RecommendTaglistBean.ResultBean.TagBean) data.getSerializableExtra("data");
            // The tag reaches the text only after the server registers it.
            AddNotesTag(tagBean);
        } else if (requestCode == SELECT_IMG_CODE && resultCode == RESULT_OK) {
            List<MyImageSqlInfo> myImageSqlInfos = (List<MyImageSqlInfo>) data.getSerializableExtra("list");
            allImagList.addAll(myImageSqlInfos);
            mAddImageAdapter.setData(allImagList);
        } else if (requestCode == SELECT_ATTENTION_CODE && resultCode == RESULT_OK) {//@
            int id = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            // A mention becomes the hidden text ^@id&&@name@^ under a chip without an icon.
            // Mentions are not added to tagList, so the text watcher never removes them.
            String end = "^@" + id + "&&";
            insertEdit("@" + name, end, "@^", 0);
        } else if(requestCode==CODE_REQUEST_COMODITY&&resultCode==CODE_RESULT_COMODITY){
            // The returned list replaces the current selection rather than adding to it.
            mSelectCommodityBeanList = (List<SelectCommodityBean>) data.getSerializableExtra(KEY_SELECT_COMMODITY);
            setCommodityData(mSelectCommodityBeanList);
        }
    }

    //设置商品卡片
    private void setCommodityData(List<SelectCommodityBean> beanList){
        Log.i("isAssociatedCommodity","setCommodityData="+beanList.size());
        // The adapter and its listener are created only for the first non-empty list; later lists
        // go through setData. An empty list switches back to the add button.
        if(beanList.size()>0){
            rlAddCommodity.setVisibility(View.GONE);
            commodityRecycleView.setVisibility(View.VISIBLE);
            mSelectCommodityBeanList=beanList;
            if(mSelectCommodityAdapter==null){
                mSelectCommodityAdapter=new SelectCommodityAdapter(this,mSelectCommodityBeanList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                commodityRecycleView.setLayoutManager(layoutManager);
                commodityRecycleView.addItemDecoration(new SpaceItemDecoration(1, 10));
                commodityRecycleView.setAdapter(mSelectCommodityAdapter);
                mSelectCommodityAdapter.setOnAssociatedComodityListener(new SelectCommodityAdapter.OnAssociatedComodityListener() {
                    @Override
                    public void addCommodity() {
                        selectCommodity();
                    }

                    @Override
                    public void deleteCommodity(int position) {
                        // Positions outside the list are ignored. Removing the last item brings
                        // the add button back.
                        if(position<mSelectCommodityBeanList.size()){
                            mSelectCommodityBeanList.remove(position);
                            mSelectCommodityAdapter.notifyDataSetChanged();
                        }
                        if(mSelectCommodityBeanList.size()==0){
                            rlAddCommodity.setVisibility(View.VISIBLE);
                            commodityRecycleView.setVisibility(View.GONE);
                        }
                    }
                });
            }else {
                mSelectCommodityAdapter.setData(mSelectCommodityBeanList);
            }
            // Scrolls so the newest item, which sits at the end, is visible.
            commodityRecycleView.getLayoutManager().scrollToPosition(mSelectCommodityBeanList.size()-1);
            commodityRecycleView.scrollToPosition(mSelectCommodityBeanList.size()-1);
            commodityRecycleView.smoothScrollToPosition(mSelectCommodityBeanList.size()-1);
        }else {
            rlAddCommodity.setVisibility(View.VISIBLE);
            commodityRecycleView.setVisibility(View.GONE);
        }
    }
    private void setTypeName() {
        // Maps four fixed type ids to labels. Any other non-zero id leaves typeName unchanged but
        // still sets typeId, and a non-numeric id makes parseInt throw NumberFormatException.
        // Example: 17 gives 景点 and typeId 17.
        if (!TextUtils.isEmpty(notesTypeId) && !notesTypeId.equals("0")) {
            if (notesTypeId.equals("7")) {
                typeName = "美食";
            } else if (notesTypeId.equals("16")) {
                typeName = "购物";
            } else if (notesTypeId.equals("17")) {
                typeName = "景点";
            } else if (notesTypeId.equals("18")) {
                typeName = "酒店";
            }
            typeId = Integer.parseInt(notesTypeId);
            tv_type.setText(typeName);
            tv_type.setTextColor(getResources().getColor(R.color.info_text));
        }
    }

    /**
     * 开始进行poi搜索
     */

    public void SearchedPoi(String city_name, String city_key) {
        // Keyword search with an empty type filter inside the given city, asking for the first
        // page of up to 20 results. searchPOIAsyn returns at once and reports to onPoiSearched.
        query = new PoiSearch.Query(city_key, "", city_name);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On any failure code or missing result, the previously shown list stays as it is.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // The list is cleared and refilled in place, keeping the same instance that onItemClick
        // indexes and setData receives.
        if (addressList.size() > 0) {
            addressList.clear();
        }
        final List<PoiItem> poiItems = poiResult.getPois();
        int size = poiItems.size();
        for (int j = 0; j < size; j++) {
            PoiItem poiItem = poiItems.get(j);
            AddressBean addressBean = new AddressBean();
            // The POI title becomes the place name, and the snippet becomes its address.
            addressBean.poiname = poiItem.getTitle();
            addressBean.address = poiItem.getSnippet();
            addressBean.lat = poiItem.getLatLonPoint().getLatitude();
            addressBean.lng = poiItem.getLatLonPoint().getLongitude();
            addressList.add(addressBean);
        }
        mAddressAdapter.setData(addressList);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes addressList. The place is registered as a tag before it becomes the note's
        // address.
        AddressBean addressBean = addressList.get(pos);
        AddAddressNotesTag(addressBean);
    }


    //标签适配
    public void insertEdit(String tagStr, String start, String end, int imgId) {
        // Renders item_tag as a bitmap and lays one ImageSpan over start + tagStr + end. The chip
        // hides the whole marker while the editor still holds it as plain characters. For tag Cafe
        // at index 0, the hidden text is ^#0&&Cafe#^. Both branches add the chip after the
        // existing text. If the view cannot be rendered to a bitmap, nothing is inserted.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_tag, null, false);
        ImageView img_tag = (ImageView) inflate.findViewById(R.id.img_tag);
        TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
        // imgId 0 means no icon, as mentions use it.
        if (imgId == 0) {
            img_tag.setVisibility(View.GONE);
        } else {
            img_tag.setImageResource(imgId);
        }
        tv_tag.setText(tagStr);
        mBitmap = BitmapUtils.getViewBitmap(inflate);
        if (mBitmap != null) {
            ImageSpan span = new ImageSpan(this, mBitmap);
            SpannableString spannable = new SpannableString(start + tagStr + end);
            spannable.setSpan(span, 0, (start + tagStr + end).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = edit_content.getSelectionStart();//获取光标所在位置
            Editable editable = edit_content.getEditableText();
            if (index < 0 || index >= editable.length()) {
                editable.append(spannable);
            } else {
                editable.insert(editable.length(), spannable);
            }
        }
    }

    public static int sp2px(Context context, float spVal) {
        // Example: 14sp at scaledDensity 2.0 gives 28.5, which truncates to 28. Adding 0.5 rounds
        // positive values to the nearest whole pixel.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    public void addImage() {

    }

    @Override
    public void deleteImage(int pos) {
        if (allImagList != null && allImagList.size() >= pos) {
            allImagList.remove(pos);
            mAddImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register call in initChildView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // State 1001 carries new pictures, which are trimmed to nine before the adapter is
        // rebound. State 1002 carries tag maps merged into tagInfoMap, where equal keys replace
        // earlier entries.
        if (event.getStateCode() == 1001) {
            allImagList.addAll(event.getList());
            calculImageCount();
            mAddImageAdapter.setData(allImagList);
        } else if (event.getStateCode() == 1002) {
            tagInfoMap.putAll(event.getMapList());
        }
    }

    /*
    只能加9张
     */
    private void calculImageCount() {
        // Drops pictures from the end, so the newest additions are lost first. Example: 7 pictures
        // plus 5 added gives 12, so excess is 3 and the last three added are removed.
        if (allImagList.size() > 9) {
            int excess = allImagList.size() - 9;
            for (int i = 0; i < excess; i++) {
                allImagList.remove(allImagList.size()-1);
            }
        }
    }

    private void uploadPic() {
        // Collects local paths in display order, so upload results can be matched back to pictures
        // by index.
        int size = allImagList.size();
        upImgList.clear();
        for (int i = 0; i < size; i++) {
            upImgList.add(allImagList.get(i).path);
        }
        ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();
        // The cast works because upImgList is the ArrayList created with the field.
        imageUpdateHepler.updateQiNiuImage(this, (ArrayList<String>) upImgList);
        final BufferCircleDialog mPd = new BufferCircleDialog(this);
        mPd.showDialog();
        //上传结果为空时提示失败

        imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> result) {
                // The uploaded pictures, in the order shown, go with the note. A null or empty
                // result counts as failure, shows a toast and closes the dialog.
                if (null != result && result.size() != 0) {
                    notesList.clear();
                    for (int i = 0; i < result.size(); i++) {
                        NotesFileList file = new NotesFileList();
                        // The stored url is the uploaded file's hash. Width and height come from
                        // the picture at the same index, so the results are read in the same order
                        // as upImgList.
                        file.url = result.get(i).getHash();
                        file.width = allImagList.get(i).width;
                        file.height = allImagList.get(i).height;
                        notesList.add(file);
                    }
                    // Closes the dialog before the note request is sent.
                    safeCancelPb(mPd);
                    upDateAllData();
                    return;
                }
                ToastUtils.s("图片上传失败");
                safeCancelPb(mPd);

            }
        });
        imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // An upload failure only closes the dialog. The form stays filled, so the user can
                // submit again.
                safeCancelPb(mPd);
            }
        });
    }

    /**
     * 把数据上传后台
     */

    private void upDateAllData() {
        // Goods are sent as a JSON string, or null when none are linked.
        String associatedCommodity=null;
        if(mSelectCommodityBeanList.size()!=0){
            associatedCommodity=convertCommodiity();
        }
        // Shadows the field. The type sent is typeId, which stays 0 when no type was chosen or
        // passed in.
        String notesTypeId = typeId + "";
        // Coordinates come from Hawk; latitude falls back to 0.0 when it is absent.
        double lat = Hawk.get("LATITUDE", 0.0);
        double lng = (Double) Hawk.get("LONGITUDE");
        // toString keeps the marker text behind the chips, so the server receives strings such as
        // ^#0&&Cafe#^. Each ^# index points into notesFileTagMapList. address is still null if no
        // place was picked.
        noteTagString = edit_content.getEditableText().toString();
        Api.getShopServiceIml().AddNotes(address, noteTagString, notesList, notesTypeId, lat, lng, notesFileTagMapList,associatedCommodity, this, new ProgressSubscriber(this, new SubscriberOnNextListener<AddNotesBean>() {
            @Override
            public void onNext(AddNotesBean model) {
                // An unsuccessful response shows nothing here and keeps the screen open.
                if (model.isSuccess()) {
                    ToastUtils.s("发布成功");
                    EventBus.getDefault().post(new MessageEvent(667));
                    setResultToMain();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * 游记发布成功后返回首页，跳转关联商品
     */
    private void setResultToMain() {
        // Type 0 and the goods list are set only when goods were linked, while toConcern is always
        // set. The screen finishes right after posting the event.
        NotePushSuccessEvent event=new NotePushSuccessEvent();
        if(mSelectCommodityBeanList!=null&&mSelectCommodityBeanList.size()!=0){
            event.setType(0);
            event.setSelectCommodityBeanList(mSelectCommodityBeanList);
        }
        event.setToConcern(true);
        EventBus.getDefault().post(event);
        finish();
    }

    // 将商品统一转换成json传给服务器
    private String convertCommodiity() {
        // Builds the JSON from an AssociatedCommodity that holds the proxy flag and the goods ids
        // in selection order.
        AssociatedCommodity associatedCommodity = new AssociatedCommodity();
        associatedCommodity.setProxy(isProxyCommodity);
        List<Integer> commodityIdList = new ArrayList<>();
        for (int i = 0; i < mSelectCommodityBeanList.size(); i++) {
            commodityIdList.add(Integer.valueOf(mSelectCommodityBeanList.get(i).getCommodityId()));
        }
        associatedCommodity.setCommodityIdArr(commodityIdList);
        return new Gson().toJson(associatedCommodity).toString();
    }


    private void safeCancelPb(BufferCircleDialog mPd) {
        // Checks that the dialog is still showing, so every callback path can call this without
        // cancelling twice.
        if (mPd != null && mPd.dialog.isShowing()) {
            mPd.cancelDialog();
        }
    }


    private void AddNotesTag(RecommendTaglistBean.ResultBean.TagBean tagBean) {

        // Registers the chosen tag with the server, using its coordinates, name, address and type.
        // Only on success is it appended to tagList, with a matching notesFileTagMapList entry at
        // position 0,0 that holds the returned id.
        Api.getShopServiceIml().AddNotesTag(tagBean.lat, tagBean.lng, tagBean.getName(), tagBean.address, tagBean.getNotesTagType() + "", this, new ProgressSubscriber(this, new SubscriberOnNextListener<AddNotesTag>() {

            @Override
            public void onNext(AddNotesTag model) {
                tagList.add(tagBean);
                NotesFileTagMapList map = new NotesFileTagMapList();
                map.x = 0.0;
                map.y = 0.0;
                map.isLeft = false;
                map.notesTagId = model.getResult().getId();
                notesFileTagMapList.add(map);
                // The new tag's index is its position in tagList; for example, the third tag gets
                // ^#2&&.
                String end = "^#" + (tagList.size() - 1) + "&&";
                insertEdit(tagBean.getName(), end, "#^", R.mipmap.map);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void AddAddressNotesTag(AddressBean addressBean) {
        // Registers a nearby place as a tag of type 1. On success it becomes the note's place, and
        // the returned tag id is used as the address.
        Api.getShopServiceIml().AddNotesTag(addressBean.lat, addressBean.lng, addressBean.poiname, addressBean.address, "1", this, new ProgressSubscriber(this, new SubscriberOnNextListener<AddNotesTag>() {
            @Override
            public void onNext(AddNotesTag model) {
                mAddressBean = addressBean;
                tv_address.setText(mAddressBean.poiname);
                tv_address.setTextColor(getResources().getColor(R.color.info_text));
                // The address sent with the note is the new tag's id, not the place text.
                address = model.getResult().getId() + "";
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
