/*
 * Shows a dialog for editing one take-profit or stop-loss order on an open futures position and
 * reports the edited values back through a callback. initView fills the position header and
 * configures the embedded tpslView, whose validity listener enables or disables the confirm button
 * through the shared valid flag. show registers the dialog on EventBus and dismiss unregisters it,
 * so ticker updates refresh the last price, size and liquidation price only while the dialog is
 * up. On confirm, the selected data from tpslView gets the current mark and latest prices and is
 * passed to the callback inside a TpslResult, and then the dialog closes.
 */
package app.trade.tpsl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.SeekbarTouchFinder
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.databinding.DialogTpslEditBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.third.sensors.AnalyticsEvent
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

import app.url.ApiUrls
import app.event.UiEvent
import app.model.ContractTicker
import app.market2.MarketManager
import app.util2.visible
import app.tpsl.TpslResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isEntirePosition picks both the title label and the TPSL scene. mCallback runs at most once per
 * accepted confirm click, and the dialog is dismissed right after it.
 */
class TpslEditDialog(
    context: Context,
    private val isEntirePosition: Boolean,
    private val mPosition: TPositionModelWrapper,
    private val mOrderModel: TContractOrderModel,
    private val mCallback: (result: TpslResult) -> Unit
) : SingleBindingDialog<DialogTpslEditBinding>(context) {

    override fun getViewBinding(): DialogTpslEditBinding {
        return DialogTpslEditBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(root: View) {
        initView()
        initListener()
    }

    private fun initView() {
        val changeLabel = StringUtil.getString(R.string.placeOrderEdit)
        // The title is the entire-position or partial-position label, then " - ", then the edit
        // label.
        binding.titleTv.text = if (isEntirePosition) {
            "${StringUtil.getString(R.string.tpsl_entire_pos)} - $changeLabel"
        } else {
            "${StringUtil.getString(R.string.tpsl_partial_pos)} - $changeLabel"
        }
        binding.symbolTv.text = SymbolUtils.toDisplay(mPosition.symbol)
        if (mPosition.positionModel.isLong) {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderLong)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.upColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_up_12percent_corner_4dp)
        } else {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderShort)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.downColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_down_12percent_corner_4dp)
        }
        binding.entryPriceTv.text = mPosition.entryPriceStr
        binding.liqPriceTv.text = mPosition.liquidationStr
        binding.sizeTv.text = mPosition.sizeStrOnTradeUnitWithCurrency
        val baseCurrency = SymbolUtils.toBase(mPosition.symbol)
        ImageUtil.loadCircleImg(mContext, binding.coinIv, ApiUrls.getCoinImageUrl(baseCurrency))
        // The chain icon is shown only when the symbol is a pilot symbol and PilotManager has coin
        // info for its base currency. The !! throws if toBase returned null for such a symbol.
        if (SymbolUtils.isPilot(mPosition.symbol)) {
            val coinInfo = PilotManager.getCoinInfo(baseCurrency!!)
            if (coinInfo != null) {
                binding.chainIv.visible()
                ImageUtil.loadCircleImg(mContext, binding.chainIv, ApiUrls.getCoinImageUrl(coinInfo.chainName))
            }
        }

        val tpslScene = if (!isEntirePosition) {
            TPSLScene.EDIT_PARTIAL
        } else {
            TPSLScene.EDIT_ENTIRE
        }
        // isTakeProfitOrder on the order model decides whether the view edits a take-profit or a
        // stop-loss. build() comes after every setter, so it sees the full configuration. Each
        // validity change from the view goes to setValidAndRefresh.
        binding.tpslView.setIsTp(mOrderModel.isTakeProfitOrder).setSymbol(mPosition.symbol)
            .setIsLong(mPosition.positionModel.isLong).setPosSide(mPosition.posSide)
            .setQty(mPosition.size).setPositionModel(mPosition).setScene(tpslScene)
            .setEntryPrice(mPosition.positionModel.entryPrice)
            .setOrderModel(mOrderModel)
            .setValueValidChangeListener {
                setValidAndRefresh(it)
            }.build()

    }

    /**
     * This pairs with the register call in show, so the dialog stops receiving ticker events once
     * it is closed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Starts as true, so confirm stays enabled until tpslView reports an invalid value.
     */
    private var valid:Boolean = true
    private fun setValidAndRefresh(valid: Boolean) {
        this.valid = valid
        refreshConfirmButton()
    }

    /**
     * On a touch-down outside the focused EditText, input focus is cleared. Touches on a seekbar
     * are exempt, so dragging a slider keeps the input focused. Raw screen coordinates are used
     * because getGlobalVisibleRect gives a rectangle in screen space.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !isTouchOnSeekbar(ev)) {
                    ViewStyleUtils.clearInputFocus(context, view)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Whether the touch lands on a seekbar inside this dialog
     */
    private fun isTouchOnSeekbar(ev: MotionEvent): Boolean {
        // The search starts at the dialog's root view and uses the same raw screen coordinates as
        // the rectangle check in dispatchTouchEvent.
        return SeekbarTouchFinder.findSelnenorSeekbarUnderTouch(
            binding.root,
            ev.rawX,
            ev.rawY
        )
    }

    /**
     * Throttles ticker refreshes to at most one every 300 ms. For example, events at 1000, 1200
     * and 1301 ms: the first is applied, the second is dropped, and the third is applied.
     */
    private var lastUpdateTime = 0L
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        // Only "_ui_event_Contract_24h" messages are handled. Their data is cast to
        // ContractTicker, so any other payload type throws ClassCastException. Tickers for other
        // symbols are ignored.
        if (event.msg == "_ui_event_Contract_24h") {
            val cItem = (event.data as ContractTicker)
            if (cItem.symbol == mOrderModel.symbol && System.currentTimeMillis() - lastUpdateTime > 300L) {
                lastUpdateTime = System.currentTimeMillis()
                binding.lastPriceTv.text = cItem.priceStr
                // refreshData runs before the size and liquidation strings are read, so both
                // labels show values recomputed after the new tick.
                mPosition.refreshData()
                binding.sizeTv.text = mPosition.sizeStrOnTradeUnitWithCurrency
                binding.liqPriceTv.text = mPosition.liquidationStr
            }
        }
    }

    /**
     * Registering after super.show means events arrive only once the dialog is showing.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        // Clicks within 500 ms of the last accepted one are ignored
        var lastCloseClickTime = 0L
        // The timestamp is a local captured by the lambda, so each listener keeps its own debounce
        // state.
        binding.closeIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCloseClickTime > 500L) {
                lastCloseClickTime = now
                dismiss()
            }
        }
        var lastConfirmClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500L) {
                lastConfirmClickTime = now
                AnalyticsEvent.click().putScreenName("futures")
                    .putElementContent("tpsl_confirm")
                    .put("symbol",mPosition.symbol)
                    .track()
                // If MarketManager has no item for the symbol, the click does nothing. The
                // callback is not called and the dialog stays open, yet the debounce timestamp is
                // already updated.
                val cItem = MarketManager.getInstance().getContractItemModel(mPosition.symbol)
                if (cItem != null) {
                    val markPriceStr = cItem.markPrice
                    val latestPriceStr = cItem.close
                    val result = TpslResult()
                    // Only one of tpItem or slItem is filled, matching the order type. isLong is
                    // set only on the stop-loss branch.
                    if (mOrderModel.isTakeProfitOrder) {
                        result.tpItem = binding.tpslView.getSelectData().also {
                            it.marketprice = markPriceStr
                            it.latestprice = latestPriceStr
                        }
                    } else {
                        result.slItem = binding.tpslView.getSelectData().also {
                            it.marketprice = markPriceStr
                            it.latestprice = latestPriceStr
                        }
                        result.isLong = mPosition.positionModel.isLong
                    }
                    // The callback runs before dismiss, while the dialog is still registered on
                    // EventBus.
                    mCallback.invoke(result)
                    dismiss()
                }
            }
        }
    }

    /**
     * Mirrors the valid flag onto the confirm button's enabled state.
     */
    private fun refreshConfirmButton() {
        if (valid) {
            binding.confirmBtn.isEnabled = true
        } else {
            binding.confirmBtn.isEnabled = false
        }
    }

}
