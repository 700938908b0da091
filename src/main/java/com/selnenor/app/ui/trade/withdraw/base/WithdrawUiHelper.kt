/*
 * Helps the withdraw screens: it gates a withdrawal behind a server KYC limit check, routes the
 * result of an order submission to the right dialog or screen, formats fiat estimates and KYC
 * limit text, makes random hex ids and shows notice and tips dialogs. The shared state is
 * WithdrawConfigManager.kycLimitModel. A failed limit check asks for it to be refreshed, and the
 * error, limit text and level dialog helpers read it, falling back to a toast, code-dialog
 * handling, no change or no dialog when it is null. The verify-code and passkey dialogs returned
 * here are meant to be kept by the caller and handed back to handleWithdrawOrderError. The order
 * handlers cancel a loading dialog the caller is expected to have shown.
 */
package com.selnenor.app.ui.trade.withdraw.base

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.TextView
import app.net.callback.ResultCallback
import app.log.Toast2
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util.currency.FiatCurrencyUtils
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.security.passkey.dialog.PasskeyInputDialog
import com.selnenor.app.ui.trade.deposit.DepositHistoryActivity
import com.selnenor.app.ui.trade.withdraw.WithDrawOkActivity
import com.selnenor.app.ui.trade.withdraw.address.AddressListDialog
import com.selnenor.app.ui.trade.withdraw.travel.TravelViewModel
import com.selnenor.app.ui.trade.withdraw.withdraw.WithLimitWarnDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeCallback
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeInputDialog
import kotlin.math.max
import java.security.SecureRandom
import org.json.JSONObject
import ui.withdraw.CancelWithdrawDialog
import com.selnenor.app.ui.trade.withdraw.KycLimitLevelDialog
import ui.withdraw.WithdrawWallets
import currency.CurrencyFormatter
import currency.CurrencyManager
import app.util.ColorUtils

object WithdrawUiHelper {

    /**
     * One SecureRandom instance is shared by every call to generateEmailTradeId.
     */
    private val secureRandom = SecureRandom()

