/*
 * Builds a horizontal strip of tappable menu items, each opening a selection popup inside a shared
 * outside view. initData inflates one item per entry, wires its click to toggleSelection and
 * leaves every item unselected. toggleSelection marks only the tapped item, and when that item is
 * opening, fills the popup from its data supplier, with or without search. Picking an entry writes
 * the choice back to the item, hides the popup, clears selection and hands the choice to the
 * item's callback. Clicks do nothing until outPopView is set.
 */
package com.selnenor.app.ui.trade.buycrypto.history

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.KeyboardUtils
import app.wallet.popup.SearchPopupHelper
import app.wallet.popup.SelectItem
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.LayoutBuycryptoHeadMenuItemBinding

@NBSInstrumented
class BuyCryptoHeadMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced as a whole by initData; holds the selection flag for each item.
     */
    private var holders = listOf<MenuItemHolder>()

    var outPopView: View? = null

    init {
        orientation = HORIZONTAL
    }

    fun initData(itemList: List<MenuItemData>) {
        // Clearing first makes a repeated call replace the items instead of appending to them.
        removeAllViews()
        val itemHolders = mutableListOf<MenuItemHolder>()
        itemList.forEach { item ->
            val binding = LayoutBuycryptoHeadMenuItemBinding.inflate(LayoutInflater.from(context), this, false)
            val viewHolder = MenuItemHolder(item, binding)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            binding.tvTitle.text = item.defaultTitle
            addView(binding.root, layoutParams)
            binding.root.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(binding.root)
                toggleSelection(viewHolder)
                NBSActionInstrumentation.onClickEventExit()
            }
            itemHolders.add(viewHolder)
        }
        holders = itemHolders
        resetToNormalStatus()
    }

    /**
     * Empty hook, run after every selection change.
     */
    fun onSelectionReset() {

    }

    fun resetToNormalStatus() {
        // Requires the view's context to be an Activity, since the cast fails otherwise.
        KeyboardUtils.hideInputKeyboard(context as Activity)
        holders.forEach {
            it.isSelected = false
        }
        onSelectionReset()
    }

    fun toggleSelection(holder: MenuItemHolder) {
        outPopView?.let { pop ->
            //当前要显示
            val select = holder.isSelected
            // Tapping an open item gives select true and selected false, so the popup stays
            // hidden. Tapping a closed item while another is open clears the other one and reopens
            // the popup for this one.
            val selected = select.not()
            holders.forEach { it.isSelected = false }
            holder.isSelected = selected
            onSelectionReset()
            // Hidden first so that a second tap on the open item closes it.
            pop.visibility = GONE
            if (select.not()) {
                pop.visibility = VISIBLE
                val selectedTitle = holder.binding.tvTitle.text.toString()
                // The supplier runs on each opening, so the list reflects current data.
                val dataList = holder.data.getDataList.invoke()
                if (holder.data.enableSearch) {
                    SearchPopupHelper().showWithSearch(
                        context,
                        dataList,
                        selectedTitle,
                        null,
                        pop,
                        "",
                        {
                            holder.binding.tvTitle.text = it.titleStr
                            // The root view's tag keeps the chosen SelectItem.
                            holder.binding.root.tag = it
                            pop.visibility = GONE
                            resetToNormalStatus()
                            holder.data.selectCallback.invoke(it)
                        }
                    )
                } else {
                    SearchPopupHelper().show(
                        context,
                        dataList,
                        selectedTitle,
                        pop,
                        {
                            holder.binding.tvTitle.text = it.titleStr
                            holder.binding.root.tag = it
                            pop.visibility = GONE
                            resetToNormalStatus()
                            holder.data.selectCallback.invoke(it)
                        }
                    )
                }
            }
        }
    }

    data class MenuItemHolder(
        val data: MenuItemData,
        val binding: LayoutBuycryptoHeadMenuItemBinding,
        var isSelected: Boolean = false
    )

    /**
     * defaultTitle shows until a choice is made, and enableSearch chooses showWithSearch over
     * show.
     */
    data class MenuItemData(
        val defaultTitle: String = "",
        val enableSearch: Boolean = false,
        val getDataList: () -> List<SelectItem>,
        val selectCallback: (SelectItem) -> Unit
    )
}
