/*
 * Decides where the app goes at launch, based on the stored "isFirst" flag. If the flag is set,
 * the welcome screen waits two seconds and then opens AdvertisementActivity. Otherwise it shows
 * AgreementDialog. Accepting the agreement stores "sign" as true and opens GuideActivity, while
 * declining just closes the screen.
 */
package com.symevia.environmentmonitor.ui.start

import android.content.Intent
import android.os.CountDownTimer
import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.base.BaseActivity
import com.symevia.environmentmonitor.databinding.ActivityWelcomeBinding
import com.symevia.environmentmonitor.preferences.PreferenceDao
import com.symevia.environmentmonitor.widget.AgreementDialog
import com.gyf.immersionbar.ImmersionBar

class WelcomeActivity : BaseActivity() {

    lateinit var mBinding: ActivityWelcomeBinding

    private var countDownTimer: CountDownTimer? = null

    override fun initViews() {
        mBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // This reads "isFirst", but the accept branch below writes "sign". Accepting therefore
        // doesn't change which branch the next launch takes.
        if (PreferenceDao.getInstans(this).getBooleanValue("isFirst")) {
            startCountDownTime(2)
        } else {
            AgreementDialog.builder(this).setListener(object :
                AgreementDialog.Callback {
                override fun onSuccess() {
                    PreferenceDao.getInstans(this@WelcomeActivity)
                        .putBooleanValue("sign", true)
                    val intent = Intent(this@WelcomeActivity, GuideActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onError() {
                    finish()
                }
            }).show()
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


    // 启动倒计时
    private fun startCountDownTime(time: Long) {
        // With time = 2 the timer runs 2000 ms. onTick is left empty because only the finish
        // matters.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // finish() after starting the next screen removes the welcome screen from the back
                // stack.
                val intent = Intent(this@WelcomeActivity, AdvertisementActivity::class.java)
                startActivity(intent)
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        // The countdown ends with its screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
