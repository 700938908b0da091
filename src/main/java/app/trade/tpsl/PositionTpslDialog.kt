/*
 * A bottom dialog for setting take-profit and stop-loss orders on one open futures position. It
 * shows the position's header details and three pages in a ViewPager: entire-position TP/SL,
 * partial TP/SL and trailing stop. The `scene` and the position's existing orders decide which
 * page opens first. The entire and partial pages hand their result to the caller's callback and
 * then close the dialog. While the dialog is showing, it listens on EventBus for 24h ticker events
 * on this symbol and refreshes the last price, size and liquidation price, at most once per 300
 * ms.
 */
package app.trade.tpsl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.SeekbarTouchFinder
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.databinding.DialogTpslPositionBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.third.sensors.AnalyticsEvent
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.tpsl.PositionTSView
import com.selnenor.app.ui.trade.contract.tpsl.TPSLEntireView
import com.selnenor.app.ui.trade.contract.tpsl.TPSLPartialView
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

import app.url.ApiUrls
import app.util2.visible
import app.trade.dialog.AirdropPosReminderDialog
import app.ui.pager.TabPagerAdapter
import app.event.UiEvent
import app.model.ContractTicker
import app.tpsl.TpslResult

import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * `scene` only picks the page selected when the content is built; after that the user can switch
 * freely.
 */
