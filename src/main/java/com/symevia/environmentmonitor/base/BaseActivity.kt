/*
 * Gives every screen a fixed setup order, a tag used to clear its requests on destroy, and shared
 * input handling. onCreate hides the keyboard, builds the tag from the package and class name,
 * then calls the hooks in order: intent data, views, title, bar styling, listeners. Touches
 * outside a focused EditText hide the soft keyboard, and Back finishes the screen with a slide
 * animation.
 */
package com.symevia.environmentmonitor.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.retrofit.retrofit.RxManager
import com.symevia.environmentmonitor.utils.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {
    var tag: String? = null
    private var mActivity: Activity? = null
    private var mContext: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtils.hideKeyboard(this)
        mActivity = this
        tag = packageName + "." + javaClass.simpleName
        init()
    }

    private fun init() {
        mContext = this
        // Runs before initViews, so data read from the intent is available when views are set up;
        // listeners are attached last, after the views exist.
        initIntentData()
        initViews()
        initTitleData()
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        setListener()
    }

    /**
     * 点击空白，退出键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            // isShouldHideKeyBord returns true only for a non-null view, so the non-null assertion
            // below cannot fail.
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private fun isShouldHideKeyBord(v: View?, event: MotionEvent): Boolean {
        // Compares window coordinates. An EditText at (100, 200) sized 300 by 50 spans x 100 to
        // 400 and y 200 to 250, so a tap at (50, 220) hides the keyboard. Because the comparisons
        // are strict, a tap exactly on an edge also counts as outside.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_blue)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.default_blue)
                .navigationBarDarkIcon(true)
                .init()

    }

    override fun onDestroy() {
        // RxObserver registers each request under the screen's tag; they end with the screen.
        RxManager.getInstance().clear(tag)
        super.onDestroy()
    }

    protected abstract fun initViews()

    protected open fun initIntentData() {}

    protected open fun initTitleData() {}

    protected open fun setListener() {}
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes Back so that the slide transition replaces the default one; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Always true, so initImmersionBar always runs; subclasses change the styling by overriding
     * initImmersionBar.
     */
    private fun isImmersionBarEnabled(): Boolean {
        return true
    }
}
