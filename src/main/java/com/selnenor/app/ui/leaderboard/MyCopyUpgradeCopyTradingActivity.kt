/*
 * Lets a user who copies up to three traders move to the upgraded copy-trading mode. For each
 * trader the user either stops copying or funds it with USDT and/or USDC from the futures or the
 * spot account. Trader settings from the view model arrive in observeLiveData, fill traders and
 * drive bindTraderCards. Each card's text watchers check amounts against per-trader minimums,
 * maximums and the live balance, and store the results in the usdtValid/usdcValid/stoppedTrader
 * flags, which updateConfirmButton turns into the confirm button's state. Confirm re-checks the
 * summed amounts, shows a review dialog, then sends stopped trader ids and transfer lists through
 * upgradeMulti, whose result closes the screen or shows an error.
 */
package com.selnenor.app.ui.leaderboard

import app.account.service.ContractHelper
import app.account.service.SpotHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.util.currency.CurrencyUtils
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityMyCopyUpgradeCopyTradingBinding
import com.selnenor.app.databinding.ZalmeVikUpgradeItemBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.item.ZalmeVikReviewModel
import com.selnenor.app.ui.leaderboard.item.TraderSettingReqBean
import com.selnenor.app.ui.leaderboard.item.TradersSettingBean
import com.selnenor.app.ui.leaderboard.item.UpgradeTraderBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsRespBean
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikSelectAvailableDialog
import com.selnenor.app.ui.leaderboard.widget.RemoveCopierDialog
import com.selnenor.app.ui.leaderboard.widget.ReviewSetupDialog
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import currency.CurrencyManager
import app.event.UiEvent
import java.util.ArrayList
import java.util.Locale
import app.log.Toast2
import app.market2.MarketManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.report.ZalmeVikUrls
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.DensityUtils
import qr.ZalmeVikViewModel

/**
 * Card positions are 1-based (pos 1–3) in bindTraderCard, setInputValid and setStopped, but
 * 0-based (idx) when walking traders. Index 0 maps to cardTrader1, 1 to cardTrader2 and any higher
 * index to cardTrader3.
 */
class MyCopyUpgradeCopyTradingActivity : BaseBindingActivity<ActivityMyCopyUpgradeCopyTradingBinding>() {

    /**
     * Created lazily on first access through ViewModelProvider, so it belongs to this activity's
     * ViewModelStore and outlives configuration changes.
     */
    private val viewModel: ZalmeVikViewModel by lazy {
        ViewModelProvider(this).get(ZalmeVikViewModel::class.java)
    }

    /**
     * Selects the funding account: true reads ContractHelper transfer-available balances, false
     * reads SpotHelper balances. Every balance check, balance display and transfer type branches
     * on it, and only the source dialog changes it.
     */
    private var futuresMode: Boolean = true
    /**
     * Replaced as a whole on each settings response. Entry order decides which card, and which
     * pos, each trader gets; null entries are skipped everywhere.
     */
    private val traders = mutableListOf<TradersSettingBean?>()

    // 每张卡各币种输入是否合法，以及该卡是否已停止跟单
    private var usdtValid1 = false
    private var usdcValid1 = false
    /**
     * These mirror bean.copierStoppedCopy per card but are written only by setStopped from the
     * card's action button, so they start false even when a bean arrives already marked stopped.
     */
    private var stoppedTrader1 = false
    private var usdtValid2 = false
    private var usdcValid2 = false
    private var stoppedTrader2 = false
    private var usdtValid3 = false
    private var usdcValid3 = false
    private var stoppedTrader3 = false

    /**
     * Kept so the upgrade result observer can dismiss it once the request answers, and so
     * onDestroy can close a dialog that is still showing.
     */
    private var reviewDialog: ReviewSetupDialog? = null

    // 左边缘右滑手势
    private var gestureDetector: GestureDetector? = null
    /**
     * A negative value means not yet measured; isInSwipeEdge fills it from the screen width on
     * first use.
     */
    private var swipeEdgeWidth: Float = -1f

    private val appHelper = CurrencyManager.getInstance()

    /**
     * The answer is handled by the tradersSettingBean observer in observeLiveData.
     */
    override fun requestData() {
        viewModel.traderSettings()
    }

