/*
 * Drives the borrow screen for a LendingBorrowView. It converts between loan and collateral
 * amounts using spot index prices, opens the coin, balance and VePT dialogs, and builds and
 * submits loan requests. A borrow runs through several steps in order: onBorrowClick checks the
 * account and KYC, then fetchLoanQuota runs, then borrowWithConfirm fills LoanCreateParams via
 * fillLoanParams, then the optional confirm dialog shows, and finally submitLoan calls createLoan.
 * One shared loading dialog is shown when each asynchronous step starts and is cancelled on each
 * of its outcomes. The "key_show_borrow_order_confirm" preference decides whether the confirm
 * dialog appears.
 */
package app.lending.borrow

import android.app.Dialog
import android.content.Context
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.lending.event.LoanCreatedEvent
import app.lending.ui2.CollateralCoinSelectDialog
import app.lending.ui2.KycAlertDialog
import app.lending.ui2.LendingCoinSelectDialog
import app.lending.ui2.LoanConfirmDialog
import app.lending.ui2.VeptBorrowDetailDialog
import app.log.Toast2
import app.market2.MarketManager
import app.net.callback.ResultCallback
import app.ui.loading.LoadingDialogs
import app.util.currency.CurrencyUtils
import app.util2.divide
import app.util2.multiply
import app.util.DecimalUtils.safeDouble
import app.util2.subtract
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.manager.lending.item.LoanCreateParams
import com.selnenor.app.manager.lending.item.LoanDetailResponse
import com.selnenor.app.manager.lending.item.LoanQuota
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.lending.borrow.LendingBorrowSuccessActivity
import com.selnenor.app.ui.lending.borrow.LendingBorrowView
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity
import com.selnenor.app.ui.lending.borrow.dialog.AvailableDetailDialog
import lending.LendingAmountFormatter
import lending.LendingUtils
import org.greenrobot.eventbus.EventBus

/**
 * Holds the view so that the callbacks can read currentPool and context and clear the input after
 * a loan is created.
 */
class BorrowController(val borrowView: LendingBorrowView) {
    // Margin applied to converted amounts to leave room for price movement
    private val safetyRatio = 0.999

    /**
     * Returns a pool with ETH as the loan currency, BTC as its only supported collateral and an
     * empty initLtvRr; poolId is left as LendingPool() sets it.
     */
    fun buildEmptyPool(): LendingPool {
        val pool = LendingPool()
        pool.currency = CurrencyUtils.getCurrencyCode("ETH")
        pool.supportedCollaterals = intArrayOf(CurrencyUtils.getCurrencyCode("BTC"))
        pool.initLtvRr = ""
        return pool
    }

    /**
     * Computes amount * fromPrice / currency / toPrice / safetyRatio. For example, with amount
     * 1000, fromPrice 1, currency 0.5 and toPrice 20000, this gives 2000 / 20000 = 0.1, then about
     * 0.1001. Dividing by 0.999 raises the result slightly.
     */
    fun computeCollateralFromLoan(amount: Double, currency: Double, fromCurrencyCode: Int, toCurrencyCode: Int): Double {
        // currency is a divisor below, so zero returns 0 early.
        if (currency == 0.0) {
            return 0.0
        }
        val fromCurrency = CurrencyUtils.getCurrencyByCode(fromCurrencyCode)
        val toCurrency = CurrencyUtils.getCurrencyByCode(toCurrencyCode)
        val fromPrice = MarketManager.getInstance().getSpot24HIndexPrice(fromCurrency)
        val toPrice = MarketManager.getInstance().getSpot24HIndexPrice(toCurrency)
        // A zero or negative target price returns 0 rather than dividing by it.
        if (toPrice <= 0.0) {
            return 0.0
        }
        return divide(divide(divide(multiply(amount, fromPrice), currency), toPrice), safetyRatio)
    }

