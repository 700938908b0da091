/*
 * Runs the shared flow of a strategy creation screen, with each strategy type in a subclass. The
 * subclass's binding is wrapped in a NestedScrollView, and a CreateStrategyViewModel is shared at
 * activity scope. On view creation it observes the config and load-state LiveData, registers on
 * EventBus, and loads the config for the symbol from the arguments or the type's default. A loaded
 * config is stored in placeOrderConfig, the loading dialog is closed, and updateConfig is called.
 * Activity events go through onReceiveActivityEvent, and UiEvent messages listed in
 * updateAvailableEvents trigger updateAvailable.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.event.UiEvent
import app.strategy4.StrategyUrls
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.base.EventToFragment
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseStrategyCreateFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * The view model is held as a Lazy, so it is fetched on first use, after attach;
     * requireActivity throws before that.
     */
    private val strategyCreateVmLazy = lazy { createStrategyCreateVm() }
    val strategyCreateVM by strategyCreateVmLazy

    /**
     * Looked up in the host activity on each read; null when detached or when the activity has no
     * such view.
     */
    val kLineView: TradeKLineView?
        get() = activity?.findViewById(R.id.smallKlineView)

    /**
     * Set only in onConfigLoaded, so it is null until the first config is delivered.
     */
    var placeOrderConfig: StrategySymbolConfigBean? = null
    /**
     * Set from the arguments, from SymbolChange and from SelectRecommendBean events.
     */
    var copyBean: StrategyMarketBean.StrategyMarketItemBean? = null

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createContentViewBinding(container)
        // Subclasses inflate only their own layout; the scroll container is added here.
        return NestedScrollView(inflater.context).also {
            it.addView(binding.root)
        }
    }

    /**
     * The dialog opened here is closed in onConfigLoaded, or when loadStateLiveData tells that
     * the request ended without a config.
     */
    fun switchSymbol(symbol: String, copyBean: StrategyMarketBean.StrategyMarketItemBean?) {
        showLoadingDialog()
        updateSymbol(symbol, copyBean)
        // The result is not returned here; it arrives through the config LiveData observed in
        // onViewCreated.
        strategyCreateVM.getSymbolConfig(strategyType, symbol)
    }

    /**
     * Assigned in buildContentView; onReceiveActivityEvent checks isInitialized before calling
     * into the subclass.
     */
    lateinit var binding: VB
    abstract fun createContentViewBinding(parent: ViewGroup?): VB
    abstract val strategyType: StrategyType
    abstract fun checkInputParam(): Boolean
    abstract fun createStrategy()
    abstract fun updateAvailable()
    /**
     * Matched against UiEvent.msg by exact string equality through contains.
     */
    abstract val updateAvailableEvents: List<String>
    abstract fun updateConfig()
    abstract fun updateSymbol(
        symbol: String,
        fromBean: StrategyMarketBean.StrategyMarketItemBean? = null
    )

    abstract fun updateCopyBean(bean: StrategyMarketBean.StrategyMarketItemBean?)

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the subscription lasts as long as the
        // view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: UiEvent) {
        if (updateAvailableEvents.contains(event.msg)) {
            updateAvailable()
        }
    }

    /**
     * Ignores the event by default; it receives ShowGuide and any other subtype not matched in
     * onReceiveActivityEvent.
     */
    open fun onReceiveCustomEvent(event: StrategyCreateEvent) = Unit

    override fun onReceiveActivityEvent(event: EventToFragment?) {
        val any = event?.any ?: return
        // Events that arrive before the view is built are dropped.
        if (!this::binding.isInitialized) {
            return
        }
        // The specific subtypes are matched first and the last branch catches the remaining
        // StrategyCreateEvent types; payloads of any other type do nothing.
        when (any) {
            is StrategyCreateEvent.CreateEvent -> {
                // byClick is not read here; createStrategy runs only when the subclass's
                // validation returns true.
                if (checkInputParam()) {
                    createStrategy()
                }
            }

            is StrategyCreateEvent.UpdateAvailable -> {
                updateAvailable()
            }

            is StrategyCreateEvent.SymbolChange -> {
                // copyBean is stored before switchSymbol, which passes the same bean on to
                // updateSymbol.
                copyBean = any.fromBean
                switchSymbol(any.symbol, any.fromBean)
            }

            is StrategyCreateEvent.SelectRecommendBean -> {
                copyBean = any.bean
                updateCopyBean(any.bean)
            }

            is StrategyCreateEvent -> {
                this.onReceiveCustomEvent(any)
            }
        }
    }

    private fun onConfigLoaded(bean: StrategySymbolConfigBean) {
        placeOrderConfig = bean
        cancelLoadingDialog()
        updateConfig()
    }

    private fun createStrategyCreateVm(): CreateStrategyViewModel {
        return ViewModelProvider(requireActivity()).get(CreateStrategyViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        strategyCreateVM.getConfigBeanLiveData().observe(viewLifecycleOwner) { onConfigLoaded(it) }
        // The dialog closes on every emitted state, whatever its value.
        strategyCreateVM.loadStateLiveData.observe(viewLifecycleOwner) { cancelLoadingDialog() }
        EventBus.getDefault().register(this)
        // A "symbol" argument wins; without one, the default symbol for this strategy type is
        // used.
        val symbolFromArgs = arguments?.getString("symbol") ?: StrategyUrls.getDefSymbol(strategyType)
        copyBean = arguments?.getParcelable<StrategyMarketBean.StrategyMarketItemBean>("key_copy_bean")
        switchSymbol(symbolFromArgs, copyBean)
        // The guide dialog is skipped for FuturesGrid.
        if (strategyType != StrategyType.FuturesGrid) {
            StrategyGuideDialogs.showGuideDialog(view.context, this.strategyType)
        }
    }
}
