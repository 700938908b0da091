/*
 * Shows a read-only summary of a loan about to be created, built from LoanCreateParams and the
 * chosen pool. Pressing confirm closes the sheet and returns the same params with the state of the
 * "not show next time" checkbox, which starts out checked. The loan amount combines the regular
 * and discounted parts, and the interest shown is their APY-weighted average. Any exception during
 * binding is swallowed, so the sheet still opens with the fields filled up to that point and the
 * rest left at their layout defaults.
 */
package app.lending.ui2

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selnenor.android.runtime.widget.SelnenorCheckBox
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.manager.lending.item.LoanCreateParams
import app.util.currency.CurrencyUtils
import app.util2.add
import app.util2.divide
import app.util2.multiply
import app.util.DecimalUtils.safeDouble
import decoration.DebouncedClickListener
import lending.LendingAmountFormatter
import lending.LendingUiHelper
import lending.LendingUtils

/**
 * 借币确认弹框
 */
class LoanConfirmDialog(
    context: Context,
    val params: LoanCreateParams,
    val pool: LendingPool,
    val onConfirm: ((LoanCreateParams, Boolean) -> Unit)
) : BaseBottomSheetDialog(context) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_borrow_confirm_info
    }

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        // 1. 绑定数据
        try {
            // If any formatter or lookup throws, binding stops at that point; fields not yet set
            // keep their layout text, and the confirm button is still wired.
            bindDetails(root)
        } catch (e: Exception) {
            // 绑定失败时忽略，避免崩溃
        }

        // 2. 复选框（默认选中）
        val cbNotShowNextTime = root.findViewById<SelnenorCheckBox>(R.id.cb_not_show_next_time)
        // Because it starts checked, confirming without touching it reports true.
        cbNotShowNextTime.setChecked(true)

        // 3. 确认按钮
        root.findViewById<View>(R.id.btn_confirm).setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // The sheet is dismissed before onConfirm runs.
                dismiss()
                onConfirm(params, cbNotShowNextTime.isChecked())
            }
        })
    }

    private fun bindDetails(root: View) {

        // The displayed borrow amount is the sum of the regular and discounted loan quantities,
        // each passed through safeDouble first.
        val totalLoanAmount = add(safeDouble(params.loanRq), safeDouble(params.loanWithDiscountRq))
        val loanCurrency = params.loanCurrency

        findTextView(R.id.tv_borrow_amount, root)
            .text = String.format(
            "%s %s",
            LendingAmountFormatter.formatAsset(totalLoanAmount, loanCurrency), // 格式化数值
            CurrencyUtils.getDisplayNameByCode(loanCurrency)                           // 币种名称
        )



        // Each collateral source goes through formatAssetDoubleUp on its own before the two are
        // added, so the total is built from the two per-source results rather than from a raw sum.
        val totalCollateralQuantity = LendingAmountFormatter.formatAssetDoubleUp(
            params.fromLendingRq,
            params.collateralCurrency
        ) + LendingAmountFormatter.formatAssetDoubleUp(
            params.fromExtraRq,
            params.collateralCurrency
        )
        val collateralCurrency = params.collateralCurrency

        findTextView(R.id.tv_total_collateral, root)
            .text = String.format(
            "%s %s",
            LendingAmountFormatter.formatAsset(totalCollateralQuantity, collateralCurrency),
            CurrencyUtils.getDisplayNameByCode(collateralCurrency)
        )


        findTextView(R.id.tv_lending_collateral, root).text =
            String.format(
                "%s %s",
                LendingAmountFormatter.formatAssetUp(params.fromLendingRq, collateralCurrency),
                CurrencyUtils.getDisplayNameByCode(collateralCurrency)
            )

        findTextView(R.id.tv_spot_collateral, root).text =
            String.format(
                "%s %s",
                LendingAmountFormatter.formatAssetUp(params.fromExtraRq, collateralCurrency),
                CurrencyUtils.getDisplayNameByCode(collateralCurrency)
            )

        // 4. 币池类型
        val poolType = if (safeDouble(params.veptRq) > 0) 2 else 1
        // The pool type is 2 whenever veptRq is positive and 1 otherwise, regardless of the pool's
        // own poolLoanType.
        findTextView(R.id.tv_loan_type, root).text =
            LendingUiHelper.getPoolTypeStr(poolType)

        // 5. 借币利率（加权平均）
        val interestRate = calculateBlendedApy(
            safeDouble(params.loanRq),
            safeDouble(params.loanWithDiscountRq)
        )

        findTextView(R.id.tv_interest_rate, root).text =
            String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(interestRate))

        // 6. 初始 LTV
        val initialLtv = pool.initLtvRr
        // The initial LTV comes from the pool, not from the loan params.
        findTextView(R.id.tv_initial_ltv, root).text =
            String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(initialLtv))
    }

    /**
     * Weights the pool's type-1 APY by the regular amount and its type-2 APY by the discounted
     * amount. For example, 100 at 5 and 300 at 3 give (500 + 900) / 400 = 3.5. A total of zero or
     * less returns 0.0, so the division never runs on a zero denominator.
     */
    private fun calculateBlendedApy(loanValue: Double, loanWithDiscountValue: Double): Double {
        val totalValue = add(loanValue, loanWithDiscountValue)

        if (totalValue <= 0) {
            return 0.0
        }

        val weightedSum = add(
            multiply(loanValue, LendingUtils.run { pool.getApy(1) }),
            multiply(loanWithDiscountValue, LendingUtils.run { pool.getApy(2) })
        )

        return divide(weightedSum, loanValue + loanWithDiscountValue)
    }

    private fun findTextView(id: Int, root: View): TextView {
        return root.findViewById<TextView>(id)
    }
}
