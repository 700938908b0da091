/*
 * Gives every on-chain product card except the last a bottom gap of spaceDp, converted to pixels
 * each time offsets are asked for.
 */
package com.selnenor.app.ui.brilatia

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

/**
 * Leaves a gap below every on-chain product card except the last.
 */
class BrilaTiaItemDecoration(private val spaceDp: Float = 12f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view that reports NO_POSITION gets no gap; with 3 items, positions 0 and 1 get 12dp
        // below them and position 2 gets 0.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < count - 1) {
            DensityUtils.dp2Px(spaceDp)
        } else {
            0
        }
    }
}
