/*
 * Opens a bottom sheet for one currency that shows the available balances of the lending and spot
 * accounts and their sum. It also splits a given collateral amount between the two accounts,
 * taking from the lending balance first and from spot for the rest. The companion show sets type
 * before calling show(), and onCreateView reads type to choose between the borrow and repay
 * titles.
 */
package com.selnenor.app.ui.lending.borrow.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.util.currency.CurrencyUtils
import app.util2.subtract
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import lending.LendingUtils

class AvailableDetailDialog(
    context: Context,
    val currencyCode: Int,
    val collateralAmount: Double
) : BaseBottomSheetDialog(context) {
    /**
     * Either TYPE_BORROW (the default) or TYPE_REPAY. Any other value keeps the borrow titles. It
     * must be set before the view is built.
     */
    var type: Int = 0

    override fun onCreateView(root: View) {
        val maxAvailTv = root.findViewById<TextView>(R.id.maxAvailTv)
        val lendingAccountAvailableTv =
            root.findViewById<TextView>(R.id.lendingAccountAvailableTv)
        val spotAccountAvailableTv = root.findViewById<TextView>(R.id.spotAccountAvailableTv)
        root.findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
        if (type == TYPE_REPAY) {
            root.findViewById<TextView>(R.id.tv_title_account)
                .setText(mContext.getString(R.string.lending_repay_from))
            root.findViewById<TextView>(R.id.tv_title_supply)
                .setText(mContext.getString(R.string.lending_repayment))
        }
        // Throws if the code does not resolve, so callers must pass a known currency code.
        val currencyInfo = CurrencyUtils.getCurrenciesByCode(currencyCode)!!
        val precision = CurrencyUtils.getAssetDisplayPrecision(currencyInfo.currency)
        val spotAmount = SpotHelper.getAvailableBalance(currencyInfo.currency)
        val lendingAmount = LendingHelper.getLendingBalance(currencyCode)
        // The maximum is spot plus lending, formatted at the asset's display precision.
        maxAvailTv.text = String.format(
            "%s %s",
            LendingUtils.formatBalance(spotAmount + lendingAmount, precision),
            currencyInfo.displayCurrency
        )
        lendingAccountAvailableTv.text = String.format(
            "%s %s",
            LendingUtils.formatBalance(lendingAmount, precision),
            currencyInfo.displayCurrency
        )
        spotAccountAvailableTv.text = String.format(
            "%s %s",
            LendingUtils.formatBalance(spotAmount, precision),
            currencyInfo.displayCurrency
        )
        val tvLendingSupply = root.findViewById<TextView>(R.id.tv_lending_supply)
        // The lending share is capped at the lending balance: collateral 100 with lending 60 gives
        // 60. A share of zero or less shows the placeholder text.
        val lendingSupplyAmount = collateralAmount.coerceAtMost(lendingAmount)
        tvLendingSupply.setText(
            if (lendingSupplyAmount <= 0) getContext().getString(R.string.default_place_txt) else {
                String.format(
                    "%s %s",
                    LendingUtils.formatBalance(lendingSupplyAmount, precision),
                    currencyInfo.displayCurrency
                )
            }
        )
        val tvSpotSupply = root.findViewById<TextView>(R.id.tv_spot_supply)
        // Spot covers whatever lending cannot, capped at the spot balance: 100 − 60 = 40, and with
        // spot at 25 it shows 25. Collateral of 50 gives −10, which shows the placeholder.
        val spotSupplyAmount =
            (collateralAmount subtract lendingAmount).coerceAtMost(spotAmount)
        tvSpotSupply.setText(
            if (spotSupplyAmount <= 0) getContext().getString(R.string.default_place_txt) else {
                String.format(
                    "%s %s",
                    LendingUtils.formatBalance(spotSupplyAmount, precision),
                    currencyInfo.displayCurrency
                )
            }
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_available_detail
    }

    companion object {
        const val TYPE_BORROW = 0
        const val TYPE_REPAY = 1
        /**
         * type defaults to borrow, and onDismiss runs each time the dialog is dismissed.
         */
        fun show(
            context: Context,
            currencyCode: Int,
            collateralNum: Double,
            type: Int = 0,
            onDismiss: () -> Unit = { },
        ) {
            val dialog = AvailableDetailDialog(context, currencyCode, collateralNum)
            dialog.type = type
            dialog.setOnDismissListener { onDismiss() }
            dialog.show()
        }
    }
}
