/*
 * Builds the pages of a carousel of earn products. Each entity's itemViewType selects one of five
 * card layouts: 100 saving, 200 launch pool, 300 activity, 400 earn and 500 BTC vault. Any other
 * code gets a placeholder layout. onCreateHolder inflates the binding for a view type, and
 * onBindView casts the holder's binding back to the class for the same code, so the two when
 * blocks must keep identical code-to-binding pairs. The bind methods repeat a few steps: a
 * sold-versus-limit progress bar, rate text masked with asterisks when TradeConfig.isShowNumbers()
 * is false, a tag chip, and click handlers routed through setOnClickFilter.
 */
package app.brilatia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import app.config.TradeConfig
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.TimeUtils
import app.util.currency.CurrencyUtils

import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.SelnenorEarnBannerItemActivityBinding
import com.selnenor.app.databinding.SelnenorEarnBannerItemBtcVaultBinding
import com.selnenor.app.databinding.SelnenorEarnBannerItemEarnBinding
import com.selnenor.app.databinding.SelnenorEarnBannerItemLaunchPoolBinding
import com.selnenor.app.databinding.SelnenorEarnBannerItemPlaceholderBinding
import com.selnenor.app.databinding.SelnenorEarnBannerItemSavingBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity
import com.selnenor.app.ui.brilatia.bean.SelnenorEarnEntity
import com.selnenor.app.ui.web.WebViewActivity
import com.youth.banner.adapter.BannerAdapter

import earn.FlexibleFinanceActions
import earn2.AppUrls
import org.greenrobot.eventbus.EventBus
import stability.OpenBtcVaultTabEvent
import ui.FinanceCalculator

// Ignores clicks that arrive within [interval] milliseconds of the last handled one.
private inline fun <T : View> T.setOnClickFilter(interval: Int = 500, crossinline block: (T) -> Unit) {
    // The listener lambda captures this timer, so each setOnClickFilter call keeps its own timer
    // for that view. Because it starts at 0, the first click always passes. Re-binding a recycled
    // view installs a new listener with a fresh timer.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict, and the timer moves only on handled clicks. With interval 500
        // and a handled click at 1000, a click at 1500 is dropped and one at 1501 runs. Dropped
        // clicks do not push the window forward.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(this)
        }
    }
}

/**
 * Pages are typed by each entity's itemViewType, and every bind method reads the entity's product.
 */
