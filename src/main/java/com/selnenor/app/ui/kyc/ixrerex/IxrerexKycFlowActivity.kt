/*
 * Hosts the KYC flow. It creates the fragment container on the layout's container view and opens
 * either ResultFailFragment or KycInitFragment, depending on the start extra. Back presses go to
 * the container first. The shared KycFlowViewModel lives as long as the activity and is released
 * in onDestroy. Its error state swaps in FlowErrorFragment whenever a non-null value is observed.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseActivity

@NBSInstrumented
class IxrerexKycFlowActivity : BaseActivity() {

    val viewModel = KycFlowViewModel(this)
    lateinit var fragmentContainer: KycFragmentContainer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null rather than savedInstanceState means no saved fragments are restored, so
        // the flow starts again from its first screen after recreation.
        super.onCreate(null)
        setContentView(R.layout.kyc_activity_ixrerex_flow)

        fragmentContainer = KycFragmentContainer(
            this, findViewById<View>(R.id.container).id, supportFragmentManager
        )

        if (intent.getBooleanExtra(KEY_SHOW_ERROR, false)) {
            fragmentContainer.startFragment(ResultFailFragment())
        } else {
            fragmentContainer.startFragment(KycInitFragment())
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!fragmentContainer.handleBackPressed()) {
                    // When the container does not consume the press, the callback disables itself
                    // for one dispatch so the press falls through to the default handling, then
                    // enables itself again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        /*--- Listen error callback ---*/
        viewModel.errorCallbackState.observe(this, this::showErrorFragment)

        /*--- Check permissions for kyc flow ---*/
        viewModel.checkPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    private fun showErrorFragment(data: Any?) {
        /*--- Data is not null, mean is error ---*/
        if (data != null) {
            fragmentContainer.startFragment(FlowErrorFragment())
        }
    }

    companion object {
        private const val KEY_SHOW_ERROR = "key_show_error"

        fun start(context: Context, showErrorInfo: Boolean = false) {
            val intent = Intent(context, IxrerexKycFlowActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Combined with CLEAR_TOP, an existing instance in the task is brought forward and the
            // activities above it are removed, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_SHOW_ERROR, showErrorInfo)

            context.startActivity(intent)
        }
    }
}
