/*
 * Measures how fast a WebView page loads and logs a JSON report with a simple 0–100 score.
 * startMonitoring records the start clocks. onPageFinished injects a script that posts JSON
 * messages through window.Bridge.postPerformanceData. Each message that reaches
 * handlePerformanceData overwrites fields of one shared PerformanceMetrics object. Two delayed
 * tasks later build a report from that object through getPerformanceReport, which in turn calls
 * calculateScore. reset swaps in fresh state, and startMonitoring calls it first when monitoring
 * is already on.
 */
package com.selnenor.app.ui.web.performance

import android.os.SystemClock
import android.webkit.WebView
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.task.MainThreadHandler
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * WebView 性能监控器
 * 
 * 功能：
 * - 采集性能指标（网络请求、资源加载、渲染时间）
 * - 生成性能报告
 * - 提供性能评分
 * 
 * 监控脚本通过 window.Bridge.postPerformanceData 回传数据，由 [handlePerformanceData] 处理。
 */
class WebViewPerformanceMonitor {
    
    /**
     * 性能指标数据类
     */
    data class PerformanceMetrics(
        // Navigation Timing
        var navigationStart: Long = 0L,
        var dnsLookupStart: Long = 0L,
        var dnsLookupEnd: Long = 0L,
        var dnsLookupDuration: Long = 0L,
        var connectStart: Long = 0L,
        var connectEnd: Long = 0L,
        var connectDuration: Long = 0L,
        var requestStart: Long = 0L,
        var responseStart: Long = 0L,
        var responseEnd: Long = 0L,
        var ttfb: Long = 0L,
        var downloadDuration: Long = 0L,
        
        // DOM 相关
        var domLoading: Long = 0L,
        var domInteractive: Long = 0L,
        var domContentLoaded: Long = 0L,
        var domParseDuration: Long = 0L,
        
        // 资源相关
        val resourceTimings: MutableList<ResourceTiming> = mutableListOf(),
        
        // 加载相关
        var loadEventStart: Long = 0L,
        var loadEventEnd: Long = 0L,
        
        // Web Vitals
        var firstContentfulPaint: Long = 0L,
        var largestContentfulPaint: Long = 0L,
        var timeToInteractive: Long = 0L,
        var firstInputDelay: Long = 0L,
        var cumulativeLayoutShift: Double = 0.0,
        
        // 首屏渲染
        var firstPaint: Long = 0L,
        
        // 数据完整性标记
        var hasFcp: Boolean = false,
        var hasLcp: Boolean = false,
        var hasFid: Boolean = false,
        var hasCls: Boolean = false,
        var hasResources: Boolean = false
    )
    
    /**
     * 资源加载信息
     */
    data class ResourceTiming(
        val name: String,
        val initiatorType: String,
        val startTime: Long,
        val duration: Long,
        val transferSize: Long,
        val encodedBodySize: Long,
        val decodedBodySize: Long,
        val dnsLookup: Long = 0L,
        val connect: Long = 0L,
        val ttfb: Long = 0L
    )
    
    /**
     * Posts the two delayed report tasks from onPageFinished. reset does not cancel tasks already
     * posted, so a pending report reads whatever state exists when it runs.
     */
    private val handler = MainThreadHandler()
    /**
     * Maps each requested URL to its elapsedRealtime start. A repeat request for the same URL
     * overwrites the earlier entry, and reset empties the map.
     */
    private val resourceStartTimes = ConcurrentHashMap<String, Long>()  // 线程安全
    
    /**
     * reset replaces this object rather than clearing its fields. handlePerformanceData writes
     * into it in place, so the latest message of each type wins.
     */
    private var metrics = PerformanceMetrics()
    /**
     * Monotonic start time from startMonitoring. It is the base for the fallback loadComplete in
     * getPerformanceReport and stays 0 until monitoring starts.
     */
    private var androidNavigationStart: Long = 0L
    private var url: String? = null
    /**
     * Set by startMonitoring and cleared only by reset. It is read only to decide whether
     * startMonitoring must reset first.
     */
    private var monitoring = false
    
    /**
     * Creating a new PerformanceMetrics also gives a new empty resourceTimings list and sets every
     * has* flag back to false.
     */
    fun reset() {
        metrics = PerformanceMetrics()
        resourceStartTimes.clear()
        monitoring = false
        url = null
        androidNavigationStart = 0L
    }
    
