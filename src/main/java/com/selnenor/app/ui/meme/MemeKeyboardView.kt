/*
 * A numeric keypad view that lays twelve keys out in a 3-column grid and sends each tap, through
 * the adapter's click listener and handleItemClick, to onKeyPressed. onKeyPressed edits the text
 * of the TextView passed to setTextView. Taps do nothing until a TextView has been set, or while
 * setInputEnable(false) is in effect. Edits keep a decimal format: one dot, "0." when a dot is
 * typed into empty text, no digit after a lone "0", and at most decimalPlaces digits after the
 * dot.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.AdapterMemeKeyboardBinding
import com.selnenor.app.databinding.LayoutMemeKeyboardBinding
import app.ui.list.BindingListAdapter

class MemeKeyboardView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {
    private val binding = LayoutMemeKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var adapter: BaseRecyclerAdapter<String>
    private var inputTextView: TextView? = null
    /**
     * The most digits allowed after the dot. Nothing shown changes it from 2.
     */
    private var decimalPlaces = 2

    /** 是否可以输入 */
    private var inputEnabled = true

    /**
     * initRecyclerView must run first because it assigns the lateinit adapter;
     * bindItemClickListener reads that adapter and would throw if the order were reversed.
     */
    init {
        initRecyclerView()
        bindItemClickListener()
    }

    private fun handleItemClick(view: MemeKeyboardView, holder: BaseViewHolder2, s: String) {
        view.onKeyPressed(s)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = KeyAdapter(context)
        binding.recyclerView.adapter = adapter
        // Keys fill the grid row by row: 1-3, 4-6, 7-9, then ".", "0" and "del". The same strings
        // are the commands that onKeyPressed switches on, so renaming a key here changes what it
        // does.
        val list: List<String> = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "del")
        adapter.setData(list)
    }

    fun setInputEnable(enable: Boolean) {
        inputEnabled = enable
    }

    fun setTextView(view: TextView) {
        this.inputTextView = view
    }

    private fun onKeyPressed(data: String) {
        val tv = inputTextView ?: return
        if (!inputEnabled) return
        val sourceText = tv.text.toString()
        when (data) {
            "." -> {
                if (sourceText.contains(".")) {
                    return
                }
                // 如果输入框没数据，输入 . 的话自动补0
                if (sourceText.isEmpty()) {
                    tv.text = "0."
                    return
                }
                tv.append(data)
            }
            "del" -> {
                // 数字 1234，即 4,3,2,1 的顺序删除
                if (sourceText.isEmpty()) {
                    return
                }
                // Drops the last character, so "0." becomes "0" and "5" becomes empty.
                tv.text = sourceText.subSequence(0, sourceText.length - 1)
            }
            "0" -> {

                if (sourceText == "0") return
                // Counts the dot plus the digits after it. For "1.2", 3 - 1 = 2 < 3, so "0" is
                // appended. For "1.25", 4 - 1 = 3 >= 3, so the key is ignored.
                if (sourceText.contains(".") && sourceText.length - sourceText.indexOf(".") >= decimalPlaces + 1) return
                tv.append(data)
            }
            else -> {
                // Blocks text such as "05". A dot can still follow "0", because the "." branch
                // does not check for it.
                if (sourceText == "0") {
                    return
                }
                if (sourceText.contains(".")) {
                    // The substring starts at the dot, so the dot itself is counted, and that is
                    // why the limit is decimalPlaces + 1.
                    val decimal = sourceText.substring(sourceText.indexOf("."))
                    if (decimal.length >= decimalPlaces + 1) {
                        return
                    }
                }
                tv.append(data)
            }
        }
    }

    private fun bindItemClickListener() {
        adapter.setOnItemClickListener { holder, item ->
            handleItemClick(this@MemeKeyboardView, holder, item)
        }
    }

    private inner class KeyAdapter(context: Context) : BindingListAdapter<AdapterMemeKeyboardBinding, String>(context) {

        override fun buildBinding(parent: ViewGroup): AdapterMemeKeyboardBinding {

            return AdapterMemeKeyboardBinding.inflate(LayoutInflater.from(this@MemeKeyboardView.context), parent, false)

        }

        override fun onBindDefViewHolder(binding: AdapterMemeKeyboardBinding, data: String) {
            binding.tv.text = data
            // Only the label changes to an arrow. The item passed to the click listener stays
            // "del", which is what onKeyPressed matches.
            if ("del" == data) {
                binding.tv.text = "←"
            }
        }
    }
}
