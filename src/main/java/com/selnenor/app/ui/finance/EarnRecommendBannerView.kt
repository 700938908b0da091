/*
 * Shows up to ten recommended earn products as an auto-looping banner with a page indicator. The
 * constructor inflates the layout, links page changes to the indicator and installs a two-entry
 * default adapter. fillData then either replaces the adapter with sorted product entries or hides
 * the whole view. onPageUserVisibleChange starts and stops looping, and the two touch overrides
 * decide which child disallow-intercept requests reach the parent.
 */
package com.selnenor.app.ui.finance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.ui.finance.adapter.EarnEntityActivity
import com.selnenor.app.ui.finance.model.EarnProductAssets
import com.selnenor.app.ui.brilatia.view.FiatIndicator
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.finance.EarnBannerAdapter

class EarnRecommendBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val banner: Banner<EarnEntityActivity, EarnBannerAdapter>
    private val indicator: FiatIndicator
    private val adapter: EarnBannerAdapter
    /**
     * True only while the most recent event seen by onInterceptTouchEvent was ACTION_DOWN;
     * requestDisallowInterceptTouchEvent reads it.
     */
    private var touchDown = false

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.earn_activiyt_product_banner, this, true)
        banner = layout.findViewById(R.id.banner)
        indicator = layout.findViewById(R.id.indicator)
        indicator.setSelectedColor(ContextCompat.getColor(context, R.color.text_h1))
        banner.setLoopTime(5000)

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Passes the banner's real item count and the selected position on every page
                // change.
                indicator.onPageChanged(banner.realCount, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Two default-constructed entries keep the banner and a two-page indicator filled until
        // fillData supplies products.
        val demo = mutableListOf(EarnEntityActivity(), EarnEntityActivity())
        adapter = EarnBannerAdapter(demo)
        indicator.onPageChanged(demo.size, 0)
        banner.setAdapter(adapter)
    }

    fun fillData(data: EarnProductAssets) {
        // Sorts by newest start time first, then caps the list at ten; for example, start times
        // 300, 100, 200 give the order 300, 200, 100.
        val entities = data.recommendProductList.sortedWith(StartTimeComparator()).take(10)
            .map { EarnEntityActivity(it) }
        if (entities.isEmpty()) {
            // An empty list hides the whole banner, indicator included.
            visibility = GONE
        } else {
            visibility = VISIBLE
            banner.setAdapter(EarnBannerAdapter(entities.toMutableList()))
            // A single product shows no indicator.
            indicator.visibility = if (entities.size > 1) VISIBLE else GONE
            indicator.onPageChanged(entities.size, 0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        touchDown = ev.action == MotionEvent.ACTION_DOWN
        return super.onInterceptTouchEvent(ev)
    }

    fun onPageUserVisibleChange(visible: Boolean) {
        if (!visible) {
            banner.stop()
        } else {
            banner.start()
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // 刚按下时忽略子 View 的禁止拦截请求
        if (!touchDown && disallowIntercept) {
            super.requestDisallowInterceptTouchEvent(true)
        } else {
            super.requestDisallowInterceptTouchEvent(false)
        }
    }

    // 按开始时间倒序
    private class StartTimeComparator : Comparator<FinHomeItem> {
        override fun compare(o1: FinHomeItem, o2: FinHomeItem): Int {
            return compareValues(o2.startTime, o1.startTime)
        }
    }
}
