/*
 * Collects optional take-profit and stop-loss prices for a spot grid bot, checks them against the
 * symbol's last price and hands them to block. onCreateView registers the dialog on EventBus, and
 * dismiss unregisters it. While open, ticker events for the same symbol refresh the last-price
 * label at most once per second. The two inputs step by an amount chosen from mDirection.
 * Validation flips with that direction: for NORMAL, take-profit must be above the last price and
 * stop-loss below it, and any other direction requires the opposite.
 */
package app.bot.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.DecimalUtils
import app.util2.clicks
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogContentSpotgridTpslBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import android.text.TextUtils
import app.log.Toast2
import app.market2.MarketManager
import app.model.SpotTicker
import app.event.UiEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.pow

class SpotGridTpslDialog(context: Context, val mSymbol: String, val mDirection: String, val tpPrice: Double?, val slPrice: Double?, val editMode: Boolean = false, val block: (Double?, Double?) -> Unit) : ContentBindingDialog<DialogContentSpotgridTpslBinding>(context) {

    override val title: String get() {
        return if(editMode) {
            StringUtil.getString(R.string.bots_edit_tpsl)
        }else{
            StringUtil.getString(R.string.tradeTpsl)
        }

    }
    /**
     * Looked up once when the dialog is built, unlike pricePrecision, which is read on each
     * onCreateView.
     */
    private val quoteCurrency = ConfigManager.instance.getQuoteCurrencyBySymbol(mSymbol)
    private var pricePrecision = 0
    override fun onCreateView(view: View?) {
        pricePrecision = ConfigManager.instance.pricePrecision(mSymbol)
        binding.labelValueLastPrice.setValueText(DecimalUtils.safeFixed(MarketManager.getInstance().getSpotSymbolLastPrice(mSymbol), pricePrecision))
        // Paired with the unregister in dismiss.
        EventBus.getDefault().register(this)

        // For REVERSE, the step is the product's baseTickSizeEv divided by 10^scale. For example,
        // a tick of 100 with scale 8 gives 0.000001. If no product is found, the step falls back
        // to 0.00000001, and any other direction steps by 0.01.
        val stepSize = if (mDirection == "REVERSE") {
            val sepcProduct = ConfigManager.instance.getSpotProductsBySymbol(mSymbol)
            if(sepcProduct != null) {
                val scale = ConfigManager.instance.currencyValueScale(SymbolUtils.toBase(mSymbol))
                DecimalUtils.divide(sepcProduct.baseTickSizeEv.toDouble(), 10.0.pow(scale))
            } else {
                0.00000001
            }
        } else 0.01

        binding.inputTpPrice.apply {
            setLabelHint(StringUtil.getString(R.string.bots_tp_price), quoteCurrency)
            binding.editText.setInitValue(999999.0, stepSize, pricePrecision, stepSize)
        }

        binding.inputSLPrice.apply {
            setLabelHint(StringUtil.getString(R.string.bots_sl_price), quoteCurrency)
            binding.editText.setInitValue(999999.0, stepSize, pricePrecision, stepSize)
        }

        // Only positive prices are prefilled. Null or zero leaves the field empty.
        tpPrice?.takeIf { it > 0 }?.run {
            binding.inputTpPrice.binding.editText.setTextValue(this)

        }
        slPrice?.takeIf { it > 0 }?.run {
            binding.inputSLPrice.binding.editText.setTextValue(this)
        }

        binding.confirmBtn.clicks {
            val lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(mSymbol)
            // An empty field gives null, meaning no price is set. These locals shadow the
            // constructor's tpPrice and slPrice.
            val tpPrice = binding.inputTpPrice.binding.editText.takeIf { !it.isEmpty()  }?.getEditTextValue()
            val slPrice = binding.inputSLPrice.binding.editText.takeIf { !it.isEmpty()  }?.getEditTextValue()

            // The take-profit check runs first, so only one error shows. With a last price of 100
            // in NORMAL mode, TP 95 fails, TP 110 with SL 105 fails on SL, and TP 110 with SL 90
            // passes. Null values skip their check.
            if(("NORMAL" == mDirection)) {
                when {
                    tpPrice?.takeIf { it <= lastPrice } != null ->{ Toast2.error(StringUtil.getString(R.string.bot_tp_uplast)) }
                    slPrice?.takeIf { it >= lastPrice } != null ->{ Toast2.error(StringUtil.getString(R.string.bot_bottomstop_downlast)) }
                    else-> {
                        // dismiss runs before block, so the EventBus registration is already gone
                        // when the caller receives the prices.
                        dismiss()
                        block.invoke(tpPrice, slPrice)
                    }
                }
            } else {
                when {
                    tpPrice?.takeIf { it >= lastPrice } != null ->{ Toast2.error(StringUtil.getString(R.string.bot_tp_downlast)) }
                    slPrice?.takeIf { it <= lastPrice } != null ->{ Toast2.error(StringUtil.getString(R.string.bot_bottomstop_uplast)) }
                    else-> {
                        dismiss()
                        block.invoke(tpPrice, slPrice)
                    }
                }
            }
        }
    }

    override fun createContentViewBinding(parent: ViewGroup): DialogContentSpotgridTpslBinding {
        // The binding attaches itself to parent here (the last argument is true).
        return DialogContentSpotgridTpslBinding.inflate(layoutInflater, parent, true)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarket24HEvent(event: UiEvent) {
        // With editMode set and an empty symbol, all events are ignored.
        if (editMode && TextUtils.isEmpty(mSymbol)) {
            return
        }
        if ("_ui_event_spot_24h" == event.msg) {
            // The label refreshes at most once per second. Only this symbol's events restart the
            // window.
            val spotTicker: SpotTicker? = event.data as? SpotTicker
            if (spotTicker != null && spotTicker.symbol == mSymbol) {
                if (System.currentTimeMillis() - lastMarketUpdateTime >= 1000L) {
                    lastMarketUpdateTime = System.currentTimeMillis()
                    // Later updates format the ticker's closeStr with formatNumberComma3 rather
                    // than with pricePrecision, which the first value used.
                    binding.labelValueLastPrice.setValueText(DecimalUtils.formatNumberComma3(spotTicker.closeStr))
                }
            }
        }
    }
    /**
     * Starts at 0, so the first matching ticker event always updates the label.
     */
    private var lastMarketUpdateTime: Long = 0

    override fun dismiss() {
        // The subscription is removed before the base class closes the dialog.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

}
