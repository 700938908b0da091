/*
 * Shows a one-line announcement bar on the contract or spot screen and rotates through the
 * announcements. loadData fetches the items for the current scene, at most once per 30 seconds
 * after a successful load, and replaces the item list. updateVisibility then uses shouldShow to
 * decide whether to show the first item and, when there are two or more, start a 5-second rotation
 * loop on the main-thread handler. Closing the bar saves the day of year and the first item's id
 * under keys for this scene and user, which keeps the bar hidden for the rest of that day and for
 * as long as the same item stays first. Detaching from the window stops rotation, and
 * onFloatVisible rechecks visibility without restarting it.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.net.callback.CommonResponseCallback
import app.setting.LanguageUtils
import app.url.ApiUrls
import app.util.CollectionUtils
import app.util.JsonUtil
import app.util2.gone
import app.util2.visible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.manager.operation.item.THomeBannerResp.THomeBannerItem
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.third.sensors.AnalyticsEvent
import java.util.Calendar
import java.util.concurrent.TimeUnit

@NBSInstrumented
class TradeAnnouncementView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        /**
         * The scene string is the prefix of the preference keys and also picks the request's
         * itemKey; any scene other than SCENE_CONTRACT requests the spot list.
         */
        const val SCENE_CONTRACT = "contract"
        const val SCENE_SPOT = "spot"
    }

    private lateinit var containerLayout: LinearLayout
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    /**
     * The handler is bound to the main looper, so rotation steps and animations run on the UI
     * thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var currentIndex: Int = 0
    /**
     * The list is replaced with a new one on each successful load, never changed in place.
     */
    private var items: MutableList<THomeBannerItem> = ArrayList()

    private var scrollRunnable: Runnable? = null
    private val intervalMillis: Long = 5000
    private var scene: String = SCENE_CONTRACT
    /**
     * Uptime of the last successful load. It is set only in onSuccess, so a failed request does
     * not delay the next attempt.
     */
    private var lastLoadTime: Long = 0

    init {
        initViews()
        // The view starts hidden and becomes visible only after loaded data passes shouldShow.
        this.gone()
    }

    private fun initViews() {
        // With attachToRoot set to true, the inflated children go into this layout, and the
        // lookups below search within it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_trade_announcement, this, true)
        containerLayout = view.findViewById(R.id.container_layout)
        iconView = view.findViewById(R.id.iv_icon)
        titleView = view.findViewById(R.id.tv_title)
        closeButton = view.findViewById(R.id.iv_close)
        containerLayout.setOnClickListener { v: View? ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // Bounds check guards against currentIndex pointing past a list that has since been
            // replaced by a shorter one.
            if (currentIndex < items.size) {
                val item = items[currentIndex]
                AnalyticsEvent.click().putScreenName(scene)
                    .putElementContent("announcement_" + item.detail.appTitle).track()
                THomeBannerResp.onClickBannerItem(context, item)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        closeButton.setOnClickListener { v: View? ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // The close state is saved before the bar is hidden, so later shouldShow checks see
            // it.
            markClosed()
            (this@TradeAnnouncementView).gone()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun shouldShow(): Boolean {
        if (items.isEmpty()) {
            return false
        }
        // The close keys include the userId, so each account on the device has its own closed
        // state.
        val userId = UserManager.getInstance().userInfo.userId
        // 检查是否在同一天关闭过
        val lastCloseDay: Int = PreferenceCache.get("selnenor_app_settings").getInt(
            "${scene}_banner_close_day_${userId}", 0
        )
        val todayOfYear: Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Example: a close on day 45 stores 45, so shouldShow returns false for the rest of day
        // 45. On day 46 the check falls through to the id check.
        if (lastCloseDay == todayOfYear) {
            return false
        }
        // 检查是否是同一期的公告被关闭过
        val lastCloseId: Int = PreferenceCache.get("selnenor_app_settings").getInt(
            "${scene}_banner_close_id_${userId}", -1
        )
        // Hides the bar across days while the same announcement is first. A stored id of 12 with
        // rows starting at id 12 keeps it hidden, while rows starting at id 13 show it. The
        // default of -1 means the bar was never closed.
        return lastCloseId != items[0].id
    }

    private fun markClosed() {
        // 记录关闭时间，按天隐藏
        val userId = UserManager.getInstance().userInfo.userId
        // The day is always saved, but the id is saved only when there is a first item to take it
        // from.
        PreferenceCache.get("selnenor_app_settings").saveInt(
            "${scene}_banner_close_day_${userId}",
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR) // 按天存储关闭时间
        )
        if (items.isNotEmpty()) {
            PreferenceCache.get("selnenor_app_settings").saveInt(
                "${scene}_banner_close_id_${userId}",
                items[0].id
            )
        }
    }

    private fun updateVisibility() {
        if (shouldShow()) {
            this.visible()
            // Each reload restarts at the first item, whatever was showing before.
            currentIndex = 0
            showItem(currentIndex)
            // A single item is shown without rotation.
            if (items.size > 1) {
                startScrolling()
            }
        } else {
            this.gone()
        }
    }

    private fun showItem(index: Int) {
        if (index >= items.size) {
            return
        }
        val data = items[index]
        iconView.setImageResource(getBannerIcon(data))
        titleView.setText(data.detail.appTitle)
    }

    private fun getBannerIcon(data: THomeBannerItem): Int {
        // 根据 tag 选择图标
        return if (StringUtil.equalsIgnoreCase(data.detail.tag, "New Contract")) {
            R.drawable.svg_banner_new_contract
        } else if (StringUtil.equalsIgnoreCase(data.detail.tag, "New Feature")) {
            R.drawable.svg_banner_new_feature
        } else if (StringUtil.equalsIgnoreCase(
                data.detail.tag, "Hot Campaign"
            )
        ) {
            R.drawable.svg_banner_hot_campagin
        } else {
            R.drawable.svg_banner_important_notice
        }
    }

    private fun startScrolling() {
        // Cancelling first means repeated calls never leave two rotation loops posted at once.
        stopScrolling()
        scrollRunnable = object : Runnable {
            @Transient
            var nbsHandler = NBSRunnableInspect()

            override fun run() {
                NBSRunnableInstrumentation.preRunMethod(this)
                val count = items.size
                // The count is read at each run, so if the list has shrunk to one item the loop
                // stops posting itself.
                if (count > 1) {
                    // 先执行退出动画
                    val slideOutAnimation = AnimationUtils.loadAnimation(
                        context, R.anim.slide_up_out
                    )
                    // The bar slides out, then 150 ms later the text is swapped and the bar slides
                    // in, so the text changes while the bar is moving.
                    containerLayout.startAnimation(slideOutAnimation)
                    // 动画结束后更新内容
                    handler.postDelayed({
                        // The modulo wraps the index, so with 3 items it goes 0, 1, 2, 0.
                        currentIndex = (currentIndex + 1) % count
                        showItem(currentIndex)
                        // 执行进入动画
                        val slideInAnimation = AnimationUtils.loadAnimation(
                            context, R.anim.slide_down_in
                        )
                        containerLayout.startAnimation(slideInAnimation)
                    }, 150)
                    // 设置下一次滚动
                    handler.postDelayed(this, intervalMillis)
                }
                NBSRunnableInstrumentation.sufRunMethod(this)
            }
        }
        // The first change comes one interval after start, so the first item stays up for 5
        // seconds.
        handler.postDelayed(scrollRunnable!!, intervalMillis)
    }

    private fun stopScrolling() {
        if (scrollRunnable != null) {
            // Removing the posted runnable and clearing the reference means the next
            // startScrolling builds a fresh loop.
            handler.removeCallbacks(scrollRunnable!!)
            scrollRunnable = null
        }
    }


    fun loadData(scene: String) {
        // The scene is stored before the throttle check, so a throttled call still changes which
        // preference keys later checks use.
        this.scene = scene
        // 30秒内不重复请求
        if (SystemClock.elapsedRealtime() - lastLoadTime < TimeUnit.SECONDS.toMillis(30)) {
            return
        }
        val language: String = LanguageUtils.getAppLanguage()
        val params: MutableMap<String, String> = HashMap()
        params["itemKey"] =
            if (this.scene == SCENE_CONTRACT) "contract_announcement" else "spot_announcement"
        params["lang"] = language
        params["type"] = "all"
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-activity/contents/list"),
            params,
            object : CommonResponseCallback<THomeBannerResp>() {
                override fun onSuccess(resp: THomeBannerResp?, respTime: Int) {
                    lastLoadTime = SystemClock.elapsedRealtime()
                    // A null or empty response clears the items, so updateVisibility hides the
                    // bar.
                    if (resp == null || CollectionUtils.isEmpty(resp.rows)) {
                        items = ArrayList()
                    } else {
                        items = ArrayList(resp.rows)
                    }
                    updateVisibility()
                }

                // On error, the items, visibility and lastLoadTime all stay unchanged, so the next
                // loadData tries again straight away.
                override fun onError(e: SelnenorException?) {
                    // silent
                }

                override fun parseResponse(data: String): THomeBannerResp? {
                    return JsonUtil.fromJson(data, THomeBannerResp::class.java)
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Rotation is stopped on detach. Nothing in this class restarts it on reattach; only a
        // later successful load that passes updateVisibility starts it again.
        stopScrolling()
    }


    /**
     * 浮窗显示时刷新显示
     */
    fun onFloatVisible() {
        // Only visibility is toggled here. The index is not reset and rotation is not started, so
        // a bar shown this way keeps its current item.
        if (shouldShow()) {
            this.visible()
        } else {
            this.gone()
        }
    }
}
