/*
 * Shows a coin's on-chain security check results as a list, with a summary header and a footer of
 * data-provider logos. It shares the activity-scoped MemeCoinDetailViewModel, so it redraws
 * whenever any caller posts a new coin detail. For each detail it picks one of two label tables by
 * chain and keeps only the labels the response reported. It then passes each label's text, with a
 * pass, fail or unknown state, to RiskListAdapter. The header, footer and adapter are created in
 * onViewCreated and must exist before the first detail is handled.
 */
package app.meme.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemOnchainDetailRiskBinding
import com.selnenor.app.databinding.OnChainDetailRiskFootBinding
import com.selnenor.app.databinding.PureRecyclerViewBinding
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinDetailSecurity
import com.selnenor.app.ui.meme.detail.OnChainRiskHeadView
import app.util2.showOrGone

class OnChainRiskFragment : BaseBindingFragment<PureRecyclerViewBinding>() {

    /**
     * Deferred until first use so that requireActivity() runs only after the fragment is attached.
     * The activity scope gives it the same instance as the activity's other fragments.
     */
    private val viewModelLazy: Lazy<MemeCoinDetailViewModel> = lazy { createViewModel() }

    private lateinit var riskListAdapter: BaseRecyclerAdapter<Pair<String, Boolean?>>
    private lateinit var headView: OnChainRiskHeadView
    private lateinit var footBinding: OnChainDetailRiskFootBinding

    override fun createViewBinding(container: ViewGroup?): PureRecyclerViewBinding {
        return PureRecyclerViewBinding.inflate(layoutInflater, container, false)
    }

    private fun createViewModel(): MemeCoinDetailViewModel {
        return ViewModelProvider(requireActivity()).get(MemeCoinDetailViewModel::class.java)
    }

    private fun getViewModel(): MemeCoinDetailViewModel {
        return viewModelLazy.value
    }

    private fun onCoinDetailChanged(coinDetail: MemeCoinDetail) {
        // A detail without security data leaves the previous rows, header and logos unchanged.
        val security = coinDetail.security ?: return
        updateRiskViews(coinDetail, security)
    }

    private fun updateRiskViews(coinDetail: MemeCoinDetail, security: MemeCoinDetailSecurity) {
        headView.updateData(coinDetail, security)

        // chain 41 is checked against its own set of items
        val isChain41 = coinDetail.chainId == 41
        // If a fieldName repeats, its last passed value wins.
        val riskMap = security.checkResultDetails.associate { it.fieldName to it.passed }
        val labeledRisks = if (isChain41) tokenFlagLabels else contractFlagLabels
        // Source names are lowercased, so "GoPlus" and "goplus" both turn on the same logo.
        val riskProviders = security.checkResultDetails.map { it.source.lowercase() }.toSet()

        footBinding.ivGoPlus.showOrGone(riskProviders.contains("goplus"))
        footBinding.ivBirdEye.showOrGone(riskProviders.contains("birdeye"))
        footBinding.ivHoneyPot.showOrGone(riskProviders.contains("honeypotis"))

        // Rows follow the label table's order, not the response's, and reported fields with no
        // label are dropped. For example, on chain 1, results for isProxy with passed true and for
        // holderCount produce a single row: the is-proxy text with a safe icon.
        riskListAdapter.setData(labeledRisks
            .filter { it.first in riskMap }
            .map { StringUtil.getString(it.second) to riskMap[it.first] })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header and footer are built before the observer is registered, because
        // updateRiskViews writes to both.
        headView = OnChainRiskHeadView(view.context)
        footBinding = OnChainDetailRiskFootBinding.inflate(layoutInflater)

        getViewModel().coinDetailLiveData.observe(viewLifecycleOwner) {
            onCoinDetailChanged(it)
        }

        val riskListAdapter = RiskListAdapter(view.context)
        this.riskListAdapter = riskListAdapter
        riskListAdapter.setHeaderView(headView)
        riskListAdapter.setFooterView(footBinding.root)
        riskListAdapter.setFooterViewEnable(true)
        binding.recyclerView.adapter = riskListAdapter
    }

    class RiskListAdapter(context: Context) :
        BaseRecyclerAdapter<Pair<String, Boolean?>>(context, R.layout.item_onchain_detail_risk) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2?, itemData: Pair<String, Boolean?>) {
            // Binds to the holder's existing item view; a null holder leaves the row unbound.
            val binding = ItemOnchainDetailRiskBinding.bind(holder?.itemView ?: return)
            binding.tvItem.text = itemData.first
            // A null state, meaning the check's passed value was null, shows a dash in place of an
            // icon.
            binding.tvDash.showOrGone(itemData.second == null)
            binding.ivRiskLevel.showOrGone(itemData.second != null)
            itemData.second?.let {
                binding.ivRiskLevel.setImageResource(if (it) R.drawable.svg_icon_safe else R.drawable.svg_icon_danger)
            }
        }
    }

    /**
     * Keys match fieldName values in checkResultDetails; this table is used only for chain 41.
     */
    private val tokenFlagLabels: List<Pair<String, Int>> = listOf(
        "transferFeeUpgradable" to R.string.onchain_transfer_fee_upgradable,
        "defaultAccountState" to R.string.onchain_default_account_state,
        "metadataMutable" to R.string.onchain_metadata_mutable,
        "mintable" to R.string.onchain_mintable,
        "freezable" to R.string.onchain_freezable,
        "closable" to R.string.onchain_closable,
        "nonTransferable" to R.string.onchain_non_transferable,
        "transferHook" to R.string.onchain_transfer_hook,
        "liquidity" to R.string.onchain_liquidity,
        "holderCount" to R.string.onchain_holder_count,
    )

    /**
     * Used for every chain other than 41.
     */
    private val contractFlagLabels: List<Pair<String, Int>> = listOf(
        "isContractVerified" to R.string.onchain_is_contract_verified,
        "contractsOpenSource" to R.string.onchain_contracts_open_source,
        "isHoneypot" to R.string.onchain_is_honeypot,
        "simulationSuccess" to R.string.onchain_simulation_success,
        "isRootOpenSource" to R.string.onchain_is_root_open_source,
        "isProxy" to R.string.onchain_is_proxy,
        "isMintable" to R.string.onchain_is_mintable,
        "canTakeBackOwnership" to R.string.onchain_can_take_back_ownership,
        "ownerChangeBalance" to R.string.onchain_owner_change_balance,
        "hiddenOwner" to R.string.onchain_hidden_owner,
        "cannotBuy" to R.string.onchain_cannot_buy,
        "cannotSellAll" to R.string.onchain_cannot_sell_all,
        "slippageModifiable" to R.string.onchain_slippage_modifiable,
        "transferPausable" to R.string.onchain_transfer_pausable,
        "externalCall" to R.string.onchain_external_call,
        "isAntiWhale" to R.string.onchain_is_anti_whale,
        "isBlacklisted" to R.string.onchain_is_blacklisted,
        "isWhitelisted" to R.string.onchain_is_whitelisted,
    )
}
