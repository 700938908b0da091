/*
 * Extends the uCrop view with a crop rectangle of fixed size that stays centred in the overlay,
 * plus a MaskCovertView that draws corner brackets around it. setFrameSize must be called after
 * construction: it stores the size, hooks the overlay's change listener to updateCropRect and adds
 * or resizes the mask. Until that call, cropWidth and cropHeight stay zero.
 */
package com.selnenor.app.ui.settings.crop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.util.DensityUtils;

import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

public class SelnenorCropView extends UCropView {

    public OverlayView overlayView;
    public float cropWidth,cropHeight;
    public MaskCovertView maskView;
    public final int lineWidthPx = DensityUtils.dp2Px(2.0F);


    public SelnenorCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public SelnenorCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlay();
    }

    public final void initOverlay() {
        overlayView = getOverlayView();
    }

    public void setFrameSize(float width, float height){
        cropWidth = width;
        cropHeight = height;
        // Each overlay change callback now goes through updateCropRect, which overwrites the rect
        // it is given.
        overlayView.setOverlayViewChangeListener(this::updateCropRect);
        addCorverView(width,height);
    }

    private void addCorverView(float width, float height) {
        // The mask is created only on the first call; later calls reuse it and only update its
        // size.
        if(maskView==null){
            maskView = new MaskCovertView(getContext());
            maskView.setLineWidth(lineWidthPx);
            addView(maskView);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)maskView.getLayoutParams();
        // Example: with a 6 px line and a 600 px frame, the mask is 603 px wide.
        params.width=(int)(width+lineWidthPx/2f);
        params.height=(int)(height+lineWidthPx/2f);
        params.gravity = Gravity.CENTER;
        maskView.setLayoutParams(params);
        requestLayout();


    }

    // Keeps the crop rect at the fixed frame size, centred in the overlay
    public final void updateCropRect(RectF rectF) {

        // The values in the incoming rect are ignored; both corners are recomputed from the padded
        // centre of the overlay and the stored frame size.
        final float left = getOverlayLeft();
        final float top = getOverlayTop();
        final float right = left+cropWidth;
        final float bottom = top+cropHeight;

        rectF.set(left,top,right,bottom);
        getCropImageView().setCropRect(rectF);

    }

    public float getOverlayLeft(){
       // Example: width 1080, both paddings 20, crop 800 gives (1080-20-20-800)/2+20 = 140.
       return (overlayView.getWidth()-overlayView.getPaddingLeft()-overlayView.getPaddingRight()-cropWidth)/2f+overlayView.getPaddingLeft();

    }

    public float getOverlayTop(){
       // Example: a height of 1920 with no padding and a crop of 800 gives (1920-800)/2 = 560.
       return (overlayView.getHeight()-overlayView.getPaddingTop()-overlayView.getPaddingBottom()-cropHeight)/2f+overlayView.getPaddingTop();

    }




}