    /**
     * Starting again while already monitoring discards all data gathered for the previous URL
     * before recording the new one.
     */
    fun startMonitoring(url: String) {
        if (monitoring) {
            reset()
        }
        
        monitoring = true
        this.url = url
        // Two clocks are kept: elapsedRealtime is monotonic and is used to measure durations.
        // currentTimeMillis is wall time and serves mainly as a non-zero marker that
        // getPerformanceReport checks before trusting loadEventEnd.
        androidNavigationStart = SystemClock.elapsedRealtime()
        metrics.navigationStart = System.currentTimeMillis()
        
        logger().debug("开始监控页面: $url")
    }
    
    /**
     * The injected script sets a flag on window, so injecting again into the same document
     * registers nothing new. Every call still posts another pair of delayed reports.
     */
    fun onPageFinished(view: WebView?, url: String?) {
        // 注入性能监控脚本
        view?.evaluateJavascript(getPerformanceMonitoringJS(), null)
        
        // 延迟生成报告，等待资源加载
        handler.postDelayed({
            // The first report comes 2 s after onPageFinished. Metrics that have not arrived by
            // then show as 0.
            printInitialReport()
        }, 2000L)
        
        // These delays count from onPageFinished, while the script's resource retries count from
        // the page load event. Which resource snapshots each report sees therefore depends on when
        // those two events fire.
        handler.postDelayed({
            printFinalReport()
        }, 5000L)
    }
    
