/*
 * Concrete settings row with an icon on the left and an arrow on the right. It gives
 * BaseSettingPreference its layout and overrides onThemeChange to repaint the icon tint, title,
 * hint, arrow and red dot from current resources. The constructor calls onThemeChange once after
 * the base constructor has applied the XML attributes, so these colors replace XML values; for
 * example, an icon tint set in XML is overwritten with text_h1.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.selnenor.app.R;

/**
 * <p>
 * 左icon右箭头的设置项组件
 *
 */
public class SettingPreference extends BaseSettingPreference {

    public SettingPreference(Context context) {
        this(context, null);
    }

    public SettingPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor has inflated the views and applied the attributes, so
        // the theme colors win over the XML ones.
        onThemeChange();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_setting_prefrence;
    }

    @Override
    public void onThemeChange() {
        // The base call reloads the icon drawable first, so the tint below is applied to the
        // reloaded drawable.
        super.onThemeChange();

        Resources resources = getResources();
        if (mImgIcon != null) {
            mImgIcon.setColorFilter(resources.getColor(R.color.text_h1));
        }

        if (mTvTitle != null) {
            mTvTitle.setTextColor(resources.getColor(R.color.text_h1));
        }

        if (mTvHint != null) {
            mTvHint.setTextColor(resources.getColor(R.color.text_h4));
        }

        if (mImgArrow != null) {
            mImgArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_36));
        }

        if (mRedDot != null) {
            mRedDot.setBackground(getResources().getDrawable(R.drawable.red_circle_dot));
        }
    }
}
