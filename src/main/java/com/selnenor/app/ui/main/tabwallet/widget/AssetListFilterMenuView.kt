/*
 * A search-and-filter bar for an asset list, with a search box and a settings button that opens a
 * popup of display toggles and, for Spot, a cost-mode selector. Search edits, clearing, toggle
 * changes, cost-mode taps and the keyboard closing on an empty search all invoke every registered
 * config-change callback, so the host can re-read state through the getters. Toggle values are
 * kept in the "selnenor_app_settings" preference cache under keys suffixed with the account type
 * name. Call setAccountType before opening the popup, since the popup reads the account type and
 * enable flags only when it is built.
 */
package com.selnenor.app.ui.main.tabwallet.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import spot.asset.SpotAssetRepository
import app.util.DensityUtils
import app.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutAssetFilterPopMenuBinding
import com.selnenor.app.databinding.LayoutAssetListFilterMenuBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.funds.spot.data.CostFormula
import androidx.core.content.ContextCompat

/**
 * Filter bar view that owns the search box and the filter popup, and tells listeners about changes
 * through callbacks rather than passing values.
 */
@NBSInstrumented
class AssetListFilterMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: LayoutAssetListFilterMenuBinding
    /**
     * Being a set, the same lambda instance is held only once; nothing here ever removes entries.
     */
    private val configChangeCallbacks = mutableSetOf<() -> Unit>()
    /**
     * Fired only when the search field gains focus, not when it loses it.
     */
    private var inputStartCallback: (() -> Unit)? = null
    /**
     * The popup from the last togglePopup, or null after dismissPopup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * These three flags pick which popup rows are built; setAccountType overwrites them, so
     * setEnable* calls must come after it.
     */
    private var hideZeroBalanceEnabled = true
    private var showDebtOnlyEnabled = false
    private var pnlToggleEnabled = false
    private var accountType: AccountType = AccountType.Spot
    /**
     * Kept as one instance so the exact same reference can be removed in onDetachedFromWindow.
     */
    private val keyboardObserver = Observer<Boolean> { onKeyboardStateChanged(it) }

    init {
        binding = LayoutAssetListFilterMenuBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnAssetSetting.setOnClickListener { onSettingClick(it) }
        binding.btnSearchClear.setOnClickListener { onSearchClearClick(it) }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only while there is text to clear.
                binding.btnSearchClear.isVisible = s.isNotEmpty()
                configChangeCallbacks.forEach { callback -> callback.invoke() }
            }
        })
        binding.edtSearch.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChange(v, hasFocus) }

        // Restyle the search box whenever the host activity reports the soft keyboard opening or closing
        (context as? SelnenorActivity)?.keyboardState?.observeForever(keyboardObserver)
    }

    /**
     * Registers again after a detach removed the observer; passing the same instance as in init
     * means LiveData ignores the repeat while it is still registered.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? SelnenorActivity)?.keyboardState?.observeForever(keyboardObserver)
    }

    /**
     * The observer is removed before the view leaves the window, so a detached view is not
     * restyled by the host's keyboard events.
     */
    override fun onDetachedFromWindow() {
        (context as? SelnenorActivity)?.keyboardState?.removeObserver(keyboardObserver)
        super.onDetachedFromWindow()
    }

    private fun onSettingClick(view: View) {
        // The instrumentation enter and exit calls bracket the click work and must stay paired.
        NBSActionInstrumentation.onClickEventEnter(view)
        togglePopup(view)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onSearchClearClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Emptying the text also runs the watcher, which hides the clear button and notifies
        // callbacks before the explicit call below.
        binding.edtSearch.setText("")
        binding.edtSearch.clearFocus()
        KeyboardUtils.hideInputKeyboard(context, binding.edtSearch)
        configChangeCallbacks.forEach { callback -> callback.invoke() }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onSearchFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            inputStartCallback?.invoke()
        }
    }

    private fun onKeyboardStateChanged(isShowing: Boolean) {
        if (isShowing) {
            // Keyboard open: the box gets an outline and a transparent fill.
            binding.layoutSearch.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_h1))
            binding.layoutSearch.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.layoutSearch.delegate.update()

        } else {
            // Keyboard closed: focus is dropped, so the next tap on the field fires
            // inputStartCallback again.
            binding.edtSearch.clearFocus()
            binding.layoutSearch.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
            binding.layoutSearch.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1))
            binding.layoutSearch.delegate.update()
            // Listeners hear about the close only when the search is empty, such as when the user
            // opened the keyboard and typed nothing.
            if (binding.edtSearch.text.isEmpty()) {
                configChangeCallbacks.forEach { callback -> callback.invoke() }
            }
        }
    }

    /**
     * The key arrives already suffixed with the account type that was current when the popup was
     * built.
     */
    private fun onHideZeroChanged(key: String, checked: Boolean) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean(key, checked)
        configChangeCallbacks.forEach { callback -> callback.invoke() }
    }

    private fun onHidePnlChanged(key: String, checked: Boolean) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean(key, checked)
        configChangeCallbacks.forEach { callback -> callback.invoke() }
    }

    private fun onDebtOnlyChanged(key: String, checked: Boolean) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean(key, checked)
        configChangeCallbacks.forEach { callback -> callback.invoke() }
    }

    fun addConfigChangeCallback(callback: () -> Unit) {
        configChangeCallbacks.add(callback)
    }

    /**
     * A hidden search box yields an empty filter, so leftover text cannot narrow the list.
     */
    fun getSearFilterText(): String {
        if (binding.layoutSearch.visibility != View.VISIBLE) {
            return ""
        }
        return binding.edtSearch.text.toString()
    }

    /**
     * Returns true only when it took focus away and hid the keyboard, so a caller can treat the
     * event as handled.
     */
    fun hideKeyBoardOnFocus() = if (binding.edtSearch.hasFocus()) {
        binding.edtSearch.clearFocus()
        KeyboardUtils.hideInputKeyboard(context, binding.edtSearch)
        true
    } else {
        false
    }

    // Filter preferences are stored per account type
    fun isHidePnl(): Boolean {
        // The suffix gives Spot and SpotMargin separate entries, and a missing entry reads as
        // false.
        val key = KEY_HIDE_PNL + accountType.name
        return PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
    }

    /**
     * Hide-zero is always enabled, PnL only for Spot and debt-only only for SpotMargin; a popup
     * already showing is not rebuilt.
     */
    fun setAccountType(type: AccountType) {
        accountType = type
        hideZeroBalanceEnabled = true
        pnlToggleEnabled = type == AccountType.Spot
        showDebtOnlyEnabled = type == AccountType.SpotMargin
    }

    fun setInputStartCallback(callback: (() -> Unit)?) {
        inputStartCallback = callback
    }

    fun isHideZero(): Boolean {
        val key = KEY_HIDE_ZERO_BALANCE + accountType.name
        return PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
    }

    /**
     * Clearing the reference makes the next togglePopup build a fresh popup.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun isShowDebtOnly(): Boolean {
        val key = KEY_SHOW_DEBT_ONLY + accountType.name
        return PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
    }

    fun setEnableHideZeroBalance(enable: Boolean) {
        hideZeroBalanceEnabled = enable
    }

    fun setEnableShowDebtOnly(enable: Boolean) {
        showDebtOnlyEnabled = enable
    }

    /**
     * Hiding this button removes the only way to open the popup from the bar.
     */
    fun setEnableSettings(enable: Boolean) {
        binding.btnAssetSetting.isVisible = enable
    }

    /**
     * A first tap opens the popup and a second tap on a still-showing popup closes it. A popup
     * closed by an outside touch reports not showing, so the next tap builds a new one.
     */
    fun togglePopup(anchor: View) {
        val current = popupWindow
        if (current?.isShowing == true) {
            dismissPopup()
            return
        }

        val popup = createPopupWindow(context)
        popup.isFocusable = true
        // Drops under the anchor, aligned right and lifted 15dp so it overlaps the button
        // slightly.
        popup.showAsDropDown(anchor, 0, -DensityUtils.dp2Px(15f), Gravity.RIGHT)
        popupWindow = popup
    }

    /**
     * Built anew on each open, so every row shows the stored value for the current account type.
     */
    fun createPopupWindow(context: Context): PopupWindow {
        val popup = PopupWindow(context)
        val popupBinding = LayoutAssetFilterPopMenuBinding.inflate(LayoutInflater.from(context))

        if (hideZeroBalanceEnabled) {
            popupBinding.hideZeroBalance.isVisible = true
            val key = KEY_HIDE_ZERO_BALANCE + accountType.name
            val checked = PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
            // The stored state is set before the listener is attached, so filling in the row does
            // not write back or notify.
            popupBinding.hideZeroBalance.setCheckedNotCallback(checked)
            popupBinding.hideZeroBalance.setOnCheckedChangeListener { checkedState -> onHideZeroChanged(key, checkedState) }
        } else {
            popupBinding.hideZeroBalance.isVisible = false
        }

        if (pnlToggleEnabled) {
            popupBinding.hidePnl.isVisible = true
            val key = KEY_HIDE_PNL + accountType.name
            val checked = PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
            popupBinding.hidePnl.setCheckedNotCallback(checked)
            popupBinding.hidePnl.setOnCheckedChangeListener { checkedState -> onHidePnlChanged(key, checkedState) }
        } else {
            popupBinding.hidePnl.isVisible = false
        }

        if (showDebtOnlyEnabled) {
            popupBinding.showDebtOnly.isVisible = true
            val key = KEY_SHOW_DEBT_ONLY + accountType.name
            val checked = PreferenceCache.get("selnenor_app_settings").getBoolean(key, false)
            popupBinding.showDebtOnly.setCheckedNotCallback(checked)
            popupBinding.showDebtOnly.setOnCheckedChangeListener { checkedState -> onDebtOnlyChanged(key, checkedState) }
        } else {
            popupBinding.showDebtOnly.isVisible = false
        }

        // The cost selector appears only for Spot.
        if (accountType == AccountType.Spot) {
            popupBinding.layoutCost.isVisible = true
            updateCostButtons(popupBinding.costDitu, popupBinding.costAvg)
            popupBinding.costDitu.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                // The cost mode lives in SpotAssetRepository, not in a per-account preference key.
                SpotAssetRepository.setCostDisplayMode(CostFormula.DILUTED_COST)
                updateCostButtons(popupBinding.costDitu, popupBinding.costAvg)
                configChangeCallbacks.forEach { callback -> callback.invoke() }
                NBSActionInstrumentation.onClickEventExit()
            }
            popupBinding.costAvg.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                SpotAssetRepository.setCostDisplayMode(CostFormula.AVG_COST)
                updateCostButtons(popupBinding.costDitu, popupBinding.costAvg)
                configChangeCallbacks.forEach { callback -> callback.invoke() }
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            popupBinding.layoutCost.isVisible = false
        }

        popup.contentView = popupBinding.root
        // A transparent drawable is set as the background, which PopupWindow needs to handle
        // outside touches and back presses.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.animationStyle = R.style.AssetSymbolPopAnimation
        popup.isOutsideTouchable = true
        return popup
    }

    /**
     * Both buttons are restyled from the stored mode, so at most one appears active.
     */
    fun updateCostButtons(costDitu: RoundTextView, costAvg: RoundTextView) {
        styleCostButton(context, costDitu, SpotAssetRepository.getCostDisplayMode() == CostFormula.DILUTED_COST)
        styleCostButton(context, costAvg, SpotAssetRepository.getCostDisplayMode() == CostFormula.AVG_COST)
    }

    fun styleCostButton(context: Context, button: RoundTextView, active: Boolean) {
        // Active buttons get h1 text on a level0 background, and inactive ones get h3 text on a
        // transparent background.
        button.setTextColor(ContextCompat.getColor(context, if (active) R.color.text_h1 else R.color.text_h3))
        button.delegate.setBackgroundColor(ContextCompat.getColor(context, if (active) R.color.background_level0 else R.color.transparent))
        button.delegate.update()
    }

    /**
     * Key prefixes, with the account type name appended at each use.
     */
    companion object {
        const val KEY_HIDE_ZERO_BALANCE = "asset_hide_zero_balance"
        const val KEY_HIDE_PNL = "asset_hide_pnl"
        const val KEY_SHOW_DEBT_ONLY = "asset_show_debt_only"
    }
}