    /**
     * Parses one message and dispatches on its "type" field. A type with no matching branch, or a
     * missing type (optString gives ""), changes nothing. Malformed JSON or a bad array entry is
     * caught and logged, and fields written before the failure stay.
     */
    fun handlePerformanceData(jsonData: String) {
        logger().debug("postPerformanceData: %s", jsonData)
        
        try {
            val json = JSONObject(jsonData)
            // optString returns "" rather than null when "type" is absent, so the when below never
            // sees null.
            val type = json.optString("type")
            
            when (type) {
                "fcp" -> {
                    // optLong truncates fractional numbers toward zero. The script already rounds
                    // these values, so an FCP of 812.6 ms arrives as 813.
                    val value = json.optLong("value", 0)
                    // A value of 0, or a missing value, is ignored and leaves hasFcp false. This
                    // keeps calculateScore from counting an FCP of 0 as a perfect 25.
                    if (value > 0) {
                        metrics.firstContentfulPaint = value
                        metrics.hasFcp = true
                        logger().debug("FCP: ${metrics.firstContentfulPaint}ms")
                    }
                }
                
                "lcp" -> {
                    // The LCP observer can fire several times as larger elements render. Each
                    // positive value replaces the last, so the final candidate is the one kept.
                    val value = json.optLong("value", 0)
                    if (value > 0) {
                        metrics.largestContentfulPaint = value
                        metrics.hasLcp = true
                        logger().debug("LCP: ${metrics.largestContentfulPaint}ms")
                    }
                }
                
                "fid" -> {
                    // A first-input entry yields processingStart minus startTime in the script.
                    // Every positive delay received replaces the stored one.
                    val value = json.optLong("value", 0)
                    if (value > 0) {
                        metrics.firstInputDelay = value
                        metrics.hasFid = true
                        logger().debug("FID: ${metrics.firstInputDelay}ms")
                    }
                }
                
                "cls" -> {
                    // Unlike the timing metrics, CLS is accepted even at 0.0, because a page with
                    // no layout shift has a true score of 0. The script sends its running total,
                    // rounded to three decimals, so each message replaces the previous total.
                    val value = json.optDouble("value", 0.0)
                    metrics.cumulativeLayoutShift = value
                    metrics.hasCls = true
                    logger().debug("CLS: ${metrics.cumulativeLayoutShift}")
                }
                
                "resources" -> {
                    // 收集资源加载时间
                    val resources = json.optJSONArray("resources")
                    // The script sends the full resource list up to three times. Each non-empty
                    // list clears and rebuilds resourceTimings, so the result is the latest
                    // snapshot and never accumulates duplicates. An empty or missing array keeps
                    // the earlier snapshot.
                    if (resources != null && resources.length() > 0) {
                        metrics.resourceTimings.clear()
                        for (i in 0 until resources.length()) {
                            // getJSONObject throws if an entry is not an object. The catch below
                            // then aborts the loop with resourceTimings already cleared and only
                            // partly refilled, and hasResources unchanged.
                            val res = resources.getJSONObject(i)
                            
                            // 计算各个阶段时间
                            val dnsLookup = res.optLong("domainLookupEnd", 0) - res.optLong("domainLookupStart", 0)
                            // Each phase is end minus start, with missing fields read as 0.
                            // Because optLong truncates, connectStart 10.7 and connectEnd 25.2
                            // become 10 and 25, giving 15.
                            val connect = res.optLong("connectEnd", 0) - res.optLong("connectStart", 0)
                            val ttfb = res.optLong("responseStart", 0) - res.optLong("requestStart", 0)
                            
                            metrics.resourceTimings.add(
                                ResourceTiming(
                                    name = res.optString("name"),
                                    initiatorType = res.optString("initiatorType"),
                                    startTime = res.optLong("startTime", 0),
                                    duration = res.optLong("duration", 0),
                                    transferSize = res.optLong("transferSize", 0),
                                    encodedBodySize = res.optLong("encodedBodySize", 0),
                                    decodedBodySize = res.optLong("decodedBodySize", 0),
                                    dnsLookup = dnsLookup,
                                    connect = connect,
                                    ttfb = ttfb
                                )
                            )
                        }
                        // hasResources is set here but is not read by calculateScore or
                        // getPerformanceReport.
                        metrics.hasResources = true
                        logger().debug("资源加载完成，共 ${metrics.resourceTimings.size} 个资源")
                    }
                }
                
                "domContentLoaded" -> {
                    // Navigation timing values are milliseconds on the page's own timeline, not
                    // Android clock values. Every derived duration below is a simple
                    // end-minus-start of these.
                    val timing = json.optJSONObject("timing")
                    if (timing != null) {
                        metrics.dnsLookupStart = timing.optLong("domainLookupStart", 0)
                        metrics.dnsLookupEnd = timing.optLong("domainLookupEnd", 0)
                        // For example, domainLookupStart 5 and domainLookupEnd 20 give a DNS time
                        // of 15 ms. When both are 0 the result is 0.
                        metrics.dnsLookupDuration = metrics.dnsLookupEnd - metrics.dnsLookupStart
                        metrics.connectStart = timing.optLong("connectStart", 0)
                        metrics.connectEnd = timing.optLong("connectEnd", 0)
                        metrics.connectDuration = metrics.connectEnd - metrics.connectStart
                        metrics.requestStart = timing.optLong("requestStart", 0)
                        metrics.responseStart = timing.optLong("responseStart", 0)
                        metrics.responseEnd = timing.optLong("responseEnd", 0)
                        metrics.ttfb = metrics.responseStart - metrics.requestStart
                        metrics.downloadDuration = metrics.responseEnd - metrics.responseStart
                        metrics.domLoading = timing.optLong("domLoading", 0)
                        metrics.domInteractive = timing.optLong("domInteractive", 0)
                        // domContentLoaded holds domContentLoadedEventEnd, the point after the
                        // handlers have finished, rather than the start of the event.
                        metrics.domContentLoaded = timing.optLong("domContentLoadedEventEnd", 0)
                        // domLoading comes from the script's fallback to the older
                        // performance.timing when the navigation entry lacks it. For example,
                        // domLoading 120 and domInteractive 480 give a parse time of 360 ms.
                        metrics.domParseDuration = metrics.domInteractive - metrics.domLoading
                    }
                    // This logs even without a timing object, and then prints the previous value
                    // or 0.
                    logger().debug("DOMContentLoaded: ${metrics.domContentLoaded}ms")
                }
                
                "load" -> {
                    // The load message carries the full timing object, but only the two load-event
                    // fields are taken from it here. Network and DOM fields keep whatever the
                    // domContentLoaded message set.
                    val timing = json.optJSONObject("timing")
                    if (timing != null) {
                        metrics.loadEventStart = timing.optLong("loadEventStart", 0)
                        metrics.loadEventEnd = timing.optLong("loadEventEnd", 0)
                    }
                    logger().debug("Load event: ${metrics.loadEventEnd}ms")
                }
            }
        } catch (e: Exception) {
            logger().errorWithCause(e, "处理性能数据失败: $jsonData")
        }
    }
    
