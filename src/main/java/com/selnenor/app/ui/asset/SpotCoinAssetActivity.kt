/*
 * Shows the spot-account holdings of one coin: total, available, frozen and bot amounts, today's
 * profit and loss, cost, and cards for related trading pairs, a pre-listing countdown and earn
 * products. The coin arrives as the "currency" extra, falling back to USDT. onCreate reads it
 * before setupViews decides which action buttons show and before the first load. SpotAssetLoader,
 * a polling task, fills a fresh SpotAssetData from the funds, market and earn managers in
 * loadDataBackground, and onPostData hands it to bindAssetData, which writes it into the view
 * binding. Reloads happen on create, on every resume, and on the spot 24h UI event while the page
 * is in the foreground.
 */
package com.selnenor.app.ui.asset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.common.enumtype.SortType
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityUsrmodelSpotBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.funds.spot.SpotEarnManager
import com.selnenor.app.ui.funds.spot.SpotPnlActivity
import com.selnenor.app.ui.funds.spot.data.CostFormula
import com.selnenor.app.ui.trade.convert.ConvertActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.trade.withdraw.WithdrawHelper
import decoration.DebouncedClickListener
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import app.product.ProductConfig
import app.model.SpotTicker
import app.account.service.SpotHelper
import app.contract.BotTradeFundsManager
import app.market2.MarketManager
import currency.CurrencyManager
import currency.CurrencyFormatter
import app.funds.FundsManager
import app.analytics.Analytics2
import format.ValueFormatter
import spot.asset.SpotAssetRepository
import app.event.UiEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections

/**
 * 现货币种资产页面
 */
@NBSInstrumented
class SpotCoinAssetActivity : BaseActivity() {

