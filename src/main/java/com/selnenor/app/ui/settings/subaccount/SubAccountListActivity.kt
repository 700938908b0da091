/*
 * Shows the signed-in user's main and sub accounts in one or two swipeable pages, split into
 * classic and unified trading account lists, and lets the user add, switch, configure and transfer
 * between them. SubAccountListViewModel owns the data: the activity observes its account list and
 * switch state LiveData, and each change reruns refreshPages, which builds the pages once and then
 * tells every page to rebind. Each page reads the latest list straight from the view model when
 * its view exists and hands it to a SubAccountAdapter. Asset auto-refresh runs only between
 * onResume and onPause, and onRestart reloads the lists.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.drawable.GradientDrawableBuilder
import app.log.Toast2
import app.util.DecimalUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.pager.AbstractPage
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.ActivitySubAccountListBinding
import com.selnenor.app.databinding.LayoutSubAccountItemBinding
import com.selnenor.app.databinding.LayoutSubAccountListPageBinding
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.user.MainAccountChecker
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog
import currency.CurrencyManager
import app.util.ColorUtils

@NBSInstrumented
class SubAccountListActivity : BaseActivity() {
    /**
     * Inflated in onCreate before setupViews and observeViewModel, both of which read it, so it
     * must not be touched earlier.
     */
    lateinit var mBinding: ActivitySubAccountListBinding
    /**
     * Created with the activity instance; its accountListState value is the single source the
     * pages read from.
     */
    private val viewModel = SubAccountListViewModel()
    /**
     * Filled only the first time refreshPages sees data, then reused so that later updates rebind
     * the existing pages instead of rebuilding the pager.
     */
    private val pages: MutableList<AccountListPage> = ArrayList()

    /**
     * Stops the pull-to-refresh spinner before rebinding, so it also ends after loads that were
     * not started by a pull.
     */
    private fun handleAccountListState(data: SubAccountListViewModel.AccountListData) {
        // Refresh complete
        mBinding.refreshLayout.finishRefresh(true)
        refreshPages()
    }
    /**
     * The add button is shown again here because switching can change whether the current user is
     * a main account.
     */
    private fun handleSwitchAccountState(info: UserStateInfo) {
        // Account switch complete
        mBinding.topbar.rightImageView.visibility = if (MainAccountChecker.INSTANCE.isMainAccount()) View.VISIBLE else View.GONE

        Toast2.success(if (MainAccountChecker.INSTANCE.isMainAccount()) R.string.subAccountSwitchMain else R.string.subAccountSwitchSub)

        refreshPages()
    }

    /**
     * Only the main account gets the add-account button; a pull on the refresh layout starts a
     * fresh load.
     */
    private fun setupViews() {
        mBinding.topbar.rightImageView.visibility = if (MainAccountChecker.INSTANCE.isMainAccount()) View.VISIBLE else View.GONE
        mBinding.topbar.rightImageView.setColorFilter(resources.getColor(R.color.text_h1))
        mBinding.topbar.rightImageView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            showAddAccountDialog()
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // Load accounts
            viewModel.loadAccountsData()
        }
    }
    private fun reloadAccounts() {
        viewModel.loadAccountsData()
    }
    /**
     * Also closes the loading dialog opened in observeViewModel, so the first result or switch
     * hides it.
     */
    private fun refreshPages() {
        ActivityUtils.cancelLoadingDialog(mContext)

        val data = viewModel.accountListState.value ?: return
        // The view model tags a reload caused by adding an account, which is when the success
        // toast is shown.
        if (data.actionReason == SubAccountListViewModel.ACTION_ADD_ACCOUNT) {
            Toast2.success(R.string.subAccountAddSuc)
        }

        // With classic data present and UTA enabled there are two pages and a tab strip; with one
        // page the tabs are hidden. If neither page applies, pages stays empty and this block runs
        // again on the next update.
        if (pages.isEmpty()) {
            if (data.classicList.isNotEmpty()) {
                pages.add(AccountListPage(mContext, false))
            }
            if (SubAccountListViewModel.UTA_ENABLE) {
                pages.add(AccountListPage(mContext, true))
            }
            // The adapter gets a copy of the list, so it keeps these pages even if pages is
            // changed later.
            mBinding.viewpager.adapter = SimplePageAdapter(pages.toList())
            if (pages.size > 1) {
                mBinding.headerTabLayout.visibility = View.VISIBLE
                mBinding.tabLayout.setViewPager(mBinding.viewpager)
            } else {
                mBinding.headerTabLayout.visibility = View.GONE
            }
        }

        pages.forEach {
            it.notifyDataSetChanged()
        }
    }

    private fun onAddAccountConfirmed(di: DialogInterface, i: Int) {
        viewModel.addNewAccount(mContext)
    }

    /**
     * One pager page; utaEnabled picks which of the view model's two lists it shows and its tab
     * title.
     */
    inner class AccountListPage(context: Context, val utaEnabled: Boolean) : AbstractPage(context) {
        /**
         * Null until onCreateView runs; notifyDataSetChanged does nothing while it is null.
         */
        var pageBinding: LayoutSubAccountListPageBinding? = null
        var adapter: SubAccountAdapter? = null

        override fun getTitle(): CharSequence {
            if (utaEnabled) return "Unified Trading Account"
            return "Classic Account"
        }
        override fun onCreateView(container: ViewGroup): View {
            val binding = LayoutSubAccountListPageBinding.inflate(LayoutInflater.from(mContext), container, false)
            val adapter = SubAccountAdapter(mContext)
            this@AccountListPage.pageBinding = binding
            this@AccountListPage.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerView.adapter = adapter
            // Binds the current data right away, covering updates that arrived before the page
            // view was created.
            notifyDataSetChanged()
            return binding.root
        }
        fun notifyDataSetChanged() {
            // Before onCreateView runs there is no binding or adapter, so the update is skipped.
            // onCreateView fills the page once its views exist.
            val data = viewModel.accountListState.value ?: return
            val binding = pageBinding ?: return
            val adapter = adapter ?: return
            val list = if (utaEnabled) data.utaList else data.classicList
            // An empty list swaps the recycler for the empty layout without passing the empty list
            // to the adapter.
            if (list.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                adapter.setData(list)
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Binds one account row and works out, from the list order, which rows carry a section header.
     */
    inner class SubAccountAdapter(context: Context) :
        BindingItemProvider2<TSubAccountDataItem, LayoutSubAccountItemBinding>(context) {
        /**
         * Adapter positions of the rows that show the main and sub account header; -1 means no
         * header. Set in setData.
         */
        var mainIndex = -1
        var subIndex = -1
        override fun onBindDefViewHolder(
            holder: BaseViewHolder2,
            binding: LayoutSubAccountItemBinding,
            data: TSubAccountDataItem,
        ) {
            // A row with parentId 0 is a main account; the current user is a main account under
            // the same rule.
            val isMain = data.parentId == 0
            val isMainAccount = UserManager.getInstance().userInfo.parentId == 0
            val inCurrentAccount = UserManager.getInstance().userInfo.userId == data.userId
            val enabled = data.status == 1
            // Only the positions picked in setData get the header text, so the first sub account
            // row reads as the start of the sub account section.
            if (holder.adapterPosition == mainIndex || holder.adapterPosition == subIndex) {
                binding.tvAccountType.visibility = View.VISIBLE
                binding.tvAccountType.setText(if (isMain) R.string.subAccountMainAccount else R.string.subAccountSubAccounts)
            } else {
                binding.tvAccountType.visibility = View.GONE
            }
            if (inCurrentAccount) {
                binding.ivSelectTag.visibility = View.VISIBLE
                val currentDrawable = GradientDrawableBuilder(mContext)
                    .cornersRadiusDp(12, false, true, false, true)
                    .solidColor(ColorUtils.getColor(mContext, R.color.text_h1))
                    .build()
                binding.ivSelectTag.background = currentDrawable
            } else {
                binding.ivSelectTag.visibility = View.GONE
            }
            // The card outline uses the highlight colour for the account the user is signed in as
            // and the normal stroke for the others.
            binding.layoutContainer.delegate.setStrokeColor(ColorUtils.getColor(mContext, if (inCurrentAccount) R.color.text_h1 else R.color.card_stroke))
            binding.layoutContainer.delegate.update()

            binding.tvName.text = data.nickName
            if (enabled) {
                binding.tvStatus.visibility = View.GONE
            } else {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.subAccountDisabled)
                binding.tvStatus.delegate.setBackgroundColor(ColorUtils.getColor(mContext, R.color.red_main_bg))
                binding.tvStatus.delegate.update()
            }
            // totalUSD is converted to the chosen fiat currency, fixed to two decimals and
            // followed by the currency code.
            binding.tvAssetValue.text = "${DecimalUtils.safeFixed(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(data.totalUSD), 2)} ${CurrencyManager.getInstance().currency}"
            binding.btnSwitch.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                viewModel.switchAccount(data)
                NBSActionInstrumentation.onClickEventExit()
            }
            binding.btnSettings.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                showAccountSettings(data)
                NBSActionInstrumentation.onClickEventExit()
            }
            binding.btnTransfer.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                viewModel.onClickBtnTransfer(mContext, data)
                NBSActionInstrumentation.onClickEventExit()
            }
            // Main account rows have no settings or transfer button. For sub rows, transfer needs
            // an enabled account and either a main account user or this row being the current
            // user; settings needs a main account user. Example: a sub user viewing its own
            // enabled row can transfer but not open settings.
            if (isMain) {
                binding.btnSettings.visibility = View.GONE
                binding.btnTransfer.visibility = View.GONE
            } else {
                binding.btnTransfer.visibility = View.VISIBLE
                binding.btnTransfer.isEnabled = enabled && (isMainAccount || inCurrentAccount)
                binding.btnSettings.visibility = View.VISIBLE
                binding.btnSettings.isEnabled = isMainAccount
            }
            // Switching is possible only to an enabled account other than the current one.
            binding.btnSwitch.isEnabled = enabled && !inCurrentAccount
        }

        /**
         * Scans the list before handing it to the base class. Example: parentIds [0, 7, 7] give
         * mainIndex 0 and subIndex 1. mainIndex ends at the last row with parentId 0, and subIndex
         * stays at the first row with a non-zero parentId.
         */
        override fun setData(data: List<TSubAccountDataItem>) {
            // Positions that show the main/sub account section header
            mainIndex = -1
            subIndex = -1
            data.forEachIndexed { index, item ->
                if (item.parentId == 0) {
                    mainIndex = index
                } else if (item.parentId != 0 && subIndex == -1) {
                    subIndex = index
                }
            }
            super.setData(data)
        }

        override fun buildBinding(parent: ViewGroup): LayoutSubAccountItemBinding {
            return LayoutSubAccountItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        }
    }

    /**
     * A change made in the settings dialog triggers a full reload so the list shows it.
     */
    fun showAccountSettings(item: TSubAccountDataItem) {
        val dialog = SubAccountSettingsDialog(this, item)
        dialog.setOnInfoChangeCallback {
            reloadAccounts()
        }
        dialog.show()
    }
    /**
     * Confirming goes to onAddAccountConfirmed; the reload that follows carries
     * ACTION_ADD_ACCOUNT, which shows the success toast.
     */
    fun showAddAccountDialog() {
        val dialog = CommonConfirmDialog.Builder(mContext)
            .setTitle("Add Account")
            .setMessage("Confirm add a new sub account?")
            .setConfirmBtnCallback(this::onAddAccountConfirmed)
            .build()
        dialog.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)	
        super.onCreate(savedInstanceState)
        mBinding = ActivitySubAccountListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setupViews()

        // Runs after setupViews so that mBinding and the listeners exist before the first update
        // arrives.
        observeViewModel()
        NBSAppInstrumentation.activityCreateEndIns()	
    }

    fun observeViewModel() {
        // Shown before observing and closed by the first refreshPages call.
        showLoadingDialog()
        viewModel.accountListState.observe(this) {
            handleAccountListState(it)
        }
        viewModel.switchAccountState.observe(this) {
            handleSwitchAccountState(it)
        }
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SubAccountListActivity::class.java)
            // Together these flags reuse an instance already in the task and clear the activities
            // above it instead of stacking a new copy.
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with startAutoRefreshAsset in onResume, so assets refresh only while the screen
        // is in the foreground.
        viewModel.stopAutoRefreshAsset()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)	
        super.onRestart()
        // Coming back from another screen reloads the lists, since accounts may have changed
        // there.
        viewModel.loadAccountsData()
        NBSAppInstrumentation.activityRestartEndIns()	
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)	
        super.onResume()
        viewModel.startAutoRefreshAsset()
        NBSAppInstrumentation.activityResumeEndIns()	
    }

    /**
     * Each touch is passed to the NBS gesture instrumentation before normal dispatch; key presses
     * are reported the same way in onKeyDown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)	
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)	
        return super.onKeyDown(keyCode, event)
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
}