class EarnBannerAdapter(mDataLit: List<SelnenorEarnEntity>) :
    BannerAdapter<SelnenorEarnEntity, BaseViewHolder2>(mDataLit) {
    /**
     * This keeps the constructor's list so getItemViewType can look up an entity by its real
     * index.
     */
    private val items: List<SelnenorEarnEntity> = mDataLit

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the carousel's adapter position into an index into items. The view
        // type therefore matches the entity that onBindView will receive for that page.
        return items[getRealPosition(position)].itemViewType
    }

    override fun onBindView(
        holder: BaseViewHolder2,
        data: SelnenorEarnEntity,
        position: Int,
        pageSize: Int
    ) {
        // An entity without a product binds nothing. Its page keeps whatever the reused views last
        // showed.
        val product = data.product ?: return
        // Each cast only holds if onCreateHolder inflated the matching binding for this same code.
        // Codes outside 100–500 got the placeholder and match no branch here, so they are left
        // unbound.
        when (data.itemViewType) {
            100 -> bindSaving(
                holder.holderBinding as SelnenorEarnBannerItemSavingBinding,
                product
            )

            200 -> bindLaunchPool(
                holder.holderBinding as SelnenorEarnBannerItemLaunchPoolBinding, product
            )

            300 -> bindActivity(
                holder.holderBinding as SelnenorEarnBannerItemActivityBinding,
                product
            )

            400 -> bindEarn(
                holder.holderBinding as SelnenorEarnBannerItemEarnBinding,
                product
            )

            500 -> bindBtcVault(
                holder.holderBinding as SelnenorEarnBannerItemBtcVaultBinding,
                product
            )
        }
    }

    /**
     * The viewType comes from getItemViewType, that is, from the entity's itemViewType.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return BaseViewHolder2(
            when (viewType) {
                100 -> SelnenorEarnBannerItemSavingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                200 -> SelnenorEarnBannerItemLaunchPoolBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                300 -> SelnenorEarnBannerItemActivityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                400 -> SelnenorEarnBannerItemEarnBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                500 -> SelnenorEarnBannerItemBtcVaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                else -> SelnenorEarnBannerItemPlaceholderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            }
        )
    }

    /**
     * Fills a saving card: tag chip, logo, name, fixed or flexible subtitle, sold progress, rate
     * and duration, and a subscribe button whose state follows the sale status.
     */
    private fun bindSaving(
        binding: SelnenorEarnBannerItemSavingBinding,
        item: FinProductData.FinHomeItem
    ) {
        val currency = item.currency
        val context = binding.root.context

        val decimal = CurrencyUtils.getAssetDisplayPrecision(currency)
        // Both values come from the pool's scaled limits. limit is the initial cap, and sold is
        // the initial cap minus the cap still remaining. For example, an initial cap of 1000 with
        // 250 remaining gives sold 750.
        val limit = CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv)
        val sold =
            CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv - item.poolMaxLimitEv)
        // The result is the fraction of the pool already taken, so 750 of 1000 gives 0.75.
        val progress = DecimalUtils.divide(sold, limit)
        val userTag = item.userTag
        // A user tag takes precedence over the product tag. When neither matches a case, tvTag is
        // not touched and keeps the text and colours of the item it last showed.
        if (userTag == null) {
            when (item.productTag) {
                1 -> {
                    binding.tvTag.text = context.getString(R.string.orderNew)
                    binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
                }
                2 -> {
                    binding.tvTag.text = context.getString(R.string.earn_hot)
                    binding.tvTag.setTextColor(context.getColor(R.color.red_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_red, null)
                }
                5 -> {
                    binding.tvTag.text = context.getString(R.string.earn_limited_offer)
                    binding.tvTag.setTextColor(context.getColor(R.color.red_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_red, null)
                }
                4 -> {
                    binding.tvTag.text = context.getString(R.string.earn_limit_time)
                    binding.tvTag.setTextColor(context.getColor(R.color.text_h1))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_normal, null)
                }
                6 -> {
                    binding.tvTag.text = context.getString(R.string.earn_new_user)
                    binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
                }
                else -> {

                }
            }
        } else {
            when (userTag.tag) {
                "REGISTER_NEW" -> {
                    binding.tvTag.text = context.getString(R.string.earn_new_register_user)
                    binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
                }
                "EARN_NEW" -> {
                    binding.tvTag.text = context.getString(R.string.earn_new_user)
                    binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
                }
                "FIRST_DEPOSIT" -> {
                    binding.tvTag.text = context.getString(R.string.earn_first_deposit)
                    binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
                }
                "VIP" -> {
                    binding.tvTag.text = context.getString(R.string.earn_vip)
                    binding.tvTag.setTextColor(context.getColor(R.color.orange_main))
                    binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_orange, null)
                }
                else -> {

                }
            }
        }

        CurrencyUtils.loadCircleImg(currency, binding.logo)
        binding.title.text = CurrencyUtils.getDisplayName(currency)
        // The subtitle treats TERM_FIXED as fixed, while the duration below treats TERM_FLEXIBLE
        // as flexible. A term that is neither shows a flexible subtitle next to a day count.
        binding.subtitle.text = if (item.term == FinProductData.TERM_FIXED) {
            context.getString(R.string.Interest_Fixed)
        } else {
            context.getString(R.string.Interest_Flexible)
        }

        // The percent is truncated, lifted to 1 whenever anything is sold, and capped at 100. For
        // example, sold 3 of 1000 gives 0.3, which truncates to 0 and is raised to 1. Sold 0 stays
        // at 0, and 99.9 shows as 99.
        binding.progressBar.progress =
            (progress * 100).toInt().coerceAtLeast(if (sold > 0) 1 else 0).coerceAtMost(100)
        // Both amounts are rounded to the currency's display precision, lose trailing zeros and
        // get thousands separators. The result reads like "750 / 1,000" followed by the currency's
        // display name.
        binding.tvProgress.text = "${
            NumberFormatter.of(sold).precision(decimal).removeEndZeros().comma3Style().toPlainString()
        } / ${
            NumberFormatter.of(limit).precision(decimal).removeEndZeros().comma3Style().toPlainString()
        } ${CurrencyUtils.getDisplayName(currency)}"

        // The whole card opens the product detail, while the button below starts a subscription.
        // Each view has its own debounce timer.
        binding.root.setOnClickFilter {
            FlexibleFinanceActions.startDetail(context, item)
        }

        binding.btnSubscribe.setOnClickFilter {
            EarnTransferInActivity.startEarn(context, item)
        }

        // When numbers are hidden, both the rate and the duration are masked, not just the rate.
        if (TradeConfig.isShowNumbers()) {
            val apy = FinanceCalculator.rateStr(item.rateEr, currency)
            binding.tvApyValue.text = apy

            // For a non-flexible term, the duration is calculationPeriodMultiplier followed by the
            // days label.
            if (item.term == FinProductData.TERM_FLEXIBLE) {
                binding.tvDuration.text = context.getString(R.string.Interest_Flexible)
            } else {
                binding.tvDuration.text = "${item.calculationPeriodMultiplier} ${context.getString(R.string.investmentDays)}"
            }
        } else {
            binding.tvApyValue.text = "******"
            binding.tvDuration.text = "******"
        }

        // The order of checks matters. A pre-selling product whose start time is still ahead shows
        // "coming soon" even if isSoldOut() is true. Once the start time passes, it falls through
        // to the sold-out check.
        if (item.subscribeStatus == FinProductData.SUBSCRIBE_STATUS_PRE_SELLING &&
            item.startTime > System.currentTimeMillis()
        ) {
            binding.btnSubscribe.text = context.getString(R.string.earn_comming_soon)
            binding.btnSubscribe.isEnabled = false
        } else if (item.isSoldOut()) {
            binding.btnSubscribe.text = context.getString(R.string.investment_soldOut)
            binding.btnSubscribe.isEnabled = false
        } else {
            binding.btnSubscribe.text = context.getString(R.string.investmentSubscribe)
            binding.btnSubscribe.isEnabled = true
        }
    }

    /**
     * Fills a launch pool card from investCurrency, not currency. The card shows the logo, the
     * name with the launch pool label, the rate and a countdown to endTime.
     */
    private fun bindLaunchPool(
        binding: SelnenorEarnBannerItemLaunchPoolBinding,
        item: FinProductData.FinHomeItem
    ) {
        val currency = item.investCurrency
        val context = binding.root.context
        CurrencyUtils.loadCircleImg(currency, binding.ivLogo)
        binding.tvTitle.text = CurrencyUtils.getDisplayName(currency) + " " +
            context.getString(R.string.launchpool_text)

        if (TradeConfig.isShowNumbers()) {
            val apy = FinanceCalculator.rateStr(item.rateEr, currency)
            binding.tvApy.text = apy
        } else {
            binding.tvApy.text = "******"
        }

        binding.countDownView.endTime = item.endTime

        // The URL is built from the constant 0L rather than from this item, so every launch pool
        // card opens the same page.
        binding.btnStake.setOnClickFilter {
            WebViewActivity.start(context, "", AppUrls.getLaunchpoolUrl(0L))
        }
    }

    /**
     * Fills an activity card. It shares the saving card's progress, rate and subscribe logic, but
     * its tag comes from the item's own recommend display. A countdown or a launch-time tip is
     * chosen by sale state.
     */
    private fun bindActivity(
        binding: SelnenorEarnBannerItemActivityBinding,
        item: FinProductData.FinHomeItem
    ) {
        val currency = item.currency
        val context = binding.root.context
        val decimal = CurrencyUtils.getAssetDisplayPrecision(currency)
        val limit = CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv)
        val sold =
            CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv - item.poolMaxLimitEv)

        val progress = DecimalUtils.divide(sold, limit)
        binding.progressBar.progress =
            (progress * 100).toInt().coerceAtLeast(if (sold > 0) 1 else 0).coerceAtMost(100)
        binding.tvProgress.text =
            "${
                NumberFormatter.of(sold).precision(decimal).removeEndZeros().comma3Style()
                    .toPlainString()
            } / ${
                NumberFormatter.of(limit).precision(decimal).removeEndZeros().comma3Style()
                    .toPlainString()
            } ${CurrencyUtils.getDisplayName(currency)}"

        // The returned display object applies its own text and styling to tvTag.
        val tag = item.getTagDisplayOfRecommend(context)
        tag.apply(binding.tvTag)

        binding.root.setOnClickFilter {
            FlexibleFinanceActions.startDetail(context, item)
        }

        binding.btnSubscribe.setOnClickFilter {
            EarnTransferInActivity.startEarn(context, item)
        }

        binding.title.text = CurrencyUtils.getDisplayName(currency)
        CurrencyUtils.loadCircleImg(currency, binding.logo)

        if (TradeConfig.isShowNumbers()) {
            binding.tvApyValue.text = FinanceCalculator.rateStr(item.rateEr, currency)
            if (item.term == FinProductData.TERM_FLEXIBLE) {
                binding.tvDuration.text = context.getString(R.string.Interest_Flexible)
            } else {
                binding.tvDuration.text = "${item.calculationPeriodMultiplier} ${context.getString(R.string.investmentDays)}"
            }
        } else {
            binding.tvApyValue.text = "******"
            binding.tvDuration.text = "******"
        }

        // Only products in the activity group show the countdown to endTime. Others keep its space
        // as INVISIBLE.
        val isLimitTime = item.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY
        // The same precedence as in bindSaving applies: a future start outranks sold-out.
        if (item.subscribeStatus == FinProductData.SUBSCRIBE_STATUS_PRE_SELLING &&
            item.startTime > System.currentTimeMillis()
        ) {
            binding.btnSubscribe.text = context.getString(R.string.earn_comming_soon)
            binding.btnSubscribe.isEnabled = false

            // Before launch, the countdown is collapsed and given endTime -1, and the launch tip
            // takes its place.
            binding.countDownView.visibility = View.GONE
            binding.countDownView.endTime = -1L

            binding.tvLaunchTip.visibility = View.VISIBLE
            val isSameYear = TimeUtils.isSameYear(item.startTime)
            // The year is left out when the start falls in the current year, so the tip stays
            // short. Otherwise the full yyyy-MM-dd form is used.
            val format = if (isSameYear) {
                "MM-dd HH:mm"
            } else {
                "yyyy-MM-dd HH:mm"
            }

            binding.tvLaunchTip.text = context.getString(
                R.string.earn_launch_at, TimeUtils.timeStr(item.startTime, format)
            )
        } else if (item.isSoldOut()) {
            binding.btnSubscribe.text = context.getString(R.string.investment_soldOut)
            binding.btnSubscribe.isEnabled = false

            // A sold-out activity product still counts down to endTime when it belongs to the
            // activity group.
            if (isLimitTime) {
                binding.countDownView.endTime = item.endTime
                binding.countDownView.visibility = View.VISIBLE
            } else {
                binding.countDownView.visibility = View.INVISIBLE
            }

            binding.tvLaunchTip.visibility = View.GONE
        } else {
            binding.btnSubscribe.text = context.getString(R.string.investmentSubscribe)
            binding.btnSubscribe.isEnabled = true

            if (isLimitTime) {
                binding.countDownView.endTime = item.endTime
                binding.countDownView.visibility = View.VISIBLE
            } else {
                binding.countDownView.visibility = View.INVISIBLE
            }

            binding.tvLaunchTip.visibility = View.GONE
        }
    }

    /**
     * Fills an earn card that pairs an invest currency with a receipt currency. Each has its own
     * icon, and the title names both. Progress, precision and the rate all use the invest
     * currency.
     */
    private fun bindEarn(
        binding: SelnenorEarnBannerItemEarnBinding,
        item: FinProductData.FinHomeItem
    ) {
        val investCurrency = item.investCurrency
        val receiptCurrency = item.rebateCurrency
        val context = binding.root.context

        val decimal = CurrencyUtils.getAssetDisplayPrecision(investCurrency)
        val limit = CurrencyUtils.scaleValueToRawValue(investCurrency, item.poolInitMaxLimitEv)
        val sold =
            CurrencyUtils.scaleValueToRawValue(
                investCurrency,
                item.poolInitMaxLimitEv - item.poolMaxLimitEv
            )
        val progress = DecimalUtils.divide(sold, limit)

        Glide.with(binding.investCurrency)
            .load(CurrencyUtils.getIconUrl(investCurrency))
            .into(binding.investCurrency)

        Glide.with(binding.receiptAsset)
            .load(CurrencyUtils.getIconUrl(receiptCurrency))
            .into(binding.receiptAsset)

        // The currency values themselves are passed to the format string, not their display names.
        binding.title.text = StringUtil.getString(
            R.string.on_chain_earn_stake_for,
            investCurrency,
            receiptCurrency
        )

        // This uses the same truncate, lift-to-1 and cap-at-100 rule as bindSaving.
        binding.progressBar.progress =
            (progress * 100).toInt().coerceAtLeast(if (sold > 0) 1 else 0).coerceAtMost(100)
        // The amounts are scaled and rounded with the invest currency's precision, and they are
        // labelled with the invest currency's name.
        binding.tvProgress.text = "${
            NumberFormatter.of(sold).precision(decimal).removeEndZeros().comma3Style().toPlainString()
        } / ${
            NumberFormatter.of(limit).precision(decimal).removeEndZeros().comma3Style().toPlainString()
        } ${CurrencyUtils.getDisplayName(investCurrency)}"

        if (TradeConfig.isShowNumbers()) {
            val apy = FinanceCalculator.rateStr(item.rateEr, investCurrency)
            binding.tvApyValue.text = apy
            // When numbers are shown, this card's duration is always the flexible label, whatever
            // the item's term.
            binding.tvDuration.text = context.getString(R.string.Interest_Flexible)
        } else {
            binding.tvApyValue.text = "******"
            binding.tvDuration.text = "******"
        }

        Glide.with(binding.tagProtocol).load(item.tagInfo?.icon ?: "").into(binding.tagProtocol)
        // A missing tagInfo leaves the tag name empty.
        binding.tagName.text = item.tagInfo?.name ?: ""

        // Staking opens that screen for the invest currency, not for the item.
        binding.btnStake.setOnClickFilter {
            SelnenorBrilaTiaActivity.startActivity(context, investCurrency)
        }
    }

    /**
     * Fills a BTC vault card with a fixed title, the rate and a tag chosen only from the user tag.
     * There is no progress bar and no product-tag fallback.
     */
    private fun bindBtcVault(
        binding: SelnenorEarnBannerItemBtcVaultBinding,
        item: FinProductData.FinHomeItem
    ) {
        val currency = item.currency
        val context = binding.root.context
        Glide.with(binding.ivLogo).load(CurrencyUtils.getIconUrl(currency)).into(binding.ivLogo)
        binding.tvCurrency.text = context.getString(R.string.yield_btc_vault)
        if (TradeConfig.isShowNumbers()) {
            binding.tvApyValue.text = FinanceCalculator.rateStr(item.rateEr, currency)
        } else {
            binding.tvApyValue.text = "******"
        }
        // A null userTag lands in the empty else branch, the same as an unknown tag, so tvTag
        // keeps its previous content.
        when (item.userTag?.tag) {
            "EARN_NEW" -> {
                binding.tvTag.text = context.getString(R.string.earn_new_user)
                binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
            }
            "VIP" -> {
                binding.tvTag.text = context.getString(R.string.earn_vip)
                binding.tvTag.setTextColor(context.getColor(R.color.orange_main))
                binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_orange, null)
            }
            "FIRST_DEPOSIT" -> {
                binding.tvTag.text = context.getString(R.string.earn_first_deposit)
                binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
            }
            "REGISTER_NEW" -> {
                binding.tvTag.text = context.getString(R.string.earn_new_register_user)
                binding.tvTag.setTextColor(context.getColor(R.color.theme_main))
                binding.tvTag.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_onchain_earn_green, null)
            }
            else -> {
            }
        }

        // The click only posts OpenBtcVaultTabEvent on the default EventBus and starts no screen
        // itself. Whatever happens next depends on a subscriber registered for that event.
        binding.checkEligibility.setOnClickFilter {
            EventBus.getDefault().post(OpenBtcVaultTabEvent())
        }
    }
}
