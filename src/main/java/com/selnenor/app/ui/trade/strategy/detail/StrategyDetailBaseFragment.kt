/*
 * Abstract base for strategy detail screens. It nests a subclass's content binding inside a shared
 * layout with pull-to-refresh. It reads the strategy id and type from the fragment arguments
 * before delegating view creation to the base class. All fragments in one activity share a single
 * activity-scoped StrategyDetailViewModel, which loads the detail data.
 */
package com.selnenor.app.ui.trade.strategy.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.selnenor.app.databinding.FragmentStrategyDetailBaseBinding
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

abstract class StrategyDetailBaseFragment<ContentVB : ViewBinding> : BaseFragment() {

    lateinit var fragmentBinding: FragmentStrategyDetailBaseBinding
    lateinit var binding: ContentVB
    var strategyId = ""
    var strategyType: StrategyType = StrategyType.FuturesStrategy

    /**
     * Scoping the view model to the activity lets sibling fragments see the same detail data;
     * first access needs the fragment to be attached.
     */
    val strategyDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[StrategyDetailViewModel::class.java]
    }

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        fragmentBinding = FragmentStrategyDetailBaseBinding.inflate(inflater, container, false)
        // Nothing here adds the content view to the container, so implementations must attach
        // their root to parent themselves.
        binding = createContentViewBinding(fragmentBinding.layoutContentContainer)
        fragmentBinding.refreshLayout.setOnRefreshListener {
            // A refresh reloads using whatever strategyId holds at that moment; stopping the
            // refresh indicator is not handled here.
            strategyDetailViewModel.getStrategyDetail(strategyId)
        }
        return fragmentBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing id argument leaves strategyId as an empty string.
        strategyId = arguments?.getString("INTENT_KEY_STRATEGY_ID") ?: ""
        strategyType = StrategyType.nonNullFromTypeString(arguments?.getString("intent_key_strategy_type"))
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * Builds the subclass's content binding inside the shared container, which is passed in as
     * parent.
     */
    abstract fun createContentViewBinding(parent: ViewGroup): ContentVB
}
