/*
 * Bottom-sheet picker that lists the document types one country supports and reports the one
 * tapped. onCreateView hands four fixed row bindings to fillIdCardListView, which pairs them by
 * index with the country's supported types, hides leftover rows, badges the suggested type and
 * highlights the preselected one. Tapping a row first passes its type to the constructor callback
 * through dispatchTypeSelected and then runs the per-row follow-up, which here dismisses the
 * dialog.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogBasicIdCardTypeBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.KycDocumentType

/**
 * Kyc 证件类型选择弹窗
 */
class KycIDTypeSelectDialog(
    context: Context,
    private val mCountry: IxrerexCountry,
    private val selectedType: KycDocumentType? = null,
    private val callback: ((KycDocumentType) -> Unit)? = null
) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {

    companion object {
        fun show(context: Context, country: IxrerexCountry, defType: KycDocumentType? = null, callback: ((KycDocumentType) -> Unit)? = null): KycIDTypeSelectDialog {
            val dialog = KycIDTypeSelectDialog(context, country, defType, callback)
            dialog.show()
            return dialog
        }
    }

    private lateinit var mBinding: KycDialogBasicIdCardTypeBinding

    override fun buildRootView(): View {
        mBinding = KycDialogBasicIdCardTypeBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun getLayoutResId(): Int {
        return -1;
    }

    /**
     * Row i shows supportDocumentTypeList[i]; with [PASSPORT, ID_CARD] and four rows, rows 0 and 1
     * show passport and ID card and rows 2 and 3 are hidden, while types beyond the row count
     * never appear. The callback parameter shadows the constructor callback, which is reached only
     * through dispatchTypeSelected.
     */
    fun fillIdCardListView(idTypeView: List<KycIdCardTypeItemBinding>?, callback: (() -> Unit)?) {
        val documentTypeList = mCountry.supportDocumentTypeList
        val suggestion = mCountry.suggestDocumentType
        // A null row list makes the whole method a no-op.
        idTypeView?.apply {
            for (index in 0 until this.size) {
                val view = this[index]
                val docType = if (documentTypeList.size > index) {
                    documentTypeList[index]
                } else {
                    null
                }
                // Each row carries its document type as its tag, or null when it is hidden.
                view.root.tag = docType
                if (docType == null) {
                    view.root.visibility = View.GONE
                    continue
                }
                view.root.visibility = View.VISIBLE
                // The recommend badge appears only on the row equal to the country's suggested
                // type.
                view.ivRecommend.visibility = if (suggestion == docType) View.VISIBLE else View.GONE
                when (docType) {
                    KycDocumentType.ID_CARD -> {
                        view.ivIcon.setImageResource(R.drawable.kyc_id_type_identity)
                        view.tvName.text = mContext.getString(R.string.kyc_identify_card)
                        // The preselected row gets the check mark and focus background; when
                        // selectedType is null no row is highlighted.
                        val isTypeSelected = (KycDocumentType.ID_CARD == selectedType)
                        view.ivSelected.visibility = if (isTypeSelected) View.VISIBLE else View.GONE
                        view.root.setBackgroundResource(if (isTypeSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
                        // The type is reported before the follow-up callback runs, so the
                        // selection is out before the dialog closes.
                        view.root.setOnClickListener {
                            dispatchTypeSelected(KycDocumentType.ID_CARD)
                            callback?.invoke()
                        }
                    }

                    KycDocumentType.PASSPORT -> {
                        view.ivIcon.setImageResource(R.drawable.kyc_id_type_passport)
                        view.tvName.text = mContext.getString(R.string.kyc_passport)
                        val isTypeSelected = (KycDocumentType.PASSPORT == selectedType)
                        view.ivSelected.visibility = if (isTypeSelected) View.VISIBLE else View.GONE
                        view.root.setBackgroundResource(if (isTypeSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
                        view.root.setOnClickListener {
                            dispatchTypeSelected(KycDocumentType.PASSPORT)
                            callback?.invoke()
                        }
                    }

                    KycDocumentType.DRIVING_LICENSE -> {
                        view.ivIcon.setImageResource(R.drawable.kyc_id_type_driver)
                        view.tvName.text = mContext.getString(R.string.kyc_driver_license)
                        val isTypeSelected = (KycDocumentType.DRIVING_LICENSE == selectedType)
                        view.ivSelected.visibility = if (isTypeSelected) View.VISIBLE else View.GONE
                        view.root.setBackgroundResource(if (isTypeSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
                        view.root.setOnClickListener {
                            dispatchTypeSelected(KycDocumentType.DRIVING_LICENSE)
                            callback?.invoke()
                        }
                    }

                    KycDocumentType.RESIDENCE_CARD -> {
                        view.ivIcon.setImageResource(R.drawable.kyc_id_type_residence)
                        view.tvName.text = mContext.getString(R.string.kyc_residence_card)
                        val isTypeSelected = (KycDocumentType.RESIDENCE_CARD == selectedType)
                        view.ivSelected.visibility = if (isTypeSelected) View.VISIBLE else View.GONE
                        view.root.setBackgroundResource(if (isTypeSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
                        view.root.setOnClickListener {
                            dispatchTypeSelected(KycDocumentType.RESIDENCE_CARD)
                            callback?.invoke()
                        }
                    }

                    else -> {}
                }
                // Runs for every visible row; an empty result hides the sub-line, otherwise it
                // shows the kyc_including string, a space and this text.
                val subDocStr = mCountry.getSubDocTypeStr(docType)
                if (subDocStr.isEmpty()) {
                    view.tvSubDocs.visibility = View.GONE
                } else {
                    view.tvSubDocs.visibility = View.VISIBLE
                    view.tvSubDocs.text = mContext.getString(R.string.kyc_including) + " " + subDocStr
                }
            }
        }
    }

    private fun dispatchTypeSelected(type: KycDocumentType) {
        // With no constructor callback the choice goes nowhere and the tap only closes the dialog.
        callback?.invoke(type)
    }

    override fun onCreateView(root: View) {
        // Exactly four rows are passed, so at most the first four supported types are shown, and
        // dismiss is the follow-up for each tap.
        this.fillIdCardListView(
            listOf(
                mBinding.layoutIdentityCard1,
                mBinding.layoutIdentityCard2,
                mBinding.layoutIdentityCard3,
                mBinding.layoutIdentityCard4
            ), { dismiss() })
    }
}
