/*
 * Binds one lead bot row per item, filling the coin icon, display symbol, strategy type tag, a
 * direction and leverage tag for futures types only, ROI, a profit chart and several formatted
 * amount labels. Captions that never change are set once when a holder is created, and per-item
 * values are written on every bind. isHistoryMode is read during bind, so set it before rows are
 * bound to control the end time row. Taps on the two detail buttons are passed to this adapter
 * through bindChildClick.
 */
package app.strategy2

import android.content.Context
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import app.resource.loadCircle
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterStrategyLeadBotItemBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyLeadBotsDetails
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import app.url.ApiUrls
import app.strategy.error.DcaStrategyCalculator
import app.display.appendUnit
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.util2.biggerThan
import app.util2.percentText
import app.util2.formatTime
import app.util2.showOrGone
import app.util.ColorUtils
import app.util.DecimalUtils

class StrategyLeadBotAdapter(context: Context): BaseRecyclerAdapter<StrategyLeadBotsDetails>(context, AdapterStrategyLeadBotItemBinding::class.java) {

    // 是否历史模式
    var isHistoryMode = false

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        // The unit-suffixed captions do not depend on the item, so they are set here once per
        // holder and not on every bind; if the binding is missing, run is skipped and the holder
        // is returned unchanged.
        val holder = super.onCreateDefViewHolder(parent, viewType)
        
        holder.getHolderBinding<AdapterStrategyLeadBotItemBinding>()?.run {
            labelValuePnl.setValueText(R.string.bots_bot_pnl.appendUnit())
            labelValueProfitReceived.setValueText(R.string.bots_profit_share_received.appendUnit())
            labelValueAum.setValueText(R.string.bots_aum.appendUnit())
            labelValueProfitPending.setValueText(R.string.bots_pending_profits.appendUnit())
        }

        return holder
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: StrategyLeadBotsDetails) {
        // Binding stops quietly when the holder is null or has no item binding.
        val bind = holder?.getHolderBinding<AdapterStrategyLeadBotItemBinding>() ?: return

        // strategyType
        val strategyType = StrategyType.nonNullFromTypeString(data.strategyType)
        // 币对头像
        bind.currencyIv.loadCircle(ApiUrls.getCoinImageUrl(SymbolUtils.toBase(data.symbol)))
        // 币对名称
        val showSymbol = ConfigManager.instance.getDisplayName(data.symbol)
        // 标签
        bind.tag1Tv.text = strategyType.name
        // leverage
        val isFutures = strategyType.isFuturesType
        // The split and the leverage tag are hidden for non-futures types, so text left by a
        // futures item on a recycled holder is not shown.
        bind.viewTagSplit.showOrGone(isFutures)
        bind.tag2Tv.showOrGone(isFutures)
        // The text is reset before the append, so the suffix does not pile up on recycled views.
        bind.symbolTv.text = showSymbol
        if(isFutures) {
            bind.symbolTv.append(" Prep")
            // 方向与杠杆
            val (text, _, color) = StrategyDialogs.createLeverageText(data.direction ?: "", data.leverage ?: 0.0)
            bind.tag2Tv.text = text
            bind.tag2Tv.setTextColor(ColorUtils.getColor(color))
        }


        // 总收益率
        bind.roiValueTv.text = data.totalRoi.strategyPercentText()
        bind.roiValueTv.setUpDownColor(data.totalRoi)


        // A null history is drawn as an empty chart.
        bind.profitChartView.setData( data.profitHistory ?: emptyList())
        data.profitHistory?.let {
            if(it.isNotEmpty()) {
                // 根据pnl值设置颜色
                bind.profitChartView.setUpDownColor(data.totalPnl.biggerThan(0.0))
            }
        }

        bind.labelValueShareRatio.setLabel(data.shareRatio?.percentText(0))
        // The PnL, received and pending amounts all pass appendPositive = false.
        bind.labelValuePnl.setLabel(DcaStrategyCalculator.toAmount(data.totalPnl, null, appendPositive = false))
        bind.labelValuePnl.binding.tvLeftTop.setUpDownColor(data.totalPnl, true)
        bind.labelValueProfitReceived.setLabel(DcaStrategyCalculator.toAmount(data.profitReceived, null, appendPositive = false))
        bind.labelValueProfitPending.setLabel(DcaStrategyCalculator.toAmount(data.profitReceiving, null, appendPositive = false))
        // The AUM call passes 2 and false positionally instead of naming them.
        bind.labelValueAum.setLabel(DcaStrategyCalculator.toAmount(data.aum, null, 2, false))
        // Followers is turned into a string first so the comma formatter can group it.
        bind.labelValueFollower.setLabel(DecimalUtils.formatNumberComma3(data.followers.toString()))
        // 结束时间
        bind.labelValueEndTime.showOrGone(isHistoryMode)
        if(isHistoryMode) {
            // The end time is only formatted in history mode; otherwise the row is hidden and its
            // old label is left.
            bind.labelValueEndTime.setLabel(formatTime(data.endTime))
        }

        // click
        holder.bindChildClick<Any>(bind.btnBotDetail, this)
        holder.bindChildClick<Any>(bind.btnProfitDetail, this)
    }
}
