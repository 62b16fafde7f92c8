/*
 * Login screen for a phone number and a password. initView looks up the two fields, bindEvent
 * wires the button to login, and login sends the pair through UserHttpApi. On success the user is
 * stored in LoginManager and the screen closes. Every close goes through finish, which posts the
 * login state on LiveEventBus first.
 */
package com.yb.ballworld.user.ui.account.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.dq17.ballworld.user.data.UserHttpApi
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.common.base.SystemBarActivity
import com.yb.ballworld.common.callback.ApiCallback
import com.yb.ballworld.common.manager.LoginManager
import com.yb.ballworld.user.R

/**
 * The login screen that ARouter opens at "/USER/LoginRegisterActivity": phone number and password.
 */
class LoginRegisterActivity : SystemBarActivity() {
    /**
     * Null until initView runs; login uses them with !!, so it must not run before then.
     */
    private var etPhone: EditText? = null
    private var etPassword: EditText? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login_register
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initView() {
        etPhone = findViewById(R.id.et_phone)
        etPassword = findViewById(R.id.et_password)
    }

    override fun bindEvent() {
        findViewById<View>(R.id.btn_login).setOnClickListener { login() }
    }

    override fun initData() {
    }

    private fun login() {
        // The phone is trimmed, but the password is kept exactly as typed, spaces included.
        val phone = etPhone!!.text.toString().trim()
        val password = etPassword!!.text.toString()
        // Nothing is sent until both fields are filled in.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.ui_login_fill_in), Toast.LENGTH_SHORT).show()
            return
        }
        // The area code comes from LoginManager, not from this screen.
        UserHttpApi().appLogin(phone, password, LoginManager.getAreaCode(), false, object : ApiCallback<UserInfo> {
            override fun onSuccess(data: UserInfo) {
                // Stored before finish, so the isLogin value posted there already reflects the new
                // login.
                LoginManager.setUserInfo(data)
                finish()
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                // The server's message is shown as is, and the fields keep their content for
                // another try.
                Toast.makeText(this@LoginRegisterActivity, errMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun finish() {
        // Screens that sent the viewer here (VideoPlayManager) wait for this to pick up the new login state.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean::class.java).post(LoginManager.isLogin())
        super.finish()
    }
}
