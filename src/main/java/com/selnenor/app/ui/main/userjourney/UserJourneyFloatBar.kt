/*
 * A floating bar that slides mostly off its right edge while a registered scrollable view is being
 * dragged, slides back after the scrolling stops, and opens a KYC or deposit flow when tapped.
 * registerScrollableView resets the state and attaches listeners. A RecyclerView reports drag and
 * idle directly. A plain view's scroll changes are debounced through a main-looper handler that
 * polls the last recorded touch action every 50 ms. Both paths end in onScrollStart, which
 * collapses, or onScrollSetting, which expands after a delay. viewState gates which transition may
 * run, and the two animators are replaced on every collapse or expand call. setData chooses the
 * mode and wires the click.
 */
package com.selnenor.app.ui.main.userjourney

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics2
import app.util2.gone
import app.util2.show
import com.selnenor.android.runtime.log.tLog
import com.selnenor.app.R
import com.selnenor.app.databinding.UserJourneyFloatBarBinding
import com.selnenor.app.ui.kyc.KycSummaryActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the bar can be
 * inflated from XML.
 */
class UserJourneyFloatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Initial means fully shown at translationX 0 and is the only non-null state in which a tap
     * opens a flow. Delayed means an expand is waiting out its start delay. viewState is null
     * until the first non-null registration, and toString gives the bare class name for the logs.
     */
    sealed class ViewState {
        override fun toString(): String {
            return this::class.java.simpleName
        }

        object Initial : ViewState()
        object Expanded : ViewState()
        object Collapsing : ViewState()
        object Collapsed : ViewState()
        object Delayed : ViewState()
    }

    /**
     * A RecyclerView in SETTLING keeps the Dragging state until it reports IDLE.
     */
    sealed class ScrollState {
        override fun toString(): String {
            return this::class.java.simpleName
        }

        object Idle : ScrollState()
        object Dragging : ScrollState()
    }

    /**
     * The binding is inflated without attaching, then added once in init.
     */
    private val binding = UserJourneyFloatBarBinding.inflate(LayoutInflater.from(context), this, false)
    private var viewState: ViewState? = null
    private var scrollState: ScrollState = ScrollState.Idle
    /**
     * An empty page suppresses every analytics event in reportEvent.
     */
    private var currentPage = ""
    private var kycMode = false

    private var scrollView: View? = null
    private val scrollCheckWhat = 1
    private val checkDelay = 50L
    /**
     * The event is copied with MotionEvent.obtain because the framework may reuse the instance it
     * dispatches.
     */
    private var lastTouchEvent: MotionEvent? = null
    private var registerTime = 0L

    /**
     * The listener only records touches and returns false, so the scroll view still handles them
     * itself.
     */
    private val touchListener = OnTouchListener { v, event ->
        return@OnTouchListener when (v) {
            null -> false
            scrollView -> {
                // A copy is taken only when the action changes, so a stream of MOVE events stores
                // one event.
                if (event?.action != lastTouchEvent?.action) {
                    lastTouchEvent = event?.let { MotionEvent.obtain(it) }
                    tLog("UserJourney", "onTouch: " + lastTouchEvent)
                }
                false
            }
            else -> false
        }
    }

    private inner class ExpandHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // The check runs only after no scroll change has arrived for 50 ms, because every
            // change removes the pending message.
            if (msg.what == scrollCheckWhat) {
                // Plain views give no scroll-idle callback, so a released touch (UP or CANCEL),
                // or no recorded touch at all, stands in for it. Otherwise the check is
                // re-posted every 50 ms.
                if (when (lastTouchEvent?.action) {
                        null,
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> true
                        else -> false
                    }
                ) {
                    tLog("UserJourney", "Pass! Ready To expand: $viewState $scrollState")
                    // Only a Dragging to Idle change triggers onScrollSetting, so repeated checks
                    // while already idle do nothing.
                    if (scrollState != ScrollState.Idle) {
                        scrollState = ScrollState.Idle
                        onScrollSetting()
                    }
                } else {
                    this.removeMessages(scrollCheckWhat)
                    sendEmptyMessageDelayed(scrollCheckWhat, checkDelay)
                }
            }
        }
    }

    /**
     * The main looper makes these checks run on the UI thread, alongside the listeners and
     * animators.
     */
    private val handler = ExpandHandler(Looper.getMainLooper())

    init {
        addView(binding.root)
    }

    private val scrollChangeListener = OnScrollChangeListener { v, _, scrollY, _, oldScrollY: Int ->
        if (v != scrollView) {
            tLog("UserJourney", "onScrollChanged: NOT CURRENT VIEW ${viewState} ${scrollState}")
            return@OnScrollChangeListener
        }

        // Each scroll change cancels the pending check, so the idle check fires only 50 ms after
        // the last change.
        handler.removeMessages(scrollCheckWhat)

        // Ignore scroll changes fired right after the view was registered
        if (viewState == ViewState.Initial) {
            if (scrollState == ScrollState.Idle) {
                val diff = System.currentTimeMillis() - registerTime
                tLog("UserJourney", "onScrollChanged: diff=$diff, registerTime=$registerTime")
                // With registerTime 1000 and a change at 1300, diff is 300 and the change is
                // dropped. registerTime then becomes 800, so a change at 1310 gives 510 and
                // passes. At most one change is dropped per registration.
                if (diff < 500) {
                    registerTime = System.currentTimeMillis() - 500
                    return@OnScrollChangeListener
                }
            }
        }

        // The first moving change only starts the drag and collapses. Later changes fall through
        // to schedule the idle check.
        if (scrollY != oldScrollY) {
            if (scrollState != ScrollState.Dragging) {
                scrollState = ScrollState.Dragging
                onScrollStart()
                return@OnScrollChangeListener
            }
        }

        handler.sendEmptyMessageDelayed(scrollCheckWhat, checkDelay)
    }

    /**
     * For a RecyclerView, the scroll state callbacks replace the touch polling. States other than
     * IDLE and DRAGGING leave scrollState unchanged.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (recyclerView == scrollView) {
                val strName = when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> "SCROLL_STATE_IDLE"
                    RecyclerView.SCROLL_STATE_DRAGGING -> "SCROLL_STATE_DRAGGING"
                    RecyclerView.SCROLL_STATE_SETTLING -> "SCROLL_STATE_SETTLING"
                    else -> "UNKNOWN"
                }

                tLog("UserJourney", "onScrollStateChanged: $strName")

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollState = ScrollState.Idle
                        onScrollSetting()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        scrollState = ScrollState.Dragging
                        onScrollStart()
                    }
                }
            }
        }
    }

    /**
     * The initial animators are never started. They only serve describeState and the cancel calls
     * until collapse or expand replaces them.
     */
    private var collapseAnimator = ValueAnimator.ofFloat(1f, 0f)
    private var expandAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val animDuration = 200L

    fun cancelCollapse() {
        tLog("UserJourney", "cancelCollapse: ${describeState()}")
        // Listeners are removed before cancel(). Otherwise the cancelled collapse's onAnimationEnd
        // would set Collapsed and snap translationX to the collapsed target.
        collapseAnimator.removeAllUpdateListeners()
        collapseAnimator.removeAllListeners()
        collapseAnimator.cancel()
    }

    fun cancelExpand() {
        tLog("UserJourney", "cancelExpand: ${describeState()}")
        expandAnimator.removeAllUpdateListeners()
        expandAnimator.removeAllListeners()
        expandAnimator.cancel()
    }

    fun collapse() {
        tLog("UserJourney", "collapse: ${describeState()}")
        viewState = ViewState.Collapsing

        cancelCollapse()
        cancelExpand()

        // With a root 300 px wide and ivIcon.right at 60, the target translationX is 240.
        val toTarget = binding.root.width - binding.ivIcon.right

        // Starting from the current translationX lets a collapse that interrupts an expand
        // continue from wherever the bar is.
        collapseAnimator = ValueAnimator.ofFloat(binding.root.translationX, toTarget.toFloat())
        collapseAnimator.duration = animDuration

        fun anim(value: ValueAnimator) {
            val animTarget = value.animatedValue as Float

            binding.root.translationX = animTarget

            tLog("UserJourney", "collapseAnimator: update target=$toTarget ${describeState()}")
        }

        collapseAnimator.addUpdateListener(::anim)

        collapseAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                tLog("UserJourney", "collapseAnimator: onAnimationStart ${describeState()}")
                viewState = ViewState.Collapsing
            }

            override fun onAnimationCancel(animation: Animator) {
                tLog("UserJourney", "collapseAnimator: onAnimationCancel ${describeState()}")
            }

            override fun onAnimationEnd(animation: Animator) {
                tLog("UserJourney", "collapseAnimator: onAnimationEnd ${describeState()}")
                // The state becomes Collapsed only if nothing else changed it meanwhile. If an
                // expand is waiting, Delayed is kept.
                if (viewState == ViewState.Collapsing) {
                    viewState = ViewState.Collapsed
                }
                // Snapping to the exact target removes any rounding left by the last animation
                // frame.
                binding.root.translationX = toTarget.toFloat()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        collapseAnimator.start()
    }

    fun describeState(): String {
        return "viewState=$viewState " +
                "scrollState=$scrollState " +
                "tranX=${binding.root.translationX} " +
                "Collapse[" +
                "running=${collapseAnimator.isRunning}, " +
                "started=${collapseAnimator.isStarted}" +
                "], " +
                " Expand[" +
                "running=${expandAnimator.isRunning}, " +
                "started=${expandAnimator.isStarted}]"
    }

    /**
     * A delay of 0 (a tap on the collapsed bar) cancels a running collapse at once. Any other
     * delay lets the collapse finish and marks the bar Delayed.
     */
    fun expand(delay: Long = 1_000) {
        tLog("UserJourney", "expand: delay=$delay ${describeState()}")

        cancelExpand()

        if (delay == 0L) {
            cancelCollapse()
        } else {
            viewState = ViewState.Delayed
        }

        // With the default 1000 ms delay, a running 200 ms collapse ends before the expand starts,
        // so the expand begins from the collapsed target rather than the mid-animation position.
        val fromTarget = if (collapseAnimator.isRunning) {
            (binding.root.width - binding.ivIcon.right).toFloat()
        } else {
            binding.root.translationX
        }
        val toTarget = 0f

        expandAnimator = ValueAnimator.ofFloat(fromTarget, toTarget)
        expandAnimator.duration = animDuration
        expandAnimator.startDelay = delay

        fun anim(value: ValueAnimator) {
            val animTarget = value.animatedValue as Float
            binding.root.translationX = animTarget

            tLog("UserJourney", "expandAnimator: update from=$fromTarget ${describeState()}")
            // Reaching 0 returns the bar to Initial, which re-enables the tap action and the
            // post-registration grace check.
            if (animTarget <= 0f) {
                viewState = ViewState.Initial
            }
        }

        expandAnimator.addUpdateListener(::anim)

        expandAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                tLog("UserJourney", "expandAnimator: onAnimationStart ${describeState()}")

                // If a drag is in progress when the delayed expand actually begins, viewState is
                // left as it is instead of becoming Expanded.
                if (scrollState == ScrollState.Dragging) {
                    return
                }

                viewState = ViewState.Expanded
            }

            override fun onAnimationCancel(animation: Animator) {
                tLog("UserJourney", "expandAnimator: onAnimationCancel ${describeState()}")
            }

            override fun onAnimationEnd(animation: Animator) {
                tLog("UserJourney", "expandAnimator: onAnimationEnd ${describeState()}")
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        expandAnimator.start()
    }

    fun reportEvent(reportExp: Boolean) {
        // Events are sent only with a registered view, a non-empty page and a visible bar.
        // reportExp true sends an exposure event and false a click event, each split by kycMode.
        if (scrollView != null && currentPage.isNotEmpty() && visibility == VISIBLE) {
            val eventName = if (reportExp) {
                if (kycMode) {
                    "user_journey_float_bar_kyc_exp"
                } else {
                    "user_journey_float_bar_deposit_exp"
                }
            } else {
                if (kycMode) {
                    "user_journey_float_bar_kyc_click"
                } else {
                    "user_journey_float_bar_deposit_click"
                }
            }

            tLog("UserJourney", "report: event=$eventName, page=$currentPage")
            Analytics2.eventByMap(
                eventName,
                mapOf("page" to currentPage)
            )
        }
    }

    fun onScrollSetting() {
        // Only Collapsing, Collapsed or null lead to an expand with the default one-second delay.
        // States that are shown or already waiting are left alone.
        if (arrayOf(
                ViewState.Initial,
                ViewState.Expanded,
                ViewState.Delayed
            ).contains(viewState)
        ) {
            return
        }
        tLog("UserJourney", "onScrollSetting: ${describeState()}")
        expand()
    }

    fun onScrollStart() {
        // An expand that is waiting or running is cancelled inside collapse, so a new drag always
        // wins over a pending expand.
        if (arrayOf(
                ViewState.Collapsed, ViewState.Collapsing
            ).contains(viewState)
        ) {
            return
        }
        tLog("UserJourney", "onScrollStart: ${describeState()}")
        viewState = ViewState.Collapsing
        collapse()
    }

    @JvmOverloads
    fun registerScrollableView(
        scrollableView: View?,
        page: String? = null,
        needExpReport: Boolean = true
    ) {
        // Registering the same view again, or null twice, does nothing, so neither the state reset
        // nor the exposure report is repeated.
        if (scrollView == scrollableView) {
            return
        }

        // The old view loses its listeners. For plain views, both setters are cleared completely.
        scrollView.let {
            when (it) {
                is RecyclerView -> {
                    it.removeOnScrollListener(recyclerScrollListener)
                }
                null -> Unit
                else -> {
                    it.setOnScrollChangeListener(null)
                    it.setOnTouchListener(null)
                }
            }
        }

        // Clearing the last touch makes the idle poll treat the new view as released until it is
        // touched.
        lastTouchEvent = null
        currentPage = page ?: ""
        scrollView = scrollableView

        when (scrollableView) {
            is RecyclerView -> scrollableView.addOnScrollListener(recyclerScrollListener)
            else -> if (scrollableView == null) {
                // A null view returns here, after the old view is detached, without resetting
                // state or translation and without reporting.
                return
            } else {
                tLog("UserJourney", "setOnScrollChangeListener, setOnTouchListener")
                // The grace window in scrollChangeListener is measured from this moment.
                registerTime = System.currentTimeMillis()
                scrollableView.setOnScrollChangeListener(scrollChangeListener)
                scrollableView.setOnTouchListener(touchListener)
            }
        }

        // Pending checks and animations that belong to the old view are dropped before the bar is
        // reset to fully shown.
        handler.removeMessages(scrollCheckWhat)

        cancelExpand()
        cancelCollapse()

        viewState = ViewState.Initial
        scrollState = ScrollState.Idle

        binding.root.translationX = 0f

        if (needExpReport) {
            reportEvent(true)
        }
    }

    /**
     * A null or unchanged page is ignored. A new page sends an exposure event for that page.
     */
    fun setCurrentPage(page: String?) {
        val lastPage = currentPage
        if (page == null) {
            return
        }
        if (lastPage == page) {
            return
        }

        currentPage = page
        reportEvent(true)
    }

    fun setData(wrapper: UserJourneyWrapper) {
        // Status 1 or 11 selects KYC mode and status 2 selects deposit. Any other status hides the
        // bar and returns before the click listener is replaced.
        when (wrapper.statusInt) {
            1, 11 -> {
                kycMode = true
                binding.ivIcon.setImageResource(R.drawable.svg_ic_go_to_verify)
                binding.tvName.setText(R.string.user_journey_go_to_verify)
            }
            2 -> {
                kycMode = false
                binding.ivIcon.setImageResource(R.drawable.svg_ic_go_to_deposit)
                binding.tvName.setText(R.string.user_journey_go_to_deposit)
            }
            else -> {
                this.gone()
                return
            }
        }

        this.show()

        // Each setData call creates a new listener with its own click timestamp.
        var lastClickTime = 0L

        binding.root.setOnClickListener {
            val now = System.currentTimeMillis()
            // Taps within 500 ms of the last accepted tap are ignored.
            if (now - lastClickTime > 500) {
                lastClickTime = now

                // A tap on the collapsed bar only expands it. Taps while Collapsing, Expanded or
                // Delayed do nothing, and only Initial or null report the click and open the flow.
                if (viewState == ViewState.Collapsed) {
                    expand(0L)
                } else if (viewState == ViewState.Initial || viewState == null) {
                    reportEvent(false)

                    when(wrapper.statusInt) {
                        1, 11 -> {
                            KycSummaryActivity.start(binding.root.context)
                        }
                        2 -> {
                            DepositEntryDialog.show(binding.root.context)
                        }
                    }
                }
            }
        }
    }
}
