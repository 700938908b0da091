/*
 * Shows a tip dialog that closes on a tap outside it or on its confirm button. It extends
 * ViewBindingBaseDialog rather than SingleBindingDialog, so it supplies its binding through
 * onCreateViewBinding and reads it from mBinding.
 */
package app.trade.dialog

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.databinding.DialogMultiAssetsAvailableTipBinding
import app.util2.clicks

/**
 * 合约多币种可用资产提示弹窗
 */
class MultiAssetsTipDialog(context: Context) : ViewBindingBaseDialog<DialogMultiAssetsAvailableTipBinding>(context) {

    override fun onCreateView(root: View?) {
        setCanceledOnTouchOutside(true)
        mBinding.btnConfirm.clicks{
            dismiss()
        }
    }

    override fun onCreateViewBinding(): DialogMultiAssetsAvailableTipBinding {
        return DialogMultiAssetsAvailableTipBinding.inflate(layoutInflater)
    }
}
