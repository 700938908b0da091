/*
 * Shows a version prompt built from a TVersionResp. When its force flag is set, the prompt becomes
 * mandatory: the dialog cannot be cancelled and its close icon is hidden. While the view is set
 * up, it asks Google Play's in-app update API whether an update is available and stores the answer
 * in availableInPlay. The confirm button reads that flag to choose between the Play store listing
 * and the remote-configured APK URL. The dismiss override sets the dismissed flag, so a late Play
 * response is ignored. Display, close, link and confirm events are logged with maps from
 * buildVersionParams.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogAppUpdateVersionBinding
import decoration.DebouncedClickListener
import app.analytics.Analytics2
import app.device.DeviceInfoManager
import com.selnenor.app.manager.setting.item.TVersionResp
import com.selnenor.app.message.router.LinkRouter
import app.text.SpanBuilder
import com.selnenor.app.third.firebase.RemoteConfigManager
import app.util.AppIntentHelper
import app.util.DrawableUtils2
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import androidx.core.content.ContextCompat

/**
 * @description 强更弹窗
 *
 */
class UpgradeVersionDialog(context: Context, private val versionData: TVersionResp) :
    ViewBindingBaseDialog<DialogAppUpdateVersionBinding>(context) {
    /**
     * Stays false until the Play lookup succeeds with UPDATE_AVAILABLE. If the lookup fails or has
     * not finished when confirm is tapped, confirm falls back to the APK download URL.
     */
    private var availableInPlay = false
    private var dismissed = false
    /**
     * Records dismissal before delegating, so checkUpdateAvailability can skip a dialog that is
     * already closed.
     */
    override fun dismiss() {
        dismissed = true
        super.dismiss()
    }

    override fun onCreateView(root: View) {
        mBinding.contentLayout.background =
            DrawableUtils2.createCustomGradientDialogDrawable(context, 20f)
        mBinding.tvTitle.text =
            StringUtil.getString(R.string.upgrade_new_version) + " " + versionData.version
        mBinding.tvDesc.text = versionData.description
        mBinding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        // With force true, back press and outside touch cannot close the dialog. Neither confirm
        // nor the link dismisses it either, so no action in this dialog closes a forced prompt.
        setCancelable(!versionData.force)
        mBinding.ivClose.visibility = if (versionData.force) View.GONE else View.VISIBLE
        val params = buildVersionParams()
        mBinding.ivClose.setOnClickListener(object : DebouncedClickListener() {
            public override fun doClick(v: View?) {
                this@UpgradeVersionDialog.dismiss()
                Analytics2.eventByMap("upgrade_close", params)
            }
        })
        val appUpdateManager = AppUpdateManagerFactory.create(mContext)
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        // Only success is handled. The listener goes through the companion helper, which checks
        // dismissed before writing the flag.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            checkUpdateAvailability(this@UpgradeVersionDialog, appUpdateInfo)
        }
        mBinding.btnConfirm.setOnClickListener(object : DebouncedClickListener() {
            public override fun doClick(v: View?) {
                // Work on a mutable copy so that adding available_in_play does not change params,
                // which the other events share.
                val map = buildVersionParams().toMutableMap()
                // Logs the flag as it is at tap time; for example, false if Play has not answered
                // yet.
                map["available_in_play"] = this@UpgradeVersionDialog.availableInPlay
                if (this@UpgradeVersionDialog.availableInPlay) {
                    AppIntentHelper.goMarket(mContext, mContext.packageName)
                } else {
                    LinkRouter.openOuterBrowser(
                        context,
                        RemoteConfigManager.getInstance().getDownloadApkUrl()
                    )
                }
                Analytics2.eventByMap("upgrade_click", map)
            }
        })
        val unavailableText = StringUtil.getString(R.string.upgrade_unavailable)
        val downloadOptions = StringUtil.getString(R.string.upgrade_download_options)
        val spanText = "$unavailableText $downloadOptions"
        val span = SpanBuilder.create(spanText)
            .addClickPart(downloadOptions, ContextCompat.getColor(mContext, R.color.green_main), false,
                object : DebouncedClickListener() {
                    public override fun doClick(v: View?) {
                        LinkRouter.openOuterBrowser(
                            mContext,
                            RemoteConfigManager.getInstance().getDownloadH5Url()
                        )
                        // Unlike the close button, this link does not dismiss the dialog, so the
                        // dialog is still showing when the user comes back from the browser.
                        Analytics2.eventByMap("upgrade_moreOptions", params)
                    }
                })
            .build()
        mBinding.moreOptionsTv.text = span
        mBinding.moreOptionsTv.movementMethod = LinkMovementMethod.getInstance()
        mBinding.moreOptionsTv.highlightColor = Color.TRANSPARENT
        Analytics2.eventByMap("upgrade_display", params)
    }

    private fun buildVersionParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Reports home_page as the screen and maps force to 1 or 0.
        map["\$screen_name"] = "home_page"
        map["force"] = if (versionData.force) 1 else 0
        map["current_version"] =
            DeviceInfoManager.getInstance().getAPPInfo().verName
        map["upgrade_version"] = versionData.version
        return map
    }

    override fun onCreateViewBinding(): DialogAppUpdateVersionBinding {
        return DialogAppUpdateVersionBinding.inflate(LayoutInflater.from(mContext))
    }

    companion object {
        /**
         * Takes the dialog explicitly and returns without change once it is dismissed. It only
         * ever sets the flag to true, so other availability states, such as UPDATE_NOT_AVAILABLE,
         * leave it false.
         */
        private fun checkUpdateAvailability(
            dialog: UpgradeVersionDialog,
            appUpdateInfo: AppUpdateInfo
        ) {
            if (dialog.dismissed) return
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                dialog.availableInPlay = true
            }
        }
    }
}
