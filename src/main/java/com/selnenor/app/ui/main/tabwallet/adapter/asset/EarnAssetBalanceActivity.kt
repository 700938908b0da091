/*
 * Shows the detail screen for one earn position passed in through the Intent, as a fixed, flexible
 * or on-chain asset, and handles its subscribe, redeem, auto-renew, auto-transfer and history
 * actions. onCreate binds a Compose component to the single assetState, then builds the first
 * state from the Intent extras. Three loaders follow, and each returns early unless the state has
 * its own subtype, so only one of them does any work for a given screen. Every later update
 * replaces the state with a copy of the current subtype, which makes the UI recompose.
 * buildSavingItem fills activeOrder, and the button handlers, product lookups and auto-transfer
 * lookup all read it; onChainDetail caches the on-chain product for the stake and redeem actions.
 */
package com.selnenor.app.ui.main.tabwallet.adapter.asset

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import app.resource.getString as getResString
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util.currency.getDisplayAsset
import currency.CurrencyFormatter
import app.util2.TimeFormat
import app.util2.formatTime
import app.util2.safeDouble
import app.util2.toLongOr
import app.log.Toast2
import app.brilatia.BrilaTiaRepository
import app.analytics.Analytics2
import earn.EarnProductUtils
import app.earn.ui.EarnEarlyRedeemWarningDialog
import app.earn.ui.EarnSavingRedeemDialog
import ui.AddInterestVoucherUtils
import ui.FinanceCalculator
import ut.APRTierData
import ut.TimeLineData

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.earn.EarnHttpApi
import com.selnenor.app.manager.earn.bean.OnChainPosition
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinanceAccountData
import com.selnenor.app.manager.trade.item.LadderApyVo
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.model.FinanceDataManager
import com.selnenor.app.ui.main.tabwallet.bean.TimeLineEventState
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaRedeemActivity
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaStakeActivity
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import com.selnenor.app.ui.brilatia.isP2P

import kotlinx.coroutines.launch

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * 理财资产详情
 */
@NBSInstrumented
class EarnAssetBalanceActivity : BaseActivity() {


    /**
     * Intent extra keys. KEY_ASSET_BEAN_TYPE carries an int: 2 selects the saving bean under
     * KEY_ASSET_SAVING_BEAN, 3 selects the on-chain bean under KEY_ASSET_ON_CHAIN_BEAN, and any
     * other value leaves the screen with a null state.
     */
    companion object {
        const val KEY_ASSET_BEAN_TYPE = "key_asset_bean_type"
        const val KEY_ASSET_SAVING_BEAN = "key_asset_saving_bean"
        const val KEY_ASSET_ON_CHAIN_BEAN = "key_asset_on_chain_bean"
    }

    /**
     * On-chain product detail filled by fetchOnChainProduct. Once it is set, later calls return it
     * without a request, whatever productId they pass.
     */
    private var onChainDetail: BrilaTiaProductDetailBean? = null
    /**
     * Saving order read from the Intent. It is set only in buildSavingItem, so it stays null for
     * on-chain assets, and the handlers then fall back to "" or -1.
     */
    private var activeOrder: FinActiveOrderBean? = null

    /**
     * Single UI state read by EarnAssetBalanceComponent. It is null until buildAssetFromIntent
     * runs, and stays null when the Intent has no usable data.
     */
    private val assetState: MutableState<AssetItem2?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The lambda reads assetState through getAssetState(), so Compose tracks it and recomposes
        // on every setAssetState. The first composition sees null because the state is filled only
        // after setContent.
        setContent {
            EarnAssetBalanceComponent(
                getAssetState(),
                onClickBack = { finish() },
                onClickCumulativeTotalRewards = {
                    onClickCumulativeTotalRewards()
                },
                onClickSubscribe = { onClickSubscribeBtn() },
                onClickRedeem = { onClickRedeemBtn() },
                onClickAutoSubscribe = { onClickAutoSubscribe(it) },
                onClickAutoTransfer = { onClickAutoTransfer(it) },
            )
        }

