/*
 * Shows a dialog for quickly copying a trader with a USDT amount, a USDC amount or both. Each
 * amount is checked against the selected account's available balance and the trader's copier
 * limits before submission is allowed. onCreateView wires the inputs, buttons and tip spans, then
 * fetches the copier limits and the user's agreement state in two separate coroutines. Each text
 * watcher sets a pass flag for its currency and calls updateCopyButtonState, which combines both
 * flags with the agreement flag. showContractBalance decides whether contract or spot balances
 * drive validation, the balance labels, the transfer shortcut and the submitted account type.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.DecimalUtils

import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogZalmeVikQuickCopyBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.leaderboard.SmartCopySettingActivity
import com.selnenor.app.ui.leaderboard.item.CopySetModel
import com.selnenor.app.ui.leaderboard.item.QuickCopyMulti
import com.selnenor.app.ui.leaderboard.item.SourceInfo
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

import app.errorcode.ErrorCodeMapping
import app.event.UiEvent
import app.log.Toast2
import app.report.ScreenReporter
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import kol.trader.LeaderboardApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.ColorUtils
import androidx.core.content.ContextCompat
import app.resource.appendEndIcon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.ThreadMode

/**
 * isSync picks between a plain tip and a tip with a clickable part that opens the customize
 * screen. avatar and nickName go only to SmartCopySettingActivity. triggerPageSource and
 * referralCode go both there and into the SourceInfo sent on submit.
 */
