/*
 * Collects a feedback message and a contact entry and submits them through the user service when
 * the header's right-hand text is tapped. Both fields are trimmed and checked in order, message
 * first, and the first empty one stops the submit with a toast. On a successful response a success
 * tip dialog is shown, and closing it in any way finishes the activity.
 */
package com.example.meiyue.view.activityKotlin

import android.content.Context
import android.content.Intent
import android.support.design.widget.TextInputEditText
import android.text.TextUtils
import android.widget.EditText
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.NetBaseBeanV2
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.HeadView
import com.jakewharton.rxbinding.view.RxView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.concurrent.TimeUnit

class AdviseKotActivity : BaseActivity() {
    companion object {
        /**
         * Lets Java callers write AdviseKotActivity.startSelfActivity(context) without going
         * through Companion.
         */
        @JvmStatic
        fun startSelfActivity(context: Context) {
            context.startActivity( Intent(context, AdviseKotActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_advise
    }

    override fun init() {
        // RightText!! throws if the header has no right text view. throttleFirst passes the first
        // tap and drops any further taps for two seconds, so a quick double tap sends one request.
        RxView.clicks(findViewById<HeadView>(R.id.head_view).RightText!!)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // The predicate strips spaces and control characters from both ends, so a
                    // message of only blanks counts as empty.
                    val user_word = findViewById<TextInputEditText>(R.id.et_advise).text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(user_word)){
                        ToastUtils.s(this@AdviseKotActivity,"请输入反馈意见")
                        // This leaves only the current click's lambda; the subscription stays
                        // active for later taps.
                        return@subscribe
                    }
                    val user_phone = findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(user_phone)){
                        ToastUtils.s(this@AdviseKotActivity,"请输入联系方式")
                        return@subscribe
                    }

                    // The listener's onNext runs only when ProgressSubscriber delivers a response,
                    // and the success dialog depends on it.
                    Api.getUserServiceIml().InsertLeaveMessage(user_word,user_phone,this
                            ,ProgressSubscriber<NetBaseBeanV2>(this,object : SubscriberOnNextListener<NetBaseBeanV2>() {
                        override fun onNext(t: NetBaseBeanV2?) {
                            QMUITipDialog.Builder(this@AdviseKotActivity)
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                    .setTipWord("提交反馈成功,感谢您的支持!")
                                    .create()
                                    .apply {
                                        // Touching outside or pressing back also triggers this
                                        // listener, because cancelling a dialog dismisses it.
                                        setOnDismissListener {
                                            finish()
                                        }
                                        setCanceledOnTouchOutside(true)
                                        setCancelable(true)
                                        show()
                                    }
                        }
                    }))

                }
    }
}
