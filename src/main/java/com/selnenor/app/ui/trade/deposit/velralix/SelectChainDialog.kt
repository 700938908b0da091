/*
 * Shows a dialog that lists the networks available for one currency and hands the picked item back
 * through a callback. The companion builds and shows it, and its deposit shortcut passes the
 * picked item's chain on to DepositActivity. When the view is built, the dialog gets a
 * SelectChainViewModel, attaches the list adapter, observes the view model's state and then asks
 * it to load the list, so each state update replaces the adapter's data.
 */
package com.selnenor.app.ui.trade.deposit.velralix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.velralix.VelraLixItem
import app.context.ThemeManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogSelectChainBinding
import com.selnenor.app.manager.trade.item.CoinBasicConfigData
import com.selnenor.app.ui.trade.deposit.DepositActivity

/**
 * isDeposit chooses the warning text and is also passed to the adapter; onChainSelected runs on a
 * row tap just before the dialog closes.
 */
class SelectChainDialog(
    context: Context,
    private val currency: String,
    private val isDeposit: Boolean,
    private val onChainSelected: (CoinBasicConfigData.ConfigItem) -> Unit,
) : BaseDialog(context, 3, R.style.VerifyCodeDialogStandard) {

    companion object {

        fun show(
            context: Context,
            currency: String,
            isDeposit: Boolean = true,
            onChainSelected: (CoinBasicConfigData.ConfigItem) -> Unit,
        ): SelectChainDialog {
            // apply calls show() on the new instance and still returns it, so callers can keep it,
            // for example to dismiss it later.
            return SelectChainDialog(context, currency, isDeposit, onChainSelected).apply { show() }
        }

        fun showDeposit(
            context: Context,
            currency: String,
        ) {
            // With an empty currency nothing opens, so neither the dialog nor the deposit screen
            // appears.
            if (currency.isEmpty()) return
            show(context, currency, true) { chainItem ->
                startDeposit(context, currency, chainItem)
            }
        }

        fun startDeposit(
            context: Context,
            currency: String,
            chainItem: CoinBasicConfigData.ConfigItem,
        ) {
            // Only the chain field of the picked item is forwarded; the rest of the config item is
            // not used.
            DepositActivity.start(context, currency, chainItem.chain)
        }
    }

    private lateinit var binding: DialogSelectChainBinding

    private lateinit var viewModel: SelectChainViewModel
    private lateinit var adapter: VelraLixItem

    init {
        // The flag follows the theme: true for a light theme, false for a dark one.
        setStatusBarLight(!ThemeManager.getInstance().isDark())
        addSystemWindowFit()
    }

    override fun getLayoutResId(): Int = -1

    override fun buildRootView(): View {
        binding = DialogSelectChainBinding.inflate(LayoutInflater.from(mContext))
        return binding.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val window = window
        // Resize mode makes the window shrink to make room for the soft keyboard instead of being
        // covered by it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(root: View) {
        // ViewModel Setup
        viewModel = if (mContext is ViewModelStoreOwner) {
            // When the context is a ViewModelStoreOwner, the view model comes from its store and
            // outlives this dialog, so reopening for the same currency reuses the loaded list;
            // otherwise a fresh instance lasts only as long as this dialog.
            ViewModelProvider(mContext as ViewModelStoreOwner).get(SelectChainViewModel::class.java)
        } else {
            SelectChainViewModel()
        }

        // Setup listeners
        binding.btnClose.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // Set dialog warning text based on mode (deposit/withdrawal)
        binding.tvWarning.text = context.getString(
            if (isDeposit) R.string.deposit_network_warning else R.string.withdrawal_network_warning
        )

        // Setup RecyclerView
        setupRecyclerView()

        // Observe LiveData
        observeUiState()

        // Load initial data
        viewModel.loadChainList(currency, isDeposit)
    }

    private fun setupRecyclerView() {
        // A row tap gives the item to the caller first and then closes the dialog.
        adapter = VelraLixItem(mContext, isDeposit) { chain ->
            onChainSelected(chain)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }

    private fun observeUiState() {
        // The dialog itself is the lifecycle owner; LiveData also delivers the current value once
        // the dialog is active, so a list already cached in a shared view model shows right away.
        viewModel.uiState.observe(this) { uiState ->
            applyUiState(uiState)
        }
    }

    private fun applyUiState(uiState: SelectChainViewModel.UiState) {
        // Each state update replaces the adapter's whole list.
        adapter.setData(uiState.chainList)
    }
}
