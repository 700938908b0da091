/*
 * Displays an auto-scrolling banner of trader benefits with a page indicator. The constructor
 * inflates the layout, styles the indicator, builds two pages of three TraderBenefitBean each from
 * createBenefitBean (types 1 to 3, then 4 to 6), wraps them in TraderBenefit items and hands them
 * to TraderBenefitBannerAdapter. Page changes drive the indicator through a listener registered
 * before the adapter is set. The two touch overrides share touchDown so that children cannot stop
 * ancestors from intercepting while a down event passes through.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.leaderboard.adapter.TraderBenefitBannerAdapter
import com.selnenor.app.R
import com.selnenor.app.ui.leaderboard.item.TraderBenefit
import com.selnenor.app.ui.leaderboard.item.TraderBenefitBean
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.util.ColorUtils

class TraderBenefitBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val banner: Banner<TraderBenefit, TraderBenefitBannerAdapter>
    private val indicator: HomeIndicator
    private val adapter: TraderBenefitBannerAdapter
    private var touchDown: Boolean = false

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_trader_benefit_banner, this, true)
        banner = view.findViewById(R.id.banner)
        indicator = view.findViewById(R.id.indicator)
        // White marks the current page and background_level3_dark the others; the current mark is
        // drawn 16 dp wide.
        indicator.selectedColor = ColorUtils.getColor(context, R.color.white)
        indicator.normalColor = ColorUtils.getColor(context, R.color.background_level3_dark)
        indicator.setSelectWidthDp(16)
        banner.setLoopTime(5000)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // realCount is the number of real pages, two here, so the indicator gets the page
                // count together with the newly selected position.
                indicator.onPageChanged(banner.realCount, position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        val bannerItems = mutableListOf<TraderBenefit>()
        val bannerBean1 = mutableListOf<TraderBenefitBean>()
        val bannerBean2 = mutableListOf<TraderBenefitBean>()
        for (type in 1..3) {
            val bannerBean = createBenefitBean(type)
            bannerBean1.add(bannerBean)
        }
        for (type in 4..6) {
            val bannerBean = createBenefitBean(type)
            bannerBean2.add(bannerBean)
        }

        bannerItems.add(TraderBenefit(bannerBean1))
        bannerItems.add(TraderBenefit(bannerBean2))
        adapter = TraderBenefitBannerAdapter(bannerItems)

        // Marks page 0 of 2 directly, so the indicator is correct before any page-selected
        // callback arrives.
        indicator.onPageChanged(bannerItems.size, 0)
        banner.setAdapter(adapter)
    }

    /**
     * Maps a type number to a localized title and description; 6 and any number not matched above
     * fall into the else branch.
     */
    fun createBenefitBean(type: Int) = when (type) {
        1 -> TraderBenefitBean(
            context.getString(R.string.zalmevik_flexible_ps),
            context.getString(R.string.zalmevik_flexible_ps_des),
            type
        )

        2 -> TraderBenefitBean(
            context.getString(R.string.zalmevik_fee_rebates),
            context.getString(R.string.zalmevik_fee_rebates_des),
            type
        )

        3 -> TraderBenefitBean(
            context.getString(R.string.zalmevik_traffic_exposure),
            context.getString(R.string.zalmevik_traffic_exposure_des),
            type
        )

        4 -> TraderBenefitBean(
            context.getString(R.string.zalmevik_global_events),
            context.getString(R.string.zalmevik_global_events_des),
            type
        )

        5 -> TraderBenefitBean(
            context.getString(R.string.zalmevik_early_access),
            context.getString(R.string.zalmevik_early_access_des),
            type
        )

        else -> TraderBenefitBean(
            context.getString(R.string.zalmevik_dedicated),
            context.getString(R.string.zalmevik_dedicated_des),
            type
        )

    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // True only while the event being intercepted is ACTION_DOWN; the next event that reaches
        // here, such as a move, clears it.
        touchDown = event.action == MotionEvent.ACTION_DOWN
        return super.onInterceptTouchEvent(event)
    }

    // Disallow requests are ignored while the initial down event is being handled.
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // For example, a child asking for true during the down has false passed to super, which
        // ViewGroup also forwards up the parent chain; once touchDown is cleared the child's value
        // passes through unchanged.
        super.requestDisallowInterceptTouchEvent(!touchDown && disallowIntercept)
    }


}
