/*
 * Shows an upgrade prompt that can always be closed, with a close icon, a confirm button and a
 * tappable download-options link. onCreateView fills the title from the stored new version name,
 * wires the three actions and logs a display event. The map from buildUpgradeParams is built once
 * and shared by the display, close and link events. Confirm runs the caller's callback and leaves
 * the upgrade itself to that callback, while the link opens the remote-configured download page in
 * an external browser. Each of the three actions dismisses the dialog.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogAppUpdateSettingBinding
import decoration.DebouncedClickListener
import app.analytics.Analytics2
import app.device.DeviceInfoManager
import com.selnenor.app.message.router.LinkRouter
import app.setting.SettingManager
import app.text.SpanBuilder
import com.selnenor.app.third.firebase.RemoteConfigManager
import app.util.DrawableUtils2
import app.util2.visible
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import androidx.core.content.ContextCompat

class UpgradeSettingDialog(context: Context, private val confirmCallback: (() -> Unit)?) : ViewBindingBaseDialog<DialogAppUpdateSettingBinding>(context) {
    override fun onCreateViewBinding(): DialogAppUpdateSettingBinding = DialogAppUpdateSettingBinding.inflate(LayoutInflater.from(mContext))

    override fun onCreateView(root: View) {
        mBinding.contentLayout.background = DrawableUtils2.createCustomGradientDialogDrawable(context, 20f)
        mBinding.tvTitle.text = StringUtil.getString(R.string.upgrade_new_version) + " " + SettingManager.getInstance().newVersionName
        mBinding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.ivClose.visible()
        // Built once here, so every event from this dialog carries the values read when the view
        // is created.
        val params = buildUpgradeParams()
        mBinding.ivClose.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                this@UpgradeSettingDialog.dismiss()
                Analytics2.eventByMap("upgrade_close", params)
            }
        })
        mBinding.btnConfirm.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                // The callback runs before dismissal. A null callback makes confirm only close the
                // dialog, and no click event is logged for it.
                confirmCallback?.invoke()
                this@UpgradeSettingDialog.dismiss()
            }
        })
        val unavailableText = StringUtil.getString(R.string.upgrade_unavailable)
        val downloadOptions = StringUtil.getString(R.string.upgrade_download_options)
        // The clickable part is the second half of this joined string, after the single space.
        val spanText = "$unavailableText $downloadOptions"
        val span = SpanBuilder.create(spanText).addClickPart(
            downloadOptions, ContextCompat.getColor(mContext, R.color.green_main), false,
            object : DebouncedClickListener() {
                override fun doClick(v: View?) {
                    LinkRouter.openOuterBrowser(mContext, RemoteConfigManager.getInstance().getDownloadH5Url())
                    Analytics2.eventByMap("upgrade_moreOptions", params)
                    this@UpgradeSettingDialog.dismiss()
                }
            }).build()
        mBinding.moreOptionsTv.text = span
        // LinkMovementMethod lets the clickable span receive taps. The transparent highlight hides
        // the box Android would draw over the tapped span.
        mBinding.moreOptionsTv.movementMethod = LinkMovementMethod.getInstance()
        mBinding.moreOptionsTv.highlightColor = Color.TRANSPARENT
        Analytics2.eventByMap("upgrade_display", params)
    }

    private fun buildUpgradeParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // force is always 0 here, which matches the close icon being made visible unconditionally
        // above.
        map["\$screen_name"] = "setting"
        map["current_version"] = DeviceInfoManager.getInstance().getAPPInfo().verName
        map["upgrade_version"] = SettingManager.getInstance().getNewVersionName()
        map["force"] = 0
        return map
    }
}
