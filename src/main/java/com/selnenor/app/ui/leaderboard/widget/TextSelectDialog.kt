/*
 * Shows a list of strings in a dialog, marks the entry at selectedIndex and reports taps to a
 * listener supplied by the caller. onCreateView hands the data, index and listener to
 * TextSelectAdapter, which inflates one row per string and binds it through TextSelectViewHolder.
 * Each bound row gets a DebouncedItemClickListener that calls back with the dialog, the string and
 * its index. A tap neither dismisses the dialog nor moves the highlight; the listener receives the
 * dialog so it can act on it.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogZalmeVikTextSelectBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class TextSelectDialog(
    context: Context,
    private val data: List<String>,
    private val selectedIndex: Int,
    private val mListener: OnItemSelectedListener
) : SingleBindingDialog<DialogZalmeVikTextSelectBinding>(context) {
    override fun onCreateView(view: View?) {
        val rv = binding.rv
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = TextSelectAdapter(this, data, selectedIndex, mListener)
    }

    override fun getViewBinding(): DialogZalmeVikTextSelectBinding {
        return DialogZalmeVikTextSelectBinding.inflate(layoutInflater)
    }

    class TextSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_select)
        private val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick)

        /**
         * Selected rows get green text and a visible tick; others use text_h2 and an invisible
         * tick, which still takes its space so titles stay aligned across rows.
         */
        fun bindData(title: String, selected: Boolean) {
            titleView.text = title
            titleView.setTextColor(
                itemView.context.getColor(
                    if (selected) R.color.green_main else R.color.text_h2
                )
            )
            tickIcon.visibility = if (selected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    class TextSelectAdapter(
        private val dialog: TextSelectDialog,
        private val mData: List<String>,
        private val selectedIndex: Int,
        private val listener: OnItemSelectedListener
    ) : RecyclerView.Adapter<TextSelectViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextSelectViewHolder {
            val layout: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_copy_trade_text_select_item, parent, false)
            return TextSelectViewHolder(layout)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: TextSelectViewHolder, position: Int) {
            // selectedIndex is compared with each position, so an index outside 0 until size
            // highlights no row.
            holder.bindData(mData[position], position == selectedIndex)
            // A new listener is built on every bind, so recycling a holder resets its debounce
            // time and the captured position always matches the string just bound.
            holder.itemView.setOnClickListener(
                DebouncedItemClickListener(
                    500L,
                    holder.itemView,
                    this,
                    position
                )
            )
        }

        class DebouncedItemClickListener(
            private val interval: Long,
            private val itemView: View,
            private val adapter: TextSelectAdapter,
            private val position: Int
        ) : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // Taps on the same row less than 500 ms after the last accepted one are dropped;
                // the first tap after binding always passes because lastClickTime starts at 0.
                if (currentTime - lastClickTime > interval) {
                    lastClickTime = currentTime
                    adapter.listener.onItemSelected(
                        adapter.dialog,
                        adapter.mData[position],
                        position
                    )
                }
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(dialog: TextSelectDialog, item: String, index: Int)
    }
}
