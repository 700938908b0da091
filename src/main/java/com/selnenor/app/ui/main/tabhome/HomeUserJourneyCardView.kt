/*
 * A home-screen card shows the user's current journey step (identity verification, re-verification
 * or deposit) with an action button, an optional reward tip and, when there are at least two
 * tasks, a two-task panel with a live countdown. setData is the entry point: it stops any running
 * countdown, hides the card for unsupported statuses, fills the title, button and icon, then calls
 * updateRewardTip and updateTaskList to decide which bottom parts show. countDownJob and
 * countDownExpireTime are shared between updateTaskList and the attach and detach callbacks.
 * Detaching cancels the countdown, and reattaching restarts it from the stored expiry time only
 * when the job was cancelled.
 */
package com.selnenor.app.ui.main.tabhome

import app.analytics.Analytics2
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.resource.getColor
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutHomeCardNewUserBinding
import com.selnenor.app.message.router.DeepLinkRouter
import com.selnenor.app.ui.kyc.KycSummaryActivity
import com.selnenor.app.ui.main.userjourney.UserJourneyManager
import com.selnenor.app.ui.main.userjourney.UserJourneyTasks
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.web.WebViewActivity
import app.event.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import earn2.AppUrls
import app.util2.gone
import app.util2.clicks
import app.util2.show
import app.util2.showOrGone

class HomeUserJourneyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCardView(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching so that init can add the root to this card itself.
     */
    val binding = LayoutHomeCardNewUserBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        binding.tvCountDown.clicks {
            WebViewActivity.start(context, "", AppUrls.getRewardTaskUrl())
        }
    }

    /**
     * The main-thread coroutine that rewrites tvCountDown once per second; null after setData
     * until updateTaskList starts a new one.
     */
    private var countDownJob: Job? = null

    /**
     * Absolute expiry in epoch milliseconds, kept so a restarted countdown can recompute the
     * seconds left.
     */
    private var countDownExpireTime = 0L

    /**
     * Splits a count of seconds into days, hours, minutes and seconds; for example 90061 gives
     * "prefix:  1 : 01 : 01 : 01", and 3725 (under a day) gives "prefix:  01 : 02 : 05" with no
     * day field.
     */
    fun formatCountDown(countDown: Int): CharSequence {
        val prefix = StringUtil.getString(R.string.user_journey_countdown)
        val second = countDown % 60
        val minute = countDown / 60 % 60
        val hour = countDown / (60 * 60) % 24
        val day = countDown / (60 * 60 * 24)
        val content = if (day > 0)
            StringUtil.format("%s:  %d : %02d : %02d : %02d", prefix, day, hour, minute, second)
        else
            StringUtil.format("%s:  %02d : %02d : %02d", prefix, hour, minute, second)
        val builder = SpannableStringBuilder(content)
        // colour every separator after the prefix's own colon
        var index = content.indexOf(":", prefix.length + 2)
        // indexOf returns -1 once no colon is left, which ends the loop.
        while (index > 0) {
            builder.setSpan(ForegroundColorSpan(getColor(R.color.text_h4)),
                index,
                index + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            index = content.indexOf(":", index + 1)
        }
        return builder
    }

    override fun receiveMsgAndRefresh(event: UiEvent) {
        super.receiveMsgAndRefresh(event)
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a cancelled job is restarted; a job that ran to zero, or a null job after setData,
        // is left alone.
        if (countDownJob?.isCancelled == true) {
            // Seconds left from the stored expiry, clamped so a past expiry gives 0 rather than a
            // negative count.
            val countDown = ((countDownExpireTime - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
            countDownJob = CoroutineScope(Dispatchers.Main).launch {
                // The range is inclusive, so a count of 3 shows 3, 2, 1 and 0 over four ticks.
                for (index in 0..countDown) {
                    binding.tvCountDown.text =
                        formatCountDown((countDown - index).coerceAtLeast(0))
                    delay(1000)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownJob?.cancel()
    }

    fun setData(data: UserJourneyWrapper?) {
        // Stopped and cleared first so that a timer left from earlier data cannot keep writing
        // over the new card.
        countDownJob?.cancel()
        countDownJob = null
        val userStatus = data?.status
        // Only statuses 1, 11 and 2 are shown; a null wrapper, a null status or any other value
        // hides the card.
        if (data == null || userStatus == null || !(arrayOf(1,
                11,
                2
            )).contains(userStatus.status)
        ) {
            gone()
            countDownJob?.cancel()
            return
        }
        show()
        // Status 2 is the deposit step; 1 and 11 share the verification layout and differ only in
        // analytics event names.
        if (userStatus.status == 2) {
            Analytics2.event("user_journey_home_deposit_exp")
            binding.tvNewUserTitle.setText(R.string.user_journey_deposit)
            binding.btnAction.setText(R.string.user_journey_deposit_now)
            binding.ivMark.setImageResource(R.drawable.svg_task_deposit)
        } else {
            binding.tvNewUserTitle.setText(R.string.user_journey_verification)
            binding.btnAction.setText(R.string.user_journey_verify_now)
            binding.ivMark.setImageResource(R.drawable.svg_task_verify)
            Analytics2.event(
                if (userStatus.status == 1) "user_journey_home_kyc_exp" else "user_journey_home_rekyc_exp")
        }
        binding.tvRewardTip.clicks {
            Analytics2.event(
                if (userStatus.status == 1)
                    "user_journey_home_kyc_reward_click"
                else if (userStatus.status == 11)
                    "user_journey_home_rekyc_reward_click"
                else
                    "user_journey_home_deposit_reward_click")
            WebViewActivity.start(context, "", AppUrls.getRewardTaskUrl())
        }
        // This visibility is provisional; it is set again after the reward tip and task list are
        // updated.
        binding.layoutBottom.showOrGone(!data.tasks?.rows.isNullOrEmpty())
        binding.btnAction.clicks {
            // Branches on statusInt rather than status.status; any value other than 1, 11 or 2
            // makes the click do nothing.
            when (data.statusInt) {
                1, 11 -> {
                    Analytics2.event(
                        if (userStatus.status == 1) "user_journey_home_kyc_click" else "user_journey_home_rekyc_click")
                    KycSummaryActivity.start(it.context)
                }
                2 -> {
                    Analytics2.event("user_journey_home_deposit_click")
                    DepositEntryDialog.show(it.context)
                }
            }
        }
        updateRewardTip(data)
        updateTaskList(data.tasks)
        // The bottom area stays visible only if at least one of its three parts ended up visible.
        binding.layoutBottom.showOrGone(
            binding.tvRewardTip.isVisible ||
                    binding.tvCountDown.isVisible ||
                    binding.layoutTaskList.isVisible
        )

    }

    private fun updateRewardTip(data: UserJourneyWrapper) {
        val taskRows = data.tasks?.rows
        // The tip shows only when there are task rows, the latest row expiry is at least one
        // second in the future, and some reward task has status "success", compared ignoring case.
        var visible = if (taskRows.isNullOrEmpty()) {
            false
        } else taskRows.maxOf { it.expireTime } >= System.currentTimeMillis() + 1000 &&
                (data.rewards?.taskList?.any {
                    "success".equals(it.status, true)
                } ?: false)
        binding.tvRewardTip.showOrGone(visible)
        if (visible) {
            Analytics2.event(
                when (data.status?.status) {
                    1 -> "user_journey_home_kyc_reward_exp"
                    11 -> "user_journey_home_rekyc_reward_exp"
                    else -> "user_journey_home_deposit_reward_exp"
                }
            )
        }
    }

    private fun updateTaskList(tasks: UserJourneyTasks?) {
        // With null tasks the countdown, task panel and content text keep whatever they showed
        // before.
        if (tasks == null) return
        var countDown = 0
        binding.tvCountDown.showOrGone(false)
        binding.layoutTaskList.showOrGone(false)
        val taskRows = tasks.rows
        (if (taskRows == null) null else {
            // Fewer than two rows skips the panel; with two or more, only the first two are used.
            if (taskRows.size < 2) null else taskRows.take(2)
        })?.let { row ->
            val expireTime = row.maxOf { it.expireTime }
            // For example, an expiry 5,500 ms ahead gives 5 seconds, because integer division
            // truncates.
            countDown = ((expireTime - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
            binding.tvCountDown.showOrGone(countDown > 0)
            binding.layoutTaskList.showOrGone(countDown > 0)
            if (countDown > 0) {
                countDownExpireTime = expireTime
                countDownJob = CoroutineScope(Dispatchers.Main).launch {
                    for (index in 0..countDown) {
                        binding.tvCountDown.text =
                            formatCountDown((countDown - index).coerceAtLeast(0))
                        delay(1000)
                    }
                }
                countDownJob?.start()
                // The first row fills the left slot and the last of the two fills the right slot;
                // the lambda's binding shadows the card's binding.
                mapOf(row.first() to binding.layoutTaskLeft, row.last() to binding.layoutTaskRight)
                    .forEach { (task, binding) ->
                        binding.root.clicks {
                            DeepLinkRouter.dispatchLink(it.context, task.link)
                        }
                        binding.tvTaskItemName.text = task.name
                        binding.tvTaskItemAmount.text = task.rewardAmount
                        binding.tvTaskItemDesc.text = task.rewardDesc
                    }

            }

        }
        // The status text is shown while the countdown is running; once it has expired or the
        // panel was skipped, the expiry text is used.
        binding.tvNewUserContent.text =
            UserJourneyManager.createTaskText(if (countDown > 0) tasks.statusDesc else tasks.expireDesc,
                resources.getColor(R.color.text_h1), false)
    }

}
