/*
 * Shows and edits a lead trader's profile (avatar, nickname, balance and position visibility) and
 * copy-trading terms (profit share, minimum copy amounts, allowed pairs, copier restriction,
 * sync). requestData asks KolTraderViewModel for avatars, preferences and trader settings, and the
 * observers in observeLiveData copy each result into the private fields and views. Loaded values
 * set switches with setCheckedWithoutCallback, so showing server data does not send it straight
 * back. Each user edit updates a field, then calls submitTraderSetting, which rebuilds the whole
 * trader request from the fields and switch states, or savePreferences for profile visibility.
 * Pair choices arrive as a PairsSelectEvent on the EventBus, which is registered in initView and
 * unregistered in onDestroy.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.log.Toast2
import app.analytics.Analytics2
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.paging.LoadState
import app.report.ZalmeVikUrls
import app.report.ZalmeVikUtils
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.JsonUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.ui.leaderboard.item.Avatars
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.ActivityTraderSettingsBinding
import com.selnenor.app.manager.user.AvatarManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import com.selnenor.app.ui.leaderboard.item.CopyAmount
import com.selnenor.app.ui.leaderboard.item.KolSetInfoModel
import com.selnenor.app.ui.leaderboard.item.KolTradeSettingReqBean
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import com.selnenor.app.ui.leaderboard.widget.AdjustMinInvestmentDialog
import com.selnenor.app.ui.leaderboard.widget.AdjustNicknameDialog
import com.selnenor.app.ui.leaderboard.widget.AdjustProfitRatioDialog
import com.selnenor.app.ui.leaderboard.widget.AdjustRestrictionsDialog
import com.selnenor.app.ui.leaderboard.widget.LeaderboardQuitDialog
import kol.trader.KolTraderViewModel
import event.PairsSelectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.PictureHelper
import kotlin.math.roundToInt

@NBSInstrumented
class TraderSettingsActivity : BaseBindingActivity<ActivityTraderSettingsBinding>() {
    /**
     * Filled from the avatar list the view model loads; while it is empty, tapping the avatar does
     * nothing.
     */
    private var avatarOptions: MutableList<String> = mutableListOf()
    private var nickName: String = ""
    private var profitShareRate: String = ""
    /**
     * Stays null until the trader settings load or the minimum-investment dialog returns;
     * submitTraderSetting sends null as false.
     */
    private var minCopyInvestmentBlock: Boolean? = null
    private var symbols: List<SymbolsModel> = emptyList()
    /**
     * The user minimums are held as whole-number strings, while the system bounds below hold the
     * server amount's toString() with no scaling.
     */
    private var usdtMinAmount: String = ""
    private var usdtSysMinAmount: String = ""
    private var usdtSysMaxAmount: String = ""
    private var usdcMinAmount: String = ""
    private var usdcSysMinAmount: String = ""
    private var usdcSysMaxAmount: String = ""
    /**
     * Starts as the cached user's avatar in initView and is replaced by the value returned after
     * an avatar change; savePreferences sends it.
     */
    private var avatarUrl: String = ""
    private val viewModel by lazy { ViewModelProvider(this)[KolTraderViewModel::class.java] }

    /**
     * Second step of an avatar change: the picked local path goes to changeAvtar, and the string
     * it returns is both stored and resolved through ZalmeVikUrls.imageUrl for display.
     */
    private fun updateAvatar(picPath: String) {
        AvatarManager.getInstance()
            .changeAvtar(this@TraderSettingsActivity, picPath, object : ResultCallback<String> {
                override fun onError(e: SelnenorException) {
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(data: String) {
                    avatarUrl = data
                    ImageUtil.loadCircleImg(
                        this@TraderSettingsActivity,
                        binding.ivAvatar,
                        ZalmeVikUrls.imageUrl(data)
                    )
                }
            })
    }

    override fun bindListener() {
        binding.ivAvatar.setOnSingleClickListener {
            if (avatarOptions.isNotEmpty()) {
                AvatarManager.getInstance()
                    .selectAvatarAndUpload(
                        this@TraderSettingsActivity,
                        "user",
                        object : ResultCallback<String> {
                            override fun onError(e: SelnenorException) {
                                Toast2.error(e.errorMsg)
                            }

                            // The picker reports a local file path, which updateAvatar then hands
                            // on for the actual change.
                            override fun onSuccess(picPath: String) {
                                updateAvatar(picPath)
                            }
                        }
                    )
            }
        }
        binding.ivEdit.setOnSingleClickListener {
            val dialog =
                AdjustNicknameDialog(this@TraderSettingsActivity, binding.tvNickname.text.toString())
            dialog.setOnNicknameConfirmListener(object :
                AdjustNicknameDialog.OnNicknameConfirmListener {
                override fun onNicknameClick(nickname: String) {
                    // The field and label change before the request, and a failed request only
                    // shows a toast, so the screen keeps the new name either way.
                    nickName = nickname
                    binding.tvNickname.text = nickname
                    val json = hashMapOf<String, Any>()
                    json["nickName"] = nickName
                    // Posts only the nickname straight to the preferences endpoint through
                    // HttpUtils, not through the view model, and parses the reply as
                    // KolSetInfoModel.
                    HttpUtils.postJson(
                        ApiUrls.getRealUrl("selnenor-lb/user/preferences"),
                        json,
                        object: CommonResponseCallback<KolSetInfoModel>(){
                            override fun onError(e: SelnenorException) {
                                Toast2.error(e.errorMsg)
                            }

                            override fun parseResponse(dataStr: String?): KolSetInfoModel? {
                                return JsonUtil.fromJson(dataStr,KolSetInfoModel::class.java)
                            }

                            override fun onSuccess(info: KolSetInfoModel?, id: Int) {
                                Toast2.success(getString(R.string.depositSuccess))
                            }

                        }

                    )
                }
            })
            dialog.show()
        }
        // Any user toggle resends the full trader setting; the loading code avoids this path by
        // using setCheckedWithoutCallback.
        binding.leadTradingSwitch.setOnCheckedChangeListener { buttonView, isChecked->
           submitTraderSetting()
        }
        binding.llProfitRatio.setOnSingleClickListener {
            val adjustProfitRatioDialog = AdjustProfitRatioDialog(this@TraderSettingsActivity,profitShareRate)
            adjustProfitRatioDialog.setOnRatioConfirmListener(object : AdjustProfitRatioDialog.RatioConfirmListener{
                override fun onConfirmClick(ratio: String) {
                    profitShareRate = ratio
                    // The ratio is kept as a whole percent string, so "20" shows as "20%" and
                    // submitTraderSetting divides it back to 0.2.
                    binding.tvRatio.text = "$profitShareRate%"
                    submitTraderSetting()
                }
            })
            adjustProfitRatioDialog.show()
        }
        binding.llMinInvestment.setOnSingleClickListener {
            val dialog = AdjustMinInvestmentDialog(
                this@TraderSettingsActivity,
                minCopyInvestmentBlock,
                usdtMinAmount, usdcMinAmount,
                usdtSysMinAmount, usdtSysMaxAmount,
                usdcSysMinAmount, usdcSysMaxAmount
            )
            dialog.setOnMinInvestConfirmListener(object :
                AdjustMinInvestmentDialog.OnMinInvestConfirmListener {
                override fun onMinInvestConfirmClick(
                    allowAdjust: Boolean?,
                    usdt: String,
                    usdc: String
                ) {
                    // The dialog's allowAdjust value is what the request later sends as the
                    // minimum-investment block flag.
                    minCopyInvestmentBlock = allowAdjust
                    usdtMinAmount = usdt
                    usdcMinAmount = usdc
                    binding.tvUsdtMin.text = "$usdtMinAmount USDT"
                    binding.tvUsdcMin.text = "$usdcMinAmount USDC"
                    submitTraderSetting()
                }
            })
            dialog.show()
        }
        binding.llTradingPairs.setOnSingleClickListener {
            if (symbols.isNotEmpty()) {
                // Opens only once pairs have loaded, passing an ArrayList made from the current
                // list.
                CopyTradingPairsActivity.start(
                    mContext,
                    ArrayList(symbols)
                )
            }
        }
        binding.syncMasterSwitch.setOnCheckedChangeListener { buttonView, isChecked->
            submitTraderSetting()
        }
        // Both hide switches save preferences rather than trader settings.
        binding.hideBalanceSwitch.setOnCheckedChangeListener { buttonView, isChecked->
            savePreferences()
        }
        binding.hidePositionSwitch.setOnCheckedChangeListener { buttonView, isChecked->
           savePreferences()
        }
        binding.restrictSwitch.setOnCheckedChangeListener { buttonView, isChecked->
            if (isChecked){
                AdjustRestrictionsDialog(this)
                    .also {
                        it.setOnBtnClickListener(object :AdjustRestrictionsDialog.OnBtnClickListener{
                            override fun onBtnClick(enable: Boolean) {
                                binding.restrictSwitch.setCheckedWithoutCallback(enable)
                                if (enable){
                                    submitTraderSetting()
                                }
                            }

                        })
                    }.show()
            }else{
                submitTraderSetting()
            }
        }
        binding.llStop.setOnSingleClickListener {
            LeaderboardQuitDialog(this@TraderSettingsActivity).show()
        }
        // Confirm only closes the screen, since every edit is sent when it is made.
        binding.btnConfirm.setOnSingleClickListener { finish() }
    }

    override fun initView() {
        // Registration here is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        avatarUrl = UserManager.getInstance().userInfo.avatar
    }

    override fun observeLiveData() {
        viewModel.userAvatarsBean.observe(this) {
            (it?.data as Avatars?)?.rows?.let { list ->
                if (list.isNotEmpty()) {
                    // Each non-empty list received is appended to the options that gate the avatar
                    // tap.
                    avatarOptions.addAll(list)
                }

            }
        }
        viewModel.kolSetInfoLD.observe(this){
            applyKolInfo(it)
        }
        viewModel.kolSetInfoForUpdateLD.observe(this){
            // The toast uses the view model's load state at the moment this value arrives. A
            // non-SelnenorException error shows no toast.
            if (viewModel.loadStateLiveData.value is LoadState.NotLoading){
                Toast2.success(getString(R.string.depositSuccess))
            }else{
                (viewModel.loadStateLiveData.value as? LoadState.Error)?.throwable.let {
                    if (it is SelnenorException){
                        Toast2.error(it.errorMsg)
                    }
                }
            }

        }
        // Copies the server settings into fields and views. The switches are only turned on here,
        // never off, so they rely on their layout defaults when the server reports false. For
        // example, a profitShareRateRr of 0.125 becomes 12.5 and then "13".
        viewModel.traderSettingLD.observe(this){
            // The fraction is shown as a whole percent, rounded to the nearest whole number.
            profitShareRate = (it.profitShareRateRr * 100).roundToInt().toString()
            binding.tvRatio.text = "$profitShareRate%"
            it.minCopyInvestments?.run {
                forEach { amo->
                    val minStr =
                        DecimalUtils.safeFixedDouble(ZalmeVikUtils.scaleValueToRawValue(amo.currency, amo.amount),0).toInt().toString()
                    // Currency is matched after uppercasing, so "usdt" counts as USDT; a null or
                    // other currency is skipped.
                    if (amo.currency?.uppercase() == "USDT"){
                        usdtMinAmount = minStr
                        binding.tvUsdtMin.text = "$usdtMinAmount USDT"
                    }
                    else if (amo.currency?.uppercase() == "USDC"){
                        usdcMinAmount = minStr
                        binding.tvUsdcMin.text = "$usdcMinAmount USDC"
                    }
                }
            }
            it.sysMinCopyInvestments?.run {
                forEach { amo->
                    if (amo.currency?.uppercase() == "USDT") usdtSysMinAmount = amo.amount.toString()
                    else if (amo.currency?.uppercase() == "USDC") usdcSysMinAmount = amo.amount.toString()
                }
            }
            it.sysMaxCopyInvestments?.run {
                forEach { amo->
                    if (amo.currency?.uppercase() == "USDT") usdtSysMaxAmount = amo.amount.toString()
                    else if (amo.currency?.uppercase() == "USDC") usdcSysMaxAmount = amo.amount.toString()
                }
            }
            // Only the exact string "Active" turns lead trading on.
            if ("Active" == it.status) binding.leadTradingSwitch.setCheckedWithoutCallback(true)
            // A null symbol list becomes empty, which also disables the pairs screen and shows "0
            // / 0" in the tips.
            symbols = ZalmeVikUtils.sortSettingsSymbols(it.symbols ?: emptyList())
            updateSelectedTips()
            if (it.syncMaster) binding.syncMasterSwitch.setCheckedWithoutCallback(true)
            if (it.copierRestriction) binding.restrictSwitch.setCheckedWithoutCallback(true)
            minCopyInvestmentBlock = it.minCopyInvestmentBlock
        }
        // This result carries its own load state: NotLoading shows success, an Error holding a
        // SelnenorException shows its message, and any other state shows nothing.
        viewModel.updateTraderSettingResultLD.observe(this){
            if (it.loadState is LoadState.NotLoading){
                Toast2.success(getString(R.string.depositSuccess))
            }else{
                (it.loadState as? LoadState.Error)?.throwable.let {
                    if (it is SelnenorException){
                        Toast2.error(it.errorMsg)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picture picker is registered with cropping here and unregistered in onDestroy.
        PictureHelper.registerWithCrop(this)
        Analytics2.event("copy_setting_trader_page_enter")
    }

    override fun onDestroy() {
        PictureHelper.unRegister(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPariChangeEvent(pairsSelectEvent: PairsSelectEvent) {
        // Keys only the selected incoming pairs by symbol; each local pair is then selected
        // exactly when its symbol is among them. For example, an event with A selected and B
        // unselected, against local A, B, C, leaves only A selected.
        val map = pairsSelectEvent.pairs.filter { it.selected }.associateBy {
            it.symbol
        }
        symbols.forEach {
            // Changes the SymbolsModel objects in place, so the pair list itself is not replaced.
            it.selected = map[it.symbol] != null
        }
        updateSelectedTips()
        submitTraderSetting()
    }

    private fun submitTraderSetting(){
        // An empty or unparsable rate becomes 0.0; "20" becomes 0.2.
        val profitRatio = DecimalUtils.safeDouble(profitShareRate, 0.0) / 100
        // Works on copies, so the on-screen selection is kept, while any selected pair whose
        // currency is neither USDT nor USDC is sent as unselected.
        val setSets = symbols.map { it.copy(selected = it.selected && (it.currency == "USDT" || it.currency == "USDC")) }
        val usdt = DecimalUtils.safeDouble(usdtMinAmount, 0.0)
        val usdc = DecimalUtils.safeDouble(usdcMinAmount, 0.0)
        // Both currencies are always sent, with 0.0 for an amount that is empty or does not parse.
        val sets = listOf(
            CopyAmount(
                "USDT",
                usdt
            ), CopyAmount(
                "USDC",
                usdc
            )
        )
        val leadTradingSwitch = binding.leadTradingSwitch.isChecked
        val restrictSwitch = binding.restrictSwitch.isChecked
        val syncMasterSwitch = binding.syncMasterSwitch.isChecked
        // Arguments are positional: the lead-trading switch is sent negated, so a checked switch
        // sends false, and a null block flag is sent as false.
        val ktsReq = KolTradeSettingReqBean(profitRatio,setSets,minCopyInvestmentBlock == true,sets,leadTradingSwitch.not(),restrictSwitch,syncMasterSwitch)
        viewModel.updateTraderSetting(ktsReq)
    }
    private fun savePreferences(){
        // The visibility flags are the inverse of the hide switches, so a checked hide-balance
        // switch sends false for the balance; the sync switch state is sent as well.
        val kolSetInfoModel = KolSetInfoModel(
            avatarUrl,
            !binding.hideBalanceSwitch.isChecked,
            !binding.hidePositionSwitch.isChecked,
            nickName,
            syncMaster = binding.syncMasterSwitch.isChecked
        )
        viewModel.setPreferences(kolSetInfoModel)
    }

    private fun updateSelectedTips() {
        // Only the number of selected pairs is used, giving text such as "3 / 10 " followed by the
        // select label.
        val validPair = symbols.asSequence()
            .filter { it.selected }
            .map {
                ApiUrls.getCoinImageUrl(SymbolUtils.toBase(it.symbol))
            }.toList()
        val tips = getString(R.string.basekyc_select)
        val content = String.format("%s / %s %s", validPair.size, symbols.size, tips)
        val ss = SpannableString(content)
        binding.tvPairSelectedTips.text = ss
    }

    override fun requestData() {
        // The three loads are independent, and each result is handled by its own observer in
        // observeLiveData.
        viewModel.getUserAvatars()
        viewModel.getPreferences()
        viewModel.getTraderSetting()
    }
    private fun applyKolInfo(data:KolSetInfoModel){
        // A null nickname leaves the stored name empty but shows "--" in the label.
        nickName = data.nickName?:""
        binding.tvNickname.text = data.nickName?:"--"
        // The avatar is drawn from the cached user info, not from the preferences passed in.
        ImageUtil.loadCircleImg(
            binding.ivAvatar.context,
            binding.ivAvatar,
            ZalmeVikUrls.imageUrl(UserManager.getInstance().userInfo.avatar)
        )
        // As with the trader settings, these switches are only ever turned on from loaded data.
        if (!data.showBalance) binding.hideBalanceSwitch.setCheckedWithoutCallback(true)
        if (!data.showPosition) binding.hidePositionSwitch.setCheckedWithoutCallback(true)
    }

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task is reused and the
         * activities above it are cleared, instead of a second copy being started.
         */
        fun start(context: Context) {
            Intent(context, TraderSettingsActivity::class.java)
                .also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(intent)
                }
        }
    }
}

/** Runs [action] on click, ignoring clicks that come within [interval] ms of the last handled one. */
private inline fun <T : View> T.setOnSingleClickListener(interval: Int = 500, crossinline action: (T) -> Unit) {
    // Each listener keeps its own last time; starting at 0 lets the first click through. With the
    // default 500, clicks at t and t+300 run once, and a click at t+600 runs again.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action(this)
        }
    }
}
