package com.selnenor.app.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.util.PreferencesHelper

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogGeoIpWarnBinding
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.message.router.LinkRouter
import app.text.SpanBuilder
import app.ui.emailpop.EmailPopHelper
import androidx.core.content.ContextCompat as ColorUtils

import java.util.concurrent.TimeUnit

/**
 * Same behaviour as GeoWarnCenterIpDialog, built on ViewBindingDialog and accessing views through
 * dialogBinding.
 */
class GeoWarnIpDialog(context: Context, private val code: Int, private val message: String? = "") :
        ViewBindingDialog<DialogGeoIpWarnBinding>(context) {

    private var showGotIt = false

    companion object {
        @JvmOverloads
        fun show(context: Context, errorCode: Int, message: String? = "") {
            GeoWarnIpDialog(context, errorCode, message).show()
        }

        fun showGeoLoginWarn(context: Context, geoInfo: GEOInfo, force: Boolean = false) {
            val lastWarnTime = PreferencesHelper.getLong("last_ip_warn_time", 0)
            // Show at most once a day unless forced
            if(force || System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) > lastWarnTime){
                val message = StringUtil.format(
                    StringUtil.getString(R.string.account_ip_warn_title),
                    EmailPopHelper.formatGeoTimeStr(geoInfo.startTime)
                )
                // Written even when forced, which restarts the daily window. The key is shared
                // with GeoWarnCenterIpDialog.
                PreferencesHelper.saveLong("last_ip_warn_time", System.currentTimeMillis())

                GeoWarnIpDialog(context, geoInfo.code, message).apply {
                    // Assigned before show() because onCreateView uses it to choose the button
                    // layout.
                    showGotIt = true
                }.show()
            }
        }
    }

    override fun onCreateView(root: View) {
        // A null or empty message, the default "" included, shows the generic limit title instead.
        val showMsg = if(message.isNullOrEmpty()) mContext.getString(R.string.account_ip_limit_title) else message
        dialogBinding.tvDesc.text = SpanBuilder.create(
            showMsg
        ).addForegroundPart("support@exchange.example", ColorUtils.getColor(mContext, R.color.theme_main))
                .build()

        // Got-it mode hides cancel and makes confirm only dismiss. Otherwise confirm routes to
        // support.
        if (showGotIt) {
            dialogBinding.btnConfirm.setText(R.string.c2c_gotit)
            dialogBinding.btnConfirm.setOnClickListener { onGotItClick(it) }
            dialogBinding.btnCancel.visibility = View.GONE
        } else {
            dialogBinding.btnConfirm.setText(R.string.InformationSupport)
            dialogBinding.btnConfirm.setOnClickListener { onSupportClick(it) }
        }
        dialogBinding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onGotItClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onSupportClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The dialog is closed first, then support is opened.
        dismiss()
        LinkRouter.jumpToSupport(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onCancelClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreateViewBinding(): DialogGeoIpWarnBinding {
        return DialogGeoIpWarnBinding.inflate(LayoutInflater.from(mContext))
    }
}
