/*
 * Lists the allowed lock-hour values and marks the one equal to selectedValue with a check. When a
 * row is tapped, its value goes to mCallback and the dialog closes.
 */
package app.withdraw.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R

// 选择解锁时间
class WithdrawTimeOptionsDialog(
    context: Context,
    private val selectedValue: Int,
    private val mOptions: List<Int>,
    private val mCallback: (Int) -> Unit
) :
    BaseDialog(context, 2) {

    override fun getLayoutResId(): Int = R.layout.dialog_security_withdraw_time_options

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = TimeOptionsAdapter(mContext)
        adapter.setData(mOptions)
        recyclerView.adapter = adapter
    }

    /**
     * Declared inner so rows can read selectedValue and mCallback and can dismiss the dialog.
     */
    private inner class TimeOptionsAdapter(context: Context) :
        BaseRecyclerAdapter<Int>(context, R.layout.adapter_security_withdraw_time_options) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Int) {
            val tvHours = holder.findViewById<TextView>(R.id.tv_hours)
            // Only a row whose value equals selectedValue gets the check; if the list held
            // duplicate values, all of them would be checked.
            holder.findViewById<View>(R.id.img_checked).visibility =
                if (data == selectedValue) View.VISIBLE else View.GONE
            tvHours.text = "$data ${mContext.getString(R.string.withdraw_whitelist_hours)}"
            // The listener is set on every bind so a recycled row reports its current value; the
            // callback runs before dismiss.
            holder.itemView.setOnClickListener {
                mCallback(data)
                dismiss()
            }
        }
    }
}
