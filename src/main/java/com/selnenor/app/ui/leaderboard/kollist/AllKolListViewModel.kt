/*
 * Holds the state of a leaderboard list screen: the chosen time period, the chosen sort option, a
 * hide-full flag and the list loaded page by page from ZalmeVikHttpApi. The constructor restores
 * all three choices from the "selnenor_copy_trader" preferences and loads the first page. Each
 * user action builds a new SortOption and passes it to updateSortOption, which reloads from page 1
 * only when the server sort value has changed. Results reach observers through the exposed
 * LiveData as KolListData snapshots.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodType
import com.selnenor.app.ui.widget.CommonItemSelectDialog
import com.selnenor.app.ui.widget.SelectableItem
import app.zalmevik.kol.TimePeriodDialog

class AllKolListViewModel(private val mContext: Context) {

    companion object {
        const val KEY_HIDE_FULL = "zalmevik_all_kol_hide_full"

        // 排序
        const val KEY_DEFAULT_SORT_TITLE = "zalmevik_all_kol_list_sort_title"

        // 时间区间
        const val KEY_DEFAULT_TIME_PERIOD = "zalmevik_all_kol_list_sort_time"
    }

    private val timePeriodLiveData = MutableLiveData<TimePeriodType>()
    private val sortOptionLiveData = MutableLiveData<SortOption>()
    /**
     * The list of rows loaded so far; its size sets the next page number.
     */
    private val kolList = mutableListOf<KolUserInfo>()
    private val kolListLiveData = MutableLiveData<KolListData>()

    private var pageSize = 10
    private var hideFull = false
    /**
     * Set when a request starts and cleared in both callbacks, so a second page load cannot start
     * while one is pending.
     */
    private var loading = false
    /**
     * The option used by the latest request, compared against in updateSortOption; it stays null
     * until the first load.
     */
    private var lastLoadedSortOption: SortOption? = null

    init {
        val defaultTimePeriod = PreferenceCache.get("selnenor_copy_trader").getString(KEY_DEFAULT_TIME_PERIOD, TimePeriodType.day30.dayCount.toString())
        val defaultSortTitle = PreferenceCache.get("selnenor_copy_trader").getString(KEY_DEFAULT_SORT_TITLE, "FINAL_SCORE")

        // An unknown or missing stored period falls back to 30 days, and an unknown title falls
        // back to the first list item, the default sort.
        val timePeriodType = TimePeriodType.values().find { it.dayCount.toString() == defaultTimePeriod } ?: TimePeriodType.day30
        timePeriodLiveData.value = timePeriodType

        val sortType = getSortTypeList().find { it.title == defaultSortTitle } ?: getSortTypeList()[0]
        // hideFull is read before updateSortOption because that call starts loadData, which sends
        // hideFull with the request.
        hideFull = PreferenceCache.get("selnenor_copy_trader").getBoolean(KEY_HIDE_FULL, false)
        updateSortOption(SortOption(title = sortType.title,
            value = (sortType.value as SortTypeOptionList).getSortValue(timePeriodType.dayCount),
            dayCount = timePeriodType.dayCount))
    }

    private fun updateSortOption(sortOption: SortOption) {
        val oldSortOption = lastLoadedSortOption
        sortOptionLiveData.value = sortOption

        // Compares against the last loaded option, not the previous LiveData value. For example,
        // with AUM selected, switching from 30 to 90 days still gives "Aum", so the screen updates
        // but no request is sent.
        if (oldSortOption != null && oldSortOption.value == sortOption.value) return
        loadData(true)
    }

    fun changeHideFullCopied(hideFullCopied: Boolean) {
        if (this.hideFull != hideFullCopied) {
            this.hideFull = hideFullCopied
            PreferenceCache.get("selnenor_copy_trader").saveBoolean(KEY_HIDE_FULL, hideFullCopied)
            loadData(true)
        }
    }

    fun isHideFull() = hideFull

    val kolListState: MutableLiveData<KolListData> get() = kolListLiveData

    val sortOptionState: MutableLiveData<SortOption> get() = sortOptionLiveData

    val timePeriodState: MutableLiveData<TimePeriodType> get() = timePeriodLiveData

    /**
     * Builds new items on each call. The default sort and AUM use one fixed server value, while
     * ROI, PNL and copiers profit map each period's dayCount to a server value.
     */
    fun getSortTypeList(): List<SelectableItem> {
        return listOf(
            SelectableItem(title = mContext.getString(R.string.copy_Defaultsort),
                value = SortTypeOptionList(sortType = "FINAL_SCORE")),
            SelectableItem(title = "ROI",
                value = SortTypeOptionList(sortTypeMap = mapOf(TimePeriodType.day30.dayCount to "PnlRate30d",
                    TimePeriodType.day90.dayCount to "PnlRate90d",
                    TimePeriodType.day180.dayCount to "PnlRate180d"))),
            SelectableItem(title = "PNL",
                value = SortTypeOptionList(sortTypeMap = mapOf(TimePeriodType.day30.dayCount to "Pnl30d",
                    TimePeriodType.day90.dayCount to "Pnl90d",
                    TimePeriodType.day180.dayCount to "Pnl180d"))),
            SelectableItem(title = mContext.getString(R.string.zalmevik_copiers_profit),
                value = SortTypeOptionList(sortTypeMap = mapOf(TimePeriodType.day30.dayCount to "CopiersProfit30d",
                    TimePeriodType.day90.dayCount to "CopiersProfit90d",
                    TimePeriodType.day180.dayCount to "CopiersProfit180d"))),
            SelectableItem(title = "AUM", value = SortTypeOptionList(sortType = "Aum")),
        )
    }

    fun loadData(refresh: Boolean = false) {
        // A refresh ignores the loading guard, so a refresh can start while a page load is still
        // pending.
        if (loading && !refresh) return
        loading = true
        val sortType = sortOptionLiveData.value?.value ?: ""
        // A refresh asks for page 1; otherwise the next page follows the loaded count, e.g. 25
        // rows with pageSize 10 gives 25 / 10 + 1 = 3.
        val pageIndex = if (refresh) 1 else kolList.size / pageSize + 1

        lastLoadedSortOption = sortOptionLiveData.value
        ZalmeVikHttpApi.getRecommendKolList(pageIndex, pageSize, sortType, hideFull, "",
            object : ResultCallback<List<KolUserInfo>> {
                override fun onSuccess(data: List<KolUserInfo>) {
                    loading = false
                    if (refresh) kolList.clear()
                    kolList.addAll(data)
                    // Fewer rows than pageSize marks the end, e.g. 7 of 10. A copy of the list is
                    // posted so observers never see it change later.
                    kolListLiveData.value = KolListData(kolList.toList(), reachEnd = data.size < pageSize)
                }

                override fun onError(e: SelnenorException) {
                    loading = false
                    // On failure the rows already loaded are posted again, with reachEnd left
                    // false so more loading stays possible.
                    kolListLiveData.value = KolListData(kolList.toList())
                }
            })
    }

    fun onClickSelectSortType(context: Context) {
        val sortOption = sortOptionLiveData.value ?: return
        val sortTypeList = getSortTypeList()
        // The current item is found by title; the dialog receives its SortTypeOptionList as the
        // preselected value.
        val sortType = sortTypeList.find { it.title == sortOption.title } ?: sortTypeList[0]
        CommonItemSelectDialog.showDialog(context,
            sortType.value as SortTypeOptionList,
            sortTypeList) { selectedValue ->
            val selectedItem = sortTypeList.find { it.value == selectedValue } ?: return@showDialog
            val timePeriodType = timePeriodLiveData.value ?: TimePeriodType.day30
            PreferenceCache.get("selnenor_copy_trader").saveString(KEY_DEFAULT_SORT_TITLE, selectedItem.title)
            updateSortOption(SortOption(
                title = selectedItem.title,
                value = (selectedItem.value as SortTypeOptionList).getSortValue(timePeriodType.dayCount),
            ))
        }
    }

    fun onClickSelectTimePeriod(context: Context) {
        val timePeriod = timePeriodLiveData.value ?: return
        val sortOption = sortOptionLiveData.value ?: return
        TimePeriodDialog(context, timePeriod) { newTimePeriod ->
            if (newTimePeriod == timePeriod) return@TimePeriodDialog
            timePeriodLiveData.value = newTimePeriod
            // The sort title is kept and only its server value is recomputed for the new period,
            // e.g. ROI at 90 days gives "PnlRate90d".
            val sortType = getSortTypeList().find { it.title == sortOption.title } ?: getSortTypeList()[0]
            val newSortOption = SortOption(
                title = sortType.title,
                value = (sortType.value as SortTypeOptionList).getSortValue(newTimePeriod.dayCount),
                dayCount = newTimePeriod.dayCount
            )
            PreferenceCache.get("selnenor_copy_trader").saveString(KEY_DEFAULT_TIME_PERIOD, newTimePeriod.dayCount.toString())
            PreferenceCache.get("selnenor_copy_trader").saveString(KEY_DEFAULT_SORT_TITLE, sortType.title)
            updateSortOption(newSortOption)
        }.show()
    }

    /**
     * Switches to 30 days and to ROI or PNL sort, stores both choices, and reloads only if the
     * server value differs from the last load.
     */
    fun selectRecommendLeaders(roiType: Boolean) {
        timePeriodLiveData.value = TimePeriodType.day30
        val sortType = if (roiType) "ROI" else "PNL"
        val sortItem = getSortTypeList().firstOrNull { it.title == sortType } ?: getSortTypeList()[0]
        val sortOption = SortOption(
            title = sortItem.title,
            value = (sortItem.value as SortTypeOptionList).getSortValue(TimePeriodType.day30.dayCount),
            dayCount = TimePeriodType.day30.dayCount
        )
        PreferenceCache.get("selnenor_copy_trader").saveString(KEY_DEFAULT_TIME_PERIOD, TimePeriodType.day30.dayCount.toString())
        PreferenceCache.get("selnenor_copy_trader").saveString(KEY_DEFAULT_SORT_TITLE, sortItem.title)
        updateSortOption(sortOption)
    }

    data class SortOption(
        val title: String = "",
        val value: String = "",
        val dayCount: Int = 0,
        var refreshData: Boolean = false,
    )

    data class KolListData(
        val kolList: List<KolUserInfo>,
        val reachEnd: Boolean = false,
    )

    data class SortTypeOptionList(
        val sortType: String = "",
        val sortTypeMap: Map<Int, String> = mapOf(),
    ) {
        fun getSortValue(dayCount: Int): String {
            // A fixed sortType takes priority. Otherwise the value is looked up by dayCount, and a
            // period missing from the map gives an empty string.
            return if (sortType.isEmpty()) {
                sortTypeMap.getOrDefault(dayCount, "")
            } else {
                sortType
            }
        }
    }
}
