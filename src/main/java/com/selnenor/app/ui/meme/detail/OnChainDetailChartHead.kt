/*
 * Header view for a coin detail screen. It inflates its layout once and wires three transaction
 * filter tabs and a risk tip tap to callbacks the caller sets. It then renders price, change,
 * liquidity, risk and holding figures. Callers drive it through setData, which reloads the
 * embedded chart only when the chain value changes, stores the detail in coinDetail and then calls
 * bindCoinDetail. setAsset reads coinDetail's price for the holding value, so that value depends
 * on setData having run first. If inflation throws, binding stays uninitialized, and setData or
 * onAttachedToWindow call inflateView again.
 */
package com.selnenor.app.ui.meme.detail

import app.util.DecimalUtils.removeExtraZeroAtEnd
import app.util.DecimalUtils.formatDouble
import app.util.DecimalUtils.doubleToString
import app.analytics.Analytics2.eventByMap
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.OnChainDetailChartHeadBinding
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import app.decimal.collapseZero
import app.decimal.doubleRound
import kotlin.math.abs
import app.resource.getColor
import app.text2.ifEmpty2
import app.context.ThemeManager
import app.util2.doubleToString
import app.util2.formatDouble
import app.util2.gone
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.util2.show
import app.util2.showOrGone
import app.util2.subtract

