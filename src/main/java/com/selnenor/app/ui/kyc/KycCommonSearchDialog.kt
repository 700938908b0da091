/*
 * Shows a bottom-sheet picker over a list of SearchOption items, in single-select, multi-select or
 * no-search mode. The companion functions set SearchDialog's public fields before calling show,
 * because onCreateView reads those fields to set the title, the search bar and the adapter data.
 * Each edit of the search box filters the full option list with isMath and orders the hits with
 * SearchResultComparator; an empty box brings back the whole list. In single-select mode a tap
 * closes the dialog and reports the option through the callback, while in multi-select mode a tap
 * flips isSelected on the caller's own option object.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import app.util.ColorUtils
import java.util.Locale

class KycCommonSearchDialog {
    interface SearchCallback<T : SearchOption> {
        fun onCountrySelect(option: T)
    }

    companion object {
        /**
         * Delegates to the full show overload with an empty title, so the title view is hidden.
         */
        fun <T : SearchOption> show(
            context: Context,
            searchHint: String = "", optionList: List<T>,
            callback: SearchCallback<T>,
        ) = show(context, "", searchHint, optionList, callback)

        /**
         * No callback is set in this mode, so the choices are known only through the isSelected
         * flags written onto the passed options.
         */
        fun <T : SearchOption> showMultiSelect(
            context: Context,
            searchHint: String = "", optionList: List<T>,
        ): SearchDialog {
            return SearchDialog(context).also {
                it.optionList = optionList
                it.searchHint = searchHint
                it.multiSearch = true
                it.show()
            }
        }

        /**
         * With searchEnable false the search bar is hidden, and in single mode the adapter then
         * skips the selected mark and the title colouring.
         */
        fun <T : SearchOption> showNoSearch(
            context: Context,
            optionList: List<T>,
            callback: SearchCallback<T>
        ): SearchDialog {
            return SearchDialog(context).also {
                it.optionList = optionList
                // This unchecked cast works because the callback only ever receives items taken
                // from optionList, which holds T values.
                it.singleSearchCallback = callback as SearchCallback<SearchOption>
                it.searchEnable = false
                it.show()
            }
        }

        fun <T : SearchOption> show(
            context: Context,
            titleText: String = "",
            searchHint: String = "", optionList: List<T>,
            callback: SearchCallback<T>,
        ): SearchDialog {
            return SearchDialog(context).also {
                it.optionList = optionList
                it.titleText = titleText
                it.singleSearchCallback = callback as SearchCallback<SearchOption>
                it.searchHint = searchHint
                it.show()
            }
        }
    }

    /**
     * The fields below are read once in onCreateView, so they must be set before show() for them
     * to take effect.
     */
    class SearchDialog(context: Context) : BaseBottomSheetDialog(context) {
        var titleText: String = ""
        var searchHint: String = ""
        var searchEnable = true
        var multiSearch = false
        var optionList: List<SearchOption> = emptyList()
        var singleSearchCallback: SearchCallback<SearchOption>? = null
        private lateinit var mAdapter: OptionAdapter

        override fun getLayoutResId(): Int {
            return R.layout.kyc_dialog_common_search
        }

        override fun onCreateView(root: View) {
            val tvHead = root.findViewById<TextView>(R.id.tvHeadTitle)
            if (titleText.isNotEmpty()) {
                tvHead.visibility = View.VISIBLE
                tvHead.text = titleText
            } else {
                tvHead.visibility = View.GONE
            }
            // The whole search bar is hidden when searchEnable is false.
            root.findViewById<View>(R.id.layout_search).visibility =
                if (searchEnable) View.VISIBLE else View.GONE
            val et = root.findViewById<EditText>(R.id.et_search)
            et.hint = searchHint

            root.findViewById<View>(R.id.btn_search_clear).also {
                et.addTextChangedListener(SearchTextWatcher(it, this))
                it.setOnClickListener {
                    // Clearing the text fires afterTextChanged with an empty Editable, which hides
                    // this button and restores the full list.
                    et.text.clear()
                }
            }
            root.findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(mContext).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
                adapter = OptionAdapter(mContext).also {
                    it.setData(optionList)
                }.also {
                    this@SearchDialog.mAdapter = it
                }
            }
        }

        class SearchTextWatcher(
            private val clearButton: View,
            private val searchDialog: SearchDialog
        ) :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            /**
             * The filter always starts from the full optionList and not from the last result, so
             * deleting characters widens the results again.
             */
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    clearButton.visibility = View.GONE
                    searchDialog.mAdapter.setData(searchDialog.optionList)
                } else {
                    clearButton.visibility = View.VISIBLE
                    val searchText = editable.toString()
                    searchDialog.mAdapter.setData(searchDialog.optionList.filter {
                        // isMath decides which options match; the comparator below only orders
                        // them, so a hit whose title lacks the keyword is still kept.
                        it.isMath(searchText)
                    }.toMutableList().apply { sortWith(SearchResultComparator(searchText)) })
                }
            }

            // Exact title matches first, then earlier keyword position, then alphabetical
            class SearchResultComparator(private val keyword: String) :
                Comparator<SearchOption> {
                override fun compare(entity1: SearchOption, entity2: SearchOption): Int {
                    val content1 = entity1.title
                    val content2 = entity2.title
                    val lower1 = content1.lowercase(Locale.getDefault())
                    val lower2 = content2.lowercase(Locale.getDefault())
                    // The keyword is lowercased too before it is compared with the titles.
                    val lowerKeyword = keyword.lowercase(Locale.getDefault())
                    // The case of the titles and keyword is ignored, so with keyword "an" a title
                    // "AN" counts as an exact match.
                    val equal1 = lower1 == lowerKeyword
                    val equal2 = lower2 == lowerKeyword
                    if (equal1 && !equal2) return -1
                    if (!equal1 && equal2) return 1
                    // Returning 0 for two exact matches keeps their original list order, since
                    // sortWith sorts stably.
                    if (equal1 && equal2) return 0
                    var index1 = lower1.indexOf(lowerKeyword)
                    var index2 = lower2.indexOf(lowerKeyword)
                    // A title without the keyword gets Int.MAX_VALUE, so it sorts after every
                    // title that contains it. Example with "an": "Andorra" (index 0) comes before
                    // "Canada" (index 1).
                    if (index1 == -1) index1 = Int.MAX_VALUE
                    if (index2 == -1) index2 = Int.MAX_VALUE
                    if (index1 != index2) {
                        return index1.compareTo(index2)
                    }
                    // Titles with the same keyword position fall back to a lowercase alphabetical
                    // order.
                    return lower1.compareTo(lower2)
                }
            }
        }

        /**
         * Declared inner so that it can read the multiSearch and searchEnable flags of its dialog
         * and dismiss that dialog.
         */
        inner class OptionAdapter(context: Context) :
            BaseRecyclerAdapter<SearchOption>(
                context,
                R.layout.kyc_dialog_common_search_item
            ) {

            override fun onBindDefViewHolder(
                holder: BaseViewHolder2,
                data: SearchOption
            ) {
                val tvTag = holder.findViewById(R.id.tvTag) as TextView
                val tvTitle = holder.findViewById(R.id.tvTitle) as TextView
                val iconUrl = data.iconUrl
                val ivIcon = holder.findViewById(R.id.ivIcon) as ImageView
                val ivChecked = holder.findViewById(R.id.ivChecked) as ImageView
                val ivSelected: View = holder.findViewById(R.id.ivSelected)
                tvTitle.text = data.title
                // In multi mode the check icon and its tint follow data.isSelected each time the
                // row is bound.
                if (this@SearchDialog.multiSearch) {
                    ivChecked.visibility = View.VISIBLE
                    val selected = data.isSelected
                    ivChecked.setImageResource(
                        if (selected)
                            R.drawable.ic_basic_check_circle_checked_stroke
                        else
                            R.drawable.ic_basic_check_circle_uncheck
                    )
                    ivChecked.setColorFilter(
                        ColorUtils.getColor(
                            mContext,
                            if (selected) R.color.theme_main else R.color.icon_tint2
                        )
                    )
                } else {
                    if (this@SearchDialog.searchEnable) {
                        ivSelected.visibility =
                            if (data.isSelected) View.VISIBLE else View.GONE
                        tvTitle.setTextColor(
                            ColorUtils.getColor(
                                mContext,
                                if (data.isSelected) R.color.theme_main else R.color.text_h1
                            )
                        )
                    }
                }
                // Both the tag and the icon are set to visible or gone on every bind, so a
                // recycled row does not keep a previous item's tag or icon.
                if (data.tagText.isEmpty()) {
                    tvTag.visibility = View.GONE
                } else {
                    tvTag.visibility = View.VISIBLE
                    tvTag.text = data.tagText
                }
                // TextUtils.isEmpty is true for both null and "", and either one hides the icon.
                if (TextUtils.isEmpty(iconUrl)) {
                    ivIcon.visibility = View.GONE
                } else {
                    ivIcon.visibility = View.VISIBLE
                    ImageUtil.loadCircleImg(
                        mContext, ivIcon, iconUrl,
                        R.drawable.card_bg_leve1_corner_99dp
                    )
                }
                holder.itemView.setOnClickListener {
                    if (this@SearchDialog.multiSearch) {
                        // The toggle is written straight onto the option object and only this
                        // row's icon is redrawn, with no adapter notify.
                        val selected = !data.isSelected
                        data.isSelected = selected
                        ivChecked.setImageResource(
                            if (selected)
                                R.drawable.ic_basic_check_circle_checked_stroke
                            else
                                R.drawable.ic_basic_check_circle_uncheck
                        )
                        ivChecked.setColorFilter(
                            ColorUtils.getColor(
                                mContext,
                                if (selected) R.color.theme_main else R.color.icon_tint2
                            )
                        )
                    } else {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closed.
                        this@SearchDialog.dismiss()
                        this@SearchDialog.singleSearchCallback?.onCountrySelect(data)
                    }
                }
            }
        }
    }

    interface SearchOption {
        val iconUrl: String
            get() = ""
        /**
         * The default getter always returns false and the default setter drops the value, so an
         * option that keeps these defaults never shows as checked and cannot be toggled.
         */
        var isSelected: Boolean
            get() = false
            set(value) {}
        val title: String
        val tagText: String
            get() = ""
        /**
         * Called with the raw search text on every edit; it decides whether an option stays in the
         * filtered list.
         */
        fun isMath(text: String): Boolean
    }
}
