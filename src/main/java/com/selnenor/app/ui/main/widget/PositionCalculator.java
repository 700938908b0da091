/*
 * Computes a left x for a popup of a given width placed near an anchor x, keeping it on screen
 * with a 6dp margin and never returning less than 0.
 */
package com.selnenor.app.ui.main.widget;

import app.util.DensityUtils;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class PositionCalculator {
    public static final int $stable = 0;
    @NotNull
    public static final PositionCalculator INSTANCE = new PositionCalculator();

    private PositionCalculator() {
    }

    /**
     * Aligns the popup to the anchor minus the margin. For example, with a margin of 18px, a
     * screen of 1080, an anchor of 1000 and a width of 200, the start is 982. That start overflows
     * (982+200+18 > 1080), so the result is 1080-200-18 = 862.
     */
    public final int calculateTitleStart(int anchorX, int width) {
        int margin = DensityUtils.dp2Px(6.0f);
        int start = anchorX - margin;
        if (start < 0) {
            start = margin;
        }
        int screenWidth = DensityUtils.getScreenWidth();
        return RangesKt.coerceAtLeast(start + width + margin > screenWidth ? (screenWidth - width) - margin : start, 0);
    }

    /**
     * Centres the popup on the anchor, and the overflow test uses the right edge, anchorX+width/2.
     */
    public final int calculateBottomStart(int anchorX, int width) {
        int margin = DensityUtils.dp2Px(6.0f);
        int start = anchorX - (width / 2);
        if (start < 0) {
            start = margin;
        }
        int screenWidth = DensityUtils.getScreenWidth();
        return RangesKt.coerceAtLeast(anchorX + (width / 2) + margin <= screenWidth ? start : (screenWidth - width) - margin, 0);
    }
}
