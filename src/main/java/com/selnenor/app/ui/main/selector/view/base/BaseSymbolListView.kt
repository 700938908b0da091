/*
 * Abstract FrameLayout base for a selectable ticker list. Subclasses supply the source tickers, an
 * optional filter, a config and a display mode, and this class turns them into what the
 * RecyclerView shows. Loading runs prepareDataInBackground (source, then subclass filter, then
 * category filter, then sort) inside TaskExecutor.executeCalculateTask and hands the result to
 * applyDataToUI through executeOnMainThread. displayList holds what was last submitted to the
 * adapter, and the sort header clicks, resortDisplayList and updateEmptyState all read it. Ticker
 * updates go through markDataNeedRefresh and are applied at most once per two seconds by
 * refreshDataIfNeeded.
 */
package com.selnenor.app.ui.main.selector.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.util.TaskExecutor

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.selnenor.app.common.enumtype.SortType
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutSlideMarketFilterTitleBinding
import com.selnenor.app.databinding.ViewSlideSymbolListBinding
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity

import app.model.MarketTicker

import app.net.callback.SymbolChooseListener

import selector.diff.SymbolSelectorAdapter

import app.selector.config.SymbolListConfig
import app.selector.config.SymbolSearcher

/**
 * 交易对列表基类
 *
 * 职责：
 * - 通用功能：状态管理、生命周期、抽象方法、回调处理
 * - UI 层基础设施：布局初始化、RecyclerView 配置、空状态管理
 * - 数据处理策略：过滤、排序、分类策略
 */
abstract class BaseSymbolListView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), DataLoadable {

    // ==================== 通用 UI 引用 ====================
    // 所有模式共享的布局

    /** 主布局绑定 */
    lateinit var binding: ViewSlideSymbolListBinding

    // ==================== 通用状态管理 ====================
    // 所有模式共享的状态

    /** Adapter 实例 */
    lateinit var adapter: SymbolSelectorAdapter

    /** Symbol 选中监听器 */
    var symbolChooseListener: SymbolChooseListener? = null

    /** 当前选择的分类（所有模式都需要） */
    var currentCategory: MarketCategoryEntity? = null

    /** 数据是否需要在下次可见时刷新 */
    private var dataNeedsRefresh: Boolean = false

    /** 上次刷新时间 */
    var lastRefreshTime = 0L

    /** 是否为调试模式 */
    val debugEnable = SelnenorLog.isDebug()

    /** 显示的列表数据（所有模式共享） */
    val displayList = mutableListOf<MarketTicker>()

    /** 当前排序类型 */
    var sortType: SortType = SortType.byDefault

    /** 当前选中的交易对（用于高亮显示） */
    var selectedSymbol: String = ""

    /**
     * This runs during construction, before any subclass property initializers. So the getConfig,
     * getDisplayMode and isPilotMode overrides reached from initLayout run before the subclass's
     * own properties are initialized.
     */
    init {
        initLayout()
    }

    // ==================== 日志管理 ====================

    /** 日志器 */
    fun log(): Logger2 = SelnenorLog.t(javaClass.simpleName)

    // ==================== 关注点1: 通用功能 ====================

    /**
     * 重置加载状态（使用接口默认实现）
     */
    override fun resetLoadState() {
        super.resetLoadState()
    }

    /**
     * 设置分类
     * @param category 分类实体
     */
    fun setCategory(category: MarketCategoryEntity) {
        // The check uses equals on the entity, so selecting an equal category again skips the
        // reload entirely.
        if (this.currentCategory == category) {
            return
        }

        // TradFi mode is read from currentCategory, so it is sampled before the assignment and
        // compared after. Only a switch into or out of TradFi relabels the first header column and
        // drops the sort, because the first column sorts by name in TradFi and by volume
        // otherwise.
        val wasTradFi = isTradFiMode()
        this.currentCategory = category

        if (wasTradFi != isTradFiMode()) {
            updateFilterTitle()
            resetSortType()
        }

        // The data reloads on every real category change, whether or not the mode flipped.
        loadDataAsync()
    }

