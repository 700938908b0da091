/*
 * Lets a copier raise or lower the funds invested with one trader, in USDT and USDC. onCreateView
 * wires debounced clicks and focus and text watchers for four amount fields; each watcher sets one
 * validity flag and calls updateConfirmState, which enables the confirm button and recomputes the
 * projected USD total. Decrease limits are computed once at creation as the copier balance minus
 * each currency's minimum investment. Confirm routes to submitIncrease or submitDecrease, which
 * build a request list and call the leaderboard API on an IO coroutine, switching to the main
 * thread for toasts. EventBus registration spans show to dismiss, and dismiss also cancels the
 * coroutine job.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.text.Editable
import android.view.View
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import app.errorcode.ErrorCodeMapping
import app.event.StableMarkerX
import app.event.UiEvent
import app.log.Toast2
import app.market2.MarketManager
import app.text.NumberFormatter
import app.util.DecimalUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogZalmeVikAdjustInvestmentBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.leaderboard.item.IncreaseInvest
import com.selnenor.app.ui.leaderboard.item.MyTradersModel
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import copier.CopierAopManager
import androidx.core.content.ContextCompat.getDrawable
import kol.trader.LeaderboardApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * tradersData supplies the copier id, the trader id, the per-currency minimum and maximum copy
 * investment lists and currentInvestedAmountRv; the dialog only reads it.
 */
