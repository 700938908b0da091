/*
 * Shows a paged history of one strategy's completed trade pairs, with order, trade and arbitrage
 * counts above the list. The first resume calls autoRefresh. Refreshing resets pageIndex to 1 and
 * fetches both the summary and the list; load-more fetches only the list. showData either replaces
 * or appends rows, then advances pageIndex, so pageIndex holds the next page to request.
 * updateDetail runs on each detail update from the shared view model. It sets isGridStrategy,
 * which both fetch calls pass to StrategyManager.
 */
package strategy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.util.NumberUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterStrategyDetailGridHistoryBinding
import com.selnenor.app.databinding.FragmentContentStrategyGridHistoryBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyArbListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyArbSummaryBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import app.util2.gone
import app.util2.show
import app.strategy3.StrategyManager
import androidx.core.content.ContextCompat
import app.net.callback.ResultCallback
import app.date.DateUtils
import app.errorcode.toastIfSelnenorException

class StrategyGridHistoryFragment : StrategyDetailBaseFragment<FragmentContentStrategyGridHistoryBinding>() {
    private lateinit var mAdapter: BaseRecyclerAdapter<StrategyArbListBean.StrategyArbItemBean>
    /**
     * Next page to request; it is advanced only in showData, after rows are applied.
     */
    private var pageIndex = 1
    var isGridStrategy = false

