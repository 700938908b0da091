/*
 * Explains why a margin-mode switch was refused: the title names the target mode, and two
 * checklist rows show whether the open-position and debt checks failed. A failed row shows a red
 * mark and an arrow and is enabled. Tapping the position row posts an OpenPositionClickEvent on
 * the default EventBus, and tapping the debt row opens the contract account wallet; both then
 * close the dialog. The debt row and its divider depend only on the target mode and are shown just
 * for a switch to single-asset.
 */
package com.selnenor.app.ui.trade.contract.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMarginModeSwitchCheckBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import event.OpenPositionClickEvent
import org.greenrobot.eventbus.EventBus
import app.util2.gone
import app.util2.visible
import app.resource.setVisibleOrInvisible
import app.wallet.ui.WalletFragment

/**
 * All flags default to false, so a bare construction shows the single-asset title with both rows
 * passed and disabled.
 */
class MarginModeSwitchCheckDialog(context: Context,
                                  val isMultiAssetsTarget: Boolean = false,
                                  val hasOpenPositions: Boolean = false,
                                  val hasDebt: Boolean = false
) : SingleBindingDialog<DialogMarginModeSwitchCheckBinding>(context) {

    override fun getViewBinding(): DialogMarginModeSwitchCheckBinding =
        DialogMarginModeSwitchCheckBinding.inflate(LayoutInflater.from(context))

    override fun onCreateView(view: View?) {

        //防止快速重复点击，两次点击间隔需超过500ms
        var openPositionLastClickTime = 0L
        binding.openPositionLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - openPositionLastClickTime > 500) {
                openPositionLastClickTime = currentTimeMillis
                // Whatever subscribes to the event decides how to show positions; this dialog only
                // posts the event and closes.
                EventBus.getDefault().post(OpenPositionClickEvent())
                dismiss()
            }
        }

        var zeroDebtLastClickTime = 0L
        binding.zeroDebtLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - zeroDebtLastClickTime > 500) {
                zeroDebtLastClickTime = currentTimeMillis
                // Opens the contract account page so the debt can be cleared, then closes the
                // dialog.
                WalletFragment.startAccount(this@MarginModeSwitchCheckDialog.context, AccountType.Contract);
                dismiss()
            }
        }

        if (isMultiAssetsTarget){
            binding.titleTv.text = StringUtil.getString(R.string.multi_assets_switch_to_ma)
        }else{
            binding.titleTv.text = StringUtil.getString(R.string.multi_assets_switch_to_sa)
        }

        // These predicates depend only on the target mode and return false when switching to
        // multi-assets.
        binding.dividerView.setVisibleOrInvisible { isDividerVisible() }
        binding.zeroDebtLayout.setVisibleOrInvisible { isZeroDebtVisible() }

        if (hasOpenPositions){
            binding.openPosIv.setImageResource(R.drawable.icon_no_red)
            binding.openPosArrowIv.visible()
        }else{
            binding.openPosIv.setImageResource(R.drawable.icon_yes_solid)
            binding.openPosArrowIv.gone()
        }
        // Rows that passed are disabled, so their listeners never fire; only failed rows, which
        // also show the arrow, respond to taps.
        binding.openPositionLayout.isEnabled = hasOpenPositions

        if (hasDebt){
            binding.zeroDebtIv.setImageResource(R.drawable.icon_no_red)
            binding.zeroDebtArrowIv.visible()
        }else{
            binding.zeroDebtIv.setImageResource(R.drawable.icon_yes_solid)
            binding.zeroDebtArrowIv.gone()
        }
        // Same rule for debt: the row is tappable only when the debt check failed.
        binding.zeroDebtLayout.isEnabled = hasDebt
    }

    private fun isDividerVisible(): Boolean {
        return !isMultiAssetsTarget
    }

    private fun isZeroDebtVisible(): Boolean {
        return !isMultiAssetsTarget
    }
}
