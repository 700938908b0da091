/*
 * Base for the travel-rule fragments. It gives them the host activity's shared TravelViewModel,
 * wires the title bar's close and back buttons, and runs the platform validation request. The
 * validation response picks the next step. PROCEED_DIRECT hands the validate body to the view
 * model's callback and closes the flow. COLLECT_MISSING_INFO with errors opens
 * AdditionWebFragment. Any other response shows an error toast.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.FragWithdrawTravelRuleTitleBarBinding
import app.log.Toast2
import com.selnenor.app.manager.trade.withdraw.TravelRuleValidateResponse
import app.net.callback.ResultCallback
import com.selnenor.app.ui.base.BaseSingleModeFragment

@NBSInstrumented
open class TravelRuleBaseFragment : BaseSingleModeFragment() {
    private fun onCloseClick(v: View) {
        finishParentActivity()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * This only works while the fragment is attached to a WithdrawTravelRuleActivity, because the
     * unchecked cast throws for any other host.
     */
    val viewModel: TravelViewModel
        get() {
            val activity: WithdrawTravelRuleActivity =
                activity as WithdrawTravelRuleActivity
            return activity.viewModel
        }

    /**
     * Close finishes the whole hosting activity, while back goes through the normal back handling.
     */
    fun initTitleBar(binding: FragWithdrawTravelRuleTitleBarBinding) {
        binding.btnHeadClose.setOnClickListener { this.onCloseClick(it) }
        binding.btnHeadBack.setOnClickListener { this.onBackClick(it) }
    }

    fun requestValidate() {
        // The loading dialog is cancelled first in both onError and onSuccess, so it never stays
        // up after a response.
        showLoadingDialog()
        viewModel.requestValidatePlatform(object :
            ResultCallback<TravelRuleValidateResponse> {
            override fun onError(e: SelnenorException) {
                cancelLoadingDialog()
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: TravelRuleValidateResponse) {
                cancelLoadingDialog()
                // A null nextStep or action becomes an empty string, which matches neither known
                // action and ends in the error toast.
                if ("PROCEED_DIRECT" == data.nextStep?.action ?: "") {
                    //直接成功回调
                    val callback = viewModel.callback
                    callback?.onSuccess(viewModel.createValidateBodyJSONObject())
                    finishParentActivity()
                    return
                }

                // The action must match and errors must be non-empty. A COLLECT_MISSING_INFO
                // response with an empty errors list falls through to the error toast.
                if ("COLLECT_MISSING_INFO" == data.nextStep?.action ?: "" && data.errors.isNotEmpty()) {
                    //需要H5页面完善资料
                    val fragment: AdditionWebFragment = AdditionWebFragment()
                    fragment.travelResponse = data
                    startFragment(fragment)
                    return
                } else {
                    //未正常返回值，或意外返回值，显示为错误提示
                    var description: String? = null
                    if (data.nextStep != null) {
                        description = data.nextStep?.description
                    }
                    // The server's nextStep description is shown when present. A null or empty
                    // description falls back to the generic retry message.
                    Toast2.error(if (description.isNullOrEmpty()) getString(R.string.buyPremiumTryagain) else description)
                }
            }
        })
    }
}
