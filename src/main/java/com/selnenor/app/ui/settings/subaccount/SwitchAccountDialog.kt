/*
 * Bottom sheet that lists the main account and the sub-accounts from
 * SubAccountListViewModel.accountListState, marks the logged-in user and switches the session to a
 * tapped account. buildRootView inflates the binding, which onCreateView and the bind methods then
 * use. Each emission of the list state hides the loading view and rebinds both the main row and
 * the list. A tap goes through switchAccount, which ignores the current account and inactive ones,
 * closes the sheet and shows a loading dialog until the view model's callback returns.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.callback.ResultCallback
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.SubaccountDialogSwitchAccountBinding
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.user.UserManager
import app.log.Toast2

class SwitchAccountDialog(
    context: Context,
    val mViewModel: SubAccountListViewModel
) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {
    /**
     * Assigned only in buildRootView; reading a lateinit property before it is assigned throws.
     */
    lateinit var mBinding: SubaccountDialogSwitchAccountBinding

    override fun onCreateView(root: View) {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The dialog is the lifecycle owner, and every emission rebuilds both sections from the
        // state's current value.
        mViewModel.accountListState.observe(this) {
            mBinding.loadingView.visibility = View.GONE
            bindMainAccount()
            bindSubAccountList()
        }
    }

    fun bindMainAccount() {
        val userInfo = UserManager.instance.userInfo
        // With no state or no main account, the main row is left as it was.
        val accountData = mViewModel.accountListState.value ?: return
        val mainAccount = accountData.mainAccount ?: return
        val isCurrentAccount = userInfo.userId == mainAccount.userId
        mBinding.layoutMainAccount.tvName.text = mainAccount.nickName
        mBinding.layoutMainAccount.tvName.setTextColor(
            ColorUtils.getColor(
                mContext,
                if (isCurrentAccount) R.color.main else R.color.text_h1
            )
        )
        mBinding.layoutMainAccount.ivChecked.visibility =
            if (isCurrentAccount) View.VISIBLE else View.GONE
        // The status is not checked here, but switchAccount checks it.
        mBinding.layoutMainAccount.root.setOnClickListener {
            switchAccount(mainAccount)
        }
    }

    fun bindSubAccountList() {
        val accountData = mViewModel.accountListState.value ?: return
        val subAccounts = accountData.subAccounts
        // A new adapter and layout manager replace the old ones on every emission.
        val adapter = SwitchAccountAdapter(mContext)
        adapter.setData(subAccounts)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    inner class SwitchAccountAdapter(context: Context) :
        BaseRecyclerAdapter<TSubAccountDataItem>(context, R.layout.subaccount_dialog_switch_account_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TSubAccountDataItem) {
            val isCurrentAccount = data.userId == UserManager.instance.userInfo.userId
            val tvName = holder.findViewById<TextView>(R.id.tvName)
            tvName.text = data.nickName
            // Only status 1 counts as usable: such a row is highlighted and checked when it is the
            // current user. Any other status is greyed out and never checked, and switchAccount
            // ignores taps on it.
            if (data.status == 1) {
                tvName.setTextColor(
                    ColorUtils.getColor(
                        mContext,
                        if (isCurrentAccount) R.color.main else R.color.text_h1
                    )
                )
                holder.findViewById<View>(R.id.ivChecked).visibility =
                    if (isCurrentAccount) View.VISIBLE else View.GONE
            } else {
                tvName.setTextColor(
                    ColorUtils.getColor(
                        mContext,
                        R.color.text_h4
                    )
                )
                holder.findViewById<View>(R.id.ivChecked).visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                switchAccount(data)
            }
        }
    }


    fun switchAccount(item: TSubAccountDataItem) {
        // A tap on the current account, or on one whose status is not 1, does nothing and the
        // sheet stays open.
        if (item.userId == UserManager.instance.userInfo.userId) return

        if (item.status != 1) {
            return
        }

        // The sheet is dismissed before the request, so the outcome is reported only by toasts,
        // and the loading dialog is cancelled on both paths.
        dismiss()
        ActivityUtils.showLoadingDialog(mContext)
        mViewModel.switchAccount(item, object : ResultCallback<Any?> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(success: Any?) {
                Toast2.success(R.string.c2c_successful)
                ActivityUtils.cancelLoadingDialog(mContext)
            }
        })
    }

    /**
     * No layout id is given; the view comes from buildRootView.
     */
    override fun getLayoutResId(): Int = -1

    override fun buildRootView(): View {
        mBinding = SubaccountDialogSwitchAccountBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

}
