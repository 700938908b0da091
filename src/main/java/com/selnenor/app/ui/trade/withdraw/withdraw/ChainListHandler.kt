package com.selnenor.app.ui.trade.withdraw.withdraw

import android.view.View
import com.selnenor.app.ui.trade.deposit.VelraLixView
import app.asset.record.ChainInfo2
import app.util.CollectionUtils

/**
 * Handles chain list changes and updates the chain selector UI.
 * Filters valid chains, maps display names, and configures the chain select view.
 */
internal class ChainListHandler(
    private val view: View,
    private val outsideView: WithdrawOutsideView,
    private val velraLix: VelraLixView
) : (List<ChainInfo2>?) -> Unit {
    override fun invoke(chainList: List<ChainInfo2>?) {
        // A null or empty list hides the selector and clears the selected chain.
        if (chainList.isNullOrEmpty()) {
            view.visibility = View.GONE
            outsideView.mWithdrawViewModel.selectChain(null)
        } else {
            // The chains are filtered and the names come from the filtered list, so selector
            // positions index into chains.
            val chains = outsideView.filterChainsWithDisplayName(chainList)
            val names = outsideView.mapChainDisplayNames(chains)
            if (!CollectionUtils.isEmpty(chains)) {
                view.visibility = View.VISIBLE
                // The default selection is the first chain that has a display name.
                outsideView.mWithdrawViewModel.selectChain(chains[0])
                velraLix.setData(names, 0)
                velraLix.setCallback { position ->
                    outsideView.mWithdrawViewModel.selectChain(chains[position])
                }
            } else if (!CollectionUtils.isEmpty(chainList)) {
                view.visibility = View.GONE
                var viewModel = outsideView.mWithdrawViewModel
                viewModel.selectChain(chainList[0])
            }
        }
    }
}
