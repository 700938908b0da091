package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.AppStyleables;
import com.selnenor.app.R;
import androidx.core.content.ContextCompat;

/**
 * Settings row that adds an optional check box, tip icon, description line and on/off tag to the
 * base preference. Every extra view is null-checked, so a layout that lacks one still works.
 */
public class SettingPreferenceNew extends BaseSettingPreference {

    public LinearLayout rightArea;
    public SelnenorCheckBox checkBox;
    public TextView descText;
    public ImageView tipsImg;
    public View onOffTag;

    public SettingPreferenceNew(Context context) {
        this(context, null);
    }

    public SettingPreferenceNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPreferenceNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // bindViews must run before applyAttributes, because applyAttributes reads the fields it
        // fills.
        bindViews();
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // The numeric indexes are positions in the AppStyleables.SettingPreferenceNew array, so
        // reordering that array changes which attribute each read gets. The tip size defaults to
        // 16dp, converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.SettingPreferenceNew);
        boolean showCheckBox = a.getBoolean(0, false);
        int tipRes = a.getResourceId(3, -1);
        int tipSzie = a.getDimensionPixelSize(4, DensityUtils.dp2Px(16.0F));
        String descText = a.getString(1);
        a.getInt(2, 0);
        a.recycle();
        // The check box replaces the trailing widgets. The hint becomes INVISIBLE, so it keeps its
        // space; the arrow becomes GONE.
        if (null != checkBox && showCheckBox) {
            checkBox.setVisibility(VISIBLE);
            if( null!=mTvHint) {
                mTvHint.setVisibility(INVISIBLE);
            }
            if (null != mImgArrow) {
                mImgArrow.setVisibility(GONE);
            }
        }
        // -1 is the "no tip icon" default. A real resource id is never negative.
        if (tipRes > -1 && null != tipsImg) {
            tipsImg.setVisibility(VISIBLE);
            tipsImg.setImageResource(tipRes);
            tipsImg.setImageTintList(ContextCompat.getColorStateList(context, R.color.icon_tint3));
        }
        // The size is applied even when no tip icon was given, so the icon from the layout also
        // gets the 16dp default.
        if (null != tipsImg && null != tipsImg.getLayoutParams()) {
            ViewGroup.LayoutParams lp = tipsImg.getLayoutParams();
            tipsImg.getLayoutParams().height = tipSzie;
            lp.width = tipSzie;
        }
        // A missing or empty description leaves the view's layout visibility unchanged.
        if (!TextUtils.isEmpty(descText) && null != this.descText) {
            this.descText.setVisibility(VISIBLE);
            this.descText.setText(descText);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_setting_prefrence_new;
    }

    public final void bindViews() {
        tipsImg = findViewById(R.id.id_pref_tips_img);
        checkBox = findViewById(R.id.id_pref_check_box);
        descText = findViewById(R.id.id_pref_desc);
        rightArea = findViewById(R.id.id_pref_right_area);
        onOffTag = findViewById(R.id.id_pref_on_off_tag);
    }

    public SelnenorCheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Throws ClassCastException if mSwitch is not a SelnenorSwitch.
     */
    public SelnenorSwitch getSelnenorSwitch(){
        return (SelnenorSwitch) mSwitch;
    }

    public ImageView getTipsImage() {
        return tipsImg;
    }

    public void setTipsImgClickListener(View.OnClickListener clickListener) {
        if (null != tipsImg) {
            tipsImg.setOnClickListener(clickListener);
        }
    }

    /**
     * Hiding the tag (visible=false) uses GONE and skips the restyling. onOff=true gives green
     * with a check icon; false gives orange with an info icon.
     */
    public void setOnOffTagVisible(boolean visible, boolean onOff){
        if(onOffTag!=null) {
            onOffTag.setVisibility(visible ? View.VISIBLE : View.GONE);
            final Context context = getContext();
            if(visible) {
                // img_on_off and tv_on_off must exist inside onOffTag, or the calls below throw
                // NullPointerException.
                final ImageView imageView = onOffTag.findViewById(R.id.img_on_off);
                final TextView textView = onOffTag.findViewById(R.id.tv_on_off);

                final int color = onOff ? ContextCompat.getColor(context, R.color.green_main)
                    : ContextCompat.getColor(context, R.color.orange_main);
                final int bgColor = onOff ? ContextCompat.getColor(context, R.color.green_main_bg)
                    : ContextCompat.getColor(context, R.color.orange_main_bg);
                onOffTag.setBackground(DrawableUtils2.createSolidDrawable(context, 4.0F, bgColor));
                imageView.setImageResource(onOff ? R.drawable.ic_basic_check_circle_checked_stroke
                    : R.drawable.ic_common_tip_info);
                imageView.setColorFilter(color);
                textView.setText(context.getString(onOff ? R.string.withdraw_whitelist_on
                    : R.string.withdraw_whitelist_off));
                textView.setTextColor(color);
            }
        }
    }
}
