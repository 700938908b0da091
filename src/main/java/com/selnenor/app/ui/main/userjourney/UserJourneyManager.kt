/*
 * Holds the shared user journey state and the helpers that show it. refreshTask runs on an IO
 * coroutine and builds its data in steps. For a main account with gray access, it loads the status
 * and maps it to a task type. It then loads those tasks, the deposit tasks and the rewards, and
 * posts one UserJourneyWrapper to userJourneyData. A failed call leaves only its own part null.
 * createFloatBar reads such a wrapper to decide whether to add the bar, and createTaskText turns
 * task text with highlight tags into styled spans.
 */
package com.selnenor.app.ui.main.userjourney

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.paging.FreshLiveData
import app.setting.LanguageUtils
import app.util.DensityUtils
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.user.UserManager
import facebooksdk.FacebookSdkManager
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserJourneyManager {
    @get:JvmName("serviceInstance")
    private val service by lazy { createService() }
    private fun createService(): UserJourneyApi = SelnenorRetrofit.def.createService(UserJourneyApi::class.java)

    @JvmStatic
    val userJourneyData = FreshLiveData<UserJourneyWrapper?>()

    // 钱包页用户旅程卡片是否展示
    @JvmStatic
    val isWalletUserJourneyCardShowing = FreshLiveData<Boolean?>()

    fun getService(): UserJourneyApi {
        return service
    }

    @JvmStatic
    fun createFloatBar(root: ViewGroup, userJourneyWrapper: UserJourneyWrapper): UserJourneyFloatBar? {
        if (userJourneyWrapper.hasDeposited()) {
            return null
        }
        val bar = UserJourneyFloatBar(root.context)
        val height = DensityUtils.dp2Px(36f)
        // Each supported branch assigns this once and the other branch returns, so the val is
        // always set before addView.
        val params: ViewGroup.MarginLayoutParams
        if (root is RelativeLayout) {
            params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                setMargins(
                    0,
                    0,
                    0,
                    DensityUtils.dp2Px(root.context, 144f),
                )
            }
        } else if (root is FrameLayout) {
            params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                bottomMargin = DensityUtils.dp2Px(root.context, 144f)
            }
        } else if (root is ConstraintLayout) {
            params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                bottomMargin = DensityUtils.dp2Px(root.context, 144f)
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
        } else {
            return null
        }
        root.addView(bar, params)
        return bar
    }

    @JvmStatic
    fun refreshTask() {
        // Each call makes a new scope that no lifecycle cancels, so overlapping refreshes run side
        // by side and whichever posts last sets the value.
        CoroutineScope(Dispatchers.IO).launch {
            // 主账户才查询 Status
            val statusResp = if (UserManager.getInstance().userInfo.isMainAccount) {
                // 查询是否给了灰度权限
                val grayInfo = runCatching { getService().getGrayInfo() }.getOrNull()
                // Only an explicit true passes; a failed call or a missing field gives null and
                // skips the status request.
                if (grayInfo?.data?.access == true) {
                    runCatching { getService().getUserJourneyStatus() }.getOrNull()
                } else null
            } else null
            val status = statusResp?.data
            // Example: status 1 queries "kyc" tasks, while status 3 or any unknown status gives no
            // type. Status 3 also sends the first deposit event on every refresh that sees it.
            val type: String? = when (status?.status) {
                1 -> "kyc"
                11 -> "kycFail"
                2 -> "deposit"
                else -> null.also {
                    // 首存
                    if (status?.status == 3) {
                        FacebookSdkManager.INSTANCE.trackFirstDepositEvent()
                    }
                }
            }
            // An empty wrapper has statusInt -1 and hasDeposited true, so createFloatBar adds no
            // bar for it.
            if (type == null) {
                userJourneyData.postValue(UserJourneyWrapper())
                return@launch
            }
            // 任务列表
            val tasks = runCatching {
                getService().getUserJourneyTasks(type, LanguageUtils.getAppLocale().language)
            }.getOrNull()
            // For "deposit" this reuses the first response instead of requesting it twice;
            // otherwise a second request is made, and any failure gives null.
            val depositTasks = runCatching {
                if (type == "deposit") tasks?.data
                else getService().getUserJourneyTasks("deposit", LanguageUtils.getAppLocale().language).data
            }.getOrNull()
            // 奖励列表
            val rewards = runCatching { getService().getUserJourneyRewardList() }.getOrNull()
            // postValue is used because this runs off the main thread.
            userJourneyData.postValue(
                UserJourneyWrapper(
                    status = status,
                    tasks = tasks?.data,
                    depositTask = depositTasks,
                    rewards = rewards?.data
                )
            )
        }
    }

    /**
     * Example: "Get <highlight>50</highlight> coins" becomes "Get 50 coins" with a styled range of
     * 4 to 6. Text with no highlight tag comes back as HTML, or unchanged.
     */
    fun createTaskText(originText: String, color: Int, gradient: Boolean = false): CharSequence {
        // The match is non-greedy and needs at least one character, so each pair is matched on its
        // own and empty tags are left as they are.
        val matcher = Pattern.compile("<highlight>.+?</highlight>").matcher(originText)
        // 被 <highlight> 包裹的文本颜色
        val highlightColor0 = Color.parseColor("#7DE95B")
        val highlightColor1 = Color.parseColor("#6EDEDD")
        // 被 <highlight> 包裹的文本位置
        val rangeList = arrayListOf<Pair<Int, Int>>()
        var lastEnd = 0
        val buffer = StringBuilder()

        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            val left = originText.substring(lastEnd, start)
            buffer.append(left)
            // realStart is just after the first '>' of the opening tag and realEnd is the last
            // '<', which starts the closing tag. Ranges are measured in the rebuilt buffer, not in
            // originText.
            val realStart = group.indexOf('>') + 1
            val realEnd = group.lastIndexOf('<')
            rangeList.add(buffer.length to buffer.length + realEnd - realStart)
            val highlight = group.substring(realStart, realEnd)
            buffer.append(highlight)
            lastEnd = end
        }

        if (lastEnd < originText.length) {
            val remain = originText.substring(lastEnd)
            buffer.append(remain)
        }
        // Without highlights the fallback checks for any tag pair and parses it as HTML.
        if (rangeList.isEmpty()) {
            // 用 <> 包裹的 html 文本
            val matcher1 = Pattern.compile("<.+>.+</.+>").matcher(originText)
            if (matcher1.find()) {
                return Html.fromHtml(originText)
            }
            return originText
        }
        return SpannableStringBuilder(buffer.toString()).apply {
            rangeList.forEach { range ->
                if (gradient)
                    // The gradient uses the two fixed colors and ignores color. Every range is
                    // also made bold.
                    setSpan(GradientTextSpan(highlightColor0, highlightColor1), range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                else
                    setSpan(ForegroundColorSpan(color), range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
