/*
 * Shows a two-option choice for stopping a spot DCA bot, either with or without selling the base
 * currency, and reports the choice as a Boolean through block. The selection is not kept in a
 * field. It lives in the isSelected flags of the two option layouts, which selectStopMode keeps
 * opposite. The confirm button reads one of those flags back, passes it to block and then closes
 * the dialog.
 */
package app.bot.dialog

import android.content.Context
import android.view.View
import app.util2.clicks
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogSpotdcaStopBotBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class SpotDcaStopBotDialog(context: Context, val baseCurrency: String, val block:(isStopAndSell:Boolean) -> Unit) : SingleBindingDialog<DialogSpotdcaStopBotBinding>(context) {

    override fun getViewBinding(): DialogSpotdcaStopBotBinding {
        return DialogSpotdcaStopBotBinding.inflate(layoutInflater)
    }

    /**
     * Sets both layouts and both check marks together, so exactly one option appears selected at
     * any time.
     */
    fun selectStopMode(isStopAndSell: Boolean) {
        binding.layoutStopAndSell.isSelected = isStopAndSell
        binding.ivStopAndSellSelectedMark.showOrGone(isStopAndSell)
        binding.layoutStopWithoutSelling.isSelected = !isStopAndSell
        binding.ivStopWithoutSellingSelectedMark.showOrGone(!isStopAndSell)
    }

    override fun onCreateView(view: View?) {
        // Stop-and-sell is preselected, so pressing confirm with no tap passes true.
        selectStopMode(true)

        binding.tvStopAndSell.text = StringUtil.getString(R.string.bot_spotdca_stop_and_sell_s, baseCurrency)
        binding.tvStopAndSellDesc.text = StringUtil.getString(R.string.bot_spotdca_sell_s_market_price, baseCurrency)
        binding.tvStopWithoutSelling.text = StringUtil.getString(R.string.bot_spotdca_stop_without_selling_s, baseCurrency)

        binding.layoutStopAndSell.clicks{
            selectStopMode(true)
        }
        binding.layoutStopWithoutSelling.clicks{
            selectStopMode(false)
        }

        binding.btnConfirm.clicks{
            // Because the choice is read from the view, any new way of changing the selection must
            // go through selectStopMode. block runs before dismiss.
            block.invoke(binding.layoutStopAndSell.isSelected)
            dismiss()
        }

    }


}
