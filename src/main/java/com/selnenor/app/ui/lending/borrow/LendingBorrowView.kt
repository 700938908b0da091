package com.selnenor.app.ui.lending.borrow

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.lending.borrow.BorrowController
import app.resource.getInputDouble
import app.resource.setText
import app.resource.setVisibleOrGone
import app.resource.showAgreeTextWithPlace
import app.url.ApiUrls
import app.util.currency.CurrencyUtils
import app.util2.divide
import app.util2.formatDouble
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorCheckBox
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import decoration.DebouncedClickListener
import lending.LendingAmountFormatter
import lending.LendingUiHelper
import lending.LendingUtils
import kotlin.math.pow

@NBSInstrumented
class LendingBorrowView(
    context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var borrowEt: EditText
    private lateinit var borrowErrorTipsTv: TextView
    private lateinit var collateralEt: EditText
    private lateinit var collateralInputLayout: View
    private lateinit var collateralErrorTipsTv: TextView
    private lateinit var borrowTextWatcher: DecimalInputWatcher
    private lateinit var collateralTextWatcher: DecimalInputWatcher
    private var inputSyncing = false // 防止递归调用：借款多 -> 抵押多 -> 借款多 ...
    private var minBorrow = 0.0
    private var maxBorrow = 0.0
    private var firstLaunch = true
    private val helper: BorrowController = BorrowController(this)


    // 借贷模块多处调用 findViewById() ，做一个缓存
    private val viewCache = SparseArray<View>()

    // 空币池，作为占位默认值
    private val emptyPool = helper.buildEmptyPool()

    /**
     * Starts with emptyPool so that pools.first() is valid before any update.
     */
    private val pools: MutableList<LendingPool> = mutableListOf(emptyPool)

    // 当前选中的借款币池，默认为空币池
    var currentPool: LendingPool = emptyPool
        private set
    // 当前抵押币（默认为空币池支持的第一个抵押类型）
    private var collateralCoin: Int = emptyPool.supportedCollaterals.first()
    var onBorrowCoinChanged: (List<LendingPool>, LendingPool) -> Unit  = { _, _ -> }

    private fun getDefaultLoan(): LendingPool {
        val usdtCode: Int = CurrencyUtils.getCurrencyCode("USDT")
        val list: List<LendingPool> = this.pools
        // Prefers the USDT pool, otherwise falls back to the first pool in the list.
        val pool: LendingPool? = list.firstOrNull { it: LendingPool -> it.currency == usdtCode }
        if (pool != null) {
            return pool
        }
        // Never throws, since pools always holds at least emptyPool.
        return this.pools.first()
    }

     fun showCollateralCoinDialog() {
        helper.showSelectCollateralCoinDialog(
            context, currentPool
        ) { coinCode ->
            setCollateralCoin(coinCode.toInt())
        }
    }

     fun showLoanCoinDialog() {
        helper.showSelectLoanCoinDialog(
            context, pools, currentPool
        ) { pool ->
            selectLoanPool(pool)
        }
    }

     fun openLendingTransfer() {
        TransferActivity.startLendingTransfer(context, CurrencyUtils.getCurrencyByCode(collateralCoin))
    }

     fun showVeptDiscountDialog() {
        helper.showVeptDialog(context, currentPool, safeDouble(borrowEt.text),
            {
                // The arrow points up while the dialog is shown and down when it closes.
                val imageView = findCachedView(R.id.iv_ve_pt_arrow) as ImageView
                imageView.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_up, context))

            },
            {
                val imageView = findCachedView(R.id.iv_ve_pt_arrow) as ImageView
                imageView.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_down, context))
            }
        )
    }

    /**
     * 打开借贷市场页
     */
     fun openLendingMarket() {
        LendingMarketActivity.Companion.start(context)
    }

    /**
     * 根据币池确定默认抵押币
     */
     fun resolveCollateralCoin(pool: LendingPool): Int {
        val ethCode = CurrencyUtils.getCurrencyCode("ETH")
        // Prefers ETH when the pool supports it, otherwise the first supported coin. ETH is
        // returned only when the list is null.
        return if (pool.supportedCollaterals?.contains(ethCode) == true) {
            ethCode
        } else {
            pool.supportedCollaterals?.first() ?: ethCode
        }
    }

    /**
     * 校验两个输入框
     */
     fun validateInputs() {
        val ranges = computeCollateralRange(showAvailableBalance())
        val minCollateral = ranges[0]
        val maxCollateral = ranges[1]
        // 借款区校验——超出限额显示错误提示
        val borrowInput = safeDouble(borrowEt.text)
        // Zero is never a valid borrow amount, even when minBorrow is 0.
        val validBorrow = (borrowInput != 0.0 && borrowInput <= maxBorrow && minBorrow <= borrowInput)
        // An empty field shows no error tip. validBorrow still gates the button, so empty input
        // does not enable it.
        if (!TextUtils.isEmpty(borrowEt.text) && !validBorrow) {

            borrowErrorTipsTv.text = StringUtil.getString(
                R.string.c2c_enterLimit, formatDouble(minBorrow, 2),
                formatDouble(maxBorrow, 2)
            )
            borrowErrorTipsTv.visibility = View.VISIBLE
        } else {
            borrowErrorTipsTv.visibility = View.GONE
        }
        // 抵押区校验
        val collateralValue = safeDouble(collateralEt.text)
        val validCollateral = (maxCollateral > 0 && minCollateral <= collateralValue && collateralValue <= maxCollateral)

        // 抵押为空时不提示错误

        if (!TextUtils.isEmpty(collateralEt.text) && !validCollateral) {
            // The not-enough tip covers both having no balance and exceeding it. Only amounts
            // below the minimum show the range message.
            if (maxCollateral <= 0.0 || collateralValue > maxCollateral) {
                collateralErrorTipsTv.text = StringUtil.getString(
                    R.string.lending_not_enough_tips
                )
            } else {
                collateralErrorTipsTv.text = StringUtil.getString(
                    R.string.c2c_enterLimit,
                    LendingAmountFormatter.formatCollateralNum(minCollateral, collateralCoin),
                    LendingAmountFormatter.formatCollateralNum(maxCollateral, collateralCoin)
                )
            }
            collateralErrorTipsTv.visibility = View.VISIBLE
        } else {
            collateralErrorTipsTv.visibility = View.GONE
        }
        // 借款/抵押数值都合规且已同意协议时点亮借贷按钮
        val checkbox = findCachedView(R.id.checkbox) as SelnenorCheckBox
        // The button is enabled only when both amounts are in range and the agreement is checked.
        LendingUtils.changeState(
            findCachedView(R.id.borrowBtn), validBorrow && validCollateral
                    && checkbox.isChecked)
    }

    /**
     * 计算抵押额范围
     * @return [最小抵押额, 最大抵押额]
     */
    private fun computeCollateralRange(availableBalance: Double): List<Double> {
        // 可用余额 <= 0 时，所有计算结果为 0
        if (availableBalance <= 0.0) {
            (findCachedView(R.id.collateralEt) as EditText).hint =
                String.format("%s", 0)
            // A non-positive balance yields [0, 0]. validateInputs then treats any entered
            // collateral as invalid and shows the not-enough tip.
            return listOf(0.0, 0.0)
        }
        // 最低抵押额 = 抵押币精度对应的最小步长 1E-N，但不能超过最大抵押额
        val precision = LendingUtils.getPrecisionByCode(collateralCoin).coerceAtLeast(0)
        // Minimum is one step at the coin's precision, capped at the balance. For example,
        // precision 4 gives 0.0001, but a balance of 0.00005 makes the minimum 0.00005. A negative
        // precision is treated as 0, giving a step of 1.
        val minCollateral = divide(1.0, 10.0.pow(precision.toDouble())).coerceAtMost(availableBalance)
        // 更新抵押输入框提示
        val et = findCachedView(R.id.collateralEt) as EditText
        et.hint = String.format(
            "%s-%s",
            removeExtraZeroAtEnd(LendingAmountFormatter.formatAssetUp(minCollateral, collateralCoin)),
            removeExtraZeroAtEnd(LendingAmountFormatter.formatAsset(availableBalance, collateralCoin))
        )
        // The maximum collateral is the whole available balance. This method also rewrites the
        // collateral hint as a side effect.
        return listOf(minCollateral, availableBalance)
    }

     fun findCachedView(id: Int): View {
        // indexOfKey is used so that only ids already stored are served from the cache, and
        // findViewById runs once per id.
        if (viewCache.indexOfKey(id) >= 0) {
            return viewCache.get(id) as View
        }
        val newView = findViewById<View>(id)
        viewCache.put(id, newView)
        return newView
    }

    // 显示占位视图
  fun isBorrowActivity() {
      findCachedView(R.id.placeHolderView).visibility = View.VISIBLE
        }

    /**
     * Runs after every property initializer above it. validateInputs needs viewCache, emptyPool
     * and collateralCoin, so this block has to stay below those declarations.
     */
    init {
        View.inflate(context, R.layout.layout_lending_borrow, this)
        initViews()
        bindListeners()
        // 默认不同意借贷协议，控件染色置灰
        val checkbox = findCachedView(R.id.checkbox) as SelnenorCheckBox
        checkbox.isChecked = false
        validateInputs()

    }

    /**
     * 页面可见时刷新可用数额，首次调用时跳过
     */
    fun onVisible() {
        // The first call is skipped because init has already validated once.
        if (!firstLaunch) {
            refreshAvailable()
        }
        firstLaunch = false
    }

    /**
     * 查找vePT币池信息
     */
     fun showVePTCoin() {
        // Does nothing if a vePT pool is already selected or none exists in the list.
        if (LendingUtils.isVePTType(currentPool.poolLoanType)) {
            return
        }

        // 查找vePT币池信息
        val pool = this.pools.firstOrNull { LendingUtils.isVePTType(it.poolLoanType) } ?: return

        selectLoanPool(pool)

    }

    /**
     * 更新可借币池列表并刷新UI显示
     */
    fun updateCurrency(pools: List<LendingPool>, current: LendingPool? = null) {
        this.pools.clear()
        // Pools with null or empty supportedCollaterals are dropped. If none remain, emptyPool is
        // put back so pools is never empty.
        this.pools.addAll(pools.mapNotNull { if (it.supportedCollaterals.isNullOrEmpty()) null else it })
        if (this.pools.isEmpty()) {
            this.pools.add(emptyPool)
        }
        selectLoanPool(current ?: getDefaultLoan())
    }

    /**
     * 切换已选借款币
     */
     fun selectLoanPool(pool: LendingPool) {
        // Compared by identity, so passing the already selected instance does nothing, not even a
        // refresh. An equal but distinct pool object is rebound.
        if (currentPool === pool) {
            return
        }
        // currentPool must be assigned before bindPoolInfo, because that method reads
        // currentPool.currency for the borrow precision and hint. The collateral coin is set last
        // because it clears both inputs and revalidates against the new pool's limits.
        currentPool = pool
        bindPoolInfo(pool)
        onBorrowCoinChanged(pools, pool)
        bindRates(pool)
        setCollateralCoin(resolveCollateralCoin(pool))
    }


    private fun initViews() {
        borrowEt = findViewById(R.id.borrowEt)
        borrowErrorTipsTv = findViewById(R.id.tv_error_tips_borrow_input)
        collateralEt = findViewById(R.id.collateralEt)
        collateralInputLayout = findViewById(R.id.layout_collateral_input)
        collateralErrorTipsTv = findViewById(R.id.tv_error_tips_collateral_input)
        // 富文本协议说明
        val tv = findViewById<TextView>(R.id.agreementTv)
        showAgreeTextWithPlace(
            tv, R.string.lending_agree_service, R.string.lending_agree_service_name,
            R.color.text_h1
        ) {
            WebViewActivity.start(
                context, "",
                ApiUrls.getReleaseReferenceH5DomainUrl("help-center/selnenor-loan-service-agreement")
            )
        }
    }

    /**
     * 绑定所有点击、监听器
     */
    private fun bindListeners() {
     
        findViewById<View>(R.id.borrowCoinLayout).setOnClickListener { showLoanCoinDialog() }
        findViewById<View>(R.id.collateralCoinLayout)
            .setOnClickListener { showCollateralCoinDialog() }
        // 同意借贷协议状态监听
        val checkbox = findCachedView(R.id.checkbox) as SelnenorCheckBox
        checkbox.setOnCheckedChangeListener{ _ -> validateInputs() }
        borrowTextWatcher = object : DecimalInputWatcher(borrowEt) {
            override fun afterTextChanged(s: Editable?) {
                recalculateOther(true)
            }
        }
        borrowEt.hint = String.format("0")
        borrowEt.addTextChangedListener(borrowTextWatcher)
        collateralTextWatcher = object : DecimalInputWatcher(
            collateralEt) {
            override fun afterTextChanged(s: Editable?) {
                recalculateOther(false)

            }
        }
        collateralEt.hint = String.format("0")
        collateralEt.addTextChangedListener(collateralTextWatcher)
        findViewById<View>(R.id.maxAvailLayout)
            .setOnClickListener { showCollateralAvailableDialog() }
        findCachedView(R.id.veRenraViaLayout)
            .setOnClickListener {
                showVeptDiscountDialog()}
            findCachedView(R.id.maxTv)
                .setOnClickListener {
                    fillMaxCollateral() }
            findCachedView(R.id.transferLayout)
                .setOnClickListener {
                    openLendingTransfer() }
            findCachedView(R.id.layout_apr)
                .setOnClickListener {
                    openLendingMarket() }
            findCachedView(R.id.borrowBtn).setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    submitBorrow() } })
         }

    /**
     * 切换已选借款币（根据借款币池更新）
     * UI显示和相关提示字段根据借款币池更新
     */
    private fun bindPoolInfo(lendingPool: LendingPool) {
       // Clearing here also clears the collateral field through the borrow watcher, before the new
       // precision applies.
       borrowEt.setText("")
        // 借贷币种精度变更
        borrowTextWatcher.setInputTypeDecimal(LendingUtils.getPrecisionByCode(currentPool.currency))
        // 区分vePT币种，ve抵押券优惠显示
        findCachedView(R.id.veRenraViaLayout).setVisibleOrGone {
            LendingUtils.isVePTType(lendingPool.poolLoanType)
        }
        // 更新ve抵押券优惠提示
        if (LendingUtils.isVePTType(lendingPool.poolLoanType)) {
            val veDiscount = (findCachedView(R.id.tv_ve_pt_apy) as TextView)
            veDiscount.text = String.format(
                "%s%% %s", removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatPercentAnnualRate(
                        LendingUtils.getApy(
                            lendingPool
                        )
                    )
                ), context.getString(R.string.investmentAPY)
            )
        }
        // 更新币种logo图标
        Glide.with(context).load(
            CurrencyUtils.getIconUrl(
                CurrencyUtils.getCurrencyByCode(
                    lendingPool.currency
                )
            )
        ).into(findCachedView(R.id.borrowCoinIv) as ImageView)
        // 更新币种名称
        (findCachedView(R.id.borrowCoinTv) as TextView).text =
            CurrencyUtils.getDisplayNameByCode(lendingPool.currency)
        // 更新限额
        minBorrow = safeDouble(lendingPool.minBorrowPerUser)
        maxBorrow = safeDouble(
            lendingPool.maxBorrowPerUser)
        borrowEt.hint = String.format(
            "%s-%s", removeExtraZeroAtEnd(
                LendingAmountFormatter.formatAsset(
                    minBorrow,
                    currentPool.currency
                )
            ), removeExtraZeroAtEnd(
                LendingAmountFormatter.formatAsset(
                    maxBorrow,
                    currentPool.currency
                )
            )
        )
        (findCachedView(R.id.tv_loan_type) as TextView).text =
            LendingUiHelper.getPoolTypeStr(lendingPool.poolLoanType)
    }

    /**
     * 基于选中的币池更新APR / 小时费率 / 初始LTV
     */
    private fun bindRates(pool: LendingPool) {
        val placehold = context.getString(R.string.default_place_txt)
        // APR
        (findCachedView(R.id.annualRateTv) as TextView).setText(
            { pool != emptyPool },
            String.format(
                "%s%% >", removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatPercentAnnualRate(
                        LendingUtils.getApy(pool)
                    )
                )
            ),
            placehold
        )
        // 小时利率
        (findCachedView(R.id.hourlyRateTv) as TextView).setText(
            { pool != emptyPool },
            String.format(
                "%s%%", removeExtraZeroAtEnd(
                    LendingAmountFormatter.formatPercentHourlyRate(
                        LendingUtils.getHourlyRate(pool)
                    )
                )
            ),
            placehold
        )

        // 初始LTV
        (findCachedView(R.id.initialLtvTv) as TextView).setText(
            { pool != emptyPool },
            String.format(
                "%s%%",
                removeExtraZeroAtEnd(LendingAmountFormatter.formatPercentLtvRate(pool.initLtvRr))
            ),
            placehold
        )
    }

    private fun recalculateOther(isLoanCoinInput: Boolean) {
        // Setting the other field fires its watcher, which calls back in here. The flag makes that
        // nested call return at once, so each keystroke converts only one way. Validation runs
        // after the flag is cleared, once per edit.
        if (!inputSyncing) {
            inputSyncing = true
            if (isLoanCoinInput) {
                val text = borrowEt.text
                if (text == null || text.isEmpty()) { // 借款为空的情况下，清空抵押数值
                    collateralEt.setText("")
                } else {
                    collateralEt.setText(
                        LendingAmountFormatter.formatCollateralNum(
                            helper.computeCollateralFromLoan(
                                getInputDouble(borrowEt),
                                safeDouble(currentPool.initLtvRr),
                                currentPool.currency, collateralCoin
                            ), collateralCoin
                        )
                    )
                }

            } else {
                val text = collateralEt.text

                if (text == null || text.isEmpty()) { // 抵押为空的情况下，清空借款数值
                    borrowEt.setText("")
                } else {
                    borrowEt.setText(
                        LendingAmountFormatter.formatLoanNum(
                            helper.computeLoanFromCollateral(
                                getInputDouble(collateralEt),
                                safeDouble(currentPool.initLtvRr),
                                currentPool.currency, collateralCoin
                            ), currentPool.currency
                        )
                    )
                }
            }
            inputSyncing = false
            validateInputs()
        }
    }

    /**
     * 应用新的抵押币
     */
    private fun setCollateralCoin(coinCode: Int) {
        // 更新抵押精度
        collateralCoin = coinCode
        collateralTextWatcher.setInputTypeDecimal(LendingUtils.getPrecisionByCode(collateralCoin))
        Glide.with(context).load(
            CurrencyUtils.getIconUrl(CurrencyUtils.getCurrencyByCode(collateralCoin))
        ).into(findCachedView(R.id.collateralCoinIv) as ImageView)
        (findCachedView(R.id.collateralCoinTv) as TextView).text =
            CurrencyUtils.getDisplayNameByCode(coinCode)
        // Clearing the borrow field fires its watcher, which clears the collateral field too. The
        // explicit call below then revalidates against the new coin's range and precision.
        borrowEt.setText("")
        recalculateOther(true)
    }

    /**
     * 刷新抵押可用数额
     */
    private fun showAvailableBalance(): Double {
        val balance = helper.getAvailableBalance(collateralCoin)
        (findCachedView(R.id.availTv) as TextView).text = String.format(
            "%s %s", removeExtraZeroAtEnd(
                LendingAmountFormatter.formatAvailableNum(
                    balance,
                    collateralCoin
                )
            ), CurrencyUtils.getDisplayNameByCode(
                collateralCoin
            )
        )
        return balance
    }

    /**
     * 刷新抵押可用数额，同时刷新上下限
     */
    fun refreshAvailable() {
        showAvailableBalance()
        validateInputs()
    }

    fun clearInput() {
        // The borrow watcher clears the collateral field as well.
        borrowEt.setText("")

    }

    /**
     * 抵押区点击MAX按钮
     */
     fun fillMaxCollateral() {
        val balance = showAvailableBalance()
        // Setting the collateral text fires its watcher, which recomputes the borrow amount and
        // revalidates.
        collateralEt.setText(LendingAmountFormatter.formatAsset(balance, collateralCoin))
    }

    /**
     * 点击可用余额展开弹窗
     */
     fun showCollateralAvailableDialog() {
        helper.showAvailableDialog(
            context, collateralCoin,
            getInputDouble(collateralEt),
            {
                // Same arrow toggling as the vePT dialog, for the available-balance dialog.
                val imageView = findCachedView(R.id.iv_available_arrow) as ImageView
                imageView.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_up, context))

            },
            {
                val imageView = findCachedView(R.id.iv_available_arrow) as ImageView
                imageView.setImageDrawable(LendingUtils.getDrawable(R.drawable.arrow_down, context))
            }

        )
    }

    /**
     * 点击借贷按钮，需要进行二次校验
     */
     fun submitBorrow() {
        val checkbox = findCachedView(R.id.checkbox) as SelnenorCheckBox
        // Checked again here, independent of the button state, so an emptyPool selection or an
        // unchecked agreement never reaches onBorrowClick.
        if (!checkbox.isChecked || currentPool === emptyPool) {
            return
        }
        helper.onBorrowClick(
            context, currentPool, collateralCoin, safeDouble(collateralEt.text),
            safeDouble(borrowEt.text)
        )
    }
}
