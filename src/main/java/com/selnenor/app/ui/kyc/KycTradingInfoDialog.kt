package com.selnenor.app.ui.kyc

import androidx.fragment.app.DialogFragment
import com.selnenor.app.databinding.KycDialogAmmendInfoBinding
import com.selnenor.app.manager.kyc.item.Option

class KycTradingInfoDialog : DialogFragment() {

    private lateinit var mBinding: KycDialogAmmendInfoBinding

    /**
     * Needs mBinding set and the fragment attached; only the chosen name reaches tvProvince.
     */
    private fun chooseProvince(prov: ArrayList<Option>) {
        KycChooseOptionDialog.show(
            requireContext(), prov.map { it.name }, "讚"
        ) {
            mBinding.tvProvince.text = it
        }
    }
}
