/*
 * Shows the detail screen of one trading bot strategy: market header, headline stats, a parameter
 * table, a PnL curve and a top-five trader leaderboard. Launch extras are copied into the view
 * model in initData, requestData starts the load, and LiveData observers render each part as it
 * arrives. BeanCommonValue is recomputed on every detail emission and supplies the currency and
 * precisions that the later bindings and the leaderboard observer read. UserOperateData keeps the
 * chart choices (bot or copier curve, period) so refreshes and chart reloads reuse them, plus a
 * one-shot flag that auto-taps the confirm button.
 */
package com.selnenor.app.ui.trade.strategy.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics2
import app.display.appendUnit
import app.display.displaySymbol
import app.display.priceFormat
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.display.toAmountText
import app.market2.MarketManager
import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import app.strategy4.StrategyTracking
import app.url.ApiUrls
import app.util.DensityUtils
import app.util.TimeUtils
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.formatTime
import app.util2.isTouchInside
import app.util2.milliSecondToTimeMinute
import app.util2.percentText
import app.util2.clicks
import app.util2.showOrGone
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityStrategyProfileBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import com.selnenor.app.ui.widget.dialog.ListSheetDialog

/**
 * 策略详情页
 */
@NBSInstrumented
class StrategyProfileActivity : BaseBindingActivity<ActivityStrategyProfileBinding>() {

    /**
     * Rows come from bindBotInfoList; its item count also sizes the RecyclerView's minimum height
     * in the detail observer.
     */
    private val botInfoAdapter by lazy { BotDetailInfoAdapter(this) }

    private val leaderboardAdapter by lazy { StrategyLeaderboardAdapter(this) }

    private val viewModel by viewModels<StrategyProfileViewModel>()

    /**
     * Screen-local UI choices; they are not part of the view model, so they start from their
     * defaults whenever the activity is created.
     */
    private val userOperateData = UserOperateData()

    /**
     * Holds USDT and precision 2 until the first detail emission calls setup, so anything bound
     * earlier uses those defaults.
     */
    private val commonValue = BeanCommonValue()

