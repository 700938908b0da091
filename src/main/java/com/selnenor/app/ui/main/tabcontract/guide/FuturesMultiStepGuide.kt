/*
 * Lays a four-step guide over the contract trade screen, where each step cuts one highlighted
 * rectangle around a part of the trade view and shows an instruction panel next to it. show()
 * attaches the overlay to the activity's content view, registers a global-layout listener and
 * wires the Next and Skip buttons. Each Next click advances currentStep, may scroll the trade
 * view, hides the current panel and posts a runnable that shows the next panel. On every layout
 * pass, updateHighlightArea reads currentStep, measures the target views relative to the fragment
 * root, and moves the panel through its margins. dismiss() removes the overlay, clears the shared
 * showing flag and unregisters the listener.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util.DensityUtils
import app.util.PreferencesHelper
import app.util2.gone
import app.util2.show
import com.selnenor.android.runtime.log.tLog
import com.selnenor.android.runtime.task.MainThreadPoster
import com.selnenor.app.R
import com.selnenor.app.databinding.FragmentContractTradeBinding
import com.selnenor.app.databinding.GuideFutureMultiStepsBinding
import com.selnenor.app.databinding.LayoutContractHeaderBinding

/**
 * 合约交易多步引导浮层，每一步高亮交易页面的不同区域
 */
class FuturesMultiStepGuide(fragmentBinding: FragmentContractTradeBinding) {
    private val binding = fragmentBinding

    /**
     * Read only inside updateHighlightArea, so the header binding is first looked up on the first
     * layout pass and then reused.
     */
    private val headerBindingLazy = lazy { binding.tradeView.mViewBinding.headerLayout }

    private val guideBinding =
        GuideFutureMultiStepsBinding.inflate(LayoutInflater.from(fragmentBinding.root.context))

    /**
     * Selects the branch in updateHighlightArea: 1 to 4 are handled, and any other value gives an
     * empty rectangle.
     */
    private var currentStep: Int = 1

