/*
 * Builds an analytics event from a name and a property map through chained calls, then sends it to
 * Analytics2.eventByMap either at once or after a debounce delay. The companion holds one
 * coroutine scope and one key-to-job map that every instance shares, so debounced calls with the
 * same key cancel each other even across instances. Only the last call within the delay window
 * fires.
 */
package com.selnenor.app.third.sensors

import app.analytics.Analytics2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * eventName may be null; track then sends nothing.
 */
class AnalyticsEvent private constructor(private var eventName: String?) {
    private val properties: MutableMap<String, Any?> = mutableMapOf()

    companion object {
        // 全局协程作用域（使用 SupervisorJob 防止子协程异常影响其他协程）
        private val debounceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // 存储每个 key 对应的 Job（线程安全）
        private val debounceJobs = ConcurrentHashMap<String, Job>()

        @JvmStatic
        fun click(): AnalyticsEvent = AnalyticsEvent("app_click")

        @JvmStatic
        fun event(eventName: String?): AnalyticsEvent = AnalyticsEvent(eventName)

        @JvmStatic
        fun view(): AnalyticsEvent = AnalyticsEvent("app_view")

        /**
         * 清理所有防抖任务
         */
        @JvmStatic
        fun cancelAllDebounced() {
            // Cancelling each pending job stops its delayed track call from running.
            debounceJobs.values.forEach { it.cancel() }
            debounceJobs.clear()
        }
    }

    // ========== 链式调用 DSL ==========

    fun put(key: String, value: Any?): AnalyticsEvent {
        properties[key] = value
        return this
    }

    fun putAll(map: Map<String, Any?>?): AnalyticsEvent {
        map?.let { properties.putAll(it) }
        return this
    }

    fun putElementContent(s: String?): AnalyticsEvent {
        properties["\$element_content"] = s
        return this
    }

    fun putScreenName(s: String?): AnalyticsEvent {
        properties["\$screen_name"] = s
        return this
    }

    fun track() {
        // A null or empty name sends nothing, and no error is raised.
        if (!eventName.isNullOrEmpty()) {
            Analytics2.eventByMap(eventName, properties)
        }
    }

    // ========== Debounce 机制 ==========

    /**
     * 防抖版本的 track 方法
     * @param key 防抖的唯一标识
     * @param delayMillis 防抖延迟时间（毫秒）
     */
    @JvmOverloads
    fun trackDebounced(key: String, delayMillis: Long = 500L) {
        // 取消之前的任务
        debounceJobs.remove(key)?.cancel()

        // 启动新的延迟任务
        val newJob = debounceScope.launch {
            delay(delayMillis)
            // The two-argument remove deletes the entry only while it still points to this job, so
            // a newer job stored under the same key stays.
            debounceJobs.remove(key, coroutineContext.job)
            track()
        }

        // If another call stored a job between the remove above and this put, put returns that job
        // and it is cancelled, leaving one pending job per key.
        debounceJobs.put(key, newJob)?.cancel()
    }
}