    /**
     * 检查分类数据是否需要刷新
     * @return 是否需要刷新
     */
    fun shouldRefresh(): Boolean {
        val currentTime = System.currentTimeMillis()
        // This stamps lastRefreshTime whenever it returns true, so calling it claims the slot and
        // is not a pure check. Example: last refresh at 10,000 ms and now 11,500 ms gives 1,500 <
        // 2,000, so it returns false and the stamp stays. At 12,000 ms it returns true and records
        // 12,000.
        val shouldRefresh = (currentTime - lastRefreshTime) >= 2000L // 2秒内不重复刷新

        if (shouldRefresh) {
            lastRefreshTime = currentTime
        }

        return shouldRefresh
    }

    /**
     * 设置Symbol选中监听器
     */
    open fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        this.symbolChooseListener = listener
        // This also pushes the listener into the adapter, which initLayout has already created
        // during construction.
        adapter.setOnSymbolChooseListener(listener)
    }

    // ==================== 数据加载管理 ====================

    /** 是否已加载数据（防止重复加载） */
    private var dataLoaded: Boolean = false
    /**
     * Only setDataLoaded writes this flag, and no method in this class calls setDataLoaded.
     */
    override fun isDataLoaded(): Boolean = dataLoaded
    override fun setDataLoaded(loaded: Boolean) { dataLoaded = loaded }

    /**
     * 异步加载数据（避免阻塞 UI 线程）
     *
     * 默认实现：使用 TaskExecutor 在后台线程计算，完成后回到主线程更新 UI
     */
    override fun loadDataAsync() {
        // prepareDataInBackground reads currentCategory and sortType when the task runs, not when
        // loadDataAsync is called. The result is posted back through executeOnMainThread because
        // applyDataToUI touches the adapter and views.
        TaskExecutor.executeCalculateTask {
            val result = prepareDataInBackground()

            TaskExecutor.executeOnMainThread {
                applyDataToUI(result)
            }
        }
    }

    /**
     * 在后台线程准备数据（耗时操作）
     *
     * 默认实现：过滤源数据 → 应用分类过滤 → 排序
     * 子类可重写以添加特定的过滤/排序逻辑
     *
     * @return 准备好的数据列表
     */
    open fun prepareDataInBackground(): List<MarketTicker> {
        // The order is subclass filter, then category filter, then sort, so sortList only orders
        // what survives both filters. Kotlin's filter returns new lists, so the source list itself
        // is not modified.
        var data = getSourceList()

        // 1. 应用自定义过滤（子类实现）
        getFilter()?.let { filterFn ->
            data = data.filter(filterFn)
        }

        // 2. 应用分类过滤（默认逻辑，支持扩展）
        data = applyCategoryFilter(data)

        // 3. 排序
        return sortList(data)
    }

    /**
     * 应用分类过滤逻辑
     *
     * 默认实现：无分类或全部分类时返回原列表；
     * 否则优先使用 getCategoryFilter()，没有时按分类的 symbols 过滤
     * 子类可重写以添加更复杂的过滤逻辑
     *
     * @param list 输入的数据列表
     * @return 过滤后的数据列表
     */
    open fun applyCategoryFilter(list: List<MarketTicker>): List<MarketTicker> {
        val cat = currentCategory
        // No category, or the all category, means no category filtering.
        if (cat == null || cat.isAll) return list

        // 1. 优先使用 getCategoryFilter()（支持自定义过滤）
        val customFilter = getCategoryFilter(cat)
        // A custom filter replaces the symbols check completely. The two are never combined.
        if (customFilter != null) {
            return list.filter { customFilter(it) }
        }

        // 2. 基于 symbols 过滤
        val symbols = cat.symbols
        // A null symbols list lets everything through, but an empty list filters everything out.
        if (symbols != null) {
            return list.filter { it.symbol in symbols }
        }

        // 3. 默认不过滤
        return list
    }

    /**
     * 获取自定义分类过滤函数
     *
     * 子类重写以添加特定的分类过滤逻辑
     * 如果返回非 null，将优先使用该函数，不再使用 symbols 列表过滤
     *
     * @param category 当前选中的分类
     * @return 自定义过滤函数，返回 null 表示使用默认的 symbols 过滤
     */
    open fun getCategoryFilter(category: MarketCategoryEntity): ((MarketTicker) -> Boolean)? = null

    /**
     * 在主线程应用数据到 UI
     *
     * 默认实现：更新显示列表 → 提交给适配器 → 更新空状态
     * 子类可重写以添加特定的 UI 更新逻辑（如动画等）
     *
     * @param data 准备好的数据列表
     */
    open fun applyDataToUI(data: List<MarketTicker>) {
        // 更新显示列表
        displayList.clear()
        // displayList keeps its own copy of the items. The scroll to the top waits for
        // submitList's commit callback, so it lands on the new first row. The empty state is
        // updated right away, without waiting for the diff.
        displayList.addAll(data)
        // 使用 ListAdapter 的提交回调来滚动到顶部
        adapter.submitList(data) {
            // 列表提交完成后再滚动到顶部
            getRecyclerView().scrollToPosition(0)
        }
        // 更新空状态
        updateEmptyState()
    }

    /**
     * 当视图变为可见时调用（使用接口默认实现）
     */
    override fun onBecomeVisible() {
        super.onBecomeVisible()
    }

    // ==================== 关注点2: 数据处理策略 ====================

    /**
     * 获取源数据列表（抽象方法，子类必须实现）
     * @return 原始Symbol列表
     */
    abstract fun getSourceList(): List<MarketTicker>

    /**
     * 获取过滤函数（抽象方法，子类必须实现）
     * @return 过滤函数，返回null表示不过滤
     */
    abstract fun getFilter(): ((MarketTicker) -> Boolean)?

    /**
     * 排序列表
     * @param list 待排序列表
     * @param sortType 排序类型
     * @return 排序后的列表
     */
    fun sortList(list: List<MarketTicker>, sortType: SortType = this.sortType): List<MarketTicker> {
        // 如果是默认排序，根据列表模式选择合适的排序方式
        val effectiveSortType = if (sortType == SortType.byDefault) {
            // Only byDefault is remapped: TradFi mode uses byNameDown, a new-listings tab uses
            // byListingTime, and anything else passes byDefault through. TradFi is checked first,
            // so a view that is both gets name order. Explicit types set by header clicks are
            // never remapped.
            when {
                // TradFi 模式：使用名称排序
                isTradFiMode() -> SortType.byNameDown
                // 新上线分类：使用上线时间排序
                isNewTab() -> SortType.byListingTime
                // 其他模式：使用默认排序
                else -> sortType
            }
        } else {
            sortType
        }

        if (debugEnable) {
            // Both the requested and the effective type are logged, so any remap is visible.
            log().d("sortList, isNewTab=${isNewTab()}, sortType=$sortType, actualSortType=$effectiveSortType")
        }
        // Whether ST symbols are separated depends on the overridable shouldSeparateStSymbols,
        // which returns false by default.
        return SymbolSearcher.sortList(list, effectiveSortType, shouldSeparateStSymbols())
    }

    /**
     * 按当前排序类型重新排序显示列表
     *
     * 与 refreshDisplayList() 的区别：
     * - refreshDisplayList: 重新应用分类和过滤 + 重新排序（耗时操作）
     * - resortDisplayList: 仅重新排序（快速操作）
     */
    fun resortDisplayList() {
        // This sorts only what is already displayed: filters are not reapplied and newly arrived
        // tickers are not picked up. It runs on the calling thread, which for the header click
        // handlers is the UI thread.
        val sorted = sortList(displayList)
        displayList.clear()
        // A copy is submitted rather than displayList itself. displayList is cleared and refilled
        // by later updates, and the adapter must not hold a list that changes under it.
        displayList.addAll(sorted)
        // 使用 ListAdapter 的提交回调来滚动到顶部
        adapter.submitList(displayList.toList()) {
            // 列表提交完成后再滚动到顶部
            getRecyclerView().scrollToPosition(0)
        }
    }

    /**
     * 刷新显示列表（重新过滤、分类并排序）
     */
    open fun refreshDisplayList() {
        // This uses the same pipeline as loadDataAsync but applies the result inline instead of
        // through applyDataToUI. Subclass overrides of applyDataToUI are therefore not called
        // here, and the list keeps its scroll position.
        TaskExecutor.executeCalculateTask {
            val sorted = prepareDataInBackground()
            TaskExecutor.executeOnMainThread {
                displayList.clear()
                displayList.addAll(sorted)
                // 支持 ListAdapter，使用 submitList 更新数据
                adapter.submitList(displayList.toList())
                updateEmptyState()
            }
        }
    }

    /**
     * 通知数据已更新（供子类在外部直接修改数据后调用）
     */
    fun notifyDataChanged() {
        // 支持 ListAdapter，使用 submitList 更新数据
        adapter.submitList(displayList.toList())
    }

    /**
     * 标记数据需要刷新
     */
    fun markDataNeedRefresh(model: MarketTicker): Boolean {
        // 判断条件1：如果不在当前分类，忽略
        val category = currentCategory
        // This is the same membership test as isSymbolInCurrentCategory, except that a category
        // with null symbols lets the ticker through here but makes isSymbolInCurrentCategory
        // return false. getCategoryFilter is not consulted.
        if (category != null && !category.isAll) {
            val symbols = category.symbols
            if (symbols != null && !symbols.contains(model.symbol)) {
                return false
            }
        }
        // 判断条件2：如果不满足过滤条件
        getFilter()?.let { filter ->
            if (!filter(model)) {
                // A ticker rejected by either check leaves dataNeedsRefresh unchanged, so an
                // earlier true mark survives.
                return false
            }
        }
        // 数据需要刷新
        dataNeedsRefresh = true
        // This only raises the flag. The reload itself waits for refreshDataIfNeeded.
        return true
    }

    /**
     * 数据已标记需要刷新且距上次刷新超过 2 秒时刷新显示列表
     */
    fun refreshDataIfNeeded() {
        // The short-circuit keeps shouldRefresh, which stamps the time, from being consumed when
        // nothing is pending. Example: flagged 0.5 s after a refresh, a call at 1 s is skipped
        // with the flag still set. The first call at 2 s or later clears the flag and reloads.
        if (!dataNeedsRefresh || !shouldRefresh()) return

        // 刷新数据，耗时操作在计算线程，UI更新在主线程
        dataNeedsRefresh = false
        refreshDisplayList()
    }

    /**
     * 判断symbol是否在当前分类中
     * @param symbol 交易对symbol
     * @return 是否在当前分类中
     */
    fun isSymbolInCurrentCategory(symbol: String): Boolean {
        // A null category counts as containing every symbol.
        val category = currentCategory ?: return true

        if (category.isAll) {
            return true
        }

        val symbols = category.symbols
        // A category without a symbols list yields false here.
        return symbols?.contains(symbol) ?: false
    }

    /**
     * 根据新的分类列表更新当前分类
     *
     * 查找逻辑优先级：
     * 1. 通过 id 匹配（仅当旧分类的 id 不是 0）
     * 2. 通过 name 匹配
     * 3. 通过 isAll 属性匹配（如果旧分类是全部分类）
     * 4. 通过 isNew 属性匹配（如果旧分类是新上线分类）
     * 5. 都找不到则返回新列表的第一个分类
     *
     * @param oldCategory 旧分类（用于匹配）
     * @param newList 新的分类列表
     * @return 新分类，新列表为空时返回 null
     */
    fun findMatchingCategory(
        oldCategory: MarketCategoryEntity,
        newList: List<MarketCategoryEntity>
    ): MarketCategoryEntity? {
        if (newList.isEmpty()) {
            return null
        }

        // 只有旧分类的 id 不是 0 时才通过 id 匹配，避免 id 都是 0 时误判为相同分类
        if (oldCategory.id != 0) {
            // Example: an old category with id 7 matches a new entry with id 7 even if it was
            // renamed. With id 0 this step is skipped and name matching decides.
            newList.firstOrNull { it.id == oldCategory.id }?.let { return it }
        }

        newList.firstOrNull { it.name == oldCategory.name }?.let { return it }

        // The isAll and isNew fallbacks apply only when the old category had that flag, and only
        // after the id and name steps failed.
        if (oldCategory.isAll) {
            newList.firstOrNull { it.isAll }?.let { return it }
        }

        if (oldCategory.isNew) {
            newList.firstOrNull { it.isNew }?.let { return it }
        }

        // The last step takes the first entry, so a non-empty list never yields null.
        return newList.firstOrNull()
    }

    /**
     * 更新分类列表（供子类调用来更新 currentCategory）
     * @param newCategoryList 新的分类列表
     */
    fun updateCategoryList(newCategoryList: List<MarketCategoryEntity>) {
        // With no current category there is nothing to remap, and the new list is ignored.
        val oldCategory = currentCategory ?: return

        // This assigns directly instead of calling setCategory, so no reload, header update or
        // sort reset happens. An empty list sets currentCategory to null.
        currentCategory = findMatchingCategory(oldCategory, newCategoryList)
    }

    // ==================== 关注点3: 配置驱动的功能实现 ====================

    /**
     * 获取 RecyclerView
     * @return RecyclerView 实例
     */
    fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * 获取列表模式配置（抽象方法，子类必须实现）
     * @return 列表配置
     */
    abstract fun getConfig(): SymbolListConfig

    /**
     * 获取列表显示模式（抽象方法，子类必须实现）
     * @return 显示模式
     */
    abstract fun getDisplayMode(): ListDisplayMode

    /**
     * This only affects default sorting, where true selects byListingTime.
     */
    open fun isNewTab(): Boolean = false

    /**
     * 是否为TradFi模式（用于控制标题行显示和行为）
     * @return 是否为TradFi模式
     */
    open fun isTradFiMode(): Boolean = currentCategory?.isTradFi ?: false

    /**
     * 判断是否应该分离 ST 股票
     * @return 是否分离 ST 股票
     */
    open fun shouldSeparateStSymbols(): Boolean = false

    /**
     * 是否为 Pilot 模式（用于控制标题行显示）
     * @return 是否为 Pilot 模式
     */
    open fun isPilotMode(): Boolean = false

    /**
     * 更新空状态显示
     */
    open fun updateEmptyState() {
        // The header row follows the list: it is hidden with the RecyclerView when the list is
        // empty and shown otherwise.
        val isEmpty = displayList.isEmpty()

        if (isEmpty) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            // 空列表时隐藏标题行
            binding.slideMarketTitleLayout.root.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            // 有数据时显示标题行
            binding.slideMarketTitleLayout.root.visibility = View.VISIBLE
        }
    }

    // ==================== 初始化方法 ====================

    /**
     * 初始化布局
     * 加载 view_slide_symbol_list.xml
     */
    open fun initLayout() {
        // The layout is inflated with attachToRoot set to true, so the binding root becomes a
        // child of this FrameLayout.
        binding = ViewSlideSymbolListBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        // 初始状态隐藏标题行，有数据时会在 updateEmptyState() 中显示
        binding.slideMarketTitleLayout.root.visibility = View.GONE

        // The config and display mode are read once here. Later changes to what getConfig returns
        // do not reach the adapter.
        adapter = SymbolSelectorAdapter(context, getConfig(), getDisplayMode())
        binding.recyclerView.adapter = adapter

        // 初始化排序标题
        initSortHeader()
    }

    /**
     * 初始化排序标题的点击事件和初始状态
     */
    open fun initSortHeader() {
        // Each click handler receives the title binding, so it can reset the other two columns'
        // arrows.
        binding.slideMarketTitleLayout.run {
            updateFilterTitle()
            changeTv2.text = context.getString(R.string.marketPrice)
            changeTv3.text = "/ " + context.getString(R.string.social_day_change)
            changeLayout1.setOnClickListener { onNameSortClick(this, it) }
            changeLayout2.setOnClickListener { onPriceSortClick(this, it) }
            changeLayout3.setOnClickListener { onRiseSortClick(this, it) }
        }
    }

    // ==================== 排序功能 ====================

    /**
     * 名称列排序点击事件
     */
    private fun onNameSortClick(titleBinding: LayoutSlideMarketFilterTitleBinding, view: View?) {
        // Clicks on an empty list are ignored, so the sort type and arrows stay as they are.
        if (displayList.isNullOrEmpty()) return

        // 重置其他列的箭头
        titleBinding.changeArrow2.setImageResource(R.drawable.ic_market_rank_normal)
        titleBinding.changeArrow3.setImageResource(R.drawable.ic_market_rank_normal)

        // 根据当前排序类型切换
        if (isTradFiMode()) {
            // Each column cycles in three steps: any other type goes to Down, Down goes to Up, and
            // Up goes back to byDefault, with down, up and normal arrows. Example: from byPriceUp,
            // a first-column click outside TradFi sets byVolumeDown.
            sortType = when (sortType) {
                SortType.byNameDown -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_up)
                    SortType.byNameUp
                }
                SortType.byNameUp -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_normal)
                    // Returning to byDefault lets sortList remap it, so TradFi lists go back to
                    // byNameDown order while the arrow shows normal.
                    SortType.byDefault
                }
                else -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_down)
                    SortType.byNameDown
                }
            }
        } else {
            sortType = when (sortType) {
                SortType.byVolumeDown -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_up)
                    SortType.byVolumeUp
                }
                SortType.byVolumeUp -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_normal)
                    SortType.byDefault
                }
                else -> {
                    titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_down)
                    SortType.byVolumeDown
                }
            }
        }
        resortDisplayList()
    }

    /**
     * 价格列排序点击事件
     */
    private fun onPriceSortClick(titleBinding: LayoutSlideMarketFilterTitleBinding, view: View?) {
        if (displayList.isNullOrEmpty()) return

        // 重置其他列的箭头
        titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_normal)
        titleBinding.changeArrow3.setImageResource(R.drawable.ic_market_rank_normal)

        // The same three-step cycle on price: a sort type from any other column restarts at
        // byPriceDown.
        sortType = when (sortType) {
            SortType.byPriceDown -> {
                titleBinding.changeArrow2.setImageResource(R.drawable.ic_market_rank_up)
                SortType.byPriceUp
            }
            SortType.byPriceUp -> {
                titleBinding.changeArrow2.setImageResource(R.drawable.ic_market_rank_normal)
                SortType.byDefault
            }
            else -> {
                titleBinding.changeArrow2.setImageResource(R.drawable.ic_market_rank_down)
                SortType.byPriceDown
            }
        }
        resortDisplayList()
    }

    /**
     * 涨跌幅列排序点击事件
     */
    private fun onRiseSortClick(titleBinding: LayoutSlideMarketFilterTitleBinding, view: View?) {
        if (displayList.isNullOrEmpty()) return

        // 重置其他列的箭头
        titleBinding.changeArrow1.setImageResource(R.drawable.ic_market_rank_normal)
        titleBinding.changeArrow2.setImageResource(R.drawable.ic_market_rank_normal)

        // The same cycle on daily change: a sort type from any other column restarts at
        // byRiseDown.
        sortType = when (sortType) {
            SortType.byRiseDown -> {
                titleBinding.changeArrow3.setImageResource(R.drawable.ic_market_rank_up)
                SortType.byRiseUp
            }
            SortType.byRiseUp -> {
                titleBinding.changeArrow3.setImageResource(R.drawable.ic_market_rank_normal)
                SortType.byDefault
            }
            else -> {
                titleBinding.changeArrow3.setImageResource(R.drawable.ic_market_rank_down)
                SortType.byRiseDown
            }
        }
        resortDisplayList()
    }

    /**
     * 重置排序类型为默认
     */
    fun resetSortType() {
        // This resets only the state and the arrows and does not resort. setCategory reloads right
        // after calling it.
        sortType = SortType.byDefault
        binding.slideMarketTitleLayout.run {
            changeArrow1.setImageResource(R.drawable.ic_market_rank_normal)
            changeArrow2.setImageResource(R.drawable.ic_market_rank_normal)
            changeArrow3.setImageResource(R.drawable.ic_market_rank_normal)
        }
    }

    /**
     * 更新第一列标题（根据 TradFi / Pilot 模式切换名称列、市值列或体量列显示）
     */
    fun updateFilterTitle() {
        binding.slideMarketTitleLayout.run {
            if (isTradFiMode()) {
                // TradFi is checked before Pilot, so a view in both modes shows the name label.
                // Only the default branch uses the literal Vol text instead of a string resource.
                filterTv.text = StringUtil.getString(R.string.alert_pairs) + "/" + StringUtil.getString(R.string.name)
            } else if (isPilotMode()) {
                // Pilot 模式显示市值列
                filterTv.text = StringUtil.getString(R.string.alert_pairs) + "/" + StringUtil.getString(R.string.pilot_market_cap)
            } else {
                filterTv.text = StringUtil.getString(R.string.alert_pairs) + "/Vol"
            }
        }
    }

    companion object

}
