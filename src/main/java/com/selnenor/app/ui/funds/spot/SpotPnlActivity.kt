/*
 * Shows a two-tab screen of spot profit-and-loss analysis, asset analysis first and trading
 * analysis second, with a selector for the currency unit the totals are shown in. The creating
 * intent supplies a currency that is passed to the asset page. Tab changes mark exactly one page
 * as user-visible. The activity is registered on the default EventBus between onCreate and
 * onDestroy, and each CurrencyChangedEvent refreshes the unit label and whichever page is visible.
 * Most lifecycle, touch and key callbacks are wrapped in instrumentation hooks before or around
 * the superclass call.
 */
package com.selnenor.app.ui.funds.spot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivitySpotPnlDetailBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.funds.spot.pnl.BasePnlPage
import com.selnenor.app.ui.funds.spot.pnl.PnlAssetPage
import com.selnenor.app.ui.funds.spot.pnl.PnlTradePage

import currency.CurrencyManager
import event.CurrencyChangedEvent
import app.ui.pager.TabPagerAdapter
import app.popup.CurrencyPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class SpotPnlActivity : BaseActivity() {

    /**
     * Set in onCreate before initViews, which reads it straight away.
     */
    private lateinit var viewBinding: ActivitySpotPnlDetailBinding
    private lateinit var assetPage: PnlAssetPage
    private lateinit var tradePage: PnlTradePage
    /**
     * Non-null only while the currency popup is showing, so it doubles as the toggle state.
     */
    private var popupWindow: CurrencyPopup? = null
    /**
     * Empty when the intent carries no "currency" extra. It is read once, in onCreate, and handed
     * to the asset page.
     */
    private var currency: String = ""

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already at the top of the task is reused
         * rather than stacked. This class reads the extra only in onCreate.
         */
        @JvmStatic
        fun start(context: Context, currency: String = "") {
            val intent = Intent(context, SpotPnlActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("currency", currency)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        currency = intent.getStringExtra("currency") ?: ""
        viewBinding = ActivitySpotPnlDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        initViews()
        // Registering after initViews means the lateinit pages already exist when an event reaches
        // refreshUI.
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register call in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun initViews() {
        viewBinding.tvAssetUnit.text = CurrencyManager.getInstance().totalAssetShowCurrency
        viewBinding.layoutAssetUnitSelector.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            togglePopup(viewBinding.layoutAssetUnitSelector)
            NBSActionInstrumentation.onClickEventExit()
        }

        // 初始化Page对象
        assetPage = PnlAssetPage(this, currency)
        tradePage = PnlTradePage(this)

        // ViewPager初始化
        val titles = ArrayList<String>()
        titles.add(getString(R.string.spot_pnl_asset_analysis))
        titles.add(getString(R.string.spot_pnl_trading_analysis))

        val pagerList = ArrayList<BasePnlPage>()
        pagerList.add(assetPage)
        pagerList.add(tradePage)

        // List order sets the tab index: asset is 0 and trade is 1, matching the titles list and
        // updatePageVisibility.
        viewBinding.viewpager.adapter = TabPagerAdapter(pagerList, titles)
        viewBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // For example, swiping to the trading tab gives position 1, so the asset page
                // turns invisible and the trade page turns visible.
                updatePageVisibility(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.tabLayout.setViewPager(viewBinding.viewpager)
        
        // 初始化第一页可见
        updatePageVisibility(0)
    }

    /**
     * Positions other than 0 or 1 would leave both pages invisible.
     */
    private fun updatePageVisibility(position: Int) {
        assetPage.updatePageUserVisible(position == 0)
        tradePage.updatePageUserVisible(position == 1)
    }

    private fun togglePopup(anchorView: View) {
        if (popupWindow == null) {
            val popup = CurrencyPopup(mContext)
            popupWindow = popup
            // The dismiss listener is set only after showAsDropDown and clears the field. A popup
            // closed from outside therefore lets the next tap open a new one.
            popup.showAsDropDown(anchorView, 0, 0, Gravity.CENTER)
            popup.setOnDismissListener {
                this.popupWindow = null
            }
        } else {
            // A tap while the popup is open closes it instead of opening a second one.
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetUnitChange(event: CurrencyChangedEvent) {
        // Refreshes at once and again 1000 ms later through the main-thread handler.
        refreshUI()
        getMainThreadHandler().postDelayed(object : Runnable {
            @Transient
            var nbsHandler = NBSRunnableInspect()

            override fun run() {
                NBSRunnableInstrumentation.preRunMethod(this)
                refreshUI()
                NBSRunnableInstrumentation.sufRunMethod(this)
            }
        }, 1000)
    }

    /**
     * Only pages whose isPageUserVisible returns true are refreshed. A hidden tab is not refreshed
     * here.
     */
    private fun refreshUI() {
        // 更新单位显示
        viewBinding.tvAssetUnit.text = CurrencyManager.getInstance().totalAssetShowCurrency
        
        // 刷新可见的Page
        if (assetPage.isPageUserVisible()) {
            assetPage.refreshUI()
        }
        if (tradePage.isPageUserVisible()) {
            tradePage.refreshUI()
        }
    }

    /**
     * Only calls the superclass.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Lifecycle overrides from here on place the superclass call between begin and end
     * instrumentation hooks, or follow a single hook as in onStop.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