    /**
     * Computes amount * currency * toPrice / fromPrice * safetyRatio. For example, 0.1 * 0.5 *
     * 20000 / 1 = 1000, times 0.999 gives 999, so the result is shaded down.
     */
    fun computeLoanFromCollateral(amount: Double, currency: Double, fromCurrencyCode: Int, toCurrencyCode: Int): Double {
        val fromCurrency = CurrencyUtils.getCurrencyByCode(fromCurrencyCode)
        val toCurrency = CurrencyUtils.getCurrencyByCode(toCurrencyCode)
        val fromPrice = MarketManager.getInstance().getSpot24HIndexPrice(fromCurrency)
        val toPrice = MarketManager.getInstance().getSpot24HIndexPrice(toCurrency)
        // Only an exact zero price is caught here; other values go straight into the division.
        if (fromPrice == 0.0) {
            return 0.0
        }
        return multiply(divide(multiply(multiply(amount, currency), toPrice), fromPrice), safetyRatio)
    }

    /**
     * Sums the spot available balance and the lending balance of the same coin.
     */
    fun getAvailableBalance(currencyCode: Int): Double {
        return SpotHelper.getAvailableBalance(CurrencyUtils.getCurrencyByCode(currencyCode)) + LendingHelper.getLendingBalance(currencyCode)
    }

    /**
     * onShow runs before the dialog opens; onDismiss is handed to the dialog to run when it
     * closes.
     */
    fun showAvailableDialog(context: Context, collateralCurrency: Int, collateralBalance: Double, onShow: () -> Unit, onDismiss: () -> Unit) {
        onShow()
        AvailableDetailDialog.show(context, collateralCurrency, collateralBalance, 0, onDismiss)
    }

    /**
     * Does nothing, without feedback, when there is no pool or the pool lists no supported
     * collaterals.
     */
    fun showSelectCollateralCoinDialog(context: Context, pool: LendingPool?, onCollateralCoinSelect: (Int) -> Unit) {
        if (pool != null) {
            val supportedCollaterals = pool.supportedCollaterals
            if (supportedCollaterals != null) {
                CollateralCoinSelectDialog(context, supportedCollaterals) { coin -> onCollateralCoinSelect(coin) }.show()
            }
        }
    }

    fun showSelectLoanCoinDialog(context: Context, poolList: List<LendingPool>, currentPool: LendingPool?, onLoanCoinSelect: (LendingPool) -> Unit) {
        LendingCoinSelectDialog(context, poolList, currentPool) { selectedPool -> onLoanCoinSelect(selectedPool) }.show()
    }

    /**
     * A null pool returns before any loading dialog is shown, so nothing needs cancelling.
     */
    fun showVeptDialog(context: Context, pool: LendingPool?, amount: Double, onShow: () -> Unit, onDismiss: () -> Unit) {
        if (pool == null) {
            return
        }
        // The loading dialog is cancelled by the quota dialog, by the error toast, or when the
        // answer comes for a pool that is no longer selected.
        LoadingDialogs.showLoadingDialog(context)
        // A quota opens the VePT detail dialog; an error closes the loading dialog and shows its
        // message.
        fetchLoanQuota(pool, { quota -> showVeptQuotaDialog(context, pool, amount, onShow, onDismiss, quota) }, { error -> onVeptQuotaError(context, error) })
    }

    /**
     * The lending account check runs first: an unopened account goes to the open-account screen
     * whatever the KYC state.
     */
    fun onBorrowClick(context: Context, pool: LendingPool, collateralCurrency: Int, collateralRq: Double, loanRq: Double) {
        if (!UserManager.getInstance().isLendingAccountOpen) {
            OpenLendingAccountActivity.start(context)
            return
        }
        val basicStatus = UserManager.getInstance().userInfo.kycSummaryInfo.basicKycStatus
        val advanceStatus = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycStatus
        // Either basic or advanced KYC being "Verified" is enough to borrow.
        if ("Verified" == basicStatus || "Verified" == advanceStatus) {
            LoadingDialogs.showLoadingDialog(context)
            // A quota error does not stop the borrow; it continues with a null quota, which gives
            // no VePT discount. A success for a pool no longer selected is dropped in
            // LoanQuotaCallback, so the borrow ends with only the loading dialog closed.
            fetchLoanQuota(
                pool,
                { quota -> borrowWithQuota(this, context, pool, collateralCurrency, collateralRq, loanRq, quota) },
                { _ -> retryBorrowWithoutQuota(this, context, pool, collateralCurrency, collateralRq, loanRq) }
            )
            return
        }
        // Unverified users see the KYC alert and no request is sent.
        val dialog = KycAlertDialog(context)
        dialog.show()
    }

