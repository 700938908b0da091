/*
 * Keeps the BaseSettingPreference behavior but uses the sub-preference layout, and returns the
 * inherited switch as a SelnenorSwitch.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

public class SettingSubPreference extends BaseSettingPreference {

    public SettingSubPreference(Context context) {
        this(context, null);
    }

    public SettingSubPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds nothing beyond the base constructor, so all setup is inherited.
     */
    public SettingSubPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_setting_sub_prefrence;
    }

    /**
     * Throws ClassCastException if mSwitch is not a SelnenorSwitch.
     */
    public SelnenorSwitch getSelnenorSwitch(){
        return (SelnenorSwitch) mSwitch;
    }
}
