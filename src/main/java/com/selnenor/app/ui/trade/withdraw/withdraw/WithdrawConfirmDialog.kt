/*
 * Shows a bottom-sheet summary of a withdrawal for the user to confirm, either to an on-chain
 * address or as an internal transfer by email or UID. Each companion factory builds the dialog,
 * stores its view model and inputs in private fields, and then calls show(). onCreateView reads
 * those fields to choose a layout branch and fill the rows, and it wires the save-address
 * checkbox, note field and confirm button. On confirm, the callback receives whether saving was
 * requested and the note text, and then the dialog dismisses itself.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.util.DecimalUtils

import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorCheckBox
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.trade.item.WithdrawWalletModel
import com.selnenor.app.manager.trade.withdraw.DomainAddress
import com.selnenor.app.manager.trade.withdraw.InsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.ui.trade.withdraw.onchain.WithdrawOnChainViewModel
import android.text.TextUtils

import app.analytics.Analytics2
import app.util.currency.CurrencyUtils
import app.withdraw.InsideWithdrawViewModel

class WithdrawConfirmDialog private constructor(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * Set only by the internal email and UID factories. When neither of the other view models is
     * present, onCreateView falls through to the internal branch that uses this one.
     */
    private var insideViewModule: InsideWithdrawViewModel? = null
    /**
     * Of the two address view models, onCreateView prefers this one for every value it reads and
     * uses pageViewModel only when this is null.
     */
    private var onChainViewModel: WithdrawOnChainViewModel? = null
    private var pageViewModel: WithdrawViewModel? = null
    /**
     * Read unconditionally in the address branch for the amount, receive and fee rows. Both
     * confirmOutsideAddress factories set it.
     */
    private var walletModel: WithdrawWalletModel? = null
    private var addressValidate: InsideAddressValidate? = null

    /**
     * Defaults to ADDRESS. The address layout is used only when this is ADDRESS and an on-chain or
     * page view model is also set.
     */
    private var accountType = WithdrawAccountType.ADDRESS
    private var outsideAddress: String = ""
    private var email: String = ""
    private var uid: String = ""
    private var tag: String = ""

    private var amount: String = ""

    private lateinit var saveAddressCheckbox: SelnenorCheckBox
    private lateinit var confirmButton: Button

    private lateinit var addressNotesEdit: EditText

    /**
     * Assigned by every factory before show(). It is invoked once from onConfirmClick with (save
     * selected, note text).
     */
    private lateinit var confirmCallback: (Boolean, String) -> Unit

    private fun onCloseClick(dialog: WithdrawConfirmDialog, v: View?) {
        dialog.dismiss()
    }


    /**
     * The note field is visible only while the box is checked, and the click is logged only on
     * checking. The button state is re-evaluated because a fresh check with an empty note must
     * disable confirm.
     */
    private fun onSaveCheckedChanged(dialog: WithdrawConfirmDialog, isCheck: Boolean) {
        if (isCheck) {
            Analytics2.click("withdraw", "withdraw_saveaddress")
        }
        addressNotesEdit.visibility = if (isCheck) View.VISIBLE else View.GONE
        updateConfirmButtonState()
    }

    private fun onConfirmClick(dialog: WithdrawConfirmDialog, v: View?) {
        // Saving counts as selected only if the checkbox is visible. When saving is not offered
        // the box is GONE, so its checked state is ignored and false is reported.
        val selected = saveAddressCheckbox.visibility == View.VISIBLE
                && saveAddressCheckbox.isChecked
        confirmCallback(selected, addressNotesEdit.text.toString())
        dialog.dismiss()
    }

    private fun updateConfirmButtonState() {
        // Confirm is disabled only when saving is requested with an empty note. For example,
        // checked with "" gives disabled, checked with "Home" gives enabled, and unchecked gives
        // enabled whatever the note holds.
        val state = !saveAddressCheckbox.isChecked
                || !TextUtils.isEmpty(addressNotesEdit.text)
        confirmButton.isEnabled = state
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_withdraw_order_confirm
    }

    override fun onCreateView(root: View) {
        val viewModule = insideViewModule
        val outsideViewModule = onChainViewModel

        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            onCloseClick(this, it)
        }

        saveAddressCheckbox = root.findViewById(R.id.save_checkbox)
        addressNotesEdit = root.findViewById(R.id.edt_address_notes)

        // The currency comes from the on-chain view model first, then the page view model, then
        // the internal view model, and is an empty string if none supplies it.
        val currency =
            outsideViewModule?.withdrawCurrency ?: pageViewModel?.getCurrency() ?: viewModule?.withdrawCurrency.orEmpty()

        val currencyDisplayName = CurrencyUtils.getDisplayName(currency)
        val imgView: ImageView = root.findViewById(R.id.img_currency)
        Glide.with(mContext)
            .load(CurrencyUtils.getIconUrl(currency))
            .into(imgView)

        val amountView: TextView = root.findViewById(R.id.tv_amount_value)
        val warnView: TextView = root.findViewById(R.id.tv_warn_desc)
        val noteView: TextView = root.findViewById(R.id.tv_address_note_value)

        val insideAddressEnableSave: Boolean
        val addressNote: CharSequence
        // The internal factories set only insideViewModule and use EMAIL or UID, so they always
        // take the else branch.
        if (accountType == WithdrawAccountType.ADDRESS && (outsideViewModule != null || pageViewModel != null)) {
            // The page view model is non-null here when the on-chain one is absent, because the
            // branch condition requires one of the two.
            val precision = outsideViewModule?.getPrecision() ?: pageViewModel!!.getWithdrawPrecision()

            val receiveAmountLayout: View = root.findViewById(R.id.layout_item_receive)
            receiveAmountLayout.visibility = View.VISIBLE
            val feeLayout: View = root.findViewById(R.id.layout_item_network)
            feeLayout.visibility = View.VISIBLE
            val addressLayout: View = root.findViewById(R.id.layout_item_address)
            addressLayout.visibility = View.VISIBLE
            val feeTotalLayout: View = root.findViewById(R.id.layout_item_fees)
            feeTotalLayout.visibility = View.VISIBLE

            val receiveAmountView: TextView = root.findViewById(R.id.tv_receive_value)
            val feeTotalView: TextView = root.findViewById(R.id.tv_fees_value)
            val feeView: TextView = root.findViewById(R.id.tv_network_value)
            val addressView: TextView = root.findViewById(R.id.tv_address_value)

            val walletModelValue = walletModel!!
            amountView.text = DecimalUtils.removeExtraZeroAtEnd(walletModelValue.withdrawAmountStr) + " " +
                        currencyDisplayName
            // The receive and fee values are computed by the wallet model for this currency, fixed
            // to the chain precision, stripped of trailing zeros, and then suffixed with the
            // currency display name.
            receiveAmountView.text =
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            walletModelValue.calculateReceiveValue(currency),
                            precision
                        )
                    ) + " " + currencyDisplayName

            feeTotalView.text =
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            walletModelValue.calculateFeeValue(currency),
                            precision
                        )
                    ) + " " + currencyDisplayName

            val chainData = outsideViewModule?.getChainData()
            // Shows the on-chain chain name when available, otherwise the page view model's
            // selected chain name, otherwise an empty string.
            feeView.text = chainData?.chainName ?: pageViewModel?.getSelectedChain()?.chainName.orEmpty()

            // A domain lookup on the typed address. When it returns a result, that result's
            // address is displayed instead of the raw input.
            val domainAddress: DomainAddress? =
                outsideViewModule?.calculateOutsideDomainAddress(outsideAddress) ?: pageViewModel?.getDomainAddress(outsideAddress)

            val address = if (domainAddress != null) domainAddress.address else outsideAddress
            // The domain is appended in parentheses only when it is non-empty. For example,
            // address A with domain x is displayed as "A (x)", and address A with an empty domain
            // is displayed as "A".
            val domain = if (domainAddress?.domainAddress.isNullOrEmpty()) ""
                            else " (${domainAddress!!.domainAddress})"
            addressView.text = "$address$domain"

            // Both the save option and the existing note are looked up by the resolved address
            // plus the tag, not by the raw input.
            insideAddressEnableSave =
                        outsideViewModule?.isOutsideAddressEnableSave(address, tag) ?: pageViewModel!!.isNewOutsideAddress(address, tag)
            addressNote = outsideViewModule?.getOutsideAddressNote(address, tag) ?: pageViewModel!!.getOutsideAddressRemark(address, tag)

            saveAddressCheckbox.text = mContext.getString(R.string.withdraw_saveAddress)
            warnView.text = mContext.getString(R.string.withdraw_ensure_address)
        } else {
            if (null != viewModule) {
                // Save eligibility and the existing note depend on the validation result and on
                // whether the transfer is by email or UID.
                insideAddressEnableSave =
                        viewModule.isInsideAddressEnableSave(addressValidate, accountType)
                addressNote = viewModule.getInsideAddressNote(addressValidate, accountType)

                // Internal transfers show the amount string passed to the factory, because no
                // wallet model is set on this path.
                amountView.text = DecimalUtils.removeExtraZeroAtEnd(amount) + " " + currencyDisplayName

                val emailLayout: View = root.findViewById(R.id.layout_item_email)
                emailLayout.visibility = View.VISIBLE
                val emailView: TextView = root.findViewById(R.id.tv_email_value)
                // The email and UID rows are both made visible and filled from addressValidate,
                // whichever account type was chosen.
                emailView.text = addressValidate?.withdrawEmail

                val uidLayout: View = root.findViewById(R.id.layout_item_uid)
                uidLayout.visibility = View.VISIBLE
                val uidView: TextView = root.findViewById(R.id.tv_uid_value)
                uidView.text = addressValidate?.withdrawUserId

                // Only the checkbox label differs between UID and EMAIL transfers.
                if (accountType == WithdrawAccountType.UID) {
                    saveAddressCheckbox.text = mContext.getString(R.string.withdraw_inside_save_uid)
                } else {
                    saveAddressCheckbox.text = mContext.getString(R.string.withdraw_inside_save_email)
                }
                warnView.text = mContext.getString(R.string.withdraw_ensure_internal)
            } else {
                // no other type
                insideAddressEnableSave = false
                addressNote = ""
            }
        }

        // Listeners are attached only when saving is offered. Otherwise the hidden checkbox makes
        // onConfirmClick report false.
        if (insideAddressEnableSave) {
            saveAddressCheckbox.visibility = View.VISIBLE
            saveAddressCheckbox.setOnCheckedChangeListener { isChecked ->
                onSaveCheckedChanged(this, isChecked)
            }
            addressNotesEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Re-checks on every edit, so clearing the note while the save box is checked
                    // disables confirm again.
                    updateConfirmButtonState()
                }
            })
        } else {
            saveAddressCheckbox.visibility = View.GONE
        }

        // The note row appears only when the view model returned a non-empty existing note for
        // this destination.
        if (addressNote.isEmpty()) {
            root.findViewById<View>(R.id.layout_item_note).visibility = View.GONE
        } else {
            root.findViewById<View>(R.id.layout_item_note).visibility = View.VISIBLE
            noteView.text = addressNote
        }

        // The checkbox and note listeners call updateConfirmButtonState, which reads this field,
        // so they must not fire before it is assigned here.
        confirmButton = root.findViewById(R.id.btn_withdraw)
        confirmButton.setOnClickListener { onConfirmClick(this, it) }
    }

    companion object {
        /**
         * validate Email of Inside withdraw
         *
         * @return dialog
         */
        fun confirmInsideEmail(
            context: Context,
            viewModule: InsideWithdrawViewModel,
            email: String,
            addressValidate: InsideAddressValidate,
            amount: String,
            callback: (Boolean, String) -> Unit
        ): WithdrawConfirmDialog {
            val dialog = WithdrawConfirmDialog(context)
            dialog.insideViewModule = viewModule
            dialog.email = email
            dialog.addressValidate = addressValidate
            dialog.accountType = WithdrawAccountType.EMAIL
            dialog.confirmCallback = callback
            dialog.amount = amount
            dialog.show()
            return dialog
        }

        /**
         * validate UID of Inside withdraw
         *
         * @return dialog
         */
        fun confirmInsideUid(
            context: Context,
            viewModule: InsideWithdrawViewModel,
            uid: String,
            addressValidate: InsideAddressValidate,
            amount: String,
            callback: (Boolean, String) -> Unit
        ): WithdrawConfirmDialog {
            val dialog = WithdrawConfirmDialog(context)
            dialog.insideViewModule = viewModule
            dialog.addressValidate = addressValidate
            dialog.uid = uid
            dialog.amount = amount
            dialog.accountType = WithdrawAccountType.UID
            dialog.confirmCallback = callback
            dialog.show()
            return dialog
        }

        /**
         * ensure outside address of OnChain withdraw
         *
         * @return dialog */
        fun confirmOutsideAddress(
            context: Context,
            viewModule: WithdrawOnChainViewModel,
            wallet: WithdrawWalletModel,
            inputAddress: String,
            tag: String,
            callback: (Boolean, String) -> Unit
        ): WithdrawConfirmDialog {
            val dialog = WithdrawConfirmDialog(context)
            // Only onChainViewModel is set, so precision, chain name, domain lookup and save state
            // all come from it.
            dialog.onChainViewModel = viewModule
            dialog.outsideAddress = inputAddress
            dialog.accountType = WithdrawAccountType.ADDRESS
            dialog.tag = tag
            dialog.walletModel = wallet
            dialog.confirmCallback = callback
            dialog.show()
            return dialog
        }

        /**
         * ensure outside address of the withdraw page ([WithdrawOutsideView])
         *
         * @return dialog */
        fun confirmOutsideAddress(
            context: Context,
            viewModule: WithdrawViewModel,
            wallet: WithdrawWalletModel,
            inputAddress: String,
            tag: String,
            callback: (Boolean, String) -> Unit
        ): WithdrawConfirmDialog {
            val dialog = WithdrawConfirmDialog(context)
            // Only pageViewModel is set, so the same rows are filled through the page view model's
            // getters instead.
            dialog.pageViewModel = viewModule
            dialog.outsideAddress = inputAddress
            dialog.accountType = WithdrawAccountType.ADDRESS
            dialog.tag = tag
            dialog.walletModel = wallet
            dialog.confirmCallback = callback
            dialog.show()
            return dialog
        }
    }
}
