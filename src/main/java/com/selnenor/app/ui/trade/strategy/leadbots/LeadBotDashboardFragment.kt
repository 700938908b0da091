/*
 * Shows a fragment's list of lead bots, either in the default mode (tab 0) or in history mode (any
 * other tab index). History mode adds a strategy-type filter and a currency filter. Filter choices
 * are written into the fragment's StrategyViewModel as strategyType and symbol, and then the list
 * is requested again. leadBotListLiveData either replaces the adapter rows or appends a page to
 * them, and each result is reported to the host activity as a load state. The first resume starts
 * the initial load, and the host drives later refreshes and paging through onPullToRefresh and
 * onPullToLoadMore.
 */
package com.selnenor.app.ui.trade.strategy.leadbots

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.strategy2.StrategyLeadBotAdapter
import app.strategy2.StrategyViewModel
import app.util2.addLastSpace
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import app.wallet.popup.SelectItem
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FragmentStrategyLeadbotDashboardBinding
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.base.EventToActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyLeadBotsDetails
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew

class LeadBotDashboardFragment : BaseBindingFragment<FragmentStrategyLeadbotDashboardBinding>() {
    /**
     * Read from the "tabIndex" argument; zero keeps non-history mode and hides the filter bar.
     */
    var tabIndex = 0

    /**
     * Scoped to this fragment through ViewModelProvider(this), so each tab instance keeps its own
     * filter state and list.
     */
    private val viewModel: StrategyViewModel by lazy { createViewModel() }
    private val adapter: StrategyLeadBotAdapter by lazy { createAdapter() }

    private fun createAdapter(): StrategyLeadBotAdapter {
        return StrategyLeadBotAdapter(requireContext())
    }

    private fun createViewModel(): StrategyViewModel {
        return ViewModelProvider(this).get(StrategyViewModel::class.java)
    }

