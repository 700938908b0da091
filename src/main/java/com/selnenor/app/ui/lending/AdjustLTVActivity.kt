/*
 * Lets the user add collateral to one active loan in order to lower its LTV. The loan order and
 * its two currencies are read from the launch intent before any view is built. refreshDisplay
 * fills in the totals, the LTV level marks, the suggested amount and the maximum amount, and then
 * calls refreshInputState. The text watcher calls refreshInputState on every edit to update the
 * estimated LTV, the warning and the confirm button. submitAddCollateral sends the amount, copies
 * the returned figures into the order and redraws, and onResume redraws again so that balance
 * changes made on other screens show up.
 */
package com.selnenor.app.ui.lending

import app.util.DecimalUtils.formatDouble
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.product.CurrencyInfo
import app.resource.getInputDouble
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.formatDouble
import app.util2.setTextAndMoveCursor
import app.account.service.LendingHelper
import app.log.Toast2
import app.market2.MarketManager
import app.net.callback.ResultCallback
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import com.selnenor.app.manager.lending.item.LoanActiveOrder
import com.selnenor.app.manager.lending.item.LoanDetailResponse
import com.selnenor.app.manager.lending.item.LoanPaybackParams
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.borrow.dialog.AvailableDetailDialog
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import com.selnenor.app.ui.lending.widget.LtvIndicatorView
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.CommonTopBar
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

/**
 * 调整质押率
 */
class AdjustLTVActivity : BaseActivity() {

    companion object {
        /**
         * Puts the order into the intent as a Serializable extra under "active_order", which is
         * the key readIntentExtras reads back.
         */
        fun start(context: Context, order: LoanActiveOrder) {
            val intent = Intent(context, AdjustLTVActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought
                // forward, activities above it are cleared, and onNewIntent recreates it for the order.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("active_order", order)
            }

            context.startActivity(intent)
        }
    }

    private lateinit var activeOrder: LoanActiveOrder // 必须传递

    private lateinit var loanCurrencies: CurrencyInfo
    private lateinit var collateralCurrencies: CurrencyInfo

    private lateinit var tvTotalCollateral: TextView
    private lateinit var tvTotalDebt: TextView

    private lateinit var tvInputWarn: TextView // 输入框报错，例如余额不足
    private lateinit var edtAmount: EditText
    private lateinit var ltvIndicatorView: LtvIndicatorView
    private lateinit var tvAvailableBalance: TextView
    private lateinit var btnBottom: Button

    /** 可追加抵押的最大数量 */
    private var maxAvailableCollateral = 0.0

    private var totalBorrowedValue = 0.0

