/*
 * Shows a strategy's position details as a single recycler list. Each detail emitted by the shared
 * view model stops the refresh indicator. The adapter's rows are then replaced with ones built by
 * PositionDataFactory, chosen by strategyType.
 */
package app.strategy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.strategy.LabelValueAdapter.PositionUIItem
import app.util2.addFirstSpace
import com.selnenor.app.databinding.RecyclerViewSingleBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment

class StrategyDetailFragment : StrategyDetailBaseFragment<RecyclerViewSingleBinding>() {
    /**
     * Only the two futures types have builders; every other type yields an empty list, which
     * clears the rows.
     */
    private fun createPositionData(detail: StrategyDetailMainBean): List<PositionUIItem> {
        return when (strategyType) {
            StrategyType.ContractStrategy -> {
                PositionDataFactory.createFuturesDCAPositionData(detail)
            }

            StrategyType.FuturesStrategy -> {
                PositionDataFactory.createFuturesGridPositionData(detail)
            }

            else -> {
                emptyList()
            }
        }
    }

    override fun createContentViewBinding(parent: ViewGroup): RecyclerViewSingleBinding {
        // Inflated with attachToParent true, so the binding root is already added to the parent.
        return RecyclerViewSingleBinding.inflate(layoutInflater, parent, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LabelValueAdapter(requireContext())
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addFirstSpace(14f)
        // The live data is nullable; when it is null nothing is observed and the list stays empty.
        strategyDetailViewModel.strategyDetailLD?.observe(viewLifecycleOwner) { detail ->
           onDetailLoaded(adapter, detail)
        }
    }

    private fun onDetailLoaded(adapter:LabelValueAdapter, detail: StrategyDetailMainBean) {
        // Refresh is finished on every emission, before the new rows are set.
        fragmentBinding.refreshLayout.finishRefresh()
        adapter.setData(createPositionData(detail))

    }
}
