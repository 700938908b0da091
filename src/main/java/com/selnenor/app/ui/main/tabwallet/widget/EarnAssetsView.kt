/*
 * Shows a user's earn holdings as a flat RecyclerView list of expandable currency rows with child
 * rows under them. Savings orders arrive through fillSavingData, while refreshData pulls
 * launch-pool and on-chain positions from their managers. Each of these replaces its own
 * per-currency map field and then calls rebuildItems, which merges all maps into header rows with
 * sorted children, followed by bonus rows. Expanded state survives a rebuild because it is read
 * back from the adapter's current items. changeShowNumber and refreshFiatValue only send payload
 * updates to rows already in the list.
 */
package com.selnenor.app.ui.main.tabwallet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import com.google.android.material.button.MaterialButton
import com.selnenor.app.R
import com.selnenor.app.common.bean.LaunchPoolEntity
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FinEarnGalleryBinding
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.manager.earn.bean.Entries
import com.selnenor.app.manager.earn.bean.OnChainPosition
import com.selnenor.app.manager.launchpool.LaunchPoolManager
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.ui.main.tabwallet.adapter.asset.EarnAssetAdapter
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetCurrencyBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetLaunchPoolBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetOnChainBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetOnChainPointBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetSavingBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetSkeletonBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.main.tabwallet.bean.LeafItem
import com.selnenor.app.ui.brilatia.SelnenorEarnActivity
import kotlin.jvm.internal.Ref
import kotlin.math.pow