    private fun initView() {
        binding.emptyLayout.txtNoData.setText(R.string.web3_no_data)
        mAdapter = object : BaseRecyclerAdapter<StrategyArbListBean.StrategyArbItemBean>(requireContext(), AdapterStrategyDetailGridHistoryBinding::class.java) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: StrategyArbListBean.StrategyArbItemBean) {
                val binding = holder.getHolderBinding() as AdapterStrategyDetailGridHistoryBinding
                // A profit of exactly zero shows a dash; any other value is fixed to 8 decimals
                // and passed through removeExtraZeroAtEnd.
                binding.profitTv.text = if (data.gridProfit == 0.0) {
                    "-"
                } else {
                    NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(data.gridProfit, 8))
                }
                // The test is >= 0, so a zero profit, shown as "-", still gets the up colour.
                binding.profitTv.setTextColor(
                    if (data.gridProfit >= 0.0) {
                        ContextCompat.getColor(requireContext(), R.color.upColor)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.downColor)
                    }
                )
                // Holds the later of the buy and sell fill times, not only the buy time.
                val buyTime = data.buyOrder.fillTime.coerceAtLeast(data.sellOrder.fillTime)
                binding.filledTimeTv.text = DateUtils.formatDate(buyTime, (DateUtils.fullFormate))
                // This is local to each bind call, so the debounce state belongs to one binding of
                // a row and starts over when the row is rebound.
                var lastClickTime = 0L
                binding.moreTv.setOnClickListener {
                    // ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 500) {
                        lastClickTime = currentTimeMillis
                        // The dialog opens only once the detail has loaded; while the LiveData
                        // value is null, the click does nothing.
                        strategyDetailViewModel?.strategyDetailLD?.value?.let { mainBean ->
                            StrategyHistoryDetailDialog(requireContext(), data, mainBean).show()
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter

        fragmentBinding.refreshLayout.setEnableLoadMore(true)
        fragmentBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            fetchArbSummary()
            fetchArbList()
        }
        // Load-more requests the current pageIndex, which showData already advanced past the last
        // page shown.
        fragmentBinding.refreshLayout.setOnLoadMoreListener {
            fetchArbList()
        }
    }

    /**
     * With no more data, a pending load-more ends in the no-more-data state and a refresh finishes
     * after 500 ms. Otherwise load-more finishes after 500 ms with more data still allowed.
     */
    private fun finishLoading(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (fragmentBinding.refreshLayout.isLoading) {
                fragmentBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (fragmentBinding.refreshLayout.isRefreshing) {
                fragmentBinding.refreshLayout.finishRefresh(500)
            }
        } else {
            if (fragmentBinding.refreshLayout.isLoading) {
                fragmentBinding.refreshLayout.finishLoadMore(500, true, false)
            }
            if (fragmentBinding.refreshLayout.isRefreshing) {
                fragmentBinding.refreshLayout.finishRefresh(true)
            }
        }
    }

    private fun showData(data: List<StrategyArbListBean.StrategyArbItemBean>) {
        if (data.isEmpty()) {
            // An empty page after rows are already shown marks the end of the list. pageIndex is
            // not advanced, so a later load-more asks for the same page again.
            if (mAdapter.itemCount > 0 && pageIndex > 1) {
                finishLoading(true)
                return
            }
            binding.emptyLayout.root.show()
            binding.contentLayout.gone()
            binding.ordersLayout.gone()
        } else {
            binding.emptyLayout.root.gone()
            binding.contentLayout.visibility = View.VISIBLE
            binding.ordersLayout.visibility = View.VISIBLE
        }
        // The first page replaces the rows and clears any earlier no-more-data flag, so load-more
        // works again after a refresh.
        if (pageIndex == 1) {
            fragmentBinding.refreshLayout.setNoMoreData(false)
            mAdapter.data = data
        } else {
            // The old count is taken before appending, so the insert range starts at the old end;
            // for example, 20 rows plus 10 new ones notifies positions 20 to 29.
            val itemCount = mAdapter.itemCount
            mAdapter.data.addAll(data)
            mAdapter.notifyItemRangeInserted(itemCount, data.size)
        }
        finishLoading(false)
        // This also runs for an empty first page, so the next load-more asks for page 2.
        pageIndex++
    }

    override fun onResume() {
        if (isFirstResume) {
            // This fires the refresh listener, which performs the initial load of the summary and
            // page 1.
            fragmentBinding.refreshLayout.autoRefresh()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        strategyDetailViewModel.strategyDetailLD.observeAcceptInverse(viewLifecycleOwner) { data: StrategyDetailMainBean ->
            updateDetail(data)
        }
    }

    fun fetchArbList() {
        StrategyManager.getStrategyArbList(strategyId, isGridStrategy, pageIndex, object : ResultCallback<StrategyArbListBean> {
            // Whichever indicator is active stops as a failure; pageIndex stays unchanged, so a
            // retry requests the same page.
            override fun onError(e: SelnenorException) {
                e.toastIfSelnenorException()
                if (fragmentBinding.refreshLayout.isLoading) {
                    fragmentBinding.refreshLayout.finishLoadMore(false)
                }
                if (fragmentBinding.refreshLayout.isRefreshing) {
                    fragmentBinding.refreshLayout.finishRefresh(false)
                }
            }

            override fun onSuccess(data: StrategyArbListBean) {
                showData(data.rows)
            }

        })
    }

    fun fetchArbSummary() {
        StrategyManager.getStrategyArbSummary(strategyId, isGridStrategy, object : ResultCallback<StrategyArbSummaryBean> {
            // A summary failure only shows a toast; the counts keep their previous text.
            override fun onError(e: SelnenorException) {
                e.toastIfSelnenorException()
            }

            override fun onSuccess(data: StrategyArbSummaryBean) {
                binding.pendingOrdersTv.text = data.orderCnt.toString()
                binding.transactionTv.text = data.tradeCnt.toString()
                binding.arbTv.text = data.arbitrageCnt.toString()
            }

        })
    }

    fun updateDetail(detail: StrategyDetailMainBean) {
        // The flag is true only for SpotGrid. A grid with REVERSE direction labels profit in the
        // base currency, any other grid uses the quote currency, and every other strategy type
        // uses USDT.
        isGridStrategy = StrategyType.SpotGrid.type == detail.strategyType
        val currency = if (isGridStrategy) {
            if ("REVERSE" == detail.direction) {
                detail.baseCurrency
            } else {
                detail.quoteCurrency
            }
        } else {
            "USDT"
        }
        binding.gridProfitTitleTv.text = StringUtil.getString(R.string.bot_grid_profit) + "(" + currency + ")"
        // This resets paging only; it does not fetch, so the next refresh or load-more starts from
        // page 1.
        pageIndex = 1
    }

    override fun createContentViewBinding(parent: ViewGroup): FragmentContentStrategyGridHistoryBinding {
        // attachToParent is true, so the content is inflated directly into parent.
        return FragmentContentStrategyGridHistoryBinding.inflate(layoutInflater, parent, true)
    }
}