class ZalmeVikQuickCopyDialog constructor(
    context: Context,
    private val traderId: Int,
    private val isSync: Boolean,
    private val avatar: String,
    private val nickName: String,
    private val triggerPageSource: String,
    private val referralCode: String? = ""
) : SingleBindingDialog<DialogZalmeVikQuickCopyBinding>(context) {

    /**
     * Created on first use, which is the getCopierSetting request launched at the end of
     * onCreateView.
     */
    private val service by lazy {
        SelnenorRetrofit.def.createService(LeaderboardApi::class.java)
    }
    /**
     * True only when the current USDT text passed the balance, minimum and maximum checks.
     * Clearing the field resets it to false.
     */
    private var checkUsdtEnough = false
    private var checkUsdcEnough = false
    /**
     * Starts as an empty model, so limit lookups find no currency entries until getCopierSetting
     * replaces it. Watchers read it at the moment the text changes.
     */
    private var copySetModel: CopySetModel = CopySetModel()
    /**
     * True means contract transfer-available balances, false means spot balances. Only the
     * source-switch dialog flips it.
     */
    private var showContractBalance = true
    /**
     * Nullable because getUserApplication can assign null. A null value is not toggled by clicks
     * and counts as not agreed in updateCopyButtonState.
     */
    private var agree: Boolean? = false

    override fun onCreateView(view: View?) {
        // Registering on show and unregistering on dismiss keeps the two subscriber methods
        // receiving balance events only while the dialog is visible.
        setOnShowListener {
            EventBus.getDefault().register(this)
        }
        setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        if (isSync) {
            binding.tvTip.text = context.getString(R.string.zalmevik_strat_copy_tip)
        } else {
            // Joins the copy tip and the sync phrase with a space, then colors the sync phrase and
            // makes it clickable.
            val tip = SpanBuilder.create(
                StringUtil.format(
                    "%s %s",
                    context.getString(R.string.zalmevik_strat_copy_tip),
                    context.getString(R.string.zalmevik_strat_copy_tip_sync)
                )
            )
                .addForegroundPart(
                    context.getString(R.string.zalmevik_strat_copy_tip_sync),
                    ColorUtils.getColor(context, R.color.green_main)
                )
                .addClickPart(
                    context.getString(R.string.zalmevik_strat_copy_tip_sync),
                    ColorUtils.getColor(context, R.color.green_main),
                    false
                ) {
                    // Leads to openCustomizeSettings, which closes this dialog before starting the
                    // settings screen.
                    openCustomizeSettings()
                }
                .build()
            // The clickable span only receives taps with LinkMovementMethod set. The transparent
            // highlight stops the tapped span from flashing a color.
            binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTip.highlightColor = context.getColor(R.color.transparent)
            binding.tvTip.text = tip
            binding.tvTip.appendEndIcon(R.drawable.svg_ic_arrow_short)
        }
        // Swaps the hint between the minimum amount and the generic prompt as focus moves.
        binding.edtUsdt.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onUsdtFocusChange(v, hasFocus) }
        binding.edtUsdt.addTextChangedListener(object :
            DecimalInputWatcher(binding.edtUsdt) {
            // Checks run in a fixed order: empty, balance, minimum, then maximum. The first
            // failure shows its tip, sets the error background, clears the flag and returns.
            // Example with available 20, min 10 and max 5000: entering 30 shows insufficient
            // funds, 5 shows the minimum tip, and 15 passes.
            override fun afterTextChanged(s: Editable) {
                // Emptying the field, including the clear done after a source switch, lands here
                // and restores the default background.
                if (s.isEmpty()) {
                    if (binding.edtUsdt.hasFocus()) {
                        // If the model lists several USDT minimums, the last match sets the hint.
                        // For example, an amount of 10.0 shows "≥10.0 USDT".
                        copySetModel.minCopyInvestments?.forEach {
                            if (it.currency?.uppercase() == "USDT") {
                                binding.edtUsdt.hint = "\u2265${it.amount} USDT"
                            }
                        }
                    } else {
                        binding.edtUsdt.hint = context.getString(R.string.zalmevik_enter_invest)
                    }
                    binding.tvUsdtTip.text = ""
                    binding.tvUsdtTip.visibility = View.GONE
                    checkUsdtEnough = false
                    binding.llUsdt.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_copy_trade_input_default,
                        null
                    )
                    updateCopyButtonState()
                    return
                }
                // Re-read on every text change from whichever source is selected, so a balance
                // event between keystrokes is picked up.
                val available = if (showContractBalance) {
                    ContractHelper.getTransferAvailableBalance("USDT")
                } else {
                    SpotHelper.getAvailableBalance("USDT")
                }
                // Text that does not parse is handled by DecimalUtils.safeDouble, not here.
                val enter = DecimalUtils.safeDouble(s.toString())
                if (enter > available) {
                    binding.tvUsdtTip.text =
                        context.getString(R.string.zalmevik_insufficient_funds)
                    binding.tvUsdtTip.visibility = View.VISIBLE
                    checkUsdtEnough = false
                    binding.llUsdt.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                // Currency match ignores case. With no USDT entry the minimum falls back to 0.0.
                val min = copySetModel.minCopyInvestments?.firstOrNull { it.currency?.uppercase() == "USDT" }?.amount
                    ?: 0.0
                if (enter < min) {
                    binding.tvUsdtTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_atleast,
                        min,
                        "USDT"
                    )
                    binding.tvUsdtTip.visibility = View.VISIBLE
                    checkUsdtEnough = false
                    binding.llUsdt.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                // The maximum is formatted with grouping and two decimals for the tip. The minimum
                // tip passes the raw double instead.
                val max = copySetModel.maxCopyInvestments?.firstOrNull { it.currency?.uppercase() == "USDT" }?.amount
                    ?: 0.0
                if (enter > max) {
                    binding.tvUsdtTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(max).comma3Style().precision(2).toPlainString(),
                        "USDT"
                    )
                    binding.tvUsdtTip.visibility = View.VISIBLE
                    checkUsdtEnough = false
                    binding.llUsdt.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                // Every check passed: the tip is hidden and the focus background replaces the
                // error one.
                binding.tvUsdtTip.text = ""
                binding.tvUsdtTip.visibility = View.GONE
                checkUsdtEnough = true
                binding.llUsdt.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateCopyButtonState()
            }
        })
        // The USDC watcher mirrors the USDT one line for line, so any change to the rules must be
        // made in both.
        binding.edtUsdc.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onUsdcFocusChange(v, hasFocus) }
        binding.edtUsdc.addTextChangedListener(object :
            DecimalInputWatcher(binding.edtUsdc) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    if (binding.edtUsdc.hasFocus()) {
                        copySetModel.minCopyInvestments?.forEach {
                            if (it.currency?.uppercase() == "USDC") {
                                binding.edtUsdc.hint = "\u2265${it.amount} USDC"
                            }
                        }
                    } else {
                        binding.edtUsdc.hint = context.getString(R.string.zalmevik_enter_invest)
                    }
                    binding.tvUsdcTip.text = ""
                    binding.tvUsdcTip.visibility = View.GONE
                    checkUsdcEnough = false
                    binding.llUsdc.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_copy_trade_input_default,
                        null
                    )

                    updateCopyButtonState()
                    return
                }
                // As for USDT, the balance comes from contract or spot depending on
                // showContractBalance.
                val available = if (showContractBalance) {
                    ContractHelper.getTransferAvailableBalance("USDC")
                } else {
                    SpotHelper.getAvailableBalance("USDC")
                }
                val enter = DecimalUtils.safeDouble(s.toString())
                if (enter > available) {
                    binding.tvUsdcTip.text =
                        context.getString(R.string.zalmevik_insufficient_funds)
                    binding.tvUsdcTip.visibility = View.VISIBLE
                    checkUsdcEnough = false
                    binding.llUsdc.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                // Same case-insensitive lookup as USDT, falling back to 0.0 when no USDC entry
                // exists.
                val min = copySetModel.minCopyInvestments?.firstOrNull { it.currency?.uppercase() == "USDC" }?.amount
                    ?: 0.0
                if (enter < min) {
                    binding.tvUsdcTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_atleast,
                        min,
                        "USDC"
                    )
                    binding.tvUsdcTip.visibility = View.VISIBLE
                    checkUsdcEnough = false
                    binding.llUsdc.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                val max = copySetModel.maxCopyInvestments?.firstOrNull { it.currency?.uppercase() == "USDC" }?.amount
                    ?: 0.0
                if (enter > max) {
                    binding.tvUsdcTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(max).comma3Style().precision(2).toPlainString(),
                        "USDC"
                    )
                    binding.tvUsdcTip.visibility = View.VISIBLE
                    checkUsdcEnough = false
                    binding.llUsdc.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateCopyButtonState()
                    return
                }
                binding.tvUsdcTip.text = ""
                binding.tvUsdcTip.visibility = View.GONE
                checkUsdcEnough = true
                binding.llUsdc.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateCopyButtonState()
            }
        })

        // Fills the labels from contract balances because showContractBalance starts true.
        refreshContractBalance()

        // Each click handler ignores repeated clicks within 500 ms
        var lastSwitchSourceClick = 0L
        // Each timestamp is a local captured by its own lambda, so every button keeps a separate
        // 500 ms window.
        binding.llSwitchSource.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSwitchSourceClick > 500) {
                lastSwitchSourceClick = now
                // The selection dialog receives the current source. Its confirm callback receives
                // the new choice, true meaning contract.
                val dialog = ZalmeVikSelectAvailableDialog(context, showContractBalance)
                dialog.show()
                dialog.setOnConfirmClickListener { contractOrSpot ->
                    showContractBalance = contractOrSpot
                    if (showContractBalance) {
                        refreshContractBalance()
                    } else {
                        refreshSpotBalance()
                    }
                    binding.tvAvailable.text = if (showContractBalance) {
                        StringUtil.format(
                            "%s %s",
                            context.getString(R.string.investmentContract),
                            context.getString(R.string.assetsAvailable)
                        )
                    } else {
                        StringUtil.format(
                            "%s %s",
                            context.getString(R.string.investmentSpot),
                            context.getString(R.string.assetsAvailable)
                        )
                    }
                    // Clearing both fields runs each watcher's empty branch. That resets the
                    // flags, the backgrounds and the copy button, since amounts checked against
                    // the old source no longer apply.
                    binding.edtUsdt.setText("")
                    binding.edtUsdc.setText("")
                }
            }
        }
        var lastTransferClick = 0L
        binding.llTransfer.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTransferClick > 500) {
                lastTransferClick = now
                // The contract case relies on startTransfer's defaults. The spot case passes the
                // currency and both account types explicitly.
                if (showContractBalance) {
                    TransferActivity.startTransfer(context)
                } else {
                    TransferActivity.startTransfer(context, "USDT", AccountType.Contract, AccountType.Spot)
                }
            }
        }

        var lastCheckClick = 0L
        binding.ivCheck.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCheckClick > 500) {
                lastCheckClick = now
                // Only a non-null value is flipped. The image and the button state are refreshed
                // either way.
                agree?.let {
                    agree = !it
                }
                binding.ivCheck.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        if (agree == true) R.drawable.ic_basic_check_square_checked_fill
                        else R.drawable.ic_basic_check_square_uncheck,
                        null
                    )
                )
                updateCopyButtonState()
            }
        }
        // Joins the agreement phrase and the terms phrase, coloring the terms phrase and making it
        // open openAgreementPage.
        val agreeTip = SpanBuilder.create(
            StringUtil.format(
                "%s %s",
                context.getString(R.string.zalmevik_quick_agree),
                context.getString(R.string.zalmevik_terms)
            )
        )
            .addForegroundPart(
                context.getString(R.string.zalmevik_terms),
                ColorUtils.getColor(context, R.color.green_main)
            )
            .addClickPart(
                context.getString(R.string.zalmevik_terms),
                ColorUtils.getColor(context, R.color.green_main),
                false
            ) {
                openAgreementPage()
            }
            .build()
        // Same tap handling and transparent highlight as the tip text above.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.highlightColor = context.getColor(R.color.transparent)
        binding.tvAgree.text = agreeTip

        var lastCancelClick = 0L
        binding.btnCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCancelClick > 500) {
                lastCancelClick = now
                dismiss()
            }
        }

        var lastCopyClick = 0L
        binding.btnCopy.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCopyClick > 500) {
                lastCopyClick = now
                // The event is reported on every accepted click, before the request is built and
                // whatever its result.
                ScreenReporter.report(
                    "CopyTrading_SettingsPopup_CopyNow_click",
                    "copy_trading_settings_popup",
                    "copy_now"
                )
                submitCopy()
            }
        }
        // The two requests launch independently, and either may finish first.
        lifecycleScope.launch {
            try {
                val baseResponse = service.getCopierSetting(traderId)
                withContext(Dispatchers.Main) {
                    // A null data field leaves the previous model in place.
                    baseResponse.data?.let { copySetModel = it }
                }
            } catch (e: Exception) {
                // The empty default model stays in place when the request fails.
            }
        }

        lifecycleScope.launch {
            try {
                val baseResponse = service.getUserApplication()
                withContext(Dispatchers.Main) {
                    baseResponse.data?.let {
                        // The server value may be null, which leaves the checkbox unchecked and
                        // clicks without effect.
                        agree = it.checkAgree
                        binding.ivCheck.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                if (agree == true) R.drawable.ic_basic_check_square_checked_fill
                                else R.drawable.ic_basic_check_square_uncheck,
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // The checkbox keeps its current state when the request fails.
            }
        }
    }

    /**
     * Opens the follower agreement page in WebViewActivity, passing the address under the
     * "url_address" extra.
     */
    private fun openAgreementPage() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(
            "url_address",
            "https://exchange.example/help-center/copy-trading-service-agreement-follower"
        )
        context.startActivity(intent)
    }

    private fun openCustomizeSettings() {
        ScreenReporter.report(
            "CopyTrading_SettingsPopup_CustomizeSettings_click",
            "copy_trading_settings_popup",
            "customize_settings"
        )
        // The dialog is dismissed before the settings activity starts. The activity receives the
        // same trader and source fields this dialog was built with.
        this.dismiss()
        SmartCopySettingActivity.start(
            context = context,
            traderId = traderId,
            avatar = avatar,
            traderNickName = nickName,
            isModify = false,
            sourcePage = triggerPageSource,
            invitedCode = referralCode
        )
    }

    /**
     * Inflates the layout whose views the listeners above reference through binding.
     */
    override fun getViewBinding(): DialogZalmeVikQuickCopyBinding {
        return DialogZalmeVikQuickCopyBinding.inflate(layoutInflater)
    }

    /**
     * Focused and empty shows the USDT minimum. Unfocused and empty shows the generic prompt. A
     * filled field gets a blank hint either way.
     */
    private fun onUsdtFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.edtUsdt.text?.isEmpty() == true) {
                copySetModel.minCopyInvestments?.forEach {
                    if (it.currency?.uppercase() == "USDT") {
                        binding.edtUsdt.hint = "\u2265${it.amount} USDT"
                    }
                }
            } else {
                binding.edtUsdt.hint = ""
            }
        } else {
            if (binding.edtUsdt.text?.isEmpty() == true) {
                binding.edtUsdt.hint = context.getString(R.string.zalmevik_enter_invest)
            } else {
                binding.edtUsdt.hint = ""
            }
        }
    }

    /**
     * Same hint rules as onUsdtFocusChange, applied to the USDC field and the USDC minimum.
     */
    private fun onUsdcFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.edtUsdc.text?.isEmpty() == true) {
                copySetModel.minCopyInvestments?.forEach {
                    if (it.currency?.uppercase() == "USDC") {
                        binding.edtUsdc.hint = "\u2265${it.amount} USDC"
                    }
                }
            } else {
                binding.edtUsdc.hint = ""
            }
        } else {
            if (binding.edtUsdc.text?.isEmpty() == true) {
                binding.edtUsdc.hint = context.getString(R.string.zalmevik_enter_invest)
            } else {
                binding.edtUsdc.hint = ""
            }
        }
    }

    private fun submitCopy() {
        val list: MutableList<WithdrawFundsReqBean> = mutableListOf()
        // The selected source is mapped through AccountType.getTransferType, so both entries share
        // one account type.
        val accountType = if (showContractBalance) {
            AccountType.getTransferType(AccountType.Contract)
        } else {
            AccountType.getTransferType(AccountType.Spot)
        }
        // Only non-empty fields are sent. For example, USDT "50" with USDC empty gives a single
        // bean ("USDT", 50.0, accountType).
        if ((binding.edtUsdt.text?.length ?: 0) > 0) {
            val usdt = DecimalUtils.safeDouble(binding.edtUsdt.text.toString())
            list.add(WithdrawFundsReqBean("USDT", usdt, accountType))
        }
        if ((binding.edtUsdc.text?.length ?: 0) > 0) {
            val usdc = DecimalUtils.safeDouble(binding.edtUsdc.text.toString())
            list.add(WithdrawFundsReqBean("USDC", usdc, accountType))
        }

        // The source page and referral code from the constructor travel with the request.
        val sourceInfo = SourceInfo(triggerPageSource, true, referralCode)
        val request = QuickCopyMulti(traderId, investRvs = list, sourceInfo = sourceInfo)
        lifecycleScope.launch {
            try {
                val baseResponse = service.quickCreate(request)
                withContext(Dispatchers.Main) {
                    baseResponse.data?.run {
                        // On success the dialog closes first, then the toast and the success
                        // dialog use the dialog's context.
                        if (this.success == true) {
                            this@ZalmeVikQuickCopyDialog.dismiss()
                            Toast2.success(context.getString(R.string.depositSuccess))
                            CopySuccessDialog(context).show()
                        } else {
                            // A server-declared failure shows its errorMessage, or an empty string
                            // when none is given.
                            Toast2.error(this.errorMessage ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are mapped to a message through ErrorCodeMapping and shown as an error
                // toast on the main thread.
                withContext(Dispatchers.Main) {
                    // Exceptions that are not SelnenorException map through error code -1.
                    val errorCode = (e as? SelnenorException)?.errorCode ?: -1
                    val errMsg = ErrorCodeMapping.getErrorMsg(errorCode)
                    Toast2.error(errMsg)
                }
            }
        }
    }

    /**
     * Example: USDT passes, and USDC holds 3 against a minimum of 10, so the button stays
     * disabled. Clearing USDC enables it, provided agree is true.
     */
    private fun updateCopyButtonState() {
        // At least one currency must pass validation and agreement must be exactly true. A null
        // agreement counts as not agreed. A filled field that fails validation keeps it disabled.
        binding.btnCopy.isEnabled = (checkUsdtEnough || checkUsdcEnough) && agree == true &&
            (checkUsdtEnough || binding.edtUsdt.text.isNullOrEmpty()) &&
            (checkUsdcEnough || binding.edtUsdc.text.isNullOrEmpty())
    }

    /**
     * Each contract balance is cut to two decimals, comma grouped, and then its currency suffix is
     * added.
     */
    private fun refreshContractBalance() {
        binding.tvAvailUsdt.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDT"))
                .precision(2).toPlainString()
        ) + " USDT"
        binding.tvAvailUsdc.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDC"))
                .precision(2).toPlainString()
        ) + " USDC"
    }

    /**
     * Same formatting as refreshContractBalance, but reading spot available balances.
     */
    private fun refreshSpotBalance() {
        binding.tvAvailUsdt.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(SpotHelper.getAvailableBalance("USDT"))
                .precision(2).toPlainString()
        ) + " USDT"
        binding.tvAvailUsdc.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(SpotHelper.getAvailableBalance("USDC"))
                .precision(2).toPlainString()
        ) + " USDC"
    }

    /**
     * Both subscribers receive every UiEvent and filter on the message and the current source.
     * They refresh only the labels and do not re-check amounts already entered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFutureAvailableChanged(event: UiEvent) {
        if ("_ui_event_aop" == event.msg && showContractBalance) {
            refreshContractBalance()
        }
    }

    /**
     * Reacts only while spot is the selected source. Its message string differs from the contract
     * subscriber's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpotAvailableChanged(event: UiEvent) {
        if ("_ui_event_wallet" == event.msg && !showContractBalance) {
            refreshSpotBalance()
        }
    }
}