    fun fetchLoanQuota(pool: LendingPool, onSuccess: (LoanQuota) -> Unit, onError: (SelnenorException) -> Unit) {
        // Sends currency code and poolId as strings; LoanQuotaCallback filters the answer against
        // the current pool.
        LendingHttpApi.getLoanQuota(pool.currency.toString(), pool.poolId.toString(), LoanQuotaCallback(pool, onSuccess, onError))
    }

    /**
     * paramsHolder is a receiver lambda, run against fresh params together with the pool, so
     * callers choose how the fields are filled.
     */
    fun borrowWithConfirm(context: Context, pool: LendingPool, paramsHolder: LoanCreateParams.(LendingPool) -> Unit) {
        val params = LoanCreateParams()
        paramsHolder.invoke(params, pool)
        val settings = PreferenceCache.get("selnenor_trade_settings")
        // Defaults to true, so the confirm dialog appears until the user opts out in
        // submitAfterConfirm.
        if (settings.getBoolean("key_show_borrow_order_confirm", true)) {
            // The loading dialog from the quota fetch must close before the confirm dialog. In the
            // direct path, submitLoan shows it again instead.
            LoadingDialogs.cancelLoadingDialog(context)
            LoanConfirmDialog(context, params, pool) { confirmedParams, neverShowAgain -> submitAfterConfirm(this, context, confirmedParams, neverShowAgain) }.show()
        } else {
            submitLoan(context, params)
        }
    }

    fun submitLoan(context: Context, params: LoanCreateParams) {
        LoadingDialogs.showLoadingDialog(context)
        LendingHttpApi.createLoan(params, LoanSubmitCallback(params, context))
    }

    /**
     * Collateral is taken from the lending balance first and the rest from the account named in
     * extraAccType.
     */
    fun fillLoanParams(params: LoanCreateParams, pool: LendingPool, collateralCurrency: Int, collateralRq: Double, loanRq: Double, quota: LoanQuota?) {
        params.extraAccType = "SPOT"
        params.poolId = pool.poolId
        params.loanCurrency = pool.currency
        params.collateralCurrency = collateralCurrency
        val lendingBalance = LendingHelper.getLendingBalance(collateralCurrency)
        // With collateralRq 1.5 and lending balance 1.0, fromLendingRq is 1.0 and fromExtraRq is
        // 0.5 (via formatAssetUp); with balance 2.0 they are 1.5 and "0".
        params.fromLendingRq = LendingAmountFormatter.formatAsset(lendingBalance.coerceAtMost(collateralRq), collateralCurrency)
        params.fromExtraRq = if (lendingBalance >= collateralRq) "0" else LendingAmountFormatter.formatAssetUp(subtract(collateralRq, lendingBalance), collateralCurrency)
        fillVeptAndLoanAmounts(params, pool, loanRq, quota)
    }

    /**
     * Always sets all three of veptRq, loanWithDiscountRq and loanRq. The discount split applies
     * only when a VePT quota, a VePT pool type, a positive available quota and both positive
     * discountable ratios are all present.
     */
    fun fillVeptAndLoanAmounts(params: LoanCreateParams, pool: LendingPool, loanAmount: Double, quota: LoanQuota?) {
        if (quota != null && LendingUtils.run { quota.isVePT() } && LendingUtils.isVePTType(pool.poolLoanType) && !(safeDouble(quota.availableQuota) <= 0.0) && !(safeDouble(pool.discountableRatioVept) <= 0.0) && !(safeDouble(pool.discountableRatioLoan) <= 0.0)) {
            val discountRq = LendingUtils.run { pool.getDiscountRq(safeDouble(quota.availableQuota)) }
            if (discountRq <= 0.0) {
                params.veptRq = "0"
                params.loanWithDiscountRq = "0"
                params.loanRq = LendingAmountFormatter.formatAsset(loanAmount, pool.currency)
            } else if (loanAmount < discountRq) {
                params.loanWithDiscountRq = LendingAmountFormatter.formatAsset(loanAmount, pool.currency)
                params.veptRq = LendingAmountFormatter.formatVePTAsset(LendingUtils.run { pool.getVePTRq(loanAmount) })
                params.loanRq = "0"
            } else {
                params.veptRq = LendingAmountFormatter.formatVePTAsset(LendingUtils.run { pool.getVePTRq(discountRq) })
                params.loanWithDiscountRq = LendingAmountFormatter.formatAsset(discountRq, pool.currency)
                params.loanRq = LendingAmountFormatter.formatAsset(loanAmount - discountRq, pool.currency)
            }
        } else {
            params.veptRq = "0"
            params.loanWithDiscountRq = "0"
            params.loanRq = LendingAmountFormatter.formatAsset(loanAmount, pool.currency)
        }
    }

