/*
 * Collects View, Window and RecyclerView helpers: spacing decorations and padding given in dp,
 * visibility toggles, debounced clicks, touch hit tests, a rotation tied to window attachment,
 * status bar icon colour and item-change notifications on an adapter. Values given in dp pass
 * through DensityUtils.dp2Px before they reach the platform setters. The JvmName annotations give
 * the file and its call-form wrappers fixed names for Java callers.
 */
@file:JvmName("ViewExtensionsKt")

package app.util2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import app.context.ThemeManager
import com.selnenor.app.R
import app.util.DensityUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import decoration.DecorationBean
import kotlin.jvm.internal.Ref

/**
 * 添加列表的第一个元素占位
 * @param space Float 占位大小(DP)
 * @param vertical Boolean 是否垂直方向
 */
fun RecyclerView.addFirstSpace(space: Float = 20f, vertical: Boolean = true) {
    // Only the leading edge of the rect is set, so the decoration adds space on one side: top when
    // vertical, left otherwise. For example, space 20 becomes dp2Px(20) pixels.
    val spaceSize = DensityUtils.dp2Px(space)
    val firstRect = Rect().apply {
        if (vertical) {
            top = spaceSize
        } else {
            left = spaceSize
        }
    }
    val decoration = DecorationBean.FirstBean(firstRect).createDecorate()
    addItemDecoration(decoration)
}

/**
 * 添加列表的最后一个元素占位
 * @param space Float 占位大小(DP)
 * @param vertical Boolean 是否垂直方向
 */
fun RecyclerView.addLastSpace(space: Float = 20f, vertical: Boolean = true) {
    // Mirrors addFirstSpace: the bottom or right edge carries the spacing after the last item.
    val spaceSize = DensityUtils.dp2Px(space)
    val lastRect = Rect().apply {
        if (vertical) {
            bottom = spaceSize
        } else {
            right = spaceSize
        }
    }
    val decoration = DecorationBean.LastBean(lastRect).createDecorate()
    addItemDecoration(decoration)
}

/**
 * 设置点击事件
 * @receiver View
 * @param onClick Function1<View, Unit>
 */
fun View.clicks(timeSpace: Int = 500, onClick: (view: View) -> Unit) {
    // A fresh LongRef starts at 0, so the first click always passes. Calling clicks again replaces
    // the listener and resets the timing.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(DebouncedClickListener(lastClickTime, timeSpace, onClick, this))
}

/**
 * 隐藏View
 * @receiver View
 */
fun View.gone() {
    visibility = View.GONE
}

/** [gone] in call form: gone(view). */
@JvmName("goneOf")
fun gone(view: View) = view.gone()

/**
 * 设置View数据，数据改变时执行 onChanged
 * @receiver View
 * @param data Any
 * @return Boolean 数据是否改变
 */

fun View.ifDataChanged(data: Any?, onChanged: (() -> Unit)? = null): Boolean {
    // Compares with equals through !=. Passing null when no tag was ever set matches the missing
    // tag, so the function returns false and skips onChanged.
    val cache = getTag(R.id.id_data_cache)
    if (cache != data) {
        setTag(R.id.id_data_cache, data)
        onChanged?.invoke()
        return true
    }
    return false
}

/**
 * 获取View 的信息
 * @receiver View?
 * @return String
 */
fun info(view: View?): String {
    // Reports measured size, layout bounds relative to the parent, and the requested width and
    // height from the layout params, which may be negative constants such as MATCH_PARENT.
    return if (view == null) "NULL View" else {
        val w = view.width
        val h = view.height
        val left = view.left
        val top = view.top
        val right = view.right
        val bottom = view.bottom
        val lp = view.layoutParams
        val lpW = lp?.width
        val lpH = lp?.height
        "w=$w h=$h [$left $top $right $bottom], LayoutParam=$lpW, $lpH, $lp"
    }
}

/**
 * 设置View不可见，但占位
 * @receiver View
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 判断触摸点是否在该View范围内
 * @param event MotionEvent
 * @return Boolean
 */
