/*
 * Dialog for setting the lock time, in hours, that applies to withdrawals to new whitelist
 * addresses. If a lock time is already configured, it is preselected and the "change" wording is
 * shown; otherwise the "enable" wording is shown with two tips. The allowed hour values are
 * fetched when the view is created, and the hours field opens WithdrawTimeOptionsDialog only after
 * they arrive. Confirm passes the chosen hours to callback and closes the dialog.
 */
package app.withdraw.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi

class WithdrawLockDialog(context: Context, private val callback: ((Int) -> Unit)?) :
    BaseDialog(context, 2) {

    /**
     * 0 means nothing is chosen; updateHoursText shows it as "--".
     */
    private var selectedHours: Int = 0
    private lateinit var mTvHours: TextView
    private var hourOptions: List<Int> = emptyList()

    override fun getLayoutResId(): Int = R.layout.dialog_security_withdraw_new_addr_lock

    override fun onCreateView(root: View) {
        val tvTitle = root.findViewById<TextView>(R.id.tv_title)
        val tvDesc = root.findViewById<TextView>(R.id.tv_desc)
        mTvHours = root.findViewById(R.id.tv_hours)
        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        val lockTimeLimit = WithdrawConfigManager.whiteListConfig.withdrawLockTime
        if (lockTimeLimit > 0) {
            selectedHours = lockTimeLimit
            tvTitle.text = mContext.getText(R.string.withdraw_whitelist_change_time_limit)
            tvDesc.text = mContext.getString(R.string.withdraw_whitelist_time_limit_tip)
        } else {
            tvTitle.text = mContext.getText(R.string.withdraw_whitelist_want_enable_lock)
            tvDesc.text = "· ${mContext.getString(R.string.withdraw_whitelist_enable_lock_tip)}\n\n" +
                    "· ${mContext.getString(R.string.withdraw_whitelist_recommend_enhanced_security)}"
        }
        root.findViewById<View>(R.id.layout_edt_hours).setOnClickListener {
            // Before the options load, or if loading fails, tapping the field does nothing.
            if (hourOptions.isNotEmpty()) {
                WithdrawTimeOptionsDialog(
                    mContext,
                    selectedHours,
                    hourOptions
                ) {
                    selectedHours = it
                    updateHoursText()
                }.show()
            }
        }
        root.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // Confirm does nothing while no value is chosen, e.g. when no lock exists and the
            // options never loaded.
            if (selectedHours <= 0) return@setOnClickListener
            callback?.invoke(selectedHours)
            dismiss()
        }
        // updateHoursText runs at once so the existing lock time, or "--", is shown while the
        // request is pending.
        loadLockTimeOptions()
        updateHoursText()
    }

    private fun loadLockTimeOptions() {
        WithdrawHttpApi.getWithdrawLockTimeOptions(object : ResultCallback<List<Int>> {
            // Errors are ignored: the picker stays disabled and, with no existing lock, confirm
            // stays inert.
            override fun onError(e: SelnenorException?) {
            }

            override fun onSuccess(data: List<Int>) {
                if (data.isNotEmpty()) {
                    hourOptions = data
                    // The first option becomes the default only when no lock is configured; an
                    // existing lock time is kept. For example, options [24, 48] with no lock make
                    // the field show 24.
                    if (WithdrawConfigManager.whiteListConfig.withdrawLockTime == 0) {
                        selectedHours = hourOptions[0]
                        updateHoursText()
                    }
                }
            }
        })
    }

    private fun updateHoursText() {
        mTvHours.text = "${if (selectedHours > 0) selectedHours else "--"} ${mContext.getString(R.string.withdraw_whitelist_hours)}"
    }
}