@NBSInstrumented
class OnChainDetailChartHead @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateView, and left uninitialized when inflating fails, which is why
     * setData and onAttachedToWindow check isInitialized before binding again.
     */
    lateinit var binding: OnChainDetailChartHeadBinding
    /**
     * Last detail given to setData; the next call compares against it to skip chart reloads, and
     * setAsset reads its price.
     */
    var coinDetail: MemeCoinDetail? = null
    /**
     * Receives null for the all tab, 1 for buy and 2 for sell, and only when a tab that was not
     * already selected is clicked.
     */
    var transactionChooseListener: ((Int?) -> Unit)? = null
    var viewRiskCallback: (() -> Unit)? = null
    var mCcy = ""

    init {
        inflateView()
    }

    fun inflateView() {
        // Any Throwable from inflating or binding is caught and sent as a UIException analytics
        // event naming this class as position, so construction never fails but binding may stay
        // unset.
        try {
            inflate(context, R.layout.on_chain_detail_chart_head, this)
            binding = OnChainDetailChartHeadBinding.bind(this)
            // The all tab starts selected, matching the null filter that applies before any click.
            binding.tvTransactionAll.apply {
                isSelected = true
            }
            // Each tab view maps to the value that bindTransactionTabs passes to
            // transactionChooseListener.
            val views: Map<View, Int?> = mapOf(
                binding.tvTransactionAll to null, binding.tvTransactionBuy to 1, binding.tvTransactionSell to 2
            )
            bindTransactionTabs(views)

            binding.layoutRiskTip.click {
                viewRiskCallback?.invoke()
            }
        } catch (e: Throwable) {
            eventByMap(
                "UIException", mapOf("inflate_error" to (e.message ?: ""), "position" to "OnChainDetailChartHead")
            )
        }

    }

    // Debounced click: clicks within 500 ms of the last handled one are ignored
    private inline fun View.click(crossinline handleClickListener: () -> Unit) {
        // Captured by the listener lambda, so each view keeps its own debounce timestamp; starting
        // at 0 lets the first click through.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                handleClickListener()
            }
        }
    }

    /**
     * Each tab gets a debounced click that does nothing on an already selected tab; otherwise it
     * notifies the listener first, then marks exactly that tab selected and clears the others.
     */
    fun bindTransactionTabs(viewMap: Map<View, Int?>) {
        viewMap.forEach { (key, value) ->
            key.click(handleClickListener = {
                // Check if already selected
                if (!key.isSelected) {
                    transactionChooseListener?.invoke(value)
                    viewMap.keys.forEach {
                        it.isSelected = it == key
                    }
                }
            })
        }
    }

    fun loadKlineChart(chainName: String, ccy: String?) {
        // The theme is read when this is called, so a later theme switch has no effect until the
        // chart loads again.
        val theme = if (ThemeManager.getInstance().isDark) "dark" else "light"
        // Builds the chart page address from the chain name, the token value and the theme, then
        // loads it into the embedded web view.
        binding.klineView.loadUrl("https://www.birdeye.so/tv-widget/$ccy?chain=$chainName&viewMode=pair&chartInterval=1D&chartType=Candle&chartLeftToolbar=hide&theme=$theme&chartOverrides=mainSeriesProperties.areaStyle.linecolor%3A%2300c82d&chartOverrides=mainSeriesProperties.areaStyle.color1%3Argba%280%2C+200%2C+45%2C+0.19%29&chartOverrides=mainSeriesProperties.areaStyle.color2%3Argba%280%2C+199%2C+46%2C+0%29")
    }

    /**
     * Input is a fraction: 0.0123 times 100 gives 1.23, which is formatted to 2 decimals and shown
     * as +1.23%. Zero and positive values mark the view selected, but only positive values get a
     * plus sign.
     */
    fun setChangeText(priceChangePct: String?, tv: TextView) {
        val priceChangePct5m = priceChangePct.safeDouble() * 100
        if (priceChangePct5m >= 0) {
            tv.isSelected = true
            if (priceChangePct5m > 0) {
                tv.text = "+${removeExtraZeroAtEnd(formatDouble(priceChangePct5m, 2))}%"
            } else {
                tv.text = "${removeExtraZeroAtEnd(formatDouble(priceChangePct5m, 2))}%"
            }
        } else {
            tv.isSelected = false
            tv.text = "${removeExtraZeroAtEnd(formatDouble(priceChangePct5m, 2))}%"
        }
    }

    fun bindCoinDetail(data: MemeCoinDetail) {
        setChangeText(data.priceChangePct5m, binding.fiveMinChangeTv)
        setChangeText(data.priceChangePct1h, binding.oneHourChangeTv)
        setChangeText(data.priceChangePct6h, binding.sixHourChangeTv)
        setChangeText(data.priceChangePct24h, binding.oneDayChangeTv)
        // The price gets a dollar prefix through collapseZero with 8 decimals and 6 minimum
        // digits; a null price shows $--.
        binding.priceTv.text = data.price?.let { removeExtraZeroAtEnd(it) }?.collapseZero(
            prefix = "$",
            decimals = 8,
            minDigits = 6
        ) ?: "$--"
        // Unlike setChangeText, the bracketed 24h text treats zero as not up: no plus sign and an
        // unselected view.
        val priceChangePct24h = data.priceChangePct24h.safeDouble() * 100
        binding.changePercentTv.text =
            ("(" + (if (priceChangePct24h > 0) "+${removeExtraZeroAtEnd(formatDouble(priceChangePct24h, 2))}" else removeExtraZeroAtEnd(
                formatDouble(priceChangePct24h, 2)
            )) + "%)")
        binding.changePercentTv.isSelected = priceChangePct24h > 0

        if (!data.priceChangePct24h.isNullOrEmpty()) {
            // Shows the absolute difference between price and price24h, with a sign taken from the
            // 24h percentage rather than the subtraction. For example, price 1.5 and price24h 2.0
            // give 0.5, shown with a minus prefix when the percentage is negative.
            binding.changeTv.text = doubleToString(
                abs(subtract(data.price.safeDouble(), data.price24h.safeDouble()))
            ).collapseZero(
                prefix = if (priceChangePct24h > 0) "+" else if (priceChangePct24h < 0) "-" else "",
                decimals = 8
            )

            // A zero percentage uses the up color here, while changePercentTv treats zero as not
            // up.
            binding.changeTv.setTextColor(
                getColor(
                    if (priceChangePct24h >= 0) R.color.meme_up else R.color.meme_down
                )
            )
        } else {
            binding.changeTv.setTextColor(resources.getColor(R.color.text_h4))
            binding.changeTv.text = "--"
        }

        // Liquidity under 4000 shows a tip that the close icon hides; the close handler is set
        // again on every bind.
        if (data.liquidity.safeDouble() < 4000) {
            binding.layoutLiquidityTip.visibility = VISIBLE
            binding.ivLiqClose.click {
                binding.layoutLiquidityTip.visibility = GONE
            }
        } else {
            binding.layoutLiquidityTip.visibility = GONE
        }
        //risk tip
        val isTRON = data.chainId == 41
        // number of security checks that did not pass
        val riskSize = data.security?.checkResultDetails?.filter { it.passed != true }?.size ?: 0

        // A selected risk tip means warning style (arrow shown, orange icon); unselected means the
        // danger style (no arrow, meme_down icon), applied at the end of this method. For chainId
        // 41 only the honeypot flag, warningDesc and the failed-check count decide, and riskLevel
        // is ignored.
        if (isTRON) {
            //Tron 包含反貔貅跟Warning
            if (data.security?.isHoneypot == true) { //貔貅
                binding.layoutRiskTip.show()
                binding.layoutRiskTip.isSelected = false
                binding.tvRiskWarning.text = StringUtil.getString(R.string.onchain_honeypot_caution)
            } else if (data.security?.warningDesc.isNullOrEmpty() && riskSize <= 2) { // 沒有Warning
                binding.layoutRiskTip.showOrGone(false)
            } else {
                binding.layoutRiskTip.showOrGone(true)
                binding.layoutRiskTip.isSelected = true
                binding.tvRiskWarning.text = data.security?.warningDesc.ifEmpty2(
                    StringUtil.getString(
                        R.string.onchain_charts_warn_sum_risks_found, riskSize
                    )
                )
            }
        } else if (StringUtil.equalsIgnoreCase(data.security?.riskLevel, "RISK")) {
            // On other chains riskLevel is compared case-insensitively, RISK before WARN, and a
            // non-empty warningDesc replaces the default text.
            binding.layoutRiskTip.show()
            binding.layoutRiskTip.isSelected = false
            binding.tvRiskWarning.text = data.security?.warningDesc.ifEmpty2(
                StringUtil.getString(R.string.onchain_honeypot_caution)
            )
        } else if (StringUtil.equalsIgnoreCase(data.security?.riskLevel, "WARN")) {
            binding.layoutRiskTip.show()
            binding.layoutRiskTip.isSelected = true
            binding.tvRiskWarning.text = data.security?.warningDesc.ifEmpty2(
                StringUtil.getString(R.string.onchain_warn_caution)
            )
        } else if (riskSize > 2) {
            // With no matching risk level, more than two failed checks alone show the generic
            // warning, and warningDesc is not used.
            binding.layoutRiskTip.show()
            binding.layoutRiskTip.isSelected = true
            binding.tvRiskWarning.text = StringUtil.getString(R.string.onchain_warn_caution)
        } else {
            binding.layoutRiskTip.gone()
        }

        // Styling runs only when the tip is visible; the single empty state set makes the one tint
        // color apply in every view state.
        if (binding.layoutRiskTip.visibility == VISIBLE) {
            binding.ivRiskArrow.showOrGone(binding.layoutRiskTip.isSelected)
            binding.ivRiskWarning.imageTintList = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(resources.getColor(if (binding.layoutRiskTip.isSelected) R.color.orange_main else R.color.meme_down))
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the view another chance to inflate if it failed during init.
        if (!::binding.isInitialized) inflateView()
    }

    fun setAsset(data: MemeAsset) {
        if (data.details.isNotEmpty()) {
            // Only the first holding entry is shown; an empty details list leaves the previous
            // texts as they were.
            binding.coinNumTv.text = StringUtil.formatNumberComma3(data.details[0].balanceRq.doubleRound(8, true))
            // The value is balance times coinDetail's price, rounded to 2 decimals; for example,
            // 1000 tokens at 0.0025 give 2.5 before comma formatting.
            binding.coinValueTv.text =
                "\u2248$" + StringUtil.formatNumberComma3(
                    formatDouble(multiply(data.details[0].balanceRq.safeDouble(), coinDetail?.price.safeDouble()), 2)
                )
            val allTimeGain = data.details[0].pnl.safeDouble()
            // pnlRate is a fraction: 0.125 times 100 gives 12.5, which is formatted to 2 decimals.
            val allTimeGainPer = formatDouble(multiply(data.details[0].pnlRate.safeDouble(), 100.0), 2)
            binding.allTimeGainTv.setTextColor(getColor(if (allTimeGain >= 0) R.color.meme_up else R.color.meme_down))
            // Zero gain counts as a gain and gets the plus sign and the up color; for losses the
            // percent text keeps its own minus sign from the formatted rate.
            if (allTimeGain >= 0) {
                binding.allTimeGainTv.text = "+$" + formatDouble(allTimeGain, 2) + "(+" + allTimeGainPer + "%)"
            } else if (allTimeGain < 0) {
                binding.allTimeGainTv.text =
                    "-$" + formatDouble(abs(allTimeGain), 2) + "(" + allTimeGainPer + "%)"
            }
        }
    }

    fun setData(data: MemeCoinDetail) {
        if (!::binding.isInitialized) {
            inflateView()
        }
        // The chart reloads only when chainChart is non-null and differs from the stored detail's
        // value. chainChart supplies the chain parameter, and the token comes from
        // birdEyeChartAddress, falling back to ccy.
        data.chainChart?.let { chainChart ->
            if (coinDetail?.chainChart == chainChart) null else chainChart
        }?.let { newChain ->
            loadKlineChart(newChain, data.birdEyeChartAddress ?: data.ccy)
        }

        // Stored after the comparison above, so that check always sees the previous detail.
        this.coinDetail = data
        bindCoinDetail(data)
    }
}