    /**
     * Fires on every global layout of the fragment root, so the hole follows scrolling, resizing
     * and visibility changes; added in show() and removed in dismiss().
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateHighlightArea()
    }

    fun show() {

        // If the context is not an Activity or the content view is not a ViewGroup, show() returns
        // before anything is attached, and the showing flag is left unchanged.
        val activity = binding.root.context as? Activity ?: return
        val contentView = activity.findViewById<View>(android.R.id.content)
        val contentViewGroup = contentView as? ViewGroup ?: return
        // Registered before addView, so the layout pass caused by attaching the overlay already
        // computes the step-1 hole.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        guideBinding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentViewGroup.addView(guideBinding.root)
        FuturesGuideManager.isGuideShowing = true

        // An earlier margin-ratio guide still in the content tree is detached and its preference
        // key set to false, so only this overlay stays over the screen.
        val multiRatioGuide = contentViewGroup.findViewById<View?>(R.id.rootGuideContractMarginRatio)
        if (multiRatioGuide?.parent is ViewGroup) {
            (multiRatioGuide.parent as ViewGroup).removeView(multiRatioGuide)
            PreferencesHelper.putBoolean("contract_guide_multi_1", false)
        }

        // The delay works out to 0, so the first panel appears on a later main-thread message,
        // after the current call has finished.
        MainThreadPoster.MAIN_HANDLER.postDelayed(
            Runnable {
                guideBinding.layoutFirstStep.show()
            },
            (0L).coerceAtLeast(0L)
        )

        // Each listener keeps its own lastClickTime, and a click counts only if it comes more than
        // 500 ms after the last counted one. The first click always counts, because lastClickTime
        // starts at 0.
        guideBinding.btnFirstNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    // The step changes before the panel is hidden, and hiding it causes a layout
                    // pass, so the listener computes the step-2 hole.
                    currentStep = 2
                    guideBinding.layoutFirstStep.gone()

                    MainThreadPoster.MAIN_HANDLER.postDelayed(SecondStepShowRunnable(this@FuturesMultiStepGuide), (0L).coerceAtLeast(0L))
                }
            }
        })
        guideBinding.btnSecondNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    currentStep = 3
                    // Scrolls the trade view down by the mini chart's height; step 3 measures its
                    // views with scrollY subtracted, so the hole follows the scrolled content.
                    binding.tradeView.mViewBinding.scrollView.scrollTo(
                        0,
                        binding.tradeView.mViewBinding.smallKlineView.height
                    )
                    guideBinding.layoutSecondStep.gone()

                    MainThreadPoster.MAIN_HANDLER.postDelayed(ThirdStepShowRunnable(this@FuturesMultiStepGuide), (0L).coerceAtLeast(0L))
                }
            }
        })
        guideBinding.btnThirdNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    currentStep = 4
                    // Scrolls to two thirds of the screen height, for example 1600 px on a 2400 px
                    // screen, to bring the order and position area up for step 4.
                    binding.tradeView.mViewBinding.scrollView.scrollTo(
                        0,
                        DensityUtils.getScreenHeight() * 2 / 3
                    )

                    guideBinding.layoutThirdStep.gone()

                    MainThreadPoster.MAIN_HANDLER.postDelayed(ForthStepShowRunnable(this@FuturesMultiStepGuide), (0L).coerceAtLeast(0L))
                }
            }
        })
        // Skip in steps one to three and Next in step four all end the guide through dismiss().
        guideBinding.tvFirstSkip.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    dismiss()
                }
            }
        })
        guideBinding.tvSecondSkip.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    dismiss()
                }
            }
        })

        guideBinding.tvThirdSkip.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    dismiss()
                }
            }
        })
        guideBinding.btnForthNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 设置防抖间隔时间（毫秒）
            private val debounceInterval = 500

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > debounceInterval) {
                    lastClickTime = currentTime

                    dismiss()
                }
            }
        })
    }

    private fun updateHighlightArea() {

        // Only one rectangle is added per pass, in fragment-root coordinates. The examples below
        // assume padding is 18 px.
        val highlightAreaList = ArrayList<RectF>()
        val padding = DensityUtils.dp2Px(6F)
        val viewRect = Rect()

        when (currentStep) {
            1 -> {
                // Built in chooseSymbolLayout's own frame, then shifted. The bottom is height
                // minus 1.5 padding when both addressLayout and changeTv are not visible, and
                // height plus half a padding otherwise: for a height of 120, that gives 93 or 129.
                viewRect.top = -padding
                viewRect.left = -padding
                viewRect.right = headerBindingLazy.value.layoutSymbolTxtInfo.right + padding
                if (headerBindingLazy.value.addressLayout.visibility != View.VISIBLE && headerBindingLazy.value.changeTv.visibility != View.VISIBLE) {
                    viewRect.bottom = headerBindingLazy.value.chooseSymbolLayout.height - padding * 3 / 2
                } else {
                    viewRect.bottom = headerBindingLazy.value.chooseSymbolLayout.height + padding / 2
                }

                // Scroll is not subtracted here, unlike steps 3 and 4.
                val rootLocation = headerBindingLazy.value.chooseSymbolLayout.computeOffset(binding.root)
                viewRect.offset(rootLocation[0], rootLocation[1])

                // Places the panel one padding below the hole.
                guideBinding.layoutFirstStep.updateMargins {
                    topMargin = viewRect.bottom + padding
                }
            }

            2 -> {
                // Left stays 0 and the height is set equal to the width, so the hole is a square
                // the width of the mini chart: for a width of 300, top is -18 and bottom is 282.
                viewRect.top = -padding
                viewRect.right = headerBindingLazy.value.layoutMiniKline.width
                viewRect.bottom = viewRect.width() + viewRect.top

                val rootLocation = headerBindingLazy.value.layoutMiniKline.computeOffset(binding.root)
                viewRect.offset(rootLocation[0], rootLocation[1])

                guideBinding.layoutSecondStep.updateMargins {
                    topMargin = viewRect.bottom + padding
                }

                guideBinding.imgSecondArrow.updateMargins {
                    // Lines the arrow up with the mini chart's left edge inside the mini chart's
                    // own parent.
                    marginStart = headerBindingLazy.value.layoutMiniKline.left
                }
            }

            3 -> {
                val orderInputWidth = binding.tradeView.mViewBinding.createOrderView.width

                val rootLocation = binding.tradeView.mViewBinding.leverageAndFundingLayout.computeOffset(binding.root, true)
                val orderSliderBarLocation =
                    binding.tradeView.mViewBinding.createOrderView.binding.seekbar.computeOffset(binding.root, true)
                // Spans from the leverage layout down to the bottom of the seekbar, plus padding
                // on both sides: for a layout y of 500, seekbar y of 800 and seekbar height of 40,
                // the height is 800 - 500 + 40 + 36 = 376, so after the offset the hole runs from
                // y 482 to 858.
                val highlightHeight =
                    orderSliderBarLocation[1] - rootLocation[1] + binding.tradeView.mViewBinding.createOrderView.binding.seekbar.height + 2 * padding
                viewRect.left = padding
                viewRect.right = orderInputWidth + padding
                viewRect.top = -padding
                viewRect.bottom = viewRect.top + highlightHeight
                viewRect.offset(rootLocation[0], rootLocation[1])

                guideBinding.layoutThirdStep.updateMargins {
                    topMargin = viewRect.bottom + padding
                }
            }

            4 -> {
                val orderPosListItem = binding.tradeView.mViewBinding.orderPositionView
                val existView = orderPosListItem.findViewById<View>(R.id.layoutAdapterRoot)
                val rootLocation = binding.tradeView.mViewBinding.orderPositionView.computeOffset(binding.root, true)
                // If a position item exists, the hole reaches that item's bottom; otherwise it
                // uses a fixed 200 dp.
                val highlightHeight = if (existView != null) {
                    val existPos = existView.computeOffset(binding.root, true)
                    existPos[1] - rootLocation[1] + existView.height
                } else {
                    DensityUtils.dp2Px(200F)
                }
                // Top is still 0, so the hole starts exactly at orderPositionView. Only the
                // vertical offset is applied, and the horizontal edges are inset from the root's
                // width.
                viewRect.bottom = viewRect.top + highlightHeight
                viewRect.left = padding
                viewRect.right = binding.root.width - padding
                viewRect.offset(0, rootLocation[1])

                guideBinding.layoutForthStep.updateMargins {
                    // Anchors the fourth panel by its bottom margin, measured from the screen
                    // height, so the panel moves up as the hole's y gets smaller.
                    bottomMargin = DensityUtils.getScreenHeight() - rootLocation[1] + DensityUtils.getStatusBarHeight()
                }
            }

            else -> {}
        }

        // In the else branch an empty rectangle is still added, because viewRect stays at all
        // zeros.
        highlightAreaList.add(RectF(viewRect))
        tLog("FuturesGuide", "OnGlobalLayout: rect=$viewRect")
        guideBinding.rootHoleView.setHoldArea(highlightAreaList)
    }

    /**
     * Lays the view out again only when a margin changed: this runs on every layout pass, and
     * setting the same margins again would ask for the next pass without end.
     */
    private fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // The cast throws if the view's layout params are not MarginLayoutParams. Only top, bottom
        // and start margins are compared, so a block that changes only other fields causes no
        // relayout.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val before = ViewGroup.MarginLayoutParams(params)
        params.block()
        if (params.topMargin != before.topMargin || params.bottomMargin != before.bottomMargin || params.marginStart != before.marginStart) {
            layoutParams = params
        }
    }

    /**
     * Adds the view's own left and top to those of each ancestor below rootView, which itself is
     * not added. With includeScrollTop, each ancestor's scrollY is subtracted. For example, top 40
     * inside a child at 0 of a ScrollView at top 100 scrolled by 300 gives 40 + 0 + 100 - 300 =
     * -160. If rootView is not an ancestor, the walk goes up to the topmost ViewGroup.
     */
    private fun View.computeOffset(rootView: View, includeScrollTop: Boolean = false): IntArray {
        var computedOffset = intArrayOf(left, top)
        var computedParent = parent as? ViewGroup
        while (computedParent != null && computedParent != rootView) {
            computedOffset[0] += computedParent.left
            computedOffset[1] += (computedParent.top - if (includeScrollTop) computedParent.scrollY else 0)
            computedParent = computedParent.parent as? ViewGroup
        }
        return computedOffset
    }

    /**
     * This and the next two runnables each show one panel. They are posted right after the
     * previous panel is hidden, so the new panel appears on a later main-thread message.
     */
    private class SecondStepShowRunnable(private val guide: FuturesMultiStepGuide) : Runnable {
        override fun run() {
            guide.guideBinding.layoutSecondStep.show()
        }
    }

    private class ThirdStepShowRunnable(private val guide: FuturesMultiStepGuide) : Runnable {
        override fun run() {
            guide.guideBinding.layoutThirdStep.show()
        }
    }

    private class ForthStepShowRunnable(private val guide: FuturesMultiStepGuide) : Runnable {
        override fun run() {
            guide.guideBinding.layoutForthStep.show()
        }
    }

    /**
     * The parent cast is null-safe, so calling dismiss() again only resets the flag and asks to
     * remove the listener again.
     */
    fun dismiss() {
        FuturesGuideManager.isGuideShowing = false
        (guideBinding.root.parent as? ViewGroup)?.removeView(guideBinding.root)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
