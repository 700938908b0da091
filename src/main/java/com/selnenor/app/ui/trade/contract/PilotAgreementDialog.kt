/*
 * Shows a dialog with two yes/no questions and a tick box, and sends acceptance to the server only
 * when both answers are yes and the box is ticked. Three flags hold the user's choices. Each click
 * handler changes one flag, repaints the matching row and then recomputes whether the confirm
 * button is enabled. onCreateView must run before any confirm click, because it creates the
 * loading dialog that submitAgreement shows and hides around the updateStatus request.
 */
package com.selnenor.app.ui.trade.contract

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.DialogPilotAgreementBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util2.gone
import app.util2.visible
import app.log.LoadingDialog
import app.log.Toast2
import app.resource.ColorUtil

/**
 * Pilot 协议确认弹窗
 */
class PilotAgreementDialog(context: Context) : SingleBindingDialog<DialogPilotAgreementBinding>(context) {

    /**
     * Both answers start false, so the confirm button starts disabled even though the box starts
     * ticked.
     */
    private var firstSelected = false   // 第一个问题选择，默认为"否"
    private var secondSelected = false  // 第二个问题选择，默认为"否"
    private var checked = true          // 勾选框，默认勾选

    override fun getViewBinding(): DialogPilotAgreementBinding {
        return DialogPilotAgreementBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(view: View?) {
        initCheckIcon()
        bindClickListeners()
        // This is assigned inside onCreateView after the listeners are bound, so it already exists
        // by the time a click can reach submitAgreement.
        mLoadingDialog = LoadingDialog(context)
    }

    /**
     * 初始化勾选框默认状态（默认勾选）
     */
    private fun initCheckIcon() {
        // Besides setting the icon, this call runs updateConfirmButton, so the button already
        // looks disabled before any answer is picked.
        updateCheckIcon()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 确定按钮
        binding.confirmTv.click {
            // The view only dispatches clicks while updateConfirmButton has it enabled, so
            // reaching this call means both answers are yes and the box is ticked.
            submitAgreement()
        }

        // 勾选框
        binding.checkIv.click {
            checked = !checked
            updateCheckIcon()
        }

        // 第一个问题 - 是
        binding.firstYesLayout.click {
            firstSelected = true
            updateFirstOption()
            // Each answer handler must end with this call, because the button state depends on all
            // three flags together.
            updateConfirmButton()
        }
        // 第一个问题 - 否
        binding.firstNoLayout.click {
            firstSelected = false
            updateFirstOption()
            updateConfirmButton()
        }

        // 第二个问题 - 是
        binding.secondYesLayout.click {
            secondSelected = true
            updateSecondOption()
            updateConfirmButton()
        }
        // 第二个问题 - 否
        binding.secondNoLayout.click {
            secondSelected = false
            updateSecondOption()
            updateConfirmButton()
        }
    }

    /**
     * 更新确定按钮状态
     */
    private fun updateConfirmButton() {
        // All three flags must be true. For example, ticked with the first answer yes and the
        // second no leaves the button at half opacity and disabled.
        if (checked && firstSelected && secondSelected) {
            binding.confirmTv.alpha = 1.0f
            binding.confirmTv.isEnabled = true
        } else {
            binding.confirmTv.alpha = 0.5f
            binding.confirmTv.isEnabled = false
        }
    }

    /**
     * 更新勾选框状态
     */
    private fun updateCheckIcon() {
        if (checked) {
            binding.checkIv.setImageResource(R.drawable.icon_meme_check_select)
        } else {
            binding.checkIv.setImageResource(R.drawable.shape_stroke_text_h1_corner_4dp)
        }
        // 勾选状态变化需要更新确定按钮
        updateConfirmButton()
    }

    /**
     * 更新第一个问题选项状态
     */
    private fun updateFirstOption() {
        // Colours are resolved on every call. The chosen option gets a tinted background, a filled
        // icon and the up or down colour, while the other option is reset to transparent, the
        // outlined circle and the default text colour, so only one option of the pair looks
        // selected.
        val textH1Color = ColorUtil.getColor(this, R.color.text_h1)
        val memeUpColor = ColorUtil.getColor(this, R.color.meme_up)
        val memeDownColor = ColorUtil.getColor(this, R.color.meme_down)
        if (firstSelected) {
            // 选择了"是"
            binding.firstYesLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.firstYesSelectIv.setImageResource(R.drawable.icon_meme_yes_select)
            binding.firstYesTv.setTextColor(memeUpColor)
            binding.firstYesIv.visible()

            binding.firstNoLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.firstNoSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.firstNoTv.setTextColor(textH1Color)
            binding.firstNoIv.gone()
        } else {
            // 选择了"否"
            binding.firstNoLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.firstNoSelectIv.setImageResource(R.drawable.icon_meme_no_select)
            binding.firstNoTv.setTextColor(memeDownColor)
            binding.firstNoIv.visible()

            binding.firstYesLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.firstYesSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.firstYesTv.setTextColor(textH1Color)
            binding.firstYesIv.gone()
        }
    }

    /**
     * 更新第二个问题选项状态
     */
    private fun updateSecondOption() {
        // This is the same repaint as updateFirstOption, applied to the second question's views
        // and driven by secondSelected.
        val textH1Color = ColorUtil.getColor(this, R.color.text_h1)
        val memeUpColor = ColorUtil.getColor(this, R.color.meme_up)
        val memeDownColor = ColorUtil.getColor(this, R.color.meme_down)
        if (secondSelected) {
            // 选择了"是"
            binding.secondYesLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.secondYesSelectIv.setImageResource(R.drawable.icon_meme_yes_select)
            binding.secondYesTv.setTextColor(memeUpColor)
            binding.secondYesIv.visible()

            binding.secondNoLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.secondNoSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.secondNoTv.setTextColor(textH1Color)
            binding.secondNoIv.gone()
        } else {
            // 选择了"否"
            binding.secondNoLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.secondNoSelectIv.setImageResource(R.drawable.icon_meme_no_select)
            binding.secondNoTv.setTextColor(memeDownColor)
            binding.secondNoIv.visible()

            binding.secondYesLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.secondYesSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.secondYesTv.setTextColor(textH1Color)
            binding.secondYesIv.gone()
        }
    }

    /**
     * This is assigned in onCreateView, and because it is lateinit, reading it earlier throws.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * 提交协议同意，调用 updateStatus API
     */
    private fun submitAgreement() {
        mLoadingDialog.show()
        // Passing true reports acceptance, and the settings returned on success are not read here.
        PilotCustomSettings.get().updateStatus(true, object : ResultCallback<PilotCustomSettings?> {
            override fun onSuccess(settings: PilotCustomSettings?) {
                mLoadingDialog.dismiss()
                dismiss()
            }

            override fun onError(e: SelnenorException?) {
                mLoadingDialog.dismiss()
                // The dialog stays open so the user can submit again. If e is null, the message
                // passed to the toast is null too.
                Toast2.error(e?.errorMsg)
            }

        })
    }
}

/**
 * 点击事件，500ms 内的重复点击会被忽略
 */
private inline fun View.click(crossinline action: () -> Unit) {
    // Each call to click() captures its own timestamp, so every view is throttled separately, and
    // starting from 0 lets the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A click needs strictly more than 500 ms since the last accepted click. With clicks at
        // 1000, 1400 and 1600 ms, the one at 1400 is dropped and the one at 1600 runs, because 600
        // > 500. Dropped clicks do not move the timestamp.
        if (now - lastClickTime > 500) {
            lastClickTime = now
            action()
        }
    }
}
