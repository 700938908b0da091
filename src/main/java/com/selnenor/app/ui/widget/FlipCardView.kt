/*
 * Shows a one-line icon-and-text label that rotates through a list of items, sliding each new item
 * in vertically every 5000 ms. setContents stops any running rotation and shows the first item on
 * the front face. With two or more items it also bumps a session version and posts a delayed flip
 * on the main-thread handler. Each flip binds the next item to the hidden back face, calls
 * ViewFlipper.showNext, swaps the front/back references and posts itself again. A posted flip does
 * nothing once autoFlipping is cleared or the version has moved on, and detaching cancels the
 * pending flip while remembering whether to resume on reattach.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.DrawableRes
import com.selnenor.app.R

class FlipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 内容类型
     */
    sealed class ContentType {
        /**
         * The type of the item on the front face is stored so callers can query it through
         * getCurrentContentType.
         */
        data object BtcYield : ContentType()
        data object RenraVia : ContentType()
        data object BonusVoucher : ContentType()
        data object Unknown : ContentType()
    }

    // 主要内容视图
    private val flipper: ViewFlipper
    /**
     * These references are swapped after every flip, so "front" means the face the flipper last
     * showed, not a fixed child index.
     */
    private var frontLayout: View
    private var frontIcon: ImageView
    private var frontText: TextView
    private var backLayout: View
    private var backIcon: ImageView
    private var backText: TextView

    // 动画资源
    private val upInAnimation: Animation
    private val upOutAnimation: Animation
    private val downInAnimation: Animation
    private val downOutAnimation: Animation

    // 自动翻转相关
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only the most recent posted runnable is kept here, so stopAutoFlip can remove it from the
     * handler queue.
     */
    private var pendingFlip: Runnable? = null
    private var autoFlipping = false // 是否正在自动翻转中
    /**
     * Only onDetachedFromWindow sets this to true, and it is consumed by onAttachedToWindow.
     */
    private var resumeOnAttach = false // 重新附加到窗口时是否恢复自动翻转

    // 内容列表
    private var contents: List<FlipContent> = emptyList()
    private var index = 0 // 当前显示的内容索引
    /**
     * Each scheduled runnable captures the version current when it was posted, and flipNext drops
     * any runnable whose captured value no longer matches.
     */
    private var version = 0L // 版本号，用于区分不同的轮播会话

    // 当前显示内容的类型（仅正面）
    private var contentType: ContentType = ContentType.Unknown

    /**
     * 获取当前显示内容的类型
     */
    fun getCurrentContentType(): ContentType = contentType

    // 翻转内容数据类
    data class FlipContent(
        val text: String,
        val iconRes: Int,
        val contentType: ContentType
    ) {
        companion object {
            /**
             * 创建翻转内容（通用方法）
             */
            fun create(text: String, @DrawableRes iconRes: Int, contentType: ContentType): FlipContent {
                return FlipContent(text, iconRes, contentType)
            }

            /**
             * 创建 BTC 收益翻转内容
             */
            fun createBtcYield(text: String): FlipContent {
                return FlipContent(text, R.drawable.ic_earn_btc, ContentType.BtcYield)
            }

            /**
             * 创建 PT 折扣翻转内容
             */
            fun createRenraVia(text: String): FlipContent {
                return FlipContent(text, R.drawable.svg_pt_sale_discount, ContentType.RenraVia)
            }

            /**
             * 创建体验金翻转内容
             */
            fun createBonusVoucher(text: String): FlipContent {
                return FlipContent(text, R.drawable.svg_bonus_20, ContentType.BonusVoucher)
            }
        }
    }

    init {
        // 初始化主布局为水平方向
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 创建 ViewFlipper（容器）
        flipper = ViewFlipper(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(flipper)

        // 创建正面布局
        frontLayout = createFaceLayout()
        frontIcon = frontLayout.findViewById(R.id.icon)
        frontText = frontLayout.findViewById(R.id.text)
        // The front face is added first, so it is child 0 and is the one the flipper displays
        // initially.
        flipper.addView(frontLayout)

        // 创建背面布局
        backLayout = createFaceLayout()
        backIcon = backLayout.findViewById(R.id.icon)
        backText = backLayout.findViewById(R.id.text)
        flipper.addView(backLayout)

        // 初始化动画
        upInAnimation = createFlipAnimation(true, true)
        upOutAnimation = createFlipAnimation(true, false)
        downInAnimation = createFlipAnimation(false, true)
        downOutAnimation = createFlipAnimation(false, false)

        // Only the upward pair is installed, so every flip slides the outgoing face from 0 up to
        // -height and the incoming face from +height up to 0.
        flipper.inAnimation = upInAnimation
        flipper.outAnimation = upOutAnimation
    }

    private fun createFaceLayout(): View {
        val context = this.context
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            // 图标
            val icon = ImageView(context).apply {
                id = R.id.icon
                // The icon is 16 dp square; at a density of 2.75, for example, 16 * 2.75 gives 44
                // px.
                layoutParams = LayoutParams(
                    (16 * resources.displayMetrics.density).toInt(),
                    (16 * resources.displayMetrics.density).toInt()
                )
                setColorFilter(context.getColor(R.color.text_h1))
            }
            addView(icon)

            // 文本
            val text = TextView(context).apply {
                id = R.id.text
                // A width of 0 with weight 1 makes the text take whatever width the icon leaves,
                // so a long string is cut with an ellipsis on one line.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    leftMargin = (4 * resources.displayMetrics.density).toInt()
                }
                setTextColor(context.getColor(R.color.text_h1))
                textSize = 14f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
            addView(text)
        }
    }

    private fun createFlipAnimation(upDirection: Boolean, animIn: Boolean): Animation {
        return FlipAnimation(animIn, upDirection).apply {
            // At 300 ms, each animation finishes well before the next flip, which is posted 5000
            // ms later.
            duration = 300
        }
    }

    /**
     * 设置并启动轮播（统一入口）
     * 规则：>=2 条轮播；1 条展示不轮播；0 条保持不变
     */
    fun setContents(contentList: List<FlipContent>) {
        // 先停止之前的状态
        stopAutoFlip()

        // 0 条，保持当前状态
        if (contentList.isEmpty()) {
            // stopAutoFlip has already run, so an empty list halts rotation but leaves the last
            // shown item and the stored contents in place.
            return
        }

        // 只有 1 条，直接展示，不轮播
        if (contentList.size == 1) {
            // A single item neither replaces contents nor bumps the version, and no flip is
            // scheduled.
            val content = contentList[0]
            showFrontContent(content.text, content.iconRes, content.contentType)
            return
        }

        // >= 2 条，启动轮播
        // 生成新版本号来区分新一轮轮播会话
        version++
        val currentVersion = version

        contents = contentList
        index = 0

        // 显示第一个
        val first = contentList[0]
        // showFrontContent calls stopAutoFlip itself, which is why autoFlipping is set to true
        // only after this call.
        showFrontContent(first.text, first.iconRes, first.contentType)

        // 启动自动翻转
        autoFlipping = true
        scheduleFlip(currentVersion)
    }

    /**
     * 停止自动翻转并移除待执行的翻转
     */
    fun stopAutoFlip() {
        autoFlipping = false
        resumeOnAttach = false
        // Removing the callback keeps an already queued flip from firing after a stop.
        pendingFlip?.let { handler.removeCallbacks(it) }
        pendingFlip = null
    }

    /**
     * 显示正面内容（静态展示，不带翻转）
     */
    private fun showFrontContent(text: String, @DrawableRes iconRes: Int, type: ContentType) {
        // 先停止自动翻转
        stopAutoFlip()

        // 绑定内容到正面视图
        bindContent(frontIcon, frontText, text, iconRes)
        // 更新内容类型
        contentType = type
    }

    /**
     * 显示下一个内容（带翻转动画）
     */
    private fun showNextContent(text: String, @DrawableRes iconRes: Int, type: ContentType) {
        // 先将新内容绑定到背面视图
        bindContent(backIcon, backText, text, iconRes)

        // 执行翻转动画
        flipper.showNext()

        // 更新引用（翻转后，原来的背面现在是正面）
        val tempLayout = frontLayout
        // After showNext the former back face is on screen, so the references are swapped to let
        // the next bind target the now hidden face.
        frontLayout = backLayout
        backLayout = tempLayout

        val tempIcon = frontIcon
        frontIcon = backIcon
        backIcon = tempIcon

        val tempText = frontText
        frontText = backText
        backText = tempText

        // 更新内容类型
        contentType = type
    }

    private fun bindContent(iconView: ImageView, textView: TextView, text: String, @DrawableRes iconRes: Int) {
        // Empty text or an iconRes of 0 leaves that view showing whatever it held before, which
        // can be a value from an earlier item on the reused face.
        if (text.isNotEmpty()) {
            textView.text = text
        }
        if (iconRes != 0) {
            iconView.setImageResource(iconRes)
        }
    }

    /**
     * 安排下一次翻转
     */
    private fun scheduleFlip(currentVersion: Long) {
        // 如果已停止或内容少于 2 条，不再调度
        if (!autoFlipping || contents.size < 2) return

        // The runnable captures currentVersion rather than reading version later, which lets
        // flipNext detect that a newer session has started.
        pendingFlip = Runnable {
            flipNext(currentVersion)
        }
        handler.postDelayed(pendingFlip!!, 5000)
    }

    /**
     * 执行翻转到下一个内容
     */
    private fun flipNext(currentVersion: Long) {
        // 如果已停止或版本不匹配，不再执行
        if (!autoFlipping || version != currentVersion) return

        // 移动到下一个索引（循环）
        index = (index + 1) % contents.size

        // 获取下一个内容
        val next = contents[index]

        // 显示下一个内容（直接扑克牌翻转）
        showNextContent(next.text, next.iconRes, next.contentType)

        // 调度下一次（scheduleFlip 内部等待 5000 ms）
        scheduleFlip(currentVersion)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理资源
        val wasFlipping = autoFlipping
        stopAutoFlip()
        resumeOnAttach = wasFlipping
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach && !autoFlipping) {
            resumeOnAttach = false
            autoFlipping = true
            // Resuming uses the current version, which still matches because starting a new
            // session requires setContents, and that clears resumeOnAttach. The first flip after
            // reattach waits the full 5000 ms and continues from the saved index.
            scheduleFlip(version)
        }
    }

    /**
     * 自定义上下平移翻转动画（类似扑克牌）
     *
     * @param isIn true=进入动画（进入屏幕），false=退出动画（离开屏幕）
     * @param isUp true=向上翻转，false=向下翻转
     */
    private inner class FlipAnimation(
        private val isIn: Boolean,
        private val isUp: Boolean
    ) : Animation() {
        /**
         * For an incoming upward animation the fraction runs from 1 to 0; at interpolatedTime 0.5
         * it is 0.5, so the face sits half of the card's height below its resting place.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // 根据动画类型计算初始和结束的 Y 轴偏移
            val startYFraction = when {
                !isIn -> 0f                                    // 退出动画从原位开始
                isUp -> 1f                                     // 进入动画从下方/上方开始
                else -> -1f
            }

            val endYFraction = when {
                isIn -> 0f                                     // 进入动画到达原位
                isUp -> -1f                                    // 退出动画到达上方/下方
                else -> 1f
            }

            // 计算当前偏移
            val currentYFraction = startYFraction + (endYFraction - startYFraction) * interpolatedTime

            // 应用变换（扑克牌翻转效果：上下平移）
            t.matrix.apply {
                setTranslate(
                    0f,
                    currentYFraction * height
                )
                // Because all three operations are pure translations, the pre and post shifts
                // cancel out, and the net transform is only the vertical offset. The width and
                // height used here are the card's own, since this inner class reads them from
                // FlipCardView.
                preTranslate(-width / 2f, -height / 2f)
                postTranslate(width / 2f, height / 2f)
            }
        }
    }

    companion object
}
