/*
 * Lets a user put an amount of one currency into a lending pool. It loads lending assets, picks a
 * pool, shows its rates and limits, checks the typed amount and sends a supply request.
 * Construction wires the listeners and calls getAssets, whose success runs updateAvailable and
 * then refreshPoolInfo. selectPool runs the same pair after it changes pool, currency and
 * currencyCode, which must move together. Input changes drive validateAmount and
 * updateSupplyButton, which read minSupply, maxSupply and availableAmount as the two refresh
 * methods last set them. submitSupply splits the amount between lending balance and spot funds
 * before calling the API.
 */
package com.selnenor.app.ui.lending.supply

import app.util.DecimalUtils.removeExtraZeroAtEnd
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.compose.stability.LendingSupplyEvent
import lending.LendingAmountFormatter
import app.funds.FundsManager
import app.lending.LendingAprDialog
import app.lending.ui2.KycAlertDialog
import app.log.Toast2
import app.net.callback.ResultCallback
import app.resource.showAgreeTextWithPlace
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutLendingSupplyBinding
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.manager.lending.item.SupplyResponse
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity
import com.selnenor.app.ui.web.WebViewActivity
import decoration.DebouncedClickListener
import org.greenrobot.eventbus.EventBus
import ui.lending.dialog.LendingAutoSubscribeNoticeDialog
import ui.lending.dialog.LendingIncreaseBalanceDialog

/**
 * Compound view that inflates its own layout into itself; the host feeds it through setParams,
 * updatePoolData, isSupplyActivity and onVisible.
 */
