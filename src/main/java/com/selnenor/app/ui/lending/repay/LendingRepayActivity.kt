/*
 * Shows and submits a repayment for one active loan order, which arrives as a serialized intent
 * extra. onCreate loads the loan and collateral currency precision and names, binds views and
 * listeners, then bindOrderDetails sets totalDebt, minRepay and maxRepay and may prefill the
 * input. Every text change, and each onResume, runs refreshUI: it checks the input against the
 * live balance and the allowed range, then updates remaining debt, LTV and the collateral to be
 * returned. submitRepay splits the amount between the lending balance and the spot account, sends
 * the request, and on success posts LendingRepayEvent and closes the screen.
 */
package com.selnenor.app.ui.lending.repay

import app.util.DecimalUtils.safeFixedUp
import app.util.DecimalUtils.safeFixedUpDouble
import app.util.DecimalUtils.safeFixedDouble
import app.util.DecimalUtils.formatDouble
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.resource.ColorUtil
import app.resource.getInputDouble
import app.util2.add
import app.util2.divide
import app.util2.formatDouble
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.util2.safeFixedDouble
import app.util2.safeFixedUp
import app.util2.safeFixedUpDouble
import app.util2.subtract
import app.util.NumberUtils
import app.util.currency.CurrencyUtils
import app.market2.MarketManager
import app.account.service.LendingHelper
import app.log.Toast2
import app.net.callback.ResultCallback
import app.compose.stability.LendingRepayEvent
import decoration.DebouncedClickListener
import lending.LendingUtils
import lending.LendingAmountFormatter
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LoanActiveOrder
import com.selnenor.app.manager.lending.item.LoanDetailResponse
import com.selnenor.app.manager.lending.item.LoanPaybackParams
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.borrow.dialog.AvailableDetailDialog
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import kotlin.math.min
import kotlin.math.pow

@NBSInstrumented
class LendingRepayActivity : BaseActivity() {

    /**
     * Order passed in by start(); assigned in onCreate before any other method reads it.
     */
    lateinit var data: LoanActiveOrder

    lateinit var totalDebtTv: TextView
    lateinit var totalBorrowedTv: TextView
    lateinit var totalInterestTv: TextView
    lateinit var availTv: TextView
    lateinit var remainDebtTv: TextView
    lateinit var ltvTv: TextView
    lateinit var returnColAmountTv: TextView
    lateinit var returnToDescTv: TextView
    lateinit var remainNoticeTv: TextView
    lateinit var repayEt: EditText
    lateinit var borrowBtn: MaterialButton
    lateinit var coinTv: TextView
    lateinit var coinIv: ImageView

    // 总欠款（总借款+利息）
    private var totalDebt = 0.0
    // 最小还款数
    private var minRepay = 0.0
    // 最大还款数
    private var maxRepay = 0.0
    // 借币精度
    private var loanPrecision = 8
    // 抵押币精度
    private var remainDebtPrecision = 8
    // 借币币种名称
    private var loanCurrencyName = ""
    // 抵押币名称
    private var collateralCurrencyName = ""

    /**
     * A disabled button stays visible at 0.8 alpha rather than being hidden.
     */
    private fun setBorrowButtonEnabled(enable: Boolean) {
        if (enable) {
            borrowBtn.alpha = 1f
            borrowBtn.isEnabled = true
        } else {
            borrowBtn.alpha = 0.8f
            borrowBtn.isEnabled = false
        }
    }

    /**
     * Must run before bindClickListeners, because initRepayInputListener reads loanPrecision to
     * limit the decimals the input accepts.
     */
    private fun loadCurrencyInfo() {
        val assetInfo = CurrencyUtils.getCurrencyByCode(data.loanCurrency)
        loanPrecision = CurrencyUtils.getAssetDisplayPrecision(assetInfo)
        loanCurrencyName = CurrencyUtils.getDisplayNameByCode(data.loanCurrency)

        val collateralAssetInfo = CurrencyUtils.getCurrencyByCode(data.collateralCurrency)
        remainDebtPrecision = CurrencyUtils.getAssetDisplayPrecision(collateralAssetInfo)
        collateralCurrencyName = CurrencyUtils.getDisplayNameByCode(data.collateralCurrency)
    }

