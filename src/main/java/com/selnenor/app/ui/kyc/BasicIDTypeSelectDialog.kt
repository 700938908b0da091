/*
 * Dialog that hands the four identity card layouts to KycViewModel.selectCardType, with a callback
 * that dismisses the dialog. b inflates the binding, c returns MATCH_PARENT, and d wires the
 * layouts.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogBasicIdCardTypeBinding
import com.walletconnect.ya0

class BasicIDTypeSelectDialog(
    context: Context,
    private val viewModel: KycViewModel
) : ya0(
    context,
    R.style.BottomSheetDialogFont
) {
    private lateinit var binding: KycDialogBasicIdCardTypeBinding

    override fun b(): View {
        // d reads this lateinit binding, so d must not run before b or it throws.
        binding = KycDialogBasicIdCardTypeBinding.inflate(LayoutInflater.from(a_5))
        return binding.root
    }

    override fun c(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun d(root: View) {
        // selectCardType gets the layouts in this order, and dismiss runs only if it calls the
        // callback.
        val cardLayoutList = listOf(
            binding.layoutIdentityCard1,
            binding.layoutIdentityCard2,
            binding.layoutIdentityCard3,
            binding.layoutIdentityCard4
        )
        viewModel.selectCardType(cardLayoutList) {
            dismiss()
        }
    }

    companion object {
        /**
         * Builds and shows the dialog in one step and returns it so callers can keep a reference.
         */
        fun show(context: Context, viewModel: KycViewModel): BasicIDTypeSelectDialog {
            return BasicIDTypeSelectDialog(context, viewModel).apply {
                show()
            }
        }
    }

}
