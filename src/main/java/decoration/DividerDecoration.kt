/*
 * Draws a horizontal line along the bottom edge of each attached RecyclerView child, inset by
 * padding on both sides and painted over the item content. drawFirst and drawLast refer to the
 * children currently laid out, not to adapter positions.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.context.AppGlobals
import com.selnenor.app.R
import app.util.DensityUtils

/**
 * 分割线
 */
class DividerDecoration(
    val padding: Int,
    width: Int = DensityUtils.dp2Px(1f),
    val color: Int = AppGlobals.getAppContext().getColor(R.color.dividingLine),
    private val drawLast: Boolean = false,
    private val drawFirst: Boolean = true
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = width.toFloat()
        this.color = color
        style = Paint.Style.STROKE
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 attached children and drawLast false, count is 4, so the bottom child gets no
        // line.
        val count = if (drawLast) parent.childCount else parent.childCount - 1
        val first = if (drawFirst) 0 else 1
        for (i in first until count) {
            parent.getChildAt(i).run {
                canvas.drawLine(
                    padding.toFloat(),
                    bottom.toFloat(),
                    parent.width - padding.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
