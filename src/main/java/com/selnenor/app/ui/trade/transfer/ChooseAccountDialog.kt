/*
 * Shows a bottom sheet listing the given account types, with the current one highlighted, and
 * reports which one the user taps. onCreateView puts AccountAdapter over mAccountList in a
 * vertical list. Tapping a row dismisses the sheet and then passes that account to mCallback. The
 * cancel button only dismisses, so the callback is not called.
 */
package com.selnenor.app.ui.trade.transfer

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import app.util.ColorUtils

class ChooseAccountDialog(
    context: Context,
    private val mCurrentAccount: AccountType,
    private val mAccountList: List<AccountType>,
    private val mCallback: (AccountType) -> Unit
) : BaseBottomSheetDialog(context) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_transfer_choose_account
    }

    override fun onCreateView(root: View) {
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = AccountAdapter(mContext)
        adapter.setData(mAccountList)
        recyclerView.adapter = adapter
        // The dismiss call comes before the callback runs. The cast holds because the adapter is
        // built only from mAccountList items.
        adapter.setOnItemClickListener { holder, data ->
            dismiss()
            mCallback.invoke(data as AccountType)
        }
        root.findViewById<View>(R.id.cancelTv).setOnClickListener { dismiss() }
    }

    /**
     * This is an inner class so that binding can read mCurrentAccount from the dialog.
     */
    inner class AccountAdapter(context: Context) :
        BaseRecyclerAdapter<AccountType>(context, R.layout.layout_transfer_choose_account_item) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: AccountType) {
            val tv = holder.findViewById<TextView>(R.id.tv_title)
            tv.text = AccountType.getDisplayName(mContext, data)
            // Rows are compared with ==, so every entry equal to mCurrentAccount gets
            // R.color.main, duplicates included. All other rows get R.color.text_h1.
            tv.setTextColor(
                ColorUtils.getColor(
                    mContext, if (data == mCurrentAccount) {
                        R.color.main
                    } else {
                        R.color.text_h1
                    }
                )
            )
        }
    }
}
