/*
 * Hosts a strategy-creation screen whose pager holds a recommendation list on page 0 and a manual
 * create form on page 1, with the form chosen by strategy type. The activity keeps the current
 * symbol, its price precision, the strategy type and an optional copied strategy item, all read
 * from the intent. Symbol changes, wallet updates, price ticks and picked recommendations are
 * passed to the pages through dispatchEventToFragment, which targets either the recommend page or
 * the manual page. EventBus registration starts in onCreate and ends in onDestroy. Price events
 * are throttled, and each one that passes also refreshes the last-price label.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.bot.dialog.StrategyChooseDialog
import app.event.UiEvent
import app.event.price.KLinePriceEvent
import app.kline.LastPriceHelper
import app.kline2.KLineManager
import app.strategy4.StrategyUrls
import app.text.NumberFormatter
import app.util.KeyboardUtils
import app.util2.isTouchInside
import app.util2.showOrGone
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivitySpotdcaStrategyCreateBinding
import com.selnenor.app.manager.kline.item.KLinePriceSource
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.base.EventToActivity
import com.selnenor.app.ui.base.EventToFragment
import com.selnenor.app.ui.main.kline.settings.KLineSettings
import com.selnenor.app.ui.trade.strategy.StrategySymbolSelectDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import com.selnenor.app.ui.view.PageSelectAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.clicks

@NBSInstrumented
class StrategyCreateCommonActivity : BaseBindingActivity<ActivitySpotdcaStrategyCreateBinding>() {

    /**
     * Strategy item being copied. When it is non-null, the manual page receives it as an argument
     * and the pager opens on page 1. Picking a different symbol clears it.
     */
    private var copiedBean: StrategyMarketBean.StrategyMarketItemBean? = null

    private var symbol = ""
    /**
     * Number of decimals for the last-price label. It stays at 2 until loadSymbol looks up the
     * configured precision for the symbol.
     */
    private var pricePrecision = 2
    private var strategyType: StrategyType = StrategyType.FuturesGrid

    /**
     * Ignores an empty symbol. Otherwise it shows the loading dialog, which is not dismissed here,
     * updates the small kline view and the title, and refreshes the price using the new precision.
     * The title gets a " Prep" suffix only when the type reports isFuturesType.
     */
    private fun loadSymbol(newSymbol: String) {
        if (TextUtils.isEmpty(newSymbol)) return
        this.showLoadingDialog()
        this.symbol = newSymbol
        this.pricePrecision = ConfigManager.instance.pricePrecision(newSymbol)
        this.binding.smallKlineView.symbol = newSymbol
        val symbolName = ConfigManager.instance.getDisplayName(newSymbol)
        this.binding.symbolTv.text = symbolName + if (strategyType.isFuturesType) " Prep" else ""
        refreshLastPrice()
    }

    /**
     * True only for FuturesGrid and FuturesDCA. refreshLastPrice uses this to choose the price
     * source.
     */
    private fun isContractStrategy(): Boolean {
        return strategyType == StrategyType.FuturesGrid || strategyType == StrategyType.FuturesDCA
    }

    // Sends the event either to the recommend page or to the manual create page
    fun dispatchEventToFragment(eventData: StrategyCreateEvent, toRecommend: Boolean = false) {
        // The check parses as (it is RecommendListFragment) == toRecommend. With toRecommend
        // false, this returns the first fragment in the manager that is not the recommend list. If
        // no fragment matches, or the match is not a BaseFragment, the event is dropped.
        val fragment =
            this.supportFragmentManager.fragments.find { it is RecommendListFragment == toRecommend }
        if (fragment is BaseFragment) fragment.onReceiveActivityEvent(EventToFragment(eventData, this))
    }

    private fun showSymbolDialog() {
        // The dialog is declared first as a nullable var so the selection callback can dismiss the
        // same dialog it was passed to.
        var dialog: StrategySymbolSelectDialog? = null
        dialog = StrategySymbolSelectDialog(this, strategyType, symbol) { marketInfo ->
            dialog?.dismiss()
            // Only a real symbol change acts. It drops the copied item, reloads the header, and
            // notifies the manual page and then the recommend page.
            if (symbol != marketInfo.symbol) {
                copiedBean = null
                loadSymbol(marketInfo.symbol)
                dispatchEventToFragment(StrategyCreateEvent.SymbolChange(marketInfo.symbol))
                dispatchEventToFragment(StrategyCreateEvent.SymbolChange(marketInfo.symbol), true)
            }
        }
        dialog.show()
    }

    override fun bindListener() {
        binding.ivBack.clicks { finish() }
        binding.btnCreate.clicks { dispatchEventToFragment(StrategyCreateEvent.CreateEvent()) }
        binding.ivBook.clicks {
            // For FuturesGrid, the manual page shows the guide through an event. Every other type
            // opens the shared guide dialog here.
            if (strategyType == StrategyType.FuturesGrid) {
                dispatchEventToFragment(StrategyCreateEvent.ShowGuide(true))
            } else {
                StrategyGuideDialogs.showGuideDialog(binding.ivBook.context, strategyType, true)
            }
        }
        binding.btnPreview.clicks { binding.appBarLayout.setExpanded(true, true) }
        // The trigger's selected state means expanded, because the offset listener below sets it.
        // So a click collapses a selected header and expands an unselected one.
        binding.ivKlineTrigger.clicks { binding.appBarLayout.setExpanded(!binding.ivKlineTrigger.isSelected, true) }
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalRange = appBarLayout.totalScrollRange
            when {
                // An offset of 0 means fully expanded. An absolute offset at or beyond
                // totalScrollRange means fully collapsed; for example, with a range of 300, an
                // offset of -300 collapses it. In-between offsets leave the trigger state and
                // kline visibility unchanged.
                verticalOffset == 0 -> {
                    binding.ivKlineTrigger.isSelected = true
                    binding.smallKlineView.setUserVisible(true)
                    SelnenorLog.forTag("Strategy").d("AppBarState, Expanded")
                }

                Math.abs(verticalOffset) >= totalRange -> {
                    binding.ivKlineTrigger.isSelected = false
                    binding.smallKlineView.setUserVisible(false)
                    SelnenorLog.forTag("Strategy").d("AppBarState, Collapsed")
                }

                else -> {
                    SelnenorLog.forTag("Strategy").d("AppBarState, Idle / Scrolling")
                }
            }
        }

        binding.viewPager.addOnPageChangeListener(object : PageSelectAdapter() {
            override fun executePageSelect(position: Int, smoothScroll: Boolean) {
                binding.tvRecommend.isSelected = position == 0
                binding.tvManual.isSelected = position != 0
                // The bottom create and preview buttons are shown only on the manual page.
                binding.layoutBottomButtons.showOrGone(position != 0)
            }
        })
        binding.symbolTv.clicks {
            showSymbolDialog()
        }
        binding.tvManual.clicks {
            binding.viewPager.setCurrentItem(1, true)
            binding.tvManual.isSelected = true
            binding.tvRecommend.isSelected = false
        }
        binding.tvRecommend.clicks {
            binding.viewPager.setCurrentItem(0, true)
            binding.tvRecommend.isSelected = true
            binding.tvManual.isSelected = false
        }
        // Choosing a different type finishes this activity. Choosing the same type keeps it open.
        binding.tvActivityTitle.clicks {
            StrategyChooseDialog(it.context, strategyType) { type ->
                if (type != strategyType) finish()
            }.show()
        }
    }

    private fun refreshLastPrice() {
        if (symbol.isEmpty()) return
        // Contract strategies use the price source from the kline settings, and other types use
        // the last price.
        val source =
            if (isContractStrategy()) KLineSettings.getInstance().contractPriceSource else KLinePriceSource.LastPrice
        val lastPrice = KLineManager.instance.getLastPrice(symbol, source)
        binding.lastPriceTv.text =
            NumberFormatter.of(lastPrice).precision(pricePrecision).comma3Style().toPlainString()
        binding.lastPriceTv.setTextColor(LastPriceHelper.getPriceColor(this))
    }

    /**
     * On ACTION_DOWN, a focused EditText loses focus and the keyboard hides, unless the touch
     * lands inside that field. The event always goes on to super, so the touch still reaches its
     * target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            var waitForHide = if (focusView is EditText) focusView else null
            if (waitForHide?.isTouchInside(ev) == true) waitForHide = null
            waitForHide?.let {
                KeyboardUtils.hideInputKeyboard(it.context, it)
                // The root takes focus before the field clears its own, so focus moves to the root
                // rather than to another field.
                binding.root.requestFocus()
                it.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData(): Boolean {
        copiedBean = intent.getParcelableExtra<Parcelable>("key_copy_bean") as? StrategyMarketBean.StrategyMarketItemBean
        strategyType = StrategyType.nonNullFromTypeString(intent?.getStringExtra("intent_key_strategy_type"))
        // Symbol precedence is the copied item's symbol, then the "symbol" extra, then the default
        // symbol for the strategy type.
        symbol = copiedBean?.symbol
                ?: intent.getStringExtra("symbol")
                ?: StrategyUrls.getDefSymbol(strategyType)
        return super.initData()
    }

    override fun initView() {
        binding.tvActivityTitle.text = strategyType.name
        binding.smallKlineView.setIsStrategyTrade(true)
        // The kline view asks this lambda whether the header is currently expanded.
        binding.smallKlineView.setKLinePresenter { binding.ivKlineTrigger.isSelected }
        binding.tvRecommend.isSelected = true
        binding.tvManual.isSelected = false
        // Each page gets the type and symbol as they are when the page is created. Later changes
        // reach the pages only through dispatched events. Unknown types fall back to the futures
        // grid form.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(index: Int): Fragment {
                val bundle = Bundle()
                bundle.putString("intent_key_strategy_type", strategyType.type)
                bundle.putString("symbol", symbol)
                var fragment: Fragment
                if (index == 0) {
                    fragment = RecommendListFragment()
                } else {
                    if (copiedBean != null) bundle.putParcelable("key_copy_bean", copiedBean)
                    fragment = when (strategyType) {
                        StrategyType.FuturesDCA -> StrategyCreateManualFuturesDCAFragment()
                        StrategyType.FuturesGrid -> FuturesGridCreateFragment()
                        StrategyType.SpotGrid -> StrategyCreateManualSpotGridFragment()
                        StrategyType.SpotDCA -> SpotDcaCreateFragment()
                        else -> FuturesGridCreateFragment()
                    }
                }
                fragment.arguments = bundle
                return fragment
            }

            override fun getCount(): Int {
                return 2
            }
        }
        binding.viewPager.currentItem = 0
        // The header starts collapsed. onNewIntent and recommendation selection expand it later.
        binding.appBarLayout.setExpanded(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Loads the symbol that initData resolved. A copy request opens the manual page directly.
        loadSymbol(symbol)

        if (copiedBean != null) binding.viewPager.currentItem = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: UiEvent) {
        // A wallet UI event tells the manual page to refresh its available amount.
        if (event.msg == "_ui_event_wallet") {
            dispatchEventToFragment(StrategyCreateEvent.UpdateAvailable)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The copied item is replaced, and it becomes null when the new intent has none. The type
        // changes only if the new intent carries a type extra.
        this.copiedBean = intent.getParcelableExtra<Parcelable>("key_copy_bean") as? StrategyMarketBean.StrategyMarketItemBean
        val typeString = intent.getStringExtra("intent_key_strategy_type")
        if (typeString != null) this.strategyType = StrategyType.nonNullFromTypeString(typeString)
        // This local shadows the field, and loadSymbol updates the field. The "symbol" extra is
        // ignored here, unlike in initData.
        val symbol = copiedBean?.symbol ?: StrategyUrls.getDefSymbol(strategyType)
        loadSymbol(symbol)

        // The pages hear about the new symbol only when a copied item arrives. A new intent
        // without one just reloads the header.
        if (copiedBean != null) {
            binding.viewPager.currentItem = 1
            dispatchEventToFragment(StrategyCreateEvent.SymbolChange(symbol, copiedBean))
            dispatchEventToFragment(StrategyCreateEvent.SymbolChange(symbol, copiedBean),true)

        }
        binding.appBarLayout.setExpanded(true)
    }

    /**
     * Time of the last handled price event. It starts one second in the past so the first matching
     * event after construction passes the throttle.
     */
    private var lastPriceTime = System.currentTimeMillis() - 1000

    // Price updates are handled at most once per second
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(event: KLinePriceEvent) {
        // Only events for the current symbol count. For example, with the last handled event at
        // 10000 ms, one at 10800 is dropped and one at 11001 is handled. A handled event updates
        // the available amount and the price label.
        if (TextUtils.equals(symbol, event.symbol)) {
            val now = System.currentTimeMillis()
            if (now - lastPriceTime > 1000) {
                lastPriceTime = System.currentTimeMillis()
                dispatchEventToFragment(StrategyCreateEvent.UpdateAvailable)
                refreshLastPrice()
            }
        }
    }

    override fun onReceiveEvent(eventToActivity: EventToActivity?) {
        val event = eventToActivity?.any
        when (event) {
            is StrategyCreateEvent.SelectRecommendBean -> {
                // A picked recommendation first shows a confirmation dialog. On confirm, the pager
                // jumps to the manual page without animation, stores the item as copiedBean,
                // expands the header and forwards the item to the manual page.
                StrategyCreateDialog(this, event.bean, isZalmeVik = true) { bean, dialog ->
                    dialog.dismiss()
                    binding.viewPager.setCurrentItem(1, false)
                    copiedBean = event.bean
                    binding.appBarLayout.setExpanded(true)
                    dispatchEventToFragment(StrategyCreateEvent.SelectRecommendBean(event.bean))
                }.show()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is reported to the instrumentation hook before default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
