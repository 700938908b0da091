/*
 * Holds the state and actions of an earn transfer-in screen and exposes them as LiveData for the
 * owning activity. initConfig stores the currency, product type and preferred product id, then
 * starts product, bonus and VIP loading and computes the Spot balance. Product data arrives
 * through an observer that picks the selected product, and changing the product or the pay account
 * recomputes the available balance. requestCreateOrder routes the selected product by term to
 * either a transfer or an order request. Each success opens the result screen, finishes the
 * activity and refreshes the shared finance data.
 */
package com.selnenor.app.ui.finance

import app.account.service.SpotHelper
import androidx.lifecycle.MutableLiveData
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.earn.EarnHttpApi
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.manager.trade.item.AddInterestVoucher
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.manager.trade.item.FinanceBonusData
import com.selnenor.app.manager.trade.item.FinanceBuyResult
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.model.FinanceDataManager
import app.util.currency.CurrencyUtils
import earn.EarnProductUtils
import app.funds.FundsManager
import app.log.Toast2
import app.net.callback.ResultCallback
import app.earn.EarnOrderReqParam
import app.earn.EarnTransferParam
import ui.FinanceCalculator
import app.util.DecimalUtils
import app.util.TimeUtils
import kotlin.math.pow

class EarnTransferInViewModel(
    private val mActivity: BaseActivity,
) {

    // 当前转入币种
    var earnCurrency = "USDT"

    // 产品类型：EARN_TYPE_*
    private var earnType = 0

    // 默认选中的产品 id
    private var defaultProductId: Long = -1

    // bonus
    private var bonusItem: FinanceBonusData.BonusItem? = null

    val activityProductState = MutableLiveData<FinHomeItem?>() // 活动产品
    val flexFixedProductState = MutableLiveData<List<FinHomeItem>>() // 灵活和固定产品
    val selectProductState = MutableLiveData<FinHomeItem?>() // 当前选中的产品
    /**
     * Starts as Spot; initConfig resets it to Spot, and changeProduct forces Spot for flexible
     * products.
     */
    val payAccountState = MutableLiveData(AccountType.Spot)
    val availableBalanceState = MutableLiveData(0.0)
    /**
     * Null until the VIP request succeeds, then true when the VIP level is above zero; a failed
     * request leaves it null.
     */
    val vipState = MutableLiveData<Boolean?>()

    private val debugMode = SelnenorLog.isDebug()

    /**
     * 初始化一些相关配置信息
     */
    fun initConfig(currency: String, type: Int, productId: Long) {
        // Call this before the other methods, because the loaders and balance lookups read these
        // three values.
        earnCurrency = currency
        earnType = type
        defaultProductId = productId
        payAccountState.value = AccountType.Spot

        loadData()
        refreshData()
        loadVipInfo()
    }

    /**
     * 加载上行的数据
     */
    private fun loadData() {
        FinanceDataManager.loadProductData(true)
        // The observer is bound to the activity's lifecycle and fires again on every product data
        // update, each time re-running the selection in onProductDataLoaded.
        FinanceDataManager.productDataState.observe(mActivity, ::onProductDataLoaded)
        FinanceDataManager.loadBonusData(false, object : ResultCallback<FinanceBonusData> {
            override fun onSuccess(data: FinanceBonusData) {
                // Keeps the first bonus row for the current currency, or null when none matches.
                // The value is read only when the Investment balance is computed, and a failed
                // request leaves it unset.
                this@EarnTransferInViewModel.bonusItem = data.rows?.firstOrNull { it.currency == earnCurrency }
            }

            override fun onError(e: SelnenorException) {

            }
        })
    }

    private fun onProductDataLoaded(productData: FinProductData) {
        // An existing selection wins over the id passed to initConfig, so a data refresh keeps the
        // user's choice.
        val curSelectId = selectProductState.value?.productId ?: defaultProductId
        if (isEarnActivity()) {
            // Activity时才使用activity产品
            val finHomeItem = EarnProductUtils.findProductById(productData, curSelectId)
            changeProduct(finHomeItem)
            activityProductState.value = finHomeItem
        } else {
            // 当前不是活动时，Flex和Fixed取 HomeItem
            val finHomeItems = EarnProductUtils.findFlexAndFixedProducts(productData, earnCurrency)

            // 设置选中的产品
            var selectFinHomeItem: FinHomeItem? = null
            // Ids of zero or below, such as the default -1, skip the id lookup.
            if (curSelectId > 0) {
                // 在列表里查找
                selectFinHomeItem = finHomeItems.firstOrNull { it.productId == curSelectId }
            }
            // Fallback order is the matching id, then the first TERM_FIXED item for the fixed
            // type, then the first item. For example, with no id, type EARN_TYPE_FIXED and items
            // [flexible A, fixed B], B is chosen; an empty list leaves the selection null.
            if (selectFinHomeItem == null) {
                if (earnType == EARN_TYPE_FIXED) {
                    // Fixed 时，默认选 term 100的
                    selectFinHomeItem = finHomeItems.firstOrNull { it.term == FinProductData.TERM_FIXED }
                }
            }
            if (selectFinHomeItem == null) {
                selectFinHomeItem = finHomeItems.firstOrNull()
            }

            // The selection is published before the product list, so observers of
            // selectProductState run first.
            changeProduct(selectFinHomeItem)
            flexFixedProductState.value = finHomeItems
        }
    }

    /**
     * 加载重置数据
     */
    fun refreshData() {
        // No balance is computed when no pay account is set.
        val currentAccount = payAccountState.value ?: return
        availableBalanceState.value = getAvailableBalance(currentAccount)
    }

    private fun loadVipInfo() {
        UserHttpApi.requestVipInfo(object : ResultCallback<UserVipLevel> {
            override fun onSuccess(data: UserVipLevel) {
                vipState.value = data.vipLevel > 0
            }

            override fun onError(e: SelnenorException) {}
        })
    }

    fun changeProduct(product: FinHomeItem?) {
        selectProductState.value = product
        // Flexible products are paid from Spot here, so the account is reset and the balance
        // recomputed; other terms keep the current account and skip the refresh.
        if (product?.term == FinProductData.TERM_FLEXIBLE) {
            payAccountState.value = AccountType.Spot
            refreshData()
        }
    }

    fun isEarnActivity(): Boolean {
        return earnType == EARN_TYPE_ACTIVITY
    }

    private fun getAvailableBalance(accountType: AccountType): Double {
        return when (accountType) {
            AccountType.Spot -> {
                SpotHelper.getAvailableBalance(earnCurrency)
            }

            AccountType.Investment -> {
                // The Investment balance is the flexible value minus the demand bonus, which is
                // divided by ten to the power of the currency's value scale. For example, scale 8
                // and demandBonusEv 150000000 give 1.5, so a flexible value of 10 yields 8.5 and a
                // value of 1 is clamped to 0. A missing model yields 0.
                val demand = FundsManager.getInstance().geInvestmentModel(earnCurrency)
                val bonus = bonusItem
                val ivBonus = if (bonus != null) {
                    DecimalUtils.divide(bonus.demandBonusEv, 10.0.pow(ConfigManager.getInstance().currencyValueScale(earnCurrency)))
                } else {
                    0.0
                }
                demand?.flexibleValue?.minus(ivBonus)?.coerceAtLeast(0.0) ?: 0.0
            }

            else -> 0.0
        }
    }

    /**
     * 订阅固定和灵活产品
     */
    private fun createFlexFixedOrder(product: FinHomeItem, amountStr: String, autoRenewal: Boolean, voucher: AddInterestVoucher?) {
        showLoading()
        val param = EarnOrderReqParam()
        val isPayWithSpot = payAccountState.value == AccountType.Spot
        param.productId = product.productId
        // The typed text is parsed and converted to the currency's scaled form before it is sent.
        param.amount = CurrencyUtils.rawValueToScaleValue(earnCurrency, DecimalUtils.parseDoubleSafe(amountStr))
        param.rateEr = product.rateEr
        // Money source is 10 for Spot and 20 for any other account. The flag is 1 when
        // auto-renewal is on and 0 otherwise, and a missing voucher sends an empty id.
        param.moneySource = if (isPayWithSpot) 10 else 20
        param.flag = if (autoRenewal) 1 else 0
        param.voucherId = voucher?.voucherId ?: ""

        EarnHttpApi.createEarnOrder(param, object : ResultCallback<FinanceBuyResult> {
            override fun onSuccess(data: FinanceBuyResult) {
                hideLoading()
                // 跳转到finance result页面
                val activity = mActivity

                val result = FinanceResultActivity.FinanceResult()
                // Result type 3 marks an activity-group product and 2 any other order; transferIn
                // uses 1.
                result.type = if (product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) 3 else 2
                result.productId = product.productId
                result.orderId = data.orderId
                result.autoRenewal = autoRenewal
                result.currency = earnCurrency

                val apr = product.rateEr
                result.items[activity.getString(R.string.investmentEstiAPY)] = FinanceCalculator.rateStr(apr, product.currency)
                result.items[activity.getString(R.string.subscriptionAmount)] = DecimalUtils.safeFixed(
                    amountStr, CurrencyUtils.getAssetDisplayPrecision(earnCurrency)
                ) + " " + earnCurrency
                result.items[activity.getString(R.string.payWith)] = activity.getString(if (isPayWithSpot) R.string.investmentSpotwallet else R.string.investmentInvestmentAccount)
                result.items[activity.getString(R.string.subscriptionDate)] = TimeUtils.timeStr(data.transactionTime, "yyyy-MM-dd")
                result.items[activity.getString(R.string.valueData)] = TimeUtils.timeStr(data.valueTime, "yyyy-MM-dd")
                result.items[activity.getString(R.string.investment_InterestDistributionDate)] = TimeUtils.timeStr(data.planRepaymentDate, "yyyy-MM-dd")
                result.items[activity.getString(R.string.investment_MaturityDate)] = TimeUtils.timeStr(data.maturityTime, "yyyy-MM-dd")
                result.voucher = voucher

                // 跳转到finance结果页面
                FinanceResultActivity.start(activity, result, true)
                // The input screen is finished once the result screen starts, and then all finance
                // data is refreshed.
                ActivityUtils.finishActivity(activity)

                FinanceDataManager.refreshAllData(true)
            }

            override fun onError(e: SelnenorException) {
                handleError(e)
            }
        })
    }

    /**
     * Shared failure path for both requests: it shows the error message and closes the loading
     * dialog opened before the request.
     */
    private fun handleError(e: SelnenorException) {
        Toast2.error(e.errorMsg)
        hideLoading()
    }

    /**
     * 转入活期
     */
    private fun transferIn(product: FinHomeItem, amountStr: String, voucher: AddInterestVoucher?) {
        showLoading()
        val param = EarnTransferParam()
        param.amount = CurrencyUtils.rawValueToScaleValue(earnCurrency, DecimalUtils.parseDoubleSafe(amountStr))
        param.transferIn = true
        param.currency = earnCurrency
        param.voucherId = voucher?.voucherId ?: ""

        EarnHttpApi.requestTransfer(param, object : ResultCallback<FinanceBuyResult> {
            override fun onSuccess(data: FinanceBuyResult) {
                hideLoading()
                // 转入成功，跳转到transfer success result页面
                val result = FinanceResultActivity.FinanceResult()
                val activity = mActivity
                result.type = 1
                result.productId = product.productId
                // The displayed amount comes from the server's scaled transferAmountEv, converted
                // back, not from the typed text.
                val amountRaw = CurrencyUtils.scaleValueToRawValue(earnCurrency, data.transferAmountEv)
                result.currency = earnCurrency
                result.items[activity.getString(R.string.InformationTransferamount)] =
                    DecimalUtils.formatDouble(amountRaw, CurrencyUtils.getAssetDisplayPrecision(earnCurrency)) + " " + earnCurrency
                result.items[activity.getString(R.string.transferTime)] = TimeUtils.timeStr(data.transactionTime, "yyyy-MM-dd")
                result.items[activity.getString(R.string.valueData)] = TimeUtils.timeStr(data.valueTime, "yyyy-MM-dd")
                result.items[activity.getString(R.string.investment_InterestDistributionDate)] = TimeUtils.timeStr(data.planRepaymentDate, "yyyy-MM-dd")
                result.voucher = voucher

                FinanceResultActivity.start(activity, result, true)
                ActivityUtils.finishActivity(activity)

                FinanceDataManager.refreshAllData(true)
            }

            override fun onError(e: SelnenorException) {
                handleError(e)
            }
        })
    }

    /**
     * Recomputes the balance at once for the newly chosen account.
     */
    fun selectPayAccount(accountType: AccountType) {
        payAccountState.value = accountType
        refreshData()
    }

    fun requestCreateOrder(inputAmountStr: String, autoRenewal: Boolean, voucher: AddInterestVoucher?) {
        val selectProduct = selectProductState.value ?: return
        // Term 200 goes through the transfer request and term 100 through the order request; any
        // other term does nothing. Auto-renewal is used only by the order path.
        when (selectProduct.term) {
            200 -> {
                transferIn(selectProduct, inputAmountStr, voucher)
            }

            100 -> {
                createFlexFixedOrder(selectProduct, inputAmountStr, autoRenewal, voucher)
            }
        }
    }

    /**
     * 可输入的最大值
     */
    fun calculateMaxInputValue(): Double {
        // Returns 0 when no product is selected. Otherwise it returns the smaller of the balance
        // and the per-user limit, floored at 0: a balance of 500 with a limit of 200 gives 200,
        // and a negative balance gives 0.
        val selectProduct = selectProductState.value ?: return 0.0
        // 取可用余额和限额中最小的值
        val availableBalance = availableBalanceState.value ?: 0.0
        val userMaxLimitRaw = CurrencyUtils.scaleValueToRawValue(earnCurrency, selectProduct.userMaxLimitEv)
        val ans = availableBalance.coerceAtMost(userMaxLimitRaw)
        return ans.coerceAtLeast(0.0)
    }

    private fun showLoading() {
        ActivityUtils.showLoadingDialog(mActivity)
    }

    private fun hideLoading() {
        ActivityUtils.cancelLoadingDialog(mActivity)
    }

    /**
     * Values for the type argument of initConfig; EARN_TYPE_ACTIVITY switches product selection to
     * a single product looked up by id.
     */
    companion object {
        const val EARN_TYPE_FLEXIBLE: Int = 1 // 活期
        const val EARN_TYPE_FIXED: Int = 2 // 定期
        const val EARN_TYPE_ACTIVITY: Int = 3
    }
}
