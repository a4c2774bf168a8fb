/*
 * Feeds a RecyclerView whose first row is a header with a five-column grid of commodity categories
 * and whose other rows are product cards, one for each entry of dataList. Adapter position 0
 * always gets the header type, so each product row sits one place after its list index, and
 * getItemCount adds one for the header. The header holder builds the category adapter and stores
 * it in a field that header binding later hands mCommodityType to. setData swaps the list and the
 * header data, addData appends the next page, and both redraw every row.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextPaint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.AgentRepertoryBean
import com.example.meiyue.modle.net.bean.CommodityType
import com.example.meiyue.modle.net.bean.HotImageBean
import com.example.meiyue.modle.utils.DecimaStringFormat
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.activity.ShopProductDetailActivity

class PublicClothesProductAdapter(
    mContext: Context,
    dataList: MutableList<AgentRepertoryBean.ResultBean.ItemsBean>,
    typeList: List<CommodityType.ResultBean.ChildrenBeanX>,
    bannerList: List<HotImageBean.ResultBean.ItemsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    internal var dataList: MutableList<AgentRepertoryBean.ResultBean.ItemsBean>
    private var typeList: List<CommodityType.ResultBean.ChildrenBeanX>
    private var bannerList: List<HotImageBean.ResultBean.ItemsBean>
    /**
     * Stays 1 while ITEM_HEAD_VIEW stays 0. getItemViewType and onCreateViewHolder tell rows apart
     * only by these two values, so the two must differ.
     */
    private val ITEM_MAIN_VIEW: Int
    private var ITEM_HEAD_VIEW: Int = 0
    private val mWidthScreen: Int
    private val mIntegerIntegerMap: SparseArray<Int>
    /**
     * Set only when a HeadViewHolder is built, then dereferenced with !! when the header is bound.
     * Header binding therefore relies on a header holder having been created first, which
     * RecyclerView does before it binds that holder.
     */
    private var mCommodityAdapter: CommodityAdapter? = null
    private var mCommodityType: CommodityType? = null
    private val imgHead_width: Int

    init {
        this.mContext = mContext
        this.dataList = dataList
        ITEM_MAIN_VIEW = 1
        this.typeList = typeList
        this.bannerList = bannerList
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30f)) / 2
        mIntegerIntegerMap = SparseArray()
        //图标长宽大小
        imgHead_width = DensityUtils.dip2px(24f)
    }

    /**
     * Keeps the given list itself, not a copy, so later addData calls also append into the
     * caller's list. typeList is replaced only when the type, its result and its children are all
     * non-null; otherwise the earlier categories stay.
     */
    fun setData(
        data: MutableList<AgentRepertoryBean.ResultBean.ItemsBean>,
        commodityType: CommodityType?,
        bannerList: List<HotImageBean.ResultBean.ItemsBean>
    ) {
        dataList = data
        //头视图轮播图
        this.bannerList = bannerList
        //头视图分类
        mCommodityType = commodityType
        if (commodityType != null && commodityType.result != null) {
            if (commodityType.result.children != null) {
                typeList = commodityType.result.children
            }
        }
        notifyDataSetChanged()
    }

    //加载更多
    fun addData(data: List<AgentRepertoryBean.ResultBean.ItemsBean>) {
        // Appends after the current items. notifyDataSetChanged rebinds every row, the header
        // included, rather than only the inserted range.
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The header type is 0, so position 0 inflates item_head_pro and every other position
        // inflates an item_onlineclothes_product card.
        if (viewType == ITEM_HEAD_VIEW) {
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.item_head_pro, parent, false)
            holder = HeadViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.item_onlineclothes_product, parent, false)
            holder = MyViewHolder(view)
        }


        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder?) {
        super.onViewRecycled(holder)
        when (holder) {
            is MyViewHolder -> {
                val img_show = holder.img_show
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            /*位置是第一个返回头部类型*/
            return ITEM_HEAD_VIEW
        }
        return ITEM_MAIN_VIEW
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_show: ImageView
        val tv_name: TextView
        val ll_item: LinearLayout
        val tv_proxy_money: TextView
        val rl_proxy: RelativeLayout
        val tv_proxy_real_price: TextView
        val tv_profit_price: TextView
        val imgSoldOut: ImageView
        val imgGlobal: ImageView

        init {
            img_show = itemView.findViewById<View>(R.id.img_show) as ImageView
            tv_name = itemView.findViewById<View>(R.id.tv_name) as TextView
            ll_item = itemView.findViewById<View>(R.id.ll_item) as LinearLayout
            tv_proxy_money = itemView.findViewById<View>(R.id.tv_proxy_money) as TextView
            /*设置中划线并加清晰*/
            var paint: TextPaint = tv_proxy_money.paint
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
            // price is drawn crossed out. The view starts GONE, and binding later makes it visible
            // or invisible for each item.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            paint = tv_proxy_money.getPaint()
            paint.setAntiAlias(true)
            tv_proxy_money.setVisibility(View.GONE)
            rl_proxy = itemView.findViewById(R.id.rl_proxy)
            tv_proxy_real_price = itemView.findViewById(R.id.tv_proxy_real_price)
            tv_profit_price = itemView.findViewById(R.id.tv_profit_price)
            imgSoldOut = itemView.findViewById(R.id.imgSoldOut)
            imgGlobal = itemView.findViewById(R.id.imgGlobal)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyViewHolder -> {
                val holder1 = holder
                // With an empty list the adapter still reports one row, the header. This return
                // guards product rows that would otherwise index into an empty list.
                if (dataList.size == 0) {
                    return
                }
                var position = position
                // Steps past the header row: adapter position 1 reads dataList[0] and position 3
                // reads dataList[2]. The clamp to 0 only changes position 0, which is always the
                // header.
                position -= 1
                position = if (position <= 0) 0 else position
                val item = dataList[position]
                holder1.tv_name.text = item.commodityName

                //原价
                holder1.rl_proxy.visibility = View.VISIBLE
                holder1.tv_proxy_real_price.text =
                    "￥" + DecimaStringFormat.DecimaTFormat("" + item.retailPrice.toString())
                holder1.tv_profit_price.text =
                    "￥" + DecimaStringFormat.DecimaTFormat("" + item.profit.toString())

                //虚拟价为0时不显示
                if (item.virtualPrice == 0.0) {
                    holder1.tv_proxy_money.visibility = View.INVISIBLE
                } else {
                    holder1.tv_proxy_money.visibility = View.VISIBLE
                }
                holder1.tv_proxy_money.text =
                    "￥" + DecimaStringFormat.DecimaTFormat("" + item.virtualPrice.toString())


                Glide.with(holder1.img_show.context)
                    .load(QiNiuImageUtils.setWrapUrl(item.coverPictureUrl)).into(
                        holder1.img_show
                    )
                // The listener captures this binding's item, so a reused card opens whichever
                // product it was last bound to. The flag true is the agent marker noted inline.
                holder1.ll_item.setOnClickListener(View.OnClickListener { v: View? ->
                    ShopProductDetailActivity.starActivity(
                        mContext,
                        item.id, true/*代理商*/
                    )
                })
                // A total stock of exactly 0 shows the sold-out mark, and any other count hides
                // it. Both this mark and the global-purchase mark are set in every case, so a
                // reused card never keeps the previous item's marks.
                holder1.imgSoldOut.setVisibility(if (item.totalStock == 0) View.VISIBLE else View.GONE)
                if (item.isGlobalPurchase) {
                    holder1.imgGlobal.setVisibility(View.VISIBLE)
                } else {
                    holder1.imgGlobal.setVisibility(View.GONE)
                }
            }
            is HeadViewHolder -> {
                // The cast throws ClassCastException unless the list uses a
                // StaggeredGridLayoutManager. Full span stretches the header across every column.
                val layoutParams =
                    holder.ll_item.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                layoutParams.isFullSpan = true
                // Passes mCommodityType, which stays null until setData is given a non-null type.
                mCommodityAdapter!!.setData(mCommodityType)
            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the product count, for the header, so an empty list still shows the
        // header.
        return dataList.size + 1
    }

    /**
     * 头部布局视图
     */
    inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rv_type: RecyclerView
        val ll_item: LinearLayout
        val padding_bottom: View

        init {
            rv_type = itemView.findViewById(R.id.rv_type)
            // As an inner class, the holder reads the adapter's mContext and typeList. Each new
            // header holder overwrites mCommodityAdapter, so the field points at the newest
            // header's category adapter. Nested scrolling is turned off so the category grid
            // scrolls with the outer list.
            rv_type.setLayoutManager(GridLayoutManager(mContext, 5))
            mCommodityAdapter = CommodityAdapter(mContext, typeList, 0)
            rv_type.setNestedScrollingEnabled(false)
            rv_type.setAdapter(mCommodityAdapter)
            ll_item = itemView.findViewById(R.id.ll_item)
            padding_bottom = itemView.findViewById(R.id.padding_bottom)
            padding_bottom.setVisibility(View.VISIBLE)
        }
    }
}
