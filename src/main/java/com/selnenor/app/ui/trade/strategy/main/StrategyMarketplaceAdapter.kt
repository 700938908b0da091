/*
 * Renders strategy marketplace cards in a recycler list and forwards taps to a copy callback or a
 * profile screen. On each bind, onBindDefViewHolder calls bindHeader, bindTabValues and bindViews
 * in that order. bindTabValues (through bindLeverage and bindApr) writes display strings into the
 * mutable adapter item, and bindViews then reads those same fields into the views, so the writer
 * must run before the reader. The adapter item is both the input data and the scratch state
 * between these steps. Both click listeners are rebuilt on every bind and ignore repeat taps that
 * come within 500 ms.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import app.analytics.Analytics2
import app.display.strategyPercentText
import app.report.ZalmeVikUrls
import app.strategy4.StrategyTracking
import app.text2.ifEmpty2
import app.url.ApiUrls
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util2.biggerThan
import app.util2.doubleToString
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.milliSecondToTimeMinute
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterStrategyMarketplaceBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.profile.StrategyProfileActivity
import com.selnenor.app.ui.trade.strategy.main.StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem

/**
 * chooseItemBlock receives the bound item's bean each time the copy button passes its 500 ms
 * debounce.
 */
class StrategyMarketplaceAdapter(context: Context,
                                 val chooseItemBlock: (data: StrategyMarketItemBean) -> Unit) :
    BaseRecyclerAdapter<StrategyMarketplaceAdapterItem>(context, R.layout.adapter_strategy_marketplace) {


    //lead bot flag
    var needShowShareProfitFlag = true

    /**
     * Fills the card from adapterItem, then wires the highlight, copy count, chart and click
     * listeners from the raw bean.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2, adapterItem: StrategyMarketplaceAdapterItem) {
        val binding = AdapterStrategyMarketplaceBinding.bind(holder.itemView)
        val bean = adapterItem.data
        // Derived again from the bean's type string, the same way the item's own strategyType
        // default is computed.
        val strategyType = StrategyType.nonNullFromTypeString(bean.strategyType)

        binding.run {
            bindHeader(this, adapterItem)
            bindTabValues(adapterItem)
            bindViews(adapterItem, this)

            // The same shareRatio > 0 test that makes an item's labelType ShareProfitTab also
            // switches this button's text.
            copyBtn.setText(if(bean.shareRatio > 0) { R.string.bot_copy }else{ R.string.bot_create} )
            ImageUtil.loadCircleImg(avatarIv.context, avatarIv, ZalmeVikUrls.imageUrl(bean.ownerAvatar), R.drawable.svg_ic_avatart)
            val showNickName  = bean.ownerNickname.ifEmpty2(bean.nickName)
            val keyword = adapterItem.highLightKeyword
            // Both the contains check and the indexOf loop ignore case, so keyword "bot" matches
            // "Bot" and "BOT".
            if (!keyword.isNullOrEmpty() && showNickName.contains(keyword, true)) {
                //高亮所有匹配的关键字
                val builder = SpannableStringBuilder(showNickName)
                // Trace for name "BotBot" and keyword "bot": a match at 0 colors 0..3 and moves to
                // 3, a match at 3 colors 3..6 and moves to 6, then indexOf returns -1 and the loop
                // ends. The keyword is non-empty here, so each pass moves forward and the loop
                // always stops.
                var index = 0
                while (index >= 0) {
                    index = showNickName.indexOf(keyword, index, true)
                    if (index >= 0) {
                        // Each match gets a foreground color and a light background over the same
                        // range.
                        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.upColor)), index, index + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.setSpan(BackgroundColorSpan(ColorUtils.getColor(R.color.upColor_8percent)), index, index + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        index += keyword.length
                    }
                }
                nickNameTv.text = builder
            } else {
                nickNameTv.text = showNickName
            }
            copyNumTv.text = StringUtil.formatNumberComma3(bean?.numOfCopies.toString())
            // A null history is passed as an empty list, so the chart always receives a list.
            profitChartView.setData(bean.profitHistory ?: emptyList())

            // The up/down color is only set when there is history; with none, setUpDownColor is
            // not called on this bind.
            var isProfitUp = false
            if (!bean.profitHistory.isNullOrEmpty()) {
                if (strategyType == StrategyType.FundingArbitrage) {
                    isProfitUp = bean.threeDayApr.biggerThan(0.0, true)
                } else {
                    // SpotDCA judges direction by totalRoi and every other non-arbitrage type by
                    // pnlRatio; exactly zero counts as down.
                    isProfitUp = if (strategyType == StrategyType.SpotDCA) bean.totalRoi > 0 else bean.pnlRatio > 0
                }
                profitChartView.setUpDownColor(isProfitUp)
            }

            //忽略 500ms 内的重复点击
            var lastCopyClickTime = 0L
            // lastCopyClickTime is local to this bind, so the debounce only covers taps on one
            // listener. With taps at 1000, 1400 and 1501 ms, the tap at 1400 is dropped (400 ≤
            // 500) and the tap at 1501 passes (501 > 500).
            copyBtn.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastCopyClickTime > 500) {
                    lastCopyClickTime = now
                    // The callback runs before the analytics event is recorded.
                    chooseItemBlock.invoke(bean)

                    //添加跟单的埋点
                    if (strategyType == StrategyType.FuturesGrid) {
                        // Only FuturesGrid, FuturesDCA and SpotGrid record a copy event; other
                        // types record nothing here.
                        val map = HashMap<String, Any>(1)
                        map["source_copy"] = "Marketplace"
                        Analytics2.eventByMap("click_contract_grid_copy", map)
                    } else if (strategyType == StrategyType.FuturesDCA) {
                        StrategyTracking.recordCopyMartingale("Marketplace")
                    } else if (strategyType == StrategyType.SpotGrid) {
                        Analytics2.click("bot_home", "spotgrid_copy")
                    }
                }
            }

            var lastRootClickTime = 0L
            this.root.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastRootClickTime > 500) {
                    lastRootClickTime = now
                    // FundingArbitrage cards take the tap and its debounce but open no profile.
                    if (strategyType != StrategyType.FundingArbitrage) {
                        StrategyProfileActivity.start(root.context, bean.strategyId, bean.strategyType, bean.recType)
                    }
                }
            }
        }
    }


    /**
     * Sets the coin icon, the type tag, the lead-bot badge and the symbol line for the item's
     * strategy type.
     */
    fun bindHeader(binding: AdapterStrategyMarketplaceBinding, item: StrategyMarketplaceAdapterItem) {
        val bean = item.data

        binding.run {
            ImageUtil.loadCircleImg(currencyIv, ApiUrls.getCoinImageUrl(bean.currency))
            // Starts as the enum constant's name; only the SpotDCA branch below replaces it with a
            // string resource.
            tag1Tv.text = item.strategyType.name
            tvLeadBotFlag.showOrGone(needShowShareProfitFlag && (item.labelType == StrategyMarketplaceTabType.ShareProfitTab))

            when (item.strategyType) {
                StrategyType.FuturesGrid, StrategyType.FuturesDCA -> {
                    // Futures symbols get a " Perp" suffix after the display name.
                    symbolTv.text = ConfigManager.instance.getDisplayName(bean.symbol) + " Perp"
                }
                StrategyType.SpotGrid -> symbolTv.text = ConfigManager.instance.getDisplayName(bean.symbol)
                StrategyType.SpotDCA -> {
                    tag1Tv.text = StringUtil.getString(R.string.bot_spotdca_full)
                    symbolTv.text = ConfigManager.instance.getDisplayName(bean.symbol)
                }
                StrategyType.FundingArbitrage -> {
                    // Arbitrage cards show the currency's display name, not the trading symbol.
                    symbolTv.text = ConfigManager.instance.getDisplayName(bean.currency)
                }
            }
        }
    }


    /**
     * Fills the item's main value and the four corner pairs, chosen by labelType rather than
     * strategyType. A share-profit item therefore uses ShareProfitTab whatever its type is.
     */
    fun bindTabValues(item: StrategyMarketplaceAdapterItem) {
        val bean = item.data
        // Holds the running time since startTime with the runtime string. Most tabs use it as
        // leftBottom, ShareProfitTab uses it as rightTop, and ArbitrageTab does not use it.
        var leftBottomValue = bean.run {
            milliSecondToTimeMinute(System.currentTimeMillis() - bean.startTime) to StringUtil.getString(R.string.bot_runtime)
        }


        //期货多空
        if (item.strategyType.isFuturesType()) {
            // Only futures types get leverage text; for other types leverage keeps its current
            // value, which is null by default.
            bindLeverage(item, bean)
        }

        when (item.labelType) {
            StrategyMarketplaceTabType.SpotGridTab -> {
                bindApr(item, bean)
                item.rightTop = bean.run {
                    // Joins the lower limit, upper limit and the symbol's quote currency as
                    // "lower-upper quote".
                    String.format("%s-%s %s", lowerLimit.doubleToString().formatNumberComma3(), upperLimit.doubleToString().formatNumberComma3(), ConfigManager.instance.getQuoteCurrencyBySymbol(symbol)) to StringUtil.getString(R.string.bot_price_range)
                }
                // totalRoi is treated as a ratio: 0.1234 becomes 12.34, which goes to safeFixed
                // with 2 places, and the result gets a "+" prefix and a "%" suffix. A negative
                // value carries its own sign, and zero gets "+".
                item.leftTop = bean.totalRoi.run { String.format("%s%s%%", if (this >= 0) "+" else "", DecimalUtils.safeFixed(this.times(100), 2)) to StringUtil.getString(R.string.bot_total_roi) }
                item.leftBottom = leftBottomValue
            }
            StrategyMarketplaceTabType.ArbitrageTab -> {
                // A 3-day APR of exactly zero uses the up color.
                item.mainValueTextColor = if (bean.threeDayApr >= 0) R.color.upColor else R.color.downColor
                item.mainValue = bean.threeDayApr.strategyPercentText() to StringUtil.getString(R.string.bots_3d_apr)
                item.leftTop = bean.thirtyDayApr.strategyPercentText(2) to StringUtil.getString(R.string.bots_30d_apr)
                item.leftBottom = bean.fundingRate30D.strategyPercentText(4, false, false) to StringUtil.getString(R.string.bots_30d_cumu_funding_rate)
                item.rightBottom = bean.nextFundingRate.strategyPercentText(4, false, false) to StringUtil.getString(R.string.bots_next_funding_rate)
                item.rightTop = bean.nextFundingApr.strategyPercentText(2) to StringUtil.getString(R.string.bots_next_funding_apr)
            }
            StrategyMarketplaceTabType.SpotDcaTab -> {
                bindApr(item, bean)
                item.leftTop = bean.totalRoi.strategyPercentText(2) to StringUtil.getString(R.string.bot_total_roi)
                item.leftBottom = leftBottomValue
                // Joins the add-position step and the max add count as "step | count", with a
                // matching two-part string after it.
                item.rightTop = bean.run { String.format("%s | %s", addPositionStep.strategyPercentText(2, false, false), maxAddCount) to String.format("%s | %s", StringUtil.getString(R.string.bot_price_steps), StringUtil.getString(R.string.tradeOrders)) }
            }
            StrategyMarketplaceTabType.FutureGridTab -> {
                item.mainValue = bean.pnlRatio.strategyPercentText() to StringUtil.getString(R.string.bot_total_roi)
                item.mainValueTextColor = if (bean.pnlRatio >= 0) R.color.upColor else R.color.downColor
                item.rightTop = bean.gridCnt.toString() to StringUtil.getString(R.string.bot_grids)
                item.leftTop = String.format("%s-%s %s", bean.lowerLimit.doubleToString().formatNumberComma3(), bean.upperLimit.doubleToString().formatNumberComma3(), ConfigManager.instance.getQuoteCurrencyBySymbol(bean.symbol)) to StringUtil.getString(R.string.bot_price_range)
                item.leftBottom = leftBottomValue
            }
            StrategyMarketplaceTabType.FutureDcaTab -> {
                bindApr(item, bean)

                //更新显示
                val newValue = bean.pnlRatio
                // The same sign rule as the SpotGrid ROI, applied to pnlRatio.
                val percentSign = if (newValue >= 0) "+" else ""
                item.leftTop = String.format("%s%s%%", percentSign, DecimalUtils.safeFixed(newValue * 100, 2)) to StringUtil.getString(R.string.bot_total_roi)

                item.leftBottom = leftBottomValue
                // priceSteps is scaled by 100 like the ROI, so 0.015 goes to safeFixed as 1.5
                // before "%" and the max add count are appended.
                item.rightTop = String.format("%s%% | %s", DecimalUtils.safeFixed(bean.priceSteps * 100, 2), bean.maxAddCount) to String.format("%s | %s", StringUtil.getString(R.string.bot_price_steps), StringUtil.getString(R.string.tradeOrders))
            }
            StrategyMarketplaceTabType.ShareProfitTab -> {
                item.mainValue = bean.pnlRatio.strategyPercentText() to StringUtil.getString(R.string.bot_total_roi)
                item.mainValueTextColor = if (bean.pnlRatio >= 0) R.color.upColor else R.color.downColor

                item.leftTop = bean.maxDrawdown7d.strategyPercentText(2, false, false) to StringUtil.getString(R.string.bots_7d_max_drawdown)
                item.rightTop = leftBottomValue

                // AUM is formatted to 2 decimals, then comma-grouped; the paired string appends
                // "(USDT)".
                item.leftBottom = (DecimalUtils.formatNumberComma3(bean.aum.formatDouble(2))) to String.format("%s(%s)", StringUtil.getString(R.string.bots_aum), "USDT")
                item.rightBottom = bean.shareRatio.strategyPercentText(0, false, false) to StringUtil.getString(R.string.bots_profit_sharing_ratio)
            }
        }
    }

    /**
     * Copies the item fields written by bindTabValues into the views; it must run after that
     * method.
     */
    fun bindViews(item: StrategyMarketplaceAdapterItem, binding: AdapterStrategyMarketplaceBinding) {
        binding.run {
            tvMainLabel.text = item.mainValue?.second
            roiValueTv.text = item.mainValue?.first
            // mainValueTextColor is a color resource id and is resolved to a color here.
            roiValueTv.setTextColor(ColorUtils.getColor(item.mainValueTextColor))

            //杠杆多空
            tag2Tv.showOrGone(!item.leverage.isNullOrEmpty())
            viewTagSplit.showOrGone(!item.leverage.isNullOrEmpty())
            if (!item.leverage.isNullOrEmpty()) {
                tag2Tv.text = item.leverage
                tag2Tv.setTextColor(ColorUtils.getColor(item.leverageTextColor))
            }

            // The bottom row is shown when either bottom pair exists; each corner's contents are
            // set only when its pair is non-null.
            layoutBottomContainer.showOrGone(item.rightBottom != null || item.leftBottom != null)
            labelValueLeftTop.showOrGone(item.leftTop != null)
            item.leftTop?.run {
                labelValueLeftTop.setLabel(first)
                labelValueLeftTop.setValueText(second)
            }
            item.rightTop?.run {
                labelValueRightTop.setLabel(first)
                labelValueRightTop.setValueText(second)
            }
            item.leftBottom?.run {
                labelValueLeftBottom.setLabel(first)
                labelValueLeftBottom.setValueText(second)
            }
            labelValueRightBottom.showOrGone(item.rightBottom != null)
            item.rightBottom?.run {
                labelValueRightBottom.setLabel(first)
                labelValueRightBottom.setValueText(second)
            }
        }
    }

    /**
     * Builds "direction leverageX" text and its color. Only the exact strings "NEUTRAL" and "LONG"
     * are matched, so any other value, including null, takes the short branch.
     */
    fun bindLeverage(item: StrategyMarketplaceAdapterItem, bean: StrategyMarketItemBean) {
        //futures 的杠杆多空
        if ("NEUTRAL" == bean.direction) {
            item.leverageTextColor =R.color.text_h3
            //中立拼接杠杆
            item.leverage = String.format("%s %sX", StringUtil.getString(R.string.bot_neutral), DecimalUtils.doubleToString(bean.leverage))
        } else if ("LONG" == bean.direction) {
            item.leverageTextColor = R.color.upColor
            item.leverage = String.format("%s %sX", StringUtil.getString(R.string.placeOrderLong), DecimalUtils.doubleToString(bean.leverage))
        } else {
            item.leverageTextColor = R.color.downColor
            item.leverage = String.format("%s %sX", StringUtil.getString(R.string.placeOrderShort), DecimalUtils.doubleToString(bean.leverage))
        }
    }

    /**
     * Makes the estimated total APR the main value; zero or above uses the up color.
     */
    fun bindApr(item: StrategyMarketplaceAdapterItem, bean: StrategyMarketItemBean) {
        item.mainValueTextColor = if (bean.totalApr >= 0) R.color.upColor else R.color.downColor
        item.mainValue = bean.totalApr.strategyPercentText() to StringUtil.getString(R.string.bot_est_apr)
    }

    /**
     * Wraps one bean together with the fields bindTabValues fills and bindViews reads.
     * strategyType and labelType are computed once at construction. A positive shareRatio forces
     * ShareProfitTab; otherwise the tab comes from createFromStrategyType. highLightKeyword drives
     * the nickname highlighting in onBindDefViewHolder.
     */
    data class StrategyMarketplaceAdapterItem(
        //策略数据
        val data: StrategyMarketItemBean,

        val strategyType: StrategyType = StrategyType.nonNullFromTypeString(data.strategyType),

        //左上标签类型
        val labelType: StrategyMarketplaceTabType = if (data.shareRatio > 0) StrategyMarketplaceTabType.ShareProfitTab else StrategyMarketplaceTabType.createFromStrategyType(strategyType),
        // main
        var mainValue: Pair<String, String>? = null,
        var mainValueTextColor: Int = R.color.upColor,

        //头部数据
        var typeName: String = "",
        var leverage: String? = null,
        var leverageTextColor: Int = R.color.upColor,

        //tab 自选数据
        var leftTop: Pair<String, String>? = null,
        var rightTop: Pair<String, String>? = null,
        var leftBottom: Pair<String, String>? = null,
        var rightBottom: Pair<String, String>? = null,

        //高亮标记
        var highLightKeyword: String? = null

    )

}