    fun checkKycLimitBefore(
        activity: BaseActivity,
        currency: String,
        inputAmount: String,
        onSuccess: () -> Unit,
        onCheckFailed: ((SelnenorException) -> Unit)? = null,
    ) {
        activity.showLoadingDialog()
        // The typed amount is parsed and converted to the currency's scaled value before it is
        // sent to the server check.
        val scaleAmount = CurrencyUtils.rawValueToScaleValue(
            currency,
            DecimalUtils.parseDoubleSafe(inputAmount)
        )
        WithdrawHttpApi.checkWithdrawKycLimit(currency, scaleAmount, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                activity.cancelLoadingDialog()
                onSuccess.invoke()
            }

            override fun onError(checkError: SelnenorException) {
                // On a failed check the KYC limit model is requested so showKycLimitError can
                // choose the limit dialog. Both outcomes report the original checkError, not the
                // fetch error. The fetched data is not used directly, because showKycLimitError
                // reads WithdrawConfigManager.kycLimitModel. onSuccess is never run on this path.
                WithdrawConfigManager.requestKycLimitModel(object : ResultCallback<WithdrawKycLimitModel> {
                    override fun onSuccess(data: WithdrawKycLimitModel) {
                        WithdrawUiHelper.showKycLimitError(activity, checkError)
                        onCheckFailed?.invoke(checkError)
                    }

                    override fun onError(e: SelnenorException) {
                        WithdrawUiHelper.showKycLimitError(activity, checkError)
                        onCheckFailed?.invoke(checkError)
                    }
                })
            }
        })
    }


    fun checkContractWalletWarning(activity: BaseActivity, wallets: WithdrawWallets, onConfirm: () -> Unit) {
        // Only a Contract wallet with a positive cost triggers the warning. With no such wallet,
        // or an empty list, onConfirm runs at once.
        val contractWallet = wallets.list.find { it.accountType == AccountType.Contract && it.cost > 0 }
        if (contractWallet != null) {
            CommonNoticeDialog.Builder(activity)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setMessage(activity.getString(R.string.withdraw_transfer_contract_tip))
                .setMessageTextColor(R.color.text_h3)
                .setBtnCloseEnable(true)
                .setBtnCallback { _, _ ->
                    onConfirm.invoke()
                }.build().show()
        } else {
            onConfirm.invoke()
        }
    }

    fun calculateFiatValueStr(currency: String, d: Double): String {
        // An amount of zero or less, or one whose USD value is not positive, yields an empty
        // string so callers can append the result unconditionally.
        if (d <= 0) return ""
        val filValue = CurrencyFormatter.calculateUsdValue(currency, d)
        if (filValue <= 0) {
            return ""
        }
        // Precision comes from the user's selected fiat currency, and the result looks like " ≈
        // 1,234.56 EUR", including the leading space.
        val precision = FiatCurrencyUtils.getPrecision(CurrencyManager.getInstance().currency)
        val fiatValue = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(filValue)
        val fiatText = StringBuilder()
            .append(" ≈ ")
            .append(NumberFormatter.of(fiatValue).precision(precision).comma3Style().toPlainString())
            .append(" ")
            .append(CurrencyManager.getInstance().currency)
        return fiatText.toString()
    }

    fun showKycLimitError(activity: BaseActivity, e: SelnenorException) {
        // The loading dialog is cancelled first, so this helper also ends the spinner for
        // checkKycLimitBefore.
        activity.cancelLoadingDialog()
        val kycLimitModel = WithdrawConfigManager.kycLimitModel
        // The limit dialog is shown only when a model is cached and WithLimitWarnDialog recognises
        // the error code; otherwise the error message is shown as a toast.
        if (kycLimitModel != null && WithLimitWarnDialog.checkLimitErrorCode(e)) {
            WithLimitWarnDialog(activity, e, kycLimitModel).show()
        } else {
            Toast2.error(e.errorMsg)
        }
    }

    fun showKycLimitLevelDialog(context: Context) {
        // Nothing is shown when no KYC limit model is cached.
        WithdrawConfigManager.kycLimitModel?.let {
            KycLimitLevelDialog(context, it).show()
        }
    }

    fun fillKycLimit(tvLimit: TextView) {
        // With no cached model the TextView keeps its current text.
        val limitModel = WithdrawConfigManager.kycLimitModel ?: return
        // The negated comparison also sends NaN to this branch, which shows zero fixed to two
        // decimals.
        if (!(limitModel.kycLimitAmount > 0)) {
            tvLimit.text = DecimalUtils.safeFixed(0.0, 2)
        } else {
            val remainValue = limitModel.currentRemainValue
            val dailyLimit = limitModel.currentDailyLimitValue
            // Both values use two decimals, thousands separators and no trailing zeros. For
            // example, remaining 1500.0 and daily limit 2000.0 give "1,500/2,000".
            val remainStr = NumberFormatter.of(remainValue).precision(2).comma3Style().removeEndZeros().toPlainString()
            val limitStr = NumberFormatter.of(dailyLimit).precision(2).comma3Style().removeEndZeros().toPlainString()
            val builder = SpannableStringBuilder()
            builder.append(remainStr)
            builder.append("/")
            builder.append(limitStr)
            tvLimit.text = builder
        }
    }

    fun generateEmailTradeId(): String {
        val chars = "0123456789abcdef"
        val builder = StringBuilder()
        // Each of the 32 picks selects one of 16 lowercase hex digits, giving 128 random bits.
        repeat(32) {
            builder.append(chars[secureRandom.nextInt(16)])
        }
        return builder.toString()
    }

    fun handleWithdrawOrderError(
        activity: BaseActivity,
        e: SelnenorException,
        verifyDialog: VerifyCodeInputDialog?,
        passkeyDialog: PasskeyInputDialog?,
        onGoogleRebind: ((String) -> Unit)? = null
    ) {
        // The caller's loading dialog is cancelled before any branch.
        activity.cancelLoadingDialog()
        val kycLimitModel = WithdrawConfigManager.kycLimitModel
        // Limit errors dismiss both input dialogs so the limit dialog replaces them.
        if (kycLimitModel != null && WithLimitWarnDialog.checkLimitErrorCode(e)) {
            verifyDialog?.dismiss()
            passkeyDialog?.dismiss()
            WithLimitWarnDialog(activity, e, kycLimitModel).show()
        } else if (e.errorCode == 70135) {
            val errorMsg = e.errorMsg
            onGoogleRebind?.invoke(errorMsg)
        } else {
            // Any other error is forwarded to whichever input dialog is non-null. Codes 70106
            // through 70110 inclusive also show the message at the bottom of that dialog.
            verifyDialog?.triggerOnCodeError(e)
            passkeyDialog?.triggerOnError(e)
            if (e.errorCode in 70106..70110) {
                verifyDialog?.showBottomErrorMsg(e.errorMsg)
                passkeyDialog?.showBottomErrorMsg(e.errorMsg)
            }
        }
    }

    fun handleWithdrawOrderSuccess(
        activity: BaseActivity, order: WithdrawOrder,
        showSubmitDialog: Boolean,
        extra: JSONObject? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        activity.cancelLoadingDialog()
        // onSuccess runs before any navigation or dialog.
        onSuccess?.invoke()
        // A non-null extra takes the travel rule path and skips both the submit dialog and the
        // success screen.
        if (extra != null) {
            TravelViewModel.createTravelRule(activity, order, extra)
        } else {
            if (showSubmitDialog) {
                showWithdrawSubmitDialog(activity, order)
            } else {
                WithDrawOkActivity.goWithDrawOkActivity(activity)
            }
        }
    }

    fun show2FAVerifyCodeDialog(
        activity: BaseActivity,
        emailInput: Boolean,
        passkeyEnabled: Boolean,
        showPasskeyWarn: Boolean,
        emailRequestCallback: (VerifyCodeCallback) -> Unit,
        inputCallback: ((String, String) -> Unit)?,
        passkeyClickCallback: (() -> Unit)? = null,
    ): VerifyCodeInputDialog? {
        // The input type is "email_google" when an email code is needed, otherwise "google". The
        // passkey button is offered only when passkey is enabled and no warning is shown. With no
        // warning, the warning title is an empty string.
        val dialog = VerifyCodeInputHelper.VerifyCodeDialogBuilder(activity)
            .setInputType(if (emailInput) "email_google" else "google")
            .setPasskeyClickCallback(if (passkeyEnabled && !showPasskeyWarn) passkeyClickCallback else null)
            .setWarnTitle(if (showPasskeyWarn) activity.getString(R.string.withdraw_passkey_add_verify) else "")
            .setInputCallback { _, email, google ->
                inputCallback?.invoke(email, google)
            }
            .setEmailRequestCallback(emailRequestCallback)
            .build().showDialog()
        // The returned dialog is the one to pass back to handleWithdrawOrderError so code errors
        // can be shown inside it.
        return dialog
    }

    fun showAddressListDialog(
        activity: BaseActivity,
        currency: String,
        accountType: WithdrawAccountType,
        addressList: List<WithdrawAddress>,
        address: WithdrawAddress?,
        onSelect: (WithdrawAddress) -> Unit,
        onAdd: () -> Unit
    ) {
        AddressListDialog(
            activity, currency, accountType, addressList, address,
            onSelect = onSelect,
            onAdd = onAdd
        ).show()
    }

    //展示可用信息弹窗
    fun showAvailableTipDialog(activity: BaseActivity) {
        // The two tip strings are joined with a single newline.
        val tips = buildString {
            append(activity.getString(R.string.wdlimit_available_des_tips1))
            append("\n")
            append(activity.getString(R.string.wdlimit_available_des_tips2))
        }
        DialogUtils.showBottomTips(activity, tips)
    }

    //展示锁仓信息弹窗
    fun showLockedAssetsTips(activity: BaseActivity, assets: WithdrawFrozenAssets?) {
        // No dialog is shown when assets is null.
        if (assets == null) return
        val depositTips = "· " + activity.getString(R.string.wdlimit_locked_deposit)
        val creditCardTips = "· " + activity.getString(R.string.wdlimit_locked_credit_card)
        val p2pTips = "· " + activity.getString(R.string.wdlimit_locked_p2p)
        val creditAssetsTips = "· " + activity.getString(R.string.wdlimit_locked_credit_assets)
        val finalLockAssets = DecimalUtils.safeFixedDouble(
            max(
                assets.fiatP2pFrozenInUsd + assets.fiatCreditFrozenInUsd
                        + assets.creditFrozenAmountInUsd + assets.quickDepositFrozenAmountInUsd,
                0.0
            ), 2
        )
        if (finalLockAssets <= 0) return
        val totalLockAssetsTips = activity.getString(R.string.wdlimit_total_locked_assets_include)
        val builder = StringBuilder(totalLockAssetsTips)
        var lockDepositStr = ""
        if (assets.quickDepositFrozenAmountInUsd > 0) {
            val amount = assets.quickDepositFrozenAmountInUsd
            lockDepositStr = NumberFormatter.of(amount).precision(2).toPlainString()
            val tips = StringUtil.format(
                depositTips,
                lockDepositStr
            )
            builder.append("\n").append(tips)
        }
        if (assets.fiatCreditFrozenInUsd > 0) {
            val amount = assets.fiatCreditFrozenInUsd
            val tips = StringUtil.format(
                creditCardTips,
                NumberFormatter.of(amount).precision(2).toPlainString()
            )
            builder.append("\n").append(tips)
        }
        // The P2P and credit-asset lines get " USD" appended to the amount, while the deposit and
        // credit card lines do not.
        if (assets.fiatP2pFrozenInUsd > 0) {
            val amount = assets.fiatP2pFrozenInUsd
            val tips = StringUtil.format(
                p2pTips,
                NumberFormatter.of(amount).precision(2).toPlainString() + " USD"
            )
            builder.append("\n").append(tips)
        }
        if (assets.creditFrozenAmountInUsd > 0) {
            val amount = assets.creditFrozenAmountInUsd
            val tips = StringUtil.format(
                creditAssetsTips,
                NumberFormatter.of(amount).precision(2).toPlainString() + " USD"
            )
            builder.append("\n").append(tips)
        }
        // A blank line separates the itemised amounts from the closing tip.
        val tipsWithGap = builder.append("\n\n")
            .append(activity.getString(R.string.wdlimit_locked_tips))
            .toString()
        // The plain SpannableString is used when there is no deposit amount to link.
        val spanClickTips = SpannableString(tipsWithGap)
        // The deposit amount becomes a link to the deposit history
        val showTips = if (lockDepositStr.isNotEmpty()) {
            SpanBuilder.create(tipsWithGap).addClickPart(lockDepositStr,
                ColorUtils.getColor(activity, R.color.main), false
            ) {
                DepositHistoryActivity.start(activity)
            }.build()
        } else {
            spanClickTips
        }
        DialogUtils.showBottomTips(activity, showTips)
    }

    //展示PassKey弹窗
    fun showPassKeyDialog(
        activity: BaseActivity,
        eventType: String,
        digest: String,
        onSuccess: ((PasskeyVerifyBean, PublicKeyCredential) -> Unit)?,
        onDismiss: (() -> Boolean)? = null
    ): PasskeyInputDialog {
        // The dialog constructor takes digest before eventType, the reverse of this method's
        // parameters. The returned dialog is what callers pass to handleWithdrawOrderError.
        val dialog = PasskeyInputDialog(activity, digest, eventType, onSuccess, onDismiss)
        dialog.show()
        return dialog
    }

    fun showWithdrawSubmitDialog(activity: BaseActivity, order: WithdrawOrder) {
        // Used by handleWithdrawOrderSuccess when showSubmitDialog is true and there is no travel
        // rule extra.
        CancelWithdrawDialog(activity, order).show()
    }

    fun showTransferFailDialog(activity: BaseActivity, msg: String, onDismiss: (() -> Unit)? = null) {
        // onDismiss runs only from the dialog's button callback.
        CommonNoticeDialog.Builder(activity)
            .setIconRes(R.drawable.ic_trade_result_fail)
            .setTitle(activity.getString(R.string.withdraw_transfer_fail))
            .setBtnCallback { _, _ ->
                onDismiss?.invoke()
            }
            .setMessage(msg).build().show()
    }
}
