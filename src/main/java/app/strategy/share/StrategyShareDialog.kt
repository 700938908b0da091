/*
 * Builds and shows a shareable card for a trading strategy from a StrategyShareModel: a header, a
 * type-specific sub-info row and direction label, a QR code, and a headline figure that switches
 * between a PnL amount and an APR/ROI percentage. onCreateView binds the static fields first, then
 * starts building the QR card off the main thread, wires the buttons, and renders the headline.
 * The isPnlMode flag is the state the buttons and refreshPnlDisplay share: each toggle button sets
 * it and then re-renders. The share and save buttons hand the whole content layout to ShareHelper.
 */
package app.strategy.share

import app.analytics.Analytics2
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogShareStrategyBinding
import com.selnenor.app.ui.settings.share.internal.ShareQrCard
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import androidx.core.content.ContextCompat
import app.date.DateUtils
import app.util.DecimalUtils
import app.util2.percentText
import app.util2.clicks
import app.util2.show
import app.util2.showOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.asActivity
import app.resource.getColor
import app.url.ApiUrls

/**
 * 策略分享Dialog
 *
 * @param shareData 共享數據
 */
class StrategyShareDialog(context: Context, val shareData: StrategyShareModel) :
    SingleBindingDialog<DialogShareStrategyBinding>(context) {

    /**
     * Resolved once when the dialog is constructed; every binding method branches on it to choose
     * labels, colours and visibility.
     */
    val strategyType = StrategyType.nonNullFromTypeString(shareData.strategyType)

    /** 當前顯示模式：true=PNL, false=APR/ROE */
    var isPnlMode = false

    private fun bindStrategyInfo(): Unit = binding.run {
        // bindHeader runs first, so the SpotDCA branch below can overwrite the strategy name it
        // sets.
        bindHeader()

        // Branch order decides the row. Funding arbitrage wins first, then any positive lead or
        // copy profit ratio, then DCA steps, and otherwise the price range. For example, a DCA bot
        // with profitRatio 0 and copyProfitRatio 0.1 shows the profit-sharing ratio from
        // percentText(0.1, 0), not price steps. When both ratios are positive, the lead ratio is
        // shown.
        val (subInfoTitleTextRes, subInfoValueText) = when {
            strategyType == StrategyType.FundingArbitrage -> R.string.bots_cumu_funding_rate to percentText(
                shareData.fundingRate,
                4
            )

            (shareData.profitRatio > 0 || shareData.copyProfitRatio > 0) -> R.string.bots_profit_sharing_ratio to percentText(
                if (shareData.profitRatio > 0) shareData.profitRatio else shareData.copyProfitRatio,
                0
            )

            strategyType.isDCAType() -> R.string.bot_price_steps to shareData.priceSteps
            else -> R.string.bot_price_range to shareData.priceRange
        }
        binding.tvSubInfoTitle.setText(subInfoTitleTextRes)
        binding.tvSubInfoValue.text = subInfoValueText

        when (strategyType) {
            StrategyType.FuturesGrid -> {
                // Only the text colour is applied from this pair; rawDirection values other than
                // LONG and SHORT fall back to the neutral text colour.
                val (directionColor, directionBackground) = when (shareData.rawDirection) {
                    "LONG" -> R.color.upColor to R.color.upColor_20percent
                    "SHORT" -> R.color.downColor to R.color.downColor_20percent
                    else -> R.color.text_h3 to R.color.background_level1
                }
                binding.directionTv.setTextColor(getColor(directionColor))
                binding.directionTv.text = "${shareData.direction} ${shareData.leverage}"
            }

            StrategyType.FuturesDCA -> {
                val (directionColor, directionBackground) = when (shareData.rawDirection) {
                    "LONG" -> R.color.upColor to R.color.upColor_20percent
                    "SHORT" -> R.color.downColor to R.color.downColor_20percent
                    else -> R.color.text_h3 to R.color.background_level1
                }
                binding.directionTv.setTextColor(getColor(directionColor))
                binding.directionTv.text = "${shareData.direction} ${shareData.leverage}"
                // Among these branches, only futures DCA makes the main value type label visible
                // here.
                binding.tvMainValueType.show()
            }

            StrategyType.SpotDCA -> {
                // Replaces the enum name that bindHeader wrote into the same view.
                binding.tvStrategyName.setText(R.string.bot_spotdca_full)
            }

            StrategyType.FundingArbitrage -> {
                binding.directionTv.text = StringUtil.getString(R.string.bots_positive_carry)
            }

            else -> {}
        }
    }


    fun setupButtons(): Unit = binding.run {
        // 初始状态：根据数据决定按钮文本
        btnAprRoe.setText(if (shareData.isApr) R.string.web3_apr else R.string.roi_text)

        // 立即分享按鈕，防多次點擊
        btnShareNow.clicks {
            Analytics2.click("", "position_share_now")
            ShareHelper.shareNow(shareContentLayout)
        }

        // 保存按鈕，防多次點擊
        btnSave.clicks {
            Analytics2.click("", "position_share_save")
            // Falls back to the button's own context when it cannot be resolved to an activity.
            val activityContext = btnSave.context.asActivity() ?: btnSave.context
            ShareHelper.shareSave(shareContentLayout, activityContext)
        }

        // APR/ROE 按鈕 - 切換到收益率模式，防多次點擊
        btnAprRoe.clicks {
            // Sets the shared flag before re-rendering, because refreshPnlDisplay reads it to
            // choose the mode and the button selection.
            isPnlMode = false
            refreshPnlDisplay()
        }

        // PNL 按鈕 - 切換到盈虧額模式，防多次點擊
        btnPnl.clicks {
            isPnlMode = true
            refreshPnlDisplay()
        }
    }

    fun bindHeader(): Unit = binding.run {
        // 頭部信息
        ImageUtil.loadCircleImg(ivShareSymbol, ApiUrls.getCoinImageUrl(SymbolUtils.toBase(shareData.symbol)))
        // Shows the enum constant's name unless a later branch in bindStrategyInfo replaces it.
        tvStrategyName.text = strategyType.name
        symbolTv.text =
            ConfigManager.instance.getDisplayName(shareData.symbol).let { symbol ->
                if (strategyType.isFuturesType()) "$symbol Prep" else symbol
            }

        (strategyType.isFuturesType()).let {
            binding.directionTv showOrGone it
            binding.viewSplit showOrGone it
        }

        // The share time is the moment the dialog binds, not a value taken from shareData.
        shareTimeTv.text = DateUtils.formatDate(System.currentTimeMillis(), DateUtils.fullFormate2)
        runTimeTv.text = shareData.runTime

        // Trader 信息（如果提供）
        if (shareData.showAvatar) {
            binding.tvTraderName.show()
            binding.ivTraderAvatar.show()
            binding.tvTraderName.text = shareData.traderName
            ImageUtil.loadCircleImg(context, binding.ivTraderAvatar, shareData.traderAvatar, R.drawable.svg_ic_avatart)
        }

        if (shareData.profitRatio > 0 || shareData.copyProfitRatio > 0) {
            binding.tvShareProfitLabel.show()
            // The lead label wins when profitRatio is positive; otherwise the copy ratio caused
            // this, so the follow label is used.
            binding.tvShareProfitLabel.setText(if (shareData.profitRatio > 0) R.string.bots_lead_bots else R.string.bots_follow)
        }
    }

    /**
     * 刷新當前PNL顯示（根據isPnlMode和shareData中的pnl/isApr字段）
     */
    fun refreshPnlDisplay(): Unit = binding.run {
        // A SpotGrid whose direction is REVERSE keeps 8 decimals; every other case keeps 4.
        val keepDecimals = if (strategyType == StrategyType.SpotGrid && "REVERSE" == shareData.direction) 8 else 4
        if (isPnlMode) {
            // PNL模式：顯示盈虧額 + currency
            val formatted = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(shareData.pnl, keepDecimals))
            // 正值前面加+號
            val displayText = if (shareData.pnl > 0) "+$formatted" else formatted
            tvPnl.text = displayText
            tvMainValueType.text = shareData.pnlCurrency
            // 獲取顏色
            val colorRes = if (shareData.pnl >= 0) R.color.upColor else R.color.downColor
            val color = ContextCompat.getColor(context, colorRes)
            // 設置兩個TextView的顏色
            tvPnl.setTextColor(color)
            tvMainValueType.setTextColor(color)
        } else {
            // APR/ROE模式：顯示收益率 + "%"
            val percentValue = if (shareData.isApr) shareData.apr else shareData.roe
            val colorRes = if (percentValue >= 0) R.color.upColor else R.color.downColor
            val formatted = DecimalUtils.safeFixed(percentValue, 2)
            val prefix = if (percentValue > 0) "+" else ""
            tvPnl.text = "$prefix$formatted%"
            tvPnl.setTextColor(ContextCompat.getColor(context, colorRes))
            tvMainValueType.text = if (shareData.isApr) "APR" else "ROI"
            tvMainValueType.setTextColor(ContextCompat.getColor(context, colorRes))
        }

        // 更新按钮选中状态
        btnPnl.isSelected = isPnlMode
        btnAprRoe.isSelected = !isPnlMode
    }

    override fun onCreateView(rootView: View?) {
        // 綁定所有數據
        bindStrategyInfo()
        // 加载二维码
        lifecycleScope.launch {
            // Any exception while building the card on the IO dispatcher becomes null, and the
            // coroutine returns, leaving the QR views as inflated.
            val card = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    ShareQrCard(
                        StringUtil.getString(R.string.bot_spotdca_share_dialog_qr_desc),
                        shareData.shareUrl,
                        shareData.referralCode
                    )
                }
            }.getOrNull() ?: return@launch
            // Runs back on the scope's dispatcher after withContext returns, so the views are
            // touched off the IO thread.
            binding.idQrcodeImgCode.setImageBitmap(card.qrCodeBitmap)
            binding.idQrcodeTvScan.text = card.scanText
            binding.idQrcodeTvReferral.text = card.referralCode
        }
        // 設置按鈕事件
        setupButtons()
        // 初始化显示（使用shareData中的数据）
        refreshPnlDisplay()
    }

    /**
     * Inflates with the dialog's own layoutInflater, and the base class exposes the result as
     * binding.
     */
    override fun getViewBinding(): DialogShareStrategyBinding =
        DialogShareStrategyBinding.inflate(layoutInflater)
}
