/*
 * Shows a looping banner of earn items with a page indicator that a page listener keeps in step
 * with the banner. The view starts with three placeholder entries. fillData then either hides the
 * whole view when it gets no items, or sets a new adapter built from them. The touch overrides
 * note whether the latest intercepted event was a press, and while it was, they turn a child's
 * request to stop interception into false.
 */
package com.selnenor.app.ui.brilatia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.brilatia.bean.SelnenorEarnEntity
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.brilatia.ui.EarnBannerAdapter

class SelnenorEarnBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the placeholder adapter made in init; fillData gives the banner a new adapter
     * without updating this field.
     */
    val banner: Banner<SelnenorEarnEntity, EarnBannerAdapter>
    val indicator: FiatIndicator
    val adapter: EarnBannerAdapter

    /**
     * True between an intercepted ACTION_DOWN and the next event that reaches
     * onInterceptTouchEvent.
     */
    var isTouching = false
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_selnenor_earn_banner, this, true)
        banner = view.findViewById(R.id.banner)
        indicator = view.findViewById(R.id.indicator)
        indicator.selectedColor = ContextCompat.getColor(context, R.color.text_h1)
        // The banner advances every 5000 ms.
        banner.setLoopTime(5000)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // banner.realCount is passed as the page total, so the indicator follows the
                // banner's data count rather than the raw position count.
                indicator.onPageChanged(banner.realCount, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // placeholder entries shown until real data arrives
        val list = listOf(SelnenorEarnEntity(), SelnenorEarnEntity(), SelnenorEarnEntity())
        adapter = EarnBannerAdapter(list)
        // The indicator starts at three pages with the first one selected, matching the
        // placeholder list.
        indicator.onPageChanged(list.size, 0)
        banner.setAdapter(adapter)
    }

    fun fillData(datas: List<FinProductData.FinHomeItem>?) {
        // A null or empty list hides the whole view, placeholders included.
        if (datas.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            val list = datas.map { SelnenorEarnEntity(it) }
            if (list.isEmpty()) {
                isGone = true
            } else {
                isVisible = true
                banner.setAdapter(EarnBannerAdapter(list))
                // A single item hides the indicator, while two or more show it.
                indicator.isVisible = list.size > 1
                indicator.onPageChanged(list.size, 0)
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Any action other than ACTION_DOWN, such as a move or an up event, clears the flag,
            // so later child requests pass through unchanged.
            isTouching = true
        } else isTouching = false
        return super.onInterceptTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // While a press is being intercepted, a child's request to disallow interception is sent
        // up as false, so this view can still intercept the gesture's next event.
        super.requestDisallowInterceptTouchEvent(if (!isTouching) disallowIntercept else false)
    }
}