fun View.isTouchInside(event: MotionEvent): Boolean {
    val location1 = IntArray(2)
    // The screen position is compared with the event's raw coordinates, so both use the same
    // origin. Edges count as inside: a view at x 100 with width 50 accepts rawX 150.
    getLocationOnScreen(location1)
    val x1 = location1[0]
    val y1 = location1[1]
    // 判断手指是否在该 View 范围内
    return event.rawX >= x1
            && event.rawX <= x1 + width
            && event.rawY >= y1
            && event.rawY <= y1 + height
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * 设置四个padding为同一个值
 * @receiver View
 * @param value Float dp
 */
fun View.padding(value: Float) {
    val px = DensityUtils.dp2Px(value)
    setPadding(px, px, px, px)
}

/**
 * 设置paddingEnd
 * @receiver View
 * @param value Int dp
 */
fun View.paddingEnd(value: Int) {
    // Only the right padding changes; left, top and bottom keep their current pixel values.
    setPadding(paddingLeft, paddingTop, DensityUtils.dp2Px(value), paddingBottom)
}

/**
 * 设置paddingHorizontal
 * @receiver View
 * @param value Int dp
 */
fun View.paddingHorizontal(value: Int) {
    val px = DensityUtils.dp2Px(value)
    setPadding(px, paddingTop, px, paddingBottom)
}

/**
 * 设置paddingTop
 * @receiver View
 * @param value Int dp
 */
fun View.paddingTop(value: Int) {
    setPadding(paddingLeft, DensityUtils.dp2Px(value), paddingRight, paddingBottom)
}

/**
 * 设置paddingVertical
 * @receiver View
 * @param value Int dp
 */
fun View.paddingVertical(value: Int) {
    val px = DensityUtils.dp2Px(value)
    setPadding(paddingLeft, px, paddingRight, px)
}

/**
 * 旋转View
 * @receiver View
 */
@JvmOverloads
fun View.rotate(
    duration: Long = 800,
    repeatCount: Int = ValueAnimator.INFINITE,
    interpolator: Interpolator = LinearInterpolator()
) {
    // One full turn from 0 to 360 degrees per duration, which is 800 ms by default.
    val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        setDuration(duration)
        // By default the view spins until it detaches.
        setRepeatCount(repeatCount)
        setInterpolator(interpolator)
    }
    // Starting on attach and cancelling on detach ties the animation to the window. Reattaching
    // starts it again from 0 degrees.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            animator.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
        }
    })
    // An already attached view gets no attach callback, so the animation starts here.
    if (isAttachedToWindow) {
        animator.start()
    }
}

/**
 * 设置状态栏与文字的颜色，黑暗模式下，白字，浅色模式下，黑字
 * @receiver Window
 */
fun Window.setStatusBarLight(isLight: Boolean = ThemeManager.getInstance().isDark()) {
    // When isLight is true (a dark theme), the light status bar appearance is turned off, so icons
    // draw light. When it is false, icons draw dark.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, true)
        val insetsController =
            WindowCompat.getInsetsController(this, this.decorView)
        insetsController.isAppearanceLightStatusBars = !isLight
    } else {
        val decorView = decorView
        val ui = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isLight) {
            // Below Android R, the legacy flag is cleared or set on the decor view, and the other
            // systemUiVisibility bits are kept.
            ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * 显示View
 * @receiver View
 */
fun View.show() {
    visibility = View.VISIBLE
}

infix fun View.showOrGone(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

@JvmName("showOrGoneOf")
fun showOrGone(view: View, value: Boolean) = view.showOrGone(value)

fun View.showOrInvisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun <T> BaseRecyclerAdapter<*>.updateAllTarget(payload: Any? = null, predicate: (T) -> Boolean) {
    // Null data does nothing. Each item matching the predicate gets its own notifyItemChanged call
    // with the payload.
    data?.forEachIndexed { index, item ->
        if (predicate(item as T)) {
            notifyItemChanged(index, payload)
        }
    }
}

fun <T> BaseRecyclerAdapter<*>.updateFirstTarget(payload: Any? = null, predicate: (T) -> Boolean) {
    // indexOfFirst yields -1 when nothing matches, and null data yields null; the check below
    // skips both cases.
    val index = data?.indexOfFirst { predicate.invoke(it as T) }
    if (index != null && index >= 0) {
        notifyItemChanged(index, payload)
    }
}

fun <T> BaseRecyclerAdapter<*>.updateLastTarget(payload: Any? = null, predicate: (T) -> Boolean) {
    // Works like updateFirstTarget but notifies the last matching position.
    val index = data?.indexOfLast { predicate.invoke(it as T) }
    if (index != null && index >= 0) {
        notifyItemChanged(index, payload)
    }
}

/**
 * 显示View
 * @receiver View
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/** [visible] in call form: visible(view). */
@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * 判断坐标点是否在该View范围内
 * @param x Float
 * @param y Float
 * @return Boolean
 */
fun View.isTouchInside(x: Float, y: Float): Boolean {
    // Uses the same inclusive screen-space check as the MotionEvent overload, for callers that
    // already hold raw x and y.
    val location1 = IntArray(2)
    getLocationOnScreen(location1)
    val x1 = location1[0]
    val y1 = location1[1]
    // 判断手指是否在该 View 范围内
    return x >= x1
            && x <= x1 + width
            && y >= y1
            && y <= y1 + height
}
