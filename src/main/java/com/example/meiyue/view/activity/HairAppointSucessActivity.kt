/*
 * Confirmation screen shown after a booking succeeds; its only control, tv_check, closes it.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.meiyue.R
import com.example.meiyue.view.activity.base.BaseActivity

class HairAppointSucessActivity : BaseActivity() {
    private var tv_check: TextView? = null
    override fun init() {
        tv_check = findViewById(R.id.tv_check)
        tv_check?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hairappointsucess;
    }
    companion object {

        /**
         * Starts with no extras; the booking form finishes itself right after calling this, so
         * closing here does not return to that form.
         */
        fun start(context: Context) {
            val intent = Intent(context, HairAppointSucessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
