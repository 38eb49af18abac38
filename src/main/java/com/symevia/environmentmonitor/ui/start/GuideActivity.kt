/*
 * Shows a swipeable guide of three images with a row of footer dots marking the current page.
 * initViews builds one ImageView per drawable, gives them to the pager adapter, registers this
 * activity as the page listener and then takes the dots from the footer layout. Swipes and dot
 * taps both change the pager's currentItem, and onPageSelected repaints the dots. A tap on the
 * third page stores a flag and replaces this screen.
 */
package com.symevia.environmentmonitor.ui.start

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.adapter.ViewPageAdapter
import com.symevia.environmentmonitor.base.BaseActivity
import com.symevia.environmentmonitor.databinding.ActivityGuideBinding
import com.symevia.environmentmonitor.preferences.PreferenceDao
import com.gyf.immersionbar.ktx.immersionBar

class GuideActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    lateinit var mBinding: ActivityGuideBinding

    /**
     * One guide page per drawable; its size also sets the length of the point array.
     */
    private val images = intArrayOf(R.drawable.star1, R.drawable.star2, R.drawable.star3)

    private val list: MutableList<View> = ArrayList()

    /**
     * Filled from the footer's child views, so the footer must hold one ImageView per image, with
     * the index matching the page position.
     */
    lateinit var point: Array<ImageView?>

    private var currIndex = 0


    override fun initViews() {
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        for (index in images.indices) {
            val imageView = ImageView(this)
            imageView.setImageResource(images[index])
            list.add(imageView)
        }

        val adapter = ViewPageAdapter(list)
        mBinding.viewPager.run {
            this.adapter = adapter
            setOnPageChangeListener(this@GuideActivity)
        }
        initPoint()
    }

    private fun initPoint() {
        point = arrayOfNulls(images.size)
        val size = mBinding.llFooter.childCount
        if (size > 0) {
            for (index in 0 until size) {
                point[index] = mBinding.llFooter.getChildAt(index) as ImageView
                point[index]!!.setImageResource(R.drawable.circle_white)
                point[index]!!.setOnClickListener(this)
                // onClick reads this tag back to select that page.
                point[index]!!.tag = index
            }
        }
        currIndex = 0
        // Page 0 is shown first, so its dot is painted blue here before any page change arrives.
        point[currIndex]!!.setImageResource(R.drawable.circle_blue)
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

    override fun onClick(v: View?) {
        val position = v?.tag as Int
        // When the page changes, the pager calls onPageSelected, which repaints the dots.
        mBinding.viewPager.currentItem = position
    }

    /**
     * 设置当前页面的小圆圈
     */
    private fun setCurrentPoint(position: Int) {
        // Resets every dot to white, then paints the selected one blue; swiping to page 1 leaves
        // dots 0 and 2 white and dot 1 blue.
        val size = mBinding.llFooter.childCount
        if (size > 0) {
            for (index in 0 until size) {
                point[index] = mBinding.llFooter.getChildAt(index) as ImageView?
                point[index]?.setImageResource(R.drawable.circle_white)
            }
        }
        point[position]?.setImageResource(R.drawable.circle_blue)
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        setCurrentPoint(position)
       // Only position 2, the last of the three images, acts on a click; listeners set on earlier
       // pages do nothing.
       list[position].setOnClickListener {
           if (position == 2) {
               // The flag is written before navigating, and finish removes the guide from the back
               // stack.
               PreferenceDao.getInstans(this).putBooleanValue("isFirst",true)
               startActivity(Intent(this, AdvertisementActivity::class.java))
               finish()
           }
       }
    }
}
