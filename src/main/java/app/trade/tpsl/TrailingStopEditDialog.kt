/*
 * Shows a dialog for editing a trailing-stop order on a futures position. The editing controls
 * live in a PositionTSView, which is built from the position, the order and this dialog, then
 * added to rootView. The dialog fills the header with the symbol, side, entry price, liquidation
 * price and size. Between show and dismiss it is registered on EventBus, and throttled ticker
 * events refresh the last price, size and liquidation labels. The dialog itself wires only the
 * close button.
 */
package app.trade.tpsl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.databinding.DialogTsEditBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.tpsl.PositionTSView
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

import app.url.ApiUrls
import app.util.DensityUtils
import app.event.UiEvent
import app.model.ContractTicker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrailingStopEditDialog(
    context: Context,
    private val mPosition: TPositionModelWrapper,
    private val mOrderModel: TContractOrderModel
) : SingleBindingDialog<DialogTsEditBinding>(context) {

    /**
     * Assigned in initView, which runs from onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tsView: PositionTSView

    override fun getViewBinding(): DialogTsEditBinding {
        return DialogTsEditBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(root: View) {
        initView()
        initListener()
    }

    private fun initView() {

        // The dialog passes itself as the last argument, which gives the view a reference to its
        // host.
        tsView = PositionTSView(
            context,
            mPosition,
            mOrderModel,
            this
        )

        // The height is half the screen height minus 70dp. For example, on a 2400 px screen at
        // density 3, 70dp is 210 px, giving 1200 - 210 = 990 px.
        binding.rootView.addView(
            tsView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight()/2 - DensityUtils.dp2Px(70f))
        );

        val changeLabel = StringUtil.getString(R.string.placeOrderEdit)
        binding.titleTv.text = "${StringUtil.getString(R.string.trade_trailing_stop)} - $changeLabel"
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
        // The coin icon is loaded with plain Glide into coinIv. Unlike TpslEditDialog, it gets no
        // circle loader and no chain icon.
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(baseCurrency)).into(binding.coinIv)

    }


    private fun initListener() {
        // Clicks within 500 ms of the last accepted one are ignored
        var lastCloseClickTime = 0L
        binding.closeIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCloseClickTime > 500L) {
                lastCloseClickTime = now
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A touch-down outside the focused EditText clears input focus. Unlike TpslEditDialog, there
     * is no seekbar exemption.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    ViewStyleUtils.clearInputFocus(context, view)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Limits ticker refreshes to one every 300 ms. A tick 250 ms after the last applied one is
     * dropped, and one 301 ms after it is applied.
     */
    private var lastUpdateTime = 0L
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        // Only this message is handled, and its data must be a ContractTicker or the cast throws.
        // Tickers for symbols other than the order's are ignored.
        if (event.msg == "_ui_event_Contract_24h") {
            val cItem = (event.data as ContractTicker)
            if (cItem.symbol == mOrderModel.symbol && System.currentTimeMillis() - lastUpdateTime > 300L) {
                lastUpdateTime = System.currentTimeMillis()
                binding.lastPriceTv.text = cItem.priceStr
                // Refreshing first makes the size and liquidation labels read values updated after
                // the tick.
                mPosition.refreshData()
                binding.sizeTv.text = mPosition.sizeStrOnTradeUnitWithCurrency
                binding.liqPriceTv.text = mPosition.liquidationStr
            }
        }
    }

    /**
     * Registering after super.show pairs with the unregister call in dismiss.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }


}