    /**
     * Stores the current monotonic time for the URL; a second call for the same URL replaces the
     * first.
     */
    fun onResourceRequest(url: String) {
        // 记录资源请求开始时间
        resourceStartTimes[url] = SystemClock.elapsedRealtime()
    }
    
    /**
     * 生成性能报告
     */
    fun getPerformanceReport(): JSONObject {
        // Builds a new JSON object from the current state on each call, so it can run at any time.
        // Before any message arrives, every page phase is 0.
        val report = JSONObject()
        
        // 基础信息
        report.put("url", url)
        // Wall-clock milliseconds, while androidNavigationStart on the next line is device uptime.
        // The two are not comparable with each other.
        report.put("navigationStart", metrics.navigationStart)
        report.put("androidNavigationStart", androidNavigationStart)
        
        // 计算 loadComplete：优先使用 WebView 的 loadEventEnd，如果不存在则使用 Android 测量值
        val loadComplete = if (metrics.loadEventEnd > 0L && metrics.navigationStart > 0L) {
            metrics.loadEventEnd
        } else {
            SystemClock.elapsedRealtime() - androidNavigationStart
        }
        
        // 性能阶段
        val phases = JSONObject()
        phases.put("dnsLookup", metrics.dnsLookupDuration)
        phases.put("tcpConnect", metrics.connectDuration)
        phases.put("ttfb", metrics.ttfb)
        phases.put("download", metrics.downloadDuration)
        phases.put("domParse", metrics.domParseDuration)
        // 只有在数据可用时才返回有效值，否则返回 0
        phases.put("domContentLoaded", if (metrics.domContentLoaded > 0L) metrics.domContentLoaded else 0L)
        phases.put("loadComplete", loadComplete)
        
        // Web Vitals
        phases.put("fcp", metrics.firstContentfulPaint)
        phases.put("lcp", metrics.largestContentfulPaint)
        phases.put("fid", metrics.firstInputDelay)
        phases.put("cls", metrics.cumulativeLayoutShift)
        
        report.put("phases", phases)
        
        // 资源统计
        val resourceStats = JSONObject()
        resourceStats.put("count", metrics.resourceTimings.size)
        // sumOf over an empty list gives 0, so count 0 comes with zero totals.
        resourceStats.put("totalTransferSize", metrics.resourceTimings.sumOf { it.transferSize })
        resourceStats.put("totalEncodedSize", metrics.resourceTimings.sumOf { it.encodedBodySize })
        resourceStats.put("totalDecodedSize", metrics.resourceTimings.sumOf { it.decodedBodySize })
        
        // 按类型分组
        val byType = JSONObject()
        // Resources are grouped by initiator type. The script sends "other" when the browser
        // leaves the type empty, and optString gives "" when the field is missing. Each group has
        // at least one entry, so average() always has data. For example, two scripts taking 100
        // and 251 ms average 175.5, and toLong makes that 175.
        metrics.resourceTimings.groupBy { it.initiatorType }.forEach { (type, resources) ->
            val typeStats = JSONObject()
            typeStats.put("count", resources.size)
            typeStats.put("totalSize", resources.sumOf { it.transferSize })
            typeStats.put("avgDuration", resources.map { it.duration }.average().toLong())
            byType.put(type, typeStats)
        }
        resourceStats.put("byType", byType)
        
        report.put("resourceStats", resourceStats)
        
        // 性能评分
        val scoreData = calculateScore()
        // performanceScore holds the four per-metric scores plus total and dataCompleteness.
        report.put("performanceScore", scoreData)
        
        return report
    }
    
