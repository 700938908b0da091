/*
 * Shows a dialog listing the given accounts so the user can pick one, and passes the chosen
 * account's userId to onAccountSelected. onCreateView sorts the list so entries with parentId 0
 * come first, then hands it to SubAccountAdapter. Each row shows the nickname and an optional
 * state tag. Each row also gets a debounced click listener that dismisses the dialog and then
 * invokes the callback.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.DebouncedClickListener
import app.util.ColorUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogTransferSubUserSelectBinding
import com.selnenor.app.manager.setting.item.TSubAccountDataItem

class SubAccountSelectDialog(
    context: Context,
    private val mAccountList: List<TSubAccountDataItem>,
    private val onAccountSelected: ((Int?) -> Unit)?) : ViewBindingDialog<DialogTransferSubUserSelectBinding>(context) {

    internal inner class SubAccountAdapter(context: Context?) :
        BaseRecyclerAdapter<TSubAccountDataItem>(context, R.layout.dialog_transfer_user_list_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TSubAccountDataItem) {
            val nickname: TextView = holder.findViewById(R.id.tvUserName)
            val tvState = holder.findViewById<RoundTextView>(R.id.tvState)
            nickname.text = data.nickName
            // The colour is reset on every bind because holders are recycled and the disabled
            // branch changes it.
            nickname.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))

            // A parentId of 0 marks the main account
            if (data.parentId == 0) {
                tvState.visibility = View.VISIBLE
                tvState.text = mContext.getString(R.string.subAccountMainAccount)
                tvState.setTextColor(ColorUtils.getColor(mContext, R.color.theme_main))
                tvState.delegate.setBackgroundColor(ColorUtils.getColor( mContext, R.color.theme_main_bg))
                tvState.delegate.update()
            } else if (data.status != 1) {
                nickname.setTextColor(ColorUtils.getColor(mContext, R.color.text_h4))
                tvState.visibility = View.VISIBLE
                tvState.setText(R.string.subAccountDisabled)
                nickname.setTextColor(ColorUtils.getColor(mContext, R.color.red_main))
                tvState.setTextColor(ColorUtils.getColor( mContext, R.color.red_main))
                tvState.delegate.setBackgroundColor(ColorUtils.getColor(mContext, R.color.red_main_bg))
                tvState.delegate.update()

            } else {
                // Normal sub-accounts hide the tag so that a recycled row does not keep one from
                // an earlier bind.
                tvState.visibility = View.GONE
            }

            // A new listener is created on each bind, tied to this row's item.
            holder.itemView.setOnClickListener(SubAccountClickListener(this@SubAccountSelectDialog, data))
        }
    }

    class SubAccountClickListener(
        private val dialog: SubAccountSelectDialog,
        private val item: TSubAccountDataItem) : DebouncedClickListener() {
        /**
         * Dismisses first, then passes userId, which may be null, to the callback if one was
         * given.
         */
        override fun doClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            dialog.dismiss()
            dialog.onAccountSelected?.invoke(item.userId)
            NBSActionInstrumentation.onClickEventExit()
        }

    }

    // Sorts the main account (parentId 0) before the sub-accounts
    class MainAccountFirstComparator : Comparator<TSubAccountDataItem> {
        override fun compare(o1: TSubAccountDataItem, o2: TSubAccountDataItem): Int {
            // Compares the Booleans, and false sorts before true, so main accounts come first.
            // sortedWith is stable, so the others keep their input order; for example, [sub A,
            // main, sub B] becomes [main, sub A, sub B].
            return compareValues(o1.parentId != 0, o2.parentId != 0)
        }
    }

    override fun onCreateView(root: View) {
        val recyclerView = dialogBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = SubAccountAdapter(mContext)
        recyclerView.adapter = adapter
        // sortedWith returns a new list, so mAccountList itself keeps its order.
        adapter.setData(mAccountList.sortedWith(MainAccountFirstComparator()))
    }

    override fun onCreateViewBinding(): DialogTransferSubUserSelectBinding {
        return DialogTransferSubUserSelectBinding.inflate(LayoutInflater.from(mContext))
    }
}
