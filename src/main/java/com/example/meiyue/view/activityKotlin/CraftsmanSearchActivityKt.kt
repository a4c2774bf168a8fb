/*
 * Lets the user type a search term, saves it into one of two persisted history lists, and shows
 * those lists as tags. searchType picks the list: 0 for the "服务" history under the Hawk key
 * "servicehostory", 1 for the "匠人" history under "manhostory", and the popup from showPopWindow
 * switches between them. SearchGoods appends the term, removes duplicates, writes the list to Hawk
 * and calls initHistory. initHistory rebuilds both tag layouts and shows only the section that
 * matches searchType. Deleting goes through mApplyDialog, whose confirm button clears the current
 * type's list both in Hawk and in memory.
 */
package com.example.meiyue.view.activityKotlin

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseFrameActivity
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.ApplyDialog
import com.example.meiyue.widget.TagLayout
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter
import com.example.meiyue.widget.recyclerview.adapter.MultiItemTypeAdapter
import com.example.meiyue.widget.recyclerview.base.ViewHolder
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration
import com.orhanobut.hawk.Hawk

class CraftsmanSearchActivityKt : BaseFrameActivity<Any>(), TagLayout.TagClickListener, View.OnClickListener {
    lateinit var mApplyDialog: ApplyDialog
    lateinit var tv_cancel: TextView
    lateinit var edit_filter: EditText
    lateinit var img_type: ImageView
    lateinit var tv_type: TextView
    var searchType: Int = 0;//0-服务 1-匠人
    lateinit var  ll_service_history:LinearLayout
    lateinit var tag_service_layout:TagLayout
    lateinit var  ll_man_history:LinearLayout
    lateinit var tag_man_layout:TagLayout
    lateinit var img_service_delete:ImageView
    lateinit var img_man_delete:ImageView
    lateinit var ll_type:LinearLayout
    var type:String? = null
    /**
     * Both history lists are read from Hawk when the activity object is constructed, with an empty
     * ArrayList as the default when the key is absent; later changes are written back with
     * Hawk.put.
     */
    var serviceList:MutableList<String>?=Hawk.get<MutableList<String>>("servicehostory", ArrayList<String>())
    var manList:MutableList<String>?=Hawk.get<MutableList<String>>("manhostory", ArrayList<String>())


    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        mApplyDialog = ApplyDialog(this, true)
        mApplyDialog.tv_content.setText("删除历史搜索记录")
        mApplyDialog.tv_selete_cancel.setOnClickListener(this)
        mApplyDialog.tv_select_delete.setOnClickListener(this)

