/*
 * Settings row for message notifications with a left icon, a title and a right icon, configured
 * from the SettingNotificationPreference attributes. If the show attribute is false, the layout is
 * never inflated; the row stays empty and every child reference stays null, which the null checks
 * in each step and in setRightIconOnClickListener allow for. Otherwise parseAttributes inflates
 * and binds the views, then applies the left icon, the title and the right icon in that order.
 * bindViews also runs from onFinishInflate, so the references are looked up again once children
 * declared in XML have been added.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.app.R;

/**
 * <p>
 * 设置消息通知
 *
 */
public class SettingNotificationPreference extends FrameLayout {
    public ImageView iconView;
    public TextView titleView;
    public ImageView rightIconView;

    public SettingNotificationPreference(Context context) {
        this(context, null);
    }

    public SettingNotificationPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化控件及状态
     *
     * @param context,attrs
     */
    public SettingNotificationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingNotificationPreference);
        // show defaults to true. The early return still recycles the array.
        boolean show = ta.getBoolean(7, true);
        if (!show) {
            ta.recycle();
            return;
        }
        inflateLayout(context);
        applyAttributes(ta);
        ta.recycle();
    }

    public final void applyAttributes(TypedArray ta) {
        applyLeftIcon(ta);
        applyTitle(ta);
        applyRightIcon(ta);
    }

    /**
     * 左边按钮图标设置
     *
     * @param ta
     */
    public final void applyLeftIcon(TypedArray ta) {
        // A resource id of 0 means no icon, and the view is hidden.
        int iconResId = ta.getResourceId(0, 0);
        if (null != iconView) {
            if (iconResId > 0) {
                iconView.setImageResource(iconResId);
                // The default of -1 marks "unset", so an explicit size of 0 is still applied and
                // collapses the icon; an unset size keeps the layout's size.
                int iconSize = ta.getDimensionPixelSize(1, -1);
                if (iconSize >= 0) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    // Both getLayoutParams calls return the same params object, so height and
                    // width both become iconSize.
                    iconView.getLayoutParams().height = iconSize;
                    layoutParams.width = iconSize;
                }
            } else {
                iconView.setVisibility(GONE);
            }
        }
    }

    /**
     * 右边按钮图标设置
     *
     * @param ta
     */
    public final void applyRightIcon(TypedArray ta) {
        // Same rules as the left icon, read from the right-icon attributes.
        int iconResId = ta.getResourceId(2, 0);
        if (null != rightIconView) {
            if (iconResId > 0) {
                rightIconView.setImageResource(iconResId);
                int iconSize = ta.getDimensionPixelSize(3, -1);
                if (iconSize >= 0) {
                    ViewGroup.LayoutParams layoutParams = rightIconView.getLayoutParams();
                    rightIconView.getLayoutParams().height = iconSize;
                    layoutParams.width = iconSize;
                }
            } else {
                rightIconView.setVisibility(GONE);
            }
        }
    }

    /**
     * 标题设置
     *
     * @param ta
     */
    public final void applyTitle(TypedArray ta) {
        // setText runs even when the title is null, which clears any text from the layout.
        String title = ta.getString(4);
        if (null != titleView) {
            titleView.setText(title);
            // The size is stored as a plain float and setTextSize reads it as sp. For example, 16
            // gives 16sp, and the -1 default leaves the layout's size.
            float textSize = ta.getFloat(6, -1);
            if (textSize > 0) {
                titleView.setTextSize(textSize);
            }
            // A color of 0 counts as unset and keeps the layout's color.
            int color = ta.getColor(5, 0);
            if (color != 0) {
                titleView.setTextColor(color);
            }
        }
    }

    public final void inflateLayout(Context context) {
        View.inflate(context, R.layout.layout_setting_notification_prefrence, this);
        bindViews();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public final void bindViews() {
        iconView = findViewById(R.id.id_pref_icon);
        titleView = findViewById(R.id.id_pref_title);
        rightIconView = findViewById(R.id.id_pref_right);
    }

    /**
     * Has no effect when the layout was not inflated or has no right icon.
     */
    public void setRightIconOnClickListener(OnClickListener listener) {
        if (null != rightIconView) {
            rightIconView.setOnClickListener(listener);
        }
    }

}
