/*
 * Shows the saved withdrawal recipients for one currency and account type, along with buttons to
 * add a recipient and to open security settings, and the withdraw whitelist and lock status. The
 * intent extras fix the currency and account type in onCreate, and both are passed to an
 * AddressListController. initViews then wires the refresh layout, the adapter and the delete sheet
 * to that controller. Every load goes through the controller and comes back through its
 * data-change callback, which swaps between the list and the empty view and ends the refresh or
 * load-more state. Each onResume reloads the first page and rereads the whitelist config, so
 * changes made in the add or security screens show on return.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.settings.SecurityActivity
import com.selnenor.app.ui.trade.withdraw.address.AddressListAdapter
import com.selnenor.app.ui.trade.withdraw.address.AddressListController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.ColorUtils

@NBSInstrumented
class AddressListActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent; the account type travels as its int type code and onCreate
         * maps it back with fromType. FLAG_ACTIVITY_CLEAR_TOP means that if this activity is
         * already in the task, the activities above it are cleared instead of a second list being
         * stacked.
         */
        fun createIntent(context: Context, currency: String, accountType: WithdrawAccountType) =
            Intent(context, AddressListActivity::class.java).apply {
                putExtra("currency", currency)
                putExtra("key_account_type", accountType.type)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        fun start(context: Context, currency: String, accountType: WithdrawAccountType) {
            context.startActivity(createIntent(context, currency, accountType))
        }
    }

    /**
     * These are set once in onCreate before initViews runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCurrency: String
    lateinit var mAccountType: WithdrawAccountType
    lateinit var mAddressListViewModel: AddressListController

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // A missing currency extra falls back to USDT, and a missing account type falls back to
        // ADDRESS.
        mCurrency = intent.getStringExtra("currency") ?: "USDT"

        val accType = intent.getIntExtra("key_account_type", WithdrawAccountType.ADDRESS.type)

        mAccountType = WithdrawAccountType.fromType(accType)
        // The controller must exist before initViews, because initViews registers the data-change
        // callback on it.
        mAddressListViewModel = AddressListController(this, mAccountType, mCurrency)
        setContentView(R.layout.activity_withdraw_address_list)
        initViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Runs on every resume, not only the first, so returning from AddAddressActivity or
        // SecurityActivity reloads the list and the whitelist state.
        mAddressListViewModel.loadInitial()
        refreshWhitelistStatus()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * This override and the other input and lifecycle overrides report to the NBS instrumentation
     * around the super call and otherwise keep the default behaviour.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun initViews() {
        val tvAdd: TextView = findViewById(R.id.tv_add_address)
        // The when is used as an expression without an else, so it must cover every account type;
        // a new type will not compile here until it gets a label.
        val resId = when (mAccountType) {
            WithdrawAccountType.ADDRESS -> R.string.withdrawAddAddr
            WithdrawAccountType.EMAIL -> R.string.withdraw_inside_add_recipeint_emial
            WithdrawAccountType.UID -> R.string.withdraw_inside_add_recipeint_uid
        }
        tvAdd.setText(mContext.getString(resId))
        findViewById<View>(R.id.btn_add).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AddAddressActivity.start(this, mCurrency, mAccountType)
            NBSActionInstrumentation.onClickEventExit()
        }

        val title: TextView = findViewById(R.id.header_title)
        // Address lists get the deposit-address title. EMAIL and UID share one title built from
        // the email string plus a literal /UID suffix.
        title.text = if (mAccountType == WithdrawAccountType.ADDRESS) {
            getString(R.string.depositAddress)
        } else {
            getString(R.string.loginEmail) + "/UID"
        }

        findViewById<View>(R.id.btn_whitelist_set).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            SecurityActivity.start(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        // Pull-to-refresh restarts from the first page and load-more asks for the next one; both
        // results arrive through the data-change callback below.
        refreshLayout.setOnRefreshListener {
            mAddressListViewModel.loadInitial()
        }
        refreshLayout.setOnLoadMoreListener {
            mAddressListViewModel.loadNext()
        }

        val emptyView: View = findViewById(R.id.layout_empty)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        val layoutManager = SelnenorLinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        val adapter = AddressListAdapter(mContext, true)
        recyclerView.adapter = adapter
        // Deleting from a row opens a confirmation sheet instead of calling the controller
        // directly.
        adapter.setDeleteAddressCallback { addr -> showDeleteDialog(addr) }

        // isRefresh picks which spinner to stop: finishRefresh after a first-page load,
        // finishLoadMore after a next-page load. The second value goes to setNoMoreData, so when
        // it is true the footer stops offering more pages.
        mAddressListViewModel.setDataChangeCallback { list, more, isRefresh ->
            if (SelnenorActivity.DEBUG) {
                log().d("onDataChange, size=${list.size}, reachEnd=$more, initial=$isRefresh")
            }
            // This also closes the loading dialog that a delete confirmation opens.
            cancelLoadingDialog()
            // An empty result hides the list and shows the empty layout; the adapter only receives
            // non-empty lists.
            if (list.isEmpty()) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                adapter.setAddressList(list)
            }
            if (isRefresh) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
            refreshLayout.setNoMoreData(more)
        }
    }

    fun showDeleteDialog(address: WithdrawAddress) {
        // The sheet is shown before its buttons are looked up. The !! throws if
        // dialog_delete_address lacks txt_del or txt_cancel.
        val deleteDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        deleteDialog.setContentView(R.layout.dialog_delete_address)
        deleteDialog.show()
        val delBtn: View = deleteDialog.findViewById<View>(R.id.txt_del)!!
        delBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Dismisses the sheet first, then shows a loading dialog that stays up until the next
            // data-change callback calls cancelLoadingDialog.
            deleteDialog.dismiss()
            showLoadingDialog()
            mAddressListViewModel.deleteAddress(address)
            NBSActionInstrumentation.onClickEventExit()
        }
        val cancelBtn: View = deleteDialog.findViewById<View>(R.id.txt_cancel)!!
        cancelBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            deleteDialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun refreshWhitelistStatus() {
        // The config is read afresh on each call, which happens from onResume.
        val cfg = WithdrawConfigManager.whiteListConfig
        val whitelistOn = cfg.withdrawWhitelist
        // The lock counts as on only for a positive lock time; zero or a negative value shows the
        // not-enabled text. For example, a lock time of 24 formats "24" into the in-time string.
        val lockOn = cfg.withdrawLockTime > 0

        // Green marks an enabled setting and orange a disabled one; each icon tint uses the same
        // colour as its text.
        val colorWlOn = ColorUtils.getColor(
            mContext,
            if (whitelistOn) R.color.green_main else R.color.orange_main
        )
        val colorLkOn = ColorUtils.getColor(
            mContext,
            if (lockOn) R.color.green_main else R.color.orange_main
        )

        val imgWl: ImageView = findViewById(R.id.img_whitelist)
        imgWl.setColorFilter(colorWlOn)
        val tvWl: TextView = findViewById(R.id.tv_whitelist_state)
        tvWl.setTextColor(colorWlOn)
        tvWl.text = getString(
            if (whitelistOn) R.string.withdraw_whitelist_whitelist_enable
            else R.string.withdraw_whitelist_whitelist_not_enable
        )

        val imgLk: ImageView = findViewById(R.id.img_whitelist_lock)
        imgLk.setColorFilter(colorLkOn)
        val tvLk: TextView = findViewById(R.id.tv_whitelist_lock_state)
        tvLk.setTextColor(colorLkOn)
        tvLk.text = if (lockOn) {
            getString(R.string.withdraw_whitelist_lock_in_time, cfg.withdrawLockTime.toString())
        } else getString(R.string.withdraw_whitelist_lock_not_enable)
    }
}
