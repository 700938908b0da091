/*
 * LendingUtils gathers helpers for lending screens: rate and collateral-ratio math on LendingPool,
 * a quota-type check on LoanQuota, balance and currency lookups by numeric code, and small
 * formatting and view-state helpers. Pool fields pass through safeDouble before any arithmetic.
 * Loan type 2 is the one case whose borrow rates are multiplied by the pool's discount rate.
 */
package lending

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.add
import app.util2.divide
import app.util2.multiply
import app.util.DecimalUtils.safeDouble
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.manager.lending.item.LoanQuota

object LendingUtils {

    /**
     * This property uses the pool's own poolLoanType, so getApy is applied with the type the pool
     * carries.
     */
    val LendingPool.apy: Double
        get() = getApy(poolLoanType)


    // Loan type 2 (VePT) applies the pool's discount rate
    fun LendingPool.getApy(poolLoanType: Int): Double {
        // For example, borrowAPY 0.1 with discountRate 0.8 gives 0.08 for type 2 and 0.1 for any
        // other type.
        val apy = if (poolLoanType == 2) {
            DecimalUtils.safeDouble(borrowAPY) * DecimalUtils.safeDouble(discountRate)
        } else DecimalUtils.safeDouble(borrowAPY)
        return apy
    }

    fun LendingPool.getHourlyRate(): Double {
        val hourlyRate = if (poolLoanType == 2) {
            DecimalUtils.safeDouble(currentHourlyBorrowRate) * DecimalUtils.safeDouble(discountRate)
        } else safeDouble(currentHourlyBorrowRate)
        return hourlyRate
    }

    fun LendingPool.getSupplyHourlyRate(): Double {
        // 8760 hours in a year
        val hourlyRate = safeDouble(supplyAPY) / 8760
        return hourlyRate
    }

    /**
     * 2 is the same loan type that getApy and getHourlyRate discount.
     */
    fun isVePTType(poolLoanType: Int): Boolean {
        return poolLoanType == 2
    }

    fun LendingPool.getVePTRq(collateral: Double): Double {
        // A zero loan ratio returns 0.0 before the division. Otherwise, collateral 100 with a vept
        // ratio of 3 and a loan ratio of 2 gives 150.
        if (safeDouble(discountableRatioLoan) == 0.0) {
            return 0.0
        }
        return divide(multiply(collateral, safeDouble(discountableRatioVept)),
            safeDouble(discountableRatioLoan))
    }

    fun LendingPool.getDiscountRq(collateral: Double): Double {
        // This is the inverse of getVePTRq, guarded on the vept ratio: collateral 100 with a loan
        // ratio of 2 and a vept ratio of 3 gives about 66.67.
        if (safeDouble(discountableRatioVept) == 0.0) {
            return 0.0
        }
        return divide(multiply(collateral, safeDouble(discountableRatioLoan)),
            safeDouble(discountableRatioVept))
    }

    fun LoanQuota.isVePT(): Boolean {
        return "VEPT_QUOTA".equals(quotaType, ignoreCase = true)
    }

    fun getAvailableBalance(currencyCode: Int): Double {
        // The result adds the spot available balance and the lending balance for the same
        // currency.
        val cashAmount = SpotHelper.getAvailableBalance(CurrencyUtils.getCurrencyByCode(currencyCode))
        val lendingAmount = LendingHelper.getLendingBalance(currencyCode)
        return add(cashAmount, lendingAmount)
    }

    fun getPrecisionByCode(currencyCode: Int): Int {
        return CurrencyUtils.getAssetDisplayPrecision(CurrencyUtils.getCurrencyByCode(currencyCode))
    }

    fun toCurrency(code: Int): String {
        return CurrencyUtils.getCurrencyByCode(code)
    }

    fun toDisplayCurrency(currencyCode: Int): String {
        val currencies = CurrencyUtils.getCurrenciesByCode(currencyCode)
        return currencies?.displayCurrency ?: ""
    }

    fun formatBalance(balance: Double, precision: Int): String {
        return NumberFormatter.of(balance).precision(precision)
            .removeEndZeros().comma3Style().toPlainString()
    }

    fun formatDisplayNum(value: Double, precision: Int): String {
        return DecimalUtils.formatDisplayNum(value, precision)
    }

    fun showSign(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        var newValue = value
        // Only unsigned, non-zero values gain a plus: 1.5 becomes +1.5, while 0 and -2 are
        // returned as given.
        if (!newValue.startsWith("+") && !newValue.startsWith("-")) {
            if (safeDouble(newValue) != 0.0) {
                newValue = "+$newValue"
            }
        }
        return newValue
    }

    fun toVisibleOrGone(visible: Boolean): Int {
        return if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getDrawable(@DrawableRes resId: Int, context: Context): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    fun formatLendingId(id: String?): String {
        if (id.isNullOrEmpty()) return ""
        // IDs of eight characters or fewer are shown whole. Longer ones keep the first and last
        // four characters, so ABCDEFGHIJ becomes ABCD...GHIJ.
        if (id.length <= 8) return id
        val start = id.substring(0, 4)
        val end = id.substring(id.length - 4, id.length)
        return "$start...$end"
    }

    fun View.changeState(enabled: Boolean, disabledAlpha: Float = 0.8f) {
        // Alpha and the enabled flag change together, so a disabled view is both dimmed and marked
        // disabled.
        if (enabled) {
            this.alpha = 1f
            this.isEnabled = true
        } else {
            this.alpha = disabledAlpha
            this.isEnabled = false
        }
    }

}