    companion object {

        // Returns without launching anything when either the id or the type is null; recType
        // defaults to 1.
        fun start(
            context: Context,
            strategyId: String?,
            strategyType: String?,
            recType: Int = 1
        ) {
            val id = strategyId ?: return
            val type = strategyType ?: return
            val intent = Intent(context, StrategyProfileActivity::class.java)
            intent.putExtra("INTENT_KEY_STRATEGY_ID", id)
            intent.putExtra("intent_key_strategy_type", type) // 策略类型
            intent.putExtra("intent_key_strategy_rec_type", recType)
            // CLEAR_TOP together with SINGLE_TOP makes Android reuse an existing instance in the
            // task, clearing the activities above it, instead of stacking a second detail screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

    }

    /**
     * Unit labels use a literal "USDT" here; the detail observer later rewrites the PNL and table
     * headers with the real currency, while the AUM label keeps USDT.
     */
    override fun initView() {
        binding.rvBotDetailInfo.adapter = botInfoAdapter
        binding.rvLeaderboard.adapter = leaderboardAdapter
        leaderboardAdapter.setEmptyView(binding.emptyLeaderboard, false)
        binding.tvLeverage.showOrGone(viewModel.strategyType.isFuturesType)
        binding.lviTotalPNL.setLabel(appendUnit(R.string.positionTotalPNL, "USDT"))
        binding.lviAUM.setLabel(appendUnit(R.string.bots_aum, "USDT"))
        binding.tvInvestmentHeader.text = appendUnit(R.string.bot_investment, "USDT")
        binding.tvPnlHeader.text = appendUnit(R.string.pnlTitle, "USDT")
    }

    /**
     * A missing id becomes an empty string, and the type goes through nonNullFromTypeString so
     * strategyType is never null afterwards.
     */
    override fun initData(): Boolean {
        viewModel.strategyId =
            intent.getStringExtra("INTENT_KEY_STRATEGY_ID") ?: ""
        viewModel.strategyType =
            StrategyType.nonNullFromTypeString(intent.getStringExtra("intent_key_strategy_type"))
        // "byScheme" is the only extra that turns on the automatic confirm tap in the detail
        // observer.
        userOperateData.needAutoPlaceOrder = intent.getBooleanExtra("byScheme", false)
        val rawRecType = intent.getIntExtra(
            "intent_key_strategy_rec_type",
            1
        )
        // Any value other than 2 is normalised to 1; for example an incoming 3, or an absent
        // extra, both end up as 1.
        viewModel.recType = if (rawRecType == 2) {
            2
        } else {
            1
        }
        return super.initData()
    }

    /**
     * The loading dialog opened here is closed by the profileDetailLD observer, which fires for
     * both loaded and null details.
     */
    override fun requestData() {
        viewModel.getAllData()
        showLoadingDialog()
    }

    override fun bindListener() {
        // share
        binding.topBar.rightImageView.clicks {
            // Sharing does nothing until a detail has been loaded, because the share model is
            // built from that bean.
            val curData = viewModel.profileDetailLD.value ?: return@clicks
            val shareModel = StrategyShareMapper.strategyProfileToShareModel(curData)
            StrategyShareDialog(it.context, shareModel).show()
        }

        // pull to refresh
        binding.refreshLayout.setOnRefreshListener {
            // Passes the current chart choices so the reloaded curve matches what the two selector
            // buttons show.
            viewModel.getAllData(
                userOperateData.botOrCopier,
                userOperateData.period
            )
        }

        // confirm create or copy
        binding.confirmBtn.clicks {
            copyStrategy()
        }

        // select period for curves
        binding.btnPeriod.clicks {
            // The order must match ProfilePeriod.entries, because the picked index is mapped
            // straight into entries and the preselection uses the current period's ordinal.
            val dlgData = listOf(
                StringUtil.getString(R.string.trade_all),
                "30D",
                "7D"
            )
            ListSheetDialog(
                it.context,
                dlgData,
                ListSheetDialog.DialogInitData(selectIndex = userOperateData.period.ordinal),
                { text, index ->
                    userOperateData.period = ProfilePeriod.entries[index]
                    binding.btnPeriod.text = text
                    // Only the chart is reloaded here; the detail and leaderboard stay as they
                    // are.
                    viewModel.getPnlChart(
                        userOperateData.botOrCopier,
                        userOperateData.period
                    )
                }
            ).show()
        }

        // select copiers for curves
        binding.btnPnl.clicks {
            // Index 0 means the bot's own PnL and index 1 the copiers' PnL, which maps to
            // botOrCopier true and false respectively.
            val dlgData = listOf(
                StringUtil.getString(R.string.bots_bot_pnl),
                StringUtil.getString(R.string.bots_copiers_pnl)
            )
            ListSheetDialog(
                it.context,
                dlgData,
                ListSheetDialog.DialogInitData(selectIndex = if (userOperateData.botOrCopier) 0 else 1),
                { text, index ->
                    StrategyTracking.clickPnlInProfile(
                        botPnl = index == 0,
                        strategyId = viewModel.strategyId,
                        strategyType = viewModel.strategyType.type
                    )
                    userOperateData.botOrCopier = (index == 0)
                    binding.btnPnl.text = text
                    viewModel.getPnlChart(
                        userOperateData.botOrCopier,
                        userOperateData.period
                    )
                }
            ).show()
        }
    }

    override fun observeLiveData() {
        // 观察创建策略事件
        StrategyDialogs.createStrategyItem.observe(this) {
            // Any emission of the shared create event closes this screen, whichever dialog
            // produced it.
            finish()
        }
        // 观察详情
        viewModel.profileDetailLD.observe(this) {
            // Runs for a null detail too, so loading and pull-to-refresh always end and
            // placeholders are shown.
            cancelLoadingDialog()
            binding.refreshLayout.finishRefresh()

            // The chart selectors stay unclickable while there is no detail, since their callbacks
            // reload data keyed on it.
            binding.btnPnl.isClickable = (it != null)
            binding.btnPeriod.isClickable = (it != null)

            // common value
            commonValue.setup(
                symbol = it?.symbol ?: "",
                strategyType = viewModel.strategyType,
                direction = it?.direction,
                shareRatio = it?.shareRatio
            )
            binding.lviTotalPNL.setLabel(appendUnit(R.string.positionTotalPNL, commonValue.currency))
            binding.tvInvestmentHeader.text = "${StringUtil.getString(R.string.bot_investment)}\n(${commonValue.currency})"
            binding.tvPnlHeader.text = "${StringUtil.getString(R.string.pnlTitle)}\n(${commonValue.currency})"

            bindProfileDetail(it)
            bindBotInfoList(it)
            // set bot detail recyclerView match constraint

            (binding.rvBotDetailInfo.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Reserves 34 dp per table row; for example 6 rows give a minimum height of 204
                // dp, converted to pixels for the current density.
                matchConstraintMinHeight = DensityUtils.dp2Px(mContext, (botInfoAdapter.itemCount * 34).toFloat())
                binding.rvBotDetailInfo.layoutParams = this
            }

            // Elvis binds tighter than the comparison, so a missing ratio counts as 0.0 and the
            // button reads "create"; a positive ratio makes it "copy".
            binding.confirmBtn.setText(if (it?.shareRatio ?: 0.0 > 0.0) R.string.bot_copy else R.string.bot_create)

            // auto place order
            if (userOperateData.needAutoPlaceOrder) {
                // The flag is cleared even if the click did nothing, so with a null detail the
                // automatic tap is not retried on a later emission.
                binding.confirmBtn.performClick()
                userOperateData.needAutoPlaceOrder = false
            }
        }
        // 观察图表数据
        viewModel.pnlRoiLiveData.observe(this) {
            bindPnlChart(it)
        }
        // 观察交易者排行榜
        viewModel.leaderboardLD.observe(this) {
            leaderboardAdapter.apply {
                // Uses the precision from the latest detail; if the leaderboard arrives first, the
                // default of 2 applies.
                precision = commonValue.valuePrecision
                // Shows at most five entries and switches to the empty view when the list is null
                // or empty.
                setData(it?.take(5))
                setEmptyViewEnable(it.isNullOrEmpty())
                binding.groupLeaderboard.showOrGone(!it.isNullOrEmpty())
            }
        }
    }

    /**
     * 复制 -> 选项弹窗
     */
    private fun copyStrategy() {
        // Does nothing until the detail is loaded; the tracking flag reports whether the bot is a
        // profit-sharing one.
        val bean = viewModel.profileDetailLD.value ?: return
        StrategyTracking.clickCopyInProfile(
            copy = commonValue.isProfit,
            strategyId = viewModel.strategyId,
            strategyType = viewModel.strategyType.type
        )
        StrategyCreateDialog(this, bean).show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        // A press landing outside the visible chart closes its overlay; the event is still
        // dispatched normally afterwards.
        if (ev?.action == MotionEvent.ACTION_DOWN && binding.pnlRoiChart.isShown) {
            if (!binding.pnlRoiChart.isTouchInside(ev)) {
                binding.pnlRoiChart.dismissOverlay()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun bindProfileDetail(data: StrategyMarketItemBean?) {
        // Without data every header and stat shows "--" and the price change stays blank, then the
        // method returns before any market lookup.
        if (data == null) {
            binding.tvPairName.text = "--"
            binding.tvPrice.text = "--"
            binding.tvPriceChange.text = ""
            binding.tvTradeType.text = "--"
            binding.tvLeverage.text = "--"
            binding.lviBotROI.setValueText("--")
            binding.lviTotalPNL.setValueText("--")
            binding.lviCopiers.setValueText("--")
            binding.lviAUM.setValueText("--")
            return
        }
        // icon
        ImageUtil.loadCircleImg(
            binding.ivCurrencyIcon,
            ApiUrls.getCoinImageUrl(SymbolUtils.toBase(data.symbol))
        )
        // symbol and price
        val lastPrice = if (viewModel.strategyType.isFuturesType) {
            MarketManager.getInstance().getContractSymbolLastPrice(data.symbol)
        } else {
            MarketManager.getInstance().getSpotSymbolLastPrice(data.symbol)
        }
        binding.tvPairName.text = displaySymbol(data.symbol, viewModel.strategyType)
        binding.tvPrice.text = lastPrice.formatDouble(commonValue.pricePrecision)

        val item = if (viewModel.strategyType.isFuturesType) {
            MarketManager.getInstance().getContractItemModel(data.symbol)
        } else {
            MarketManager.getInstance().getSpotItemModel(data.symbol)
        }
        // Shows the change rate with a percent sign, or "--" when the market has no item for this
        // symbol.
        binding.tvPriceChange.text = item?.getchangeRateStr()?.let { "$it%" } ?: "--"
        binding.tvPriceChange.setUpDownColor(item?.changeRateS)

        binding.tvTradeType.text =
            when (viewModel.strategyType) {
                StrategyType.FuturesDCA -> {
                    StringUtil.getString(R.string.bots_futures_dca_martin)
                }

                StrategyType.SpotDCA -> {
                    StringUtil.getString(R.string.bot_spotdca_stop_spot_dca_martingale)
                }

                else -> viewModel.strategyType.name
            }
        if (viewModel.strategyType.isFuturesType) {
            // The triple carries the label text first, the background colour second and the text
            // colour third.
            val paris =
                StrategyDialogs.createLeverageText(data.direction, data.leverage)
            binding.tvLeverage.text = paris.first
            binding.tvLeverage.setTextColor(getColor(paris.third))
            binding.tvLeverage.delegate.setBackgroundColor(getColor(paris.second)).update()
        }
        // bot profit
        binding.lviBotROI.setValueText(
            data.totalRoi.strategyPercentText()
        )
        // Only the bottom value text is tinted, with up or down colour chosen from the sign of the
        // ROI.
        binding.lviBotROI.binding.tvLeftBottom.setUpDownColor(data.totalRoi)
        // total pnl
        binding.lviTotalPNL.setValueText(
            data.totalPnl.toAmountText(
                null,
                commonValue.valuePrecision,
                showSignn = true
            )
        )
        binding.lviTotalPNL.binding.tvLeftBottom.setUpDownColor(data.totalPnl)
        // copiers
        binding.lviCopiers.setValueText(
            data.numOfCopies.toDouble().formatDouble(0).formatNumberComma3()
        )
        // aum
        binding.lviAUM.setValueText(
            data.aum.formatDouble(2).formatNumberComma3()
        )
    }

    private fun bindBotInfoList(data: StrategyMarketItemBean?) {
        // FuturesDCA picks the short text only for "SHORT"; FuturesGrid, and any type not matched,
        // falls back to the long text for unknown directions.
        binding.tvStrategyDescription.setText(
            when (viewModel.strategyType) {
                StrategyType.SpotGrid -> R.string.bots_profile_desc_spot_grid
                StrategyType.SpotDCA -> R.string.bots_profile_desc_spot_dca
                StrategyType.FuturesDCA -> {
                    if (data?.direction == "SHORT")R.string.bots_profile_desc_futures_dca_short else R.string.bots_profile_desc_futures_dca_long
                }
                StrategyType.FuturesGrid -> {
                    when(data?.direction) {
                        "NEUTRAL" -> R.string.bots_profile_desc_futures_grid_neutral
                        "SHORT" -> R.string.bots_profile_desc_futures_grid_short
                        "LONG" -> R.string.bots_profile_desc_futures_grid_long
                        else -> R.string.bots_profile_desc_futures_grid_long
                    }
                }
                else -> R.string.bots_profile_desc_futures_grid_long
            }
        )
        val invisible = "--"
        val vos = ArrayList<BotDetailInfoVO>()
        // min investment
        binding.tvMinInvestmentLabel.text = appendUnit(R.string.bots_min_investment, commonValue.currency)
        // Shown only when the minimum investment is positive; zero, negative or missing values
        // display "--".
        binding.tvMinInvestment.text =
            data?.minInvest?.takeIf { it > 0.0 }?.toAmountText(null, commonValue.valuePrecision) ?: invisible
        // 表格
        if (data == null) {
            // With no data the table still lists six label-only rows, including profit-sharing
            // ratio, which the loaded path adds only for profit-sharing bots.
            vos.add(BotDetailInfoVO(R.string.bots_creator))
            vos.add(BotDetailInfoVO(appendUnit(R.string.bot_investment, commonValue.currency)))
            vos.add(BotDetailInfoVO(R.string.bot_runtime))
            vos.add(BotDetailInfoVO(R.string.bots_profit_sharing_ratio))
            vos.add(BotDetailInfoVO(R.string.bots_created_time))
            vos.add(BotDetailInfoVO(appendUnit(R.string.bots_copiers_pnl, commonValue.currency)))
            botInfoAdapter.setData(vos)
            return
        }

        vos.add(
            BotDetailInfoVO(
                StringUtil.getString(R.string.bots_creator),
                data.ownerNickname ?: invisible,
                data.ownerAvatar
            )
        )

        vos.add(
            BotDetailInfoVO(
                appendUnit(R.string.bot_investment, commonValue.currency),
                data.investmentAmount.toAmountText(null, commonValue.valuePrecision)
            )
        )
        // Strategy-specific parameter rows appear only for bots without profit sharing; other
        // strategy types add nothing here.
        if (!commonValue.isProfit) {
            when (viewModel.strategyType) {
                StrategyType.FuturesGrid, StrategyType.SpotGrid -> {
                    // price range
                    val lower = data.lowerLimit.priceFormat(
                        scale = commonValue.pricePrecision
                    )
                    val upper = data.upperLimit.priceFormat(
                        scale = commonValue.pricePrecision
                    )
                    vos.add(
                        BotDetailInfoVO(
                            appendUnit(
                                R.string.bot_price_range,
                                ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol ?: "")
                            ),
                            "$lower - $upper",
                        )
                    )
                    // grids
                    val gridMode = if(data.gridMode == "ARITHMETIC") R.string.bot_arth else R.string.bot_geo
                    vos.add(
                        BotDetailInfoVO(
                            R.string.bot_grids,
                            "${data.gridCnt}(${StringUtil.getString(gridMode)})"
                        )
                    )
                }
                StrategyType.FuturesDCA, StrategyType.SpotDCA -> {
                    vos.add(
                        BotDetailInfoVO(
                            R.string.bot_spotdca_price_steps,
                            data.priceSteps.percentText(1, false)
                        )
                    )
                    vos.add(
                        BotDetailInfoVO(
                            R.string.bot_spotdca_max_additions_per_cycle,
                            data.maxAddCount.toString()
                        )
                    )
                    vos.add(
                        BotDetailInfoVO(
                            R.string.bot_spotdca_tp_target_per_cycle,
                            data.singleProfitTarget.percentText()
                        )
                    )
                }
                else -> {}
            }
        }
        // runtime
        val runtime = if(data.endTime > 0L) {
            data.endTime - data.startTime
        } else if (data.startTime > 0L) {
            System.currentTimeMillis() - data.startTime
        } else 0L
        // Zero or negative runtimes, such as an end before the start, display "--".
        val runtimeText = if (runtime > 0)
            milliSecondToTimeMinute(runtime)
        else invisible
        vos.add(BotDetailInfoVO(R.string.bot_runtime, runtimeText))
        // createTime
        vos.add(
            BotDetailInfoVO(
                R.string.meme_create_time,
                formatTime(data.startTime)
            )
        )
        // copiers pnl
        vos.add(
            BotDetailInfoVO(
                appendUnit(R.string.bots_copiers_pnl, commonValue.currency),
                data.totalCopyProfit.toAmountText(
                    null,
                    commonValue.valuePrecision,
                    showSignn = true
                )
            )
        )
        // share ratio
        if (commonValue.isProfit) {
            vos.add(
                BotDetailInfoVO(
                    R.string.bots_profit_sharing_ratio,
                    data.shareRatio.percentText(0)
                )
            )
        }
        botInfoAdapter.setData(vos)
    }

    /**
     * Exactly one of the empty view and the chart is visible, chosen by whether the list is null
     * or empty.
     */
    private fun bindPnlChart(pnlValueList: List<PnlValueVO>?) {
        // empty view
        binding.emptyView.showOrGone(pnlValueList.isNullOrEmpty())
        binding.pnlRoiChart.showOrGone(!pnlValueList.isNullOrEmpty())
        // pnl value
        binding.tvPnlValue.text = pnlValueList?.lastOrNull()?.pnlValue?.toAmountText(
            commonValue.currency,
            commonValue.valuePrecision,
            showSignn = true
        ) ?: "--"
        binding.tvPnlValue.setUpDownColor(
            pnlValueList?.lastOrNull()?.pnlValue
        )
        // pnl roi bar data
        pnlValueList?.takeIf { it.isNotEmpty() }?.let {
            val itemList = ArrayList<PnlRoiChartView.ItemBean>(it.size)
            it.forEach { vo ->
                itemList.add(
                    PnlRoiChartView.ItemBean(
                        vo.pnlValue ?: 0.0,
                        vo.pnlTime,
                    )
                )
            }
            // The axis labels are the first and last elements' times as dates, so the list order
            // decides which dates appear at each end.
            val firstLabel = TimeUtils.timeStr(it.first().pnlTime, "yyyy-MM-dd")
            val lastLabel = TimeUtils.timeStr(it.last().pnlTime, "yyyy-MM-dd")
            binding.pnlRoiChart.setData(
                itemList,
                startTime = firstLabel.toString(),
                endTime = lastLabel.toString(),
                valueMode = PnlRoiChartView.ValueMode.CustomPNL(
                    commonValue.currency,
                    commonValue.valuePrecision
                )
            )
        }
    }

    /**
     * 前置变量
     */
    private data class BeanCommonValue(
        var pricePrecision: Int = 2,
        var valuePrecision: Int = 2,
        var isSpotReverse: Boolean = false,
        var currency: String = "USDT",
        var isProfit: Boolean = false
    ) {
        /**
         * Recomputes every field from the given detail values; with an empty symbol the results
         * are whatever ConfigManager returns for it.
         */
        fun setup(symbol: String, strategyType: StrategyType, direction: String?, shareRatio: Double?) {
            pricePrecision = ConfigManager.getInstance().pricePrecision(symbol)
            // Only a SpotGrid in "REVERSE" direction counts as reversed; its amounts are shown in
            // the base currency instead of the quote currency.
            isSpotReverse = strategyType == StrategyType.SpotGrid && direction == "REVERSE"
            currency = if (isSpotReverse) {
                SymbolUtils.toBase(symbol)
            } else {
                ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol)
            }
            // USDT is fixed at two decimals; every other currency takes its precision from
            // ConfigManager.
            valuePrecision = if (currency == "USDT") {
                2
            } else {
                ConfigManager.getInstance().currencyValuePrecision(currency)
            }
            // A null or zero share ratio means the bot is not profit-sharing.
            isProfit = (shareRatio ?: 0.0) > 0.0
        }
    }

    /**
     * botOrCopier true selects the bot's own PnL curve; both chart choices start at bot PnL over
     * ALL, matching the dialogs' initial selections.
     */
    private data class UserOperateData(
        var botOrCopier: Boolean = true,
        var period: ProfilePeriod = ProfilePeriod.ALL,
        var needAutoPlaceOrder: Boolean = false
    )

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        /**
         * Records the key press with the instrumentation agent before the default handling decides
         * the result.
         */
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        // Logs the view event after super.onCreate, using whatever id, type, recType and
        // auto-order flag are set at that point.
        Analytics2.eventByMap("strategy_profile",  mapOf(
            "id" to viewModel.strategyId,
            "type" to viewModel.strategyType.type,
            "rec_type" to viewModel.recType,
            "auto_place_order" to userOperateData.needAutoPlaceOrder
        ))
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onStart() {
        // Each lifecycle override wraps the super call in the instrumentation agent's begin and
        // end markers and changes no behaviour of its own.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


}
