/*
 * Loads the lending pool list, keeps only pools whose currency is known and that allow borrowing,
 * and hands them to borrowView together with an optional default pool taken from the launch
 * extras. borrowView reports every change of borrow coin through onBorrowCoinChanged, and the
 * activity uses that to show or hide the discount entry, which in turn calls back into borrowView.
 * onCreate must run initView before bindListeners, because the listeners touch the lateinit views.
 * The pool request comes last, and onNewIntent repeats it for a reused instance.
 */
package com.selnenor.app.ui.lending.borrow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import app.util.currency.CurrencyUtils
import lending.LendingUtils
import app.log.Toast2

@NBSInstrumented
class LendingBorrowActivity : BaseActivity() {

    /**
     * Set in initView; reading it before then throws, so initView must run before bindListeners.
     */
    private lateinit var borrowView: LendingBorrowView
    private lateinit var discountView: View

    private fun initView() {
        borrowView = findViewById(R.id.borrowView)
        borrowView.isBorrowActivity()
        discountView = findViewById(R.id.discountLayout)
    }

    private fun requestPoolList() {
        LendingHttpApi.getLendingPoolList(object : ResultCallback<List<LendingPool>> {
            override fun onSuccess(result: List<LendingPool>?) {
                // A null result reaches showBorrowPools, which treats it as an empty list.
                showBorrowPools(result)
            }

            override fun onError(e: SelnenorException) {
                // On failure only a toast is shown, and borrowView keeps whatever pools it already
                // had.
                Toast2.error(e.errorMsg)
            }
        })
    }

    private fun showBorrowPools(pools: List<LendingPool>?) {
        // A pool stays only if CurrencyUtils resolves its currency code and canBorrow is exactly
        // 1, so any other canBorrow value drops it.
        val borrowPools = pools?.filter {
            CurrencyUtils.getCurrenciesByCode(it.currency) != null && it.canBorrow == 1
        } ?: emptyList()

        // Both extras must match the same pool. For example, poolId 5 with currency 2 selects the
        // pool with id 5 and currency 2, while a pool with id 5 and currency 3 is skipped. If
        // nothing matches, defaultPool is null.
        val defaultPool =
            borrowPools.find { it.poolId == intent.getIntExtra(KEY_POOL_ID, 0) && it.currency == intent.getIntExtra(KEY_CURRENCY_CODE,0) }

        borrowView.updateCurrency(borrowPools, defaultPool)
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.orderHistoryIv).setOnClickListener {
            LendingHistoryActivity.start(mContext)
        }
        findViewById<ImageView>(R.id.assetsOverviewIv).setOnClickListener {
            LendingDashBoardActivity.start(mContext)
        }
        // The entry is shown only when a non-VePT pool is selected and at least one VePT pool
        // exists in the list. Selecting a VePT pool, or having no selection, hides it.
        borrowView.onBorrowCoinChanged = { poolList, borrowPool ->
            discountView.visibility = if (borrowPool != null && !LendingUtils.isVePTType(borrowPool.poolLoanType)){
                val veptPool = poolList.find { LendingUtils.isVePTType(it.poolLoanType) }
                if (veptPool != null) View.VISIBLE else View.GONE
            }else View.GONE
        }
        discountView.setOnClickListener {
            borrowView.showVePTCoin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lending_borrow)
        initView()
        bindListeners()
        requestPoolList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance picks the new default pool, as onCreate does.
        setIntent(intent)
        requestPoolList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        borrowView.onVisible()
    }

    companion object {
        private const val KEY_POOL_ID = "key_pool_id"
        private const val KEY_CURRENCY_CODE = "key_currency_code"

        fun start(context: Context) {
            // Passing 0 for both extras means a default pool is chosen only if one has pool id 0
            // and currency 0.
            start(context, 0, 0)
        }

        /**
         * 调整页面默认的选择币种
         *
         * @param poolId 借币金融池
         * @param currencyCode 币种
         */
        fun start(context: Context, poolId: Int, currencyCode: Int) {
            val intent = Intent(context, LendingBorrowActivity::class.java)
            intent.putExtra(KEY_POOL_ID, poolId)
            intent.putExtra(KEY_CURRENCY_CODE, currencyCode)
            // If this screen is already on the back stack, it is reused, the screens above it
            // are cleared, and onNewIntent picks the new pool.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
