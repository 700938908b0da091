/*
 * Shows a position's size, current value and entry value in a dialog, and refreshes them on each
 * contract pack event while it is shown. updatePositionInfo writes all three fields; it runs once
 * at view creation and again from the EventBus subscriber, which is registered on show and
 * unregistered on dismiss.
 */
package app.position

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.util2.doubleToString
import app.util.DecimalUtils.formatNumberComma3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.DialogPositionSizeBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.UiEvent
import app.util.DecimalUtils.doubleToString

class PositionSizeDialog(context: Context, private var mPosition: TPositionModelWrapper) :
    SingleBindingDialog<DialogPositionSizeBinding>(context) {
    override fun getViewBinding(): DialogPositionSizeBinding
        = DialogPositionSizeBinding.inflate(LayoutInflater.from(context))

    override fun onCreateView(view: View?) {
        updatePositionInfo()
        setOnShowListener { d: DialogInterface -> EventBus.getDefault().register(this) }
        setOnDismissListener { d: DialogInterface ->
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarkPriceChangeEvent(event: UiEvent) {
        // Refreshes on every matching event, with no throttling.
        if (event.msg == "_ui_event_Contract_24h_pack") {
            updatePositionInfo()
        }
    }

    private fun updatePositionInfo() {
        // Replaces the wrapper with a new one built from the same position model before any
        // display value is read from it.
        mPosition = TPositionModelWrapper(mPosition.positionModel, true)
        // Reverse positions show the size in contracts and the value in the settle currency; all
        // others show the coin amount in the base asset and the value in the quote currency.
        if (mPosition.positionModel.isReverse) {
            binding.tvPositionSize.text =
                formatNumberComma3(doubleToString(mPosition.positionModel.size)) + " " + StringUtil.getString(
                    R.string.trade_cont)
            binding.tvPositionValue.text =
                mPosition.coinNum + " " + mPosition.displaySettleCurrency
        } else {
            binding.tvPositionSize.text = mPosition.coinNum + " " + SymbolUtils.toBase(mPosition.symbol)
            binding.tvPositionValue.text =
                mPosition.usdValue + " " + mPosition.displayQuoteCurrency
        }
        // The entry value is shown in the settle currency for both kinds of position.
        binding.tvEntryValue.text =
            formatNumberComma3(mPosition.positionValue) + " " + mPosition.displaySettleCurrency
    }
}