    override fun observeLiveData() {
        viewModel.tradersSettingBean.observe(this) { response ->
            response?.let {
                // Unchecked cast of the payload. Null data ends handling quietly, with no toast
                // and no change to the cards.
                val data = it.data as List<TradersSettingBean?>?
                if (data == null) return@let
                if (data.isEmpty()) {
                    // 没有跟单交易员时直接提交升级（两个列表均为空）
                    showLoadingDialog()
                    binding.btnConfirm.isEnabled = true
                    viewModel.upgradeMulti(TraderSettingReqBean(ArrayList(), ArrayList()))
                } else {
                    // In this branch confirm stays disabled until updateConfirmButton enables it
                    // from the card flags, and the previous trader list is dropped before the
                    // cards are rebound.
                    binding.btnConfirm.isEnabled = false
                    traders.clear()
                    traders.addAll(data)
                    bindTraderCards()
                }
            }
        }

        viewModel.upgradeTraderBean.observe(this) { response ->
            response?.let {
                // A null payload counts as a failed call: the response's msg is toasted, or an
                // empty string if it has none. The loading dialog is closed on both paths.
                val data = it.data as WithdrawFundsRespBean?
                if (data == null) {
                    cancelLoadingDialog()
                    Toast2.error(it.msg ?: "")
                    return@let
                }
                cancelLoadingDialog()
                reviewDialog?.dismiss()
                // success must be exactly true. False or null toasts data.errorMessage instead,
                // and the review dialog is already dismissed while the screen stays open.
                if (data.success == true) {
                    RemoveCopierDialog(
                        this,
                        getString(R.string.zalmevik_upgrading),
                        getString(R.string.zalmevik_inform)
                    ).apply {
                        setOnGotItClickListener(object :
                            RemoveCopierDialog.OnGotItClickListener {
                            override fun onGotItClick() {
                                // The screen is finished before KolDiscoveryActivity opens, so
                                // going back from there does not return here.
                                finish()
                                KolDiscoveryActivity.start(this@MyCopyUpgradeCopyTradingActivity)
                            }
                        })
                    }.show()
                } else {
                    Toast2.error(data.errorMessage)
                }
            }
        }
    }

    override fun initView() {
        // This registration is paired with the unregister call in onDestroy. Both @Subscribe
        // handlers below depend on it.
        EventBus.getDefault().register(this)
        initGestureDetector()
    }

