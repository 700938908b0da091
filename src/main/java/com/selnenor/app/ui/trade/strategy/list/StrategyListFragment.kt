/*
 * Shows a paged, pull-to-refresh history of strategies for one strategy type, with one dropdown
 * for the strategy type and one for the currency pair. The fragment shares an activity-scoped
 * StrategyListViewModel2. It observes historyListResult to replace the adapter data on a refresh
 * or append to it on load-more. Any filter change, and any stop-strategy event for the shown type,
 * requests history again. The currency dropdown is built only when getDropdownInfo's callback
 * runs, from the pairs the view model holds for the current type.
 */
package com.selnenor.app.ui.trade.strategy.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.util2.gone
import app.util2.show
import app.wallet.popup.SelectItem
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FragmentStrategyListBinding
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew

class StrategyListFragment : BaseBindingFragment<FragmentStrategyListBinding>() {
    private var viewModel: StrategyListViewModel2? = null
    private var adapter: StrategyHistoryAdapter? = null
    /**
     * Selected pair symbol; the empty string matches the leading "all currencies" entry's
     * extraStr.
     */
    private var currencyFilter = ""
    /**
     * Default until onCreateView reads the "intent_key_strategy_type" argument.
     */
    private var strategyType: StrategyType = StrategyType.FuturesStrategy

    override fun createViewBinding(container: ViewGroup?): FragmentStrategyListBinding {
        return FragmentStrategyListBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to the activity, so other fragments of that activity get the same instance; if
        // activity is null, no observers are registered, viewModel stays null and every later
        // viewModel?. call does nothing.
        activity?.let { ViewModelProvider(it).get(StrategyListViewModel2::class.java) }?.apply {
            viewModel = this

            // Only a stop event whose second value equals the shown type's string refreshes;
            // autoRefresh fires the refresh listener, which calls getHistory.
            StrategyDialogs.stopStrategyItem.observe(viewLifecycleOwner) {
                if (strategyType.type == it.second) {
                    binding.refreshLayout.autoRefresh()
                }
            }
            getDropdownInfo {
                setupCurrencyFilter()
            }
            historyListResult?.observe(viewLifecycleOwner) {
                // A refresh result replaces the whole list; otherwise the page is appended.
                if (it.isRefresh) {
                    adapter?.setData(it.data)
                    adapter?.emptyView?.let { bo -> bo.show() }
                    adapter?.setEmptyViewEnable(it.data.isNullOrEmpty())
                    binding.refreshLayout.setEnableLoadMore(!it.data.isNullOrEmpty())
                    binding.refreshLayout.finishRefresh()
                } else {
                    // The old size is taken before appending so the insert range is right, e.g. 20
                    // rows plus a page of 10 notifies 10 items inserted at position 20.
                    val oldBotSize = adapter?.data?.size ?: 0
                    it.data?.let { data ->
                        adapter?.data?.addAll(data)
                        adapter?.notifyItemRangeInserted(oldBotSize, data.size)
                    }
                    binding.refreshLayout.setEnableLoadMore(!it.data.isNullOrEmpty())
                    binding.refreshLayout.finishLoadMore()
                }
                // Runs for both branches, so a null or empty page disables load-more, and a
                // non-empty one keeps it enabled.
                binding.refreshLayout.setEnableLoadMore(!it.data.isNullOrEmpty())
            }
        }

        binding.layoutFilter.show()

        adapter = StrategyHistoryAdapter(inflater.context)
        strategyType = StrategyType.nonNullFromTypeString((arguments)?.getString("intent_key_strategy_type"))

        setupBotsFilter()
        binding.recycleView.adapter = adapter
        adapter?.setEmptyView(binding.emptyView, false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel?.getHistory(strategyType, currencyFilter)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel?.getHistory(strategyType, currencyFilter, false)
        }
        // First load passes true explicitly; the refresh listener relies on getHistory's default
        // for that argument.
        viewModel?.getHistory(strategyType, currencyFilter, true)

        adapter?.setOnItemClickListener { baseViewHolder, item ->
            StrategyDetailActivityNew.start(
                baseViewHolder.itemView.context,
                item.originData.strategyId,
                item.strategyType.type,
                item.originData.copyShareRatio > 0.0
            )
        }

        return view
    }

