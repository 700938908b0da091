/*
 * Shows the outcome of a completed borrow, using a LoanDetailResponse passed as a Serializable
 * extra along with the borrow and collateral currency codes. onCreate reads the extras first, then
 * sets the layout, fills the two amount labels and wires the navigation buttons. The borrowed
 * amount is the sum of two principal fields, and collateralRq is shown unchanged. If the data
 * extra is missing or of the wrong type, onCreate returns right after super, before any layout or
 * listeners are set up.
 */
package com.selnenor.app.ui.lending.borrow

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LoanDetailResponse
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.LendingHomeActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import app.util.currency.CurrencyUtils
import lending.LendingAmountFormatter
import app.util2.add
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble

@NBSInstrumented
class LendingBorrowSuccessActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView reads it; the early return there keeps initView from
     * running while it is unset.
     */
    private lateinit var data: LoanDetailResponse
    /**
     * Stays -1 when the launch intent has no borrow currency extra; the same holds for the
     * collateral code below.
     */
    private var borrowCurrencyCode = -1
    private var collateralCurrencyCode = -1

    private fun bindListeners() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.orderHistoryIv).setOnClickListener {
            LendingHistoryActivity.start(mContext)
        }
        findViewById<ImageView>(R.id.assetsOverviewIv).setOnClickListener {
            LendingDashBoardActivity.start(mContext)
        }
        findViewById<View>(R.id.backToHomeTv).setOnClickListener {
            // Opens the lending home screen, then finishes this one so it is not left on the back
            // stack behind it.
            LendingHomeActivity.start(this@LendingBorrowSuccessActivity)
            finish()
        }
        findViewById<View>(R.id.viewOrderTv).setOnClickListener {
            LendingDashBoardActivity.start(mContext, 1)
        }
    }

    private fun initView() {
        val borrowAmountTv = findViewById<TextView>(R.id.tv_borrow_amount)
        val collateralAmountTv = findViewById<TextView>(R.id.tv_collateral_amount)

        // Both principal strings are turned into doubles and added. For example, "100" and "20"
        // give 120, which is then formatted for borrowCurrencyCode, stripped of trailing zeros and
        // followed by the currency display name.
        val principalRq = data.principalRq.safeDouble()
        val principalWithDiscountRq = data.principalWithDiscountRq.safeDouble()

        val borrowAmount = add(principalRq, principalWithDiscountRq)
        borrowAmountTv.text = String.format(
            "%s %s",
            LendingAmountFormatter.formatAssetUp(
                borrowAmount,
                borrowCurrencyCode
            ).removeExtraZeroAtEnd(),
            CurrencyUtils.getDisplayNameByCode(borrowCurrencyCode)
        )

        // Unlike the borrow amount, collateralRq goes to formatAsset without any conversion or
        // addition.
        val collateralAmount = data.collateralRq
        collateralAmountTv.text = String.format(
            "%s %s",
            LendingAmountFormatter.formatAsset(
                collateralAmount,
                collateralCurrencyCode
            ).removeExtraZeroAtEnd(),
            CurrencyUtils.getDisplayNameByCode(collateralCurrencyCode)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later the typed lookup is used; earlier versions use the untyped call with
        // a safe cast, so an extra of the wrong type becomes null and hits the early return.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(KEY_DATA, LoanDetailResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_DATA) as? LoanDetailResponse
        } ?: return
        // -1 is the fallback when the extra is absent.
        borrowCurrencyCode = intent.getIntExtra(KEY_BORROW_CURRENCY_CODE, -1)
        collateralCurrencyCode = intent.getIntExtra(KEY_COLLATERAL_CURRENCY_CODE, -1)
        setContentView(R.layout.activity_lending_borrow_success)
        initView()
        bindListeners()
    }

    companion object {
        private const val KEY_BORROW_CURRENCY_CODE = "key_borrow_currency_code"
        private const val KEY_COLLATERAL_CURRENCY_CODE = "key_collateral_currency_code"
        private const val KEY_DATA = "key_data"
        fun start(
            context: Context,
            data: LoanDetailResponse,
            borrowCurrencyCode: Int,
            collateralCurrencyCode: Int
        ) {
            val intent = Intent(context, LendingBorrowSuccessActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_BORROW_CURRENCY_CODE, borrowCurrencyCode)
            intent.putExtra(KEY_COLLATERAL_CURRENCY_CODE, collateralCurrencyCode)
            // With these flags, an instance already on the back stack is reused and the screens
            // above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