    /**
     * Each click listener keeps its own last-click time in a captured local, so the 500 ms guard
     * applies per button. On the same button, a second tap at +400 ms is dropped and one at +501
     * ms runs; taps on different buttons never block each other.
     */
    override fun bindListener() {
        // 500ms 内的重复点击忽略
        var switchSourceClickTime = 0L
        binding.llSwitchSource.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - switchSourceClickTime <= 500) return@setOnClickListener
            switchSourceClickTime = now
            val dialog = ZalmeVikSelectAvailableDialog(this, futuresMode)
            dialog.show()
            // The dialog opens on the current mode. Its confirmation stores the new mode and
            // redraws the balances and the label. Amounts already typed keep their last validation
            // until their text changes again, because only the text watchers run the balance
            // check.
            dialog.setOnConfirmClickListener { isFuturesMode: Boolean ->
                futuresMode = isFuturesMode
                if (futuresMode) refreshFuturesBalance() else refreshSpotBalance()
                binding.tvAvail.text = getString(
                    if (futuresMode) R.string.zalmevik_futures_avail
                    else R.string.zalmevik_spot_avail
                )
            }
        }
        // Fills the balance rows once at bind time from the starting mode, which is futures by
        // default.
        if (futuresMode) refreshFuturesBalance() else refreshSpotBalance()

        var transferClickTime = 0L
        binding.btnTransfer.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - transferClickTime <= 500) return@setOnClickListener
            transferClickTime = now
            // In futures mode the transfer screen opens with its own defaults. In spot mode it
            // opens for USDT with the two account types passed explicitly.
            if (futuresMode) {
                TransferActivity.startTransfer(this)
            } else {
                TransferActivity.startTransfer(
                    this,
                    "USDT",
                    AccountType.Contract,
                    AccountType.Spot
                )
            }
        }

        var depositClickTime = 0L
        binding.btnDeposit.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - depositClickTime <= 500) return@setOnClickListener
            depositClickTime = now
            DepositEntryDialog.show(this)
        }

        var confirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmClickTime <= 500) return@setOnClickListener
            confirmClickTime = now
            // Card sums can exceed a balance even when every field passed its own check, so this
            // runs before any list is built. On failure it has already shown the toast.
            if (!validateInvestAmounts()) return@setOnClickListener

            val reviewList = ArrayList<ZalmeVikReviewModel>()
            val stoppedCopyIds = ArrayList<Int>()
            val transferList = ArrayList<UpgradeTraderBean>()
            // One pass builds all three lists. Stopped traders go only into stoppedCopyIds, active
            // ones into transferList with their non-empty amounts, and every non-null trader gets
            // a review row. A missing traderId is sent as 0.
            traders.forEachIndexed { idx, bean ->
                if (bean == null) return@forEachIndexed
                if (bean.copierStoppedCopy) {
                    stoppedCopyIds.add(bean.traderId ?: 0)
                } else {
                    transferList.add(UpgradeTraderBean(bean.traderId ?: 0, getTransferItems(idx)))
                }
                reviewList.add(ZalmeVikReviewModel().apply {
                    this.hasStopped = bean.copierStoppedCopy
                    this.traderName = bean.traderNickName
                    val item = when (idx) {
                        0 -> binding.cardTrader1
                        1 -> binding.cardTrader2
                        else -> binding.cardTrader3
                    }
                    // Empty fields show as "--" in the review. Cards stopped through their action
                    // button were cleared at that moment, so they show "--" for both currencies.
                    investUsdt = if (item.edtUsdt.text?.isNotEmpty() == true)
                        item.edtUsdt.text?.toString() else "--"
                    investUsdc = if (item.edtUsdc.text?.isNotEmpty() == true)
                        item.edtUsdc.text?.toString() else "--"
                })
            }

            // The request lists are captured now, so later edits to the cards do not change what
            // this dialog submits. Each confirm tap creates a new dialog and replaces the stored
            // reference.
            reviewDialog = ReviewSetupDialog(this, reviewList).also { dialog ->
                dialog.setOnReviewConfirmClickListener(object :
                    ReviewSetupDialog.OnReviewConfirmClickListener {
                    override fun onConfirmClick() {
                        // The upgradeTraderBean observer closes this loading dialog on either
                        // outcome.
                        showLoadingDialog()
                        viewModel.upgradeMulti(
                            TraderSettingReqBean(stoppedCopyIds, transferList)
                        )
                    }
                })
            }
            reviewDialog?.show()
        }
    }

    // 输入框焦点变化时切换 hint
    private fun onUsdtFocusChanged(
        itemBinding: ZalmeVikUpgradeItemBinding,
        bean: TradersSettingBean,
        hasFocus: Boolean,
    ) {
        // When the field gains focus while empty, the hint shows the trader's USDT minimum as "≥",
        // the amount's own string form and " USDT". If no USDT minimum exists, the previous hint
        // stays. Any typed text clears the hint, and losing focus on an empty field restores the
        // generic prompt.
        if (hasFocus) {
            if (itemBinding.edtUsdt.text?.isEmpty() == true) {
                bean.minCopyInvestments?.forEach { amount ->
                    if (amount?.currency?.uppercase(Locale.ROOT) == "USDT") {
                        itemBinding.edtUsdt.hint = "≥" + amount.amount + " USDT"
                    }
                }
            } else {
                itemBinding.edtUsdt.hint = ""
            }
        } else {
            if (itemBinding.edtUsdt.text?.isEmpty() == true) {
                itemBinding.edtUsdt.hint = getString(R.string.zalmevik_enter_invest)
            } else {
                itemBinding.edtUsdt.hint = ""
            }
        }
    }

    /**
     * Same hint rules as onUsdtFocusChanged, matched against the USDC entries of
     * minCopyInvestments.
     */
    private fun onUsdcFocusChanged(
        itemBinding: ZalmeVikUpgradeItemBinding,
        bean: TradersSettingBean,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            if (itemBinding.edtUsdc.text?.isEmpty() == true) {
                bean.minCopyInvestments?.forEach { amount ->
                    if (amount?.currency?.uppercase(Locale.ROOT) == "USDC") {
                        itemBinding.edtUsdc.hint = "≥" + amount.amount + " USDC"
                    }
                }
            } else {
                itemBinding.edtUsdc.hint = ""
            }
        } else {
            if (itemBinding.edtUsdc.text?.isEmpty() == true) {
                itemBinding.edtUsdc.hint = getString(R.string.zalmevik_enter_invest)
            } else {
                itemBinding.edtUsdc.hint = ""
            }
        }
    }

    private fun bindTraderCards() {
        // Only list sizes 1 to 3 are handled; any other size binds no card and leaves visibility
        // as the layout sets it. total passes the card count so updateConfirmButton checks exactly
        // the cards shown.
        when (traders.size) {
            1 -> {
                bindTraderCard(traders[0], binding.cardTrader1, 1, 1)
                binding.cardTrader1.root.visibility = View.VISIBLE
                binding.cardTrader2.root.visibility = View.GONE
                binding.cardTrader3.root.visibility = View.GONE
            }

            2 -> {
                bindTraderCard(traders[0], binding.cardTrader1, 1, 2)
                bindTraderCard(traders[1], binding.cardTrader2, 2, 2)
                binding.cardTrader1.root.visibility = View.VISIBLE
                binding.cardTrader2.root.visibility = View.VISIBLE
                binding.cardTrader3.root.visibility = View.GONE
            }

            3 -> {
                bindTraderCard(traders[0], binding.cardTrader1, 1, 3)
                bindTraderCard(traders[1], binding.cardTrader2, 2, 3)
                bindTraderCard(traders[2], binding.cardTrader3, 3, 3)
                binding.cardTrader1.root.visibility = View.VISIBLE
                binding.cardTrader2.root.visibility = View.VISIBLE
                binding.cardTrader3.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attaches avatar, name, the stop/undo toggle and both amount watchers for one trader. pos
     * (1–3) selects which flags this card writes, and total is the shown card count used by the
     * button check. The listeners capture bean itself, so toggling changes copierStoppedCopy on
     * the same object held in traders, which the confirm handler reads later.
     */
    private fun bindTraderCard(
        bean: TradersSettingBean?,
        itemBinding: ZalmeVikUpgradeItemBinding,
        pos: Int,
        total: Int,
    ) {
        if (bean == null) return
        Glide.with(this)
            .load(ZalmeVikUrls.imageUrl(bean.avatar))
            .into(itemBinding.ivTraderAvatar)
        itemBinding.tvTraderName.text = bean.traderNickName ?: ""
        var actionClickTime = 0L
        itemBinding.btnTraderAction.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - actionClickTime <= 500) return@setOnClickListener
            actionClickTime = now
            // Stopping clears and disables both fields; undo re-enables them empty. Clearing runs
            // each watcher's empty branch, which marks that currency invalid, so after undo the
            // card needs a new valid amount before confirm can enable.
            bean.copierStoppedCopy = !bean.copierStoppedCopy
            itemBinding.btnTraderAction.text = getString(
                if (bean.copierStoppedCopy) R.string.zalmevik_undo
                else R.string.zalmevik_stop_copying
            )
            itemBinding.edtUsdt.apply {
                // setText runs before the hint assignment so the stop/enter hint set here
                // overrides the hint the watcher's empty branch just wrote.
                setText("")
                isEnabled = !bean.copierStoppedCopy
                hint = getString(
                    if (bean.copierStoppedCopy) R.string.zalmevik_stop_coping
                    else R.string.zalmevik_enter_invest
                )
            }
            itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                resources,
                if (bean.copierStoppedCopy) R.drawable.bg_copy_trade_upgrade_disable
                else R.drawable.bg_copy_trade_upgrade_normal, null
            )
            itemBinding.edtUsdc.apply {
                setText("")
                isEnabled = !bean.copierStoppedCopy
                hint = getString(
                    if (bean.copierStoppedCopy) R.string.zalmevik_stop_coping
                    else R.string.zalmevik_enter_invest
                )
            }
            itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                resources,
                if (bean.copierStoppedCopy) R.drawable.bg_copy_trade_upgrade_disable
                else R.drawable.bg_copy_trade_upgrade_normal, null
            )
            // The flag is updated before the button check so updateConfirmButton sees the new stop
            // state.
            setStopped(pos, bean.copierStoppedCopy)
            updateConfirmButton(total)
        }

        itemBinding.edtUsdt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                onUsdtFocusChanged(itemBinding, bean, hasFocus)
            }

        // Checks run in a fixed order and the first failure wins: below minimum, then above
        // available balance, then above maximum. Example with minimum 100, balance 500 and maximum
        // 1000: 50 shows the at-least tip, 600 the insufficient-funds tip, and 300 turns the box
        // green and marks USDT valid for this card.
        itemBinding.edtUsdt.addTextChangedListener(object : DecimalInputWatcher(itemBinding.edtUsdt) {
            override fun afterTextChanged(s: Editable) {
                // An empty field is not shown as an error (tip hidden, neutral background), but it
                // still counts as not valid. The card then needs its other currency to be valid.
                if (s.isEmpty()) {
                    if (itemBinding.edtUsdt.hasFocus()) {
                        bean.minCopyInvestments?.forEach { amount ->
                            if (amount?.currency?.uppercase(Locale.ROOT) == "USDT") {
                                itemBinding.edtUsdt.hint = "≥" + amount.amount + " USDT"
                            }
                        }
                    } else {
                        itemBinding.edtUsdt.hint = getString(R.string.zalmevik_enter_invest)
                    }
                    itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_normal, null
                    )
                    itemBinding.tvUsdtTip.visibility = View.GONE
                    setInputValid(true, pos, false)
                    updateConfirmButton(total)
                    return
                }
                // With no USDT minimum entry the floor is 0.0, so any amount of 0 or more passes
                // this step.
                val minInvestment = bean.minCopyInvestments?.firstOrNull {
                    it?.currency?.uppercase(Locale.ROOT) == "USDT"
                }?.amount ?: 0.0
                if (DecimalUtils.safeDouble(s.toString()) < minInvestment) {
                    itemBinding.tvUsdtTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_atleast,
                        minInvestment, "USDT"
                    )
                    itemBinding.tvUsdtTip.visibility = View.VISIBLE
                    itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(true, pos, false)
                    updateConfirmButton(total)
                    return
                }
                // The balance is read fresh on every change, from whichever account futuresMode
                // selects.
                val availableBalance = if (futuresMode)
                    ContractHelper.getTransferAvailableBalance("USDT")
                else SpotHelper.getAvailableBalance("USDT")
                if (DecimalUtils.safeDouble(s.toString()) > availableBalance) {
                    itemBinding.tvUsdtTip.text = getString(R.string.zalmevik_insufficient_funds)
                    itemBinding.tvUsdtTip.visibility = View.VISIBLE
                    itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(true, pos, false)
                    updateConfirmButton(total)
                    return
                }
                // Without a USDT maximum entry the ceiling falls back to 0.0, so any positive
                // amount fails here. The tip shows the limit formatted with no decimals.
                val maxInvestment = bean.maxCopyInvestments?.firstOrNull {
                    it?.currency?.uppercase(Locale.ROOT) == "USDT"
                }?.amount ?: 0.0
                if (DecimalUtils.safeDouble(s.toString()) > maxInvestment) {
                    itemBinding.tvUsdtTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(maxInvestment).precision(0)
                            .toPlainString(), "USDT"
                    )
                    itemBinding.tvUsdtTip.visibility = View.VISIBLE
                    itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(true, pos, false)
                    updateConfirmButton(total)
                    return
                }
                itemBinding.tvUsdtTip.text = ""
                itemBinding.tvUsdtTip.visibility = View.GONE
                itemBinding.llUsdtContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_copy_trade_upgrade_green, null
                )
                setInputValid(true, pos, true)
                updateConfirmButton(total)
            }
        })

        itemBinding.edtUsdc.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                onUsdcFocusChanged(itemBinding, bean, hasFocus)
            }

        // Mirrors the USDT watcher against USDC limits and balances. It writes this card's USDC
        // flag, which is why setInputValid gets false as its first argument.
        itemBinding.edtUsdc.addTextChangedListener(object : DecimalInputWatcher(itemBinding.edtUsdc) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    if (itemBinding.edtUsdc.hasFocus()) {
                        bean.minCopyInvestments?.forEach { amount ->
                            if (amount?.currency?.uppercase(Locale.ROOT) == "USDC") {
                                itemBinding.edtUsdc.hint = "≥" + amount.amount + " USDC"
                            }
                        }
                    } else {
                        itemBinding.edtUsdc.hint = getString(R.string.zalmevik_enter_invest)
                    }
                    itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_normal, null
                    )
                    itemBinding.tvUsdcTip.visibility = View.GONE
                    setInputValid(false, pos, false)
                    updateConfirmButton(total)
                    return
                }
                val minInvestment = bean.minCopyInvestments?.firstOrNull {
                    it?.currency?.uppercase(Locale.ROOT) == "USDC"
                }?.amount ?: 0.0
                if (DecimalUtils.safeDouble(s.toString()) < minInvestment) {
                    itemBinding.tvUsdcTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_atleast,
                        minInvestment, "USDC"
                    )
                    itemBinding.tvUsdcTip.visibility = View.VISIBLE
                    itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(false, pos, false)
                    updateConfirmButton(total)
                    return
                }
                val availableBalance = if (futuresMode)
                    ContractHelper.getTransferAvailableBalance("USDC")
                else SpotHelper.getAvailableBalance("USDC")
                if (DecimalUtils.safeDouble(s.toString()) > availableBalance) {
                    itemBinding.tvUsdcTip.text = getString(R.string.zalmevik_insufficient_funds)
                    itemBinding.tvUsdcTip.visibility = View.VISIBLE
                    itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(false, pos, false)
                    updateConfirmButton(total)
                    return
                }
                val maxInvestment = bean.maxCopyInvestments?.firstOrNull {
                    it?.currency?.uppercase(Locale.ROOT) == "USDC"
                }?.amount ?: 0.0
                if (DecimalUtils.safeDouble(s.toString()) > maxInvestment) {
                    itemBinding.tvUsdcTip.text = StringUtil.getString(
                        R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(maxInvestment).precision(0)
                            .toPlainString(), "USDC"
                    )
                    itemBinding.tvUsdcTip.visibility = View.VISIBLE
                    itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_copy_trade_upgrade_red, null
                    )
                    setInputValid(false, pos, false)
                    updateConfirmButton(total)
                    return
                }
                itemBinding.tvUsdcTip.text = ""
                itemBinding.tvUsdcTip.visibility = View.GONE
                itemBinding.llUsdcContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_copy_trade_upgrade_green, null
                )
                setInputValid(false, pos, true)
                updateConfirmButton(total)
            }
        })
    }

    // 各卡投入合计超过对应币种可用余额时提示并返回 false
    private fun validateInvestAmounts(): Boolean {
        var usdtTotal = 0.0
        var usdcTotal = 0.0
        // Stopped and null traders are skipped, so leftover text on them never counts. Example:
        // active cards holding 300 and 250 USDT against 500 available give 550 > 500, so the toast
        // shows and confirm stops.
        traders.forEachIndexed { idx, bean ->
            if (bean == null || bean.copierStoppedCopy) return@forEachIndexed
            val item = when (idx) {
                0 -> binding.cardTrader1
                1 -> binding.cardTrader2
                else -> binding.cardTrader3
            }
            if (item.edtUsdt.text?.isNotEmpty() == true) {
                usdtTotal += DecimalUtils.safeDouble(item.edtUsdt.text.toString())
            }
            if (item.edtUsdc.text?.isNotEmpty() == true) {
                usdcTotal += DecimalUtils.safeDouble(item.edtUsdc.text.toString())
            }
        }
        // Balances come from the account futuresMode currently selects, the same source the
        // per-field checks read.
        val usdtAvail = if (futuresMode)
            ContractHelper.getTransferAvailableBalance("USDT")
        else SpotHelper.getAvailableBalance("USDT")
        val usdcAvail = if (futuresMode)
            ContractHelper.getTransferAvailableBalance("USDC")
        else SpotHelper.getAvailableBalance("USDC")
        if (usdtTotal > usdtAvail || usdcTotal > usdcAvail) {
            Toast2.error(getString(R.string.zalmevik_insufficient_funds))
            return false
        }
        return true
    }

    // 组装某张卡的划转明细：输入框非空的币种才加入列表
    private fun getTransferItems(pos: Int): List<WithdrawFundsReqBean> {
        val result = mutableListOf<WithdrawFundsReqBean>()
        // pos here is the 0-based traders index, unlike setInputValid's 1-based pos. Both entries
        // share one transfer type taken from the selected account. A card with only USDT filled
        // yields one USDT entry, and a card with both fields empty yields an empty list.
        val item = when (pos) {
            0 -> binding.cardTrader1
            1 -> binding.cardTrader2
            else -> binding.cardTrader3
        }
        val type =
            if (futuresMode) AccountType.getTransferType(AccountType.Contract)
            else AccountType.getTransferType(AccountType.Spot)

        if (!item.edtUsdt.text.isNullOrEmpty()) {
            val amount = DecimalUtils.safeDouble(item.edtUsdt.text.toString())
            result += WithdrawFundsReqBean("USDT", amount, type!!)
        }
        if (!item.edtUsdc.text.isNullOrEmpty()) {
            val amount = DecimalUtils.safeDouble(item.edtUsdc.text.toString())
            result += WithdrawFundsReqBean("USDC", amount, type!!)
        }
        return result
    }

    // 记录某张卡 (pos 1-3) 某币种的输入是否合法
    private fun setInputValid(usdt: Boolean, pos: Int, valid: Boolean) {
        // Any pos other than 1 or 2 writes card 3's flags.
        if (usdt) {
            when (pos) {
                1 -> usdtValid1 = valid
                2 -> usdtValid2 = valid
                else -> usdtValid3 = valid
            }
        } else {
            when (pos) {
                1 -> usdcValid1 = valid
                2 -> usdcValid2 = valid
                else -> usdcValid3 = valid
            }
        }
    }

    // 未停止跟单的卡都至少有一个币种输入合法时才可确认；已停止的卡不参与校验
    private fun updateConfirmButton(total: Int) {
        // Example with total 3: card 2 stopped, card 1 USDT valid and card 3 with nothing valid
        // gives true && false, so the button stays disabled. Stopping card 3 as well leaves only
        // card 1's check and enables it. Flags of cards beyond total are ignored, so total must
        // match the shown card count.
        when (total) {
            1 -> {
                binding.btnConfirm.isEnabled = stoppedTrader1 || usdtValid1 || usdcValid1
            }

            2 -> {
                binding.btnConfirm.isEnabled =
                    if (stoppedTrader1 && stoppedTrader2) {
                        true
                    } else if (stoppedTrader1) {
                        usdtValid2 || usdcValid2
                    } else if (stoppedTrader2) {
                        usdtValid1 || usdcValid1
                    } else {
                        (usdtValid1 || usdcValid1) && (usdtValid2 || usdcValid2)
                    }
            }

            3 -> {
                binding.btnConfirm.isEnabled =
                    if (stoppedTrader1 && stoppedTrader2 && stoppedTrader3) {
                        true
                    } else if (stoppedTrader1 && stoppedTrader2) {
                        usdtValid3 || usdcValid3
                    } else if (stoppedTrader1 && stoppedTrader3) {
                        usdtValid2 || usdcValid2
                    } else if (stoppedTrader2 && stoppedTrader3) {
                        usdtValid1 || usdcValid1
                    } else if (stoppedTrader1) {
                        (usdtValid2 || usdcValid2) && (usdtValid3 || usdcValid3)
                    } else if (stoppedTrader2) {
                        (usdtValid1 || usdcValid1) && (usdtValid3 || usdcValid3)
                    } else if (stoppedTrader3) {
                        (usdtValid1 || usdcValid1) && (usdtValid2 || usdcValid2)
                    } else {
                        (usdtValid1 || usdcValid1) && (usdtValid2 || usdcValid2) && (usdtValid3 || usdcValid3)
                    }
            }
        }
    }

    /**
     * pos is 1–3 as in bindTraderCard. Only updateConfirmButton reads these flags; the confirm
     * handler reads bean.copierStoppedCopy directly.
     */
    private fun setStopped(pos: Int, stopped: Boolean) {
        when (pos) {
            1 -> stoppedTrader1 = stopped
            2 -> stoppedTrader2 = stopped
            else -> stoppedTrader3 = stopped
        }
    }

    // 单指触摸事件交给手势识别，识别左边缘右滑
    private fun initGestureDetector() {
        // Created once from initView. onDestroy drops it, after which both touch overrides fall
        // through to default handling.
        gestureDetector = GestureDetector(this, SwipeGestureListener())
    }

    /**
     * Runs before any child view sees the event. onDown returns true only inside the left edge
     * strip, so a single-finger press starting there is consumed here and never reaches the views
     * under it. Multi-finger events skip the detector.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.pointerCount == 1) {
            gestureDetector?.let {
                if (it.onTouchEvent(event)) {
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Touches that no child view consumed arrive here and go through the same detector.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.pointerCount == 1) {
            gestureDetector?.let {
                if (it.onTouchEvent(event)) {
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    // 屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Recognises a rightward fling that starts in the left edge strip. A recognised fling only
     * makes the detector report the event as handled, so the touch overrides return true for it.
     */
    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return isInSwipeEdge(e.x)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // The start event is nullable in this callback; without it no fling is recognised.
            if (e1 == null) return false
            return isSwipeFling(e1, e2, velocityX, velocityY)
        }

        // 向右滑动距离和水平速度足够、以水平为主且起点在左边缘
        private fun isSwipeFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // Example on a 1080 px wide screen: the strip is 1080 × 0.08 = 86.4 px. A fling from x
            // = 40 to x = 400 with dy = 50 and velocityX = 900 passes as long as 80 dp converts to
            // less than 360 px, e.g. 240 px at density 3.
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            return dx > DensityUtils.dp2Px(MIN_SWIPE_DISTANCE_DP.toFloat()) &&
                Math.abs(dx) > Math.abs(dy) &&
                Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD &&
                isInSwipeEdge(e1.x)
        }

        private fun isInSwipeEdge(x: Float): Boolean {
            // Screen width is read only once, so later width changes keep the first strip size.
            if (swipeEdgeWidth < 0) {
                swipeEdgeWidth = DensityUtils.getScreenWidth() * SWIPE_EDGE_PERCENTAGE
            }
            return x <= swipeEdgeWidth
        }
    }

    // 展示合约账户 USDT/USDC 可划转余额
    private fun refreshFuturesBalance() {
        // Each currency is rounded to its own display precision before formatting, and the dollar
        // total is recomputed from the same account.
        val usdtPrecision = CurrencyUtils.getAssetDisplayPrecision("USDT")
        val usdcPrecision = CurrencyUtils.getAssetDisplayPrecision("USDC")
        binding.tvAvailUsdt.text =
            ClipboardUtils.formatDoubleComma3(NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDT"))
                .precision(usdtPrecision).toPlainString()) + " USDT"
        binding.tvAvailUsdc.text =
            ClipboardUtils.formatDoubleComma3(NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDC"))
                .precision(usdcPrecision).toPlainString()) + " USDC"
        updateDollarTotal()
    }

    // 展示现货账户 USDT/USDC 可用余额
    private fun refreshSpotBalance() {
        val usdtPrecision = CurrencyUtils.getAssetDisplayPrecision("USDT")
        val usdcPrecision = CurrencyUtils.getAssetDisplayPrecision("USDC")
        binding.tvAvailUsdt.text =
            ClipboardUtils.formatDoubleComma3(NumberFormatter.of(SpotHelper.getAvailableBalance("USDT"))
                .precision(usdtPrecision).toPlainString()) + " USDT"
        binding.tvAvailUsdc.text =
            ClipboardUtils.formatDoubleComma3(NumberFormatter.of(SpotHelper.getAvailableBalance("USDC"))
                .precision(usdcPrecision).toPlainString()) + " USDC"
        updateDollarTotal()
    }

    /**
     * Values both balances at their spot 24h index price, sums them and fixes two decimals. For
     * example, 100 USDT at 1.0 plus 50 USDC at 0.9998 gives 149.99, shown after a "$".
     */
    private fun updateDollarTotal() {
        if (futuresMode) {
            val usdt = ContractHelper.getTransferAvailableBalance("USDT") *
                MarketManager.getInstance().getSpot24HIndexPrice("USDT")
            val usdc = ContractHelper.getTransferAvailableBalance("USDC") *
                MarketManager.getInstance().getSpot24HIndexPrice("USDC")
            val total = usdt + usdc
            binding.tvDollar.text = StringUtil.format(
                "%s%s",
                "$", ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(total, 2))
            )
        } else {
            val usdt = SpotHelper.getAvailableBalance("USDT") *
                MarketManager.getInstance().getSpot24HIndexPrice("USDT")
            val usdc = SpotHelper.getAvailableBalance("USDC") *
                MarketManager.getInstance().getSpot24HIndexPrice("USDC")
            val total = usdt + usdc
            binding.tvDollar.text = StringUtil.format(
                "%s%s",
                "$", ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(total, 2))
            )
        }
    }

    /**
     * Runs before super so the review dialog is closed while the activity window still exists. The
     * unregister pairs with the register in initView, so EventBus stops delivering UiEvent to a
     * destroyed activity.
     */
    override fun onDestroy() {
        if (reviewDialog?.isShowing == true) {
            reviewDialog?.dismiss()
        }
        reviewDialog = null
        gestureDetector = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus delivers every UiEvent to both handlers because they share the parameter type, on
     * the main thread. Each one acts only on its own msg and only while its account is the
     * selected one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpotAvailChanged(event: UiEvent) {
        if ("_ui_event_wallet" == event.msg && !futuresMode) {
            refreshSpotBalance()
        }
    }

    /**
     * In spot mode this event is ignored; switching back through the source dialog re-reads the
     * futures balances anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFutureAvailChanged(event: UiEvent) {
        if ("_ui_event_aop" == event.msg && futuresMode) {
            refreshFuturesBalance()
        }
    }

    companion object {
        /**
         * Distance is in dp and converted by DensityUtils, velocity is in pixels per second as
         * GestureDetector reports it, and the edge width is a fraction of the screen width.
         */
        const val MIN_SWIPE_DISTANCE_DP = 80
        const val SWIPE_VELOCITY_THRESHOLD = 200f
        const val SWIPE_EDGE_PERCENTAGE = 0.08f

        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and closes screens
         * above it instead of stacking a second copy. NEW_TASK is added only for non-Activity
         * contexts, which Android requires when starting an activity from them.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MyCopyUpgradeCopyTradingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
