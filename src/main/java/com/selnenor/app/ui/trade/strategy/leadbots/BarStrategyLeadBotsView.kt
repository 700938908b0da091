/*
 * Renders a compact status bar for a trading strategy in one of three modes: a lead bot earning
 * profit share, a followed bot showing its trader, or a time-limited futures airdrop. The two
 * setStrategyLeadBotBarUI overloads pick the mode from a strategy bean and pass its fields to
 * bindLeadBot or bindAirdrop, or hide the bar entirely. Each bind method toggles the visibility of
 * the same child views in the inflated binding, so whichever bind runs last decides what the bar
 * shows. Each bind also replaces the root click listener with a fresh 500 ms debounce.
 */
package com.selnenor.app.ui.trade.strategy.leadbots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.gone
import app.util2.milliSecondToTime
import app.util2.show
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.BarStrategyLeadBotsBinding
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import app.report.ZalmeVikUrls.imageUrl

class BarStrategyLeadBotsView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout itself.
     */
    private val binding: BarStrategyLeadBotsBinding = BarStrategyLeadBotsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAirdrop(isActive: Boolean, expirationTime: Long) {
        show()
        val remain = expirationTime - System.currentTimeMillis()
        // Running needs both the active flag and a future expiry. For example, an expiry 90000 ms
        // from now gives remain 90000 and a countdown. A remain of zero or less shows the stopped
        // label even when isActive is true.
        val running = isActive && remain > 0

        // 颜色和文案设置
        binding.tvLeadBotType.setTextColor(
            ColorUtils.getColor(if (running) R.color.orange_main else R.color.text_h3)
        )
        binding.tvLeadBotType.setText(com.selnenor.app.R.string.bots_airdrop)

        binding.tvLeadBotProfitLabel.showOrGone(!running)
        binding.tvLeadBotTraderName.showOrGone(running)
        binding.tvLeadBotProfitValue.gone()

        binding.ivLeadBotsAvatar.gone()

        if (!running) {
            binding.tvLeadBotProfitLabel.text = StringUtil.getString(R.string.bots_stopped)
        } else {
            val time = milliSecondToTime(remain)
            binding.tvLeadBotTraderName.text =
                StringUtil.getString(R.string.airdrop_remaining, time)
        }

        // 点击处理：500ms 内的重复点击被忽略，没有其他动作
        val root = binding.root
        // This value is local to the call and captured by the listener, so every rebind starts a
        // new debounce window. The first click always passes because now minus 0 exceeds 500.
        var lastClickTime = 0L
        root.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
            }
        }
    }

    fun bindLeadBot(
        strategyId: String?,
        strategyType: String?,
        profitShareRatio: Double?,
        totalProfit: Double?,
        copyProfitShare: Double?,
        traderName: String?,
        traderAvatar: String?,
        profitReceived: Double?,
        profitReceiving: Double?,
        symbol: String? = null,
        direction: String? = null
    ) {
        show()
        binding.tvLeadBotType.setTextColor(ColorUtils.getColor(R.color.orange_main))
        // Profit share takes priority over copy share: a positive ratio shows the lead-bot label
        // and amount even if copyProfitShare is also set. When neither branch matches, only the
        // type colour is updated, and the child views keep their earlier visibility and text.
        if (profitShareRatio != null && profitShareRatio > 0) {
            binding.ivLeadBotsAvatar.gone()
            binding.tvLeadBotTraderName.gone()
            binding.tvLeadBotProfitLabel.show()
            binding.tvLeadBotProfitValue.show()
            binding.tvLeadBotType.setText(R.string.bots_lead_bots)
            binding.tvLeadBotProfitLabel.text = String.format("%s:", StringUtil.getString(R.string.bots_profit_share))
            val receiving = totalProfit ?: 0.0
            // Callers pass received plus receiving as totalProfit, so 1.5 and 2.25 show as 3.75,
            // rounded to four decimals and comma-grouped before going into the USDT template.
            val value = StringUtil.getString(R.string.common_s_usdt, DecimalUtils.formatNumberComma3(receiving.formatDouble(4)))
            binding.tvLeadBotProfitValue.text = value
        } else if (copyProfitShare != null) {
            binding.tvLeadBotProfitLabel.gone()
            binding.tvLeadBotProfitValue.gone()
            binding.ivLeadBotsAvatar.show()
            binding.tvLeadBotTraderName.show()
            binding.tvLeadBotType.setText(R.string.bots_follow)
            ImageUtil.loadCircleImg(binding.root.context, binding.ivLeadBotsAvatar, imageUrl(traderAvatar), R.drawable.svg_ic_avatart)
            binding.tvLeadBotTraderName.text = traderName

        }
        // 500ms 内的重复点击被忽略
        val root = binding.root
        var lastClickTime = 0L
        root.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // Only the profit-share mode opens the detail screen. In follow mode the click is
                // consumed by the debounce and nothing else happens.
                if (profitShareRatio != null && profitShareRatio > 0) {
                    StrategyLeadBotsProfitDetailActivity.start(root.context, strategyId.orEmpty(), strategyType.orEmpty(), profitReceived, profitReceiving, symbol, direction)
                }
            }
        }
    }

    fun setStrategyLeadBotBarUI(bean: MyStrategyBean, isActive: Boolean = true) {
        // Either ratio above zero routes to bindLeadBot, which then chooses between the
        // profit-share and follow displays itself.
        if (bean.shareRatio > 0 || bean.copyShareRatio > 0) {
            bindLeadBot(
                bean.strategyId,
                bean.strategyType,
                bean.shareRatio,
                bean.profitReceived + bean.profitReceiving,
                bean.copyShareRatio,
                bean.traderName,
                bean.traderAvatar,
                bean.profitReceived,
                bean.profitReceiving,
                bean.symbol,
                bean.direction
            )
        } else if (StrategyDialogs.isAirdrop(bean.tag) && (listOf(
                StrategyType.FuturesGrid.type,
                StrategyType.FuturesDCA.type
            ).contains(bean.strategyType))
        ) {
            // Airdrop mode applies only to futures grid and DCA strategies that carry an airdrop
            // tag. Here the caller supplies the active flag, which defaults to true.
            bindAirdrop(isActive, bean.expirationTime)
        } else {//非领航bot和非空投，都隐藏
            gone()
        }
    }

    fun setStrategyLeadBotBarUI(bean: StrategyDetailMainBean) {
        if (bean.copyShareRatio > 0 || bean.shareRatio > 0) {
            show()
            bindLeadBot(
                bean.strategyId,
                bean.strategyType,
                bean.shareRatio,
                bean.profitReceived + bean.profitReceiving,
                bean.copyShareRatio,
                bean.traderName,
                bean.traderAvatar,
                bean.profitReceived,
                bean.profitReceiving,
                bean.symbol,
                bean.direction
            )
        } else if (StrategyDialogs.isAirdrop(bean.tag) && (listOf(
                StrategyType.FuturesGrid.type,
                StrategyType.FuturesDCA.type
            ).contains(bean.strategyType))
        ) {
            // The detail bean has no active flag, so any status other than STOPPED counts as
            // active before the expiry check in bindAirdrop.
            val runningStatus = bean.status != "STOPPED"
            bindAirdrop(runningStatus, bean.expirationTime)
        } else {//非领航bot和非空投，都隐藏
            gone()
        }
    }

}