    /**
     * Reads strategyType and dropdownInfoMap at call time, so it must be called again whenever the
     * type changes.
     */
    private fun setupCurrencyFilter() {
        val exchangePairs =
            viewModel?.dropdownInfoMap?.get(strategyType.type) ?: emptyList<String>()
        val pairList = mutableListOf<SelectItem>().apply {
            for (symbol in exchangePairs) {
                val displayName = ConfigManager.getInstance().getDisplayName(symbol)
                add(
                    SelectItem(
                        displayName,
                        displayName,
                        symbol
                    )
                )
            }
            // Sorting happens before the "all" entry is inserted, so that entry stays first; e.g.
            // ETH/USDT and BTC/USDT become All, BTC/USDT, ETH/USDT.
            sortWith { item, other -> item.listStr.compareTo(other.listStr) }
            add(
                0,
                SelectItem(
                    StringUtil.getString(R.string.bot_all_currencies),
                    StringUtil.getString(R.string.accountAll),
                    ""
                )
            )
        }
        // Resets the shown selection to the first entry, "all"; currencyFilter itself is reset
        // only by the callers that need it.
        binding.tvCurrencyFilter.setTitleText(pairList[0].titleStr)
        binding.tvCurrencyFilter.tv.tag = pairList[0]
        binding.tvCurrencyFilter.setPopGetContent(binding.popView.root, pairList)
        binding.tvCurrencyFilter.setIsShowSearch(true)
        binding.tvCurrencyFilter.setPopClickCallback { item ->
            currencyFilter = item.extraStr
            viewModel?.getHistory(strategyType, currencyFilter)
            binding.tvBotsFilter.setAllTxtDownStatus()
            binding.tvCurrencyFilter.setAllTxtDownStatus()
        }
    }

    /**
     * The extraStr strings must equal the matching StrategyType.type values, or the preselection
     * below falls back to the first entry.
     */
    private fun setupBotsFilter() {
        val botsList = mutableListOf<SelectItem>().apply {
            add(
                SelectItem(
                    StringUtil.getString(R.string.bot_futures_grid),
                    StringUtil.getString(R.string.bot_futures_grid),
                    "CONTRACT_GRID"
                )
            )
            add(
                SelectItem(
                    StringUtil.getString(R.string.bots_futures_dca),
                    StringUtil.getString(R.string.bots_futures_dca_martin),
                    "CONTRACT_MARTIN"
                )
            )
            add(
                SelectItem(
                    StringUtil.getString(R.string.bot_spot_grid),
                    StringUtil.getString(R.string.bot_spot_grid),
                    "SPOT_GRID"
                )
            )
            add(
                SelectItem(
                    StringUtil.getString(R.string.bot_spotdca_short),
                    StringUtil.getString(R.string.bot_spotdca_full),
                    StrategyType.SpotDcaStrategy.type
                )
            )
            add(
                SelectItem(
                    StringUtil.getString(R.string.bots_funding_arbitrage),
                    StringUtil.getString(R.string.bots_funding_arbitrage),
                    "FUNDING_FEE_ARB"
                )
            )
        }
        // indexOfFirst gives -1 when no entry matches, and coerceAtLeast turns that into 0, the
        // futures grid entry.
        val position = botsList.indexOfFirst { it.extraStr == strategyType.type }.coerceAtLeast(0)
        binding.tvBotsFilter.setTitleText(botsList[position].titleStr)
        binding.tvBotsFilter.tv.tag = botsList[position]
        binding.tvBotsFilter.setIsShowSearch(false)
        binding.tvBotsFilter.setPopGetContent(binding.popView.root, botsList)
        binding.tvBotsFilter.setPopClickCallback { item ->
            strategyType = StrategyType.nonNullFromTypeString(item.extraStr)
            currencyFilter = ""
            binding.tvBotsFilter.setAllTxtDownStatus()
            binding.tvCurrencyFilter.setAllTxtDownStatus()
            setupCurrencyFilter()
            viewModel?.getHistory(strategyType, currencyFilter)
        }

        // Ignores repeated clicks within 500 ms
        var lastClickTime = 0L
        // Tapping the popup's root view closes it and resets both filter headers; lastClickTime is
        // captured by this listener and starts at zero each time setupBotsFilter runs.
        binding.popView.root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                binding.popView.root.gone()
                binding.tvBotsFilter.setAllTxtDownStatus()
                binding.tvCurrencyFilter.setAllTxtDownStatus()
            }
        }
    }
}
