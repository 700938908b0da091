/*
 * Adapts the shared text input layout for KYC forms by swapping in three background drawables with
 * 8dp corners, one each for normal, focused and error states.
 */
package com.selnenor.app.ui.settings.kyc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;

public class KycInputLayout extends SelnenorTextInputLayout {

    public KycInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public KycInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(@NonNull Context context) {
        // The parent runs first, and these assignments then replace the three background resource
        // ids it holds.
        super.initViews(context);
        mBgNormalResId = R.drawable.edt_bg_normal_corner_8dp;
        mBgFocusResId = R.drawable.edt_bg_focus_corner_8dp;
        mBgErrorResId = R.drawable.edt_bg_error_corner_8dp;
    }
}
