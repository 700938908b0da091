/*
 * Searches, sorts and filters market tickers for a symbol selector. search groups tickers by where
 * the keyword first appears in the currency name, orders each group by descending sortValue, and
 * joins the groups by ascending match position. sortList orders tickers with a comparator obtained
 * from MarketManager. Both can then pass their result through separateStSymbols, which moves ST
 * symbols to the end. contractSearchList and getSpotSearchList build source lists from
 * ConfigManager products and MarketManager models, and filterByContractType is a per-ticker
 * predicate.
 */
package app.selector.config

import app.market2.MarketManager
import app.model.ContractTicker
import app.model.MarketTicker
import com.selnenor.app.common.enumtype.SortType
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.main.selector.data.ContractType

/**
 * 符号搜索器
 */
object SymbolSearcher {
    /**
     * 搜索符号列表
     *
     * @param list 要搜索的数据列表
     * @param keyword 搜索文本
     * @param separateStAtEnd 是否将ST标的放在末尾
     * @return 搜索结果列表
     */
    fun search(list: List<MarketTicker>, keyword: String, separateStAtEnd: Boolean = false): List<MarketTicker> {

        // A blank keyword returns the input list itself, neither filtered nor sorted, and ST
        // separation is skipped as well.
        if (keyword.isBlank()) {
            return list
        }

        // Both sides are uppercased, so matching ignores case and finds the keyword anywhere in
        // the currency.
        val query = keyword.uppercase()

        // 按匹配位置分组 LinkedHashMap保持顺序
        val groupByMatchIndex = LinkedHashMap<Int, MutableList<MarketTicker>>()

        list.forEach { marketTicker ->
            val currency = marketTicker.currency
            val currencyUp = currency.uppercase()
            // Example: query "BT" gives index 0 on "BTC" and index 1 on "WBTC", so BTC tickers are
            // placed first.
            val indexOf = currencyUp.indexOf(query)
            if (indexOf >= 0) {
                // 同一个位置的数据，按sortValue降序排列

                val group = groupByMatchIndex[indexOf] ?: ArrayList<MarketTicker>().apply {
                    groupByMatchIndex[indexOf] = this
                }
                group.add(marketTicker)
                // Re-sorting after each add keeps the group ordered by descending sortValue at
                // every step.
                group.sortWith(Comparator(::compareBySortValue))
            }
        }

        val flattenList = mutableListOf<MarketTicker>()
        // Keys are sorted because the map keeps first-seen order from the input, not
        // match-position order.
        groupByMatchIndex.keys.sorted().forEach { matchIndex ->
            val group = groupByMatchIndex[matchIndex]
            if (group != null) {
                flattenList.addAll(group)
            }
        }
        
        return if (separateStAtEnd) {
            separateStSymbols(flattenList)
        } else {
            flattenList
        }
    }
    
    /**
     * 获取合约搜索列表
     */
    val contractSearchList: List<MarketTicker>
        get() {
            // If the product config is null, the result is empty. Pilot products are excluded, and
            // products without a contract model are dropped.
            val products = ConfigManager.getInstance().allContractProducts ?: return emptyList()

            return products.mapNotNull { contractProduct ->
                if (contractProduct.isPilot) return@mapNotNull null
                MarketManager.getInstance().getContractItemModel(contractProduct.symbol)
            }
        }
    
    /**
     * 获取现货搜索列表
     */
    fun getSpotSearchList(marginTrading: Boolean): List<MarketTicker> {
        val allSpotProducts = ConfigManager.getInstance().allSpotProducts ?: return emptyList()

        return allSpotProducts.mapNotNull { baseProduct ->
            val spotItemModel = MarketManager.getInstance().getSpotItemModel(baseProduct.symbol) ?: return@mapNotNull null
            // In margin mode, only symbols that SymbolUtils reports as margin-capable are kept.
            if (marginTrading && !SymbolUtils.isSupportMarginTrading(spotItemModel.symbol)) {
                return@mapNotNull null
            }
            spotItemModel
        }
    }
    
    /**
     * 将ST标的分离出来，放在末尾
     */
    fun separateStSymbols(list: List<MarketTicker>): List<MarketTicker> {
        val normalSymbols = mutableListOf<MarketTicker>()
        val stSymbols = mutableListOf<MarketTicker>()
        
        list.forEach { item ->
            if (ConfigManager.getInstance().isSpotSTSymbol(item.symbol)) {
                stSymbols.add(item)
            } else {
                normalSymbols.add(item)
            }
        }
        
        // Each part keeps its relative order, so any earlier sorting survives the split.
        return normalSymbols + stSymbols
    }

    /**
     * 按照排序方式排序
     */
    fun sortList(list: List<MarketTicker>, sortType: SortType, separateStAtEnd: Boolean = false): List<MarketTicker> {

        // 使用排序比较器对列表进行排序

        val comparator = MarketManager.getInstance().getSortComparator(sortType)
        val sortedList = list.sortedWith(comparator)

        
        // 如果需要将ST标的放在末尾
        return if (separateStAtEnd) {
            separateStSymbols(sortedList)
        } else {
            sortedList
        }
    }
    
    /**
     * 按合约类型过滤
     */
    fun filterByContractType(model: MarketTicker, contractType: ContractType): Boolean {
        return when (contractType) {
            // as? yields null for models that are not ContractTicker, and that null is what gets
            // compared with the currency.
            ContractType.USDT_M -> StringUtil.equals((model as? ContractTicker)?.settleCurrency, "USDT")
            ContractType.USDC_M -> StringUtil.equals((model as? ContractTicker)?.settleCurrency, "USDC")
            ContractType.USD_M -> {
                // USD_M requires both contract side 1 and contract currency "USD", while COIN_M
                // checks only for side -1.
                val side = ConfigManager.getInstance().contractSideMap(model.symbol)
                val currency = ConfigManager.getInstance().contractCurrency(model.symbol)
                side == 1 && currency == "USD"
            }
            ContractType.COIN_M -> {
                val side = ConfigManager.getInstance().contractSideMap(model.symbol)
                side == -1
            }
        }
    }

    /**
     * compareBySortValue - 按sortValue降序排序
     */
    private fun compareBySortValue(a: MarketTicker, b: MarketTicker): Int {
        // A higher sortValue comes first. For example, comparing 5 with 3 returns -1, so 5 is
        // placed before 3.
        return when {
            a.sortValue == b.sortValue -> 0
            a.sortValue - b.sortValue > 0 -> -1
            else -> 1
        }
    }
}
