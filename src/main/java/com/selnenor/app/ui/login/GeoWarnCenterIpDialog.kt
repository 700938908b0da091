package com.selnenor.app.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.util.PreferencesHelper

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogGeoIpWarnCenterBinding
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.message.router.LinkRouter
import app.text.SpanBuilder
import app.ui.emailpop.EmailPopHelper
import androidx.core.content.ContextCompat as ColorUtils

import java.util.concurrent.TimeUnit

/**
 * Shown either as a plain IP-limit notice through show() or as a geo login warning through
 * showGeoLoginWarn().
 */
class GeoWarnCenterIpDialog(context: Context, private val code: Int, private val message: String? = "") :
    ViewBindingBaseDialog<DialogGeoIpWarnCenterBinding>(context,3) {

    private var showGotIt = false

    companion object {
        @JvmOverloads
        fun show(context: Context, errorCode: Int, message: String? = "") {
            GeoWarnCenterIpDialog(context, errorCode, message).show()
        }

        fun showGeoLoginWarn(context: Context, geoInfo: GEOInfo, force: Boolean = false) {
            val lastWarnTime = PreferencesHelper.getLong("last_ip_warn_time", 0)
            // Show at most once a day unless forced
            if(force || System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) > lastWarnTime){
                val message = StringUtil.format(
                    StringUtil.getString(R.string.account_ip_warn_title),
                    EmailPopHelper.formatGeoTimeStr(geoInfo.startTime)
                )
                // Saved before showing, and also on forced calls, so a forced warning restarts the
                // one-day window. GeoWarnIpDialog uses the same key, so either dialog suppresses
                // the other.
                PreferencesHelper.saveLong("last_ip_warn_time", System.currentTimeMillis())

                GeoWarnCenterIpDialog(context, geoInfo.code, message).apply {
                    // onCreateView reads this flag to pick the buttons, and it is set here before
                    // show().
                    showGotIt = true
                }.show()
            }
        }
    }

    override fun onCreateView(root: View) {
        mBinding.apply {
            // A null or empty message, including the default "", falls back to the generic limit
            // title.
            val showMsg = if(message.isNullOrEmpty()) mContext.getString(R.string.account_ip_limit_title) else message
            tvDesc.text = SpanBuilder.create(
                showMsg
            ).addForegroundPart("support@exchange.example", ColorUtils.getColor(mContext, R.color.theme_main))
                .build()

            // Got-it mode leaves a single dismiss button. Otherwise confirm leads to support and
            // cancel stays visible.
            if (showGotIt) {
                btnConfirm.setText(R.string.c2c_gotit)
                btnConfirm.setOnClickListener { onGotItClick(it) }
                btnCancel.visibility = View.GONE
            } else {
                btnConfirm.setText(R.string.InformationSupport)
                btnConfirm.setOnClickListener { onSupportClick(it) }
            }
            btnCancel.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onGotItClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onSupportClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The dialog is dismissed before the support screen is opened.
        dismiss()
        LinkRouter.jumpToSupport(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onCancelClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreateViewBinding(): DialogGeoIpWarnCenterBinding {
        return DialogGeoIpWarnCenterBinding.inflate(LayoutInflater.from(mContext))
    }
}
