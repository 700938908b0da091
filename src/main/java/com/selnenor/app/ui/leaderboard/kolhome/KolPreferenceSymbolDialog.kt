package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorUtils
import app.text.SpanBuilder
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.CopydialogDialogKolPreferenceSymbolsBinding
import java.util.Locale

class KolPreferenceSymbolDialog(
    context: Context,
    private val mSymbols: List<String>
) : ViewBindingDialog<CopydialogDialogKolPreferenceSymbolsBinding>(context) {

    private val highlightColor = ColorUtils.getColor(mContext, R.color.theme_main)
    private var searchKeyword = ""
    private lateinit var mAdapter: SymbolAdapter

    override fun onCreateViewBinding() = CopydialogDialogKolPreferenceSymbolsBinding.inflate(layoutInflater)

    override fun onCreateView(root: View) {
        val etSearch = dialogBinding.etSearch
        val btnSearchClear = dialogBinding.btnSearchClear
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                // Stored uppercased for the adapter's highlight span. Filtering below lowercases
                // both sides, so matching ignores case.
                searchKeyword = editable.toString().uppercase()
                if (editable.isEmpty()) {
                    btnSearchClear.visibility = View.GONE
                    submitSymbols(mSymbols)
                } else {
                    btnSearchClear.visibility = View.VISIBLE
                    val key = editable.toString()
                    // Case-insensitive substring match. No match gives an empty list, which
                    // submitSymbols turns into the empty view.
                    val filtered = mSymbols.filter { it.lowercase().contains(key.lowercase()) }.toMutableList()
                    // Example: key "btc" over [ETHBTC, BTCUSD, BTC] sorts to BTC (exact), BTCUSD
                    // (match at 0), ETHBTC (match at 3).
                    filtered.sortWith(SymbolMatchComparator(key))
                    submitSymbols(filtered)
                }
            }
        })
        btnSearchClear.setOnClickListener {
            etSearch.setText("")
        }

        dialogBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Must be assigned before submitSymbols, which reads the lateinit mAdapter.
        mAdapter = SymbolAdapter(mContext)
        submitSymbols(mSymbols)
        dialogBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Null and empty lists both hide the grid and show the empty view. Otherwise the grid shows
     * and the empty view hides.
     */
    private fun submitSymbols(symbols: List<String>?) {
        mAdapter.setData(symbols)
        val hasData = !symbols.isNullOrEmpty()
        dialogBinding.recyclerView.visibility = if (hasData) View.VISIBLE else View.GONE
        dialogBinding.emptyView.root.visibility = if (hasData) View.GONE else View.VISIBLE
    }

    inner class SymbolAdapter(context: Context) : BaseRecyclerAdapter<String>(context, R.layout.zalmevik_dialog_kol_preference_symbol_item) {
        init {
            setEmptyViewEnable(true)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: String) {
            val textView = holder.findViewById<TextView>(R.id.tvTitle)
            // With no keyword the plain symbol is shown, and no span is built.
            if (searchKeyword.isEmpty()) {
                textView.text = data
            } else {
                val span = SpanBuilder.create(data).addForegroundPart(searchKeyword, highlightColor).build()
                textView.text = span
            }
        }
    }

    // Exact matches first, then earlier match position, then alphabetical
    class SymbolMatchComparator(private val keyword: String) : Comparator<String> {
        override fun compare(entity1: String, entity2: String): Int {
            val lowerKeyword = keyword.lowercase(Locale.getDefault())
            val name1 = entity1.lowercase(Locale.getDefault())
            val name2 = entity2.lowercase(Locale.getDefault())

            val isExact1 = name1 == lowerKeyword
            val isExact2 = name2 == lowerKeyword

            if (isExact1 && !isExact2) return -1
            if (!isExact1 && isExact2) return 1
            // Two exact matches tie here, so the alphabetical step never runs for them.
            if (isExact1 && isExact2) return 0

            val idx1 = name1.indexOf(lowerKeyword)
            val idx2 = name2.indexOf(lowerKeyword)

            // A missing match maps to Int.MAX_VALUE, which sorts last. compareTo is used rather
            // than subtraction, so this cannot overflow.
            val pos1 = if (idx1 == -1) Int.MAX_VALUE else idx1
            val pos2 = if (idx2 == -1) Int.MAX_VALUE else idx2

            return if (pos1 != pos2) {
                pos1.compareTo(pos2)
            } else {
                // Equal match positions fall back to alphabetical order of the lowercased names.
                name1.compareTo(name2)
            }
        }
    }

    companion object {
        fun show(context: Context, symbols: List<String>?) {
            // A null or empty list opens no dialog at all.
            if (symbols.isNullOrEmpty()) return
            // Symbols become display names first, so search, sorting and highlighting all work on
            // display names.
            val displaySymbols = symbols.map { ConfigManager.getInstance().getDisplayName(it) }
            KolPreferenceSymbolDialog(context, displaySymbols).show()
        }
    }
}
