/*
 * Shows a paged list of funding fee records for one strategy, under a header row that gives the
 * strategy's cumulative funding rate. Fee pages come from an activity-scoped
 * ArbitrageFeeRecordViewModel: results with isRefresh set replace the adapter data, and other
 * results are appended to it. The header value comes from strategyDetailViewModel. Pull-to-refresh
 * reloads both sources, while load-more asks only for the next fee page.
 */
package app.strategy.fundingfee

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.display.strategyPercentText
import app.paging.LoadResult
import app.text2.maxMeaninglessZero
import app.util2.formatDouble
import app.util2.paddingHorizontal
import app.util2.show
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.ItemArbitrageDetailFundingFeeBinding
import com.selnenor.app.databinding.ItemArbitrageFundingFeesHeadBinding
import com.selnenor.app.databinding.PageCommonListWithEmptyBinding
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageFeeRecordViewModel
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageFundingFeeRecordItem
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import app.util.DecimalUtils.formatDouble

class ArbitrageFundingFeesFragment : StrategyDetailBaseFragment<PageCommonListWithEmptyBinding>() {

    private var detailViewModel: ArbitrageFeeRecordViewModel? = null

    private val headBinding by lazy {
        ItemArbitrageFundingFeesHeadBinding.inflate(
            layoutInflater
        )
    }
    private val feeAdapter by lazy {
        FundingFeeAdapter(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the instance and its LiveData are shared with other fragments
        // of that activity; with no attached activity it stays null and every later fee request is
        // skipped.
        detailViewModel = activity?.let { ViewModelProvider(it).get(ArbitrageFeeRecordViewModel::class.java) }
        binding.root.paddingHorizontal(16)
        binding.recyclerView.adapter = feeAdapter
        feeAdapter.setEmptyView(binding.emptyView, false)
        binding.emptyView.show()
        feeAdapter.setHeaderView(headBinding.root)
        fragmentBinding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        fragmentBinding.refreshLayout.setEnableLoadMore(true)
        fragmentBinding.refreshLayout.setOnLoadMoreListener { onLoadMoreRequested() }
        // The cast is unchecked, so the element type of the posted list is not verified here.
        @Suppress("UNCHECKED_CAST") detailViewModel?.feeRecordListLD?.observe(viewLifecycleOwner) { onFeeRecordsChanged(it as LoadResult<List<ArbitrageFundingFeeRecordItem>>) }

        strategyDetailViewModel.strategyDetailLD.observe(viewLifecycleOwner,::onStrategyDetailChanged)

        detailViewModel?.getDetailFeeList(strategyId = strategyId)
    }

    private fun onFeeRecordsChanged(it: LoadResult<List<ArbitrageFundingFeeRecordItem>>) {
        // The empty view is enabled only for an empty refresh, so an empty load-more page keeps
        // the rows already shown.
        feeAdapter.setEmptyViewEnable(it.isRefresh && it.data.isNullOrEmpty())
        if (it.isRefresh) {
            feeAdapter.data = it.data
            fragmentBinding.refreshLayout.finishRefresh()
        } else if (!it.data.isNullOrEmpty()) {
            // The size is read before appending so the inserted range starts at the old end: with
            // 20 rows and a 10-item page, positions 20 to 29 are reported.
            val count = feeAdapter.data.size
            feeAdapter.data.addAll(it.data)
            feeAdapter.notifyItemRangeInserted(count, it.data.size)
            fragmentBinding.refreshLayout.finishLoadMore()
        } else {
            fragmentBinding.refreshLayout.finishLoadMore()
        }
        // The header row is hidden while there are no records; the same check runs in
        // onStrategyDetailChanged because detail and fee results can arrive in either order.
        headBinding.itemLayout.showOrGone(feeAdapter.data.isNotEmpty())

        // Any empty or null page, a refresh included, turns load-more off and marks no more data;
        // the next non-empty result switches load-more back on.
        fragmentBinding.refreshLayout.setEnableLoadMore(!it.data.isNullOrEmpty())
        fragmentBinding.refreshLayout.setNoMoreData(it.data.isNullOrEmpty())
    }

    private fun onStrategyDetailChanged(it: StrategyDetailMainBean){
        headBinding.itemLayout.showOrGone(feeAdapter.data.isNotEmpty())
        // The cumulative funding rate is formatted as a percentage, with 4 as the precision
        // argument.
        headBinding.itemLayout.setValueText(it.cumFundingRate.strategyPercentText(4))
    }

    /**
     * Refresh reloads both the fee list and the strategy detail so the header rate stays current.
     */
    private fun onRefreshRequested() {
        detailViewModel?.getDetailFeeList(strategyId = strategyId)
        strategyDetailViewModel.getStrategyDetail(strategyId = strategyId)
    }

    private fun onLoadMoreRequested() {
        // This is the load-more request; results without isRefresh are appended in
        // onFeeRecordsChanged.
        detailViewModel?.getDetailFeeList(strategyId, false)
    }

    override fun createContentViewBinding(parent: ViewGroup): PageCommonListWithEmptyBinding =
        PageCommonListWithEmptyBinding.inflate(layoutInflater, parent,true)


    /**
     * Row adapter for fee records; each row shows the funding time, the rate and the fee amount.
     */
    class FundingFeeAdapter(context: Context?) : BaseRecyclerAdapter<ArbitrageFundingFeeRecordItem>(context) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
            val binding = ItemArbitrageDetailFundingFeeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BaseViewHolder2(binding)
        }

        override fun onBindDefViewHolder(vh: BaseViewHolder2?, data: ArbitrageFundingFeeRecordItem) {
            vh?.let {
                val binding = ItemArbitrageDetailFundingFeeBinding.bind(it.itemView);

                // A new formatter is built on every bind and uses the device's default locale and
                // time zone for the record's funding time.
                val fmt = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                binding.tvTime.text = fmt.format(data.fundingTime)
                binding.tvFundingRate.text = data.fundingRate.strategyPercentText(4)
                binding.tvAmount.text = maxMeaninglessZero(formatDouble(data.fundingFee, 8), 2)
            }
        }
    }
}