    /**
     * Requires initView to have run, since borrowBtn and repayEt are used here.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { onBackClick(it) }
        findViewById<ImageView>(R.id.orderHistoryIv).setOnClickListener { onOrderHistoryClick(it) }
        val arrowIv = findViewById<ImageView>(R.id.iv_available_arrow)
        findViewById<View>(R.id.maxAvailLayout).setOnClickListener { onMaxAvailClick(arrowIv, it) }
        findViewById<View>(R.id.totalDebtTitleLayout).setOnClickListener { onTotalDebtTitleClick(it) }
        findViewById<View>(R.id.maxTv).setOnClickListener { onMaxClick(it) }
        findViewById<View>(R.id.transferLayout).setOnClickListener { onTransferClick(it) }
        initRepayInputListener()

        // The debounced listener keeps fast repeated taps from firing submitRepay more than once.
        borrowBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                submitRepay()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        findViewById<View>(R.id.returnColAmountLayout).setOnClickListener { onCollateralTipClick(it) }
    }

    private fun onBackClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun initView() {
        totalDebtTv = findViewById(R.id.totalDebtTv)
        totalBorrowedTv = findViewById(R.id.totalBorrowedTv)
        totalInterestTv = findViewById(R.id.totalInterestTv)
        availTv = findViewById(R.id.availTv)
        remainDebtTv = findViewById(R.id.remainDebtTv)
        ltvTv = findViewById(R.id.ltvTv)
        returnColAmountTv = findViewById(R.id.returnColAmountTv)
        returnToDescTv = findViewById(R.id.returnToDescTv)
        repayEt = findViewById(R.id.repayEt)
        remainNoticeTv = findViewById(R.id.remainNoticeTv)
        borrowBtn = findViewById(R.id.borrowBtn)
        coinTv = findViewById<TextView>(R.id.coinTv)
        coinIv = findViewById<ImageView>(R.id.coinIv)
    }

    private fun onOrderHistoryClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        LendingHistoryActivity.start(this, 0, 1)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * The arrow points up while AvailableDetailDialog is open, and the dialog's closing callback
     * turns it back down. The current input value is passed along with the loan currency.
     */
    private fun onMaxAvailClick(arrow: ImageView, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        arrow.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_up, this))
        AvailableDetailDialog.show(mContext,
            data.loanCurrency,
            repayEt.getInputDouble(),
            1
        ){
            arrow.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_down, this))
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onTotalDebtTitleClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        ColorUtil.showBottomTips(this, R.string.lending_repay_tips)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Fills the input with the smaller of the rounded debt and the truncated balance. With
     * totalDebt 12.5, a balance of 8.25 and precision 2, it writes 8.25. Setting the text triggers
     * refreshUI through the watcher.
     */
    private fun onMaxClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // 最大可用为最大可还款数和可用数中的较小者
        val available = LendingUtils.getAvailableBalance(data.loanCurrency)
        val maxAvailable = NumberUtils.safeFixedDouble(available, loanPrecision)
        repayEt.setText(formatLoanAmount(getMaxRepayAmount(maxAvailable)))
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onTransferClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        val assetInfo = CurrencyUtils.getCurrencyByCode(data.loanCurrency)
        TransferActivity.startLendingTransfer(this, assetInfo)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onCollateralTipClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        ColorUtil.showBottomTips(this, R.string.lending_collateral_serve_tips)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 还款数输入框事件
     */
    private fun initRepayInputListener() {
        // The first watcher limits typed decimals to loanPrecision. The second one re-validates
        // after every change, so a programmatic setText also refreshes the screen.
        val decimalInputWatcher = DecimalInputWatcher(repayEt)
        decimalInputWatcher.setInputTypeDecimal(loanPrecision)
        repayEt.addTextChangedListener(decimalInputWatcher)

        repayEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshUI()
            }
        })
    }

    /**
     * Reads the balance fresh on each call, so maxRepay tracks transfers made while the screen is
     * open. minRepay is set only in bindOrderDetails.
     */
    private fun refreshUI() {
        val repayInputValue = repayEt.text.safeDouble()
        // 更新可用额
        val available = LendingUtils.getAvailableBalance(data.loanCurrency)
        maxRepay = getMaxRepayAmount(available)

        availTv.text = String.format(
            "%s %s",
            formatLoanAmount(available),
            loanCurrencyName
        )

        // 设置按钮事件
        var enableButton = !repayEt.text.isNullOrEmpty()

        // The balance check takes precedence over the range check. With a balance of 3 and an
        // input of 5, the "not enough" notice shows instead of the range. Any non-empty input also
        // counts as insufficient when the balance is zero or negative.
        if (!repayEt.text.isNullOrEmpty() && (repayInputValue > available || available <= 0.0)) {
            // 输入数值大于可用，禁用还款按钮，提示余额不足
            remainNoticeTv.visibility = View.VISIBLE
            remainNoticeTv.text = StringUtil.getString(R.string.lending_not_enough_tips)
            enableButton = false
        } else if (!repayEt.text.isNullOrEmpty() && (repayInputValue < minRepay || repayInputValue > maxRepay)) {
            // 输入数值非法，禁用还款按钮，提示还款额度范围
            remainNoticeTv.visibility = View.VISIBLE
            remainNoticeTv.text = StringUtil.getString(
                R.string.c2c_enterLimit,
                formatDouble(minRepay, loanPrecision),
                formatDouble(maxRepay, loanPrecision)
            )
            enableButton = false
        } else {
            remainNoticeTv.visibility = View.GONE
        }

        // 更新剩余欠款和抵押币剩余额度
        updateRemainDebt(repayInputValue)

        setBorrowButtonEnabled(enableButton)
    }

    /**
     * The second currency code is the one whose index price values the collateral. Returns 0.0
     * when the collateral value is zero, which avoids dividing by zero. For example, debt of 500
     * at price 1 against 0.02 collateral at 50000 gives 500 / 1000 = 0.5.
     */
    fun calculateLtv(loanAmount: Double, loanCurrency: Int, collateralAmount: Double, remainDebtCurrency: Int): Double {
        val loanAssetInfo = CurrencyUtils.getCurrencyByCode(loanCurrency)
        val collateralAssetInfo = CurrencyUtils.getCurrencyByCode(remainDebtCurrency)

        val loanPrice = MarketManager.getInstance().getSpot24HIndexPrice(loanAssetInfo)
        val collateralPrice = MarketManager.getInstance().getSpot24HIndexPrice(collateralAssetInfo)
        if (collateralPrice * collateralAmount == 0.0) {
            return 0.0
        }

        // LTV = 负债总值 / 抵押品总值
        return divide(multiply(loanAmount, loanPrice), multiply(collateralPrice, collateralAmount))
    }

    /**
     * Collateral amounts use remainDebtPrecision, which loadCurrencyInfo takes from the collateral
     * currency, not loanPrecision.
     */
    fun formatCollateralAmount(amount: Double) = formatDouble(amount, remainDebtPrecision).removeExtraZeroAtEnd()


    fun formatCollateralAmount(amount: String) = formatCollateralAmount(amount.safeDouble())

    fun formatLoanAmount(amount: Double) = formatDouble(amount, loanPrecision).removeExtraZeroAtEnd()

    /**
     * Debt figures go through safeFixedUp, while balances go through formatDouble. The two can
     * therefore differ in the last digit for the same raw value.
     */
    fun formatLoanAmountRoundUp(amount: Double) = safeFixedUp(amount, loanPrecision).removeExtraZeroAtEnd()

    fun formatLoanAmountRoundUp(amount: String) = formatLoanAmountRoundUp(amount.safeDouble())

    /**
     * Compares the debt under safeFixedUpDouble with the balance under safeFixedDouble, both at
     * loanPrecision, and returns the smaller. A repayment can never exceed what the account holds.
     */
    fun getMaxRepayAmount(available: Double): Double {
        return min(safeFixedUpDouble(totalDebt, loanPrecision), safeFixedDouble(available, loanPrecision))
    }

    /**
     * Validates again against a fresh balance, because it may have dropped since the last
     * refreshUI. When it is short, refreshUI shows the notice and nothing is sent.
     */
    fun submitRepay() {
        val loanPaybackParams = LoanPaybackParams()
        loanPaybackParams.loanId = data.loanId
        loanPaybackParams.extraAccType = "SPOT"

        val amount = repayEt.text.safeDouble()
        val available = LendingUtils.getAvailableBalance(data.loanCurrency)
        if (amount > available) {
            // 超出当前可用，提示不足
            refreshUI()
            return
        }

        // 从借币账户中尽量多扣款，然后从现货中扣款
        val balanceInLending = LendingHelper.getLendingBalance(data.loanCurrency)
        val amountFromLending = amount.coerceAtMost(balanceInLending)
        val amountFromSpot = subtract(amount, amountFromLending).coerceAtLeast(0.0)

        loanPaybackParams.fromLendingRq = formatLoanAmount(amountFromLending)
        // Only the spot portion is formatted with the RoundUp variant. The lending portion uses
        // formatLoanAmount.
        loanPaybackParams.fromExtraRq = formatLoanAmountRoundUp(amountFromSpot)

        showLoadingDialog()
        LendingHttpApi.paybackLoan(loanPaybackParams, object : ResultCallback<LoanDetailResponse> {
            // Re-enables the screen state from current balances after showing the server message.
            override fun onError(e: SelnenorException) {
                cancelLoadingDialog()
                Toast2.error(e.errorMsg)
                refreshUI()
            }

            override fun onSuccess(data: LoanDetailResponse) {
                cancelLoadingDialog()
                // Lending data is refreshed for every response that reaches onSuccess, before the
                // status is checked.
                LendingManager.getInstance().refreshData()
                // The status is compared case-insensitively. Any status other than SUCCESS is
                // shown as an error, and the screen stays open.
                if ("SUCCESS".equals(data.status, ignoreCase = true)) {
                    EventBus.getDefault().post(LendingRepayEvent())
                    finish()
                } else {
                    Toast2.error(data.status)
                    refreshUI()
                }
            }
        })

    }

    companion object {
        /**
         * Stores the order under "key_data", the same key onCreate reads back. The SINGLE_TOP and
         * CLEAR_TOP flags let an existing instance of this screen be brought forward instead of
         * stacking a new one.
         */
        fun start(context: Context, order: LoanActiveOrder) {
            val starter = Intent(context, LendingRepayActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.putExtra("key_data", order)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        // On API 33 and above the typed getSerializableExtra overload is used; older versions fall
        // back to a cast that yields null on a type mismatch.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("key_data", LoanActiveOrder::class.java)
        } else {
            intent.getSerializableExtra("key_data") as? LoanActiveOrder
        } ?: run {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        // The order of the steps that follow matters. Precision is needed by the input watcher,
        // views must exist before listeners are bound, and bindOrderDetails sets totalDebt before
        // the first refreshUI reads it.
        loadCurrencyInfo()
        setContentView(R.layout.activity_lending_repay)
        initView()
        bindClickListeners()

        bindOrderDetails()
        refreshUI()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Picks up balance changes, for example after returning from TransferActivity.
        refreshUI()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Assumes loadCurrencyInfo and initView have already run. It reads loanPrecision and writes
     * into the bound views.
     */
    fun bindOrderDetails() {
        // 总借款 + 利息
        val totalBorrowed = data.totalBorrowedValue
        val cumInterest = data.cumInterestRq.safeDouble()
        // totalDebt is the only place the combined debt is stored. updateRemainDebt,
        // getMaxRepayAmount and the prefill all read it.
        totalDebt = add(totalBorrowed, cumInterest)
        totalDebtTv.text = String.format("%s %s", formatLoanAmountRoundUp(totalDebt), loanCurrencyName)

        // 总借款
        totalBorrowedTv.text = String.format("%s %s", formatLoanAmountRoundUp(totalBorrowed), loanCurrencyName)

        // 利息
        totalInterestTv.text = String.format("%s %s", formatLoanAmountRoundUp(data.cumInterestRq), loanCurrencyName)

        Glide.with(this)
            .load(CurrencyUtils.getIconUrl(CurrencyUtils.getCurrencyByCode(data.loanCurrency)))
            .into(coinIv)
        coinTv.text = loanCurrencyName

        // 更新可用额
        val available = LendingUtils.getAvailableBalance(data.loanCurrency)
        // The balance read here also sets the initial maxRepay used for the hint. refreshUI
        // recomputes this bound from the current balance. minRepay is one unit at
        // loanPrecision, e.g. precision 8 gives 0.00000001 and precision 2 gives 0.01.
        availTv.text = String.format("%s %s", formatLoanAmount(available), loanCurrencyName)

        // 最小还款数
        minRepay = divide(1.0, 10.0.pow(loanPrecision.toDouble()))

        // 最大还款数
        maxRepay = getMaxRepayAmount(available)

        repayEt.apply {
            // A hint of "0" is shown when nothing can be repaid, because no debt or no balance
            // leaves maxRepay at or below zero.
            hint = if (maxRepay <= 0.0) {
                "0"
            } else {
                String.format("%s - %s", formatLoanAmount(minRepay), formatLoanAmount(maxRepay))
            }
            // Prefills the full debt only when the balance covers it. Otherwise the field stays
            // empty and the button starts disabled.
            if (safeFixedUpDouble(totalDebt, loanPrecision) <= safeFixedDouble(available, loanPrecision)) {
                setText(formatLoanAmountRoundUp(totalDebt))
            }
        }
    }

    /**
     * Projects the remaining debt after the given amount, clamped at zero. With totalDebt 10 and a
     * repayment of 4, it shows 6. The LTV is then recomputed for that remaining debt against the
     * full collateral.
     */
    fun updateRemainDebt(repayAmount: Double) {
        // 更新剩余欠款
        val remainDebt = subtract(totalDebt, repayAmount).coerceAtLeast(0.0)
        remainDebtTv.text = String.format("%s %s", formatLoanAmountRoundUp(remainDebt), loanCurrencyName)

        // 更新抵押币剩余额度
        val loanAmount = remainDebt
        val loanCurrency = data.loanCurrency
        val collateralAmount = data.collateralRq.safeDouble()
        val remainDebtCurrency = data.collateralCurrency
        val ltv = calculateLtv(loanAmount, loanCurrency, collateralAmount, remainDebtCurrency).coerceAtLeast(0.0)

        ltvTv.text = String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(ltv))

        // 需要归还抵押币数量
        if (remainDebt <= 0.0) {
            returnToDescTv.visibility = View.VISIBLE
            returnColAmountTv.text =
                String.format("%s %s", formatCollateralAmount(data.collateralRq), collateralCurrencyName)
        } else {
            returnColAmountTv.text = String.format("-- %s", collateralCurrencyName)
            returnToDescTv.visibility = View.GONE
        }


    }


    /**
     * The instrumentation hook sees each touch event before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Here the instrumentation hook runs before super.onStop, unlike the begin/end pairs around
     * the other lifecycle calls.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