class PositionTpslDialog(
    context: Context,
    private val position: TPositionModelWrapper,
    private val scene: TPSLScene
) : SingleBindingDialog<DialogTpslPositionBinding>(context) {

    /**
     * Page indexes 0, 1 and 2 map to these three views, in this order. `isTouchOnSeekBar`, the tip
     * click, the analytics tab names and the scene switch all rely on that order.
     */
    private lateinit var entireView: TPSLEntireView
    private lateinit var partialView: TPSLPartialView
    private lateinit var tsApView: PositionTSView

    /**
     * Both callbacks are optional; if one is unset when its page submits, the dialog just closes.
     * Set them before the user can submit.
     */
    private var entireCallback: ((res: TpslResult) -> Unit)? = null
    private var partialCallback: ((tpList: List<TpslResult.TpslItem>, slList: List<TpslResult.TpslItem>) -> Unit)? =
        null

    fun setEntireCallback(callback: (res: TpslResult) -> Unit) {
        entireCallback = callback
    }

    fun setPartialCallback(callback: @JvmSuppressWildcards (tpList: List<TpslResult.TpslItem>, slList: List<TpslResult.TpslItem>) -> Unit) {
        partialCallback = callback
    }

    /**
     * Unregistering here pairs with the register in `show`, so a closed dialog stops receiving
     * ticker events.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * `setupContent` must run before `setupListeners` and before any touch, because both use the
     * lateinit page views.
     */
    override fun onCreateView(root: View) {
        setMaxHeightFactor(0.95f)
        setupContent()
        setupListeners()
    }

    private fun setupContent() {
        binding.titleTv.text =
            "${StringUtil.getString(R.string.tradeTp)} / ${StringUtil.getString(R.string.tradeSl)}"
        binding.symbolTv.text = SymbolUtils.toDisplay(position.symbol)
        // Long positions get the up colour and background, short positions the down ones.
        if (position.positionModel.isLong) {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderLong)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.upColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_up_12percent_corner_4dp)
        } else {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderShort)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.downColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_down_12percent_corner_4dp)
        }
        val baseCode = SymbolUtils.toBase(position.symbol)
        ImageUtil.loadCircleImg(mContext, binding.coinIv, ApiUrls.getCoinImageUrl(baseCode))

        // Only pilot symbols with known coin info get a second, chain icon; otherwise `chainIv`
        // keeps its layout visibility.
        if (SymbolUtils.isPilot(position.symbol)) {
            val pilotInfo = PilotManager.getCoinInfo(baseCode!!)
            if (pilotInfo != null) {
                binding.chainIv.visible()
                ImageUtil.loadCircleImg(
                    mContext, binding.chainIv, ApiUrls.getCoinImageUrl(pilotInfo.chainName)
                )
            }
        }

        // Each submitting page forwards its result first and then dismisses, which also
        // unregisters from EventBus.
        entireView = TPSLEntireView(context, position) { res ->
            entireCallback?.invoke(res)
            dismiss()
        }
        partialView = TPSLPartialView(context, position, null) { tpList, slList ->
            partialCallback?.invoke(tpList, slList)
            dismiss()
        }
        tsApView = PositionTSView(context, position, null, this)

        val tabs = listOf(
            StringUtil.getString(R.string.tpsl_entire_pos),
            StringUtil.getString(R.string.tpsl_partial_pos),
            StringUtil.getString(R.string.trade_trailing_stop)
        )
        // This list must keep the same order as `tabs` so each title sits over its page.
        val views = listOf(entireView, partialView, tsApView)

        binding.viewPager.adapter = TabPagerAdapter(views, tabs)
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.entryPriceTv.text = position.entryPriceStr
        binding.liqPriceTv.text = position.liquidationStr
        binding.sizeTv.text = position.sizeStrOnTradeUnitWithCurrency


        when (scene) {
            TPSLScene.ADD_ENTIRE -> {
                binding.viewPager.currentItem = 0
            }

            TPSLScene.ADD_PARTIAL -> {
                binding.viewPager.currentItem = 1
            }

            TPSLScene.ADD_TS -> {
                binding.viewPager.currentItem = 2
            }

            else -> {
                // With no scene given, for example: no entire orders and two partial TP orders
                // opens page 1. Entire orders plus a trailing stop opens page 2. With no orders at
                // all, the pager stays on its default page.
                if (position.positionModel.entireTpOrderList.isEmpty() && position.positionModel.entireSlOrderList.isEmpty()) {
                    if (position.positionModel.partialTpOrderList.isNotEmpty()) {
                        binding.viewPager.currentItem = 1
                        // The return leaves `setupContent` early, so the trailing-stop check below
                        // cannot override the partial page.
                        return
                    } else if (position.positionModel.partialSlOrderList.isNotEmpty()) {
                        binding.viewPager.currentItem = 1
                        return
                    }
                }
                if (position.positionModel.tsApOrderList.isNotEmpty()) {
                    binding.viewPager.currentItem = 2
                }
            }
        }
    }

    /**
     * Picks the page view for the current index; any index other than 0 or 1 falls back to the
     * trailing-stop view.
     */
    private fun isTouchOnSeekBar(ev: MotionEvent): Boolean {
        val currentTab = when (binding.viewPager.currentItem) {
            0 -> entireView
            1 -> partialView
            else -> tsApView
        }
        return SeekbarTouchFinder.findSelnenorSeekbarUnderTouch(currentTab, ev.rawX, ev.rawY)
    }

    /**
     * On a finger-down outside the focused text field, input focus is cleared. The touch is always
     * passed on to the normal dispatch afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Touches on a seekbar keep the field focused, so dragging a slider does not
                    // close the keyboard.
                    if (!isTouchOnSeekBar(ev)) {
                        ViewStyleUtils.clearInputFocus(context, currentFocus)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun setupListeners() {
        binding.viewPager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // These fixed English names are sent to analytics whatever the UI language. An
                // index outside 0..2 sends an empty name.
                val watermark = arrayOf("Entire TP/SL", "Partial TP/SL", "Trailing Stop")
                val tabName = if (position in 0..2) watermark[position] else ""

                AnalyticsEvent.click().putScreenName("futures")
                    .putElementContent("tpsl_dialog_tab")
                    .put("tab_name", tabName)
                    .put("symbol", this@PositionTpslDialog.position.symbol)
                    .put("side", if (this@PositionTpslDialog.position.positionModel.isLong) "Long" else "Short")
                    .track()


                // For airdrop positions, moving to the partial or trailing page shows a reminder.
                // When that reminder is dismissed, the pager goes back to page 0. That triggers
                // this listener again with index 0, which shows no further reminder.
                if (this@PositionTpslDialog.position.isAirdropPos && position != 0) {
                    AirdropPosReminderDialog(mContext).apply {
                        setOnDismissListener { this@PositionTpslDialog.binding.viewPager.currentItem = 0 }
                        show()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.tipIv.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            private val clickInterval = 500 // 防抖间隔，单位毫秒
            override fun onClick(v: View) {
                val currentClickTime = System.currentTimeMillis()
                // With a 500 ms interval, taps at 0, 300 and 600 ms open tips only at 0 and 600.
                // The tap at 300 is ignored and does not reset the timer.
                if (currentClickTime - lastClickTime > clickInterval) {
                    lastClickTime = currentClickTime

                    // The tip text follows the current page, in the same index order as the pages.
                    when (binding.viewPager.currentItem) {
                        0 -> {
                            DialogUtils.showBottomTips(
                                context,
                                R.string.shareTips,
                                R.string.tpsl_entire_tip
                            )
                        }

                        1 -> {
                            DialogUtils.showBottomTips(
                                context,
                                R.string.shareTips,
                                R.string.tpsl_partial_tip
                            )
                        }

                        else -> {
                            DialogUtils.showBottomTips(
                                context,
                                R.string.shareTips,
                                R.string.tpsl_ts_tip
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Time of the last applied ticker refresh. It starts at 0, so the first matching tick is
     * always applied.
     */
    private var lastUpdateTime = 0L

    /**
     * Registration happens on every show, and `dismiss` undoes it. Because of this pairing, the
     * subscriber below only runs while the dialog is visible.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    /**
     * `MAIN` delivery lets the handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        when (event.msg) {
            "_ui_event_Contract_24h" -> {
                // Ticker events for other symbols are ignored. The cast assumes every event with
                // this message carries a `ContractTicker`.
                if ((event.data as ContractTicker).symbol == position.symbol) {
                    val now = System.currentTimeMillis()
                    // With ticks at t, t+200 and t+350 ms, the ones at t and t+350 are shown; the
                    // tick at t+200 is dropped, not queued.
                    if (now - lastUpdateTime > 300) {
                        lastUpdateTime = now
                        binding.lastPriceTv.text = (event.data as ContractTicker).priceStr
                        // `refreshData` runs before size and liquidation are read again, so those
                        // fields reflect the new price.
                        position.refreshData()
                        binding.sizeTv.text = position.sizeStrOnTradeUnitWithCurrency
                        binding.liqPriceTv.text = position.liquidationStr
                    }
                }
            }
        }
    }

    /**
     * Inflated without a parent; the base dialog uses this binding as its content.
     */
    override fun getViewBinding(): DialogTpslPositionBinding {
        return DialogTpslPositionBinding.inflate(LayoutInflater.from(context))
    }
}
