/*
 * Logs a user in by phone number with either a password or an SMS code, and stores the returned
 * session data. initViews first checks for a stored Authorization token; if one exists, it sends
 * the device id to the server and, on success, goes straight to the main screen. Otherwise onClick
 * drives the form: it switches between the password and code groups, validates input, requests
 * codes and calls login, which saves the token, user id and user JSON before opening the main
 * screen. The isCode flag and a sixty-second countdown block repeated code requests until the
 * timer finishes.
 */
package com.symevia.environmentmonitor.ui.start

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import com.symevia.environmentmonitor.CommApplication
import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.base.BaseActivity
import com.symevia.environmentmonitor.databinding.ActivityLoginBinding
import com.symevia.environmentmonitor.entity.LoginModel
import com.symevia.environmentmonitor.preferences.PreferenceDao
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus
import com.symevia.environmentmonitor.ui.MainActivity
import com.symevia.environmentmonitor.ui.about.AgreementActivity
import com.symevia.environmentmonitor.ui.about.PrivacyActivity
import com.symevia.environmentmonitor.utils.CommonUtils
import com.symevia.environmentmonitor.utils.GsonUtils
import com.symevia.environmentmonitor.utils.ToastUtil
import com.gyf.immersionbar.ktx.immersionBar

class LoginActivity : BaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityLoginBinding

    /**
     * True shows the password group and false the code group; onClick uses it to choose which
     * field to check and which login type to send.
     */
    var loginMode = true

    /**
     * Cleared once an SMS code is sent and set again when the countdown finishes; while it is
     * false, taps on the code button do nothing.
     */
    private var isCode = true

    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initViews() {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A non-empty stored token means an earlier login succeeded; the device id is sent with
        // phone type "1", and only a successful reply leaves this screen.
        if (!TextUtils.isEmpty(PreferenceDao.getInstans(this).getStringValue("Authorization"))) {
            val deviceId = CommApplication.deviceId
            updatePhoneCode(deviceId,"1")
        }

        //监听是否夜间模式
        val modeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val currentNightMode = modeManager.nightMode
        // Only MODE_NIGHT_YES recolors these texts white; any other mode keeps the layout's own
        // colors.
        when (currentNightMode) {
            UiModeManager.MODE_NIGHT_YES -> {
                //黑
                mBinding.tvRegister.setTextColor(resources.getColor(R.color.white))
                mBinding.edtPassword.setTextColor(resources.getColor(R.color.white))
                mBinding.edtPhone.setTextColor(resources.getColor(R.color.white))
                mBinding.tvSwitch.setTextColor(resources.getColor(R.color.white))
                mBinding.tvForgotPassword.setTextColor(resources.getColor(R.color.white))
            }
        }

    }

    override fun setListener() {
        // Uses mBinding, so it must run after initViews has inflated the binding; every clickable
        // view routes to onClick, which branches on the view id.
        super.setListener()
        mBinding.tvLogin.setOnClickListener(this)
        mBinding.tvSwitch.setOnClickListener(this)
        mBinding.tvRegister.setOnClickListener(this)
        mBinding.tvCode.setOnClickListener(this)
        mBinding.tvAgress.setOnClickListener(this)
        mBinding.tvProess.setOnClickListener(this)
        mBinding.tvForgotPassword.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // All three fields are read on every click, whatever the view, so each branch works from
        // the same snapshot of the form.
        val phoneNumber = mBinding.edtPhone.text.toString()
        val password = mBinding.edtPassword.text.toString()
        val code = mBinding.edtCode.text.toString()

        when (v?.id) {
            //选择登陆方式
            R.id.tv_switch -> {
                loginMode = !loginMode
                // The switch label names the other mode, the one the next tap would select: in
                // password mode it offers code login, and the reverse.
                if (loginMode) {
                    mBinding.passwordGroup.visibility = View.VISIBLE
                    mBinding.codeGroup.visibility = View.GONE
                    mBinding.tvSwitch.text = "验证码登录"
                } else {
                    mBinding.passwordGroup.visibility = View.GONE
                    mBinding.codeGroup.visibility = View.VISIBLE
                    mBinding.tvSwitch.text = "密码登录"
                }
            }

            //注册
            R.id.tv_register -> {
                val intent = Intent(this, RegisterActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }

            //忘记密码
            R.id.tv_forgot_password -> {
                val intent = Intent(this, RegisterActivity::class.java)
                intent.putExtra("type", 2)
                startActivity(intent)
            }

            //获取验证码
            R.id.tv_code -> {
                // While a countdown runs, isCode is false and the tap is ignored; otherwise the
                // phone must be non-empty and pass CommonUtils.isMobileNO before a code is
                // requested.
                if (isCode) {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtil.showMessageShortTime(this, "手机号不能为空!")
                        return
                    } else if (!CommonUtils.isMobileNO(phoneNumber)) {
                        ToastUtil.showMessageShortTime(this, "手机号格式不正确!")
                        return
                    }
                    getSMS(phoneNumber)
                }
            }

            //登陆
            R.id.tv_login -> {
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showMessageShortTime(this, "手机号不能为空!")
                    return
                } else {
                    // Password login sends type 2 with an empty code; code login sends type 1 with
                    // an empty password, and the unused field is not checked.
                    if (loginMode) {
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.showMessageShortTime(this, "密码不能为空!")
                            return
                        }
                        login(phoneNumber, password, "", 2)
                    } else {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtil.showMessageShortTime(this, "验证码不能为空!")
                            return
                        }
                        login(phoneNumber, "", code, 1)
                    }
                }
            }

            //用户协议
            R.id.tvAgress -> {
                val intent = Intent(this, AgreementActivity::class.java)
                startActivity(intent)
            }

            //隐私协议
            R.id.tvProess -> {
                val intent = Intent(this, PrivacyActivity::class.java)
                startActivity(intent)
            }

        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(R.color.transparent)
            navigationBarDarkIcon(true)
        }
    }

    private fun startCountDownTime(time: Long) {
        // The total is given in seconds and turned into milliseconds, with one tick per second;
        // for 60, the timer runs 60000 ms.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms left shows as 59s.
                val second = millisUntilFinished / 1000
                mBinding.tvCode.text = second.toString() + "s"
            }

            override fun onFinish() {
                // Restoring the label and isCode lets the user request another code.
                mBinding.tvCode.text = "发送验证码"
                isCode = true
            }
        }.start()
    }

    private fun getSMS(phone: String) {
        BaseUserSus.getSMS(this, tag, true, phone, 2, object :
            BaseUserSus.SMSRequest {
            override fun onSuccess(model: Boolean?) {
                ToastUtil.showMessageShortTime(this@LoginActivity, "验证码发送成功!")
                // The countdown and the isCode change happen only after the server reports
                // success, so a failed request leaves the button usable at once.
                startCountDownTime(60)
                isCode = false
            }

            override fun onError(eCode: Int) {
            }
        })
    }

    private fun login(phone: String, password: String, code: String, type: Int) {
        BaseUserSus.login(
            this,
            tag,
            true,
            phone,
            password,
            code,
            CommApplication.getDeviceId_2(),
            type,
            object : BaseUserSus.LoginRequest {
                override fun onSuccess(model: LoginModel?) {
                    // The token goes under the same Authorization key that initViews checks, and
                    // user_id is read back by updatePhoneCode on a later launch.
                    PreferenceDao.getInstans(this@LoginActivity)
                        .putStringValue("Authorization", model?.token)
                    PreferenceDao.getInstans(this@LoginActivity)
                        .putStringValue("user_id", model?.userId)
                    PreferenceDao.getInstans(this@LoginActivity)
                        .putStringValue("user_info", GsonUtils.objectToJson(model))
                    startActivityMain()
                }

                override fun onError(eCode: Int) {
                }
            })
    }

    private fun updatePhoneCode(phoneCode:String,phoneType:String) {
        // The value saved by an earlier successful login.
        val userId = PreferenceDao.getInstans(this).getStringValue("user_id")
        BaseUserSus.updatePhoneCode(
            this,
            tag,
            true,
            phoneCode,
            phoneType,
            userId,
            object : BaseUserSus.UpdatePhoneCodeRequest {
                override fun onSuccess(model: String?) {
                    startActivityMain()
                }

                override fun onError(eCode: Int) {

                }
            }
        )
    }

    private fun startActivityMain() {
        // finish removes the login screen, so back navigation from the main screen does not return
        // here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // The countdown ends with its screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
