/*
 * Value holder for an image's geometry during a transition: crop, view, image and display
 * rectangles, a focus point, scale, rotation and scale type.
 */
package com.selnenor.app.ui.leaderboard.photoview;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransitionInfo {
    public RectF cropRect = new RectF();
    public RectF viewRect = new RectF();
    public RectF imageRect = new RectF();
    public RectF displayRect;
    public PointF focusPoint;
    public float scale;
    public ImageView.ScaleType scaleType;
    public float rotation;

    /**
     * Copies each rectangle and the point into this object's own instances with set, so later
     * changes to the caller's objects leave the stored values alone; scale, rotation and scaleType
     * are stored as given.
     */
    public ImageTransitionInfo(RectF crop, RectF view, RectF image,
                        RectF displayRect, PointF focusPoint, float scale, float rotation, ImageView.ScaleType scaleType) {
        this.displayRect = new RectF();
        this.focusPoint = new PointF();
        this.cropRect.set(crop);
        this.viewRect.set(view);
        this.imageRect.set(image);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;

        this.displayRect.set(displayRect);
        this.focusPoint.set(focusPoint);
    }

}
