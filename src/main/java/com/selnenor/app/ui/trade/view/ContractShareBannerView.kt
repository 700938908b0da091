/*
 * Wraps a non-looping banner of share cards for a single position, with a rectangle indicator that
 * the code keeps in sync by hand. The adapter starts empty. fillData loads one model twice, giving
 * two pages. hideOrShowName and switchRoiOrPnl change a flag on each model, rebind, jump back to
 * page 0 and reset the indicator. The touch overrides stop a child from blocking parent
 * interception while a down event is being handled.
 */
package com.selnenor.app.ui.trade.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.adapter.contract.ContractShareBannerAdapter
import app.util.DensityUtils
import com.selnenor.app.R
import com.selnenor.app.ui.settings.share.SharePositionModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.util.ColorUtils

class ContractShareBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val banner: Banner<SharePositionModel, ContractShareBannerAdapter>
    private val indicator: RectangleIndicator

    private val bannerAdapter: ContractShareBannerAdapter
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_contract_share_banner, this, true)
        banner = view.findViewById(R.id.banner)
        indicator = view.findViewById<RectangleIndicator>(R.id.indicator)
        indicator.indicatorConfig.apply {
            selectedColor = ColorUtils.getColor(context, R.color.text_h1)
            normalColor = ColorUtils.getColor(context, R.color.text_h5)
            selectedWidth = DensityUtils.dp2Px(12f)
            normalWidth = DensityUtils.dp2Px(4f)
            height = DensityUtils.dp2Px(4f)
            indicatorSpace = DensityUtils.dp2Px(4f)
            radius = DensityUtils.dp2Px(2f)
        }
        banner.isAutoLoop(false)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // getRealPosition turns the banner's adapter position into a data index, so the
                // indicator follows the data pages rather than the raw positions.
                indicator.onPageChanged(banner.realCount, bannerAdapter.getRealPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val list = ArrayList<SharePositionModel>()
        // The adapter starts with an empty list, so the indicator begins with a count of 0 at
        // position 0.
        bannerAdapter = ContractShareBannerAdapter(list)
        indicator.onPageChanged(list.size, 0)
        banner.setAdapter(bannerAdapter)
    }

    val shareContentLayout: Banner<SharePositionModel, ContractShareBannerAdapter> get() {
        return banner
    }

    //将数据重复两次
    fun fillData(data: SharePositionModel?) {
        if (data == null) return
        val list = ArrayList<SharePositionModel>()
        // The same instance is added twice. For fillData(m) the list becomes [m, m] and the
        // indicator shows 2 pages at position 0. A flag changed later on that model shows on both
        // pages.
        repeat(2) {
            list.add(data)
        }
        bannerAdapter.setDatas(list)
        bannerAdapter.notifyItemRangeChanged(0, list.size)
        indicator.onPageChanged(list.size, 0)
    }

    fun hideOrShowName(showName: Boolean) {
        // Both entries can be the same object, so the flag may be set twice on one instance. The
        // result is the same.
        bannerAdapter.datas.forEach {
            it.showName = showName
        }
        bannerAdapter.notifyDataSetChanged()
        // The banner returns to the first page without animation, so the indicator reset on the
        // next line matches what is shown.
        banner.setCurrentItem(0, false)
        indicator.onPageChanged(banner.realCount, 0)
    }

    /**
     * This is true only while the most recent intercepted event is ACTION_DOWN. The next move or
     * up event sets it back to false, so later disallow requests pass through unchanged.
     */
    private var isTouchDown = false
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        isTouchDown = event.action == MotionEvent.ACTION_DOWN
        return super.onInterceptTouchEvent(event)
    }

    /**
     * For example, if a child asks to disallow interception during the down event, the parent
     * receives false. The same request during a move is passed on as true.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //ACTION_DOWN 时不禁止父 view 拦截 touch 事件
        super.requestDisallowInterceptTouchEvent(!isTouchDown && disallowIntercept)
    }

    /**
     * The bitmap may be null and is handed straight to the adapter.
     */
    fun setQrCode(bitmap: Bitmap?) {
        bannerAdapter.setQrCode(bitmap)
    }

    fun switchRoiOrPnl(useRoi: Boolean) {
        bannerAdapter.datas.forEach {
            it.useRoi = useRoi
        }
        bannerAdapter.notifyDataSetChanged()
        banner.setCurrentItem(0, false)
        indicator.onPageChanged(bannerAdapter.datas.size, 0)
    }
}
