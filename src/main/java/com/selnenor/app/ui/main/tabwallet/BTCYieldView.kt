/*
 * Renders a card of BTC yield data held by YieldRewardManager: coin icon and name, APR, VIP level,
 * qualification state, deposit amount, reward window, and weekly, unclaimed and total rewards in
 * BTC and fiat. init fills every part once. refreshUI re-reads everything except the coin, while
 * changeShowNumber and onAttachedToWindow redraw only the reward figures. When the reward is not
 * yet expired, updateRewardDisplay schedules a main-thread callback for the expiry time that
 * resets the figures and asks the manager to refresh. The claim button runs claimReward and then
 * fetchYieldReward, holding a loading dialog and the button state for the duration.
 */
package com.selnenor.app.ui.main.tabwallet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resource.setVisibleOrGone
import app.text.NumberFormatter
import app.url.ApiUrls
import app.util.TimeUtils
import app.util.currency.CurrencyUtils
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.log.Toast2
import app.ui.loading.LoadingDialogs
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutYieldRewardViewBinding
import com.selnenor.app.ui.main.tabwallet.bean.YieldRewardBean
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.web.WebViewActivity
import currency.CurrencyManager
import lending.LendingUtils
import network.YieldRewardManager
import app.config.TradeConfig

class BTCYieldView @JvmOverloads constructor(
    context: Context,  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout as the child of this FrameLayout.
     */
    private val binding = LayoutYieldRewardViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The only posts to this handler are expiry callbacks, so clearing all its callbacks in
     * updateRewardDisplay and onDetachedFromWindow leaves at most one pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Replaces every amount whenever TradeConfig.isShowNumbers() returns false.
     */
    private val maskText = "******"

    companion object {
        fun isServiceOnline(): Boolean = YieldRewardManager.isOnline()

        /**
         * The claim button shows only before expiry and when rewardRv reads as a double above
         * zero, so a reward of "0" hides it.
         */
        private fun isClaimable(expired: Boolean, bean: YieldRewardBean): Boolean =
            !expired && bean.rewardRv.safeDouble() > 0

        /**
         * Runs from the delayed expiry callback: it blanks the figures right away, and the
         * manager's refreshData call is what should supply fresh data.
         */
        private fun refreshAfterExpiry(
            view: BTCYieldView,
            sign: String,
            displayName: String
        ) {
            view.showRewardSummary(sign, displayName)
            YieldRewardManager.refreshData()
        }
    }

    /**
     * The view draws from whatever state YieldRewardManager holds at construction, with no check
     * that the data has loaded.
     */
    init {
        setBackgroundResource(R.drawable.shape_stroke_dividingline_corner_12dp)
        updateSymbol()
        updateApr()
        updateVipLevel()
        updateQualification()
        updateRewardDisplay()
        bindClickListeners()
    }

    /**
     * Only the reward figures depend on the show-numbers setting, so only they are redrawn.
     */
    fun changeShowNumber() {
        updateRewardDisplay()
    }

    /**
     * Puts "--" in every amount field and hides the expiry line and the claim button, so no stale
     * figure stays on screen.
     */
    fun showRewardSummary(sign: String, displayName: String) {
        showAccountPlaceholder()
        showWeekRewardPlaceholder(sign, displayName)

        binding.tvUnclaimReward.text = "-- $displayName"
        binding.tvUnclaimRewardFiat.text = "(~$sign--)"
        binding.tvTotalEarn.text = "-- $displayName"
        binding.tvTotalEarnFiat.text = "(~$sign--)"
        binding.tvExpired.visibility = GONE
        binding.tvClaim.visibility = GONE
    }

    /**
     * Called from both the success and the failure branch of the post-claim refetch, so a
     * successful claim is reported even if refreshing the reward data fails. It also restores the
     * button that the click handler switched off.
     */
    fun onClaimSuccess() {
        Toast2.success(R.string.yield_claim_success)
        LoadingDialogs.cancelLoadingDialog(context)
        with(LendingUtils) { binding.tvClaim.changeState(true) }
    }

    /**
     * precision comes from CurrencyUtils.getAssetDisplayPrecision("BTC") in updateRewardDisplay.
     */
    private fun formatAmount(value: String, precision: Int): String {
        return NumberFormatter.of(value)
            .precision(precision)
            .removeEndZeros()
            .comma3Style()
            .toPlainString()
    }

    private fun formatFiatValue(value: String): String {
        return CurrencyManager.getInstance()
            .convertSpotValueToFiatStr(
                "BTC",
                value.safeDouble()
            )
    }

    private fun updateSymbol() {
        val coin = "BTC"
        val displayName = CurrencyUtils.getDisplayName(coin)
        ImageUtil.loadCircleImg(context, binding.ivSymbol, ApiUrls.getCoinImageUrl(coin))
        binding.tvSymbol.text = displayName
    }

    // Each listener ignores clicks that follow the previous handled one within 500 ms.
    private fun bindClickListeners() {
        // Each timestamp is captured by its own lambda, so every view throttles on its own. The
        // start value of 0 lets the first click through.
        var rootClickTime = 0L
        binding.root.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - rootClickTime > 500) {
                rootClickTime = now
                WebViewActivity.start(context, "", ApiUrls.getReferenceH5DomainUrl("earn-crypto/btc-vault"))
            }
        }
        var totalClickTime = 0L
        binding.layoutTotal.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - totalClickTime > 500) {
                totalClickTime = now
                WebViewActivity.start(context, "", ApiUrls.getReferenceH5DomainUrl("earn-crypto/btc-vault/history"))
            }
        }
        var aprClickTime = 0L
        binding.layoutApr.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - aprClickTime > 500) {
                aprClickTime = now
                WebViewActivity.start(
                    context,
                    "",
                    ApiUrls.getReferenceH5DomainUrl("announcements/the-user-guide-of-example-btc-vault")
                )
            }
        }
        var addFundsTextClickTime = 0L
        binding.tvAddFunds.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addFundsTextClickTime > 500) {
                addFundsTextClickTime = now
                showDepositDialog()
            }
        }
        var addFundsIconClickTime = 0L
        binding.ivAddFunds.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addFundsIconClickTime > 500) {
                addFundsIconClickTime = now
                showDepositDialog()
            }
        }
        var claimClickTime = 0L
        binding.tvClaim.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - claimClickTime > 500) {
                claimClickTime = now
                // The loading dialog and the inactive button state stay in place until one of the
                // claimReward callbacks below undoes them.
                LoadingDialogs.showLoadingDialog(context)
                with(LendingUtils) { binding.tvClaim.changeState(false, 0.7f) }
                // On success, the reward data is fetched again before success is reported. On
                // failure, the button is restored, the dialog closed and the server's errorMsg
                // shown.
                YieldRewardManager.claimReward({
                    YieldRewardManager.fetchYieldReward({
                        onClaimSuccess()
                    }, {
                        onClaimSuccess()
                    })
                }, {
                    with(LendingUtils) { binding.tvClaim.changeState(true) }
                    LoadingDialogs.cancelLoadingDialog(context)
                    Toast2.error(it.errorMsg)
                })
            }
        }
    }

    /**
     * Takes the fiat sign from CurrencyManager itself, unlike showWeekRewardPlaceholder, which
     * receives it from the caller.
     */
    private fun showAccountPlaceholder() {
        val displayName = CurrencyUtils.getDisplayName("BTC")
        binding.tvAccount.text = "-- $displayName"
        binding.tvFiatValue.text = "~${CurrencyManager.getInstance().fiatCurrencySymbolSign}--"
        binding.tvRangeTime.text =
            StringUtil.getString(R.string.yield_between_and, "--", "--")
    }

    private fun showWeekRewardPlaceholder(sign: String, displayName: String) {
        binding.tvWeekReward.text = "-- $displayName"
        binding.tvWeekRewardFiat.text = "(~$sign--)"
    }

    private fun showDepositDialog() {
        DepositEntryDialog.show(context)
    }

    /**
     * For example, an online apr of "5" gives "+5% " followed by the potential label, and the
     * first three characters, "+5%", are coloured green and set to 20dp. When offline or when apr
     * is empty, the text reads "+--%".
     */
    private fun updateApr() {
        val apr = YieldRewardManager.apr.removeExtraZeroAtEnd()
        val text = if (YieldRewardManager.isOnline() && apr.isNotEmpty()) {
            apr
        } else {
            "--"
        }
        val aprText = "+$text%"
        val builderText = "$aprText ${context.getString(R.string.yield_est_potential)}"
        val builder = SpannableString(builderText)
        // runCatching swallows any span failure, so the text is still shown, just without styling.
        runCatching {
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.green_main)),
                0,
                aprText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(20, true),
                0,
                aprText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAPR.text = builder
    }

    private fun updateVipLevel() {
        val level: Int = YieldRewardManager.userVipLevel.effectiveLevel
        binding.tvVip.text = "VIP$level"
    }

    /**
     * When online with access, only the add-funds icon and the checked mark show. Otherwise the
     * add-funds text shows only while the service is online, and the label reads not-qualified in
     * the secondary colour.
     */
    private fun updateQualification() {
        val rewardStatus = YieldRewardManager.rewardStatus
        if (YieldRewardManager.isOnline() && rewardStatus.access) {
            binding.ivAddFunds.visibility = VISIBLE
            binding.tvAddFunds.visibility = GONE

            binding.ivChecked.visibility = VISIBLE
            binding.tvQualified.text = context.getString(R.string.yield_qualified)
            binding.tvQualified.setTextColor(context.getColor(R.color.green_main))
        } else {
            binding.ivAddFunds.visibility = GONE
            binding.tvAddFunds.setVisibleOrGone { isServiceOnline() }

            binding.ivChecked.visibility = GONE
            binding.tvQualified.text = context.getString(R.string.yield_not_qualified)
            binding.tvQualified.setTextColor(context.getColor(R.color.text_h3))
        }
    }

    private fun updateRewardDisplay() {
        val bean = YieldRewardManager.rewardBean
        // Drops the previous expiry callback first, so repeated redraws never stack several
        // callbacks.
        handler.removeCallbacksAndMessages(null)

        val sign = CurrencyManager.getInstance().fiatCurrencySymbolSign
        val displayName = CurrencyUtils.getDisplayName("BTC")
        // A missing bean or an offline service shows placeholders. sign!! and displayName!! throw
        // if either lookup returns null.
        if (bean == null) {
            showRewardSummary(sign!!, displayName!!)
            return
        }
        val precision = CurrencyUtils.getAssetDisplayPrecision("BTC")
        if (!YieldRewardManager.isOnline()) {
            showRewardSummary(sign!!, displayName!!)
            return
        }

        // A negative netDepositRv counts as having no account and shows "--", while zero still
        // shows as an amount.
        val hasAccount = bean.netDepositRv.safeDouble() >= 0

        binding.tvAccount.text = if (TradeConfig.isShowNumbers()) {
            "${if (hasAccount) formatAmount(bean.netDepositRv, precision) else "--"} $displayName"
        } else {
            maskText
        }
        binding.tvFiatValue.text = if (TradeConfig.isShowNumbers()) {
            "~${if (hasAccount) formatFiatValue(bean.netDepositRv) else "--"}"
        } else {
            maskText
        }
        // The window runs from activityStart to lastUpdatedAt, dates only, both read as epoch
        // milliseconds like expiredAt.
        val rangeStart = TimeUtils.timeStr(bean.activityStart, "yyyy-MM-dd")
        val rangeEnd = TimeUtils.timeStr(bean.lastUpdatedAt, "yyyy-MM-dd")
        binding.tvRangeTime.text =
            StringUtil.getString(R.string.yield_between_and, rangeStart, rangeEnd)

        // Expiry is compared against the wall clock. A bean whose expiredAt is exactly now counts
        // as not expired and gets a callback with a delay of 0.
        val expired = bean.expiredAt < System.currentTimeMillis()
        binding.tvClaim.setVisibleOrGone {
            isClaimable(
                expired,
                bean
            )
        }
        if (!expired) {
            // The delay is the remaining time. For example, expiredAt 90,000 ms ahead fires after
            // 90 seconds and swaps the figures for placeholders.
            handler.postDelayed({
                refreshAfterExpiry(this, sign!!, displayName!!)
            }, bean.expiredAt - System.currentTimeMillis())
            binding.tvExpired.visibility = VISIBLE
            val rewardTimeStr = TimeUtils.timeStr(bean.expiredAt, "yyyy/MM/dd HH:mm:ss")
            val builderText = StringUtil.getString(R.string.yield_distribute_rewards, rewardTimeStr)
            val builder = SpannableString(builderText)
            // Finds the formatted time inside the localized sentence so that only that part is
            // coloured text_h1.
            val rewardIndex = builderText!!.indexOf(rewardTimeStr!!)
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.text_h1)),
                rewardIndex, rewardIndex + rewardTimeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvExpired.text = builder
        } else {
            binding.tvExpired.visibility = GONE
        }

        // The masked state takes priority. After that, an estimateRv that is empty or "-" shows
        // the placeholder instead of a formatted number.
        if (!TradeConfig.isShowNumbers()) {
            binding.tvWeekReward.text = maskText
            binding.tvWeekRewardFiat.text = "(${maskText})"
        } else if (bean.estimateRv.isEmpty() || bean.estimateRv == "-") {
            showWeekRewardPlaceholder(sign!!, displayName!!)
        } else {
            binding.tvWeekReward.text = "${formatAmount(bean.estimateRv, precision)} $displayName"
            binding.tvWeekRewardFiat.text = "(~${formatFiatValue(bean.estimateRv)})"
        }
        // Unlike estimateRv, rewardRv and claimedRv are formatted with no check for empty or "-".
        binding.tvUnclaimReward.text = if (TradeConfig.isShowNumbers()) {
            "${formatAmount(bean.rewardRv, precision)} $displayName"
        } else {
            maskText
        }
        binding.tvUnclaimRewardFiat.text = if (TradeConfig.isShowNumbers()) {
            "(~${formatFiatValue(bean.rewardRv)})"
        } else {
            "(${maskText})"
        }
        binding.tvTotalEarn.text = if (TradeConfig.isShowNumbers()) {
            "${formatAmount(bean.claimedRv, precision)} $displayName"
        } else {
            maskText
        }
        binding.tvTotalEarnFiat.text = if (TradeConfig.isShowNumbers()) {
            "(~${formatFiatValue(bean.claimedRv)})"
        } else {
            "(${maskText})"
        }
    }

    /**
     * Re-reads everything except the coin icon and name, which are fixed to BTC at init.
     */
    fun refreshUI() {
        updateApr()
        updateVipLevel()
        updateQualification()
        updateRewardDisplay()
    }

    /**
     * Redrawing on attach reschedules the expiry callback that onDetachedFromWindow removed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRewardDisplay()
    }

    override fun onDetachedFromWindow() {
        // Clearing before super.onDetachedFromWindow keeps the expiry callback from running
        // against a detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
