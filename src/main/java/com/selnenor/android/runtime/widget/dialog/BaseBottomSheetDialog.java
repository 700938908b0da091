/*
 * Base bottom sheet dialog that inflates a subclass-chosen layout, lets the subclass bind it, and
 * applies height, cancel and drag settings before the sheet is created. Subclasses supply
 * getLayoutResId and onCreateView; callers set the factors and flags before the dialog is first
 * shown, because onCreate reads them once. findViewById is redirected to the inflated root.
 */
package com.selnenor.android.runtime.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.util.DensityUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.selnenor.app.R;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog implements LifecycleOwner {

    public final Context mContext;
    public final String baseTag = getClass().getSimpleName();
    public View rootView;
    /**
     * Fractions of screen height. The peek default of 1.0 peeks at the full screen height and
     * opens expanded; a max factor of 0 or less leaves the root height alone.
     */
    public float peekHeightFactor = 1.0f;
    public float maxHeightFactor = 0;
    public boolean dialogCancelable = true;
    public boolean dialogDraggable = true;

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialog);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract void onCreateView(View view);

    public View buildRootView() {
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
    }

    @Override
    public <T extends View> T findViewById(int viewId) {
        // rootView is assigned in onCreate, so calling this earlier dereferences null.
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        rootView = buildRootView();
        // Runs before setContentView, so subclasses bind their views on the root while it is still
        // detached.
        onCreateView(rootView);
        setContentView(rootView);
        // fix height
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (maxHeightFactor > 0) {
            // For example, a screen height of 2000 px and a factor of 0.5 give a fixed root height
            // of 1000 px.
            int maxHeight = (int) (DensityUtils.getScreenHeight() * maxHeightFactor);
            if (layoutParams != null) {
                layoutParams.height = maxHeight;
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                rootView.setLayoutParams(layoutParams);
            }
        }
        if (peekHeightFactor > 0) {
            int peekHeight = (int) (DensityUtils.getScreenHeight() * peekHeightFactor);
            getBehavior().setPeekHeight(peekHeight);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // One flag controls both back-key cancel and cancel on touching outside.
        setCancelable(dialogCancelable);
        setCanceledOnTouchOutside(dialogCancelable);
        getBehavior().setDraggable(dialogDraggable);
        // Called last, after every setting above has been applied.
        super.onCreate(savedInstanceState);
    }

    public void setPeekHeightFactor(float factor) {
        this.peekHeightFactor = factor;
    }

    public void setMaxHeightFactor(float factor) {
        this.maxHeightFactor = factor;
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
    }

    public void setDialogDraggable(boolean dialogDraggable) {
        this.dialogDraggable = dialogDraggable;
    }
}
