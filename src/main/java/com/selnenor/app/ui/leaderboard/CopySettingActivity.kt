/*
 * Shows and submits a user's settings for copying one trader: which pairs to follow, margin mode,
 * leverage, how much to copy per order, and for a new copy how much USDT/USDC to invest. The
 * companion start runs a restriction check, then launches the screen with the trader extras.
 * onCreate reads those extras, builds the views and asks the view model for the initial settings,
 * whose LiveData observers fill the fields. Every edit, toggle or event calls refreshUI, which
 * validates all inputs and turns the copy button on or off. submit then sends either a
 * multi-currency request or a plain copy request through the view model, chosen by the copier's
 * upgrade state and the copy mode.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import app.analytics.Analytics2
import app.config.AccountGrayConfig
import app.leverage.LeverageUtils
import app.log.Toast2
import app.paging.LoadState
import app.report.CopyRestrictionChecker
import app.report.ZalmeVikUrls
import app.report.ZalmeVikUtils
import app.resource.setVisibleOrInvisible
import app.text.NumberFormatter
import app.ui.loading.LoadingDialogs
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util2.percent
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import app.util2.clicks
import app.event.SnapshotFlag
import app.event.UiEvent
import app.url.ApiUrls
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.AvtivityCoperSettingBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.CopyAmount
import com.selnenor.app.ui.leaderboard.item.CopySetModel
import com.selnenor.app.ui.leaderboard.item.CopySetReq
import com.selnenor.app.ui.leaderboard.item.CopySetReqMulti
import com.selnenor.app.ui.leaderboard.item.SimpleSymbolsModel
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsRespBean
import com.selnenor.app.ui.leaderboard.widget.ChangeCopyModeDialog
import com.selnenor.app.ui.leaderboard.widget.ChangeCopyModeDialog.CopyMode
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.ui.widget.view.SimpleTextSelectView
import copier.CopierAopManager
import kol.trader.CopyTypeMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qr.ZalmeVikViewModel
import event.PairsSelectEvent
import app.text.SimpleTextWatcher
import java.util.Locale

/**
 * Carries the instrumentation annotation that matches the begin/end calls made in onCreate and
 * onResume.
 */
@NBSInstrumented
class CopySettingActivity : BaseActivity() {

    /**
     * Inflated at the start of onCreate, before any other method reads it.
     */
    lateinit var binding: AvtivityCoperSettingBinding

    /** copy trader id to start */
    var traderId = 0
    /**
     * The four limits below are filled from the server model by bindAmountFields and
     * bindRatioFields and checked by refreshUI; until then they are 0.0, so no non-zero value
     * passes the fixed-amount or multiplier checks.
     */
    var minFixedAmount = 0.0
    var maxFixedAmount = 0.0
    var minCopyRatio = 0.0
    var maxCopyRatio = 0.0
    /**
     * Avatar path from the launch extras; initView turns it into a full URL with
     * ZalmeVikUrls.imageUrl.
     */
    var avatar: String? = null

    var traderNickName: String? = null

    /** can modify copy setting for the traders represented by {@link traderId} */
    var isModify = false

    // whether the follow-trader options are offered
    var enableFollowMode = false
    /**
     * No code in this class reads or writes this flag.
     */
    var pendingFlag = false
    /**
     * Set by the copierInfoBean observer; while it is null, submit sends the plain copy request,
     * and the getAvailable helpers use ZalmeVikUtils balances.
     */
    var copierInfo: CopierInfo? = null

    /**
     * Set by the USDT text watcher: true once the field holds any text. refreshUI uses it to
     * decide whether a new copy has an investment.
     */
    var usdtInputFilled = false

    /**
     * USDC counterpart of usdtInputFilled, set by the USDC text watcher.
     */
    var usdcInputFilled = false

    /**
     * Copy mode as a number: 0 fixed amount, 1 multiplier, 2 smart ratio. It starts as smart ratio
     * and is replaced when the server model is bound or the user picks a mode.
     */
    var copyAmountType: Int = 2
    /**
     * Pairs held in the order from ZalmeVikUtils.sortSettingsSymbols; their selected flags change
     * in place when pair selection events arrive.
     */
    var symbols: List<SymbolsModel> = emptyList()
    /**
     * Empty default until the server model arrives, so syncMaster and the investment lists read as
     * their defaults during the first refreshUI.
     */
    var copySetModel: CopySetModel = CopySetModel()
    /**
     * Last balances read by the getAvailable helpers or refreshAvailableBalances; each refreshUI
     * for a new copy overwrites them.
     */
    private var availableUsdt = 0.0
    private var availableUsdc = 0.0

    // true: Futures avail, false: Spot avail
    var isContractAccount = true

    /**
     * The view model is created on first access through getViewModel, which is after the binding
     * exists.
     */
    private val viewModelLazy = lazy { createViewModel() }

    /**
     * Kept in step with copyAmountType: bindCopyMode maps the number to the mode, and
     * updateAmountTypeFromMode maps the mode back.
     */
    var copyMode = CopyMode.SMART_RATIO

    companion object {

        @JvmStatic
        fun start(context: Context, traderId: Int, avatar: String?, traderNickName: String?, isModify: Boolean) {
            LoadingDialogs.showLoadingDialog(context)
            CopyRestrictionChecker.checkCopyRestriction(traderId, context) {
                startReally(context, traderId, avatar, traderNickName, isModify)
            }
        }

        @JvmStatic
        fun startReally(context: Context, traderId: Int, avatar: String?, traderNickName: String?, isModify: Boolean) {
            val intent = Intent(context, CopySettingActivity::class.java)
            intent.putExtra("traderId", traderId)
            intent.putExtra("avatar", avatar)
            intent.putExtra("traderNickName", traderNickName)
            intent.putExtra("isModify", isModify)

            context.startActivity(intent)
        }
    }

    private fun createViewModel() = ViewModelProvider(this).get(ZalmeVikViewModel::class.java)

    /**
     * Order matters: the binding must exist before register and initView, readParams must run
     * before initView because initView uses isModify, avatar and traderNickName, and the data load
     * starts only after the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = AvtivityCoperSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        readParams()
        Analytics2.eventByMap("copy_setting_page_enter", mapOf("traderId" to traderId, "isModify" to isModify))
        initView()
        setupClicksAndObservers()
        getViewModel().getCopySettingInitData(traderId)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Unregisters from the bus registered in onCreate so that a destroyed screen gets no more
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A missing extra leaves the default: trader id 0, null avatar and name, and create mode.
     */
    private fun readParams() {
        intent?.let {
            traderId = it.getIntExtra("traderId", 0)
            avatar = it.getStringExtra("avatar")
            traderNickName = it.getStringExtra("traderNickName")
            isModify = it.getBooleanExtra("isModify", false)
        }
    }

