/*
 * Email detail screen drawn with Compose that starts the email-change flow. onCreate sets content
 * that reads rebindState, registers the picture and video pickers (unregistered in onDestroy), and
 * fetches the rebind state; storing it in the Compose state recomposes the screen with the result.
 * A change-email click shows the failure dialog when rebinding is unavailable. Otherwise it shows
 * a loading dialog, fetches the initial config and builds an EmailChangeVerifier that opens the
 * old-email code dialog. Click, failure-dialog and analytics events are reported along the way.
 */
package com.selnenor.app.ui.settings.email

import app.analytics.Analytics2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.bean.RebindEmailState
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.compose.LittleCenterComposeDialog
import com.selnenor.pictureselector.VideoPicker
import app.errorcode.errorCode
import app.errorcode.errorToast
import kotlinx.coroutines.launch
import app.log.DevToastKt.devErrorToast
import picker.PictureHelper

@NBSInstrumented
class EmailDetailActivity : BaseActivity() {
    /**
     * Created only after the initial config loads; dropped in onDestroy so the activity no longer
     * holds it.
     */
    var verifyDialog: EmailChangeVerifier? = null
    /**
     * Stays null until the state request succeeds, and stays null if it fails.
     */
    private val rebindState = mutableStateOf<RebindEmailState?>(null)

    private val rebindStateValue: RebindEmailState?
        get() = rebindState.value

    private fun setRebindState(state: RebindEmailState) {
        rebindState.value = state
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EmailDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rebindStateValue is read inside the content lambda, so the read is tracked by Compose
        // and a later setRebindState redraws the screen.
        setContent {
            EmailDetailComponent(
                rebindStateValue, 
                { this@EmailDetailActivity.finish() },
                { onClickChangeEmailBtn(it) }
            )
        }
        // Registered here and unregistered in onDestroy, so each registration is tied to this
        // activity's lifetime.
        PictureHelper.registerWithCrop(this)
        VideoPicker.register(this)
        // lifecycleScope cancels this request if the activity is destroyed before it returns.
        lifecycleScope.launch {
            UserHttpApi.suspendGetRebindEmailState().onSuccess {
                setRebindState(it)
                Analytics2.eventByMap("suspendGetRebindEmailState_success", mutableMapOf(
                    "state" to it,
                ))
            }.onFailure{
                // The state stays null here, so the component keeps whatever it shows for a
                // missing state.
                devErrorToast(it.message)
                Analytics2.eventByMap("suspendGetRebindEmailState_failed", mutableMapOf(
                    "error" to it.message,
                ))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PictureHelper.unRegister(this)
        VideoPicker.unRegister(this)
        verifyDialog = null
    }

    private fun onClickChangeEmailBtn(state: RebindEmailState) {
        lifecycleScope.launch {
            // An unavailable rebind stops here with the failure dialog and never shows the loading
            // dialog.
            if (!state.isRebindAvailable) {
                showRequestFailedDialog()
                
                return@launch
            }

            showTransparentLoadingDialog()
            UserHttpApi.suspendGetRebindEmailInitialConfig()
                .onSuccess {
                    verifyDialog = EmailChangeVerifier(this@EmailDetailActivity, it)
                    verifyDialog?.showOldEmailVerifyCodeDialog()
                }
                .onFailure {
                    // This one error code leads to the same failure dialog as an unavailable
                    // state; any other error shows a toast.
                    if (it.errorCode() == "39306") {
                        showRequestFailedDialog()
                    } else {
                        it.errorToast()
                    }
                }
            // Reached after either branch, so the loading dialog is closed on both success and
            // failure.
            cancelLoadingDialog()
        }
        // Runs on every click, outside the coroutine, so it is reported whether or not rebinding
        // is available and before the config request finishes.
        ChangeEmailTracker.reportChangeEmailClick()
    }

    private fun showRequestFailedDialog() {
        // Confirm opens support and records that tap; cancel only records the cancel tap.
        LittleCenterComposeDialog(
            context = this, 
            data = LittleCenterComposeDialog.Args(
                iconRes = R.drawable.ic_trade_result_warn,
                mainTitleRes = R.string.email_change_request_failed_title,
                subtitleRes = R.string.email_change_request_failed_subtitle,
                confirmTipsRes = R.string.email_change_contact_support,
                cancelTipsRes = R.string.assetsCancel,
                confirmAction = {
                    LinkRouter.jumpToSupport(this)
                    ChangeEmailTracker.reportProcessingPopupContactSupportClick()
                },
                cancelAction = {
                    ChangeEmailTracker.reportProcessingPopupCancelClick()
                }
            )
        ).show()
    }
}
