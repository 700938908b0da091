/*
 * Sets RecyclerView item offsets from a DecorationBean's rect. The rect goes to every item, the
 * first, the last, both ends, the interior items, or the positions a predicate accepts. Positions
 * come from getChildAdapterPosition, and items that don't match keep the offsets they were given.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BeanItemDecoration(private val bean: DecorationBean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (bean) {
            is DecorationBean.AllItemsBean -> {
                outRect.set(bean.rect)
            }

            is DecorationBean.FirstBean -> {
                // Only adapter position 0 matches, and nothing is set while no adapter is
                // attached.
                if (parent.adapter != null && parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(bean.rect)
                }
            }

            is DecorationBean.LastBean -> {
                // A view is last when its position plus one equals itemCount, so with 5 items only
                // position 4 matches.
                if (parent.adapter != null &&
                    parent.adapter?.let { adapter ->
                        parent.getChildAdapterPosition(view) + 1 == adapter.itemCount
                    } == true
                ) {
                    outRect.set(bean.rect)
                }
            }

            is DecorationBean.EdgeBean -> {
                parent.adapter?.let { adapter ->
                    val index = parent.getChildAdapterPosition(view)
                    // res only flags a match, and its value is never read. With 5 items positions
                    // 0 and 4 match, and with one item position 0 matches as both ends.
                    val res =
                        when {
                            index == 0 -> index
                            index + 1 == adapter.itemCount -> index
                            else -> null
                        }
                    res?.let { outRect.set(bean.rect) }
                }
            }

            is DecorationBean.MiddleBean -> {
                parent.adapter?.let { adapter ->
                    val index = parent.getChildAdapterPosition(view)
                    val res =
                        when {
                            // This is the inverse of EdgeBean: with 5 items positions 1 to 3
                            // match, and a list of one or two items matches nothing.
                            index == 0 -> null
                            index + 1 == adapter.itemCount -> null
                            else -> index
                        }
                    res?.let { outRect.set(bean.rect) }
                }
            }

            is DecorationBean.PredicateBean -> {
                parent.adapter?.let {
                    // The predicate alone decides from the adapter position whether the rect is
                    // applied.
                    val res = bean.predicate(parent.getChildAdapterPosition(view))
                    if (res) outRect.set(bean.rect)
                }
            }
        }
    }
}
