/*
 * Shows up to six recommended strategies for one strategy type and symbol, taken from the
 * CreateStrategyViewModel that is shared at activity scope with the create fragment. On view
 * creation it reads the type and symbol from the arguments, attaches the adapter, observes the
 * recommendation LiveData and requests the first list. Later SymbolChange events request the list
 * again. Tapping an item sends SelectRecommendBean to the host activity.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.strategy4.StrategyUrls
import app.util2.show
import com.selnenor.app.databinding.PageCommonListWithEmptyBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.base.EventToActivity
import com.selnenor.app.ui.base.EventToFragment
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.main.StrategyMarketplaceAdapter

/**
 * 策略推荐列表
 */
class RecommendListFragment : BaseBindingFragment<PageCommonListWithEmptyBinding>() {

    /**
     * Replaced from the arguments in onViewCreated; FuturesGrid applies only before that.
     */
    private var strategyType: StrategyType = StrategyType.FuturesGrid

    private val strategyCreateVmLazy = lazy { createStrategyCreateVm() }
    private val strategyCreateVM by strategyCreateVmLazy

    override fun createViewBinding(container: ViewGroup?): PageCommonListWithEmptyBinding =
        PageCommonListWithEmptyBinding.inflate(layoutInflater, container, false)

    /**
     * Extra results are dropped; for example, ten results show only the first six.
     */
    private val maxItemCount = 6

    /**
     * Sent only when the host is a BaseActivity; with any other host the tap does nothing.
     */
    private fun dispatchSelectRecommend(bean: StrategyMarketBean.StrategyMarketItemBean) {
        (this.activity as? BaseActivity)?.onReceiveEvent(
            EventToActivity(
                StrategyCreateEvent.SelectRecommendBean(bean),
                this
            )
        )
    }

    private fun updateRecommendList(
        adapter: StrategyMarketplaceAdapter,
        list: List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>
    ) {
        adapter.setData(list.take(maxItemCount))
        // Checked on the full list rather than the trimmed one, so zero results enable the empty
        // view.
        adapter.setEmptyViewEnable(list.isEmpty())
    }

    private fun createStrategyCreateVm(): CreateStrategyViewModel {
        return ViewModelProvider(requireActivity()).get(CreateStrategyViewModel::class.java)
    }

    override fun onReceiveActivityEvent(event: EventToFragment?) {
        val any = event?.any
        if (any is StrategyCreateEvent.SymbolChange) {
            // Only SymbolChange is handled; the new list arrives through the observer set up in
            // onViewCreated.
            strategyCreateVM.getRecommendList(strategyType, any.symbol)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        strategyType =
            StrategyType.nonNullFromTypeString(arguments?.getString("intent_key_strategy_type"))

        val adapter = StrategyMarketplaceAdapter(requireContext()) { bean ->
            dispatchSelectRecommend(bean)
        }
        adapter.setEmptyView(binding.emptyView, false)
        binding.recyclerView.adapter = adapter

        // The empty view is visible before any list arrives.
        binding.emptyView.show()

        strategyCreateVM.getRecommendListLiveData().observe(viewLifecycleOwner) { list ->
            updateRecommendList(adapter, list)
        }

        val symbol = arguments?.getString("symbol") ?: StrategyUrls.getDefSymbol(strategyType)
        // First request, using the same symbol rule as the create fragment.
        strategyCreateVM.getRecommendList(strategyType, symbol)
    }
}