    /**
     * The extraStr of each item is the value written to viewModel.strategyType, and the empty
     * string on the first item stands for every type.
     */
    private fun setupBotsFilter() {
        val dataList = mutableListOf<SelectItem>()
        dataList.add(
            SelectItem(
                StringUtil.getString(R.string.bots_all_bots),
                StringUtil.getString(R.string.bots_all_bots),
                ""
            )
        )
        dataList.add(
            SelectItem(
                StringUtil.getString(R.string.bot_futures_grid),
                StringUtil.getString(R.string.bot_futures_grid),
                "CONTRACT_GRID"
            )
        )
        dataList.add(
            SelectItem(
                StringUtil.getString(R.string.bots_futures_dca),
                StringUtil.getString(R.string.bots_futures_dca_martin),
                "CONTRACT_MARTIN"
            )
        )
        dataList.add(
            SelectItem(
                StringUtil.getString(R.string.bot_spot_grid),
                StringUtil.getString(R.string.bot_spot_grid),
                "SPOT_GRID"
            )
        )
        dataList.add(
            SelectItem(
                StringUtil.getString(R.string.bot_spotdca_short),
                StringUtil.getString(R.string.bot_spotdca_full),
                StrategyType.SpotDCA.type
            )
        )
        // The first item becomes the shown title and the tag, so the dropdown starts on the
        // all-bots choice.
        binding.tvBotsFilter.setTitleText(dataList[0].titleStr)
        binding.tvBotsFilter.tv.tag = dataList[0]
        binding.tvBotsFilter.setIsShowSearch(false)
        // Both dropdowns use popView.root as their shared popup container.
        binding.tvBotsFilter.setPopGetContent(binding.popView.root, dataList)
        binding.tvBotsFilter.setPopClickCallback {
            onStrategyTypeSelected(it)
        }
        // Builds the currency dropdown now, before getDropdownInfo returns, so the filter is never
        // left empty; at that point it may hold only the all-currencies entry.
        setupCurrencyFilter()
        // Ignore repeated clicks within 500 ms
        var lastClickTime = 0L
        // Tapping the shared popup overlay closes it and resets the arrow state of both filters;
        // lastClickTime lives in this closure, so the debounce carries across taps.
        binding.popView.root.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                binding.popView.root.gone()
                binding.tvBotsFilter.setAllTxtDownStatus()
                binding.tvCurrencyFilter.setAllTxtDownStatus()
            }
        }
    }


    /**
     * Takes the symbols listed for the current strategyType in dropdownInfoMap, and a missing key
     * gives only the all-currencies entry.
     */
    private fun setupCurrencyFilter() {
        val type = viewModel.strategyType
        val symbols = viewModel.dropdownInfoMap[type] ?: listOf()
        val dataList = mutableListOf<SelectItem>()
        symbols.forEach {
            val displayName = ConfigManager.instance.getDisplayName(it)
            val selectItem = SelectItem(displayName, displayName, it)
            dataList.add(selectItem)
        }
        // Sorting happens before the all-currencies entry is inserted, so that entry always stays
        // at index 0; for example, display names [ETH, BTC] become [All, BTC, ETH].
        dataList.sortWith { h1, h2 -> h1.listStr.compareTo(h2.listStr) }
        dataList.add(
            0,
            SelectItem(
                StringUtil.getString(R.string.bot_all_currencies),
                StringUtil.getString(R.string.accountAll),
                ""
            )
        )
        // Rebuilding resets the title to all currencies, which matches the symbol being cleared
        // when the type changes.
        binding.tvCurrencyFilter.setTitleText(dataList[0].titleStr)
        binding.tvCurrencyFilter.tv.tag = dataList[0]
        binding.tvCurrencyFilter.setPopGetContent(binding.popView.root, dataList)
        binding.tvCurrencyFilter.setIsShowSearch(true)
        binding.tvCurrencyFilter.setPopClickCallback {
            // extraStr holds the raw symbol, and it is empty for the all-currencies entry.
            viewModel.symbol = it.extraStr
            viewModel.getLeadBotList()
            binding.tvBotsFilter.setAllTxtDownStatus()
            binding.tvCurrencyFilter.setAllTxtDownStatus()
        }
    }

    /**
     * The type is stored and the symbol cleared before the currency list is rebuilt and reloaded,
     * so the new query never carries a symbol left over from the old type.
     */
    private fun onStrategyTypeSelected(selectItem: SelectItem) {
        viewModel.strategyType = selectItem.extraStr
        viewModel.symbol = ""
        binding.tvBotsFilter.setAllTxtDownStatus()
        binding.tvCurrencyFilter.setAllTxtDownStatus()
        setupCurrencyFilter()
        viewModel.getLeadBotList()
    }


    override fun createViewBinding(container: ViewGroup?): FragmentStrategyLeadbotDashboardBinding {
        return FragmentStrategyLeadbotDashboardBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt("tabIndex")
        }
        // History mode is shared by the view model and the adapter, so both must use the same
        // tabIndex test.
        viewModel.isHistory = tabIndex != 0
        binding.layoutFilter.showOrGone(tabIndex != 0)
        //在RecycleView 中 add spacer
        binding.recycleView.addLastSpace()
        binding.recycleView.adapter = adapter
        adapter.isHistoryMode = tabIndex != 0
        adapter.setEmptyView(binding.emptyView, false)
        binding.emptyView.show()
        // Both buttons pass a null strategyType on as an empty string.
        adapter.setOnItemChildClickListener { _, itemView, item ->
            val data = item as StrategyLeadBotsDetails
            when (itemView.id) {
                R.id.btnBotDetail -> {
                    val context = view.context
                    val strategyId = data.strategyId
                    val type = data.strategyType
                    StrategyDetailActivityNew.start(context, strategyId, type ?: "")
                }

                R.id.btnProfitDetail -> {
                    StrategyLeadBotsProfitDetailActivity.start(
                        itemView.context,
                        data.strategyId,
                        data.strategyType ?: "",
                        data.profitReceived,
                        data.profitReceiving,
                        data.symbol,
                        data.direction
                    )
                }
            }
        }
        // A refresh replaces all rows; otherwise the page is appended and only the new range is
        // announced, for example 20 existing items plus 10 new ones gives an insert at 20 with
        // count 10.
        viewModel.leadBotListLiveData.observe(viewLifecycleOwner) {
            if (it.isRefresh) {
                adapter.setData(it.data)
            } else if (it.data != null) {
                val size = adapter.itemCount
                adapter.data.addAll(it.data!!)
                adapter.notifyItemRangeInserted(size, it.data!!.size)
            }
            // Tells the host activity that loading finished for this tab, along with whether this
            // page returned any rows.
            sendEventToActivity(
                EventToActivity(
                    StrategyLeadBotDashboardActivity.RefreshLoadState(
                        tabIndex,
                        false,
                        !it.data.isNullOrEmpty()
                    ), this
                )
            )
            // The empty view is allowed only for a refresh with no rows, so an empty load-more
            // page keeps the rows already shown.
            adapter.setEmptyViewEnable(it.isRefresh && it.data.isNullOrEmpty())
        }
        if (tabIndex != 0) {
            setupBotsFilter()
            // The currency filter is rebuilt once the per-type symbol map has loaded.
            viewModel.getDropdownInfo {
                setupCurrencyFilter()
            }
        }
    }

    /**
     * Only the first resume starts a load; later resumes keep the current rows.
     */
    override fun onResume() {
        if (isFirstResume) {
            onPullToRefresh()
        }
        super.onResume()
    }

    fun onPullToRefresh() {
        // true requests a refresh, which the observer treats as replacing the list.
        viewModel.getLeadBotList(true)
    }

    fun onPullToLoadMore() {
        // false requests the next page, which the observer appends.
        viewModel.getLeadBotList(false)
    }

}
