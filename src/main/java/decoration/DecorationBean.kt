package decoration

import android.graphics.Rect

/**
 * 装饰
 */
sealed class DecorationBean(val rect: Rect) {
    /**
     * Each call creates a new BeanItemDecoration bound to this bean. The subclass decides which
     * adapter positions receive rect as their item offsets.
     */
    fun createDecorate() = BeanItemDecoration(this)

    /**
     * 所有item
     * @param rect Rect
     * @constructor
     */
    class AllItemsBean(rect: Rect) : DecorationBean(rect)

    /**
     * 条件item
     * @param rect Rect
     * @constructor
     */
    class PredicateBean(rect: Rect, val predicate: (position: Int) -> Boolean) : DecorationBean(rect)

    /**
     * 中间item
     * @param rect Rect
     * @constructor
     */
    class MiddleBean(rect: Rect) : DecorationBean(rect)

    /**
     * 边界item
     * @param rect Rect
     * @constructor
     */
    class EdgeBean(rect: Rect) : DecorationBean(rect)

    /**
     * 第一个item
     * @param rect Rect
     * @constructor
     */
    class FirstBean(rect: Rect) : DecorationBean(rect)

    /**
     * 最后一个item
     * @param rect Rect
     * @constructor
     */
    class LastBean(rect: Rect) : DecorationBean(rect)
}