class ZalmeVikAdjustDialog(context: Context, val tradersData: MyTradersModel.TradersData) :
    SingleBindingDialog<DialogZalmeVikAdjustInvestmentBinding>(context) {
    /**
     * Starts true, so the increase panel is the first one shown. toggleMode flips it, and the
     * watchers, updateConfirmState and both submit methods branch on it.
     */
    private var increaseMode = true
    /**
     * True means amounts come from the contract transfer-available balance, false from the spot
     * available balance. Only the source selector changes it. It decides which balances the
     * increase watchers check and which balance events refresh the labels.
     */
    private var contractMode = true
    /**
     * Set on the main thread before a request is launched and cleared on the main thread in the
     * coroutine's finally block. While it is true, both submit methods return at once, so a second
     * confirm cannot send a duplicate request.
     */
    private var submitting = false

    /**
     * A SupervisorJob, so one failed child does not cancel the parent. The dismiss listener
     * cancels it, which stops any request still in flight.
     */
    private val job = SupervisorJob()
    /**
     * Network calls run on Dispatchers.IO. Every UI change inside a launched block switches to
     * Dispatchers.Main with withContext.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Created on first use, which is the first submit.
     */
    private val api by lazy {
        SelnenorRetrofit.def.createService<LeaderboardApi>(LeaderboardApi::class.java)
    }

    /**
     * One flag per amount field. It is true only when that field's latest text passed all of its
     * checks, and updateConfirmState combines the flags with whether each field is empty.
     */
    private var increaseUsdtValid = false
    private var increaseUsdcValid = false
    private var decreaseUsdtValid = false
    private var decreaseUsdcValid = false
    /**
     * Upper limits for the decrease fields, set once in onCreateView as balance minus minimum
     * investment. They stay 0.0 when the currency has no minimum entry or the balance is below it.
     */
    private var maxDecreaseUsdt = 0.0
    private var maxDecreaseUsdc = 0.0

    override fun getViewBinding(): DialogZalmeVikAdjustInvestmentBinding {
        return DialogZalmeVikAdjustInvestmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(rootView: View?) {
        // Registering on show and unregistering on dismiss keeps the @Subscribe handlers running
        // only while the dialog is visible. Events posted before show are not received.
        setOnShowListener { EventBus.getDefault().register(this@ZalmeVikAdjustDialog) }
        setOnDismissListener {
            // Cancelling here cancels any pending request together with its main-thread toast and
            // dismiss blocks.
            job.cancel()
            EventBus.getDefault().unregister(this@ZalmeVikAdjustDialog)
        }

        // 防止重复点击（500ms 内只响应一次）
        var tvIncreaseLastClick = 0L
        // A click is ignored within 500 ms of the last accepted one. Only the unselected tab flips the mode.
        binding.tvIncrease.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: after a click is accepted at t=1000 ms, a click at 1400 is dropped and a
            // click at 1600 is accepted.
            if (currentTimeMillis - tvIncreaseLastClick > 500) {
                tvIncreaseLastClick = currentTimeMillis
                if (!increaseMode) toggleMode()
            }
        }
        var tvDecreaseLastClick = 0L
        binding.tvDecrease.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvDecreaseLastClick > 500) {
                tvDecreaseLastClick = currentTimeMillis
                // Switching to decrease happens only from increase mode, so clicking the tab that
                // is already selected does nothing.
                if (increaseMode) toggleMode()
            }
        }

        // 输入框焦点监听
        binding.edtUsdtIncrease.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // A focused field shows the numeric hint and the focus background. Losing focus
                // restores the descriptive hint and the default background even when text is
                // present, which replaces an error background.
                binding.edtUsdtIncrease.hint = ">0.00"
                binding.llUsdtIncrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_focus
                )
            } else {
                binding.edtUsdtIncrease.hint = context.getString(R.string.zalmevik_to_increase)
                binding.llUsdtIncrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_default
                )
            }
        }
        // Same focus handling, applied to the USDC increase field.
        binding.edtUsdcIncrease.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.edtUsdcIncrease.hint = ">0.00"
                binding.llUsdcIncrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_focus
                )
            } else {
                binding.edtUsdcIncrease.hint = context.getString(R.string.zalmevik_to_increase)
                binding.llUsdcIncrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_default
                )
            }
        }
        // Same focus handling for the USDT decrease field, with the decrease hint.
        binding.edtUsdtDecrease.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.edtUsdtDecrease.hint = ">0.00"
                binding.llUsdtDecrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_focus
                )
            } else {
                binding.edtUsdtDecrease.hint = context.getString(R.string.zalmevik_to_decrease)
                binding.llUsdtDecrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_default
                )
            }
        }
        // Same focus handling for the USDC decrease field.
        binding.edtUsdcDecrease.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.edtUsdcDecrease.hint = ">0.00"
                binding.llUsdcDecrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_focus
                )
            } else {
                binding.edtUsdcDecrease.hint = context.getString(R.string.zalmevik_to_decrease)
                binding.llUsdcDecrease.background = getDrawable(
                    context,
                    R.drawable.bg_copy_trade_input_default
                )
            }
        }

        // USDT 增加输入框监听
        binding.edtUsdtIncrease.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdtIncrease) {
            override fun afterTextChanged(s: Editable) {
                // Empty text clears the tip and the validity flag without showing an error. The
                // hint is chosen by current focus so it matches what the focus listener would set.
                if (s.isEmpty()) {
                    if (binding.edtUsdtIncrease.hasFocus()) {
                        binding.edtUsdtIncrease.hint = ">0.00"
                    } else {
                        binding.edtUsdtIncrease.hint =
                            context.getString(R.string.zalmevik_to_increase)
                    }
                    binding.llUsdtIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_default
                    )
                    binding.tvUsdtIncreaseTip.visibility = View.GONE
                    increaseUsdtValid = false
                    updateConfirmState()
                    return
                }
                // Checks run in order and the first failure wins: first the available balance of
                // the selected source, then the trader's maximum copy investment for USDT.
                val availableBalance =
                    if (contractMode) ContractHelper.getTransferAvailableBalance("USDT") else SpotHelper.getAvailableBalance(
                        "USDT"
                    )
                // Example: with 500 available, typing 600 shows the insufficient-funds tip. With
                // 2000 available and a cap of 1000, typing 1200 passes this check but fails the
                // cap check below.
                if (DecimalUtils.safeDouble(s.toString()) > availableBalance) {
                    binding.tvUsdtIncreaseTip.text =
                        context.getString(R.string.zalmevik_insufficient_funds)
                    binding.tvUsdtIncreaseTip.visibility = View.VISIBLE
                    increaseUsdtValid = false
                    binding.llUsdtIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                // With no USDT entry in maxCopyInvestments the cap falls back to 0.0, so any
                // amount above zero is rejected.
                val amount =
                    tradersData.maxCopyInvestments?.firstOrNull { it?.currency == "USDT" }?.amount ?: 0.0
                // The comparison is strict, so an amount equal to the cap is accepted.
                if (DecimalUtils.safeDouble(s.toString()) > amount) {
                    binding.tvUsdtIncreaseTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(amount).comma3Style().precision(2).toPlainString(),
                        "USDT"
                    )
                    binding.tvUsdtIncreaseTip.visibility = View.VISIBLE
                    increaseUsdtValid = false
                    binding.llUsdtIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                // Valid input keeps the focus background because the user is typing in this field.
                binding.tvUsdtIncreaseTip.text = ""
                binding.tvUsdtIncreaseTip.visibility = View.GONE
                increaseUsdtValid = true
                binding.llUsdtIncrease.background =
                    getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateConfirmState()
            }
        })

        // USDC 增加输入框监听
        binding.edtUsdcIncrease.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdcIncrease) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    if (binding.edtUsdcIncrease.hasFocus()) {
                        binding.edtUsdcIncrease.hint = ">0.00"
                    } else {
                        binding.edtUsdcIncrease.hint =
                            context.getString(R.string.zalmevik_to_increase)
                    }
                    binding.llUsdcIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_default
                    )
                    binding.tvUsdcIncreaseTip.visibility = View.GONE
                    increaseUsdcValid = false
                    updateConfirmState()
                    return
                }
                // The USDC watcher repeats the USDT checks, using USDC balances and the USDC entry
                // of maxCopyInvestments.
                val availableBalance =
                    if (contractMode) ContractHelper.getTransferAvailableBalance("USDC") else SpotHelper.getAvailableBalance(
                        "USDC"
                    )
                if (DecimalUtils.safeDouble(s.toString()) > availableBalance) {
                    binding.tvUsdcIncreaseTip.text =
                        context.getString(R.string.zalmevik_insufficient_funds)
                    binding.tvUsdcIncreaseTip.visibility = View.VISIBLE
                    increaseUsdcValid = false
                    binding.llUsdcIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                // A missing USDC entry yields a cap of 0.0.
                val amount =
                    tradersData.maxCopyInvestments?.firstOrNull { it?.currency == "USDC" }?.amount
                        ?: 0.0
                if (DecimalUtils.safeDouble(s.toString()) > amount) {
                    binding.tvUsdcIncreaseTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(amount).comma3Style().precision(2).toPlainString(),
                        "USDC"
                    )
                    binding.tvUsdcIncreaseTip.visibility = View.VISIBLE
                    increaseUsdcValid = false
                    binding.llUsdcIncrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                binding.tvUsdcIncreaseTip.text = ""
                binding.tvUsdcIncreaseTip.visibility = View.GONE
                increaseUsdcValid = true
                binding.llUsdcIncrease.background =
                    getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateConfirmState()
            }
        })

        // USDT 减少输入框监听
        binding.edtUsdtDecrease.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdtDecrease) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    if (binding.edtUsdtDecrease.hasFocus()) {
                        binding.edtUsdtDecrease.hint = ">0.00"
                    } else {
                        binding.edtUsdtDecrease.hint =
                            context.getString(R.string.zalmevik_to_decrease)
                    }
                    binding.llUsdtDecrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_default
                    )
                    binding.tvUsdtDecreaseTip.visibility = View.GONE
                    decreaseUsdtValid = false
                    updateConfirmState()
                    return
                }
                // Decrease input has a single check, against maxDecreaseUsdt computed at creation;
                // no account balance is read. Example: a limit of 50.0 rejects 50.01 and accepts
                // 50.
                if (DecimalUtils.safeDouble(s.toString()) > maxDecreaseUsdt) {
                    binding.tvUsdtDecreaseTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(maxDecreaseUsdt).comma3Style().precision(2).toPlainString(),
                        "USDT"
                    )
                    binding.tvUsdtDecreaseTip.visibility = View.VISIBLE
                    decreaseUsdtValid = false
                    binding.llUsdtDecrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                binding.tvUsdtDecreaseTip.text = ""
                binding.tvUsdtDecreaseTip.visibility = View.GONE
                decreaseUsdtValid = true
                binding.llUsdtDecrease.background =
                    getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateConfirmState()
            }
        })

        // USDC 减少输入框监听
        binding.edtUsdcDecrease.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdcDecrease) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    if (binding.edtUsdcDecrease.hasFocus()) {
                        binding.edtUsdcDecrease.hint = ">0.00"
                    } else {
                        binding.edtUsdcDecrease.hint =
                            context.getString(R.string.zalmevik_to_decrease)
                    }
                    binding.llUsdcDecrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_default
                    )
                    binding.tvUsdcDecreaseTip.visibility = View.GONE
                    decreaseUsdcValid = false
                    updateConfirmState()
                    return
                }
                // Same single check against maxDecreaseUsdc. When that limit is 0.0, any positive
                // amount shows the tip.
                if (DecimalUtils.safeDouble(s.toString()) > maxDecreaseUsdc) {
                    binding.tvUsdcDecreaseTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(maxDecreaseUsdc).comma3Style().precision(2).toPlainString(),
                        "USDC"
                    )
                    binding.tvUsdcDecreaseTip.visibility = View.VISIBLE
                    decreaseUsdcValid = false
                    binding.llUsdcDecrease.background = getDrawable(
                        context,
                        R.drawable.bg_copy_trade_input_error
                    )
                    updateConfirmState()
                    return
                }
                binding.tvUsdcDecreaseTip.text = ""
                binding.tvUsdcDecreaseTip.visibility = View.GONE
                decreaseUsdcValid = true
                binding.llUsdcDecrease.background =
                    getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                updateConfirmState()
            }
        })

        // 初始化当前投资额度
        binding.tvCurrentInvestment.text = StringUtil.format(
            "%s%s",
            "≈ $",
            DecimalUtils.safeFixed(
                CopierAopManager.getInstance().getTotaUsdValueByUid(tradersData.copierId), 2
            )
        )

        // 可减少额度计算
        val usdtMinAmount =
            tradersData.minCopyInvestments?.firstOrNull { it?.currency == "USDT" }
        // The limit is set only when a USDT minimum exists and the copier's USDT balance reaches
        // it. Example: a balance of 150 and a minimum of 100 give maxDecreaseUsdt 50; a balance of
        // 80 leaves it at 0.0.
        if (usdtMinAmount != null && CopierAopManager.getInstance()
                .getBalanceByUidAndCurrency(tradersData.copierId, "USDT") >= usdtMinAmount.amount
        ) {
            maxDecreaseUsdt =
                CopierAopManager.getInstance()
                    .getBalanceByUidAndCurrency(tradersData.copierId, "USDT") - usdtMinAmount.amount
        }
        val usdcMinAmount =
            tradersData.minCopyInvestments?.firstOrNull { it?.currency == "USDC" }
        // USDC follows the same rule. The balance is read twice, once for the check and once for
        // the subtraction.
        if (usdcMinAmount != null && CopierAopManager.getInstance()
                .getBalanceByUidAndCurrency(tradersData.copierId, "USDC") >= usdcMinAmount.amount
        ) {
            maxDecreaseUsdc =
                CopierAopManager.getInstance()
                    .getBalanceByUidAndCurrency(tradersData.copierId, "USDC") - usdcMinAmount.amount
        }
        // These labels are set only here; onCopyListDataChange does not recompute them.
        binding.tvMaxDecreaseUsdt.text =
            NumberFormatter.of(maxDecreaseUsdt).comma3Style().precision(2).toPlainString() + " USDT"
        binding.tvMaxDecreaseUsdc.text =
            NumberFormatter.of(maxDecreaseUsdc).comma3Style().precision(2).toPlainString() + " USDC"

        // 当前可用余额（合约/现货）
        binding.tvAvailable.text = StringUtil.format(
            "%s %s",
            context.getString(R.string.investmentContract),
            context.getString(R.string.assetsAvailable)
        )
        // contractMode starts true, so the first balance labels show contract transfer-available
        // amounts, matching the contract label set just above.
        refreshTransferBalances()

        // 切换可用账户
        var llSwitchSourceLastClick = 0L
        binding.llSwitchSource.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - llSwitchSourceLastClick > 500) {
                llSwitchSourceLastClick = currentTimeMillis
                // The selector receives the current mode. The confirm callback's parameter shadows
                // the field, which is why the assignment uses the qualified
                // this@ZalmeVikAdjustDialog.
                val dialog = ZalmeVikSelectAvailableDialog(context, contractMode)
                dialog.show()
                dialog.setOnConfirmClickListener { contractMode: Boolean ->
                    this@ZalmeVikAdjustDialog.contractMode = contractMode

                    // Refreshes the two balance labels from the chosen source. After that, the
                    // EventBus handlers keep them current because both check contractMode.
                    if (contractMode) refreshTransferBalances() else refreshSpotBalances()

                    binding.tvAvailable.text = if (this@ZalmeVikAdjustDialog.contractMode)
                        StringUtil.format(
                            "%s %s",
                            context.getString(R.string.investmentContract),
                            context.getString(R.string.assetsAvailable)
                        )
                    else
                        StringUtil.format(
                            "%s %s",
                            context.getString(R.string.investmentSpot),
                            context.getString(R.string.assetsAvailable)
                        )
                }
            }
        }
        // 从合约/现货转入跳转
        var llTransferLastClick = 0L
        binding.llTransfer.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - llTransferLastClick > 500) {
                llTransferLastClick = currentTimeMillis
                // In contract mode the transfer screen opens with its defaults. In spot mode it
                // opens with USDT and the Contract and Spot account types.
                if (contractMode) {
                    TransferActivity.startTransfer(context)
                } else {
                    TransferActivity.startTransfer(
                        context,
                        "USDT",
                        AccountType.Contract,
                        AccountType.Spot
                    )
                }
            }
        }
        // 取消
        var btnCancelLastClick = 0L
        binding.btnCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnCancelLastClick > 500) {
                btnCancelLastClick = currentTimeMillis
                // Dismissing runs the dismiss listener, which cancels the job and unregisters from
                // EventBus.
                dismiss()
            }
        }
        // 确认按钮
        var btnIncreaseLastClick = 0L
        binding.btnIncrease.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnIncreaseLastClick > 500) {
                btnIncreaseLastClick = currentTimeMillis
                // One button serves both modes; toggleMode swaps its label, and each submit method
                // checks the mode again itself.
                if (increaseMode) submitIncrease() else submitDecrease()
            }
        }
    }

    // 切换增加/减少
    private fun toggleMode() {
        // The mode is flipped before the fields are cleared. As a result, the updateConfirmState
        // calls that the watchers make during setText already see the new mode.
        increaseMode = !increaseMode
        if (increaseMode) {
            // Clearing the fields of the mode being left resets their validity flags through their
            // watchers, so old amounts are not submitted after switching back.
            binding.edtUsdtDecrease.setText("")
            binding.edtUsdcDecrease.setText("")
            binding.tvAfterIncrease.text = "≈ $--"
            binding.tvIncrease.background = getDrawable(
                context,
                R.drawable.bg_copy_trade_adjust_investment_select
            )
            binding.tvDecrease.background = null
            binding.llDecreaseTip.visibility = View.GONE
            binding.llIncrease.visibility = View.VISIBLE
            binding.llDecrease.visibility = View.GONE
            binding.tvCrease.text = context.getString(R.string.zalmevik_after_incr)
            binding.btnIncrease.setText(context.getString(R.string.zalmevik_increase))
        } else {
            binding.edtUsdtIncrease.setText("")
            binding.edtUsdcIncrease.setText("")
            binding.tvAfterIncrease.text = "≈ $--"
            binding.tvIncrease.background = null
            binding.tvDecrease.background = getDrawable(
                context,
                R.drawable.bg_copy_trade_adjust_investment_select
            )
            // The decrease tip appears only when currentInvestedAmountRv is positive. Under that
            // same condition, updateConfirmState keeps the button disabled in decrease mode.
            binding.llDecreaseTip.visibility =
                if (tradersData.currentInvestedAmountRv > 0) View.VISIBLE else View.GONE
            binding.llIncrease.visibility = View.GONE
            binding.llDecrease.visibility = View.VISIBLE
            binding.tvCrease.text = context.getString(R.string.zalmevik_after_decr)
            binding.btnIncrease.setText(context.getString(R.string.zalmevik_decrease))
        }
        // Forced off last, after any watcher-driven updateConfirmState calls, because the newly
        // shown fields start empty.
        binding.btnIncrease.isEnabled = false
    }

    // 刷新合约余额
    private fun refreshTransferBalances() {
        // Reads the contract transfer-available balance for each currency, the same source the
        // increase watchers check when contractMode is true.
        binding.tvAvailUsdt.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDT")).precision(2)
                .toPlainString()
        ) + " USDT"
        binding.tvAvailUsdc.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDC")).precision(2)
                .toPlainString()
        ) + " USDC"
    }

    // 刷新现货余额
    private fun refreshSpotBalances() {
        // The spot counterpart, reading SpotHelper's available balance, which the increase
        // watchers use when contractMode is false.
        binding.tvAvailUsdt.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(SpotHelper.getAvailableBalance("USDT")).precision(2).toPlainString()
        ) + " USDT"
        binding.tvAvailUsdc.text = ClipboardUtils.formatDoubleComma3(
            NumberFormatter.of(SpotHelper.getAvailableBalance("USDC")).precision(2).toPlainString()
        ) + " USDC"
    }

    // 确认按钮
    private fun updateConfirmState() {
        // Example: USDT valid with USDC empty enables the button. USDT valid with USDC holding an
        // over-limit amount disables it. Both fields empty disables it.
        if (increaseMode) {
            // The button is enabled when one currency is valid and no filled field is invalid.
            binding.btnIncrease.isEnabled = (increaseUsdtValid || increaseUsdcValid) &&
                (increaseUsdtValid || binding.edtUsdtIncrease.text.isNullOrEmpty()) &&
                (increaseUsdcValid || binding.edtUsdcIncrease.text.isNullOrEmpty())
            if (binding.edtUsdtIncrease.text.isNullOrEmpty() && binding.edtUsdcIncrease.text.isNullOrEmpty()) {
                binding.tvAfterIncrease.text = "≈ $--"
            } else {
                // Projected total: each typed amount times its 24-hour spot index price, plus the
                // copier's current USD value. Example: 10 USDT and 5 USDC at prices of 1.0, with a
                // current value of 200, project 215.
                val totalValue = (DecimalUtils.safeDouble(binding.edtUsdtIncrease.text?.toString()) *
                        MarketManager.getInstance()
                            .getSpot24HIndexPrice("USDT")
                        + DecimalUtils.safeDouble(binding.edtUsdcIncrease.text?.toString()) *
                        MarketManager.getInstance().getSpot24HIndexPrice("USDC")
                        + CopierAopManager.getInstance().getTotaUsdValueByUid(tradersData.copierId)
                        )
                binding.tvAfterIncrease.text = StringUtil.format(
                    "%s%s",
                    "≈ $",
                    DecimalUtils.safeFixed(totalValue, 2)
                )
            }
        } else {
            // 减少场景 currentInvestedAmountRv > 0 禁用按钮
            if (tradersData.currentInvestedAmountRv > 0) {
                // The projected-value label is not updated in this branch.
                binding.btnIncrease.isEnabled = false
            } else {
                // Same combination rule as increase mode, using the decrease flags and fields.
                binding.btnIncrease.isEnabled = (decreaseUsdtValid || decreaseUsdcValid) &&
                    (decreaseUsdtValid || binding.edtUsdtDecrease.text.isNullOrEmpty()) &&
                    (decreaseUsdcValid || binding.edtUsdcDecrease.text.isNullOrEmpty())
                if (binding.edtUsdtDecrease.text.isNullOrEmpty() && binding.edtUsdcDecrease.text.isNullOrEmpty()) {
                    binding.tvAfterIncrease.text = "≈ $--"
                } else {
                    val usdtValue = DecimalUtils.safeDouble(
                        binding.edtUsdtDecrease.text?.toString()
                    ) *
                            MarketManager.getInstance()
                                .getSpot24HIndexPrice("USDT")
                    val usdcValue = DecimalUtils.safeDouble(binding.edtUsdcDecrease.text?.toString()) *
                            MarketManager.getInstance().getSpot24HIndexPrice("USDC")
                    val totaUsdValueByUid =
                        CopierAopManager.getInstance().getTotaUsdValueByUid(tradersData.copierId)
                    // Example: a current value of 200, with 30 USDT and 20 USDC at prices of 1.0,
                    // projects 150.
                    val totalValue = totaUsdValueByUid - usdtValue - usdcValue
                    binding.tvAfterIncrease.text = StringUtil.format(
                        "%s%s",
                        "≈ $",
                        DecimalUtils.safeFixed(totalValue, 2)
                    )
                }
            }
        }
    }

    // EventBus 更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopyListDataChange(event: StableMarkerX) {
        // Runs on the main thread whenever a StableMarkerX is posted, and recomputes only the
        // current-investment label.
        binding.tvCurrentInvestment.text = StringUtil.format(
            "%s%s",
            "≈ $",
            DecimalUtils.safeFixed(
                CopierAopManager.getInstance().getTotaUsdValueByUid(tradersData.copierId), 2
            )
        )
    }

    // EventBus: 合约余额变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFutureAvailChanged(event: UiEvent) {
        // Both UiEvent subscribers receive every UiEvent. Each filters by message and by
        // contractMode, so only the labels of the active source are refreshed.
        if ("_ui_event_aop" == event.msg && contractMode) {
            refreshTransferBalances()
        }
    }

    // EventBus: 现货余额变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpotAvailChanged(event: UiEvent) {
        // Refreshes spot labels only for the wallet message, and only while spot is the selected
        // source.
        if ("_ui_event_wallet" == event.msg && !contractMode) {
            refreshSpotBalances()
        }
    }

    // 提交投资 increaseInvest
    fun submitIncrease() {
        // Does nothing while a request is pending or in decrease mode. A field is included only
        // when it has text, so one or both currencies are sent. The transfer type comes from the
        // selected source account.
        if (submitting || !increaseMode) return
        val transferType =
            AccountType.getTransferType(if (contractMode) AccountType.Contract else AccountType.Spot)
        val list = mutableListOf<WithdrawFundsReqBean>()
        if (!binding.edtUsdtIncrease.text.isNullOrEmpty()) {
            val amount1 = DecimalUtils.safeDouble(binding.edtUsdtIncrease.text.toString())
            list.add(WithdrawFundsReqBean("USDT", amount1, transferType))
        }
        if (!binding.edtUsdcIncrease.text.isNullOrEmpty()) {
            val amount2 = DecimalUtils.safeDouble(binding.edtUsdcIncrease.text.toString())
            list.add(WithdrawFundsReqBean("USDC", amount2, transferType))
        }
        // Reached when both fields are empty; submitting stays false.
        if (list.isEmpty()) return
        submitting = true
        val invest = IncreaseInvest(tradersData.traderId, list)
        scope.launch {
            try {
                val response = api.increaseInvest(invest)
                withContext(Dispatchers.Main) {
                    // Any parsed response dismisses the dialog. Success shows the deposit toast, a
                    // false flag shows the server message (empty if null), and missing data maps
                    // response.code to a message.
                    response.data?.let { data ->
                        if (data.success == true) {
                            Toast2.success(context.getString(R.string.depositSuccess))
                        } else {
                            Toast2.error(data.errorMessage ?: "")
                        }
                    } ?: run {
                        Toast2.error(ErrorCodeMapping.getErrorMsg(response.code))
                    }
                    dismiss()
                }
            } catch (exception: Exception) {
                // A thrown exception keeps the dialog open so the user can try again. An error
                // that is not a SelnenorException maps through code -1.
                withContext(Dispatchers.Main) {
                    val selnenorException = exception as? SelnenorException
                    Toast2.error(ErrorCodeMapping.getErrorMsg(selnenorException?.errorCode ?: -1))
                }
            } finally {
                // Clears the guard on the main thread, where it is also read and set.
                withContext(Dispatchers.Main) {
                    submitting = false
                }
            }
        }
    }

    // 提交减少投资 decreaseInvest
    fun submitDecrease() {
        // Mirrors submitIncrease for decrease mode. The request beans carry only currency and
        // amount, with no transfer type.
        if (submitting || increaseMode) return
        val list = mutableListOf<WithdrawFundsReqBean>()
        if (!binding.edtUsdtDecrease.text.isNullOrEmpty()) {
            val amount1 = DecimalUtils.safeDouble(binding.edtUsdtDecrease.text.toString())
            list.add(WithdrawFundsReqBean("USDT", amount1))
        }
        if (!binding.edtUsdcDecrease.text.isNullOrEmpty()) {
            val amount2 = DecimalUtils.safeDouble(binding.edtUsdcDecrease.text.toString())
            list.add(WithdrawFundsReqBean("USDC", amount2))
        }
        if (list.isEmpty()) return
        submitting = true
        val decrease = IncreaseInvest(tradersData.traderId, list)
        scope.launch {
            try {
                // The decrease request reuses IncreaseInvest, built from the trader id and the
                // amount list.
                val response = api.decreaseInvest(decrease)
                withContext(Dispatchers.Main) {
                    // Outcome handling matches submitIncrease, including dismissing the dialog on
                    // any parsed response.
                    response.data?.let { data ->
                        if (data.success == true) {
                            Toast2.success(context.getString(R.string.depositSuccess))
                        } else {
                            Toast2.error(data.errorMessage ?: "")
                        }
                    } ?: run {
                        Toast2.error(ErrorCodeMapping.getErrorMsg(response.code))
                    }
                    dismiss()
                }
            } catch (exception: Exception) {
                // A thrown error keeps the dialog open. Non-SelnenorException errors use code -1.
                withContext(Dispatchers.Main) {
                    val selnenorException = exception as? SelnenorException
                    Toast2.error(ErrorCodeMapping.getErrorMsg(selnenorException?.errorCode ?: -1))
                }
            } finally {
                // Same main-thread reset of the guard as in submitIncrease.
                withContext(Dispatchers.Main) {
                    submitting = false
                }
            }
        }
    }
}
