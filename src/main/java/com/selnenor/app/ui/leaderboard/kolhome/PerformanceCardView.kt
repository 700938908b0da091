/*
 * Shows a trading performance summary (PnL, ROI, position counts, win rate, average holding time,
 * volume, copiers' profit and max drawdown) for the period chosen in the embedded time period
 * selector. setData stores the response and renders it. Every emission of the selector's period
 * state re-renders from the stored response, so the card is filled whichever of the two happens
 * first. Each metric is read from the response field that matches the period, and empty or missing
 * values are shown as "--".
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ZalmevikKolHomePerformaceBinding
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import app.util2.formatNumberComma3
import app.util2.safeDouble
import app.util2.setTextFontWeight
import app.zalmevik.kol.PnlTextFormatter
import kotlin.math.pow

class PerformanceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is added as this view's child during
     * construction.
     */
    private val binding = ZalmevikKolHomePerformaceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Last response passed to setData; it stays null until then, which makes refreshPerformance do
     * nothing.
     */
    private var data: KolHomeResponse? = null

    init {
        // Registered with observeForever, so it fires on every period change without a lifecycle
        // owner; it returns early until setData has been called.
        binding.timePeriodView.timePeriodState.observeForever {
            refreshPerformance()
        }
        binding.tvPnl.valueTextView.setTextFontWeight(500)
        binding.tvRoi.valueTextView.setTextFontWeight(500)
        // The tip joins the win rate label and its formula string with a blank line between them.
        binding.tvWinRate.setTipsText(
            context.getString(R.string.koluser_win_rate_pct)
                    + " \n\n" + context.getString(R.string.koluser_win_rate_formula))
    }

    fun setAvgHoldingTime(avgHoldingTime: Long) {
        // Zero and negative durations both show "--" here, never the "00h 00m" that second2Time
        // would return.
        if (avgHoldingTime <= 0L) {
            binding.tvAvgHoldingTime.setValue("--")
        } else {
            binding.tvAvgHoldingTime.setValue(second2Time(avgHoldingTime))
        }
    }

    fun setMdd(mdd: String) {
        if (mdd.isEmpty()) {
            binding.tvMDD.setValue("--")
        } else {
            // A non-empty string is parsed with safeDouble and shown as a percentage by
            // PnlTextFormatter.
            binding.tvMDD.setValue(PnlTextFormatter.percentText(mdd.safeDouble()))
        }
    }

    fun setWinRate(winRate: String) {
        if (winRate.isEmpty()) {
            binding.tvWinRate.setValue("--")
        } else {
            binding.tvWinRate.setValue(PnlTextFormatter.percentText(winRate.safeDouble()))
        }
    }

    fun refreshPerformance() {
        // Nothing is drawn until a response has been set and the selector holds a period value.
        val data = data ?: return
        val timePeriodType = binding.timePeriodView.timePeriodState.value ?: return
        val accountData = data.accountData
        val tradeData = data.tradeData
        val zalmeVikData = data.zalmeVikData
        when (timePeriodType) {
            TimePeriodType.day90 -> {
                binding.tvPnl.valueTextView.fillPnlText(accountData.pnl90d)
                binding.tvRoi.valueTextView.fillRoiText(accountData.pnlRate90d)
                binding.tvPositions.setValue(tradeData.tradeCount90d.toString().formatNumberComma3())
                binding.tvProfitablePositions.setValue(tradeData.tradeWinCount90d.toString().formatNumberComma3())
                setWinRate(tradeData.tradeWinRate90d)
                setAvgHoldingTime(tradeData.avgPositionHoldTimeNs90d)
                binding.tvTradingVolume.valueTextView.fillVolumeText(tradeData.cptTradeVolume90d)
                binding.tvCopiersProfit.valueTextView.fillPnlText(zalmeVikData.copierRealizedPnl90d.amount, false)
                // A null drawdown is passed as an empty string so that setMdd shows "--".
                setMdd(tradeData.mdd90d ?: "")
            }

            TimePeriodType.day180 -> {
                binding.tvPnl.valueTextView.fillPnlText(accountData.pnl180d)
                binding.tvRoi.valueTextView.fillRoiText(accountData.pnlRate180d)
                binding.tvPositions.setValue(tradeData.tradeCount180d.toString().formatNumberComma3())
                binding.tvProfitablePositions.setValue(tradeData.tradeWinCount180d.toString().formatNumberComma3())
                setWinRate(tradeData.tradeWinRate180d)
                setAvgHoldingTime(tradeData.avgPositionHoldTimeNs180d)
                binding.tvTradingVolume.valueTextView.fillVolumeText(tradeData.cptTradeVolume180d)
                binding.tvCopiersProfit.valueTextView.fillPnlText(zalmeVikData.copierRealizedPnl180d.amount, false)
                setMdd(tradeData.mdd180d ?: "")
            }

            else -> {
                // The else branch covers the 30-day period and any period type other than day90
                // and day180, so those types show 30-day figures.
                binding.tvPnl.valueTextView.fillPnlText(accountData.pnl30d)
                binding.tvRoi.valueTextView.fillRoiText(accountData.pnlRate30d)
                binding.tvPositions.setValue(tradeData.tradeCount30d.toString().formatNumberComma3())
                binding.tvProfitablePositions.setValue(tradeData.tradeWinCount30d.toString().formatNumberComma3())
                setWinRate(tradeData.tradeWinRate30d)
                setAvgHoldingTime(tradeData.avgPositionHoldTimeNs30d)
                binding.tvTradingVolume.valueTextView.fillVolumeText(tradeData.cptTradeVolume30d)
                binding.tvCopiersProfit.valueTextView.fillPnlText(zalmeVikData.copierRealizedPnl30d.amount, false)
                setMdd(tradeData.mdd30d ?: "")
            }
        }
    }

    /**
     * Converts a nanosecond duration to text such as "1d 1h 01m" or "05h 30m"; leftover seconds
     * are dropped, not rounded.
     */
    fun second2Time(nanoSecond: Long): String {
        if (nanoSecond <= 0L) {
            return "00h 00m"
        }
        // Divides by 10^9 nanoseconds per second; a duration under one second gives 0 and returns
        // "00h 00m".
        val second = nanoSecond / 10.0.pow(9.0).toLong()
        if (second <= 0) {
            return "00h 00m"
        }
        var leftSecond = second
        var time = ""
        // Example: 90,061 s gives day 1 and leaves 3,661 s, then hour 1 and minute 1, producing
        // "1d 1h 01m".
        val day = leftSecond / (24 * 60 * 60)
        if (day > 0) {
            // Day counts are grouped with commas, for example "1,234d".
            time += StringUtil.formatNumberComma3(day.toString())
            time += "d "
        }
        leftSecond -= day * 24 * 60 * 60
        val hour = leftSecond / (60 * 60)
        // With a day part the hour is not zero padded; without one it is always two digits, so
        // 3,660 s gives "01h 01m".
        if (day > 0) {
            time += "${hour}h "
        } else {
            if (hour > 0) {
                time += if (hour < 10) {
                    "0$hour"
                } else {
                    hour.toString()
                }
                time += "h "
            } else {
                time += "00h "
            }
        }
        leftSecond -= hour * 60 * 60
        val minute: Long = leftSecond / 60
        // Minutes are always zero padded to two digits, for example 5 becomes "05m".
        time += if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        time += "m"
        return time
    }

    /**
     * Stores the response and renders it at once for the currently selected period.
     */
    fun setData(data: KolHomeResponse) {
        this.data = data
        refreshPerformance()
    }
}
