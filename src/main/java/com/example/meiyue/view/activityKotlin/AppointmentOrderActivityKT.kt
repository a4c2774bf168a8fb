/*
 * Shows appointment orders filtered by the "typeItem" intent extra on top of BaseListActivity,
 * which obtains the adapter, presenter, views and events from these overrides. The type is read
 * from the intent each time and passed as a string to both the adapter and the presenter; it also
 * picks the header title. Presenter results arrive in bindDataToView, which shows either the list
 * or an empty placeholder and stops the refresh indicator. A scan button asks for the camera
 * permission and opens the capture screen. If the permission is denied, it offers a jump to the
 * app's settings.
 */
package com.example.meiyue.view.activityKotlin

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseListActivity
import com.example.meiyue.modle.net.bean.AppointmentOrderBeanV2
import com.example.meiyue.modle.utils.permission.PermissionListener
import com.example.meiyue.modle.utils.permission.PermissionsUtil
import com.example.meiyue.presenter.AppoinmentOrderV2PresenterImI
import com.example.meiyue.view.activity.dialog.LoginOutDialog
import com.example.meiyue.view.adapter.AppointmentAdapterV2
import com.example.meiyue.view.dialogg.ReapplyDialog
import com.example.meiyue.widget.HeadView
import com.example.meiyue.zxing.android.CaptureActivity
import com.meiyue.yuesa.R

/**
 * Describe: 预约订单列表
 *
 * typeItem: 0-预约 2-取消 3-完成 100-全部
 */
class AppointmentOrderActivityKT : BaseListActivity<AppointmentOrderBeanV2>(), AppointmentAdapterV2.onClickDeleteItem {
    /**
     * Assigned in getPresenter; reading it earlier throws because it is lateinit.
     */
    private lateinit var mArisanMiddlePresenterImI: AppoinmentOrderV2PresenterImI
    private lateinit var mAppointmentAdapter: AppointmentAdapterV2
    /**
     * Defaults to 0, the appointment list, when the extra is missing. For example, typeItem 3
     * becomes "3" for the adapter and the presenter.
     */
    var mTypeitem:Int=0

    override fun getChildAdapter(): RecyclerView.Adapter<*> {
        mTypeitem= intent.getIntExtra("typeItem",0)
        mAppointmentAdapter = AppointmentAdapterV2(this, mTypeitem.toString())
        mAppointmentAdapter.setOnClickDeleteItem(this)
        return mAppointmentAdapter
    }

    override fun initChildEvent() {
        super.initChildEvent()
        // mTv_sacn is assigned in initChildView, so that must run before this method.
        mTv_sacn.setOnClickListener{
            PermissionsUtil.requestPermission(this, object : PermissionListener {
                override fun permissionGranted(permission: Array<String>) {
                    val intent = Intent(this@AppointmentOrderActivityKT, CaptureActivity::class.java)
                    intent.putExtra("typeSchool", "SchoolGlassListActivity")
                    startActivityForResult(intent, REQUEST_CODE_SCAN)

                }

                override fun permissionDenied(permission: Array<String>) {
                    LoginOutDialog(this@AppointmentOrderActivityKT)
                        .setContentText("请在应用管理权限中,给予相机权限,否则该功能无法正常使用! 是否前往设置?")
                        .setConfirmOnclickListener(object : LoginOutDialog.onConfirmOnclickListener {

                            override fun onlikeClick() {

                                // Builds a "package:<this app's package>" URI so the system opens
                                // this app's details page, where the camera permission can be
                                // granted.
                                val intent = Intent()
                                val ph_package_name = packageName
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", ph_package_name, null)
                                intent.data = uri
                                startActivity(intent)

                            }
                        }).show()

                }
            }, Manifest.permission.CAMERA)
        }
        // initEvent writes to mHead_view, which adds one more reason initChildView has to come
        // first.
        initEvent()
    }

    private lateinit var mHead_view: HeadView
    private lateinit var mTv_sacn: TextView
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        mHead_view = this.findViewById<View>(R.id.head_view) as HeadView
        mTv_sacn=findViewById<View>(com.example.meiyue.R.id.tv_sacn) as TextView
    }

    fun initEvent() {
        mTypeitem= intent.getIntExtra("typeItem",0)
        // Any value other than 0, 100, 2 or 3 leaves the header title as the layout set it.
        when (mTypeitem) {
            0 -> mHead_view.CenterText.text="预约订单"
            100 -> mHead_view.CenterText.text="全部订单"
            2 -> mHead_view.CenterText.text="取消订单"
            3 -> mHead_view.CenterText.text="完成订单"
        }

        // post delays autoRefresh until the queued message runs. Load-more is turned off because
        // bindMoreDataToView ignores extra pages.
        mRefreshLayout!!.post { mRefreshLayout.autoRefresh() }
        mRefreshLayout.setEnableLoadmore(false)
    }

    override fun getPresenter(): BasePresenter<*> {
        mTypeitem = intent.getIntExtra("typeItem",0)
        mArisanMiddlePresenterImI = AppoinmentOrderV2PresenterImI(this, mTypeitem.toString(),this)
        return mArisanMiddlePresenterImI
    }

    override fun bindDataToView(netBean: AppointmentOrderBeanV2?) {
        // netBean!! throws if a null bean is delivered.
        if (netBean!!.isSuccess) {
            // A null or empty result list and a failed response both show the empty placeholder.
            if (netBean.result == null || netBean.result.size <= 0) {
                mData_null.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                mData_null.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                mAppointmentAdapter.setData(netBean.result)
            }
        } else {
            mData_null.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
        // Runs on every outcome so the refresh indicator never keeps spinning.
        closeRefreshView()
    }

    override fun bindMoreDataToView(netBean: AppointmentOrderBeanV2?) {}

    /**
     * Either state may be active, so each is checked and finished on its own.
     */
    private fun closeRefreshView() {
        if (mRefreshLayout.isLoading) {
            mRefreshLayout.finishLoadmore()
        }

        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return com.example.meiyue.R.layout.activity_order_appoin
    }

    /**
     * Both buttons only dismiss the dialog. flag true asks to confirm completing the order, and
     * false asks to confirm cancelling it.
     */
    override fun onClickBack(orderNumber: String?, flag: Boolean) {
        val normalDialog = ReapplyDialog(this@AppointmentOrderActivityKT)
        normalDialog.show()
        normalDialog.setLeftButton("取消") {
            normalDialog.dismiss()
        }
        normalDialog.setRightButton("确认") {
            normalDialog.dismiss()
        }
        normalDialog.setTitle("订单提示")
        if (flag) {
            normalDialog.setHintText("是否确认完成订单")
        }else{
            normalDialog.setHintText("是否确认取消订单")
        }
    }

    /**
     * Request code that startActivityForResult passes with the scan intent.
     */
    private val REQUEST_CODE_SCAN=15
}
