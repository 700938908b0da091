/*
 * Lets a trader view and edit their copy-trading settings, then save them: profit share ratio,
 * USDT/USDC currencies and pairs, minimum copy investment, pause, invite, sync and visibility
 * switches, and withdrawing as a trader. loadData asks TraderSettingViewModel for personal info,
 * trade settings and config, and the LiveData observers in observeData fill the views from the
 * replies. Each edit runs updateSaveButtonState, which enables Save only when the form is valid;
 * Save builds a KolTradeSettingReqBean, and the saveResult observer closes the screen on success.
 * The symbols list and the setInfo model are shared state. Currency chips, pair-change events and
 * the personal-setting result change them in place before the views are refreshed.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.AvtivityTraderSettingBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import com.selnenor.app.ui.leaderboard.item.CopyAmount
import com.selnenor.app.ui.leaderboard.item.KolSetInfoModel
import com.selnenor.app.ui.leaderboard.item.KolTradeSettingReqBean
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import com.selnenor.app.manager.user.UserManager as AccountManager
import com.selnenor.app.common.util.ActivityUtils
import app.log.Toast2 as AlertUtils
import com.walletconnect.Analytics
import com.walletconnect.ApiCallback
import com.walletconnect.CommonDialog
import com.selnenor.app.common.util.DialogUtils
import org.greenrobot.eventbus.EventBus as EventBusHelper
import com.walletconnect.HttpClient
import com.selnenor.app.common.util.ImageLoader
import com.walletconnect.ImageUrlUtils
import com.walletconnect.KolHelper
import app.paging.LoadState
import app.util.NumberUtils
import com.walletconnect.PairChangeEvent
import com.walletconnect.ResourceStrings
import org.greenrobot.eventbus.Subscribe
import com.walletconnect.SymbolUtils
import com.walletconnect.ToastUtils
import com.walletconnect.TraderSettingViewModel
import com.walletconnect.UrlUtils
import com.walletconnect.dp2px
import app.util2.clicks as onClick1
import app.util2.showOrGone as visibleOrGone
import kotlin.math.max
import kotlin.math.roundToInt
import org.greenrobot.eventbus.ThreadMode

class KolTraderSettingActivity : BaseBindingActivity<AvtivityTraderSettingBinding>() {
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    val viewModel by lazy { ViewModelProvider(this).get(TraderSettingViewModel::class.java) }

    /**
     * Latest personal and visibility model. It is replaced by the personalInfo and visibilityInfo
     * observers and by the personal-setting result, and the hide switches flip its flags in place
     * before it is sent back.
     */
    private var setInfo: KolSetInfoModel? = null
    /**
     * Its selected flags are changed in place by the currency chips and PairChangeEvent, and the
     * whole list is replaced when trade settings arrive.
     */
    private var symbols: List<SymbolsModel> = listOf()
    /**
     * Fallback of 30 until kolConfig arrives; shown in the exit confirmation message.
     */
    private var withdrawCoolingDays = 30
    /**
     * Upper bound of the profit ratio, in whole percent; stays 12 until trade settings load.
     */
    private var maxShareRatio = 12

    /**
     * Assigned in onCreate; llSetPersonal's click needs it to be set already.
     */
    private lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this runs in onCreate.
        registerResultLauncher()
        // Subscribes onPariChangeEvent to PairChangeEvent; onDestroy pairs this with unregister.
        EventBusHelper.getDefault().register(this);
        Analytics.logEvent("copy_setting_trader_page_enter")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    override fun initView() {
        val status = intent.getStringExtra("status")

        // The exit button shows only for the Hidden or Delisted status; a missing extra hides it.
        val withdraw = "Hidden" == status || "Delisted" == status
        binding.tvExit.visibleOrGone(withdraw)

        val parms = binding.svAllView.layoutParams as RelativeLayout.LayoutParams
        // The scroll view gets more bottom room (140 against 80, converted with dp2px) when the
        // exit button is shown too.
        parms.bottomMargin = (if (withdraw) 140f else 80f).dp2px
        binding.svAllView.layoutParams = parms

        // Stays off until updateSaveButtonState finds the form valid.
        binding.btnSave.isEnabled = false
    }

    override fun initListeners() {
        binding.prefInviteUser.setTipsImgClickListener { showInviteTips(it) }
        binding.prefTemporarily.setTipsImgClickListener { showStopCopyTips(it) }
        binding.prefSyncMaster.setTipsImgClickListener { showSyncTips(it) }

        binding.editProfitRatio.doAfterTextChanged { updateSaveButtonState() }

        // Asks for confirmation, with the cooling period in days, before withdrawCopy runs.
        binding.tvExit.onClick1 {
            CommonDialog.Builder(binding.tvExit.context)
                .setMessageColor(getColor(R.color.text_h1))
                .setMessage(getString(R.string.copy_suerStop, withdrawCoolingDays.toString()))
                .setConfirmColor(getColor(R.color.main))
                .setConfirmText(getString(R.string.copy_confirm))
                .setOnConfirmListener { withdrawCopy() }
                .create()
                .show()
        }

        binding.prefTemporarily.getSwitch().setOnCheckedChangeListener { btn, isChecked ->
            onTemporarilySwitchChanged(btn, isChecked)
        }

        binding.tvUSDC.onClick1 {
            // Keeps at least one currency on: with USDC on and USDT off, tapping USDC shows a
            // toast and changes nothing.
            if (binding.tvUSDC.isSelected && !binding.tvUSDT.isSelected) {
                AlertUtils.info(getString(R.string.copy_trade_at_least_one_currency))
                return@onClick1
            }
            binding.tvUSDC.isSelected = !binding.tvUSDC.isSelected
            // Copies the chip state onto every USDC pair, so turning USDC back on reselects all of
            // its pairs.
            symbols.forEach { symbol ->
                if (symbol.currency == "USDC") {
                    symbol.selected = binding.tvUSDC.isSelected
                }
            }
            refreshCoinPairs()
        }

        binding.tvUSDT.onClick1 {
            if (binding.tvUSDT.isSelected && !binding.tvUSDC.isSelected) {
                AlertUtils.info(getString(R.string.copy_trade_at_least_one_currency))
                return@onClick1
            }
            binding.tvUSDT.isSelected = !binding.tvUSDT.isSelected
            symbols.forEach { symbol ->
                if (symbol.currency == "USDT") {
                    symbol.selected = binding.tvUSDT.isSelected
                }
            }
            refreshCoinPairs()
        }

        binding.btnSave.onClick1 { submitSettings() }

        // The switch shows the inverse of showPosition, so a tap flips the flag and sends the
        // whole model. With setInfo null nothing is sent.
        binding.prefHideDisk.getSwitch().onClick1 {
            setInfo?.apply { showPosition = !showPosition }
            saveVisibilitySettings()
        }

        binding.prefHideTotals.getSwitch().onClick1 {
            setInfo?.apply { showBalance = !showBalance }
            saveVisibilitySettings()
        }

        binding.switchMinInvestment.setOnCheckedChangeListener { _, _ -> updateSaveButtonState() }

        binding.editMinUsdt.doAfterTextChanged { updateSaveButtonState() }

        binding.editMinUsdc.doAfterTextChanged { updateSaveButtonState() }

        // Passes setInfo to the personal settings screen; onPersonalDataResult handles what comes
        // back.
        binding.llSetPersonal.onClick1 {
            val intent = Intent(binding.llSetPersonal.context, PersonalSettingActivity::class.java)
            intent.putExtra("personalData", setInfo)
            intentActivityResultLauncher.launch(intent)
        }

        binding.layoutPairs.onClick1 {
            // Drops USDC pairs when USDC is off, otherwise drops USDT pairs when USDT is off. For
            // example, USDC on and USDT off leaves only the non-USDT pairs.
            val currentPairs = symbols
                .filter { s ->
                    !if (!binding.tvUSDC.isSelected) {
                        s.currency == "USDC"
                    } else {
                        !binding.tvUSDT.isSelected && s.currency == "USDT"
                    }
                }

            // Nothing opens when no pair is left after filtering.
            if (currentPairs.isNotEmpty()) {
                CopyTradingPairsActivity.start(mContext, ArrayList(currentPairs))
            }
        }
    }

    override fun observeData() {
        viewModel.loadState().observe(this) { status ->
            when (status) {
                is LoadState.Loading -> showLoading()
                else -> {
                    (status as? LoadState.Error)?.throwable?.let {
                        // Only SelnenorException errors are shown; any other error only hides the
                        // loading view.
                        if (it is SelnenorException) ToastUtils.showError(it.errorMsg)
                    }
                    hideLoading()
                }
            }
        }

        viewModel.personalInfo().observe(this) { data ->
            setInfo = data
            // The switches mean "hide", so they are checked when the matching show flag is false.
            binding.prefHideDisk.getSwitch().setChecked(!data.showPosition)
            binding.prefHideTotals.getSwitch().setChecked(!data.showBalance)
            binding.prefSyncMaster.getSwitch().setChecked(data.syncMaster)
            binding.tvName.text = setInfo?.nickName
            ImageLoader.loadCircle(
                binding.ivAvatar.context,
                binding.ivAvatar,
                ImageUrlUtils.fullUrl(AccountManager.getInstance().userInfo.avatar)
            )
        }

        viewModel.visibilityInfo().observe(this) { data ->
            setInfo = data
            binding.prefHideDisk.getSwitch().setChecked(!data.showPosition)
            binding.prefHideTotals.getSwitch().setChecked(!data.showBalance)
        }

        viewModel.tradeSetting().observe(this) { data ->
            maxShareRatio = max(0.12, data.profitShareRateRr).times(100).roundToInt()
            // The field holds a whole percent, rounded: a rate of 0.125 shows as 13.
            // submitSettings divides it by 100 again.
            binding.editProfitRatio.setText((data.profitShareRateRr * 100).roundToInt().toString())
            // Reads as "0 - 12" with the default bound.
            binding.editProfitRatio.hint = String.format("%s - %s", 0, maxShareRatio)
            binding.tvRatioErr.text = ResourceStrings.getString(
                R.string.err_share_ratio,
                0,
                maxShareRatio
            )
            if ("Paused" == data.status) {
                // The tag lets the switch listener skip the confirmation for this programmatic change
                binding.prefTemporarily.getSwitch().tag = true
                binding.prefTemporarily.getSwitch().setChecked(true)
            }
            binding.prefInviteUser.getSwitch().setChecked(data.copierRestriction)
            binding.prefSyncMaster.getSwitch().setChecked(data.syncMaster)
            binding.switchMinInvestment.setChecked(data.minCopyInvestmentBlock)
            // Each amount goes through KolHelper.toDisplayAmount and is cut to a whole number,
            // then fills the field for its currency; other currencies are ignored.
            data.minCopyInvestments?.forEach { minInvest ->
                NumberUtils.setScale(KolHelper.toDisplayAmount(minInvest.currency, minInvest.amount), 0)
                    .toInt().toString().let {
                        when (minInvest.currency?.uppercase()) {
                            "USDT" -> binding.editMinUsdt.setText(it)
                            "USDC" -> binding.editMinUsdc.setText(it)
                        }
                    }
            }
            data.copyTradingTypes?.forEach {
                when (it.currency.uppercase()) {
                    "USDT" -> binding.tvUSDT.setSelected(it.selected)
                    "USDC" -> binding.tvUSDC.setSelected(it.selected)
                }
            }
            // A null symbol list becomes empty, and refreshCoinPairs then redraws the pair summary
            // and the Save state.
            symbols = KolHelper.sortSettingsSymbols(data.symbols ?: emptyList())
            refreshCoinPairs()
        }

        viewModel.kolConfig().observe(this) { config ->
            // 86400000 ms in a day
            val coolingDays = config.traderWithdrawCoolingPeriodMilliseconds / 86400000L
            // The integer division drops part days: 2.5 days in milliseconds gives 2.
            withdrawCoolingDays = coolingDays.toInt()
        }

        // On success it shows a toast and closes. Only a SelnenorException shows an error message.
        viewModel.saveResult().observe(this) { result ->
            hideLoading()
            val status = result.state
            when (status) {
                is LoadState.Success -> {
                    ToastUtils.showSuccess("success")
                    finish()
                }

                is LoadState.Error -> (status.throwable as? SelnenorException)?.let {
                    ToastUtils.showError(it.errorMsg)
                }

                else -> Unit
            }
        }
    }

    override fun loadData() {
        // The three requests report back only through the observers set up in observeData.
        refreshData()
        viewModel.fetchTradeSetting()
        viewModel.fetchKolConfig()
    }

    /**
     * Cancelling the pause confirmation turns the switch off again; otherwise it stays on until
     * the next save.
     */
    private fun reset(fw: CommonDialog) {
        binding.prefTemporarily.getSwitch().isChecked = false
    }

    fun withdrawCopy() {
        // Posts an empty body to the trader withdraw endpoint.
        showLoading(); val dataMap = HashMap<String, Any?>()
        HttpClient.post(UrlUtils.apiUrl("selnenor-lb/trader/withdraw"), dataMap, object : ApiCallback<String>() {
            public override fun onSuccess(data: String, code: Int) {
                hideLoading()
                ToastUtils.showSuccess("success")
                val intent = Intent(this@KolTraderSettingActivity, KolDiscoverActivity::class.java)
                // If KolDiscoverActivity is already in the back stack, the activities above it are
                // closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }

            override fun onError(error: SelnenorException) {
                hideLoading()
                ToastUtils.showError(error.errorMsg)
            }

            // The raw response text is passed to onSuccess unparsed.
            public override fun parse(result: String): String {
                return result
            }
        })
    }

    fun refreshData() {
        viewModel.fetchPersonalInfo()
    }

    fun registerResultLauncher() {
        intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPersonalDataResult(result)
        }
    }

    fun submitSettings() {
        // The field holds a percent, so "10" becomes 0.1; text that does not parse counts as 0.0.
        val ratio = NumberUtils.parseDouble(binding.editProfitRatio.text.toString(), 0.0) / 100

        // A pair is sent as selected only if its own flag and its currency chip are both on, and
        // pairs of other currencies go as false. Copies are sent, so symbols stays unchanged.
        val symbolStatus = symbols.map { symbol ->
            val isSelected = if (!symbol.selected) false else {
                when (symbol.currency) {
                    "USDT" -> binding.tvUSDT.isSelected
                    "USDC" -> binding.tvUSDC.isSelected
                    else -> false
                }
            }
            symbol.copy(selected = isSelected)
        }

        val minInvestmentBlock = binding.switchMinInvestment.isChecked
        // Both currencies are always sent; empty or non-numeric text becomes 0.0.
        val minInvestmentTypes = listOf(
            CopyAmount("USDT", binding.editMinUsdt.text.toString().toDoubleOrNull() ?: 0.0),
            CopyAmount("USDC", binding.editMinUsdc.text.toString().toDoubleOrNull() ?: 0.0)
        )
        val copierRestriction = binding.prefTemporarily.getSwitch().isChecked
        val invitePrivate = binding.prefInviteUser.getSwitch().isChecked
        val symMaster = binding.prefSyncMaster.getSwitch().isChecked

        // The arguments are positional, so their order decides which field of
        // KolTradeSettingReqBean each switch value fills.
        val bean = KolTradeSettingReqBean(
            ratio,
            symbolStatus,
            minInvestmentBlock,
            minInvestmentTypes,
            copierRestriction,
            invitePrivate,
            symMaster,
        )
        viewModel.saveTradeSetting(bean)
    }

    fun saveVisibilitySettings() {
        // Sends the whole setInfo; does nothing before personal info has loaded.
        setInfo?.let { setInfo ->
            viewModel.updateVisibility(setInfo)
        }
    }

    fun refreshCoinPairs() {
        // selectedCount counts every pair shown for the chosen currencies, total holds the selected ones
        var selectedCount = 0
        // USDT off drops USDT pairs. USDT on with USDC off drops USDC pairs. Both on keeps every
        // pair.
        val total = symbols.asSequence().filter {
            if (!binding.tvUSDT.isSelected) {
                it.currency != "USDT"
            } else {
                binding.tvUSDC.isSelected || it.currency != "USDC"
            }
        }.filter { s ->
            selectedCount++
            return@filter s.selected
        }
            .map { s ->
                UrlUtils.coinIconUrl(SymbolUtils.baseCoin(s.symbol))
            }
            .toList()
        binding.overlayCoin.setImages(total, R.drawable.transparent)
        val suffix = getString(R.string.sb_text_button_selected)
        // With 5 pairs shown and 3 selected this reads "3 / 5" plus the suffix.
        val text = String.format("%s / %s %s", total.size, selectedCount, suffix)
        val keywordStart = text.indexOf(suffix)
        val styledText = SpannableString(text)
        binding.tvPairSelectedTips.text = styledText
        // The ellipsis shows once more than four pairs are selected.
        binding.tvEllipseCoin.visibleOrGone(total.size > 4)
        updateSaveButtonState()
    }

    private fun showInviteTips(v: View) {
        DialogUtils.showTips(
            this,
            getString(R.string.shareTips),
            getString(R.string.copy_invite_can_follow_tips)
        )
    }

    private fun showStopCopyTips(v: View) {
        DialogUtils.showTips(
            this,
            getString(R.string.shareTips),
            getString(R.string.kol_stop_copy_tip)
        )
    }

    private fun showSyncTips(v: View) {
        DialogUtils.showTips(
            this,
            getString(R.string.kol_trader_sync_dialog_title),
            getString(R.string.kol_trader_sync_dialog_content)
        )
    }

    private fun onTemporarilySwitchChanged(btn: CompoundButton, isChecked: Boolean) {
        // Only turning the switch on, while the activity is alive, asks for confirmation.
        if (!(isChecked && ActivityUtils.isAlive(this@KolTraderSettingActivity))) return
        // A tag set by the tradeSetting observer marks a programmatic check; it is cleared and no
        // dialog opens.
        if (binding.prefTemporarily.getSwitch().tag != null) {
            binding.prefTemporarily.getSwitch().tag = null
            return
        }
        CommonDialog.Builder(this@KolTraderSettingActivity)
            .setMessageColor(getColor(R.color.text_h1))
            .setMessage(getString(R.string.copy_sureStopCopy))
            .setConfirmColor(getColor(R.color.main))
            .setConfirmText(getString(R.string.copy_confirmStop))
            .setOnCancelListener { fw: CommonDialog -> reset(fw) }
            .create()
            .show()
    }

    private fun updateSaveButtonState() {
        val minAmountUSDT = NumberUtils.parseDouble(binding.editMinUsdt.text.toString(), 0.0)
        val minAmountUSDC = NumberUtils.parseDouble(binding.editMinUsdc.text.toString(), 0.0)
        // An amount counts as missing when the switch is on, its currency is selected and the
        // amount is empty or not above 0; the layout is then marked as an error.
        val minInvestAmountUSDT = binding.switchMinInvestment.isChecked && !(minAmountUSDT > 0) && binding.tvUSDT.isSelected
        val minInvestAmountUSDC = binding.switchMinInvestment.isChecked && !(minAmountUSDC > 0) && binding.tvUSDC.isSelected

        binding.layoutMinUsdt.isSelected = minInvestAmountUSDT
        binding.layoutMinUsdc.isSelected = minInvestAmountUSDC

        val profitRatio = binding.editProfitRatio.text.toString().toDoubleOrNull()
        // Empty or non-numeric text is invalid and disables Save, but the error text shows only
        // for non-empty input. For example, "15" with a bound of 12 shows the error.
        val profitRatioValid = profitRatio?.let { it >= 0 && it <= maxShareRatio } ?: false
        binding.rlProfitRatio.isSelected = !binding.editProfitRatio.text.isNullOrEmpty() && !profitRatioValid
        binding.tvRatioErr.visibleOrGone(binding.rlProfitRatio.isSelected)

        // At least one selected pair must belong to a selected currency.
        val anySelected = when {
            binding.tvUSDT.isSelected && binding.tvUSDC.isSelected -> {
                symbols.any { it.selected }
            }

            binding.tvUSDT.isSelected -> {
                symbols.any { it.selected && it.currency == "USDT" }
            }

            binding.tvUSDC.isSelected -> {
                symbols.any { it.selected && it.currency == "USDC" }
            }

            else -> {
                false
            }
        }
        binding.btnSave.isEnabled = !minInvestAmountUSDT && !minInvestAmountUSDC && profitRatioValid && anySelected
    }

    private fun onPersonalDataResult(result: ActivityResult) {
        // A cancelled result or a missing intent reloads personal info from the server.
        if (result.data == null || result.resultCode != RESULT_OK) {
            refreshData(); return
        }
        val intent = result.data
        // A missing extra or one of another type leaves setInfo null and leads to a reload.
        setInfo = intent?.getSerializableExtra("personalData") as? KolSetInfoModel
        if (setInfo != null) {
            binding.tvName.text = setInfo?.nickName
            ImageLoader.loadCircle(
                binding.ivAvatar.context,
                binding.ivAvatar,
                ImageUrlUtils.fullUrl(AccountManager.getInstance().userInfo.avatar)
            )
            return
        }
        refreshData()
    }

    /**
     * EventBus delivers this on the main thread because the views are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPariChangeEvent(event: PairChangeEvent) {
        val selectedPairs = event.pairs
        // Only key presence is checked, so duplicate symbols in the event do no harm.
        val selectedMap = selectedPairs.filter { it.selected }.associateBy { it.symbol }

        for (symbol in symbols) {
            // Pairs missing from the event, or unselected in it, become unselected.
            symbol.selected = selectedMap.containsKey(symbol.symbol)
        }
        refreshCoinPairs()
    }
}
