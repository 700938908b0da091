/*
 * Asks for a card's CVV before payment and returns it through a callback. setupViews loads both
 * brand icons and shows only one: Visa when the card type matches "visa" ignoring case, otherwise
 * Mastercard. It then fills in the card number and watches the CVV field. Every text change
 * re-runs updateBindButtonState, which enables the button only at exactly 3 characters and marks
 * other non-empty input as an error. Pressing the button records an analytics click, dismisses the
 * dialog and passes the trimmed CVV on.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogPciCvvVerifyBinding
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.analytics.Analytics2
import decoration.DebouncedClickListener

/**
 * creditMode only selects which analytics page name is logged on pay.
 */
class PciCvvVerifyDialog(
    context: Context,
    private val mCardNumber: String,
    private val mCardType: String,
    private val mInputCallback: (String) -> Unit,
    private val creditMode: Boolean
) : SingleBindingDialog<DialogPciCvvVerifyBinding>(context) {

    companion object {
        fun show(
            context: Context,
            cardNum: String, cardType: String,
            callback: (String) -> Unit,
            isCreditMode: Boolean
        ) {
            PciCvvVerifyDialog(context, cardNum, cardType, callback, isCreditMode).show()
        }
    }


    override fun onCreateView(root: View) {
        setupViews()
    }

    override fun getViewBinding(): DialogPciCvvVerifyBinding {
        return DialogPciCvvVerifyBinding.inflate(LayoutInflater.from(mContext))
    }

    private fun setupViews() {

        // Both icons are loaded regardless of card type; visibility below decides which one shows.
        Glide.with(mContext)
            .load(BuyCryptoHelper.getPaymentIconUrl("visa"))
            .into(binding.imgVisa)

        Glide.with(mContext)
            .load(BuyCryptoHelper.getPaymentIconUrl("master"))
            .into(binding.imgMaster)

        // Any type other than "visa", including an empty one, shows the Mastercard icon.
        val isVisa = StringUtil.equalsIgnoreCase(mCardType, "visa")
        binding.imgVisa.visibility = if (isVisa) View.VISIBLE else View.GONE
        binding.imgMaster.visibility = if (isVisa) View.GONE else View.VISIBLE
        binding.edtCardNumber.setText(mCardNumber)

        binding.edtCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged reacts, so the state is computed from the final text of each
            // edit.
            override fun afterTextChanged(s: Editable?) {
                updateBindButtonState()
            }
        })

        // The debounced listener guards against repeated taps invoking the callback more than
        // once.
        binding.btnBind.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                if (creditMode) {
                    Analytics2.click("Card Security Verification", "Pay")
                } else {
                    Analytics2.click("One Click-Card Security Verification", "Pay")
                }
                // The dialog is dismissed before the callback runs, so the callback works with a
                // closed dialog.
                dismiss()
                mInputCallback.invoke(binding.edtCvv.text.toString().trim())
            }
        })

        // Sets the initial state: an empty field gives a disabled button with the normal
        // background.
        updateBindButtonState()
    }

    /**
     * 绑定按钮的显示样列
     */
    private fun updateBindButtonState() {
        val cvv = binding.edtCvv.text.toString()
        val len = cvv.length
        // For example, "12" gives a disabled button with the error background, "123" enables it,
        // and "1234" disables it again with the error background.
        val enable = len == 3

        // Empty input is not an error, so an untouched field keeps the normal background.
        val errorState = !enable && !TextUtils.isEmpty(cvv)
        setCvvBackground(binding.edtCvv, !errorState)
        binding.btnBind.isEnabled = enable
    }

    private fun setCvvBackground(view: View, isNormal: Boolean) {
        view.setBackgroundResource(
            if (isNormal) R.drawable.edt_bg_normal_corner_8dp
            else R.drawable.edt_bg_error_corner_8dp
        )
    }
}