    companion object {
        /**
         * Saving false makes later borrowWithConfirm calls skip the dialog and submit directly.
         */
        private fun submitAfterConfirm(controller: BorrowController, context: Context, params: LoanCreateParams, neverShowAgain: Boolean) {
            if (neverShowAgain) {
                PreferenceCache.get("selnenor_trade_settings").saveBoolean("key_show_borrow_order_confirm", false)
            }
            controller.submitLoan(context, params)
        }

        private fun borrowWithQuota(controller: BorrowController, context: Context, pool: LendingPool, collateralCurrency: Int, collateralRq: Double, loanRq: Double, quota: LoanQuota) {
            controller.borrowWithConfirm(context, pool) { controller.fillLoanParams(this, it, collateralCurrency, collateralRq, loanRq, quota) }
        }

        private fun retryBorrowWithoutQuota(controller: BorrowController, context: Context, pool: LendingPool, collateralCurrency: Int, collateralRq: Double, loanRq: Double) {
            controller.borrowWithConfirm(context, pool) { controller.fillLoanParams(this, it, collateralCurrency, collateralRq, loanRq, null) }
        }

        /**
         * The dismiss listener is attached and openVeptDetailDialog is called before show, so the
         * open and close callbacks pair up.
         */
        private fun showVeptQuotaDialog(context: Context, pool: LendingPool, loanRq: Double, openVeptDetailDialog: () -> Unit, closeVeptDetailDialog: () -> Unit, quota: LoanQuota) {
            LoadingDialogs.cancelLoadingDialog(context)
            val dialog: Dialog = VeptBorrowDetailDialog(context, pool, quota, loanRq)
            dialog.setOnDismissListener { closeVeptDetailDialog() }
            openVeptDetailDialog()
            dialog.show()
        }

        private fun onVeptQuotaError(context: Context, error: SelnenorException) {
            LoadingDialogs.cancelLoadingDialog(context)
            Toast2.error(error.errorMsg)
        }
    }

    /**
     * An inner class, so it can clear borrowView after a loan is created.
     */
    private inner class LoanSubmitCallback(private val params: LoanCreateParams, private val context: Context) : ResultCallback<LoanDetailResponse> {
        public override fun onError(error: SelnenorException) {
            LoadingDialogs.cancelLoadingDialog(context)
            Toast2.error(error.errorMsg)
        }

        public override fun onSuccess(loan: LoanDetailResponse) {
            LoadingDialogs.cancelLoadingDialog(context)
            // Only a status equal to "SUCCESS", ignoring case, counts as created; any other status
            // text is shown as an error.
            if ("SUCCESS".equals(loan.status, ignoreCase = true)) {
                // Loan data is refreshed before the success screen opens and before
                // LoanCreatedEvent is posted.
                LendingManager.getInstance().refreshData()
                LendingBorrowSuccessActivity.start(context, loan, params.loanCurrency, params.collateralCurrency)
                EventBus.getDefault().post(LoanCreatedEvent())
                borrowView.clearInput()
                return
            }
            Toast2.error(loan.status)
        }
    }

    /**
     * Keeps the pool the request was made for, so the answer can be checked against the view's
     * selection when it arrives.
     */
    private inner class LoanQuotaCallback(private val pool: LendingPool, private val onSuccess: (LoanQuota) -> Unit, private val onError: (SelnenorException) -> Unit) : ResultCallback<LoanQuota> {
        public override fun onError(e: SelnenorException) {
            onError.invoke(e)
        }

        /**
         * Errors are passed on for any pool, but successes only while this pool is still current.
         * Pools are compared with ==. A dropped success still closes the loading dialog.
         */
        public override fun onSuccess(item: LoanQuota) {
            // Drop results for a pool that is no longer selected
            if (pool == borrowView.currentPool) {
                onSuccess.invoke(item)
            } else {
                // Closes the loading dialog using the view's context, because the caller's context
                // is not stored here.
                LoadingDialogs.cancelLoadingDialog(borrowView.context)
            }
        }
    }
}
