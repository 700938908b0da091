/*
 * Shows a bottom sheet that lets the user pick spot balance, on-chain balance or both as
 * redemption sources, and shows the matching redeemable amount. onCreateView fills each text view
 * from CurrencyUtils precision, OnChainPoolManager and SpotHelper. The two checkbox listeners
 * share the checkbox fields so each can read the other box's state. On every toggle they keep at
 * least one source ticked, report both states to the callback registered through
 * setOnCheckChangeListener, and rewrite the amount held in availableView. The callback is read
 * only when a toggle happens, so it can be registered at any point before the user taps a box.
 */
package com.selnenor.app.ui.brilatia.view

import android.content.Context
import android.view.View
import android.widget.TextView

import app.util.DecimalUtils

import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.DashedUnderlineTextView
import com.selnenor.android.runtime.widget.SelnenorCheckBox
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.earn.OnChainPoolManager

import app.account.service.SpotHelper
import app.text.NumberFormatter
import app.util.currency.CurrencyUtils

/**
 * available is a preformatted amount string shown until the first toggle, and spotChecked and
 * onChainChecked are the starting states of the two boxes.
 */
class RedeemAvailableTipDialog(
    private val context: Context,
    private val productId: String,
    private val currencyId: Int,
    private val available: String,
    private val currencyName: String,
    private val spotChecked: Boolean,
    private val onChainChecked: Boolean
) : BaseBottomSheetDialog(context) {

    /**
     * Receives (spot checked, on-chain checked) after each toggle, and stays null until
     * setOnCheckChangeListener is called, in which case the ?.invoke calls do nothing.
     */
    private var checkChangeListener: ((Boolean, Boolean) -> Unit)? = null
    private var spotCheckBox: SelnenorCheckBox? = null
    private var onChainCheckBox: SelnenorCheckBox? = null
    /**
     * Kept as a field, not a local, because both checkbox listeners rewrite this text when the
     * selection changes.
     */
    private var availableView: TextView? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_redeem_available_tip
    }

    override fun onCreateView(root: View) {
        // 总持仓
        findViewById<TextView>(R.id.tv_total_holding)?.let {
            val currency = CurrencyUtils.getCurrencyByCode(currencyId)
            val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
            // The total holding is the on-chain total plus the spot total, for example 1.5 + 0.25
            // = 1.75, formatted to the currency's display precision.
            val total = OnChainPoolManager.getTotalBalance(currencyName)
            val spotTotal = DecimalUtils.safeBigDecimal(SpotHelper.getTotalBalance(currencyName).toString())
            it.text = NumberFormatter.of(total.add(spotTotal).toString())
                .precision(precision)
                .toPlainString() + " $currencyName"
        }

        // 总持仓说明
        findViewById<DashedUnderlineTextView>(R.id.dash_line)?.let {
            it.setUnderlineEnabled(true)
            it.setUnderlineColor(it.context.getColor(R.color.text_h2))
            // 防止重复点击
            var lastClickTime = 0L
            // Clicks that land within 500 ms of the last accepted click are ignored, and
            // lastClickTime is a local captured by this listener, so each button keeps its own
            // timer.
            it.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    StakeBottomTipDialog.show(
                        it.context,
                        it.context.getString(R.string.onchain_e_total_holding_title),
                        it.context.getString(R.string.onchain_e_total_holding_des),
                        null
                    )
                }
            }
        }

        // 可提金额
        availableView = findViewById(R.id.tv_available)
        availableView?.let {
            val currency = CurrencyUtils.getCurrencyByCode(currencyId)
            val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
            val availableText =
                NumberFormatter.of(available).precision(precision).toPlainString()
            it.text = "$availableText $currencyName"
        }

        // 现货账户余额
        findViewById<TextView>(R.id.spot_account)?.let {
            // The spot balance is printed with toString and does not go through the precision
            // formatting used by the other amounts.
            it.text = SpotHelper.getAvailableBalance(currencyName).toString() + " " + currencyName
        }

        // 现货复选框
        spotCheckBox = findViewById(R.id.check_spot)
        spotCheckBox?.let {
            // Applies the caller's initial state before this box's change listener is attached.
            it.setCheckedNotCallback(spotChecked)
            // If the user unticks spot while on-chain is also unticked, spot is ticked again. The
            // callback still fires with the resulting states, falling back to true for any box
            // that is null.
            it.setOnCheckedChangeListener { _ ->
                if (!it.isChecked && onChainCheckBox?.isChecked != true) {
                    // 两个都未勾选，回退当前的状态
                    it.setCheckedNotCallback(true)
                    checkChangeListener?.invoke(
                        spotCheckBox?.isChecked ?: true,
                        onChainCheckBox?.isChecked ?: true
                    )
                } else {
                    checkChangeListener?.invoke(
                        spotCheckBox?.isChecked ?: true,
                        onChainCheckBox?.isChecked ?: true
                    )
                }

                // 更新可提数量
                val currency = CurrencyUtils.getCurrencyByCode(currencyId)
                val precision = CurrencyUtils.getAssetDisplayPrecision(currency)

                // When both boxes are ticked, the redeemable amount is on-chain available plus
                // spot available, for example 10 + 2.5 = 12.5. The return skips the single-source
                // branches below.
                if (it.isChecked && onChainCheckBox?.isChecked == true) {
                    // 两个都选中，提取金额 = 产品持仓 + spot 持仓
                    val total = OnChainPoolManager.getAvailableBalance(productId)
                        .add(DecimalUtils.safeBigDecimal(SpotHelper.getAvailableBalance(currencyName).toString()))

                    availableView?.text =
                        NumberFormatter.of(total.toString()).precision(precision)
                            .toPlainString() + " $currencyName"
                    return@setOnCheckedChangeListener
                }

                // The code reaches this point only when at most one box is ticked, and only the
                // ticked source's available balance is shown.
                if (spotCheckBox?.isChecked == true) {
                    // 只选中 spot
                    availableView?.text =
                        NumberFormatter.of(SpotHelper.getAvailableBalance(currencyName))
                            .precision(precision).toPlainString() + " $currencyName"
                } else if (onChainCheckBox?.isChecked == true) {
                    // 只选中 可提持仓
                    availableView?.text =
                        NumberFormatter.of(OnChainPoolManager.getAvailableBalance(productId)
                            .toString()).precision(precision).toPlainString() + " $currencyName"
                }
            }
        }

        // 可提持仓:
        findViewById<TextView>(R.id.tv_on_chain_earn)?.let {
            // The label text comes from the string resource with a colon appended in code.
            it.text = it.context.getString(R.string.onchain_e_onchain_earn) + ":"
        }

        // 可提持仓余额
        findViewById<TextView>(R.id.inves_account)?.let {
            val currency = CurrencyUtils.getCurrencyByCode(currencyId)
            val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
            // This is the product's available on-chain balance, looked up by productId rather than
            // by currencyName.
            val balance = OnChainPoolManager.getAvailableBalance(productId).toString()
            it.text = NumberFormatter.of(balance).precision(precision)
                .toPlainString() + " $currencyName"
        }

        // 可提持仓复选框
        onChainCheckBox = findViewById(R.id.check_onchain)
        onChainCheckBox?.let {
            it.setCheckedNotCallback(onChainChecked)
            // This mirrors the spot listener with the roles of the two boxes swapped, so any
            // change to one listener should be made in the other as well.
            it.setOnCheckedChangeListener { _ ->
                if (!it.isChecked && spotCheckBox?.isChecked != true) {
                    // 两个都未勾选，回退当前的状态
                    it.setCheckedNotCallback(true)
                    checkChangeListener?.invoke(
                        spotCheckBox?.isChecked ?: true,
                        onChainCheckBox?.isChecked ?: true
                    )
                } else {
                    checkChangeListener?.invoke(
                        spotCheckBox?.isChecked ?: true,
                        onChainCheckBox?.isChecked ?: true
                    )
                }

                // 更新可提数量
                val currency = CurrencyUtils.getCurrencyByCode(currencyId)
                val precision = CurrencyUtils.getAssetDisplayPrecision(currency)

                if (it.isChecked && spotCheckBox?.isChecked == true) {
                    // 两个都选中，提取金额 = 产品持仓 + spot 持仓
                    val total = OnChainPoolManager.getAvailableBalance(productId)
                        .add(DecimalUtils.safeBigDecimal(SpotHelper.getAvailableBalance(currencyName).toString()))

                    availableView?.text =
                        NumberFormatter.of(total.toString()).precision(precision)
                            .toPlainString() + " $currencyName"
                    return@setOnCheckedChangeListener
                }


                if (spotCheckBox?.isChecked == true) {
                    // 只选中 spot
                    availableView?.text =
                        NumberFormatter.of(SpotHelper.getAvailableBalance(currencyName))
                            .precision(precision).toPlainString() + " $currencyName"
                } else if (onChainCheckBox?.isChecked == true) {
                    // 只选中 可提持仓
                    availableView?.text =
                        NumberFormatter.of(OnChainPoolManager.getAvailableBalance(productId)
                            .toString()).precision(precision).toPlainString() + " $currencyName"
                }
            }
        }

        // 确认
        findViewById<MaterialButton>(R.id.btn_confirm)?.let {
            // 防止重复点击
            var lastClickTime = 0L
            // Confirm only dismisses the dialog, because the selection has already been reported
            // through checkChangeListener on each toggle.
            it.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                }
            }
        }

    }

    /**
     * Replaces any earlier callback, so only the most recently set listener receives changes.
     */
    fun setOnCheckChangeListener(listener: (Boolean, Boolean) -> Unit) {
        checkChangeListener = listener
    }
}