        edit_filter = findViewById(R.id.edit_filter) as EditText
        tv_type = findViewById(R.id.tv_type) as TextView
        tv_cancel = findViewById(R.id.tv_cancel) as TextView
        ll_service_history = findViewById(R.id.ll_service_history) as LinearLayout
        ll_man_history = findViewById(R.id.ll_man_history) as LinearLayout
        img_service_delete = findViewById(R.id.img_service_delete) as ImageView
        img_man_delete = findViewById(R.id.img_man_delete) as ImageView
        tag_service_layout = findViewById(R.id.tag_service_layout) as TagLayout
        tag_man_layout = findViewById(R.id.tag_man_layout) as TagLayout
        ll_type = findViewById(R.id.ll_type) as LinearLayout
        img_type = findViewById(R.id.img_type) as ImageView
        // This is the extra put by starActivity; it is null if the activity was started without
        // it.
        type = intent.getStringExtra("type")

    }

    override fun initChildEvent() {
        super.initChildEvent()
        ll_type.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        img_service_delete.setOnClickListener(this)
        img_man_delete.setOnClickListener(this)
        edit_filter.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action triggers a search, but returning true consumes
                // every editor action, the others included.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val tex = v.text.toString()
                   SearchGoods(tex)
                }
                return true
            }
        })
    }

    /**
     * Rejects an empty term with a toast. Otherwise the term goes to the list chosen by
     * searchType, that list is deduplicated and persisted, and the tags are redrawn. Example: with
     * serviceList ["a"] and searchType 0, entering "a" gives ["a","a"], and deduplication turns it
     * back into ["a"].
     */
    private fun SearchGoods(tex:String) {
        if (TextUtils.isEmpty(tex)) {
            ToastUtils.s("请输入搜索内容")
            return
        }else{
            //保存数据
            if (searchType == 0){
                serviceList!!.add(tex)
                serviceList =  removeDuplicate(serviceList!!)
                Hawk.put("servicehostory",serviceList)
            }else{
                manList!!.add(tex)
                manList =  removeDuplicate(manList!!)
                Hawk.put("manhostory",manList)
            }
            initHistory()
        }

    }

    /**
     * Deduplicates in place through a HashSet, so the same list object is returned. Its order then
     * follows the set's iteration, not insertion order. An empty list stays empty.
     */
    fun removeDuplicate(list: MutableList<String>): MutableList<String> {
        val set = HashSet<String>(list)
        list.clear()
        list.addAll(set)
        return list
    }

    companion object {
        /**
         * Static entry point for Java callers; the type string is passed along as the "type"
         * extra.
         */
        @JvmStatic
        fun starActivity(mContext: Context,type:String) {
            mContext.startActivity(Intent(mContext, CraftsmanSearchActivityKt::class.java).putExtra("type",type))
        }
    }

    /**
     * Shows a drop-down under the given view with the two choices "服务" and "匠人". Picking one sets
     * searchType and swaps which history section is visible.
     */
    fun showPopWindow(view:View) {
        val pop = LayoutInflater.from(this@CraftsmanSearchActivityKt).inflate(R.layout.pop_arisan_show, null)
        // The width is fixed at 50dp converted to pixels; the height wraps the two rows.
        val popupWindow = PopupWindow(pop, DensityUtils.dip2px(50f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val rv = pop.findViewById(R.id.rv) as RecyclerView
        val strings = ArrayList<String>()
        strings.add("服务")
        strings.add("匠人")
        rv.layoutManager = LinearLayoutManager(this@CraftsmanSearchActivityKt)
        val adapter = object : CommonAdapter<String>(this@CraftsmanSearchActivityKt, R.layout.item_select_search, strings) {

            override fun convert(holder: ViewHolder, s: String, position: Int) {
                holder.setText(R.id.tv,s)
            }
        }
        adapter.setOnItemClickListener(object:MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                popupWindow.dismiss()
                // A history section is revealed only when its list has entries, while the other
                // section is always hidden.
                if ("服务".equals(strings[position])){
                    searchType = 0
                    tv_type.setText("服务")
                    if (serviceList!!.size >0){
                        ll_service_history.visibility = View.VISIBLE
                    }
                    ll_man_history.visibility = View.GONE
                }else if ("匠人".equals(strings[position])){
                    searchType = 1
                    tv_type.setText("匠人")
                    ll_service_history.visibility = View.GONE
                    if (manList!!.size >0){
                        ll_man_history.visibility = View.VISIBLE
                    }

                }
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        rv.adapter = adapter
        rv.addItemDecoration(DividerColorItemDecoration(this, 0,
                DensityUtils.dip2px(this, 0.5f),
                resources.getColor(R.color.select_bottom_line)
        ))

        // Being focusable, together with a transparent background drawable, lets touches outside
        // the window dismiss it; the key listener below also closes it on back.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        pop.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss()
                    return true
                }
                return false
            }
        })
        popupWindow.showAsDropDown(view);
    }
    /**
     * Both tag layouts send their clicks here, but the body is empty, so tapping a history tag has
     * no effect.
     */
    override fun OnTagClickListener(content: String?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_craftsman_search
    }

    /**
     * No presenter is supplied, so this screen works only with the local Hawk data.
     */
    override fun getPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun bindDataToView(t: Any?) {
        TODO("not implemented")
    }

    override fun bindMoreDataToView(t: Any?) {
        TODO("not implemented")
    }

    /**
     * Handles clicks for the views registered in initChildEvent and for the two dialog buttons
     * wired in initChildView.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.ll_type ->{
                showPopWindow(img_type)
            }
            // Both delete icons open the same confirmation. What gets cleared is decided by
            // searchType at confirm time, and that matches the one history section that is
            // visible.
            R.id.img_service_delete ->{
              //弹出框确认
                mApplyDialog.showDialog()
            }
            R.id.img_man_delete ->{
                //弹出框确认
                mApplyDialog.showDialog()
            }
            R.id.tv_selete_cancel ->{
                mApplyDialog.cancelDialog()
            }
            R.id.tv_select_delete ->{
                //删除数据
                mApplyDialog.cancelDialog()
                // Removes the key from Hawk and empties the in-memory list, so a later search
                // starts from an empty list instead of adding to the old entries.
                if(searchType==0){
                    Hawk.delete("servicehostory")
                    serviceList!!.clear()
                    ll_service_history.visibility = View.GONE
                }else{
                    Hawk.delete("manhostory")
                    manList!!.clear()
                    ll_man_history.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The tags are redrawn on every resume so that they reflect the lists as held in memory.
     */
    override fun onResume() {
        super.onResume()
        initHistory()
    }
    //显示历史数据
    fun initHistory(){
       // Both layouts are cleared first because this method runs after each search and on each
       // resume; without this, tags would pile up.
       tag_service_layout.removeAllViews()
        tag_man_layout.removeAllViews()
        if (serviceList!= null && serviceList!!.size >= 1){
            val man:MutableList<String>? =serviceList
            val size = man!!.size
            for (i in 0..size-1){
                val tags = LayoutInflater.from(this).inflate(R.layout.item_history_tag, null, false)
                val tv:TextView = tags.findViewById(R.id.tv_tag) as TextView
                tv.setText(man.get(i))
                tag_service_layout.addView(tv)
            }
            tag_service_layout.setOnTagClickListener(this)
        }else{
            ll_service_history.visibility = View.GONE
            // A null or empty list is replaced with a fresh ArrayList, so the !! uses elsewhere do
            // not meet null after this call.
            serviceList= ArrayList<String>()
        }
        if (manList!= null &&manList!!.size >= 1){
            val man:MutableList<String>? =manList
            val size = man!!.size
            for (i in 0..size-1){
                val tags = LayoutInflater.from(this).inflate(R.layout.item_history_tag, null, false)
                val tv:TextView = tags.findViewById(R.id.tv_tag) as TextView
                tv.setText(man.get(i))
                tag_man_layout.addView(tv)
            }
            tag_man_layout.setOnTagClickListener(this)
        }else{
            ll_man_history.visibility = View.GONE
            manList= ArrayList<String>()
        }
        // Only the section for the current searchType is made visible, and only when its list is
        // non-empty. The other section keeps the visibility set above or by the popup.
        if (searchType == 0){
            if (serviceList!!.size >0){
                ll_service_history.visibility = View.VISIBLE
            }
        }else{
            if (manList!!.size >0){
                ll_man_history.visibility = View.VISIBLE
            }
        }
    }

}
