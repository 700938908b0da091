/*
 * Lists saved withdrawal addresses in a bottom sheet and narrows them as the user types.
 * onCreateView wires the adapter, the add button and the search box, then shows the whole list.
 * Every later keyword change runs showList, which filters the constructor's list again and hands
 * the result, the preselected entry and the keyword to the adapter. The adapter and the empty view
 * are assigned in onCreateView, so showList must not run before it.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress

/**
 * Bottom sheet of the saved addresses of one account type for a withdrawal. Picking a row hands it
 * to [onSelect] and closes; the add button hands over to [onAdd]. The callers pass the list of
 * [accountType] already. The search box filters by address, tag, chain, email, UID and note,
 * ignoring case.
 */
class AddressListDialog(
    context: Context,
    private val currency: String,
    accountType: WithdrawAccountType,
    private val addressList: List<WithdrawAddress>,
    private val selectedAddress: WithdrawAddress?,
    private val onSelect: (WithdrawAddress) -> Unit,
    private val onAdd: () -> Unit
) : BaseBottomSheetDialog(context) {

    private lateinit var adapter: AddressListAdapter
    private lateinit var emptyLayout: View

    override fun getLayoutResId(): Int {
        return R.layout.dialog_withdraw_address_list
    }

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        root.findViewById<TextView>(R.id.tv_head_title).text = currency
        emptyLayout = root.findViewById(R.id.layout_empty)

        adapter = AddressListAdapter(mContext, true)
        // onSelect runs before the sheet closes, so the caller receives the address while the
        // dialog is still showing.
        adapter.setSelectAddressCallback {
            onSelect(it)
            dismiss()
        }
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter

        // The sheet is gone before onAdd runs, so the add flow starts without this list on screen.
        root.findViewById<View>(R.id.btn_add).setOnClickListener {
            dismiss()
            onAdd()
        }

        val searchEdit: EditText = root.findViewById(R.id.et_search)
        val clearButton: View = root.findViewById(R.id.btn_search_clear)
        // Clearing goes through setText, so the watcher below runs as well: it hides the button
        // and restores the full list.
        clearButton.setOnClickListener { searchEdit.setText("") }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are trimmed, so a keyword of only spaces counts as empty and
                // matches everything.
                val keyword = s?.toString()?.trim().orEmpty()
                clearButton.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                showList(keyword)
            }
        })
        // The initial state is set by hand because the watcher fires only on later edits.
        clearButton.visibility = View.GONE
        showList("")
    }

    private fun showList(keyword: String) {
        // Filtering always starts from the full addressList, so deleting characters widens the
        // result again.
        val list = addressList.filter { matches(it, keyword) }
        adapter.setAddressList(list, selectedAddress, keyword)
        emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun matches(address: WithdrawAddress, keyword: String): Boolean {
        // An address matches when any of the six fields contains the keyword as a substring,
        // whatever the case. For example, "abc" matches the note "My ABC wallet".
        if (keyword.isEmpty()) return true
        return listOf(address.address, address.tag, address.chainDisplayName, address.withdrawEmail,
            address.withdrawUserId, address.remark).any { it.contains(keyword, ignoreCase = true) }
    }
}