@NBSInstrumented
class LendingSupplyView(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: LayoutLendingSupplyBinding =
        LayoutLendingSupplyBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set to true only by isSupplyActivity.
     */
    private var supplyActivity = false

    /**
     * Per-user bounds copied from the pool in refreshPoolInfo; until then both stay 0.0, so any
     * positive amount fails the max check in updateSupplyButton.
     */
    private var minSupply = 0.0
    private var maxSupply = 0.0
    /**
     * Lending-account balance for currencyCode, rebuilt by updateAvailable and rounded to
     * precision in submitSupply before it is split.
     */
    private var currencyBalance = 0.0
    /**
     * Upper bound that validateAmount and the max button use; how it is built depends on
     * accountType.
     */
    private var availableAmount = 0.0
    /**
     * onVisible skips the first call because init has already run getAssets.
     */
    private var firstVisit = true
    private var pools: List<LendingPool> = emptyList()
    /**
     * SpotLending counts the spot wallet plus the lending balance as available.
     */
    private var accountType = AccountSelection.Account.SpotLending
    /**
     * currency and currencyCode name the same coin; initAgreement, setParams and selectPool each
     * recompute one from the other.
     */
    private var currency: String = "USDT"
    private var currencyCode: Int = 3
    /**
     * Declared after currency because createDefaultPool reads it, and property initializers run in
     * declaration order.
     */
    private var pool: LendingPool = createDefaultPool()
    private var estApr: String = "0%"
    /**
     * When non-empty, submitSupply sends this id instead of poolId and currency, and setParams
     * locks the coin picker.
     */
    private var supplyId: String = ""
    /**
     * Decimal places used to round the amounts in submitSupply; refreshPoolInfo reloads it from
     * config for the current currency.
     */
    private var precision: Int = 8


    /**
     * Agreement text and listeners are set up before getAssets, so its callback finds the views
     * ready.
     */
    init {
        initAgreement()
        initListeners()
        getAssets()
    }

    private fun getAssets() {
        LendingManager.getInstance().loadLendingAssets(object : ResultCallback<List<LendingCurrencyAsset>> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: List<LendingCurrencyAsset>) {
                // updateAvailable must come first: refreshPoolInfo ends in updateSupplyButton,
                // which compares the amount against availableAmount.
                updateAvailable()
                refreshPoolInfo()
            }
        })
    }

    /**
     * The confirm callback does nothing, so the switch stays on. The other callback turns it off
     * through setCheckedWithoutCallback, so the switch listener does not run for that change.
     */
    private fun showLendingNoticeDialog() {
        val lendingNoticeDialog = LendingAutoSubscribeNoticeDialog(
            context, {

            }, {
                binding.autoSubscribeSwitch.setCheckedWithoutCallback(false)
            }
        )
        lendingNoticeDialog.show()
    }

    /**
     * Sends a request only when the lending account is open and KYC is verified; otherwise it
     * opens the account screen or the KYC alert and returns.
     */
    private fun submitSupply() {
        if (!UserManager.getInstance().isLendingAccountOpen()) {
            OpenLendingAccountActivity.start(context)
            return
        } else {
            val basicKycStatus = UserManager.getInstance().userInfo.kycSummaryInfo
                .basicKycStatus
            val advanceKycStatus = UserManager.getInstance().userInfo.kycSummaryInfo
                .advanceKycStatus
            // Either a basic or an advanced status of "Verified" is enough; a null status fails
            // equals, so it counts as unverified.
            if (!"Verified".equals(basicKycStatus) && !"Verified".equals(
                    advanceKycStatus
                )
            ) {
                KycAlertDialog(context).show()
                return
            }
        }

        val requestMap = HashMap<String, Any>()
        // A new supply names the pool and its currency, while an existing supplyId is enough by
        // itself.
        if (TextUtils.isEmpty(supplyId)) {
            requestMap["poolId"] = pool.poolId
            requestMap["currency"] = pool.currency
        } else {
            requestMap["supplyId"] = supplyId
        }
        requestMap["autoInvest"] = binding.autoSubscribeSwitch.isChecked
        val amount = binding.supplyAmountEt.getEditTextValue()

        currencyBalance = DecimalUtils.safeFixedDouble(currencyBalance, precision)

        // Spot takes the whole amount from the spot account. Otherwise the lending balance is used
        // first: with balance 30 and amount 50, fromLendingRq is 30 and fromExtraRq is 20. An
        // amount of 20 or less sends only fromLendingRq.
        if (accountType == AccountSelection.Account.Spot) {
            requestMap["fromLendingRq"] = 0.0
            requestMap["fromExtraRq"] = DecimalUtils.safeFixedDouble(amount, precision)
        } else if (amount > currencyBalance) {
            requestMap["fromLendingRq"] = currencyBalance

            requestMap["fromExtraRq"] =
                DecimalUtils.safeFixedDouble(
                    DecimalUtils.subtract(amount, currencyBalance),
                    precision
                )
        } else {
            requestMap["fromLendingRq"] = amount
        }

        // Sent whichever branch ran above, even when no fromExtraRq was set.
        requestMap["extraAccType"] = "SPOT"

        // Both callbacks close this loading dialog before doing anything else.
        ActivityUtils.showLoadingDialog(context)
        LendingHttpApi.supply(requestMap, object : ResultCallback<SupplyResponse> {
            override fun onError(e: SelnenorException?) {
                ActivityUtils.cancelLoadingDialog(context)
                Toast2.error(e?.errorMsg)
            }

            override fun onSuccess(data: SupplyResponse) {
                ActivityUtils.cancelLoadingDialog(context)
                // The lending and supply assets are reloaded after success, with no callback.
                LendingManager.getInstance().refreshData()
                LendingSupplySuccessActivity.start(context, data, currencyCode)
                // Lets other subscribers know a supply finished.
                EventBus.getDefault().post(LendingSupplyEvent())
            }
        })
    }

    /**
     * Enables the button only when the pool has canSupply equal to 1, the agreement box is ticked,
     * and the amount lies within minSupply..maxSupply and at or below availableAmount. Example:
     * with min 10, max 1000 and 50 available, 60 fails only the availability test, so the button
     * is disabled and drawn at 0.7 alpha.
     */
    private fun updateSupplyButton() {
        val agreeChecked = binding.checkbox.isChecked
        val poolCanSupply = (pool.canSupply == 1)
        val amount = binding.supplyAmountEt.getEditTextValue()

        val withinMaxLimit = amount <= maxSupply
        val withinMinLimit = minSupply <= amount
        val amountValid = withinMaxLimit && withinMinLimit
        val withinAvailable = amount <= availableAmount

        if (poolCanSupply && agreeChecked && amountValid && withinAvailable) {
            binding.supplyBtn.isEnabled = true
            binding.supplyBtn.alpha = 1f
        } else {
            binding.supplyBtn.isEnabled = false
            binding.supplyBtn.alpha = 0.7f
        }
    }

    /**
     * Sets the error tip and input background, then the hourly estimate. A value below minSupply
     * asks for the hinted range unless the field is empty. A value above availableAmount shows the
     * formatted balance.
     */
    private fun validateAmount() {
        val valueEntered = binding.supplyAmountEt.getEditTextValue()
        if (valueEntered < minSupply) {
            if (binding.supplyAmountEt.isEmpty()) {
                binding.supplyAmountErrorTipTv.visibility = GONE
            } else {
                binding.supplyAmountErrorTipTv.visibility = VISIBLE
                binding.inputLayout.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
                binding.supplyAmountErrorTipTv.text = StringUtil.getString(
                    R.string.bot_please_enter,
                    binding.supplyAmountEt.getHint()
                )
            }
        } else if (valueEntered > availableAmount) {
            binding.supplyAmountErrorTipTv.visibility = VISIBLE
            binding.inputLayout.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
            binding.supplyAmountErrorTipTv.text = StringUtil.getString(
                R.string.lending_insuff_funds_tip,
                removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatAsset(availableAmount, currencyCode)
                ) + " " + CurrencyUtils.getDisplayName(currency)
            )
        } else {
            binding.supplyAmountErrorTipTv.visibility = GONE
            binding.inputLayout.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
        }

        if (binding.supplyAmountEt.isEmpty()) {
            binding.hourlyRewardTv.text = "-- " + CurrencyUtils.getDisplayName(currency)
        } else {
            // Spreads the yearly rate over 8760 hours: 1000 at an estSupplyAPY of 0.0876 gives
            // 0.01 per hour.
            val hourlyEstReward =
                valueEntered * (DecimalUtils.parseDoubleSafe(pool.estSupplyAPY) / (365 * 24))
            // A positive reward smaller than the input's tick size is shown as "< tick" rather
            // than being formatted as zero.
            if (hourlyEstReward > 0 && hourlyEstReward < binding.supplyAmountEt.getTickSize()) {
                binding.hourlyRewardTv.text =
                    ("< " + DecimalUtils.doubleToString(
                        binding.supplyAmountEt.getTickSize()
                    )
                            + " " + CurrencyUtils.getDisplayName(currency))
            } else {
                binding.hourlyRewardTv.text =
                    removeExtraZeroAtEnd(
                        LendingAmountFormatter.formatAsset(hourlyEstReward, currencyCode)
                    ) + " " + CurrencyUtils.getDisplayName(currency)
            }
        }
    }

    /**
     * Shows the placeholder view and sets the supplyActivity flag.
     */
    fun isSupplyActivity() {
        binding.placeHolderView.visibility = VISIBLE
        supplyActivity = true
    }

    /**
     * Reloads assets on every call after the first.
     */
    fun onVisible() {
        if (!firstVisit) {
            getAssets()
        }
        firstVisit = false
    }

    /**
     * Placeholder pool carrying only the currency code, so the fields that read pool have a value
     * before any pool is chosen.
     */
    private fun createDefaultPool(): LendingPool {
        return LendingPool().apply {
            this.currency = CurrencyUtils.getCurrencyCode(this@LendingSupplyView.currency)
        }
    }

    /**
     * Derives currencyCode from the starting currency and builds the agreement link, which opens
     * the loan service agreement page. It then sets the button state from the initial field
     * values.
     */
    private fun initAgreement() {
        currencyCode = CurrencyUtils.getCurrencyCode(currency)
        binding.supplyAmountErrorTipTv.visibility = GONE

        binding.agreementTv.showAgreeTextWithPlace(
            R.string.lending_agree_service,
            R.string.lending_agree_service_name,
            R.color.text_h1
        ) {
            WebViewActivity.start(
                context,
                "",
                ApiUrls.getReleaseReferenceH5DomainUrl("help-center/selnenor-loan-service-agreement")
            )
        }

        updateSupplyButton()
    }

    /**
     * Only stores the id and currency; the screen shows the new currency after updateAvailable and
     * refreshPoolInfo run again, for example through getAssets or selectPool.
     */
    fun setParams(id: String, currencyCode: Int) {
        this.supplyId = id
        this.currencyCode = currencyCode
        this.currency = CurrencyUtils.getCurrencyByCode(currencyCode)

        // With no supply id the coin picker stays enabled, so the user can switch pools.
        if (TextUtils.isEmpty(this.supplyId)) {
            return
        }
        binding.arrowIv.visibility = GONE
        binding.coinLayout.isEnabled = false
    }

    /**
     * The dialog gets the current pools and account type, and the chosen pool goes through
     * selectPool.
     */
    private fun showPoolSelector() {
        val poolSelectorDialog = SelectSupplyCoinDialog(
            context,
            pools,
            accountType
        ) {
            selectPool(it)
        }
        poolSelectorDialog.show()
    }

    /**
     * Takes the matching lending asset's balance; if several match, the last one wins, and if none
     * match it stays 0.0. In SpotLending mode, a wallet amount of 20 plus a lending balance of 30
     * gives 50 available.
     */
    fun updateAvailable() {
        currencyBalance = 0.0
        LendingManager.getInstance().getLendingAssetList().forEach {
            if (it.currency == currencyCode) {
                currencyBalance = it.balanceRq.safeDouble()
            }
        }

        val label: String
        when (accountType) {
            AccountSelection.Account.Lending -> {
                label = StringUtil.getString(R.string.lending_lending)
                availableAmount = currencyBalance
            }

            AccountSelection.Account.Spot -> {
                label = StringUtil.getString(R.string.investmentSpot)
                availableAmount = FundsManager.getInstance().getWalletItem(this.currency)?.availableCalc ?: 0.0
            }

            AccountSelection.Account.SpotLending -> {
                label = StringUtil.getString(R.string.lending_max_avail)
                availableAmount = (FundsManager.getInstance().getWalletItem(this.currency)?.availableCalc ?: 0.0) + currencyBalance
            }
        }

        binding.availTv.text =
            removeExtraZeroAtEnd(
                LendingAmountFormatter.formatAsset(availableAmount, currencyCode)
            ) +
                    " " + CurrencyUtils.getDisplayName(currency)
    }

    /**
     * An explicit defPool wins. Otherwise the pool in the current currency with the highest
     * estSupplyAPY is chosen, with ties going to the first; if none matches, the first pool is
     * used. An empty list selects nothing and keeps the current pool.
     */
    fun updatePoolData(poolList: List<LendingPool>, defPool: LendingPool? = null) {
        this.pools = poolList
        var selectedPool: LendingPool? = defPool

        if (selectedPool == null) {
            val poolsCount = poolList

            // 1. 过滤出所有匹配 currencyCode 的 pool
            val filteredPools = poolsCount.filter {
                it.currency == currencyCode
            }

            if (filteredPools.isEmpty()) {
                // 2. 如果过滤后列表为空，则默认选择列表中的第一个
                if (poolList.isNotEmpty()) {
                    selectedPool = poolList[0]
                }
            } else {
                // 3. 如果过滤后列表不为空，则找出其中 estSupplyAPY 最大的一个
                selectedPool = filteredPools.maxByOrNull {
                    it.estSupplyAPY.safeDouble()
                }

            }
        }

        selectedPool?.let {
            selectPool(it)
        }
    }

    /**
     * Shows both rates as percentages with two decimals: 0.05 shows as "5.00%", and any positive
     * value below 0.0001 shows as "< 0.01%".
     */
    private fun refreshPoolInfo() {
        val supplyAPY = pool.supplyAPY.safeDouble()
        precision = ConfigManager.getInstance()
            .currencyValuePrecision(currency)
        binding.flexibleRateTv.text =
            if (supplyAPY > 0 && supplyAPY < 0.0001) "< 0.01%" else (
                    DecimalUtils.safeFixed(supplyAPY * 100, 2) + "%")

        val estSupplyAPY = pool.estSupplyAPY.safeDouble()
        val estSupplyRate: String =
            if (estSupplyAPY > 0 && estSupplyAPY < 0.0001) "< 0.01%" else (
                    DecimalUtils.safeFixed(
                        DecimalUtils.parseDoubleSafe(pool.estSupplyAPY) * 100,
                        2
                    ) + "%")
        // Kept so the APR dialog opened from estAprTv shows the same text.
        this.estApr = estSupplyRate
        binding.estAprTv.text = estSupplyRate
        binding.coinTv.text = CurrencyUtils.getDisplayName(currency)
        Glide.with(context).load(CurrencyUtils.getIconUrl(currency))
            .into(binding.coinIv)

        // Missing or unparsable limits become 0.0 through safeDouble, and the hint shows the range
        // as "min-max".
        minSupply = pool.minSupplyPerUser.safeDouble()
        maxSupply = pool.maxSupplyPerUser.safeDouble()

        binding.supplyAmountEt.setHint(
            String.format(
                "%s-%s",
                removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatAsset(
                        minSupply,
                        currencyCode
                    )
                ),
                removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatAsset(maxSupply, currencyCode)
                )
            )
        )

        binding.supplyAmountEt.setFloatAvailable(true)
        // Sets up the input with maxSupply and the currency's precision, looked up again from
        // config.
        binding.supplyAmountEt.setInitValue(
            maxSupply, ConfigManager.getInstance()
                .currencyValuePrecision(currency), 1e-8
        )
        // The switch mirrors the stored autoInvest flag without firing its listener, so loading an
        // enabled flag does not open the notice dialog.
        val curAsset: LendingCurrencyAsset? =
            LendingManager.getInstance().getCurrencyAsset(currencyCode)
        val autoSubscribe: Boolean = curAsset?.autoInvest ?: false
        binding.autoSubscribeSwitch.setCheckedWithoutCallback(autoSubscribe)
        updateSupplyButton()
    }

    /**
     * An unknown currency code returns before any field changes. Otherwise pool and currency are
     * replaced first, because both refreshes read them, and the input is cleared last.
     */
    fun selectPool(newPool: LendingPool) {
        val newCurrencyCode = newPool.currency
        val newCurrencyInfo = CurrencyUtils.getCurrenciesByCode(newCurrencyCode) ?: return

        // ---- 更新数据 ----
        this.pool = newPool
        this@LendingSupplyView.currencyCode = newCurrencyCode
        this@LendingSupplyView.currency = newCurrencyInfo.currency

        // 刷新可用额度（Lending / Spot / Spot+Lending 都会根据当前币种重新更新）
        updateAvailable()
        // 刷新页面 UI（APR、币种图标、hint）
        refreshPoolInfo()
        binding.supplyAmountEt.clearText()
    }

    /**
     * Every value change re-checks the amount and the button, and most other controls open dialogs
     * or web pages.
     */
    private fun initListeners() {
        binding.supplyAmountEt.setValueChangeCallback { _: Double, _: Int ->
            validateAmount()
            updateSupplyButton()
        }

        binding.autoSubscribeTv.setOnClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips), StringUtil.getString(
                    R.string.lending_auto_sub_tips
                )
            )
        }
        binding.rolesTitleTv.setOnClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips), StringUtil.getString(
                    R.string.lending_supply_product_rule
                )
            )
        }
        // Only turning the switch on shows the notice; turning it off goes through with no prompt.
        binding.autoSubscribeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showLendingNoticeDialog()
            }
        }

        binding.transferLayout.setOnClickListener {
            val increaseBalanceDialog =
                LendingIncreaseBalanceDialog(context, currency)
            increaseBalanceDialog.show()

        }

        // Recomputes availability and re-validates only when a different account is picked.
        binding.maxAvailLayout.setOnClickListener {
            AccountSelection.showDialog(
                context,
                accountType,
                currency
            ) { newAccount, _ ->
                if (accountType != newAccount) {
                    accountType = newAccount
                    updateAvailable()
                    validateAmount()
                }
            }
        }

        binding.estAprTv.setOnClickListener {
            val estAprDialog =
                LendingAprDialog(context, estApr, pool.poolId.toString(), pool.currency)
            estAprDialog.show()
        }

        // Fills in the full available amount, which can still exceed maxSupply and leave the
        // button disabled.
        binding.maxTv.setOnClickListener { binding.supplyAmountEt.setTextValue(availableAmount) }

        binding.checkbox.setOnCheckedChangeListener { _: Boolean ->
            updateSupplyButton()
        }

        binding.supplyBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                submitSupply()
            }
        })
        binding.coinLayout.setOnClickListener {
            showPoolSelector()
        }
        // The details page is addressed by the currency name and pool id of the current selection.
        binding.flexibleRateTv.setOnClickListener {
            val url =
                StringUtil.format(
                    "web3/lending/details-info?simple=1&asset=%s&pool=%s",
                    currency,
                    pool.poolId
                )
            WebViewActivity.start(
                context,
                "",
                ApiUrls.getReferenceH5DomainUrl(url)
            )
        }
    }

}
