/*
 * Renders the travel-rule verification result from the shared view model's travelRuleResultState
 * in one of three states: processing, complete or failed. Each emitted response redraws the icon,
 * title, description and the single confirm button. The button's label and click action are
 * rebound for each state. Polling for status runs only while the fragment is visible to the user.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.FragWithdrawTravelRuleResultBinding
import com.selnenor.app.manager.trade.withdraw.TravelVerifyResponse
import app.text.SpanBuilder
import com.selnenor.app.ui.trade.withdraw.WithdrawHistoryActivity
import app.util.ColorUtils

@NBSInstrumented
class TravelResultFragment : TravelRuleBaseFragment() {

    private lateinit var binding: FragWithdrawTravelRuleResultBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        binding = FragWithdrawTravelRuleResultBinding.inflate(inflater, container, false)
        initTitleBar(binding.titleBar)
        // The back button is hidden, so the title bar offers only close.
        binding.titleBar.btnHeadBack.visibility = View.GONE
        // Observing with the fragment as lifecycle owner redraws the page each time the shared
        // result state changes.
        viewModel.travelRuleResultState.observe(this, this::onResultChanged)
        return binding
    }

    /**
     * Polling starts when the page becomes visible and stops when it is hidden, so status requests
     * run only while the result is on screen.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel.startPoolingStatus()
        } else {
            viewModel.stopPoolingStatus()
        }
    }

    private fun onResultChanged(response: TravelVerifyResponse?) {
        // A null state is ignored, so the page keeps whatever it last showed.
        showResult(response ?: return)
    }

    /**
     * isProcessing is checked before isComplete, so it wins if both are set. A response with
     * neither flag, for example isProcessing false and isComplete false, is shown as a failure.
     */
    private fun showResult(result: TravelVerifyResponse) {
        val context = requireContext();
        if (result.isProcessing) {
            //处理中
            binding.ivStateIcon.setImageResource(R.drawable.ic_trade_result_progress)
            binding.tvTitle.text = context.getString(R.string.wt_in_progress)
            val inProgressDes: String = context.getString(R.string.wt_in_progress_des)
            val takeMinute: String = context.getString(R.string.wt_take_1min)
            // The time hint is appended to the description and coloured text_h1 so it stands out
            // from the rest of the sentence.
            val desc: CharSequence =
                SpanBuilder.create(inProgressDes + takeMinute)
                    .addForegroundPart(takeMinute, ColorUtils.getColor(context, R.color.text_h1))
                    .build()
            binding.tvDesc.text = desc
            binding.btnConfirm.setText(R.string.wt_refresh)
            // Setting a new listener replaces the previous one, so after a state change the button
            // runs only the current state's action.
            binding.btnConfirm.setOnClickListener { onRefreshClick(it) }
        } else if (result.isComplete) {
            //提交成功
            binding.ivStateIcon.setImageResource(R.drawable.ic_trade_result_success)
            binding.tvTitle.text = context.getString(R.string.wt_submitted)
            binding.tvDesc.text = context.getString(R.string.wt_submitted_des)
            binding.btnConfirm.setText(R.string.withdraw_view_history)
            binding.btnConfirm.setOnClickListener { onViewHistoryClick(it) }
        } else {
            //失败
            binding.ivStateIcon.setImageResource(R.drawable.ic_trade_result_fail)
            binding.tvTitle.text = context.getString(R.string.wt_fail_title)
            binding.tvDesc.text = context.getString(R.string.wt_fail_reason)
            binding.btnConfirm.text = context.getString(R.string.wt_resubmit)
            binding.btnConfirm.setOnClickListener { onResubmitClick(it) }
        }
    }

    private fun onRefreshClick(v: View) {
        // A manual refresh asks for the status once more, and the answer arrives through the
        // observed result state.
        viewModel.requestTravelResultStatus()
    }

    private fun onViewHistoryClick(v: View) {
        WithdrawHistoryActivity.start(requireContext())
        // The history screen is opened first, then the hosting activity is finished.
        finishParentActivity()
    }

    private fun onResubmitClick(v: View) {
        // Resubmitting sends no request here. It only closes the flow.
        finishParentActivity()
    }
}
