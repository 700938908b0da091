/*
 * A dialog that previews one of the futures grid or futures DCA bots recommended with an airdrop
 * and, on the create button, claims the airdrop privilege. onCreateView wires the tabs and the
 * create button, then renders the default pick through selectStrategy. Every tab tap calls
 * selectStrategy again to redraw all fields and both parameter lists. selectedBean is the only
 * mutable state and holds the last rendered recommendation. createBot runs the claim in the host
 * activity's lifecycle scope and shows the activity's loading dialog around the suspend call.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.errorcode.toastIfSelnenorException
import app.log.Toast2
import app.navigation.ActivityLauncher
import app.strategy.api.AirdropStrategyApi
import app.text2.ifEmpty2
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util2.formatTime
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogAirdropStrategyCreateBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyAirdropCreateParam
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyRecommendAirdropBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import kotlinx.coroutines.launch

/**
 * Airdrop bot dialog: shows the futures grid and futures DCA bots recommended for the airdropped
 * amount (a switch between the two when both came back) and claims the airdrop privilege, which
 * creates the bot, through [AirdropStrategyApi.createAirdropStrategy].
 */
class AirdropStrategyCreateDialog(
    val activity: BaseActivity,
    private val airdropBean: StrategyRecommendAirdropBean,
) : SingleBindingDialog<DialogAirdropStrategyCreateBinding>(activity) {

    /**
     * The Retrofit service is built on first access, which happens only when createBot runs.
     */
    private val airdropApi: AirdropStrategyApi by lazy {
        SelnenorRetrofit.def.createService(AirdropStrategyApi::class.java)
    }

    // The grid recommendation is shown first when there is one.
    private var selectedBean: StrategyMarketItemBean? =
        airdropBean.futuresGridBean ?: airdropBean.futuresDcaBean

    override fun getViewBinding(): DialogAirdropStrategyCreateBinding =
        DialogAirdropStrategyCreateBinding.inflate(layoutInflater)

    override fun onCreateView(view: View?) {
        val grid = airdropBean.futuresGridBean
        val dca = airdropBean.futuresDcaBean
        // The switch is shown only when there is a choice.
        binding.layoutStrategySwitch.showOrGone(grid != null && dca != null)
        // A tab is visible only when its recommendation exists; listeners are set either way, and
        // selectStrategy returns early on null.
        binding.tvFuturesGrid.showOrGone(grid != null)
        binding.tvFuturesDca.showOrGone(dca != null)
        binding.tvFuturesGrid.setOnClickListener { selectStrategy(grid) }
        binding.tvFuturesDca.setOnClickListener { selectStrategy(dca) }
        binding.recyclerBase.isNestedScrollingEnabled = false
        binding.recyclerAdvanced.isNestedScrollingEnabled = false
        // The expiry time of the airdrop is shown as formatted text.
        binding.tvExpiryTips.text = formatTime(airdropBean.expTime)
        binding.btnCreateBot.setOnClickListener { createBot() }
        // Renders the default pick; if both recommendations are null, nothing is rendered and the
        // fields keep their layout values.
        selectStrategy(selectedBean)
    }

    // Shows the chosen recommendation: pair, type, leverage, total ROI, profit chart and its
    // parameters.
    private fun selectStrategy(bean: StrategyMarketItemBean?) {
        if (bean == null) return
        selectedBean = bean
        // Identity comparison with the airdrop's own beans marks the matching tab as selected and
        // clears the other.
        binding.tvFuturesGrid.isSelected = bean === airdropBean.futuresGridBean
        binding.tvFuturesDca.isSelected = bean === airdropBean.futuresDcaBean
        // The resolved StrategyType labels the card and also chooses which base and advanced
        // parameter rows are built below.
        val strategyType = StrategyType.nonNullFromTypeString(bean.strategyType)
        binding.tvStrategyType.text = strategyType.getName()
        binding.tvPairName.text = ConfigManager.getInstance().getDisplayName(bean.symbol)
        // Leverage is shown with the suffix X, so a leverage of 10.0 reads "10X".
        binding.tvLeverage.text = String.format("%sX", DecimalUtils.doubleToString(bean.leverage))
        binding.tvMainLabel.text = StringUtil.getString(R.string.bot_total_roi)
        // The headline ROI and its up or down colour both come from pnlRatio.
        binding.tvTotalRoi.text = bean.pnlRatio.strategyPercentText()
        binding.tvTotalRoi.setUpDownColor(bean.pnlRatio)
        ImageUtil.loadCircleImg(
            binding.ivCurrencyIcon,
            ApiUrls.getCoinImageUrl(bean.currency.ifEmpty2(SymbolUtils.toBase(bean.symbol)))
        )
        // A null profit history draws an empty chart.
        binding.profitChartView.setData(bean.profitHistory ?: emptyList())
        // The chart colour follows the sign of totalRoi, which is read separately from the
        // pnlRatio used in the headline.
        binding.profitChartView.setUpDownColor(bean.totalRoi >= 0.0)
        // Fresh adapters are set on every selection, so switching tabs replaces both parameter
        // lists rather than adding to them.
        binding.recyclerBase.adapter = StrategyCreateDialog.ConfirmParamAdapter(context).apply {
            setData(StrategyDialogParams.createBaseParamList(bean, strategyType))
        }
        binding.recyclerAdvanced.adapter = StrategyCreateDialog.ConfirmParamAdapter(context).apply {
            setData(StrategyDialogParams.createAdvancedParamList(bean, strategyType))
        }
    }

    // Claims the privilege; on success opens the strategy list and closes, on failure the error is
    // toasted and the dialog stays open for another try.
    private fun createBot() {
        activity.showLoadingDialog()
        activity.lifecycleScope.launch {
            val success = try {
                // The response is not used; success depends only on whether the call returns or
                // throws.
                airdropApi.createAirdropStrategy(StrategyAirdropCreateParam(airdropBean.privilegeId, ""))
                true
            } catch (e: Throwable) {
                e.toastIfSelnenorException()
                false
            }
            // This runs on both paths, so the loading dialog is closed once the call finishes
            // either way.
            activity.cancelLoadingDialog()
            if (success) {
                Toast2.success(R.string.bots_successfully_created)
                // The strategy list is started from the dialog's context before the dialog
                // dismisses itself.
                ActivityLauncher.startStrategyListActivity(context)
                dismiss()
            }
        }
    }
}
