/*
 * Applies the app's enabled and disabled look to Material buttons and input containers, and clears
 * input focus. The button methods set the text color and background tint first, then setEnabled,
 * so appearance and clickability stay in step. There is no shared state.
 */
package com.selnenor.app.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import app.util.KeyboardUtils;

import com.selnenor.app.R;

public class ViewStyleUtils {

    /**
     * color is an already resolved ARGB value and is tinted directly. Disabled buttons get the
     * grey look whatever color is passed.
     */
    public static void setC2CBuyAndSellButtonBg(com.google.android.material.button.MaterialButton btnBuyAndSell, Resources resources, int color, boolean enable) {
        if (enable) {
            btnBuyAndSell.setTextColor(resources.getColor(R.color.white));
            btnBuyAndSell.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            btnBuyAndSell.setTextColor(resources.getColor(R.color.text_h4));
            btnBuyAndSell.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.btn_unclick_bg)));
        }
        btnBuyAndSell.setEnabled(enable);
    }

    public static void setMaterialButtonBg(com.google.android.material.button.MaterialButton btnSubmit, Resources resources, boolean enable) {
        if (enable) {
            btnSubmit.setTextColor(resources.getColor(R.color.white));
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.main)));
        } else {
            btnSubmit.setTextColor(resources.getColor(R.color.text_h4));
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.btn_unclick_bg)));
        }
        btnSubmit.setEnabled(enable);
    }

    /**
     * Unlike the C2C method, color here is a resource id resolved through getColor, so passing an
     * ARGB value instead would fail the lookup.
     */
    public static void setMaterialButtonEnableBg(com.google.android.material.button.MaterialButton btnSubmit, Resources resources, int color) {
        btnSubmit.setTextColor(resources.getColor(R.color.white));
        btnSubmit.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(color)));
        btnSubmit.setEnabled(true);
    }

    public static void updateInputBg(View inputGroup, boolean isOn) {
        if (isOn) {
            inputGroup.setBackgroundResource(R.drawable.shape_stroke_blue_corner_4dp);
        } else {
            inputGroup.setBackgroundResource(R.drawable.shape_solid_level1_corner_4dp);
        }
    }

    /**
     * Focus is cleared first, then the soft keyboard is hidden using the same view.
     */
    public static void clearInputFocus(Context context, View view) {
        view.clearFocus();
        KeyboardUtils.hideInputKeyboard(context, view);
    }
}
