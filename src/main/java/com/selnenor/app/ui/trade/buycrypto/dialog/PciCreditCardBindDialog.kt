/*
 * Collects card number, expiry, CVV and cardholder name for linking a Visa or Mastercard card, and
 * re-validates on every text change to set warnings, field backgrounds and whether the bind button
 * is enabled. A bind tap builds a CreditCardInfo, runs a KYC name check through the view model,
 * then submits the bind with the dialog's currencies attached. The returned order goes to device
 * fingerprint verification, to a 3DS web view, or straight to result handling, and each of these
 * routes ends in handleBindResult. A loading dialog is shown before each view model call and
 * cancelled in both of its callbacks.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.DialogSelfCreditCardBindBinding
import com.selnenor.app.manager.trade.buycrypto.PciCardBindOrder
import com.selnenor.app.manager.trade.buycrypto.PciCardBindResult
import com.selnenor.app.manager.trade.buycrypto.PciDfpChallengeResult
import com.selnenor.app.manager.trade.buycrypto.PciDfpVerifySession
import com.selnenor.app.ui.finance.underline.UnderlineSpan2
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.channel.CreditPciViewModel
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.analytics.Analytics2
import app.net.callback.ResultCallback
import earn2.AppUrls
import decoration.DebouncedClickListener
import app.payment.CreditCardInfo
import app.log.Toast2
import java.util.Calendar

class PciCreditCardBindDialog : SingleBindingDialog<DialogSelfCreditCardBindBinding> {
    private val pciViewModel: CreditPciViewModel
    /**
     * Fiat and digital currency codes default to empty strings. They are copied onto the request
     * only in startBind, not in buildBindRequest.
     */
    private val fiatCurrency: String
    private val digitalCurrency: String

    constructor(
        context: Context,
        mPciViewModel: CreditPciViewModel,
        mFiatCurrency: String = "",
        mDigitalCurrency: String = "",
    ) : super(context) {
        this.pciViewModel = mPciViewModel
        this.fiatCurrency = mFiatCurrency
        this.digitalCurrency = mDigitalCurrency
    }

    override fun getViewBinding(): DialogSelfCreditCardBindBinding {
        return DialogSelfCreditCardBindBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onCreateView(root: View) {
        setupViews()
    }

    private fun setupViews() {
        Glide.with(mContext)
            .load(BuyCryptoHelper.getPaymentIconUrl("visa"))
            .into(binding.imgVisa)
        Glide.with(mContext)
            .load(BuyCryptoHelper.getPaymentIconUrl("master"))
            .into(binding.imgMaster)
        // AllCaps uppercases typed letters, so the uppercase-only name pattern in validateInputs
        // ends up rejecting digits and symbols rather than lowercase letters.
        binding.edtCardholderName.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
        binding.edtMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    val monthValue: Int? = s.toString().toIntOrNull()
                    // Values above 12 are replaced with "12". The setText call fires this watcher
                    // again, and that second pass reaches validateInputs, so returning here skips
                    // no validation. Example: typing "1" then "9" gives "19", which becomes "12".
                    if (monthValue != null && monthValue > 12) {
                        binding.edtMonth.setText("12")
                        binding.edtMonth.setSelection(2) // 光标移到末尾
                        return
                    }
                }
                validateInputs()
            }
        })
        // One shared watcher serves the remaining four fields because they need no input
        // correction, only revalidation.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        }

        binding.edtCardNumber.addTextChangedListener(textWatcher)
        binding.edtYear.addTextChangedListener(textWatcher)
        binding.edtCvv.addTextChangedListener(textWatcher)
        binding.edtCardholderName.addTextChangedListener(textWatcher)
        binding.tvNotesContent.text = this.buildNotesText()
        // LinkMovementMethod routes taps to the clickable spans built by buildNotesText. Without
        // it the links render but do nothing.
        binding.tvNotesContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNotesContent.setLongClickable(false)

        // The debounced listener blocks repeated taps. The button is enabled only after
        // validateInputs has passed every field, so buildBindRequest sees complete input.
        binding.btnBind.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click(
                    "Bind a card",
                    "Bind"
                )
                checkNameAndBind(buildBindRequest())
            }
        })

        // The first pass runs with empty fields, which leaves the button disabled and hides all
        // warnings, since each warning needs non-empty text.
        validateInputs()
    }

    /**
     * Holds the dialog rather than a Context and opens the terms of use page from AppUrls through
     * the dialog's mContext.
     */
    private class TermsOfUseLinkSpan(color: Int, private val context: PciCreditCardBindDialog) :
        UnderlineSpan2(color) {
        override fun onClick(widget: View) {
            val url = AppUrls.getTermsOfUserUrl()
            WebViewActivity.start(context.mContext, "", url)
        }
    }

    /**
     * Opens a fixed privacy policy page in WebViewActivity with an empty title.
     */
    private class PrivacyPolicyLinkSpan(color: Int, private val context: Context) :
        UnderlineSpan2(color) {
        override fun onClick(widget: View) {
            WebViewActivity.start(
                context,
                "",
                "https://exchange.example/help-center/privacy-policy"
            )
        }
    }

    /**
     * Opens a fixed restricted-countries page. It is attached to the localized "more" text in
     * notes 2 to 5.
     */
    private class RestrictedCountriesLinkSpan(color: Int, private val context: PciCreditCardBindDialog) :
        UnderlineSpan2(color) {
        override fun onClick(widget: View) {
            WebViewActivity.start(
                context.mContext,
                "",
                "https://exchange.example/help-center/list-of-restricted-countries-for-buying-crypto-with-creditdebit-cards"
            )
        }
    }

    /**
     * Builds five numbered notes as one spannable. Note 1 gets up to two link spans found by
     * double quotes, and notes 2 to 5 get bold highlighting and a restricted-countries link found
     * by text search. Anchor text that the localized strings lack is simply left unstyled, so the
     * notes still render in full.
     */
    private fun buildNotesText(): CharSequence {
        val paymentPolicyPart1 = mContext.getString(R.string.buycrypto_b2c_pay_policy)
        val note1 = "1. $paymentPolicyPart1"
        val linkColor = mContext.getResources().getColor(R.color.theme_main)
        val spannableStringBuilder = SpannableStringBuilder()
        val spannable1 = SpannableString(note1)

        // The first quoted phrase links to the terms of use, the second one to the privacy policy
        val firstQuoteStart = note1.indexOf("\"")
        // Both the opening and the closing quote must exist. The span runs from the opening quote
        // up to, but not including, the closing one. Example: in 1. See "Terms" the span covers
        // the opening quote and the word Terms.
        if (firstQuoteStart > 0 && note1.indexOf("\"", firstQuoteStart + 1) > 0) {
            val firstQuoteEnd = note1.indexOf("\"", firstQuoteStart + 1)
            spannable1.setSpan(
                TermsOfUseLinkSpan(linkColor, this),
                firstQuoteStart,
                firstQuoteEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The search resumes after the first closing quote, so the second pair is found only
            // if the text has at least four quotes.
            val secondQuoteStart = note1.indexOf("\"", firstQuoteEnd + 1)
            if (secondQuoteStart > 0 && note1.indexOf("\"", secondQuoteStart + 1) > 0) {
                val secondQuoteEnd = note1.indexOf("\"", secondQuoteStart + 1)
                spannable1.setSpan(
                    PrivacyPolicyLinkSpan(linkColor, mContext),
                    secondQuoteStart,
                    secondQuoteEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        spannableStringBuilder.append(spannable1)

        // Part 2: Remaining notes
        val paymentNote2 = mContext.getString(R.string.buycrypto_b2c_pay_note2)
        val paymentNote3 = mContext.getString(R.string.buycrypto_b2c_pay_note3)
        val paymentNote4 = mContext.getString(R.string.buycrypto_b2c_pay_note4)
        val oneCardPerUserNote = mContext.getString(R.string.credit_card_bind_one_user)

        // Numbering follows display order, not resource names: the one-card-per-user note is shown
        // third, and the note3 and note4 resources are shown fourth and fifth.
        val note2 = "\n2. $paymentNote2"
        val note3 = "\n3. $oneCardPerUserNote"
        val note4 = "\n4. $paymentNote3"
        val note5 = "\n5. $paymentNote4"

        val combinedNote2to5 = note2 + note3 + note4 + note5
        val spannable2to5 = SpannableString(combinedNote2to5)

        // The phrase is matched as literal English text. In a translation that lacks it, indexOf
        // returns -1 and no colour or bold is applied. Index 0 can't occur, since the combined
        // text starts with a newline and "2. ".
        val targetText = "72h withdrawal limit"
        val startIndex = combinedNote2to5.indexOf(targetText)
        if (startIndex > 0) {
            val target = ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1))
            spannable2to5.setSpan(
                target,
                startIndex,
                startIndex + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable2to5.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val note2to5NotesMoreText = mContext.getString(R.string.buycrypto_b2c_pay_note_more)
        // The span covers exactly the "more" resource text at its first appearance inside notes 2
        // to 5.
        val note2to5NotesMoreStart = combinedNote2to5.indexOf(note2to5NotesMoreText)
        if (note2to5NotesMoreStart > 0) {
            spannable2to5.setSpan(
                RestrictedCountriesLinkSpan(linkColor, this),
                note2to5NotesMoreStart,
                note2to5NotesMoreStart + note2to5NotesMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spannableStringBuilder.append(spannable2to5)

        return spannableStringBuilder
    }

    /**
     * Recomputes the validity of all five fields from their current text on each call. The button
     * is enabled only when all five pass. Warnings are suppressed for empty fields and, for most
     * fields, while the field still has focus.
     */
    private fun validateInputs() {
        val cardNumber = binding.edtCardNumber.getText().toString()
        val month = binding.edtMonth.getText().toString()
        val year = binding.edtYear.getText().toString()
        val cvv = binding.edtCvv.getText().toString()
        val cardHolderName = binding.edtCardholderName.getText().toString().trim()
        // isSupportedCardNumber checks the length again itself, so the length test here only
        // short-circuits the call.
        val isCardNumberValid: Boolean =
            cardNumber.length == 16 && this.isSupportedCardNumber(cardNumber)
        val monthValue = month.toIntOrNull() ?: 0
        val isMonthValid: Boolean = monthValue in 1..12
        val yearValue = year.toIntOrNull() ?: 0
        // Two-digit current year, e.g. 2031 gives 31, which is compared with the typed two-digit
        // year.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000
        // Any year below 25 is rejected before the comparison with the current year.
        var isYearValid: Boolean = yearValue >= 25
        // The current-year comparison runs only when the month is valid. With an invalid month the
        // button stays disabled anyway through isMonthValid.
        if (isMonthValid && isYearValid) {
            if (yearValue < currentYear) {
                isYearValid = false
            } else if (yearValue == currentYear) {
                val currentDate = Calendar.getInstance()
                // Calendar.MONTH is zero-based, hence the +1. Example: in the current year with
                // the clock in June (5 + 1 = 6), month 05 fails and 06 passes, so a card is
                // accepted through its expiry month.
                isYearValid = monthValue >= (currentDate.get(Calendar.MONTH) + 1)
            }
        }
        val isCvvValid: Boolean = cvv.length == 3
        // Accepts a trimmed name of 1 to 30 characters made only of capital letters, whitespace,
        // slash, dot or hyphen.
        val isCardHolderValid: Boolean = cardHolderName.length > 0 &&
                cardHolderName.length <= 30 &&
                cardHolderName.matches("^[A-Z\\s/.\\-]+$".toRegex())

        // While the field has focus, the warning appears only once the typed digits can no longer
        // form a supported number. After focus leaves, any incomplete or unsupported number is
        // flagged. Example: "3" warns at once, while "411" warns only when focus moves away.
        val cardMessageVisible = !isCardNumberValid && !TextUtils.isEmpty(cardNumber) &&
                (!this.isCardNumberPrefixValid(cardNumber) || !binding.edtCardNumber.hasFocus())
        binding.tvCardNumWarn.setVisibility(if (cardMessageVisible) View.VISIBLE else View.GONE)
        this.setFieldBackground(binding.layoutCardNumber, !cardMessageVisible)


        val monthMessageVisible = !isMonthValid && !TextUtils.isEmpty(month) && !binding.edtMonth.hasFocus()
        // While the year field has focus, its warning waits until at least two digits are typed,
        // so a single first digit is not flagged.
        val yearMessageVisible = !isYearValid && !TextUtils.isEmpty(year) &&
                (!binding.edtYear.hasFocus() || year.length > 1)
        binding.tvDateWarn.setVisibility(if (monthMessageVisible || yearMessageVisible) View.VISIBLE else View.GONE)
        this.setFieldBackground(binding.edtMonth, !monthMessageVisible)
        this.setFieldBackground(binding.edtYear, !yearMessageVisible)

        val cardholderMessageVisible =
            !isCardHolderValid && !TextUtils.isEmpty(cardHolderName)
        binding.tvCardholderWarn.setVisibility(if (cardholderMessageVisible) View.VISIBLE else View.GONE)
        this.setFieldBackground(binding.edtCardholderName, !cardholderMessageVisible)

        // CVV has no warning text; only its background turns to the error style. That happens only
        // when the CVV is non-empty, not 3 digits long and not focused.
        this.setFieldBackground(
            binding.edtCvv,
            isCvvValid || TextUtils.isEmpty(cvv) || binding.edtCvv.hasFocus()
        )

        binding.btnBind.isEnabled =
            isCardNumberValid && isMonthValid && isYearValid && isCvvValid && isCardHolderValid
    }

    /**
     * Swaps between the normal and the error rounded backgrounds. It is called for each field on
     * every validation pass.
     */
    fun setFieldBackground(view: View, isValid: Boolean) {
        view.setBackgroundResource(
            if (isValid) R.drawable.edt_bg_normal_corner_8dp
            else R.drawable.edt_bg_error_corner_8dp
        )
    }

    // Accepts 16-digit Visa (4) and Mastercard (51-55, 2221-2720) numbers
    fun isSupportedCardNumber(cardNumber: String): Boolean {
        // Examples: "4..." passes at once. "5312..." passes on its prefix 53. "2300..." fails the
        // two-digit test but passes because 2300 lies within 2221..2720. "3400..." fails all three
        // tests.
        if (cardNumber.length != 16) {
            return false
        } else {
            val visaPattern = cardNumber.startsWith("4")
            if (visaPattern) {
                return true
            } else {
                val prefix2 = if (cardNumber.length >= 2) {
                    val prefix = cardNumber.substring(0, 2)
                    prefix.toIntOrNull() ?: 0
                } else 0
                val masterCardPattern2 = prefix2 in 51..55
                if (masterCardPattern2) {
                    return true
                } else {
                    val prefix4 = if (cardNumber.length >= 4) {
                        cardNumber.substring(0, 4).toIntOrNull() ?: 0
                    } else 0
                    val masterCardPattern4 = prefix4 in 2221..2720
                    return if (masterCardPattern4) {
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    // Checks whether a partially typed number can still become a supported card number
    fun isCardNumberPrefixValid(cardNumber: String): Boolean {
        // Empty input counts as still possible, so no warning appears before typing.
        if (cardNumber.length == 0) {
            return true
        } else {
            return if (cardNumber.startsWith("4")) {
                true
            } else {
                // A lone leading 5 is allowed. With two or more digits it is kept only if the
                // first two are 51 to 55; otherwise control falls through to the leading-2 test,
                // which then yields false.
                if (cardNumber.startsWith("5")) {
                    if (cardNumber.length == 1) {
                        return true
                    }

                    if (cardNumber.length >= 2) {
                        val prefix2 = cardNumber.substring(0, 2).toIntOrNull() ?: 0
                        if (prefix2 in 51..55) {
                            return true
                        }
                    }
                }

                if (cardNumber.startsWith("2")) {
                    // Each length narrows the range 2221..2720 to its matching prefix range. "27"
                    // passes (22..27), "273" fails (above 272), and from four digits on the first
                    // four are checked. A lone "2" yields true as the when's value, which the
                    // enclosing if returns.
                    when (cardNumber.length) {
                        1 -> cardNumber == "2"
                        2 -> {
                            val prefix2 = cardNumber.toIntOrNull() ?: 0
                            return prefix2 in 22..27
                        }

                        3 -> {
                            val prefix3 = cardNumber.toIntOrNull() ?: 0
                            return prefix3 in 222..272
                        }

                        else -> {
                            val prefix4 = cardNumber.substring(0, 4).toIntOrNull() ?: 0
                            return prefix4 in 2221..2720
                        }
                    }
                } else {
                    false
                }
            }
        }
    }



    /**
     * Shows loading and asks the view model whether the cardholder name matches the KYC name. On a
     * match it goes straight to startBind. On a mismatch the user must confirm through a warning
     * dialog before binding, and errors only show a toast and bind nothing.
     */
    fun checkNameAndBind(bindInfo: CreditCardInfo) {
        ActivityUtils.showLoadingDialog(mContext)
        pciViewModel.checkKycAndCardName(
            bindInfo.cardholderName,
            object : ResultCallback<Boolean> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(isMatch: Boolean) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    if (!isMatch) {
                        CommonConfirmDialog.Builder(mContext)
                            .setIconRes(R.drawable.ic_trade_result_warn)
                            .setMessage(mContext.getString(R.string.pci_name_mismatch))
                            .setMessageTextColor(R.color.text_h1)
                            .setConfirmBtnText(mContext.getString(R.string.kyc_continue))
                            .setConfirmBtnCallback { _, _ ->
                                startBind(bindInfo)
                            }
                            .setBtnCloseEnable(true)
                            .build().show()
                        return
                    }
                    startBind(bindInfo)
                }
            })
    }

    /**
     * Reads the raw field text. A one-digit month is zero-padded, e.g. "7" becomes "07", while the
     * year is passed as typed. Currencies are not set here.
     */
    fun buildBindRequest(): CreditCardInfo {
        val cardNumber = binding.edtCardNumber.getText().toString()
        var month = binding.edtMonth.getText().toString()
        if (month.length == 1) {
            month = "0$month"
        }
        val year = binding.edtYear.getText().toString()
        val cvv = binding.edtCvv.getText().toString()
        val cardHolderName = binding.edtCardholderName.getText().toString().trim()

        return CreditCardInfo(cardNumber, month, year, cvv, cardHolderName)
    }

    /**
     * After the bind request, a non-empty dfpURL takes priority over 3DS. When 3DS is required and
     * has a URL, the web view's completion calls handleBindResult with this same order object, so
     * the status and cardId checked there are the ones startBind returned.
     */
    fun startBind(bindInfo: CreditCardInfo) {
        ActivityUtils.showLoadingDialog(mContext)
        bindInfo.fiatCurrency = fiatCurrency
        bindInfo.digitalCurrency = digitalCurrency
        pciViewModel.startBind(bindInfo, object : ResultCallback<PciCardBindOrder> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(order: PciCardBindOrder) {
                ActivityUtils.cancelLoadingDialog(mContext)
                if (!TextUtils.isEmpty(order.dfpURL)) {
                    startDfpVerification(order)
                } else if (order.threeDSRequired && !TextUtils.isEmpty(order.threeDSURL)) {
                    PciWebViewDialog.show(
                        mContext,
                        order.threeDSURL,
                        order.bindOrderId,
                        order.cardId
                    ) { this@PciCreditCardBindDialog.handleBindResult(order) }
                } else {
                    handleBindResult(order)
                }
            }
        })
    }

    /**
     * Builds the fingerprint session from the order's ids and URLs and runs it in the dialog's
     * embedded webview. A failed verification does not stop the flow; it falls back to
     * handleBindResult with the original order.
     */
    fun startDfpVerification(order: PciCardBindOrder) {
        ActivityUtils.showLoadingDialog(mContext)
        val session = PciDfpVerifySession(
            order.bindOrderId,
            order.cardId.toString(),
            order.dfpURL,
            order.transactionId,
            order.threeDSecureTransactionId
        )
        pciViewModel.startDfpVerify(
            session,
            object : ResultCallback<PciDfpChallengeResult> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    handleBindResult(order)
                }

                override fun onSuccess(result: PciDfpChallengeResult) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    // Only status NEED_3DS with a non-empty URL opens the 3DS web view. Any other
                    // status goes straight to result handling.
                    if ("NEED_3DS" == result.status && !TextUtils.isEmpty(result.threeDSUrl)) {
                        PciWebViewDialog.show(
                            mContext,
                            result.threeDSUrl,
                            order.bindOrderId,
                            order.cardId
                        ) { this@PciCreditCardBindDialog.handleBindResult(order) }
                    } else {
                        handleBindResult(order)
                    }
                }
            },
            binding.webview
        )
    }

    /**
     * Treats status FAILED or a cardId of 0 as failure and shows a notice dialog. Otherwise it
     * shows the bind result dialog.
     */
    fun handleBindResult(order: PciCardBindOrder) {
        if ("FAILED" == order.status || order.cardId == 0) {
            var message: String? = order.message
            // interceptCode values 1 to 3 replace the server message with localized text for a
            // name mismatch, a card already linked, or a card linked to another user. Any other
            // code keeps order.message.
            if (order.interceptCode == 1) {
                message = mContext.getString(R.string.pci_name_mismatch)
            } else if (order.interceptCode == 2) {
                message = mContext.getString(R.string.pci_card_already_linked)
            } else if (order.interceptCode == 3) {
                message = mContext.getString(R.string.pci_linked_to_other_user)
            }
            // Any positive interceptCode marks a risk case: warning icon, no title, and a notice
            // button whose callback dismisses this bind dialog. Other failures show the failure
            // icon and title, and their callback does not dismiss this dialog.
            val isRisk = order.interceptCode > 0
            val iconRes =
                if (isRisk) R.drawable.ic_trade_result_warn else R.drawable.ic_trade_result_fail
            val title =
                if (isRisk) "" else context.getString(R.string.buycrypto_b2c_bind_card_failed)
            CommonNoticeDialog.Builder(context)
                .setIconRes(iconRes)
                .setMessage(message)
                .setTitle(title)
                .setMessageTextColor(R.color.text_h1)
                .setBtnCallback { _, _ ->
                    if (isRisk) {
                        dismiss()
                    }
                }
                .build()
                .show()
            return
        }
        // The first callback dismisses this dialog only when the result dialog reports showBack as
        // true. The second takes a PciCardBindResult, opens its threeDSURL in a web view, and
        // afterwards reopens the result dialog with only a success callback.
        PCICardBindResultDialog.show(
            mContext,
            order.cardId.toString(),
            order.bindOrderId,
            { showBack: Boolean -> if (showBack) this@PciCreditCardBindDialog.dismiss() },
            { result: PciCardBindResult ->
                PciWebViewDialog.show(
                    mContext,
                    result.threeDSURL,
                    order.bindOrderId,
                    result.cardId
                ) {
                    PCICardBindResultDialog.show(
                        mContext, order.cardId.toString(),
                        order.bindOrderId,
                        successCallback = { showBack: Boolean -> if (showBack) this@PciCreditCardBindDialog.dismiss() })
                }
                // The lambda ends with an explicit Unit to match its expected return type.
                Unit
            })
    }

    companion object {
        const val MSG_DFP_TIMEOUT: Int = 1
        /**
         * Entry point that creates and shows a new dialog, with both currencies defaulting to
         * empty strings.
         */
        fun show(
            context: Context, model: CreditPciViewModel,
             fiatCurrency:String = "",  digitalCurrency:String = ""
        ) {
            PciCreditCardBindDialog(context, model, fiatCurrency, digitalCurrency).show()
        }
    }
}
