/*
 * Handles both account registration and password reset on one screen, chosen by the "type" intent
 * extra (1 registers, 2 resets). A tap on the code button checks the phone number and asks
 * BaseUserSus for an SMS code. On success, a 60-second countdown locks the button until it ends.
 * The submit button checks every field and the agreement checkbox, then calls the register or
 * reset request, and closes the screen when that succeeds.
 */
package com.symevia.environmentmonitor.ui.start

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.base.BaseActivity
import com.symevia.environmentmonitor.databinding.ActivityRegisterBinding
import com.symevia.environmentmonitor.entity.ChangePasswordModel
import com.symevia.environmentmonitor.entity.RegisterModel
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus
import com.symevia.environmentmonitor.ui.about.AgreementActivity
import com.symevia.environmentmonitor.ui.about.PrivacyActivity
import com.symevia.environmentmonitor.utils.CommonUtils
import com.symevia.environmentmonitor.utils.ToastUtil
import com.gyf.immersionbar.ImmersionBar

class RegisterActivity : BaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityRegisterBinding
    /**
     * True while a new SMS code may be requested. It is cleared when a send succeeds and set again
     * when the countdown finishes, so taps during the countdown do nothing.
     */
    private var isCode = true
    private var countDownTimer: CountDownTimer? = null
    /**
     * Mirrors the agreement checkbox. Submit is refused while this is false.
     */
    private var isProtocol = false
    /**
     * Screen mode taken from the intent: 1 for registration, 2 for password reset. Any other value
     * leaves the title unchanged, and both the code and submit buttons then do nothing.
     */
    private var type = 1

    override fun initViews() {
        mBinding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initTitleData() {
        super.initTitleData()
        // Depends on initIntentData having already stored type. With the default of 1, the screen
        // shows the registration title.
        if (type == 1) {
            mBinding.tvTitle.text = "注册"
        } else if (type == 2) {
            mBinding.tvTitle.text = "忘记密码"
        }
    }

    override fun initIntentData() {
        super.initIntentData()
        type = intent.getIntExtra("type", 1)
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvRegister.setOnClickListener(this)
        mBinding.tvCode.setOnClickListener(this)
        mBinding.tvAgress.setOnClickListener(this)
        mBinding.tvProess.setOnClickListener(this)

        mBinding.ckProtocol.setOnCheckedChangeListener { _, isChecked ->
            isProtocol = isChecked
        }
    }

    /**
     * Reads all four text fields up front on every click, including the back and link clicks that
     * never use them.
     */
    override fun onClick(view: View?) {
        val phone = mBinding.edtPhone.text.toString()
        val password = mBinding.edtPassword.text.toString()
        val confirmPassword = mBinding.edtConfirmPassword.text.toString()
        val code = mBinding.edtCode.text.toString()
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_code -> {
                if (isCode) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showMessageShortTime(this, "手机号不能为空!")
                        return
                    }
                    if (!CommonUtils.isMobileNO(phone)) {
                        ToastUtil.showMessageShortTime(this, "手机号格式不正确!")
                        return
                    }
                    // Maps the screen mode to the SMS purpose code the service expects:
                    // registration (1) sends 1, while reset (2) sends 3.
                    if (type == 1) {
                        getSMS(phone, 1)
                    } else if (type == 2) {
                        getSMS(phone, 3)
                    }
                }
            }
            // Checks run in a fixed order: phone present, phone format, password present,
            // passwords match, code present, agreement ticked. Only the first failure is shown,
            // then the method returns.
            R.id.tv_register -> {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessageShortTime(this, "手机号不能为空!")
                    return
                }
                if (!CommonUtils.isMobileNO(phone)) {
                    ToastUtil.showMessageShortTime(this, "手机号格式不正确!")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessageShortTime(this, "密码不能为空!")
                    return
                }
                if (!TextUtils.equals(password, confirmPassword)) {
                    ToastUtil.showMessageShortTime(this, "俩次输入密码不一致!")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessageShortTime(this, "验证码不能为空!")
                    return
                }
                if (!isProtocol) {
                    ToastUtil.showMessageShortTime(this, "请勾选用户协议!")
                    return
                }
                if (type == 1) {
                    register(phone, password, code)
                } else if (type == 2) {
                    forgotPassword(phone, password, code)
                }
            }
            R.id.tvAgress -> {
                startActivity(Intent(this,AgreementActivity::class.java))
            }
            R.id.tvProess -> {
                startActivity(Intent(this,PrivacyActivity::class.java))
            }
        }
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.navigationBarColor(R.color.transparent)
        mImmersionBar.navigationBarDarkIcon(true)
        mImmersionBar.init()

    }

    private fun startCountDownTime(time: Long) {
        // time is in seconds and becomes milliseconds with a one-second tick. For example, 60
        // gives a 60000 ms timer.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so the first tick, at about 59999 ms left, shows
                // "59s" rather than "60s".
                mBinding.tvCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                mBinding.tvCode.text = "发送验证码"
                // Re-enables code requests, so the button works again only after the full
                // countdown.
                isCode = true
            }
        }.start()
    }

    /**
     * The type parameter is the SMS purpose code from onClick, not the screen mode, and it shadows
     * the field of the same name inside this method.
     */
    private fun getSMS(phone: String, type: Int) {
        BaseUserSus.getSMS(this,
            tag,
            true,
            phone,
            type,
            object : BaseUserSus.SMSRequest {
                override fun onSuccess(model: Boolean?) {
                    ToastUtil.showMessageShortTime(this@RegisterActivity, "验证码发送成功!")
                    // The countdown starts only when the service reports success. A failed send
                    // leaves the button free to be tapped again right away.
                    startCountDownTime(60)
                    isCode = false
                }

                override fun onError(eCode: Int) {
                }
            })
    }

    private fun register(phone: String, password: String, code: String) {
        BaseUserSus.register(this,
            tag,
            true,
            phone,
            password,
            code,
            object : BaseUserSus.RegisterRequest {
                override fun onSuccess(model: RegisterModel?) {
                    ToastUtil.showMessageShortTime(this@RegisterActivity, "注册成功!")
                    finish()
                }

                override fun onError(eCode: Int) {
                }
            })
    }

    private fun forgotPassword(phone: String, password: String, code: String) {
        BaseUserSus.updatePwdWithForget(this,
            tag,
            true,
            phone,
            password,
            code,
            object : BaseUserSus.UpdatePwdWithForgetRequest {
                override fun onSuccess(model: ChangePasswordModel?) {
                    ToastUtil.showMessageShortTime(this@RegisterActivity, "修改成功!")
                    finish()
                }

                override fun onError(eCode: Int) {
                }
            })
    }

    /**
     * Cancelling the countdown keeps its callbacks from touching the binding of a destroyed
     * screen.
     */
    override fun onDestroy() {
        // The countdown ends with its screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