        // The state must be set before the three calls below, because each checks the subtype of
        // the state to decide whether to run. buildSavingItem also fills activeOrder, which the
        // observers read.
        setAssetState(buildAssetFromIntent())
        loadOnChainDetailForStake()
        observeFixedProducts()
        observeSavingProduct()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 获取链上产品详情数据
     */
    private fun loadOnChainDetailForStake() {
        // Runs only for on-chain assets. The detail is fetched without a loading dialog, and the
        // fetch also fills the cache that the stake and redeem buttons reuse.
        val oldAsset = getAssetState()
        if (oldAsset !is AssetItem2.OnChainItem) return
        lifecycleScope.launch {
            // A failed fetch returns null here, and the state built from the Intent stays as it
            // is.
            val item = fetchOnChainProduct(getAssetState()!!.productId) ?: return@launch
            // The state is read again after the suspension, so fields changed in the meantime are
            // kept in the copy.
            val current = getAssetState() as? AssetItem2.OnChainItem
            val exchangeRate = item.exchangeRate.orEmpty()
            val currencyName = item.currencyName.orEmpty()
            // The stake button is disabled when userMaxLimit parses to zero or less. For example,
            // "0" disables it and switches the text to sold-out, while "10" keeps "stake more".
            val disabled = DecimalUtils.safeDouble(item.userMaxLimit) <= 0
            setAssetState(
                current?.copy(
                    btnSubscribeDisable = disabled,
                    btnSubscribeText = getResString(
                        if (disabled) R.string.investment_soldOut else R.string.earn_stake_more
                    ),
                    currentConversionRateBottom = if (!isP2P(item.popupType) && exchangeRate.isNotEmpty()) {
                        // Builds the lower half of the conversion line whose upper half, "1 NAME
                        // ≈", comes from buildOnChainItem. For example, rate "1.02" gives "1.02
                        // NAME". The line is empty for P2P popup types or when there is no rate.
                        exchangeRate + " " + CurrencyUtils.getDisplayName(currencyName)
                    } else {
                        ""
                    },
                    tags = item.tags?.filterNotNull() ?: emptyList(),
                )
            )
        }
    }

    /**
     * Runs only for flexible assets. It registers two lifecycle-bound observers: the product list
     * is mapped to the product of the active order and drives the subscribe button, and the
     * account data drives the auto-transfer toggle.
     */
    private fun observeFixedProducts() {
        val oldAsset = getAssetState()
        if (oldAsset !is AssetItem2.FlexibleItem) return
        FinanceDataManager.productDataState.map { productData ->
            findFixedProduct(productData)
        }.observe(this) { item ->
            updateSubscribeState(item)
        }
        // Each account emission looks up the entry for the order's currency; see
        // updateAutoTransferState.
        FinanceDataManager.accountDataState.observe(this) { data ->
            updateAutoTransferState(data)
        }
    }

    /**
     * Runs only for fixed assets. It first sets the auto-renew toggle from the order, then watches
     * the product list to switch the subscribe button between sold-out and enabled.
     */
    private fun observeSavingProduct() {
        val oldAsset = getAssetState()
        if (oldAsset !is AssetItem2.FixedItem) return

        // Only an autoRenewal of exactly 1 turns the toggle on; any other value turns it off.
        activeOrder?.let { finActiveOrderBean ->
            getAssetState()?.let { oldState ->
                if (oldState is AssetItem2.FixedItem) {
                    setAssetState(
                        oldState.copy(autoSubscribe = finActiveOrderBean.autoRenewal == 1)
                    )
                }
            }
        }

        FinanceDataManager.productDataState.map { productData ->
            findSavingProduct(productData)
        }.observe(this) { item ->
            updateSavingState(item)
        }
    }