    /**
     * 计算性能评分（0-100）
     * 从 100 分开始，每个有数据的指标按其得分与满分 25 的差值扣分；没有任何数据时评分为 0
     */
    private fun calculateScore(): JSONObject {
        val scoreData = JSONObject()
        // Only metrics that are present can lower the score, so partial data can still score 100.
        // For example, FCP 2000 costs 5, LCP 4500 costs 15, CLS 0.05 costs nothing and FID is
        // absent, giving 80 with dataCompleteness 3.
        var score = 100.0
        var dataCount = 0
        
        // FCP（First Contentful Paint）: 25分
        if (metrics.hasFcp) {
            dataCount++
            val fcpScore = when {
                // Bounds are inclusive, so an FCP of exactly 1800 ms still gets the full 25. Each
                // metric's score is 25, 20 or 10, so each can deduct 0, 5 or 15.
                metrics.firstContentfulPaint <= 1800 -> 25.0
                metrics.firstContentfulPaint <= 3000 -> 20.0
                else -> 10.0
            }
            score -= 25.0 - fcpScore
            scoreData.put("fcp", fcpScore)
        } else {
            scoreData.put("fcp", 0.0)
        }
        
        // LCP（Largest Contentful Paint）: 25分
        if (metrics.hasLcp) {
            dataCount++
            val lcpScore = when {
                metrics.largestContentfulPaint <= 2500 -> 25.0
                metrics.largestContentfulPaint <= 4000 -> 20.0
                else -> 10.0
            }
            score -= 25.0 - lcpScore
            scoreData.put("lcp", lcpScore)
        } else {
            scoreData.put("lcp", 0.0)
        }
        
        // FID（First Input Delay）: 25分
        if (metrics.hasFid) {
            dataCount++
            val fidScore = when {
                metrics.firstInputDelay <= 100 -> 25.0
                metrics.firstInputDelay <= 300 -> 20.0
                else -> 10.0
            }
            score -= 25.0 - fidScore
            scoreData.put("fid", fidScore)
        } else {
            scoreData.put("fid", 0.0)
        }
        
        // CLS（Cumulative Layout Shift）: 25分
        if (metrics.hasCls) {
            dataCount++
            val clsScore = when {
                // The same three bands apply to CLS as unitless doubles: 0.1 scores 25, 0.25
                // scores 20, and 0.26 scores 10.
                metrics.cumulativeLayoutShift <= 0.1 -> 25.0
                metrics.cumulativeLayoutShift <= 0.25 -> 20.0
                else -> 10.0
            }
            score -= 25.0 - clsScore
            scoreData.put("cls", clsScore)
        } else {
            scoreData.put("cls", 0.0)
        }
        
        // 如果没有任何数据，评分为0
        val finalScore = if (dataCount != 0) {
            // All deductions are multiples of 5, so toInt loses nothing. With all four metrics in
            // the worst band the total is 40.
            score.toInt()
        } else {
            0
        }
        
        scoreData.put("total", maxOf(0, finalScore))
        // dataCompleteness is the number of metrics, from 0 to 4, that actually fed the score.
        scoreData.put("dataCompleteness", dataCount)
        
        return scoreData
    }
    
    /**
     * 打印初始报告（页面加载完成 2 秒后）
     */
    private fun printInitialReport() {
        // This runs as a posted task. The catch keeps a JSON error, such as a non-finite CLS
        // rejected by put, from escaping the handler.
        try {
            val report = getPerformanceReport()
            logger().debug("=== WebView 性能报告（首次）===\n${report.toString(2)}")
        } catch (e: Exception) {
            logger().errorWithCause(e, "生成性能报告失败")
        }
    }
    
    /**
     * 打印最终报告（页面加载完成 5 秒后）
     */
    private fun printFinalReport() {
        // The 5 s report logs the same structure as the 2 s one, with whatever data arrived in
        // between.
        try {
            val report = getPerformanceReport()
            logger().debug("=== WebView 性能报告（最终）===\n${report.toString(2)}")
            
            // Calls generateReport, which builds the report again from the same state.
            generateReport()
            
        } catch (e: Exception) {
            logger().errorWithCause(e, "生成性能报告失败")
        }
    }
    
    /**
     * 生成完整报告
     */
    fun generateReport() {
        getPerformanceReport()
    }
    
    /**
     * 设置报告回调（当前未使用）
     */
    fun setReportCallback(callback: ReportCallback?) {
    }
    
    interface ReportCallback
    
    private fun logger(): Logger2 {
        // The logger is looked up by a fixed tag on every call, so all output from this class
        // shares one tag.
        return SelnenorLog.forTag("SelnenorWebView-Performance")
    }
    