    /**
     * Wires the help dialogs and the view model observers; the result handlers for copy and
     * create/update live here.
     */
    private fun setupClicksAndObservers() {
        // Shown only for sync-master copies; the dialog explains that settings follow the trader
        // and offers a button to close it.
        binding.tvSyncMaster.clicks {
            MessageDialog.Builder(this)
                    .setTitle(StringUtil.getString(R.string.zalmevik_error))
                    .setMessage(StringUtil.getString(R.string.copy_trade_syncMaster_tips))
                    .setNegativeInfo(ColorUtils.getColor(R.color.main), StringUtil.getString(R.string.go_to_unsync))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which -> run { dialog.dismiss() } })
                    .build()
                    .show()
        }
        // Passes a copy of the pair list; the selection comes back through onPariChangeEvent.
        binding.layoutPairs.clicks {
            CopyTradingPairsActivity.start(this, ArrayList(symbols))
        }
        binding.tvMaxInvestmentTitle.clicks {
            MessageDialog.Builder(this)
                    .setMessage(StringUtil.getString(R.string.zalmevik_enter_amount_limited_tips))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which -> run { dialog.dismiss() } })
                    .build()
                    .show()
        }
        binding.tvZalmeVikPairTitle.clicks {
            MessageDialog.Builder(this)
                    .setMessage(StringUtil.getString(R.string.copytrading_pair_desc))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which -> run { dialog.dismiss() } })
                    .build()
                    .show()
        }

        binding.tvPositionModeTitle.clicks {
            MessageDialog.Builder(this)
                    .setMessage(StringUtil.getString(R.string.zalmevik_positionMode_desc))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which -> run { dialog.dismiss() } })
                    .build()
                    .show()
        }
        binding.tvLeverageTitle.clicks {
            MessageDialog.Builder(this)
                    .setMessage(StringUtil.getString(R.string.zalmevik_leverage_desc))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which -> run { dialog.dismiss() } })
                    .build()
                    .show()
        }
        // Any state other than Loading closes the loading dialog, whether it ends in success or
        // error.
        getViewModel().loadStateLiveData.observe(this) {
            if (it is LoadState.Loading) {
                showLoadingDialog()
            } else {
                cancelLoadingDialog()
            }
        }

        getViewModel().accountModelLD.observe(this) {
            refreshAvailableBalances()
        }
        getViewModel().copySetModelLD.observe(this) {
            // Throws if the LiveData delivers null, so the model is always present below.
            requireNotNull(it)
            bindCopySetModel(it)
            // refreshAvailableBalances runs after binding so that its closing refreshUI validates
            // against the new limits.
            showProfitShare(it.profitShareRateRr)
            refreshAvailableBalances()
        }

        getViewModel().finishLD.observe(this) {
            if (it) {
                finish()
            }
        }

        getViewModel().copierInfoBean.observe(this) {
            // Ignores results whose data is null, leaving copierInfo unchanged.
            val data = (it?.data as CopierInfo?) ?: return@observe
            copierInfo = data
            UserManager.getInstance().userInfo.updateCopierInfo(data)
            // Upgrade copiers get balances from ZalmeVikUtils and cannot switch between futures
            // and spot.
            if (data.shouldUpgrade()) {
                binding.apply {
                    tvAvailable.setText(getString(R.string.onchain_e_avail))
                    ivChangeAvail.setVisibility(View.GONE)
                }
                refreshAvailableBalances()
                // The upgrade tip is shown only when the "lbMulti" gray flag is on. It appears
                // after 2000 ms unless the stored preference flag is already true.
                if (AccountGrayConfig.getValue("lbMulti", false)) {
                    binding.topTipView.setVisibility(View.VISIBLE)
                    val spValue = PreferenceCache.get("selnenor_copy_trader")
                        .getBoolean("key_copy_trade_show_copier_upgrade", false)
                    if (!spValue) {
                        binding.topTipView.scheduleAutoShow(2000)
                    }
                } else {
                    binding.topTipView.cancelAutoShow()
                    binding.topTipView.setVisibility(View.GONE)
                }
            } else {
                binding.apply {
                    ivChangeAvail.setVisibility(View.VISIBLE)
                }
                // Non-upgrade copiers can switch accounts, so the label and balances follow
                // isContractAccount.
                if (isContractAccount) {
                    binding.tvAvailable.setText(getString(R.string.zalmevik_futures_avail))
                    updateFuturesAvailable()
                } else {
                    updateAccountToggle()
                }
                binding.topTipView.cancelAutoShow()
                binding.topTipView.setVisibility(View.GONE)
            }
        }

        // On success the screen closes and a success toast shows; a failed result shows its
        // errorMessage, and a missing result shows the wrapper msg, each falling back to empty
        // text.
        getViewModel().multiCreateOrUpdateBean.observe(this) {
            val data = (it?.data as WithdrawFundsRespBean?)
            if (data != null) {
                if (data.success == true) {
                    finish()
                    Toast2.success(getString(R.string.depositSuccess))
                } else {
                    Toast2.error(data.errorMessage ?: "")
                }
            } else {
                Toast2.error(it?.msg ?: "")
            }
        }
    }

    /**
     * copySetModel is assigned first because bindCopyMode, refreshSelectedPairs and the option
     * setups all read copySetModel.syncMaster.
     */
    private fun bindCopySetModel(it: CopySetModel) {
        copySetModel = it
        // same as trader
        binding.tvSyncMaster.showOrGone(it.syncMaster)

        // The bottom bar is hidden only for a sync-master copy being modified; a new copy always
        // shows it.
        binding.layoutBottom.showOrGone(!isModify || !it.syncMaster)
        binding.layoutPairs.isEnabled = !it.syncMaster

        bindCopyMode(it)

        // Must precede refreshSelectedPairs, which counts and draws from the stored list.
        setSymbols(it.symbols)

        // Skips refreshUI here because the limits are bound below; setting text on those fields
        // fires their watchers, which validate again.
        refreshSelectedPairs(false)

        bindLeverageFields(it)
        bindRatioFields(it)
        bindAmountFields(it)
    }

    /**
     * Pushes the server leverage into the seekbar and the text field, and fills the margin and
     * leverage selectors.
     */
    private fun bindLeverageFields(it: CopySetModel) {
        // leverage mode
        binding.seekbar.setValue((it.leverageRr * 100).toInt())
        // A leverage of 0.0 leaves the field empty; any other value is written with two decimals.
        // Setting the text fires the leverage watcher, which resets the seekbar and validates.
        binding.editSpecificLeverage.setText(if (it.leverageRr == 0.0) "" else DecimalUtils.formatDouble(it.leverageRr, 2))
        // Must be set before the two option setups, which add the follow-trader item only when it
        // is true.
        enableFollowMode = it.enableFollowMode
        setupPosModeOptions(CopyTypeMapper.getMarginType(enableFollowMode, it.marginMode))
        setupLeverageOptions(CopyTypeMapper.getLeverageType(enableFollowMode, it.leverageType))
    }

    /**
     * Draws the coin icons of the selected pairs and a "selected / total" caption, for example "3
     * / 10" followed by the selected text when 3 of 10 pairs are chosen.
     */
    private fun refreshSelectedPairs(needRefreshUI: Boolean = true) {
        var total = 0
        val avatars = symbols.asSequence().filter {
            // The filter runs on every element while toList consumes the sequence, so total ends
            // up as the full list size.
            total += 1
            it.selected
        }.map {
            getCoinImageUrlOf(it)
        }.toList()
        val count = avatars.size
        binding.overlayCoin.setData(avatars, R.drawable.transparent)

        val right = getString(R.string.zalmevik_selected)
        val tips = String.format("%s / %s %s", count, total, right)
        val spannableString = SpannableString(tips)

        binding.tvPairSelectedTips.setText(spannableString)

        // The ellipsis marker is shown only when more than four pairs are selected.
        binding.tvEllipseCoin.showOrGone(count > 4)
        binding.ivCopyTraderArrow.setVisibleOrInvisible { !copySetModel.syncMaster }

        if (needRefreshUI) {
            refreshUI()
        }
    }

    /**
     * Loads the multiplier limits and the saved ratio; a ratio that is 0 or cannot be parsed
     * leaves the field empty.
     */
    private fun bindRatioFields(it: CopySetModel) {
        minCopyRatio = it.minCopyRatio
        maxCopyRatio = it.maxCopyRatio

        val ratio = DecimalUtils.parseDoubleSafe(it.singleInvestRatio)
        binding.editRatio.setText(String.format("%s", if (ratio > 0) ratio else ""))
        // The hint shows the limits as Double text, for example "0.1 - 5.0".
        binding.editRatio.setHint(String.format("%s - %s", minCopyRatio, maxCopyRatio))
    }

    /**
     * Converts the min and max copy amounts from their scaled form to raw values; a missing bound
     * keeps its earlier value.
     */
    private fun bindAmountFields(it: CopySetModel) {
        it.minCopyAmount?.let { copyAmount ->
            minFixedAmount = ZalmeVikUtils.scaleValueToRawValue(copyAmount.currency, copyAmount.amount)
        }

        it.maxCopyAmount?.let { copyAmount ->
            maxFixedAmount = ZalmeVikUtils.scaleValueToRawValue(copyAmount.currency, copyAmount.amount)
        }

        // The amount is cut to an integer before display, so 150.9 is shown as 150.
        binding.editSingle.setText(StringUtil.format("%s", it.singleOpenAmountRv.toInt()))
        binding.editSingle.setHint(StringUtil.format("%s - %s", minFixedAmount, maxFixedAmount))
    }

    /**
     * Writes futures transfer-available USDT and USDC, rounded to two decimals and followed by the
     * currency.
     */
    fun updateFuturesAvailable() {
        binding.apply {
            tvAvailUsdt.setText(ClipboardUtils.formatDoubleComma3(NumberFormatter.of(
                    ContractHelper.getTransferAvailableBalance("USDT")).precision(2).toPlainString()) + " USDT")
            tvAvailUsdc.setText(ClipboardUtils.formatDoubleComma3(NumberFormatter.of(
                    ContractHelper.getTransferAvailableBalance("USDC")).precision(2).toPlainString()) + " USDC")
        }
    }

    /**
     * A null list becomes empty. For a new copy with nothing selected, every pair is marked
     * selected in place; a modified copy keeps the server selection.
     */
    private fun setSymbols(pairs: List<SymbolsModel>?): List<SymbolsModel> {
        val pairsRes = pairs ?: ArrayList<SymbolsModel>()
        if (!isModify) {
            if (!pairsRes.any {
                        it.selected
                    }) {
                // nothing selected for a new copy: select every pair
                pairsRes.forEach {
                    it.selected = true
                }
            }
        }

        // Only the sorted list is stored; the method returns the unsorted input.
        this.symbols = ZalmeVikUtils.sortSettingsSymbols(pairsRes)
        return pairsRes
    }

    /**
     * Builds an HTML fragment that appends the profit share percent in the main color to the label
     * text.
     */
    private fun showProfitShare(profitShareRateRr: Double) {
        var ratioStr = getString(R.string.copy_sharingRatio)
        ratioStr += ("<font color='" + getColor(R.color.main) + "'>"
                + " " + percent(profitShareRateRr) + "%</font>")
        binding.tvRatio.setText(Html.fromHtml(ratioStr))
    }

    private fun isFixedAmountMode(): Boolean {
        return copyAmountType == 0
    }

    /**
     * Type 0 is the follow-trader item from setupLeverageOptions, so this is true when leverage
     * follows the trader.
     */
    private fun isAutoLeverage(): Boolean {
        return binding.stLeverageSel.currentItem.type == 0
    }

    /**
     * 是否倍数模式
     */
    private fun isRatioMode(): Boolean {
        return copyAmountType == 1
    }

    /**
     * 是否智能跟单
     */
    private fun isSmartRatioMode(): Boolean {
        return copyAmountType == 2
    }

    /**
     * Inverse of the number-to-mode mapping in bindCopyMode.
     */
    private fun updateAmountTypeFromMode() {
        copyAmountType = when (copyMode) {
            CopyMode.SMART_RATIO -> 2
            CopyMode.MULTIPLIER -> 1
            CopyMode.FIXED_AMOUNT -> 0
        }
    }

    /**
     * Shows the inputs for the current mode and sets the error text it uses. With limits of 10.0
     * and 1000.0, fixed mode passes "10.0" and "1000.0" into the order amount message.
     */
    private fun updateCopyModeUi() {
        when (copyAmountType) {
            0 -> {
                binding.tvSmartRatioMode.setVisibility(View.GONE)
                binding.layoutAmountInput.setVisibility(View.VISIBLE)
                binding.tvCopyMode.text = getString(R.string.zalmevik_fix_amount)
            }

            1 -> {
                binding.tvSmartRatioMode.setVisibility(View.GONE)
                binding.layoutAmountInput.setVisibility(View.VISIBLE)
                binding.tvCopyMode.text = getString(R.string.zalmevik_multiplier)
            }

            2 -> {
                binding.tvSmartRatioMode.setVisibility(View.VISIBLE)
                binding.layoutAmountInput.setVisibility(View.GONE)
                binding.tvCopyMode.text = getString(R.string.zalmevik_smart_ration)
            }
        }
        binding.tvSmartRatioMode.showOrGone(isSmartRatioMode())
        binding.rlSingle.showOrGone(isFixedAmountMode())
        binding.rlRatio.showOrGone(isRatioMode())
        if (isFixedAmountMode()) {
            binding.tvFixedAmountErr.text =
                    getString(R.string.copy_orderAmount, minFixedAmount.toString() + "", maxFixedAmount.toString() + "")
        } else if (isRatioMode()) {
            binding.tvFixedAmountErr.text =
                    getString(R.string.copy_err_tips_multi, String.format("%s - %s", minCopyRatio, maxCopyRatio))
        }
    }

    /**
     * Maps the server amount type to copyAmountType and copyMode and shows only that mode's row;
     * an unmapped number selects the fixed-amount mode.
     */
    private fun bindCopyMode(it: CopySetModel) {
        copyAmountType = CopyTypeMapper.getAmountType(it.amountType)
        // For sync-master copies the smart-ratio label changes to the follow wording and the
        // amount input is hidden.
        if (copySetModel.syncMaster) {
            binding.tvSmartRatioMode.text = getString(R.string.zalmevik_follow_ration)
            binding.layoutAmountInput.visibility = View.GONE
        }

        copyMode = when (copyAmountType) {
            0 -> CopyMode.FIXED_AMOUNT
            1 -> CopyMode.MULTIPLIER
            2 -> CopyMode.SMART_RATIO
            else -> CopyMode.FIXED_AMOUNT
        }

        binding.tvCopyMode.text = when (copyMode) {
            CopyMode.FIXED_AMOUNT -> getString(R.string.zalmevik_fix_amount)
            CopyMode.MULTIPLIER -> getString(R.string.zalmevik_multiplier)
            CopyMode.SMART_RATIO -> getString(R.string.zalmevik_smart_ration)
        }
        binding.tvSmartRatioMode.showOrGone(isSmartRatioMode())
        binding.rlSingle.showOrGone(isFixedAmountMode())
        binding.rlRatio.showOrGone(isRatioMode())
    }

    /**
     * When the user picks a mode, the callback runs in order: store it, derive copyAmountType,
     * update the visible inputs, then validate.
     */
    fun showCopyModeDialog() {
        val dialog = ChangeCopyModeDialog(
                this,
                copyMode,
                copySetModel.syncMaster) { mode ->
            copyMode = mode
            updateAmountTypeFromMode()
            updateCopyModeUi()
            refreshUI()
        }
        dialog.show()
    }

    /**
     * Sets up leverage input for the fixed range 1 to 20 used by refreshUI. The text watcher
     * mirrors typed values onto the seekbar.
     */
    private fun setupLeverageInput() {
        binding.tvLeverageErr.text =
                String.format("Leverage should be within %s-%s range", 1, 20)
        binding.editSpecificLeverage.setHint(String.format("%s - %s", 1, 20))
        val leverageWatcher = object : DecimalInputWatcher(binding.editSpecificLeverage) {
            override fun afterTextChanged(s: Editable) {
                // Text that cannot be parsed counts as 0.0, so the seekbar goes to 0.
                val value = DecimalUtils.safeDouble(binding.editSpecificLeverage.text.toString(), 0.0)
                binding.seekbar.setValue((value * 100).toInt())
                refreshUI()
            }
        }
        leverageWatcher.setInputTypeDecimal(2)
        binding.editSpecificLeverage.addTextChangedListener(leverageWatcher)
        // Labels for the seekbar, built for a maximum of 20.
        val datas = LeverageUtils.getLeverageTextList(false, 20.0, 1)
        binding.seekbar.setAdapter(LeverageSeekListener(datas, this))
        // Starts on the specific-leverage item until the server model sets the real type.
        setupLeverageOptions(1)
        binding.stLeverageSel.setOnSelectedCallback { _, _ ->
            if (!copySetModel.syncMaster) {
                refreshUI()
            }
        }
    }

    /**
     * Rebuilds the leverage choices: 0 follow trader, offered only with enableFollowMode, and 1
     * specific leverage.
     */
    private fun setupLeverageOptions(selectType: Int) {
        val leverageList = ArrayList<SimpleTextSelectView.SelectItem>()
        if (enableFollowMode) {
            leverageList.add(SimpleTextSelectView.SelectItem(0, getString(R.string.zalmevik_follow_trader)))
        }
        leverageList.add(SimpleTextSelectView.SelectItem(1, getString(R.string.zalmevik_specific_leverage)))
        binding.stLeverageSel.updateData(leverageList)
        binding.stLeverageSel.setSelectType(selectType)
        if (copySetModel.syncMaster) {
            binding.stLeverageSel.setDisableMode()
        }
    }

    /**
     * Margin choices are 0 isolated and 1 cross, plus 2 follow trader when enableFollowMode is
     * set; sync-master copies get the selector disabled.
     */
    private fun setupPosModeOptions(selectType: Int) {
        val marginList = ArrayList<SimpleTextSelectView.SelectItem>()
        marginList.add(SimpleTextSelectView.SelectItem(0, getString(R.string.tradeIsolated)))
        marginList.add(SimpleTextSelectView.SelectItem(1, getString(R.string.zalmevik_cross)))
        if (enableFollowMode) {
            marginList.add(SimpleTextSelectView.SelectItem(2, getString(R.string.zalmevik_follow_trader)))
        }
        binding.stPosModeSel.updateData(marginList)
        binding.stPosModeSel.setSelectType(selectType)
        // sync mode,the same as trader
        if (copySetModel.syncMaster) {
            binding.stPosModeSel.setDisableMode()
        }
    }

    /**
     * Attaches validation to the ratio and single-amount fields and hint, state and background
     * handling to the two investment fields.
     */
    private fun setupTextWatchers() {
        val txtWatcher: TextWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                refreshUI()
            }
        }
        val ratioWatcher = object : DecimalInputWatcher(binding.editRatio) {
            override fun afterTextChanged(s: Editable) {
                refreshUI()
            }
        }
        // Limits the multiplier input to two decimal places.
        ratioWatcher.setInputTypeDecimal(2)
        binding.editRatio.addTextChangedListener(ratioWatcher)

        binding.editSingle.addTextChangedListener(txtWatcher)
        // An empty, focused field shows the USDT minimum as "≥ amount USDT"; an empty, unfocused
        // field shows the placeholder; a field with text has no hint. If several USDT minimums
        // exist, the last one sets the hint.
        binding.edtUsdt.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                if (binding.edtUsdt.getText() != null && binding.edtUsdt.getText()!!.length == 0) {
                    if (copySetModel.minCopyInvestments != null) {
                        for (copyAmount in copySetModel.minCopyInvestments!!) {
                            if (copyAmount.currency?.uppercase(Locale.ROOT) == "USDT") {
                                binding.edtUsdt.setHint("" + "≥" + copyAmount.amount + " USDT")
                            }
                        }
                    }
                } else {
                    binding.edtUsdt.setHint("")
                }
            } else {
                if (binding.edtUsdt.getText() != null && binding.edtUsdt.getText()!!.length == 0) {
                    binding.edtUsdt.setHint(getString(R.string.zalmevik_enter_invest))
                } else {
                    binding.edtUsdt.setHint("")
                }
            }
        }

        // Repeats the focus hint logic for edits, records whether the field is filled, swaps the
        // border drawable, and then validates.
        binding.edtUsdt.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdt) {
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    if (binding.edtUsdt.hasFocus()) {
                        if (copySetModel.minCopyInvestments != null) {
                            for (copyAmount in copySetModel.minCopyInvestments!!) {
                                if (copyAmount.currency?.uppercase(Locale.ROOT) == "USDT") {
                                    binding.edtUsdt.setHint("" + "≥" + copyAmount.amount + " USDT")
                                }
                            }
                        }
                    } else {
                        binding.edtUsdt.setHint(getString(R.string.zalmevik_enter_invest))
                    }
                    usdtInputFilled = false
                    binding.llUsdt.setBackground(ResourcesCompat.getDrawable(resources,
                            R.drawable.bg_copy_trade_input_default, null))
                } else {
                    usdtInputFilled = true
                    binding.llUsdt.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_copy_trade_input_focus,
                            null))
                }
                refreshUI()
            }
        })
        // USDC counterpart of the USDT focus listener, matching minimums by currency in upper
        // case.
        binding.edtUsdc.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                if (binding.edtUsdc.getText() != null && binding.edtUsdc.getText()!!.length == 0) {
                    if (copySetModel.minCopyInvestments != null) {
                        for (copyAmount in copySetModel.minCopyInvestments!!) {
                            if (copyAmount.currency?.uppercase(Locale.ROOT) == "USDC") {
                                binding.edtUsdc.setHint("" + "≥" + copyAmount.amount + " USDC")
                            }
                        }
                    }
                } else {
                    binding.edtUsdc.setHint("")
                }
            } else {
                if (binding.edtUsdc.getText() != null && binding.edtUsdc.getText()!!.length == 0) {
                    binding.edtUsdc.setHint(getString(R.string.zalmevik_enter_invest))
                } else {
                    binding.edtUsdc.setHint("")
                }
            }
        }
        // USDC counterpart of the USDT watcher; it sets usdcInputFilled and the USDC border.
        binding.edtUsdc.addTextChangedListener(object : DecimalInputWatcher(binding.edtUsdc) {
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    if (binding.edtUsdc.hasFocus()) {
                        if (copySetModel.minCopyInvestments != null) {
                            for (copyAmount in copySetModel.minCopyInvestments!!) {
                                if (copyAmount.currency?.uppercase(Locale.ROOT) == "USDC") {
                                    binding.edtUsdc.setHint("" + "≥" + copyAmount.amount + " USDC")
                                }
                            }
                        }
                    } else {
                        binding.edtUsdc.setHint(getString(R.string.zalmevik_enter_invest))
                    }
                    usdcInputFilled = false
                    binding.llUsdc.setBackground(ResourcesCompat.getDrawable(resources,
                            R.drawable.bg_copy_trade_input_default, null))
                } else {
                    usdcInputFilled = true
                    binding.llUsdc.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_copy_trade_input_focus,
                            null))
                }
                refreshUI()
            }
        })
    }

    /**
     * In modify mode the investment section is hidden and the more-settings panel starts expanded
     * with no toggle row; a new copy shows investments and keeps the panel collapsed behind its
     * toggle.
     */
    private fun initView() {
        binding.apply {
            if (isModify) {
                llInvestment.setVisibility(View.GONE)
                rlMoreSettings.setVisibility(View.GONE)
                llMoreSettings.setVisibility(View.VISIBLE)
            } else {
                llInvestment.setVisibility(View.VISIBLE)
                rlMoreSettings.setVisibility(View.VISIBLE)
                llMoreSettings.setVisibility(View.GONE)
            }
        }

        // Defaults to isolated margin until the server model replaces the choices.
        setupPosModeOptions(0)
        setupLeverageInput()

        ImageUtil.loadCircleImg(this, binding.imAvatar, ZalmeVikUrls.imageUrl(avatar))
        binding.tvTraderName.text = traderNickName

        setupTextWatchers()

        // The button stays off until refreshUI finds every check passing.
        binding.btnCopy.setEnabled(false)

        binding.btnCopy.clicks() {
            when (copyAmountType) {
                0 -> {
                    Analytics2.eventByMap("click_copy_button_fixed_amount_click",
                            mapOf("traderId" to traderId, "isModify" to isModify))
                }

                1 -> {
                    Analytics2.eventByMap("click_copy_button_multiplier_click",
                            mapOf("traderId" to traderId, "isModify" to isModify))
                }

                2 -> {
                    Analytics2.eventByMap("click_copy_button_smart_ratio_click",
                            mapOf("traderId" to traderId, "isModify" to isModify))
                }
            }

            // Stops if the activity is finishing or destroyed, so no dialog is shown on a dead
            // window.
            if (!ActivityUtils.isAlive(this@CopySettingActivity)) {
                return@clicks
            }

            // confirm before modifying a fixed-amount or multiplier copy
            if (isModify && (copyAmountType == 0 || copyAmountType == 1)) {
                // Only confirming the dialog calls submit; dismissing it sends nothing.
                MessageDialog.Builder(this)
                        .setMessage(StringUtil.getString(R.string.zalmevik_modify_tips))
                        .setNegativeInfo(ColorUtils.getColor(R.color.main), StringUtil.getString(R.string.confirm))
                        .setNoCancelListener(DialogInterface.OnClickListener { dialog, which ->
                            run {
                                submit()
                            }
                        })
                        .build()
                        .show()
                return@clicks
            }
            submit()
        }
        // After confirmation the account flips. updateAccountToggle writes the new labels and
        // balances, spot balances are written once more when spot is chosen, and refreshUI
        // validates against the new balance.
        binding.llSwitchSource.clicks {
            val msg = if (isContractAccount) {
                getString(R.string.copytrading_switch_to_spot)
            } else {
                getString(R.string.copytrading_switch_to_contract)
            }
            MessageDialog.Builder(this)
                    .setMessage(msg)
                    .setNegativeInfo(ColorUtils.getColor(R.color.main), StringUtil.getString(R.string.Confirm))
                    .setNoCancelListener(DialogInterface.OnClickListener { dialog, which ->
                        run {
                            isContractAccount = !isContractAccount
                            updateAccountToggle()

                            if (!isContractAccount) {
                                updateSpotAvailable()
                            }

                            refreshUI()
                        }
                    })
                    .build()
                    .show()
        }

        binding.llTransfer.clicks() {
            // Upgrade copiers go to the special transfer screen, all others to the normal one.
            if (copierInfo?.shouldUpgrade() == true) {
                TransferActivity.startZalmeVikTransfer(this@CopySettingActivity)
            } else {
                TransferActivity.startTransfer(this@CopySettingActivity)
            }
        }
        binding.rlMoreSettings.clicks {
            // The arrow's selected state stores whether the panel is open; each click flips it and
            // shows or hides the panel to match.
            val hasExpand = !binding.ivMoreSettings.isSelected
            binding.ivMoreSettings.isSelected = hasExpand
            binding.llMoreSettings.showOrGone(hasExpand)
        }
        binding.llCopyMode.clicks {
            showCopyModeDialog()
        }
        // First validation, run with the default empty model.
        refreshUI()
    }

    private fun getViewModel(): ZalmeVikViewModel {
        return viewModelLazy.value
    }

    /**
     * Logs the mode, then picks a request: a copier known not to need an upgrade, outside
     * smart-ratio mode, uses the multi-currency request; every other case, including a null
     * copierInfo, uses submitCopy.
     */
    private fun submit() {
        if (copyAmountType == 2) {
            Analytics2.eventByMap("copy_button_smart_ratio_click",
                    mapOf("traderId" to traderId, "isModify" to isModify))
        } else if (copyAmountType == 1) {
            Analytics2.eventByMap("copy_button_multiplier_click",
                    mapOf("traderId" to traderId, "isModify" to isModify))
        } else if (copyAmountType == 0) {
            Analytics2.eventByMap("copy_button_fixed_amount_click",
                    mapOf("traderId" to traderId, "isModify" to isModify))
        }

        // copiers that need no upgrade use the multi-currency request outside smart-ratio mode
        if (copierInfo?.shouldUpgrade() == false && !isSmartRatioMode()) {
            submitMultiCopySet()
            return
        }

        submitCopy()
    }

    /**
     * Builds the multi-currency request from the current form and sends it through
     * toCreateOrUpdate; the result returns through multiCreateOrUpdateBean.
     */
    internal fun submitMultiCopySet() {
        val copySetModel = CopySetReqMulti(traderId, symbols.map {
            SimpleSymbolsModel(it.code, it.selected)
        }, if (!isModify) {
            val copyInvestments = mutableListOf<WithdrawFundsReqBean>()
            val transferType = if (isContractAccount) {
                AccountType.getTransferType(AccountType.Contract)
            } else {
                AccountType.getTransferType(AccountType.Spot)
            }
            if (binding.edtUsdt.getText()?.length ?: 0 > 0) {
                copyInvestments.add(WithdrawFundsReqBean("USDT", DecimalUtils.safeDouble(binding.edtUsdt.text.toString()),
                        transferType))
            }
            if (binding.edtUsdc.getText()?.length ?: 0 > 0) {
                copyInvestments.add(WithdrawFundsReqBean("USDC", DecimalUtils.safeDouble(binding.edtUsdc.text.toString()),
                        transferType))
            }
            copyInvestments
        } else {
            emptyList()
        }, CopyTypeMapper.getMarginStr(binding.stPosModeSel.currentItem.type),
                CopyTypeMapper.getLeverageStr(binding.stLeverageSel.currentItem.type),
                if (CopyTypeMapper.isFollowLeverage(
                                binding.stLeverageSel.currentItem.type)) 0.0 else DecimalUtils.safeDouble(binding.editSpecificLeverage.text.toString()),
                CopyTypeMapper.getAmountTypeStr(copyAmountType),
                DecimalUtils.safeDouble(binding.editSingle.text.toString(), 0.0),
                DecimalUtils.safeDouble(binding.editRatio.text.toString(), 0.0))
        getViewModel().toCreateOrUpdate(isModify, copySetModel)
    }

    /**
     * Builds the plain copy request. Leverage follows the same follow-trader rule as the multi
     * request; investments are attached only for a new copy.
     */
    internal fun submitCopy() {
        val copySet = CopySetReq(traderId, CopyTypeMapper.getMarginStr(binding.stPosModeSel.currentItem.type),
                CopyTypeMapper.getLeverageStr(binding.stLeverageSel.currentItem.type), symbols.map {
            SimpleSymbolsModel(it.code, it.selected)
        }, if (CopyTypeMapper.isFollowLeverage(
                        binding.stLeverageSel.currentItem.type)) 0.0 else DecimalUtils.safeDouble(binding.editSpecificLeverage.text.toString()),
                DecimalUtils.safeDouble(binding.editSingle.text.toString(), 0.0), null,
                CopyTypeMapper.getAmountTypeStr(copyAmountType), DecimalUtils.safeDouble(binding.editRatio.text.toString(), 0.0),
                if (!isModify) {
                    val copyInvestments = mutableListOf<CopyAmount>()
                    // An entry is added only when the text parses as a Double, so text such as "."
                    // adds nothing and an empty list can be sent.
                    if (binding.edtUsdt.text?.toString()?.toDoubleOrNull() != null) {
                        copyInvestments.add(
                                CopyAmount(
                                        "USDT",
                                        binding.edtUsdt.text.toString().toDoubleOrNull() ?: 0.0
                                ))
                    }
                    if (binding.edtUsdc.text?.toString()?.toDoubleOrNull() != null) {
                        copyInvestments.add(
                                CopyAmount("USDC",
                                        binding.edtUsdc.text.toString().toDoubleOrNull() ?: 0.0))
                    }
                    copyInvestments
                } else {
                    // A modified copy sends null for investments.
                    null
                })
        getViewModel().toCopy(copySet)
    }

    /**
     * Writes spot-available USDT and USDC, rounded to two decimals and followed by the currency.
     */
    internal fun updateSpotAvailable() {
        binding.apply {
            tvAvailUsdt.setText(ClipboardUtils.formatDoubleComma3(NumberFormatter.of(
                    SpotHelper.getAvailableBalance("USDT")).precision(2).toPlainString()) + " USDT")
            tvAvailUsdc.setText(ClipboardUtils.formatDoubleComma3(NumberFormatter.of(
                    SpotHelper.getAvailableBalance("USDC")).precision(2).toPlainString()) + " USDC")
        }
    }

    /**
     * Only upgrade copiers read balances here, from ZalmeVikUtils; an exception is printed and the
     * earlier values stay. refreshUI always runs afterwards.
     */
    fun refreshAvailableBalances() {
        if (copierInfo?.shouldUpgrade() == true) {
            try {
                availableUsdt = ZalmeVikUtils.getAvailableBalance("USDT")
                binding.tvAvailUsdt.text = String.format("%s %s", DecimalUtils.safeFixed(availableUsdt, 2), "USDT")
                availableUsdc = ZalmeVikUtils.getAvailableBalance("USDC")
                binding.tvAvailUsdc.text = String.format("%s %s", DecimalUtils.safeFixed(availableUsdc, 2), "USDC")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        refreshUI()
    }

    // balance that can be invested, depending on the copier state and the selected account
    private fun getAvailableUsdt(): Double {
        // Besides returning the balance, this caches it in availableUsdt. If copierInfo is null,
        // the comparison is false and ZalmeVikUtils supplies the balance.
        availableUsdt = if (copierInfo?.shouldUpgrade() == false) {
            if (isContractAccount) {
                ContractHelper.getTransferAvailableBalance("USDT")
            } else {
                SpotHelper.getAvailableBalance("USDT")
            }
        } else {
            ZalmeVikUtils.getAvailableBalance("USDT")
        }
        return availableUsdt
    }

    /**
     * Same source choice as getAvailableUsdt, for USDC, cached in availableUsdc.
     */
    private fun getAvailableUsdc(): Double {
        availableUsdc = if (copierInfo?.shouldUpgrade() == false) {
            if (isContractAccount) {
                ContractHelper.getTransferAvailableBalance("USDC")
            } else {
                SpotHelper.getAvailableBalance("USDC")
            }
        } else {
            ZalmeVikUtils.getAvailableBalance("USDC")
        }
        return availableUsdc
    }

    /**
     * Sets the account label and both balances for the account chosen by isContractAccount.
     */
    private fun updateAccountToggle() {
        if (isContractAccount) {
            binding.apply {
                tvAvailable.setText(getString(R.string.selnenor_asset_shoudaun_futures))
                tvAvailUsdt.setText(ClipboardUtils.formatDoubleComma3(
                        NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDT")).precision(2).toPlainString()) + " USDT")
                tvAvailUsdc.setText(ClipboardUtils.formatDoubleComma3(
                        NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDC")).precision(2).toPlainString()) + " USDC")
            }
        } else {
            binding.apply {
                tvAvailable.setText(getString(R.string.selnenor_asset_spot_asset))
                tvAvailUsdt.setText(
                        ClipboardUtils.formatDoubleComma3(NumberFormatter.of(SpotHelper.getAvailableBalance("USDT")).precision(2).toPlainString()) +
                                " USDT")
                tvAvailUsdc.setText(
                        ClipboardUtils.formatDoubleComma3(NumberFormatter.of(SpotHelper.getAvailableBalance("USDC")).precision(2).toPlainString()) +
                                " USDC")
            }
        }
    }

    /**
     * Runs every check and enables the copy button only when settings, investments, pairs and
     * leverage are all valid; it also shows or hides each error.
     */
    private fun refreshUI() {
        // check need copy amounts
        val usdtInvestment =
                if (binding.edtUsdt.text?.length == 0) null else DecimalUtils.safeDouble(binding.edtUsdt.text.toString(), 0.0)
        val usdcInvestment =
                if (binding.edtUsdc.text?.length == 0) null else DecimalUtils.safeDouble(binding.edtUsdc.text.toString(), 0.0)

        var minInvestmentValid: Boolean = false
        var usdtInputValid = true
        var usdcInputValid = true
        // Investment checks apply only to a new copy; a modified copy passes them.
        if (!isModify) {
            // A minimum is used only when copyTradingTypes also lists the currency. With a USDT
            // minimum of 50 but no USDT trading type, no minimum applies.
            val min_usdt =
                    if (copySetModel.minCopyInvestments == null) null else copySetModel.copyTradingTypes?.firstOrNull {
                        it.currency == "USDT"
                    }?.let { copySetModel.minCopyInvestments?.firstOrNull { it.currency == "USDT" } }
            val min_usdc =
                    if (copySetModel.minCopyInvestments == null) null else copySetModel.copyTradingTypes?.firstOrNull {
                        it.currency == "USDC"
                    }?.let { copySetModel.minCopyInvestments?.firstOrNull { it.currency == "USDC" } }

            val usdtValid =
                    (usdtInvestment == null || min_usdt == null || (usdtInvestment >= min_usdt.amount))
            val usdcValid =
                    (usdcInvestment == null || min_usdc == null || (usdcInvestment >= min_usdc.amount))
            // With no USDT maximum, the maximum is 0.0, so any positive amount gets the no-more
            // tip.
            val usdtMaxBuy = copySetModel.maxCopyInvestments?.firstOrNull { it.currency == "USDT" }?.amount ?: 0.0
            // Checks run in order: balance first, then minimum, then maximum, and only the first
            // failing one sets the tip. For example, 30 with a balance of 100 and a minimum of 50
            // shows the at-least tip. Each pass also re-reads and caches the balance.
            if (usdtInvestment != null && usdtInvestment > getAvailableUsdt()) {
                binding.tvUsdtTip.text = getString(R.string.zalmevik_insufficient_funds)
                usdtInputValid = false
            } else if (!usdtValid) {
                binding.tvUsdtTip.text = StringUtil.getString(R.string.zalmevik_enter_atleast,
                        copySetModel.minCopyInvestments?.firstOrNull { it.currency == "USDT" }?.amount, "USDT")
                usdtInputValid = false
            } else if (usdtInvestment != null && usdtInvestment > usdtMaxBuy) {
                binding.tvUsdtTip.text = StringUtil.getString(R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(usdtMaxBuy).precision(0).toPlainString(), "USDT")
                usdtInputValid = false
            }

            val usdcMaxBuy = copySetModel.maxCopyInvestments?.firstOrNull { it.currency == "USDC" }?.amount ?: 0.0
            if (usdcInvestment != null && usdcInvestment > getAvailableUsdc()) {
                binding.tvUsdcTip.text = getString(R.string.zalmevik_insufficient_funds)
                usdcInputValid = false
            } else if (!usdcValid) {
                binding.tvUsdcTip.text = StringUtil.getString(R.string.zalmevik_enter_atleast,
                        copySetModel.minCopyInvestments?.firstOrNull { it.currency == "USDC" }?.amount, "USDC")
                usdcInputValid = false
            } else if (usdcInvestment != null && usdcInvestment > usdcMaxBuy) {
                binding.tvUsdcTip.text = StringUtil.getString(R.string.zalmevik_enter_no_more,
                        NumberFormatter.of(usdcMaxBuy).precision(0).toPlainString(), "USDC")
                usdcInputValid = false
            }

            // Requires both the minimum flags and the tip flags, so any one failing check blocks
            // the button.
            minInvestmentValid = usdtValid && usdcValid && usdtInputValid && usdcInputValid
        } else {
            minInvestmentValid = true
        }

        // check copy settings
        var settingValid: Boolean
        if (isFixedAmountMode()) {
            val value = DecimalUtils.safeDouble(binding.editSingle.text.toString(), 0.0)
            // Fixed amount must be non-zero and within the bound limits; with limits 10 to 1000, 0
            // and 1500 fail and 200 passes.
            settingValid = value != 0.0 && value <= maxFixedAmount && minFixedAmount <= value
            binding.rlSingle.isSelected = !settingValid
            binding.tvFixedAmountErr.showOrGone(!settingValid)
            if (!isModify) {
                // A new copy also needs at least one investment field filled.
                settingValid = settingValid && (usdtInputFilled || usdcInputFilled)
            }

            // The currency label shows whichever investment fields hold text, and falls back to
            // USDT when both are empty.
            binding.tvCopyModeCurrency.text = if ((binding.edtUsdt.text?.length ?: 0) > 0 && (binding.edtUsdc.text?.length ?: 0) > 0) {
                "USDT / USDC"
            } else if ((binding.edtUsdc.text?.length ?: 0) > 0) {
                "USDC"
            } else {
                "USDT"
            }
        } else if (isRatioMode()) { // multiplier mode
            val value = DecimalUtils.safeDouble(binding.editRatio.text.toString(), 0.0)
            // Multiplier must be non-zero and within the ratio limits.
            settingValid = value != 0.0 && value <= maxCopyRatio && minCopyRatio <= value
            // The error state shows only for non-empty invalid text, so an empty field keeps the
            // button off without showing an error.
            val positionSelectCheckEmpty = !TextUtils.isEmpty(binding.editRatio.text) && !settingValid
            binding.rlRatio.setBackgroundResource(
                    if (positionSelectCheckEmpty) R.drawable.edt_bg_error_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
            binding.tvFixedAmountErr.showOrGone(positionSelectCheckEmpty)
        } else { // 智能跟单模式
            // Smart ratio has no per-order input; a new copy is valid once either investment field
            // is filled.
            settingValid = isModify || usdtInputFilled || usdcInputFilled
            binding.tvFixedAmountErr.gone()
        }

        // leverage check
        var leverageValid: Boolean
        // Leverage that is synced or follows the trader needs no value, so its input is hidden and
        // it counts as valid.
        if (copySetModel.syncMaster || isAutoLeverage()) {
            leverageValid = true
            binding.llSpecificLeverage.gone()
        } else {
            // check valid
            val strValue = binding.editSpecificLeverage.text.toString()
            val value = DecimalUtils.safeDouble(strValue, 0.0)
            // The typed leverage must be non-empty and between 1 and 20 inclusive; "0.5" and "25"
            // fail, while "10" passes.
            leverageValid = strValue.length > 0 && value >= 1 && value <= 20

            binding.tvLeverageErr.showOrGone(!leverageValid)
            // The red state is used only for out-of-range text; an empty field fails without it.
            binding.rlSpecificLeverage.setSelected(strValue.length > 0 && (value < 1 || value > 20))
            binding.llSpecificLeverage.show()
        }

        val pairSelected = symbols.any { it.selected }

        binding.tvPairsErr.showOrGone(!pairSelected)
        // Tips are hidden rather than cleared, so a passing field keeps its old text hidden.
        binding.tvUsdtTip.showOrGone(!usdtInputValid)
        binding.tvUsdcTip.showOrGone(!usdcInputValid)

        binding.btnCopy.setEnabled(settingValid && minInvestmentValid && pairSelected && leverageValid)
    }

    /**
     * Builds the icon URL from the pair's base asset.
     */
    private fun getCoinImageUrlOf(symbol: SymbolsModel): String {
        return ApiUrls.getCoinImageUrl(SymbolUtils.toBase(symbol.symbol))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopierAOPReceive(event: SnapshotFlag) {
        refreshAvailableBalances()
    }

    //同步展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPariChangeEvent(event: PairsSelectEvent) {
        // Matches pairs by symbol: a pair stays selected only when the event marks the same symbol
        // as selected, and symbols missing from the event become unselected.
        val map = event.pairs.filter { it.selected }.associateBy { it.symbol }
        symbols.forEach { it.selected = map[it.symbol] != null }

        refreshSelectedPairs()
    }

    //同步展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFutureAvailableChanged(event: UiEvent) {
        if (copierInfo?.shouldUpgrade() == false && "_ui_event_aop" == event.msg && isContractAccount) {
            updateFuturesAvailable()
        }
    }

    //同步展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpotAvailableChanged(event: UiEvent) {
        if (copierInfo?.shouldUpgrade() == false && "_ui_event_wallet" == event.msg && !isContractAccount) {
            updateSpotAvailable()
        }
    }

    /**
     * Each time the screen returns, copier and user data are requested again and the subscription
     * is renewed, so balances reflect transfers made on other screens.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        getViewModel().getCopierAccount()
        getViewModel().getUserApplication()
        CopierAopManager.getInstance().refreshSubscribe()
        NBSAppInstrumentation.activityResumeEndIns()
    }
}
