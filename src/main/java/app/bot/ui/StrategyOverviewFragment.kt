/*
 * Shows a strategy's parameters as a list of label and value rows, and turns taps on editable rows
 * into edit dialogs whose results go through the shared strategy detail view model. Each time the
 * detail live data emits, bindDetail rebuilds the whole row list in a fixed order: optional
 * copy-share rows, then type-specific rows, then the share ratio, and, for futures grids only, the
 * trailing limits and auto recharge. Taps go from the adapter's child-click listener to
 * handleItemClick, which picks a dialog by row label and by the base fragment's strategyType. Each
 * submit callback shows a loading dialog and calls the view model. Its result handler cancels the
 * loading dialog and, on success, calls autoRefresh on the refresh layout, while the detail
 * observer calls finishRefresh whenever a detail arrives.
 */
package app.bot.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.RecyclerViewSingleBinding
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.AdjustFuturesDcaTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.AdjustTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.IncreaseInvestRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.bean.UpdateStartConditionReq
import com.selnenor.app.ui.trade.strategy.bean.UpdateStopConditionReq
import com.selnenor.app.ui.trade.strategy.create.dialog.EditMovingGridDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.MovingGridTipDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyStopPriceDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyTriggerPriceDialog
import com.selnenor.app.ui.trade.strategy.detail.AddInvestmentDialog
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem
import com.selnenor.app.ui.trade.strategy.dialog.FuturesDCAModifyTPSLDialog
import app.bot.dialog.SpotDcaModifyTpslDialog
import app.bot.dialog.SpotGridTpslDialog
import app.bot.dialog.StartConditionDialog
import app.bot.dialog.StopConditionDialog
import app.display.priceFormat
import app.display.toAmountText
import app.market2.MarketManager
import app.util.currency.SymbolUtils
import app.util2.addFirstSpace
import app.util2.multiply
import app.util2.percentText

/**
 * 策略详情概览：以列表展示策略参数，并处理各项的编辑点击。
 */
