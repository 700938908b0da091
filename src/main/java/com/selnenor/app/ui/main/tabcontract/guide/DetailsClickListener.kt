/*
 * Handles a tap on the futures detail entry. It passes the dialog's activity and symbol to the
 * contract menu's detail action, then dismisses the dialog, debounced by delay milliseconds.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import contract.menu.ContractMenuActions
import kotlin.jvm.internal.Ref

class DetailsClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View,private val dialog: FuturesGuideDialog): View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        if (timer - ref.element > delay) {
            ref.element = timer
            ContractMenuActions.onDetailsClick(dialog.activity,dialog.symbol)
            dialog.dismiss()
        }
    }
}