@SuppressLint("ViewConstructor")
class EarnAssetsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // 币种 -> 理财持仓
    private var savingsByCurrency: Map<String, List<FinActiveOrderBean>> = emptyMap()
    /**
     * On-chain positions keyed by receiptAsset, holding only positions whose receiptBalance is
     * above zero; set in refreshOnChain.
     */
    private var onChainByCurrency: Map<String, List<OnChainPosition>> = emptyMap()

    // 币种 -> 理财积分收益
    private var bonusByAssetId = mutableMapOf<String, MutableList<OnChainPointBean>>()

    // 币种 -> launchpool 持仓
    private var launchPoolByCurrency: Map<String, List<LaunchPoolEntity>> = emptyMap()

    private val adapter = EarnAssetAdapter(context)

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    private val binding: FinEarnGalleryBinding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A skeleton placeholder is shown until the first rebuildItems call replaces the data.
        adapter.setData(mutableListOf<Any>().apply { add(EarnAssetSkeletonBean()) })
        // toggleCurrency acts only on currency header rows, so clicks on child rows change
        // nothing.
        adapter.setOnItemClickListener { _, data ->
            toggleCurrency(data as ExpandableItem)
        }
        // The empty view may be absent. If it exists, its explore button is throttled to one
        // launch per 500 ms.
        adapter.emptyView?.findViewById<MaterialButton>(R.id.btnExplore)?.let { button ->
            button.setOnClickListener(ExploreClickListener(Ref.LongRef(), 500, button, context))
        }
    }

    /**
     * Returns the amount valued at the market price. For example, 2.0 units at a price of 30000
     * gives 60000.
     */
    fun convertToFiat(currency: String, amountRv: Double): Double {
        return CurrencyUtils.getMarketPrice(currency) * amountRv
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeShowNumber() {
        // The payload lets the adapter rebind only the amount display across every row instead of
        // doing a full rebind.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "pay_load_asset_shown_changed")
    }

    private fun toggleCurrency(data: ExpandableItem) {
        if (data !is EarnAssetCurrencyBean) return
        adapter.collapseOrExpand(data)
    }

    private fun rebuildItems() {
        // Expanded states are taken from the current list before it is replaced. Bonus rows are
        // keyed by assetId in the same map, so when an assetId equals a currency, the later row in
        // the list sets the state for both.
        val expandByCurrency = mutableMapOf<String, Boolean>()
        adapter.data.forEach {
            if (it is EarnAssetCurrencyBean) {
                expandByCurrency[it.currency] = it.isExpand
            }
        }

        val currencyAssetBean = mutableListOf<EarnAssetCurrencyBean>()

        // The union of currencies from all three sources, so a currency held in any one of them
        // gets a row.
        val currencySet = savingsByCurrency.keys.toMutableSet()
        if (launchPoolByCurrency.isNotEmpty()) {
            currencySet.addAll(launchPoolByCurrency.keys)
        }
        if (onChainByCurrency.isNotEmpty()) {
            currencySet.addAll(onChainByCurrency.keys)
        }
        val fiatValueMap = mutableMapOf<String, Double>()
        currencySet.forEach { currency ->
            val currencyScale = ConfigManager.getInstance().currencyValueScale(currency)
            // Stored amounts are integers scaled by this factor. For example, scale 8 gives 1e8,
            // so an amountEv of 150000000 becomes 1.5.
            val scaleFactor = 10.0.pow(currencyScale.toDouble())
            val assetItems = mutableListOf<LeafItem>()
            var amountRv = 0.0
            var fiatValue = 0.0
            savingsByCurrency[currency]?.forEachIndexed { index, savings ->
                val savingAmountRv = DecimalUtils.divide(savings.amountEv.toDouble(), scaleFactor)
                fiatValue += convertToFiat(savings.currency, savingAmountRv)
                val savingItem = EarnAssetSavingBean(index, savings.currency, savingAmountRv, savings)
                assetItems.add(savingItem)
                amountRv += savingAmountRv
            }

            // On-chain balances are already decimal strings, so no scaling is applied. The fiat
            // value comes from estAmount and getCurrency(), not from receiptBalance.
            onChainByCurrency[currency]?.forEachIndexed { index, position ->
                val onChainAmountRv = position.receiptBalance.safeDouble()


                amountRv += onChainAmountRv
                fiatValue += convertToFiat(position.getCurrency(), position.estAmount.safeDouble())

                val item = EarnAssetOnChainBean(
                    index,
                    position.receiptAsset ?: "",
                    onChainAmountRv,
                    position
                )
                assetItems.add(item)
            }

            launchPoolByCurrency[currency]?.forEachIndexed { index, launch ->
                val launchPoolAmountRv = DecimalUtils.divide(launch.investAmountEv.toDouble(), scaleFactor)
                fiatValue += convertToFiat(launch.investCurrency, launchPoolAmountRv)
                val item = EarnAssetLaunchPoolBean(index, launch.investCurrency, launchPoolAmountRv, launch)
                assetItems.add(item)

                amountRv += launchPoolAmountRv
            }

            // A currency with no child items produces no row.
            if (assetItems.isNotEmpty()) {
                val expanded = expandByCurrency[currency] ?: false
                // Children are ordered by their own amount, largest first, with savings, on-chain
                // and launch-pool items mixed together.
                val sortItems = assetItems.sortedWith(
                    compareByDescending<LeafItem> { item ->
                        when (item) {
                            is EarnAssetSavingBean -> item.amountRv
                            is EarnAssetOnChainBean -> item.amountRv
                            is EarnAssetLaunchPoolBean -> item.amountRv
                            else -> 0.0
                        }
                    }
                )
                // The third argument false marks a regular row rather than a bonus row. Its expand
                // flag is set afterwards from the snapshot.
                val currencyItem = EarnAssetCurrencyBean(
                    currency,
                    amountRv,
                    false,
                    sortItems
                )
                currencyItem.isExpand = expanded
                currencyAssetBean.add(currencyItem)
                fiatValueMap[currency] = fiatValue
            }
        }

        val displayItems = mutableListOf<Any>()

        // 添加排序逻辑：按照 fiatValueMap 中的价值降序排列
        val sortByFiatValue = compareByDescending<EarnAssetCurrencyBean> { fiatValueMap[it.currency] ?: 0.0 }

        val sortedCurrencyBeans = currencyAssetBean.sortedWith(sortByFiatValue)

        sortedCurrencyBeans.forEach { currencyBean ->
            displayItems.add(currencyBean)
            // The adapter list is flat, so an expanded header's children are inserted directly
            // after it.
            if (currencyBean.isExpand) {
                displayItems.addAll(currencyBean.items)
            }
        }

        val bonusBeans = mutableListOf<EarnAssetCurrencyBean>()

        // Each assetId becomes one bonus header whose amount is the sum of its entry balances. For
        // example, balances 3 and 2 give 5. The child rows show the position's receiptBalance
        // instead.
        bonusByAssetId.forEach { (key, items) ->
            var bonusAmountRv = 0.0
            val children = mutableListOf<EarnAssetOnChainPointBean>()
            items.forEachIndexed { index, bonus ->
                val bonusBalance = bonus.entries.balance.safeDouble()
                if (bonusBalance > 0) {
                    bonusAmountRv += bonusBalance
                    val bonusChild = EarnAssetOnChainPointBean(
                        index,
                        bonus.position.receiptAsset ?: "",
                        bonus.position.receiptBalance.safeDouble(),
                        bonus.entries
                    )
                    children.add(bonusChild)
                }
            }
            // A bonus header is added only when its total is above zero.
            if (bonusAmountRv > 0) {
                val currencyBean = EarnAssetCurrencyBean(key, bonusAmountRv, true, children)
                bonusBeans.add(currencyBean)
            }
        }


        // Bonus rows always come after every regular currency row, sorted by raw amount rather
        // than fiat value.
        bonusBeans.sortedByDescending {
            it.amountRv
        }.forEach {
            it.isExpand = expandByCurrency[it.currency] ?: false
            displayItems.add(it)
            if (it.isExpand) {
                displayItems.addAll(it.items)
            }
        }
        // Replaces the whole adapter list, including the skeleton on the first call.
        adapter.setData(displayItems)
    }

    fun fillSavingData(data: List<FinActiveOrderBean>) {
        // Replaces the entire savings map rather than merging into it.
        val grouped = data.groupBy { it.currency }
        savingsByCurrency = grouped
        rebuildItems()
    }

    /**
     * Each refresh rebuilds the list on its own, so one call runs rebuildItems twice.
     */
    fun refreshData() {
        refreshLaunchPool()
        refreshOnChain()
    }

    fun refreshFiatValue() {
        // Only header rows carry fiat values, so child rows are not notified.
        adapter.data.forEachIndexed { index, asset ->
            if (asset is EarnAssetCurrencyBean) {
                adapter.notifyItemChanged(index, "pay_load_refresh_fiat_value")
            }
        }
    }

    fun refreshLaunchPool() {
        val launchPoolData = LaunchPoolManager.getInstance().entityList
        // A null or empty manager list clears the launch-pool holdings before rebuilding.
        if (launchPoolData.isNullOrEmpty()) {
            launchPoolByCurrency = emptyMap()
            rebuildItems()
            return
        }

        val launchPoolMaps = mutableMapOf<String, MutableList<LaunchPoolEntity>>()
        // Positions are grouped by investCurrency, keeping the manager's order within each group.
        launchPoolData.forEach { launch ->
            launchPoolMaps.getOrPut(launch.investCurrency) { mutableListOf() }.add(launch)
        }
        launchPoolByCurrency = launchPoolMaps

        rebuildItems()
    }

    fun refreshOnChain() {
        val onChainData = OnChainPoolManager.entityList
        // An empty source clears both the positions and the bonus map.
        if (onChainData.isEmpty()) {
            onChainByCurrency = emptyMap()
            bonusByAssetId.clear()
            rebuildItems()
            return
        }

        // 链上投资
        onChainByCurrency = onChainData.filter {
            it.receiptBalance.safeDouble() > 0.0
        }.groupBy {
            // Positions with a null receiptAsset are grouped under the empty key.
            it.receiptAsset ?: ""
        }

        // 链上收益
        bonusByAssetId.clear()
        onChainData.forEach { position ->
            position.entries?.forEach { entry ->
                if ("BONUS".equals(entry.assetType, true) && entry.balance.safeDouble() > 0) {
                    val assetId = entry.assetId ?: ""
                    bonusByAssetId.getOrPut(assetId) { mutableListOf() }.add(
                        OnChainPointBean(position, entry)
                    )
                }
            }
        }
        rebuildItems()
    }

    /**
     * Pairs a bonus entry with its position so the child row can show the position's receipt asset
     * and balance.
     */
    data class OnChainPointBean(
            val position: OnChainPosition,
            val entries: Entries
    )

    /**
     * ref holds the time of the last accepted click. It starts at 0, so the first click always
     * opens. For example, with a delay of 500, a click at t opens the screen, one at t+300 is
     * ignored, and one at t+600 opens again.
     */
    class ExploreClickListener(
            private val ref: Ref.LongRef,
            private val delay: Int,
            private val view: View,
            private val context: Context,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - ref.element > delay) {
                ref.element = now
                context.startActivity(Intent(context, SelnenorEarnActivity::class.java))
            }
        }
    }
}