class StrategyOverviewFragment :
    StrategyDetailBaseFragment<RecyclerViewSingleBinding>() {

    /**
     * Assigned in onViewCreated, and reading it before that throws because it is lateinit.
     * bindDetail replaces its rows as a whole.
     */
    lateinit var listAdapter: BotItemAdapter

    /**
     * Inflates with attachToParent set to true, so the list view is added straight into the
     * container supplied by the base fragment.
     */
    override fun createContentViewBinding(parent: ViewGroup): RecyclerViewSingleBinding =
        RecyclerViewSingleBinding.inflate(layoutInflater, parent, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = BotItemAdapter(requireContext())
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addFirstSpace(14f)

        // Every emitted detail ends any refresh in progress and rebuilds all rows. Tying the
        // observer to viewLifecycleOwner stops delivery once the view is destroyed.
        strategyDetailViewModel.strategyDetailLD.observeAcceptInverse(viewLifecycleOwner) { detail ->
            fragmentBinding.refreshLayout.finishRefresh()
            bindDetail(detail)
        }

        // Reads the latest detail at click time instead of capturing one, so a tap before any
        // detail has arrived is ignored.
        listAdapter.setOnItemChildClickListener { _, itemView, item ->
            val detail = strategyDetailViewModel.strategyDetailLD.value ?: return@setOnItemChildClickListener
            // 此处判断的是页面根视图的 id
            if (view.id == R.id.tvLeftTop) {
                // In this branch, only the two trailing rows and the auto-recharge row react, and
                // only with informational tips. The return below keeps handleItemClick from
                // running, so no edit starts.
                when (item.label) {
                    StrategyDetailItem.IconLabelItem.TrailingUp -> MovingGridTipDialog(requireContext(), true).show()
                    StrategyDetailItem.IconLabelItem.TrailingDown -> MovingGridTipDialog(requireContext(), false).show()
                    StrategyDetailItem.IconLabelItem.AutoRecharge -> DialogUtils.showBottomTips(
                        requireContext(),
                        StringUtil.getString(R.string.shareTips),
                        StringUtil.getString(R.string.bots_auto_margin_transfer_desc)
                    )
                    else -> {}
                }
                return@setOnItemChildClickListener
            }
            // itemView and item are asserted non-null, so a null from the adapter throws a
            // NullPointerException here.
            handleItemClick(itemView!!, item!!, detail)
        }
    }

    /**
     * Row order follows the order of the blocks below, so a row's position depends on which
     * optional blocks apply to this detail.
     */
    private fun bindDetail(detail: StrategyDetailMainBean) {
        // A type string that matches no handled type falls to the else branch below and adds no
        // type-specific rows.
        val st = StrategyType.fromTypeString(detail.strategyType)
        val list = mutableListOf<BotItemAdapter.BotUIItem>()

        // Both copy-share rows appear only when copyShareRatio is positive; a ratio of zero or
        // less skips them.
        if (detail.copyShareRatio > 0) {
            val ratio = detail.copyShareRatio.percentText(0)
            list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.ProfitSharingRatio, ratio))

            // A STOPPED strategy shows the amount already distributed. Otherwise the pending share
            // comes from total PNL through multiply with the ratio, and a loss shows nothing owed:
            // for example, a PNL of -50 yields 0.0 whatever the ratio.
            var pnl = if (detail.status == "STOPPED") detail.profitDistributed
                      else detail.calculateTotalPNl.let { if (it > 0) it.multiply(detail.copyShareRatio) else 0.0 }
            // For a REVERSE spot grid the amount is scaled by the symbol's last spot price. For
            // example, 0.5 with a last price of 60000 becomes 30000.
            if (st == StrategyType.SpotGrid && detail.direction == "REVERSE") {
                pnl *= MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol)
            }
            // Formatted with 4 decimals, and trailing zeros are kept.
            list.add(BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.PendingProfitShare,
                pnl.toAmountText(decimals = 4, removeExtraZeroAtEnd = false)
            ))
        }

        // Types other than the four listed add nothing here, so the list may hold only the share
        // rows.
        list.addAll(when (st) {
            StrategyType.SpotDCA        -> StrategyDetailItems.createSpotDCADataList(detail)
            StrategyType.FuturesDCA     -> StrategyDetailItems.createFuturesDCADataList(detail)
            StrategyType.SpotGrid       -> StrategyDetailItems.createSpotGridDataList(detail)
            StrategyType.FuturesGrid    -> StrategyDetailItems.createFuturesGridDataList(detail)
            else                        -> emptyList()
        })

        // Checked separately from copyShareRatio, so when both are positive two ProfitSharingRatio
        // rows appear.
        if (detail.shareRatio > 0) {
            val ratio = detail.shareRatio.percentText(0)
            list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.ProfitSharingRatio, ratio))
        }

        if (st == StrategyType.FuturesGrid) {
            // Any status other than RUNNING or WAIT_TRIGGER counts as closed, including STOPPED
            // and unrecognised values.
            val closed = detail.status != "RUNNING" && detail.status != "WAIT_TRIGGER"
            val pp = com.selnenor.app.core.config.ConfigManager.getInstance().pricePrecision(detail.symbol)
            // Passed as the third row argument; it is true only while the strategy is not closed.
            val breathe = !closed

            // A LONG grid shows only TrailingUp and a SHORT grid only TrailingDown; any other
            // direction shows both rows.
            if (detail.direction != "SHORT") {
                val priceStr = detail.trailingUpLimit.priceFormat(pp) + " " + detail.settleCurrency
                list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.TrailingUp, priceStr, breathe, showDash = true))
            }
            if (detail.direction != "LONG") {
                val priceStr = detail.trailingDownLimit.priceFormat(pp) + " " + detail.settleCurrency
                list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.TrailingDown, priceStr, breathe, showDash = true))
            }

            // The switch row appears only for open, non-airdrop strategies. Otherwise the row
            // shows read-only Yes or No text with no switchValue.
            val showAutoRecharge = !closed && !StrategyDialogs.isAirdrop(detail.tag)
            if (showAutoRecharge) {
                list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.AutoRecharge, "", false, switchValue = detail.autoRechargeEnabled, showDash = true))
            } else {
                // Airdrop strategies always read No, even when autoRechargeEnabled is true.
                val autoRechargeText = StringUtil.getString(
                    if (detail.autoRechargeEnabled && !StrategyDialogs.isAirdrop(detail.tag))
                        R.string.placeOrderYes else R.string.placeOrderNo
                )
                list.add(BotItemAdapter.BotUIItem(StrategyDetailItem.IconLabelItem.AutoRecharge, autoRechargeText, showDash = true))
            }
        }

        // Hands the adapter a new list on every emission instead of patching rows in place.
        listAdapter.data = list
    }

    /**
     * A tap on tvLeftTop in a row with showDash opens only the tip. In this file the trailing and
     * auto-recharge rows are built with showDash, and every other tap goes to the edit dispatch
     * below.
     */
    private fun handleItemClick(view: View, data: BotItemAdapter.BotUIItem, detail: StrategyDetailMainBean) {
        if (view.id == R.id.tvLeftTop && data.showDash) {
            when (data.label) {
                StrategyDetailItem.IconLabelItem.TrailingUp -> MovingGridTipDialog(requireContext(), true).show()
                StrategyDetailItem.IconLabelItem.TrailingDown -> MovingGridTipDialog(requireContext(), false).show()
                StrategyDetailItem.IconLabelItem.AutoRecharge -> DialogUtils.showBottomTips(
                    requireContext(), StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bots_auto_margin_transfer_desc))
                else -> {}
            }
            return
        }

        // Dispatches on strategyType from the base fragment, not on detail.strategyType, so a type
        // this when does not handle makes the tap do nothing.
        when (data.label) {
            StrategyDetailItem.IconLabelItem.Investment -> {
                // The dialog is handed to the callback so it stays open until the increase
                // succeeds.
                AddInvestmentDialog(view.context, detail.symbol, strategyType) { d, amt ->
                    onIncreaseInvestSubmitted(detail, d, amt)
                }.show()
            }
            StrategyDetailItem.IconLabelItem.TpSl -> {
                // Each strategy type gets its own TP/SL dialog and submit path; types outside
                // these four ignore the tap.
                when (strategyType) {
                    StrategyType.SpotDCA -> {
                        SpotDcaModifyTpslDialog(view.context, detail) { r, d ->
                            onTpslRequestSubmitted(r, d)
                        }.show()
                    }
                    StrategyType.SpotGrid -> {
                        SpotGridTpslDialog(view.context, detail.symbol, detail.direction,
                            detail.tpPrice, detail.slPrice, true
                        ) { tp, sl -> onTpslPricesSubmitted(detail, tp, sl) }.show()
                    }
                    StrategyType.FuturesGrid -> {
                        StrategyStopPriceDialog(view.context, detail.symbol,
                            detail.tpPrice, detail.slPrice,
                            detail.tpPriceType, detail.direction,
                            true) { pt, tp, sl ->
                            onTpslTypedSubmitted(detail, pt, tp, sl)
                        }.show()
                    }
                    StrategyType.FuturesDCA -> {
                        FuturesDCAModifyTPSLDialog(view.context, detail) { r, d ->
                            onFuturesDcaTpslSubmitted(r, d)
                        }.show()
                    }
                    else -> {}
                }
            }
            StrategyDetailItem.IconLabelItem.StartCondition -> {
                when (strategyType) {
                    StrategyType.SpotDCA -> {
                        StartConditionDialog(view.context, detail.startCondition,
                            detail.triggerPrice,
                            SymbolUtils.getPricePrecisionBySymbol(detail.symbol)
                        ) { t, p -> onSpotStartConditionSubmitted(detail, t, p) }.show()
                    }
                    // A trigger price of zero or less is passed as null, so the dialog opens
                    // without a preset price.
                    StrategyType.FuturesGrid, StrategyType.FuturesDCA, StrategyType.SpotGrid -> {
                        val tp = if (detail.triggerPrice > 0) detail.triggerPrice else null
                        StrategyTriggerPriceDialog(view.context, 0.01, 4, tp,
                            detail.triggerPriceType, strategyType.isFuturesType(), false,
                            com.selnenor.app.core.config.ConfigManager.getInstance().getQuoteCurrencyBySymbol(detail.symbol)
                        ) { p, d -> onFuturesStartConditionSubmitted(detail, p, d) }.show()
                    }
                    else -> {}
                }
            }
            StrategyDetailItem.IconLabelItem.StopCondition -> {
                // Only spot DCA strategies have an editable stop condition; a tap on this row does
                // nothing for other types.
                if (strategyType == StrategyType.SpotDCA) {
                    StopConditionDialog(view.context, detail.stopCondition,
                        detail.triggerStopPrice, SymbolUtils.getPricePrecisionBySymbol(detail.symbol)
                    ) { t, p -> onStopConditionSubmitted(detail, t, p) }.show()
                }
            }
            StrategyDetailItem.IconLabelItem.TrailingUp, StrategyDetailItem.IconLabelItem.TrailingDown -> {
                val isUp = data.label == StrategyDetailItem.IconLabelItem.TrailingUp
                // A null symbol becomes an empty string, GEOMETRIC grid mode passes 2 and every
                // other mode passes 1. The current limit for the tapped side is passed together
                // with the grid's lower and upper bounds.
                EditMovingGridDialog(requireContext(), detail.symbol ?: "",
                    if (detail.gridMode == "GEOMETRIC") 2 else 1, detail.gridCnt,
                    if (isUp) detail.trailingUpLimit else detail.trailingDownLimit,
                    Pair(detail.lowerLimit, detail.upperLimit), isUp
                ) { price -> onTrailingLimitSubmitted(isUp, price) }.show()
            }
            StrategyDetailItem.IconLabelItem.AutoRecharge -> {
                showLoadingDialog()
                // Requests the opposite of the shown state; a null switchValue counts as off, so
                // the request enables it.
                val newVal = data.switchValue != true
                adjustAutoRecharge(data, newVal)
            }
            else -> {}
        }
    }

    // ── 子回调 ─────────────────

    private fun adjustAutoRecharge(data: BotItemAdapter.BotUIItem, newVal: Boolean) {
        // The outcome arrives only through the callback; the loading dialog opened by the caller
        // stays up until onAutoRechargeResult runs.
        strategyDetailViewModel.adjustAutoRecharge(strategyId, newVal) { success ->
            onAutoRechargeResult(data, success)
        }
    }

    private fun onAutoRechargeResult(data: BotItemAdapter.BotUIItem, success: Boolean) {
        cancelLoadingDialog()
        // On success the switch state comes back from the refreshed detail rather than from a
        // local update.
        if (success) {
            fragmentBinding.refreshLayout.autoRefresh()
        } else {
            // 失败时刷新该项，还原开关状态
            val idx = listAdapter.data.indexOf(data)
            // Redraws the row with its old switchValue as payload. If no equal row is in the
            // current list, idx is -1 and nothing is redrawn.
            if (idx >= 0) listAdapter.notifyItemRangeChanged(idx, 1, data)
        }
    }

    /**
     * Sends the amount with the symbol's contractCurrency from ConfigManager, whichever strategy
     * type this is.
     */
    private fun onIncreaseInvestSubmitted(detail: StrategyDetailMainBean, dialog: AddInvestmentDialog, amount: Double) {
        showLoadingDialog()
        strategyDetailViewModel.increaseInvest(IncreaseInvestRequest(
            strategyId,
            amount,
            ConfigManager.getInstance().contractCurrency(detail.symbol)
        )) { success -> onIncreaseInvestResult(dialog, success) }
    }

    /**
     * On failure only the loading dialog closes, and the investment dialog stays open with its
     * input.
     */
    private fun onIncreaseInvestResult(dialog: AddInvestmentDialog, success: Boolean) {
        cancelLoadingDialog()
        if (success) {
            fragmentBinding.refreshLayout.autoRefresh()
            dialog.dismiss()
        }
    }

    private fun onTpslRequestSubmitted(req: AdjustTPSLReq, dialog: SpotDcaModifyTpslDialog) {
        showLoadingDialog()
        // On success the dialog is dismissed first and then the shared result handler refreshes;
        // on failure the dialog stays open.
        strategyDetailViewModel.adjustTpsl(strategyType, req) { s -> if (s) dialog.dismiss(); onTpslRequestResult(s) }
    }

    private fun onTpslRequestResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    /**
     * A missing take-profit or stop-loss is sent as 0.0. Both price types are fixed to
     * ByLastPrice, and the last spot price is attached.
     */
    private fun onTpslPricesSubmitted(detail: StrategyDetailMainBean, tp: Double?, sl: Double?) {
        showLoadingDialog()
        val req = AdjustTPSLReq().apply {
            strategyId = this@StrategyOverviewFragment.strategyId
            tpPriceType = "ByLastPrice"; tpPrice = tp ?: 0.0
            slPriceType = "ByLastPrice"; slPrice = sl ?: 0.0
            lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol)
        }
        // Unlike the spot DCA path, no dialog reference is kept here, so this handler never
        // dismisses a dialog.
        strategyDetailViewModel.adjustTpsl(strategyType, req) { s -> onTpslPricesResult(s) }
    }

    private fun onTpslPricesResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    /**
     * The single price type chosen in the dialog applies to both take-profit and stop-loss, and
     * the attached last price comes from the contract market.
     */
    private fun onTpslTypedSubmitted(detail: StrategyDetailMainBean, type: String, tp: Double?, sl: Double?) {
        showLoadingDialog()
        val req = AdjustTPSLReq().apply {
            strategyId = this@StrategyOverviewFragment.strategyId
            tpPriceType = type; tpPrice = tp ?: 0.0
            slPriceType = type; slPrice = sl ?: 0.0
            lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(detail.symbol)
        }
        strategyDetailViewModel.adjustTpsl(strategyType, req) { s -> onTpslTypedResult(s) }
    }

    private fun onTpslTypedResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    /**
     * The request object is built by the dialog and forwarded unchanged to adjustFuturesTpsl.
     */
    private fun onFuturesDcaTpslSubmitted(req: AdjustFuturesDcaTPSLReq, dialog: FuturesDCAModifyTPSLDialog) {
        showLoadingDialog()
        strategyDetailViewModel.adjustFuturesTpsl(req) { s -> onFuturesDcaTpslResult(dialog, s) }
    }

    private fun onFuturesDcaTpslResult(dialog: FuturesDCAModifyTPSLDialog, success: Boolean) {
        cancelLoadingDialog()
        if (success) {
            // The dialog is dismissed before the refresh starts, and only on success.
            dialog.dismiss()
            fragmentBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The spot DCA start condition carries the chosen type, an optional price and the last spot
     * price.
     */
    private fun onSpotStartConditionSubmitted(detail: StrategyDetailMainBean, type: String, price: Double?) {
        showLoadingDialog()
        val req = UpdateStartConditionReq(
            detail.strategyId, type, price,
            lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol)
        )
        strategyDetailViewModel.updateStartCondition(req) { s -> onSpotStartConditionResult(s) }
    }

    private fun onSpotStartConditionResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    /**
     * The price string is sent as triggerPriceType, with null becoming an empty string, and
     * duration is sent as triggerPrice.
     */
    private fun onFuturesStartConditionSubmitted(detail: StrategyDetailMainBean, price: String?, duration: Double?) {
        showLoadingDialog()
        // The last price comes from the spot or contract market, depending on whether the base
        // fragment's strategyType is a spot type.
        val lastPrice = if (strategyType.isSpotType())
            MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol)
        else MarketManager.getInstance().getContractSymbolLastPrice(detail.symbol)
        val req = UpdateStartConditionReq(
            detail.strategyId,
            triggerPrice = duration,
            triggerPriceType = price ?: "",
            lastPrice = lastPrice
        )
        strategyDetailViewModel.updateStartCondition(req) { s -> onFuturesStartConditionResult(s) }
    }

    private fun onFuturesStartConditionResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    /**
     * Mirrors the spot start condition: the chosen stop type, an optional price and the last spot
     * price.
     */
    private fun onStopConditionSubmitted(detail: StrategyDetailMainBean, type: String, price: Double?) {
        showLoadingDialog()
        val req = UpdateStopConditionReq(
            detail.strategyId, type, price,
            lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol)
        )
        strategyDetailViewModel.updateStopCondition(req) { s -> onStopConditionResult(s) }
    }

    private fun onStopConditionResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }

    private fun onTrailingLimitSubmitted(isUp: Boolean, price: Double?) {
        showLoadingDialog()
        // A null price from the dialog is passed through unchanged to adjustTrailingLimit for the
        // chosen side.
        strategyDetailViewModel.adjustTrailingLimit(strategyId, isUp, price) { s -> onTrailingLimitResult(s) }
    }

    /**
     * A failure leaves the row's shown limit as it was, because only success triggers a refresh.
     */
    private fun onTrailingLimitResult(success: Boolean) {
        cancelLoadingDialog()
        if (success) fragmentBinding.refreshLayout.autoRefresh()
    }
}
