/*
 * A sortable column header made of a title and an arrow. Each debounced tap moves the sort
 * direction from default to descending, then to ascending, then back to default. After each tap
 * the arrow image is refreshed and the registered callback is invoked. The owner then calls
 * getSortTypeValue with its column's category to turn the current direction into a SortType.
 * resetUI returns to the default state without invoking the callback.
 */
package com.selnenor.app.ui.main.tabmarket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import app.callback2.NoArgAction
import com.selnenor.app.common.enumtype.SortCategory
import com.selnenor.app.common.enumtype.SortDirection
import com.selnenor.app.common.enumtype.SortType
import com.selnenor.app.databinding.LayoutMarketSortTitleBinding
import decoration.DebouncedClickListener

class MarketSortTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The current sort state. It changes only in the click handler and in setSortDirection.
     */
    private var direction: SortDirection = SortDirection.Def
    private val binding: LayoutMarketSortTitleBinding =
        LayoutMarketSortTitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var changeCallback: NoArgAction? = null

    /**
     * There is one table per category, mapping the shared direction to that category's SortType.
     * In every table Def maps to byDefault.
     */
    private val riseSortMap = mapOf(
        SortDirection.Def to SortType.byDefault,
        SortDirection.Up to SortType.byRiseUp,
        SortDirection.Down to SortType.byRiseDown
    )
    private val priceSortMap = mapOf(
        SortDirection.Def to SortType.byDefault,
        SortDirection.Up to SortType.byPriceUp,
        SortDirection.Down to SortType.byPriceDown
    )
    private val volumeSortMap = mapOf(
        SortDirection.Def to SortType.byDefault,
        SortDirection.Up to SortType.byVolumeUp,
        SortDirection.Down to SortType.byVolumeDown
    )
    private val nameSortMap = mapOf(
        SortDirection.Def to SortType.byDefault,
        SortDirection.Up to SortType.byNameUp,
        SortDirection.Down to SortType.byNameDown
    )

    init {
        setSortDirection(SortDirection.Def)
        setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)

                // The cycle order is Def -> Down -> Up -> Def, so three taps starting from Def end
                // back at Def. Any other enum value is left unchanged.
                direction = if (direction == SortDirection.Def) {
                    SortDirection.Down
                } else if (direction == SortDirection.Down) {
                    SortDirection.Up
                } else if (direction == SortDirection.Up) {
                    SortDirection.Def
                } else {
                    direction
                }
                updateArrow()
                // This runs after the direction and arrow are updated, so a listener calling
                // getSortTypeValue sees the new direction. Nothing is called if no callback has
                // been set.
                changeCallback?.invoke()

                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    private fun setSortDirection(direction: SortDirection) {
        this.direction = direction
        updateArrow()
    }


    /**
     * Sets the arrow drawable for the three known directions. Any other direction keeps the
     * previous image.
     */
    fun updateArrow() {
        if (direction == SortDirection.Def) {
            binding.ivArrow.setImageResource(R.drawable.ic_market_rank_normal)
        } else if (direction == SortDirection.Up) {
            binding.ivArrow.setImageResource(R.drawable.ic_market_rank_up)

        } else if (direction == SortDirection.Down) {
            binding.ivArrow.setImageResource(R.drawable.ic_market_rank_down)
        }
    }


    /**
     * For example, direction Down with category Price gives byPriceDown. A category other than the
     * four handled here, or a direction missing from a map, falls back to byDefault.
     */
    fun getSortTypeValue(category: SortCategory): SortType {
        val sortType = when (category) {
            SortCategory.Rise -> {
                riseSortMap[direction]
            }

            SortCategory.Price -> {
                priceSortMap[direction]

            }

            SortCategory.Volume -> {
                volumeSortMap[direction]

            }

            SortCategory.Name -> {
                nameSortMap[direction]

            }

            else -> {
                null
            }
        }
        return sortType ?: SortType.byDefault
    }


    //重置为初始状态
    fun resetUI() {
        setSortDirection(SortDirection.Def)

    }

    fun setChangeCallback(callback: NoArgAction) {
        this.changeCallback = callback
    }

    fun setTitle(title: String) {
        binding.tvTitle.setText(title)
    }

    fun setTitle(resid: Int) {
        binding.tvTitle.setText(resid)
    }

}
