/*
 * Shows a BaseSettingPreference row in the service layout and recolors its icon, title and hint
 * from theme colors, both at construction and whenever onThemeChange runs again.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.app.R;

public class SettingServiceView extends BaseSettingPreference {

    public SettingServiceView(Context context) {
        this(context, null);
    }

    public SettingServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calling the override here applies the colors at creation, without waiting for a theme
        // change.
        onThemeChange();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_setting_service;
    }

    @Override
    public void onThemeChange() {
        // The base handling runs first, so the colors set below take precedence over it.
        super.onThemeChange();
        Resources resources = getResources();
        // The icon tint and the title share text_h1, while the hint uses the lighter text_h4. A
        // view that is absent is skipped.
        if (mImgIcon != null)
            mImgIcon.setColorFilter(resources.getColor(R.color.text_h1));
        if (mTvTitle != null)
            mTvTitle.setTextColor(resources.getColor(R.color.text_h1));
        if (mTvHint != null)
            mTvHint.setTextColor(resources.getColor(R.color.text_h4));
    }
}