    /**
     * 获取性能监控 JavaScript 代码
     */
    fun getPerformanceMonitoringJS(): String {
        // The script runs once per document, guarded by a window flag. It posts domContentLoaded
        // and load timings; on load it sends the resource list immediately, after 1 s and after 3
        // s. It reads FCP and LCP entries that already exist, then adds observers for paint, LCP,
        // first input, layout shift and long tasks. Observers the browser lacks throw, and that is
        // caught one observer at a time. Messages are silently dropped when
        // window.Bridge.postPerformanceData is absent.
        return """
(function() {
    if (window.__SELNENOR_PERF_MONITORED__) {
        return;
    }
    window.__SELNENOR_PERF_MONITORED__ = true;
    
    function sendPerformanceData(data) {
        try {
            if (window.Bridge && window.Bridge.postPerformanceData) {
                window.Bridge.postPerformanceData(JSON.stringify(data));
            }
        } catch(e) {
            console.error('Selnenor Performance Monitor Error:', e);
        }
    }
    
    // 监听 DOMContentLoaded
    if (document.readyState === 'loading') {
        document.addEventListener('DOMContentLoaded', function() {
            collectNavigationTiming('domContentLoaded');
        });
    } else {
        // 已经加载完成，立即发送
        collectNavigationTiming('domContentLoaded');
    }
    
    // 监听 load 事件
    function onWindowLoad() {
        collectNavigationTiming('load');
        collectResourceTimings();
    }
    if (document.readyState === 'complete') {
        setTimeout(onWindowLoad, 0);
    } else {
        window.addEventListener('load', onWindowLoad);
    }
    
    // 收集 Navigation Timing 数据
    function collectNavigationTiming(eventType) {
        try {
            var navEntries = performance.getEntriesByType('navigation');
            if (navEntries && navEntries.length > 0) {
                var nav = navEntries[0];
                sendPerformanceData({
                    type: eventType,
                    time: Date.now(),
                    timing: {
                        // 网络阶段
                        domainLookupStart: nav.domainLookupStart,
                        domainLookupEnd: nav.domainLookupEnd,
                        connectStart: nav.connectStart,
                        connectEnd: nav.connectEnd,
                        secureConnectionStart: nav.secureConnectionStart || 0,
                        requestStart: nav.requestStart,
                        responseStart: nav.responseStart,
                        responseEnd: nav.responseEnd,
                        
                        // DOM 阶段
                        domLoading: nav.domLoading || (performance.timing ? performance.timing.domLoading - performance.timing.navigationStart : 0),
                        domInteractive: nav.domInteractive,
                        domContentLoadedEventStart: nav.domContentLoadedEventStart,
                        domContentLoadedEventEnd: nav.domContentLoadedEventEnd,
                        domComplete: nav.domComplete,
                        
                        // Load 事件
                        loadEventStart: nav.loadEventStart,
                        loadEventEnd: nav.loadEventEnd,
                        
                        // 导航
                        navigationStart: nav.navigationStart,
                        fetchStart: nav.fetchStart
                    }
                });
            }
        } catch(e) {
            console.error('Navigation Timing Error:', e);
        }
    }
    
    // 收集资源加载时间（多次尝试，确保收集完整）
    function collectResourceTimings() {
        function tryCollect(attempt) {
            try {
                var resources = performance.getEntriesByType('resource');
                var resourceData = [];
                
                resources.forEach(function(resource) {
                    resourceData.push({
                        name: resource.name,
                        initiatorType: resource.initiatorType || 'other',
                        startTime: resource.startTime,
                        duration: resource.duration,
                        transferSize: resource.transferSize || 0,
                        encodedBodySize: resource.encodedBodySize || 0,
                        decodedBodySize: resource.decodedBodySize || 0,
                        responseStart: resource.responseStart,
                        responseEnd: resource.responseEnd,
                        domainLookupStart: resource.domainLookupStart,
                        domainLookupEnd: resource.domainLookupEnd,
                        connectStart: resource.connectStart,
                        connectEnd: resource.connectEnd,
                        requestStart: resource.requestStart
                    });
                });
                
                sendPerformanceData({
                    type: 'resources',
                    resources: resourceData,
                    count: resourceData.length
                });
            } catch(e) {
                console.error('Resource Timing Error:', e);
            }
        }
        
        // 立即尝试一次
        tryCollect(1);
        
        // 延迟1秒再尝试一次（确保动态加载的资源也被收集）
        setTimeout(function() { tryCollect(2); }, 1000);
        
        // 延迟3秒再尝试一次（确保所有资源都加载完成）
        setTimeout(function() { tryCollect(3); }, 3000);
    }
    
    // 立即尝试获取已存在的 Web Vitals 数据
    function collectExistingWebVitals() {
        try {
            // 尝试获取已存在的 FCP
            var paintEntries = performance.getEntriesByType('paint');
            paintEntries.forEach(function(entry) {
                if (entry.name === 'first-contentful-paint') {
                    sendPerformanceData({
                        type: 'fcp',
                        value: Math.round(entry.startTime)
                    });
                }
            });
            
            // 尝试获取已存在的 LCP
            var lcpEntries = performance.getEntriesByType('largest-contentful-paint');
            if (lcpEntries && lcpEntries.length > 0) {
                var lastEntry = lcpEntries[lcpEntries.length - 1];
                var lcpValue = lastEntry.renderTime || lastEntry.loadTime;
                sendPerformanceData({
                    type: 'lcp',
                    value: Math.round(lcpValue),
                    element: lastEntry.element ? lastEntry.element.tagName : 'unknown'
                });
            }
        } catch(e) {
            console.log('Collect existing Web Vitals error:', e);
        }
    }
    
    // 立即尝试收集已存在的数据
    collectExistingWebVitals();
    
    // 使用 PerformanceObserver 监控 Web Vitals
    if ('PerformanceObserver' in window) {
        try {
            // First Contentful Paint (FCP)
            var fcpObserver = new PerformanceObserver(function(list) {
                var entries = list.getEntries();
                entries.forEach(function(entry) {
                    if (entry.name === 'first-contentful-paint') {
                        sendPerformanceData({
                            type: 'fcp',
                            value: Math.round(entry.startTime)
                        });
                    }
                });
            });
            fcpObserver.observe({entryTypes: ['paint']});
        } catch(e) {
            console.log('FCP observer error:', e);
        }
        
        // Largest Contentful Paint (LCP)
        try {
            var lcpObserver = new PerformanceObserver(function(list) {
                var entries = list.getEntries();
                if (entries.length > 0) {
                    var lastEntry = entries[entries.length - 1];
                    var lcpValue = lastEntry.renderTime || lastEntry.loadTime;
                    sendPerformanceData({
                        type: 'lcp',
                        value: Math.round(lcpValue),
                        element: lastEntry.element ? lastEntry.element.tagName : 'unknown'
                    });
                }
            });
            lcpObserver.observe({entryTypes: ['largest-contentful-paint']});
        } catch(e) {
            console.log('LCP observer error:', e);
        }
        
        // First Input Delay (FID)
        try {
            var fidObserver = new PerformanceObserver(function(list) {
                var entries = list.getEntries();
                entries.forEach(function(entry) {
                    var fid = entry.processingStart - entry.startTime;
                    sendPerformanceData({
                        type: 'fid',
                        value: Math.round(fid)
                    });
                });
            });
            fidObserver.observe({entryTypes: ['first-input']});
        } catch(e) {
            console.log('FID observer error:', e);
        }
        
        // Cumulative Layout Shift (CLS)
        try {
            var clsValue = 0;
            var clsObserver = new PerformanceObserver(function(list) {
                var entries = list.getEntries();
                entries.forEach(function(entry) {
                    if (!entry.hadRecentInput) {
                        clsValue += entry.value;
                    }
                });
                sendPerformanceData({
                    type: 'cls',
                    value: Math.round(clsValue * 1000) / 1000
                });
            });
            clsObserver.observe({entryTypes: ['layout-shift']});
        } catch(e) {
            console.log('CLS observer error:', e);
        }
        
        // Time to Interactive (TTI) - 通过 Long Tasks API 估算
        try {
            var longTaskObserver = new PerformanceObserver(function(list) {
                var entries = list.getEntries();
                entries.forEach(function(entry) {
                    if (entry.duration > 50) {
                        sendPerformanceData({
                            type: 'longtask',
                            startTime: Math.round(entry.startTime),
                            duration: Math.round(entry.duration)
                        });
                    }
                });
            });
            longTaskObserver.observe({entryTypes: ['longtask']});
        } catch(e) {
            console.log('Long Task observer error:', e);
        }
    }
})();
        """.trimIndent()
    }
    
    /**
     * Declared const, so the value false is fixed when this class is built and cannot change at
     * run time.
     */
    companion object {
        /**
         * 功能开关
         */
        const val FEATURE_ENABLE: Boolean = false
    }
}