    companion object {
        /**
         * Does nothing when context is null or currency is null or empty. CLEAR_TOP with
         * SINGLE_TOP brings an existing instance of this page forward instead of stacking another
         * copy. The coin travels as the "currency" extra that onCreate reads.
         */
        @JvmStatic
        fun start(context: Context?, currency: String?) {
            context?.let {
                if (!TextUtils.isEmpty(currency)) {
                    val intent = Intent(it, SpotCoinAssetActivity::class.java)
                    intent.putExtra("currency", currency)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * Replaced in onCreate from the intent and read by the loader on every load, so it must be set
     * before the first refresh.
     */
    var currency = "USDT"
    /**
     * Assigned in onCreate before setupViews; any access before that throws.
     */
    lateinit var mViewBinding: ActivityUsrmodelSpotBinding

    // 资产数据加载器
    val assetLoader = SpotAssetLoader()

    /**
     * 初始化 UI 元素
     */
    private fun setupViews() {
        // Runs once from onCreate. Visibility decided here depends only on currency and the
        // balance at that moment, and later reloads do not redo it.
        val currencyName = ConfigManager.instance.getSpotDisplayCurrencyName(currency)

        mViewBinding.topbar.rightImageView.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                FundsHistoryActivity.startWithCurrency(this@SpotCoinAssetActivity, currency)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // 初始化顶部信息
        mViewBinding.tvCurrency.text = currencyName
        CurrencyUtils.loadCircleImg(currency, mViewBinding.imgCurrency)

        // Hides the secondary total line when this coin equals the total-asset display currency;
        // bindAssetData still writes its text.
        if (currency == CurrencyManager.getInstance().totalAssetShowCurrency) {
            mViewBinding.tvTotalAssetSpecial.visibility = View.GONE
        }

        // 初始化资产卡
        val hasPnlAndCost = !CurrencyUtils.isStableCurrency(currency)
        // Profit-and-loss and cost rows show only for non-stable coins; tapping the PnL row opens
        // the PnL page.
        mViewBinding.layoutTotalPnl.visibility = if (hasPnlAndCost) View.VISIBLE else View.GONE
        mViewBinding.layoutItemCost.visibility = if (hasPnlAndCost) View.VISIBLE else View.GONE
        mViewBinding.layoutTotalPnl.setOnClickListener { openPnlPage(it) }
        mViewBinding.tvPnlLabe.text = getString(R.string.spot_pnl_today_pnl) + ":"

        // 热门产品列表
        mViewBinding.layoutHotProduct.visibility = View.GONE

        // 按钮初始化
        val supportConvert = CurrencyUtils.isSupportConvert(currency)
        // Convert is shown and wired only when the coin supports it.
        if (supportConvert) {
            mViewBinding.btnConvert.visibility = View.VISIBLE
            mViewBinding.btnConvert.setOnClickListener { openConvert(it) }
        } else {
            mViewBinding.btnConvert.visibility = View.GONE
        }

        // 提币
        val supportWithdraw = CurrencyUtils.isSupportWithdraw(currency)
        // 这个currency可提才显示提币
        if (supportWithdraw && SpotHelper.getAvailableBalance(currency) > 0) {
            // Withdraw needs both support for the coin and a positive available spot balance at
            // setup time; a balance that arrives later does not reveal the button until the page
            // is created again.
            mViewBinding.btnWithdraw.visibility = View.VISIBLE
            mViewBinding.btnWithdraw.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v)
                    WithdrawHelper.checkAndStartWithdrawal(this@SpotCoinAssetActivity, currency)
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        } else {
            mViewBinding.btnWithdraw.visibility = View.GONE
        }

        // 充币
        val supportDeposit = CurrencyUtils.isSupportDeposit(currency)
        if (supportDeposit) {
            mViewBinding.btnDeposit.visibility = View.VISIBLE
            mViewBinding.btnDeposit.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v)
                    DepositEntryDialog.show(this@SpotCoinAssetActivity, currency)
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        } else {
            mViewBinding.btnDeposit.visibility = View.GONE
        }

        // 划转
        mViewBinding.btnTransfer.visibility = View.VISIBLE
        // Transfer is always shown; it passes this coin with the Spot and Contract account types.
        mViewBinding.btnTransfer.setOnClickListener { openTransfer(it) }

        // 底部按钮栏
        val displayMenuLayout = supportConvert || supportDeposit || supportWithdraw
        // The bar depends on support flags only. Withdraw counts when supported even if a zero
        // balance hid its button, and the always-visible transfer button does not keep the bar
        // shown.
        mViewBinding.layoutBottomMenu.visibility = if (displayMenuLayout) View.VISIBLE else View.GONE
    }

    /**
     * Records an analytics click before opening the PnL page for this coin.
     */
    private fun openPnlPage(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        Analytics2.click("spot_coin", "today_pnl")
        SpotPnlActivity.start(this@SpotCoinAssetActivity, currency)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun openConvert(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        ConvertActivity.start(mContext, currency)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun openTransfer(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        TransferActivity.startTransfer(
            this@SpotCoinAssetActivity,
            currency, AccountType.Spot, AccountType.Contract
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun openProductTrade(product: ProductConfig, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Opens trading for the product's symbol; reached from the pre-list card.
        SpotHelper.jumpTrade(mContext, product.symbol)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 绑定资产数据到UI
     */
    fun bindAssetData(data: SpotAssetData) {
        // 数据绑定
        mViewBinding.tvTotalAsset.text = data.balance
        // Text fields arrive preformatted from loadWalletData, and any field it did not fill keeps
        // the "--" default.
        mViewBinding.tvTotalAssetSpecial.text = data.balanceSpecial
        mViewBinding.tvAvailable.text = data.available
        mViewBinding.tvFrozen.text = data.frozen
        // Bot资产
        mViewBinding.botTradeValueTv.text = data.botAsset

        // 今日盈亏
        mViewBinding.tvTotalPnl.text = ValueFormatter.convertPnlUsdtToFiat(data.todayPnlUsdt) + " >"
        // Colors the PnL text from the raw USDT value, not the converted text.
        ValueFormatter.setPnlTextColor(mViewBinding.tvTotalPnl, data.todayPnlUsdt)

        // 成本
        val costFormula = SpotAssetRepository.getCostDisplayMode()
        // Follows the display mode from SpotAssetRepository: AVG_COST picks the average cost, and
        // any other mode picks the diluted cost.
        val costValue = when (costFormula) {
            CostFormula.AVG_COST -> data.avgCostUsdt
            else -> data.dilutedCostUsdt
        }

        mViewBinding.tvCostLabel.text = costFormula.getName(this)
        // Zero shows "--", which also covers a missing wallet item because costs then keep their
        // 0.0 default. Negatives show "< 0". Positives are formatted as USDT with comma grouping,
        // this coin's display precision and trailing zeros removed.
        if (costValue == 0.0) {
            mViewBinding.tvCostValue.text = "--"
        } else if (costValue < 0.0) {
            mViewBinding.tvCostValue.text = "< 0"
        } else {
            mViewBinding.tvCostValue.text = AssetFormat.digital("USDT")
                .amount(costValue)
                .comma3Style()
                .precision(CurrencyUtils.getAssetDisplayPrecision(currency))
                .removeEndZeros()
                .buildString()
        }

        // 热门和预上线不会同时展示
        val hasHotProduct = !data.hotProducts.isNullOrEmpty()
        // loadHotProducts fills at most one of hotProducts and unListProduct. A USD page or a coin
        // with neither leaves both null, so the else branch hides the hot section.
        if (hasHotProduct || data.unListProduct != null) {
            // 热门产品
            // 和 PreList 二选一，优先展示热门产品
            if (data.hotProducts.isNullOrEmpty()) {
                mViewBinding.hotProduct.visibility = View.GONE
            } else {
                mViewBinding.layoutHotProduct.visibility = View.VISIBLE
                mViewBinding.hotProduct.setData(data.hotProducts)
            }
            // 预上线
            if (data.unListProduct != null) {
                mViewBinding.layoutPrelistProduct.root.visibility = View.VISIBLE
                bindPrelistProduct(data.unListProduct)
            } else {
                // With no pre-list product the prelist card is hidden while hot products show.
                mViewBinding.layoutPrelistProduct.root.visibility = View.GONE
            }
        } else {
            mViewBinding.layoutHotProduct.visibility = View.GONE
        }
        // 理财产品
        if (!data.earnProducts.isNullOrEmpty()) {
            // Holds up to two items picked by loadEarnProducts; a null or empty list hides the
            // card.
            mViewBinding.earnProduct.setData(data.earnProducts)
            mViewBinding.layoutEarnProduct.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutEarnProduct.visibility = View.GONE
        }
    }

    /**
     * 异步加载和处理数据的内部类
     * 加载的数据包括钱包信息、热门产品、理财产品等
     */
    inner class SpotAssetLoader : PollingTask<SpotAssetData>("SpotAssetLoader") {

        /**
         * Each poll builds a new SpotAssetData, so any field a step skips shows its default rather
         * than a value from an earlier load.
         */
        override fun loadDataBackground(): SpotAssetData {
            val data = SpotAssetData()
            loadWalletData(data)
            loadHotProducts(data)
            data.earnProducts = loadEarnProducts()
            return data
        }

        /**
         * Receives the object built by loadDataBackground and binds it to the views.
         */
        override fun onPostData(data: SpotAssetData) {
            bindAssetData(data)
        }

        // 加载钱包数据
        fun loadWalletData(data: SpotAssetData) {
            // Without a wallet item, only balance and its secondary line are set, both to a
            // formatted zero. Available, frozen, bot, PnL and cost keep their defaults.
            val item = FundsManager.getInstance().getWalletItem(currency)
            if (item == null) {
                data.balance = ClipboardUtils.formatDoubleComma3(
                    CurrencyUtils.scaleValueToAssetDisplayStr(currency, 0.0)
                )
                data.balanceSpecial =
                    CurrencyFormatter.formatGlobalUnitWithSighInUsd(0.0, "")
            } else {
                // calc() is called before any display field of the item is read; keep that order.
                item.calc()
                val botAssets = BotTradeFundsManager.getInstance().getSpotCurrencyAssets(currency)
                // Bot holdings are shown to 8 decimals and added into the total balance, and their
                // USD value is added into the secondary line. Available and frozen come from the
                // wallet item alone.
                data.botAsset = DecimalUtils.safeFixed(botAssets, 8)
                data.available = ClipboardUtils.formatDoubleComma3(item.displayAvai)
                data.frozen = ClipboardUtils.formatDoubleComma3(item.displayFrozen)
                data.balance =
                    AssetFormat.digital(currency)
                        .amount(DecimalUtils.safeDouble(item.displayTotal) + botAssets)
                        .comma3Style()
                        .buildString()
                data.balanceSpecial =
                    CurrencyFormatter.formatGlobalUnitWithSighInUsd(
                        item.totalUSDValue +
                                BotTradeFundsManager.getInstance().getSpotCurrencyAssetsUSDValue(
                                    currency
                                ),
                        "\u2248 "
                    )

                // 今日盈亏和成本
                val assetCoin = SpotAssetRepository.getAccountAssetCoin(currency)
                // PnL and costs stay in USDT here; bindAssetData converts PnL and formats cost for
                // display.
                data.todayPnlUsdt = assetCoin?.todayPnlValue.safeDouble()
                data.avgCostUsdt = assetCoin?.avgCost.safeDouble()
                data.dilutedCostUsdt = assetCoin?.dilutedCost.safeDouble()
            }
        }

        /**
         * 加载交易热门币种
         */
        fun loadHotProducts(data: SpotAssetData) {
            // USD pages get neither hot nor pre-list products.
            if (currency == "USD") return

            val products = mutableListOf<SpotTicker>()
            val spotBaseCurrency = MarketManager.getInstance().spotProductList
            // Sorts the market's spot list with the default comparator, so each find below returns
            // the first matching pair in that order.
            Collections.sort(
                spotBaseCurrency,
                MarketManager.getInstance().getSortComparator(SortType.byDefault)
            )

            // 热门币种
            val top9Currency = listOf("USDT", "USDC", "BTC", "USDR", "USDQ")
            // 针对稳定币，单独处理 BTC 和 ETH
            if (top9Currency.contains(currency) && CurrencyUtils.isStableCurrency(currency)) {
                // For a stable coin in the list, BTC and ETH quoted in that coin come first; on a
                // USDT page these are the BTC and ETH pairs quoted in USDT.
                val btcIndexPair = findListedPair(currency, "BTC", spotBaseCurrency)
                btcIndexPair?.let { products.add(it) }
                val ethIndexPair = findListedPair(currency, "ETH", spotBaseCurrency)
                ethIndexPair?.let { products.add(it) }
            }
            for (currency in top9Currency) {
                findListedPair(currency, this@SpotCoinAssetActivity.currency, spotBaseCurrency)
                    ?.let { products.add(it) }
            }

            // Only the first two matches are kept, so on a USDT page the BTC and ETH pairs crowd
            // out the rest. A pre-listed product is looked up only when nothing matched.
            if (products.isEmpty()) {
                data.unListProduct = findPreListProduct()
            } else {
                data.hotProducts = products.take(2)
            }
        }

        // 查找已上线的交易对
        fun findListedPair(
            currency: String,
            otherCurrency: String,
            products: MutableList<SpotTicker>
        ): SpotTicker? {
            // Matches a listed pair by quote currency (first argument) and base currency (second);
            // returns null when none matches.
            return products.find {
                it.isListed && it.quoteCurrency == currency &&
                        it.currency == otherCurrency
            }
        }

        // 查询PreList
        fun findPreListProduct(): ProductConfig? {
            // Returns the product only while its status is PreList and its listing time is still
            // in the future.
            return CurrencyUtils.getSpotProductByBaseCurrency(currency)
                ?.takeIf { pnl ->
                    pnl.status == "PreList" && pnl.listTime > System.currentTimeMillis()
                }
        }

        // 加载理财产品
        // 优先选择 term 为 200 的产品，其余从 term 为 100 的产品中按周期升序、利率降序补足两个
        fun loadEarnProducts(): List<FinHomeItem> {
            // An empty source list is returned as is. Otherwise the first term-200 product is
            // taken, then term-100 products fill up to two, and other terms never appear. Example:
            // one term-200 item and term-100 items with multipliers 7, 7, 30 and rates 5, 8, 9
            // give the term-200 item plus the multiplier-7 item of rate 8.
            val earnProducts = SpotEarnManager.getProductList(currency)
            if (earnProducts.isEmpty()) {
                return earnProducts
            }
            val target = mutableListOf<FinHomeItem>()
            earnProducts.find { it.term == 200 }?.let { target.add(it) }
            val diff = 2 - target.size
            val opArrays = earnProducts.filter { it.term == 100 }
            val producePN = opArrays
                .sortedWith(RateTiebreakComparator(PeriodMultiplierComparator()))
                .take(diff)
            target.addAll(producePN)
            return target
        }

    }

    /**
     * Orders by calculationPeriodMultiplier ascending; compareValues treats null as smaller than
     * any value.
     */
    inner class PeriodMultiplierComparator : Comparator<FinHomeItem> {
        override fun compare(a: FinHomeItem, b: FinHomeItem): Int =
            compareValues(a.calculationPeriodMultiplier, b.calculationPeriodMultiplier)
    }

    /**
     * Consults the wrapped comparator first and breaks ties by rateEr descending, because b is
     * compared with a.
     */
    inner class RateTiebreakComparator(private val comparator: Comparator<FinHomeItem>) :
            Comparator<FinHomeItem> {
        override fun compare(a: FinHomeItem, b: FinHomeItem): Int {
            val i = comparator.compare(a, b)
            if (i != 0) return i
            return compareValues(b.rateEr, a.rateEr)
        }

    }

    // 封装后的资产数据类
    data class SpotAssetData(
        var balance: String = "--",
        var balanceSpecial: String = "--",
        var available: String = "--",
        var frozen: String = "--",
        var botAsset: String = "--",
        var todayPnlUsdt: Double = 0.0,
        var avgCostUsdt: Double = 0.0,
        var dilutedCostUsdt: Double = 0.0,
        var hotProducts: List<SpotTicker>? = null,
        var unListProduct: ProductConfig? = null,
        var earnProducts: List<FinHomeItem>? = null  // 理财产品列表
    )

    /**
     * 预上线产品
     */
    fun bindPrelistProduct(product: ProductConfig?) {
        /**
         * A null product hides the card. The title is the page coin.
         */
        val layout = mViewBinding.layoutPrelistProduct
        if (product == null) {
            layout.root.visibility = View.GONE
            return
        }
        layout.root.visibility = View.VISIBLE
        layout.tvTitle.text = currency
        /**
         * The countdown is computed once per bind, so it moves only when the loader binds again.
         */
        val remainingTime = product.listTime - System.currentTimeMillis()
        layout.tvDesc.text = formatCountdown(remainingTime)
        layout.root.setOnClickListener { openProductTrade(product, it) }
    }

    /**
     * 时间格式化
     */
    fun formatCountdown(millis: Long): String {
        // Zero or negative time shows "0S". Units appear from the largest nonzero one down to
        // seconds: 90061000 ms gives "1D 1H 1M 1S", 3600000 gives "1H 0M 0S" and 65000 gives "1M
        // 5S".
        if (millis <= 0) return "0S"

        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60)) % 24
        val days = millis / (1000 * 60 * 60 * 24)

        val builder = StringBuilder()
        if (days > 0) builder.append("${days}D ")
        if (hours > 0 || days > 0) builder.append("${hours}H ")
        if (minutes > 0 || hours > 0 || days > 0) builder.append("${minutes}M ")
        builder.append("${seconds}S")
        return builder.toString()
    }

    /**
     * 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The coin must be read and the binding inflated before setupViews and the first refresh,
        // since both read them.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        currency = intent.getStringExtra("currency") ?: "USDT"
        mViewBinding = ActivityUsrmodelSpotBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)

        setupViews()

        // Registers this page so onUIEvent receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // 初次加载
        assetLoader.refresh(true)

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Reloads on each resume as well, so balances refresh after returning from pages opened
        // here.
        assetLoader.refresh(true)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 24小时回调
     */
    @Subscribe
    fun onUIEvent(event: UiEvent) {
        // Only the spot 24h message triggers a reload, and only while the page is in the
        // foreground; other messages are ignored.
        when (event.msg) {
            "_ui_event_spot_24h" -> {
                if (isOnForeground()) {
                    assetLoader.refresh(false)
                }
            }
        }
    }

    /**
     * This override and the lifecycle and key overrides after it only wrap the superclass call
     * with instrumentation hooks.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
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

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