    /**
     * Stays at 8 until refreshDisplay replaces it with the collateral currency's display
     * precision.
     */
    private var collateralPrecision = 8
    private var loanPrecision = 8 //借币币种的显示精度

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because the views read collateralCurrencies while they are
        // being set up.
        readIntentExtras(intent)
        setContentView(R.layout.activity_lending_adjust_ltv)
        initViews()
    }

    /**
     * setIntent has to come before recreate so that the new onCreate reads the new order's extras
     * rather than the old ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        recreate()
    }

    /**
     * The caller must supply the order, and both currency codes must resolve; otherwise the cast
     * or the !! throws and the activity never opens.
     */
    private fun readIntentExtras(intent: Intent) {

        activeOrder = intent.getSerializableExtra("active_order") as LoanActiveOrder
        loanCurrencies = CurrencyUtils.getCurrenciesByCode(activeOrder.loanCurrency)!!
        collateralCurrencies = CurrencyUtils.getCurrenciesByCode(activeOrder.collateralCurrency)!!
    }

    /**
     * Every view that refreshDisplay and refreshInputState touch is assigned here before the final
     * refreshDisplay call, because those lateinit fields would throw if read first.
     */
    private fun initViews() {

        //右上角 "历史记录"
        findViewById<CommonTopBar>(R.id.topbar).rightImageView.setOnClickListener { v ->
            LendingHistoryActivity.start(this@AdjustLTVActivity, 0, 2)
        }

        tvTotalCollateral = findViewById(R.id.tv_total_collateral)
        tvTotalDebt = findViewById(R.id.tv_total_debt)

        //总负债说明
        findViewById<View>(R.id.layout_item_debt).setOnClickListener { v ->
            DialogUtils.showBottomTips(
                mContext, mContext.getString(R.string.lending_total_debt),
                mContext.getString(R.string.lending_total_debt_desc)
            )
        }

        tvInputWarn = findViewById(R.id.tv_input_warn)

        ltvIndicatorView = findViewById(R.id.ltv_indicator_view)

        //金额输入
        edtAmount = findViewById<EditText>(R.id.edt_amount)
        val amountWatcher = object : DecimalInputWatcher(edtAmount) {
            override fun afterTextChanged(edt: Editable) {
                refreshInputState()
            }
        }
        // Reads the precision directly, since collateralPrecision still holds its default of 8
        // until refreshDisplay runs.
        amountWatcher.setInputTypeDecimal((CurrencyUtils.getAssetDisplayPrecision(collateralCurrencies.currency)))
        edtAmount.addTextChangedListener(amountWatcher)

        findViewById<TextView>(R.id.tv_amount_currency).text = collateralCurrencies.displayCurrency
        val icon = findViewById<ImageView>(R.id.img_currency)

        //币种图标
        Glide.with(this).load(CurrencyUtils.getIconUrl(collateralCurrencies.currency)).into(
            icon
        )


        //输入框旁边的 All
        findViewById<View>(R.id.btn_amount_all).setOnClickListener { v ->
            edtAmount.setTextAndMoveCursor(formatDouble(maxAvailableCollateral, collateralPrecision))
        }

        tvAvailableBalance = findViewById(R.id.tv_available_balance_value)

        findViewById<View>(R.id.layout_available_balance).setOnClickListener { v ->
            //弹窗显示账户余额
            val currency = collateralCurrencies.code
            // Passes the amount typed so far to the dialog along with the currency code.
            val preAdd = edtAmount.getInputDouble()
            AvailableDetailDialog.show(this@AdjustLTVActivity, currency, preAdd)
        }

        //转账
        findViewById<View>(R.id.layout_transfer).setOnClickListener { v ->
            TransferActivity.startLendingTransfer(this@AdjustLTVActivity, collateralCurrencies.currency)
        }

        //"添加保证金"
        btnBottom = findViewById(R.id.btn_confirm)
        btnBottom.setOnClickListener { v -> submitAddCollateral() }

        // The first draw; onResume runs straight after onCreate and draws a second time.
        refreshDisplay()
    }

    /**
     * Returns the amount of collateral, in collateral units, that would bring the LTV back to the
     * pool's initial LTV. For example, a debt of 1000 at a loan price of 1 divided by an initial
     * LTV of 0.5 needs a collateral value of 2000; holding 0.5 units at a price of 2000 is worth
     * 1000, so it returns (2000 - 1000) / 2000 = 0.5 units.
     */
    fun calculatePriceThreshold(): Double {
        // 获取当前抵押率和初始抵押率
        val ltvRr = DecimalUtils.parseDoubleSafe(activeOrder.ltvRr)
        val initLtvRr = DecimalUtils.parseDoubleSafe(activeOrder.poolInitLtvRr)
        // An equal LTV also returns 0.0, so the hint suggests adding nothing.
        if (ltvRr <= initLtvRr) { //当前抵押率不高于初始抵押率，无需追加
            return 0.0
        }

        try {
            //建议追加数量 = (负债 * 借币价格 / 初始抵押率 - 抵押品数量 * 抵押品价格) / 抵押品价格

            //抵押品当前价格
            val collateralPrice = MarketManager.getInstance()
                .getSpot24HIndexPrice(CurrencyUtils.getCurrencyByCode(activeOrder.collateralCurrency))
            //借币价格
            val loanPrice = MarketManager.getInstance()
                .getSpot24HIndexPrice(CurrencyUtils.getCurrencyByCode(activeOrder.loanCurrency))
            val denominator1 = DecimalUtils.multiply(activeOrder.totalDebtValue, loanPrice)
            val denominator2 = DecimalUtils.multiply(
                DecimalUtils.parseDoubleSafe(
                    activeOrder.collateralRq
                ), collateralPrice
            )
            // The quotient is passed through safeFixedUpDouble at collateralPrecision decimals
            // before it is returned.
            val result = DecimalUtils.safeFixedUpDouble(
                DecimalUtils.divide(
                    DecimalUtils.subtract(
                        DecimalUtils.divide(
                            denominator1,
                            DecimalUtils.parseDoubleSafe(activeOrder.poolInitLtvRr)
                        ), denominator2
                    ), collateralPrice
                ), collateralPrecision
            )

            return result
        } catch (e: java.lang.Exception) {
            // Any exception thrown while looking up prices or doing the arithmetic gives 0.0
            // instead of ending the screen.
            return 0.0
        }
    }

    /**
     * 输入变化
     */
    fun refreshInputState() {
        // 输入的追加抵押数量
        val inputUSD = DecimalUtils.parseDoubleSafe(edtAmount.text.toString())

        tvInputWarn.setVisibility(View.GONE)

        // An input of zero or less, or an input above the current maximum, disables the confirm
        // button.
        var hasError = (inputUSD <= 0 || inputUSD > maxAvailableCollateral)

        var aLTV = 0f
        // Only a positive amount produces an estimate; the estimate is the LTV computed on the
        // existing collateral plus the typed amount against the same total debt.
        if (inputUSD > 0) {
            // 增加质押buffer后，新的借币LTV = Borrow/（Collateral +buffer)
            aLTV = LendingHelper.calculateLTV(
                activeOrder.collateralCurrency,
                DecimalUtils.parseDoubleSafe(activeOrder.collateralRq) + inputUSD,
                activeOrder.loanCurrency,
                activeOrder.totalDebtValue
            ).toFloat()
            if (inputUSD > maxAvailableCollateral) {
                // The warning always shows 8 decimals, whatever the currency's display precision
                // is.
                val maxValue = formatDouble(maxAvailableCollateral, 8)
                tvInputWarn.text = mContext.getString(
                    R.string.lending_insuff_funds_tip,
                    "$maxValue ${collateralCurrencies.displayCurrency}"
                )
                tvInputWarn.setVisibility(View.VISIBLE)
            }

            // The floor of 0.0001 keeps the estimate above zero while it is shown, because the
            // else branch uses 0f together with false to hide it.
            ltvIndicatorView.setEstLTV(
                aLTV.coerceAtLeast(0.0001f),
                true,
            )
        } else {
            ltvIndicatorView.setEstLTV(0f, false)
        }

        // hasError is the only thing that decides this; a visible warning has no separate effect
        // on the button.
        btnBottom.isEnabled = (!hasError)
    }

    fun refreshDisplay() {

        // The precision fields are updated first, because the hint and every amount text below are
        // formatted with them.
        collateralPrecision = CurrencyUtils.getAssetDisplayPrecision(collateralCurrencies.currency)
        loanPrecision = CurrencyUtils.getAssetDisplayPrecision(loanCurrencies.currency)

        totalBorrowedValue = activeOrder.totalBorrowedValue

        // Read again on every call, so the All button, the balance text and the input check always
        // use the newest figure.
        maxAvailableCollateral = LendingHelper.getMaxAvailableCollateral(collateralCurrencies.code) //可追加最大抵押原币数量

        //达到初始抵押率的建议追加数量
        var priceThreshold = calculatePriceThreshold()
        // The hint shows the suggested amount from calculatePriceThreshold, with trailing zeros
        // removed.
        edtAmount.hint = mContext.getString(R.string.lending_add_collateral_suggest) + " " + DecimalUtils.removeExtraZeroAtEnd(
            DecimalUtils.safeFixedUp(priceThreshold, collateralPrecision)
        )

        tvTotalCollateral.text = NumberFormatter.of(activeOrder.collateralRq)
            .precision(collateralPrecision).removeEndZeros().comma3Style().toPlainString(
            ) + " " + collateralCurrencies.displayCurrency
        tvTotalDebt.text = NumberFormatter.of(activeOrder.totalDebtValue)
            .precision(loanPrecision).removeEndZeros().comma3Style().toPlainString(
            ) + " " + loanCurrencies.displayCurrency

        // 更新LTV指示器
        val ltvRr = DecimalUtils.parseDoubleSafe(activeOrder.ltvRr) //当前抵押率

        /**
         * 初始抵押率 L0
         * 补充保证金可抵消风险的抵押率 L1
         * 平台将会执行清算的抵押率 L3
         */
        val poolInitLtvRr = DecimalUtils.parseDoubleSafe(activeOrder.poolInitLtvRr) //初始质押率
        val poolMarginCallL1LtvRr = DecimalUtils.parseDoubleSafe(activeOrder.marginCallL1LtvRr) //预警质押率
        val poolLiqLtvRr = DecimalUtils.parseDoubleSafe(activeOrder.poolLiqLtvRr) //强制平仓质押率

        // The current LTV and the three pool levels are all parsed from the order's strings and
        // passed as floats.
        ltvIndicatorView.setCurrentLTV(ltvRr.toFloat())
        ltvIndicatorView.setLtvLevelValues(
            poolInitLtvRr.toFloat(),
            poolMarginCallL1LtvRr.toFloat(),
            poolLiqLtvRr.toFloat()
        )

        // 可用余额
        val availableValue = NumberFormatter.of(maxAvailableCollateral)
            .precision(collateralPrecision).removeEndZeros().comma3Style().toPlainString()
        tvAvailableBalance.text = availableValue + " " + collateralCurrencies.displayCurrency

        // Called last so that the current input is checked against the maximum that was just
        // updated.
        refreshInputState()
    }

    /**
     * 提交增加质押请求
     */
    fun submitAddCollateral() {
        // The loading dialog is closed in both callbacks below.
        showLoadingDialog()

        // The amount and both request amounts use this precision.
        val precision = CurrencyUtils.getAssetDisplayPrecision(collateralCurrencies.currency)

        val inputCollateralAmount = DecimalUtils.parseDoubleSafe(edtAmount.text.toString())

        // 借贷账户余额
        val lendingBalance = LendingHelper.getLendingBalance(collateralCurrencies.code)
        // Takes as much as it can from the lending balance and the rest from the extra source. For
        // example, an input of 5 with a lending balance of 3 gives 3 and 2; an input of 2 with a
        // balance of 3 gives 2 and 0; a balance of 0 sends all 5 from the extra source.
        val availableLL = if (lendingBalance > 0) (inputCollateralAmount).coerceAtMost(lendingBalance) else 0.0
        // Clamped at zero so that the extra part is never negative when the input fits within the
        // lending balance.
        val availableExtra = (0.0).coerceAtLeast((inputCollateralAmount - availableLL))
        val request = LoanPaybackParams().apply {
            this.loanId = activeOrder.loanId
            this.fromLendingRq = NumberFormatter.of(availableLL)
                .precision(precision).removeEndZeros().toPlainString()
            this.fromExtraRq = NumberFormatter.of(availableExtra)
                .precision(precision).removeEndZeros().toPlainString()
        }
        LendingManager.getInstance().addCollateral(
            request, object : ResultCallback<LoanDetailResponse> {
                // Only these five fields are copied from the response; every other field of the
                // order keeps its old value. Clearing the text fires the watcher, and
                // refreshDisplay then recalculates everything from the updated order.
                override fun onSuccess(data: LoanDetailResponse) {
                    cancelLoadingDialog()

                    activeOrder.ltvRr = data.ltvRr
                    activeOrder.collateralRq = data.collateralRq
                    activeOrder.principalRq = data.principalRq
                    activeOrder.cumInterestRq = data.cumInterestRq
                    activeOrder.principalWithDiscountRq = data.principalWithDiscountRq


                    // 清零输入金额
                    edtAmount.setText("")
                    // 更新UI，刷新质押率
                    refreshDisplay()

                    // 显示成功提示
                    Toast2.success(R.string.c2c_successful)
                }

                // On failure the order and the input are left as they were, so the user can send
                // the same amount again.
                override fun onError(e: SelnenorException) {
                    cancelLoadingDialog()
                    Toast2.error(R.string.FundsFailed)
                }
            })
    }

    /**
     * The maximum is read again, and once more when the lending balances have reloaded, so funds
     * moved in while away (the Transfer page) count; the input is re-checked against it.
     */
    override fun onResume() {
        super.onResume()
        //刷新可追加数量和输入状态
        refreshDisplay()
        // The second refreshDisplay runs only after the lending assets have loaded successfully.
        LendingManager.getInstance().loadLendingAssets(object : ResultCallback<List<LendingCurrencyAsset>> {
            override fun onSuccess(data: List<LendingCurrencyAsset>) {
                refreshDisplay()
            }

            // When loading fails, the screen keeps the figures from the refreshDisplay call made
            // just above.
            override fun onError(e: SelnenorException) {}
        })
    }
}
