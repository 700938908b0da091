/*
 * Shows the multi-step futures guide over the trade screen found in the dialog's activity, then
 * dismisses this dialog. Repeat taps are debounced.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import com.selnenor.app.R
import com.selnenor.app.databinding.FragmentContractTradeBinding
import kotlin.jvm.internal.Ref

class TradeClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View,private val dialog: FuturesGuideDialog): View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        if (timer - ref.element > delay) {
            ref.element = timer
            // Binding requires the hosting activity to contain a view with id
            // rootFragmentFuturesTrade.
            val binding = FragmentContractTradeBinding.bind(dialog.activity.findViewById(R.id.rootFragmentFuturesTrade))
            FuturesMultiStepGuide(binding).show()
            dialog.dismiss()
        }
    }
}
