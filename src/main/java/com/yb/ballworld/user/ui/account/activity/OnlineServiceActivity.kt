/*
 * Shows the customer service QQ and email contacts that ChannelInfoManager saved to preferences,
 * hiding each row whose value is empty. initView reads the stored values and assigns the title
 * bar, which bindEvent and getCommonTitleBar then dereference.
 */
package com.yb.ballworld.user.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.utils.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.yb.ballworld.common.base.SystemBarActivity
import com.yb.ballworld.common.utils.AndroidSpUtils
import com.yb.ballworld.common.widget.CommonTitleBar
import com.yb.ballworld.user.R

class OnlineServiceActivity : SystemBarActivity() {
    private var commonTitleBar: CommonTitleBar? = null

    companion object {
        /**
         * Opened from any Context with no extras; all content comes from preferences.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnlineServiceActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_service
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar)
        val tvqq = findViewById<TextView>(R.id.tv_qq)
        val tvemail = findViewById<TextView>(R.id.tv_email)
        val flqq = findViewById<FrameLayout>(R.id.fl_qq)
        val flemail = findViewById<FrameLayout>(R.id.fl_mail)
        // Empty string defaults mean a contact never saved by a channel fetch hides its row.
        val qq = AndroidSpUtils.getString("SP_QQ_SERVICE", "")
        val email = AndroidSpUtils.getString("SP_EMAIL_SERVICE", "")
        flqq.visibility = if (TextUtils.isEmpty(qq)) View.GONE else View.VISIBLE
        flemail.visibility = if (TextUtils.isEmpty(email)) View.GONE else View.VISIBLE
        // An empty value keeps the text already in the layout, though that row is hidden anyway.
        tvqq.text = if (TextUtils.isEmpty(qq)) tvqq.text else qq
        tvemail.text = if (TextUtils.isEmpty(email)) tvemail.text else email
    }

    override fun bindEvent() {
        // Assumes initView has already assigned the title bar; otherwise the !! throws.
        commonTitleBar!!.setListener { _, action, _ ->
            // 标题栏左侧按钮或文字点击时关闭页面
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON
                || action == 1
            )
                finish()
        }
    }

    fun getCommonTitleBar(): CommonTitleBar {
        // Throws if called before initView has set the field.
        return commonTitleBar!!
    }

    override fun initData() {
    }
}