    /**
     * 设置自动续期
     */
    private fun onClickAutoSubscribe(autoSubscribe: Boolean) {
        // Shows the loader, sends the auto-renew change for the active order (an empty order id
        // when there is none), and updates only the toggle of a FixedItem on success. On failure
        // the toggle keeps its old value. The loader is closed after either branch.
        lifecycleScope.launch {
            showLoadingDialog()
            EarnHttpApi.suspendRequestAutoRenew(
                autoSubscribe,
                activeOrder?.orderId ?: ""
            ).onSuccess {
                val current = getAssetState() as? AssetItem2.FixedItem
                setAssetState(current?.copy(autoSubscribe = autoSubscribe))
                Toast2.success(R.string.depositSuccess)
            }.onFailure {
                // Only SelnenorException failures with a non-blank message show a toast; any other
                // failure just closes the loader.
                val e = it as? SelnenorException
                e?.errorMsg?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                    Toast2.error(msg)
                }
            }
            cancelLoadingDialog()
        }
    }

    /**
     * 设置自动转入
     */
    private fun onClickAutoTransfer(autoTransfer: Boolean) {
        // Same flow as auto-renew, but keyed by the order's product id (-1 when absent) and
        // currency. Success updates only the autoTransfer flag of a FlexibleItem.
        lifecycleScope.launch {
            showLoadingDialog()
            EarnHttpApi.suspendRequestAutoTransfer(
                autoTransfer,
                activeOrder?.productId ?: -1,
                activeOrder?.currency ?: ""
            ).onSuccess {
                val current = getAssetState() as? AssetItem2.FlexibleItem
                setAssetState(current?.copy(autoTransfer = autoTransfer))
                Toast2.success(R.string.depositSuccess)
            }.onFailure {
                val e = it as? SelnenorException
                e?.errorMsg?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                    Toast2.error(msg)
                }
            }
            cancelLoadingDialog()
        }
    }

    /**
     * 查看历史资金记录
     */
    private fun onClickCumulativeTotalRewards() {
        // Opens the funds history for the order's currency. The fixed and flexible branches pass
        // different fixed codes, and on-chain or null states do nothing.
        when (val oldAsset = getAssetState()) {
            is AssetItem2.FixedItem -> {
                FundsHistoryActivity.start(
                    this,
                    activeOrder?.currency ?: "",
                    "2",
                    ("1007")
                )
            }

            is AssetItem2.FlexibleItem -> {
                FundsHistoryActivity.start(
                    this,
                    activeOrder?.currency ?: "",
                    "2",
                    ("1003")
                )
            }

            else -> Unit
        }

    }


    private fun onClickRedeemBtn() {
        when (val oldAsset = getAssetState()) {
            is AssetItem2.FixedItem -> {
                // 提前赎回
                lifecycleScope.launch {
                    // The early-redeem request is sent only if the warning dialog is dismissed
                    // with a true result. Otherwise the coroutine ends and nothing else happens.
                    val dialog = EarnEarlyRedeemWarningDialog(this@EarnAssetBalanceActivity)
                    dialog.show()
                    if (dialog.awaitDismiss()) {
                        showLoadingDialog()
                        // The analytics event is logged before the request, so it records every
                        // confirmed attempt, whether or not it succeeds.
                        Analytics2.eventByMap(
                            "ClickEarnSavingRedeem",
                            mapOf(
                                "inputNum" to activeOrder?.amountEv,
                                "currency" to activeOrder?.currency,
                                "orderId" to activeOrder?.orderId,
                            )
                        )
                        // On success the screen closes. The loader is still cancelled afterwards,
                        // because cancelLoadingDialog runs after both the success and failure
                        // branches.
                        EarnHttpApi.suspendEarlyRedeemFixedSavings(
                            activeOrder?.orderId ?: ""
                        ).onSuccess {
                            Toast2.success(R.string.depositSuccess)
                            finish()
                        }.onFailure {
                            val e = it as? SelnenorException
                            e?.errorMsg?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                                Toast2.error(msg)
                            }
                        }
                        cancelLoadingDialog()
                    }
                }

            }

            is AssetItem2.FlexibleItem -> {
                // 灵活周期
                lifecycleScope.launch {
                    // Flexible redemption happens inside EarnSavingRedeemDialog, which gets the
                    // current state and order and closes this screen through its callback.
                    showRedeemDialog()
                }


            }

            is AssetItem2.OnChainItem -> {
                lifecycleScope.launch {
                    // Fetches with a loading dialog unless the detail is already cached. If no
                    // detail is available, nothing opens. Null fields fall back to 0L, 0, "" or
                    // term 200 before the redeem screen is started.
                    fetchOnChainProduct(
                        oldAsset.productId, true
                    )?.let {
                        SelnenorBrilaTiaRedeemActivity.startV2(
                            this@EarnAssetBalanceActivity,
                            productId = it.productId ?: 0L,
                            currency = it.currency ?: 0,
                            currencyName = it.currencyName ?: "",
                            protocol = it.protocol ?: "",
                            receiptAsset = it.receiptAsset ?: "",
                            term = it.term ?: 200,
                            it.popupType,
                            it.assetsInfo?.filterNotNull()
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * The trailing lambda is the dialog's completion callback, which finishes this activity.
     */
    private fun showRedeemDialog() {
        EarnSavingRedeemDialog(
            this@EarnAssetBalanceActivity,
            getAssetState(),
            activeOrder
        ) {
            showFinishActivity()
        }.show()
    }

    private fun onClickSubscribeBtn() {
        when (val oldAsset = getAssetState()) {
            is AssetItem2.FixedItem -> {
                // Orders with productGroup 5 open the generic earn transfer-in and return early;
                // other fixed orders open the fixed transfer-in for the same currency and product.
                if (activeOrder?.productGroup == 5) {
                    EarnTransferInActivity.startActivityEarn(
                        context = this,
                        currency = oldAsset.currencyName,
                        productId = oldAsset.productId,
                    )
                    return
                }

                EarnTransferInActivity.startFixedEarn(
                    context = this,
                    currency = oldAsset.currencyName,
                    productId = oldAsset.productId,
                )
            }

            is AssetItem2.FlexibleItem -> {
                // Flexible subscription passes only the currency, not the product id.
                EarnTransferInActivity.startFlexibleEarn(
                    context = this,
                    currency = oldAsset.currencyName,
                )
            }

            is AssetItem2.OnChainItem -> {
                // Same fetch-then-start pattern as redeem, but it opens the stake screen with the
                // same fallback values.
                lifecycleScope.launch {
                    fetchOnChainProduct(
                        oldAsset.productId, true
                    )?.let {
                        SelnenorBrilaTiaStakeActivity.startV2(
                            this@EarnAssetBalanceActivity,
                            productId = it.productId ?: 0L,
                            currency = it.currency ?: 0,
                            currencyName = it.currencyName ?: "",
                            protocol = it.protocol ?: "",
                            receiptAsset = it.receiptAsset ?: "",
                            term = it.term ?: 200,
                            it.popupType,
                            it.assetsInfo?.filterNotNull()
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Plain alias of getAssetState, used by updateSavingState.
     */
    private fun getSavingProductState(): AssetItem2? {
        return getAssetState()
    }

    private fun getAssetState(): AssetItem2? {
        return assetState.value
    }

    private fun setAssetState(assetState: AssetItem2?) {
        this.assetState.value = assetState
    }

    /**
     * Converts a millisecond count to a Duration; toDays then keeps only whole days, truncating
     * toward zero, so 1.9 days gives 1.
     */
    private fun Long.toMs(): Duration {
        return this.milliseconds
    }

    private fun Duration.toDays(): Long {
        return this.inWholeDays
    }


    // 定期产品 时间线 转换
    private fun buildTimelineItems(bean: FinActiveOrderBean): List<TimeLineData> {
        // Builds the fixed-order timeline. An entry is added only when its date is positive, in
        // this order: subscription, interest start, distribution, then next subscription if the
        // order can renew. Every state is computed against one captured now, so the entries agree
        // with each other.
        val items = mutableListOf<TimeLineData>()
        val now = System.currentTimeMillis()

        // 申购日期
        if (bean.startDate > 0) {
            // The subscription entry is in progress from startDate until interestBearingDate.
            items.add(
                TimeLineData(
                    calculateTimelineState(
                        now = now,
                        targetTimeString = bean.startDate,
                        nextEventTimeString = bean.interestBearingDate
                    ),
                    eventName = getResString(R.string.subscriptionDate),
                    date = formatTime(
                        bean.startDate,
                        TimeFormat.DateMinuteFormat
                    )
                )
            )
        }

        // 计息日期
        if (bean.interestBearingDate > 0) {
            // The interest entry is in progress from interestBearingDate until endDate.
            items.add(
                TimeLineData(
                    calculateTimelineState(
                        now,
                        bean.interestBearingDate,
                        bean.endDate
                    ),
                    eventName = getResString(R.string.investment_InterestAccrualDate),
                    date = formatTime(
                        bean.interestBearingDate,
                        TimeFormat.DateMinuteFormat
                    )
                )
            )
        }

        // 到账日期
        if (bean.planRepaymentDate > 0) {
            // The distribution entry shows planRepaymentDate, but its state is measured from
            // endDate to planRepaymentDate.
            items.add(
                TimeLineData(
                    calculateTimelineState(
                        now,
                        bean.endDate,
                        bean.planRepaymentDate
                    ),
                    eventName = getResString(R.string.investment_InterestDistributionDate),
                    date = formatTime(
                        bean.planRepaymentDate,
                        TimeFormat.DateMinuteFormat
                    )
                )
            )

            if (bean.canRenewal()) {
                // Passing -1 as the next time means this entry is Incomplete before
                // planRepaymentDate and Completed from then on; it can never be InProgress.
                items.add(
                    TimeLineData(
                        calculateTimelineState(
                            now,
                            bean.planRepaymentDate,
                            -1
                        ),
                        eventName = getResString(R.string.earn_saving_next_subscription_date),
                        date = formatTime(
                            bean.planRepaymentDate,
                            TimeFormat.DateMinuteFormat
                        ),
                    )
                )
            }
        }

        return items
    }

    /**
     * 计算时间轴事件的状态。
     *
     * 此函数根据当前时间点确定一个事件是 Completed（已完成）、
     * InProgress（进行中）还是 Incomplete（未开始）。
     *
     * @param now 表示当前时间的时间戳（以毫秒为单位）。
     * @param targetTimeString 表示事件预定开始时间的时间戳（以毫秒为单位）。
     * @param nextEventTimeString 表示下一个事件预定开始时间的时间戳（以毫秒为单位）。用于确定当前事件是否已完成。如果为 -1，表示没有下一个事件。
     * @return 反映事件当前状态的 [TimeLineEventState]。
     */
    private fun calculateTimelineState(
        now: Long,
        targetTimeString: Long,
        nextEventTimeString: Long,
    ): TimeLineEventState {
        // With target 1000 and next 2000: now 500 gives Incomplete, 1500 gives InProgress, and
        // 2000 or later gives Completed. If next is not above target, the InProgress case can
        // never match.
        return when {
            now < targetTimeString -> TimeLineEventState.Incomplete
            targetTimeString <= now && now < nextEventTimeString -> TimeLineEventState.InProgress
            else -> TimeLineEventState.Completed
        }
    }

    /**
     * Produces one tier row per ladder entry, in the order the caller gives, which is sorted by
     * level. Each row reads like "Tier 2: 1,000-5,000 NAME" with its APR formatted by rateStr.
     */
    private fun buildLadderApyItems(
        sortedList: List<LadderApyVo>,
        currency: String,
    ): List<APRTierData> {
        val items = mutableListOf<APRTierData>()
        sortedList.forEach {
            // Each raw amount is converted with the currency's scale to a plain string, trailing
            // zeros are trimmed, and the result is comma-grouped when the row is formatted.
            val lowStr =
                DecimalUtils.removeExtraZeroAtEnd(
                    CurrencyUtils.scaleValueToRawStr(
                        currency,
                        it.lowerAmountEv.toDouble()
                    )
                )
            val upStr =
                DecimalUtils.removeExtraZeroAtEnd(
                    CurrencyUtils.scaleValueToRawStr(
                        currency,
                        it.upperAmountEv.toDouble()
                    )
                )


            // The localized tier label is joined to a format pattern, so the level, the two bounds
            // and the display name fill the four %s slots in order.
            items.add(
                APRTierData(
                    tierText = String.format(
                        getResString(R.string.social_tier) + " %s: %s-%s %s",
                        it.level,
                        StringUtil.formatNumberComma3(lowStr),
                        StringUtil.formatNumberComma3(upStr),
                        CurrencyUtils.getDisplayName(currency)
                    ),
                    aprValue = FinanceCalculator.rateStr(
                        it.ratioEr,
                        currency
                    )
                )
            )
        }
        return items
    }

    /**
     * Reads the on-chain position with the typed getParcelableExtra overload on API 33 and above,
     * and with a cast on older versions. A missing or wrong-typed extra yields null.
     */
    private fun buildOnChainItem(): AssetItem2? {
        val bean = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(KEY_ASSET_ON_CHAIN_BEAN, OnChainPosition::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(KEY_ASSET_ON_CHAIN_BEAN) as? OnChainPosition
            }
        } ?: return null
        val currencyName = CurrencyUtils.getDisplayName(bean.receiptAsset ?: "")
        val balance = getDisplayAsset(bean.receiptAsset ?: "", bean.receiptBalance.safeDouble(), false)
        val profitPerShare = "1 ${CurrencyUtils.getDisplayName(bean.receiptAsset ?: "")} ≈"
        // Negative estimated rewards are clamped to 0 for both the token and the USD text. For
        // example, "-0.5" is shown as 0.
        val rewardAmountAssets = bean.estCumRewards.safeDouble()
        val receivableBalance =
            getDisplayAsset(bean.getCurrency(), rewardAmountAssets.coerceAtLeast(0.toDouble()), false)
        val receivableUsd = CurrencyFormatter.formatGlobalUnitWithSighInUsd(
            CurrencyFormatter.calculateUsdValue(
                bean.getCurrency(),
                rewardAmountAssets
                    .coerceAtLeast(0.toDouble())
            ), "≈"
        )

        // productId falls back to -1 when it cannot be parsed, and fetchOnChainProduct then
        // refuses to fetch. estApy is a fraction scaled by 100, so "0.0534" is shown as "5.34%".
        return AssetItem2.OnChainItem(
            currencyName = currencyName,
            currencyAmount = balance,
            assetTypeName = getResString(R.string.onchain_e_onchain_earn),
            productId = bean.productId.toLongOr(-1),
            btnSubscribeText = getResString(R.string.earn_stake_more),
            btnRedeemText = getResString(R.string.Interest_Redeem),
            currentApr = "${DecimalUtils.safeFixed(bean.estApy.safeDouble() * 100, 2)}%",
            currentConversionRateTop = profitPerShare,
            estTotalRewardsTop = receivableBalance,
            estTotalRewardsBottom = receivableUsd,
        )
    }

    /**
     * Saving beans are stored in activeOrder before any branching, so handlers and observers can
     * see the order even when no item is built. A term of 100 builds a FixedItem, 200 builds a
     * FlexibleItem, and any other term yields null.
     */
    private fun buildSavingItem(): AssetItem2? {
        // 活期 和定期
        val bean = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(KEY_ASSET_SAVING_BEAN, FinActiveOrderBean::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(KEY_ASSET_SAVING_BEAN) as? FinActiveOrderBean
            }
        } ?: return null
        activeOrder = bean
        if (bean.term == 100) {
            // 定期
            val balance = getDisplayAsset(bean.currency, bean.amountEv.toDouble())
            val balanceLabel = getResString(R.string.earn_fixed_saving)
            val subscribeText = getResString(R.string.investmentSubscribe)

            // productGroup 5 changes the redeem label, the poster title and the subscribe route,
            // and it disables redeem.
            val earlyRedeemText = if (bean.productGroup == 5) {
                getResString(R.string.Interest_Redeem)
            } else {
                getResString(R.string.earn_early_redeem)
            }

            // Redeem is disabled when the order is a trial, when redeemStatus is 0, or when
            // productGroup is 5.
            val penalty =
                bean.trial || bean.redeemStatus == 0 || bean.productGroup == 5
            val receivableBalance = getDisplayAsset(bean.currency, bean.planInterestEv.toDouble())
            val nowApr = FinanceCalculator.rateStr(bean.rateEr, bean.currency)
            // Counts the whole days since interest began, capped at termMultiplier. For example,
            // 10.5 days with a termMultiplier of 7 shows day 7 of 7.
            val currentDay =
                (System.currentTimeMillis() - bean.interestBearingDate).toMs()
                    .toDays().coerceAtMost(bean.termMultiplier.toLong())
            val nowDayDetail =
                StringUtil.getString(
                    R.string.earn_early_day_of,
                    currentDay.toString(),
                    bean.termMultiplier.toString()
                )
            val posterTitle = if (bean.productGroup == 5) {
                getResString(R.string.earn_fixed_saving_promotion)
            } else {
                getResString(R.string.earn_fixed_saving)
            }

            // The bonus APR is shown only when the truncated ratio is positive and the voucher
            // status is 200; otherwise addInterestRatio stays null and the bonus text is left out.
            val addInterestRatioEr =
                DecimalUtils.safeBigDecimal(bean.addInterestRatioEr)
                    .toLong()
            val extraAprRatio: Long? =
                if (addInterestRatioEr > 0 && bean.addInterestVoucherStatus == 200) {
                    addInterestRatioEr
                } else {
                    null
                }
            val extraAprText: String? =
                extraAprRatio?.let { AddInterestVoucherUtils.calculateRate(bean.currency, it) }

            return AssetItem2.FixedItem(
                currencyAmount = balance,
                assetTypeName = balanceLabel,
                productId = bean.productId,
                btnSubscribeText = subscribeText,
                btnRedeemText = earlyRedeemText,
                currencyName = bean.currency,
                cumulativeTotalRewards = receivableBalance,
                lockedEstApr = nowApr,
                lockedPeriod = nowDayDetail,
                addInterestRatio = extraAprText,
                timeLineList = buildTimelineItems(bean),
                autoSubscribeVisible = bean.canRenewal(),
                btnRedeemDisable = penalty,
                productType = posterTitle,
            )
        }

        // Terms other than 100 and 200 end here with null, and the screen gets no state.
        if (bean.term != 200) return null

        // 阶梯周期
        val sortedList = bean.ladderApyVos.sortedBy { it.level }
        // With no tiers the range is "", with one it is that tier's rate, and with several it is
        // "first ~ last". For example, levels 1 to 3 give "r1 ~ r3".
        val nowApr = when (sortedList.size) {
            0 -> ""
            1 -> {
                FinanceCalculator.rateStr(sortedList.first().ratioEr, bean.currency)
            }

            else -> {
                FinanceCalculator.rateStr(
                    sortedList.first().ratioEr,
                    bean.currency
                ) + " ~ " +
                        FinanceCalculator.rateStr(sortedList.last().ratioEr, bean.currency)
            }
        }

        val currencyName = CurrencyUtils.getDisplayName(bean.currency)
        val balance = getDisplayAsset(bean.currency, bean.amountEv.toDouble())
        val balanceLabel = getResString(R.string.earn_flexible_saving)
        val subscribeText = getResString(R.string.investmentSubscribe)
        val earlyRedeemText = getResString(R.string.Interest_Redeem)
        // Flexible rewards use realInterestEv, while fixed rewards use planInterestEv.
        val receivableBalance = getDisplayAsset(bean.currency, bean.realInterestEv.toDouble())
        val addInterestRatioEr =
            DecimalUtils.safeBigDecimal(bean.addInterestRatioEr)
                .toLong()
        val extraAprRatio: Long? =
            if (addInterestRatioEr > 0 && bean.addInterestVoucherStatus == 200) {
                addInterestRatioEr
            } else {
                null
            }
        val extraAprText: String? =
            extraAprRatio?.let { AddInterestVoucherUtils.calculateRate(bean.currency, it) }
        // A single tier shows only the range text and no tier list; with zero tiers
        // buildLadderApyItems also returns an empty list.
        val items: List<APRTierData> = if (sortedList.size == 1) {
            emptyList()
        } else {
            buildLadderApyItems(sortedList, bean.currency)
        }
        return AssetItem2.FlexibleItem(
            currencyName = currencyName,
            currencyAmount = balance,
            assetTypeName = balanceLabel,
            productId = bean.productId,
            btnSubscribeText = subscribeText,
            btnRedeemText = earlyRedeemText,
            cumulativeTotalRewards = receivableBalance,
            aprTierRange = nowApr,
            addInterestRatio = extraAprText,
            aprTierList = items,
        )
    }

    /**
     * Checks the cache before the id, so a cached detail is returned even for a negative id. A
     * negative id with an empty cache returns null without a request. A failed request returns
     * null and leaves the cache empty, so the next call tries again.
     */
    private suspend fun fetchOnChainProduct(
        productId: Long,
        needLoading: Boolean = false
    ): BrilaTiaProductDetailBean? {
        // 已缓存则直接返回
        onChainDetail?.let { return it }
        if (productId < 0) return null

        // The loading dialog is shown only on a real request; cache hits and invalid ids return
        // before it.
        if (needLoading) {
            showLoadingDialog()
        }
        val bean = BrilaTiaRepository.suspendGetOEProduct(productId).getOrNull()
        if (needLoading) {
            cancelLoadingDialog()
        }
        if (bean != null) {
            onChainDetail = bean
            return onChainDetail
        }
        return null
    }

    /**
     * 从 Intent 构建资产数据。
     */
    fun buildAssetFromIntent(): AssetItem2? {
        // A missing Intent or missing type extra reads as -1 and produces no state.
        return when (intent?.getIntExtra(KEY_ASSET_BEAN_TYPE, -1)) {
            2 -> buildSavingItem()
            3 -> buildOnChainItem()
            else -> null
        }
    }

    /**
     * A null item, which means the order's product is not in the list, leaves the state unchanged.
     * Otherwise the FixedItem subscribe button switches between sold-out and enabled.
     */
    private fun updateSavingState(item: FinProductData.FinHomeItem?) {
        if (item == null) return
        setAssetState(
            if (item.isSoldOut()) {
                (getSavingProductState() as? AssetItem2.FixedItem)?.copy(
                    btnSubscribeText = getResString(R.string.investment_soldOut),
                    btnSubscribeDisable = true,
                )
            } else {
                (getSavingProductState() as? AssetItem2.FixedItem)?.copy(
                    btnSubscribeText = getResString(R.string.investmentSubscribe),
                    btnSubscribeDisable = false,
                )
            }
        )
    }

    /**
     * Looks the product up by the active order's product id, or by -1 when there is no order.
     */
    private fun findSavingProduct(it: FinProductData): FinProductData.FinHomeItem? {
        return EarnProductUtils.findProductById(
            it,
            activeOrder?.productId ?: -1
        )
    }

    private fun findFixedProduct(it: FinProductData): FinProductData.FinHomeItem? {
        return EarnProductUtils.findProductById(
            it,
            activeOrder?.productId ?: -1
        )
    }


    /**
     * Updates the FlexibleItem subscribe button; it is wired from
     * observeFixedProducts, which runs only for flexible assets.
     */
    private fun updateSubscribeState(item: FinProductData.FinHomeItem?) {
        // A null item, meaning no matching product, leaves the state unchanged.
        if (item == null) return
        setAssetState(
            if (item.isSoldOut()) {
                (getAssetState() as? AssetItem2.FlexibleItem)?.copy(
                    btnSubscribeText = getResString(R.string.investment_soldOut),
                    btnSubscribeDisable = true,
                )
            } else {
                (getAssetState() as? AssetItem2.FlexibleItem)?.copy(
                    btnSubscribeText = getResString(R.string.investmentSubscribe),
                    btnSubscribeDisable = false,
                )
            }
        )
    }

    private fun updateAutoTransferState(data: FinanceAccountData?) {
        if (data == null) return
        // The toggle is copied from the account entry of the order's currency, and only when such
        // an entry exists.
        FinanceCalculator.getFinItemByCurrency(data, activeOrder?.currency ?: "")?.let {
            val current = getAssetState() as? AssetItem2.FlexibleItem
            setAssetState(current?.copy(autoTransfer = it.autoTransfer))
        }
    }

    /**
     * Passes the touch to the instrumentation agent before normal dispatch; the lifecycle
     * overrides below bracket the super calls the same way.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Used as the redeem dialog's completion callback, and it closes the screen.
     */
    private fun showFinishActivity() {
        finish()
    }
}
