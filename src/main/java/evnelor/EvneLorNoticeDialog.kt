/*
 * Shows a notice that confirms an amount in a currency, with the amount styled bold and a trailing
 * clickable phrase that opens the fiat account view. onCreateViewBinding inflates the layout
 * binding, and onCreateView fills its description and wires two buttons. Close only dismisses,
 * while buy-crypto dismisses and then starts the one-click buy screen.
 */
package evnelor

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogEvneLorNoticeBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import app.text.SpanBuilder
import app.wallet.ui.WalletFragment
import androidx.core.content.ContextCompat

class EvneLorNoticeDialog(context: Context, private val mCurrency:String, private val mAmount:String) : ViewBindingBaseDialog<DialogEvneLorNoticeBinding>(context, 1) {

    override fun onCreateView(root:View) {
        setCanceledOnTouchOutside(false)
        // With mAmount "100" and mCurrency "USD", "100 USD" is inserted into the notice string.
        // The bold styling below searches for that same joined text, so both must be built
        // identically.
        val noticeStr = mContext.getString(R.string.evneLor_sucess_notice, mAmount + " " + mCurrency)
        val clickableStr = mContext.getString(R.string.oneclickbuy_viewAsset)
        val fullStr = noticeStr + ", " + clickableStr
        // Without LinkMovementMethod the click span would be drawn but would not respond to taps.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvDesc.text = SpanBuilder.create(fullStr)
                .addBoldPart(mAmount + " " + mCurrency, ContextCompat.getColor(mContext, R.color.text_h1))
                .addClickPart(clickableStr, ContextCompat.getColor(mContext, R.color.main), true,
                        View.OnClickListener { v ->
                            dismiss()
                            WalletFragment.startAccount(mContext, AccountType.Fiat)
                        }).build()
        mBinding.btnClose.setOnClickListener(this::onCloseClicked)
        mBinding.btnBuyCrypto.setOnClickListener(this::onBuyCryptoClicked)
    }

    private fun onCloseClicked(view:View) {
        dismiss()
    }

    private fun onBuyCryptoClicked(view:View) {
        dismiss()
        OneClickBuyCryptoActivity.start(mContext)
    }

    override fun onCreateViewBinding(): DialogEvneLorNoticeBinding {
        return DialogEvneLorNoticeBinding.inflate(LayoutInflater.from(mContext))
    }

}
