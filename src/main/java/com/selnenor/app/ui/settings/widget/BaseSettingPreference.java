/*
 * Abstract settings row on a FrameLayout: a subclass supplies a layout through getLayoutResId, the
 * constructor inflates it into this view, looks up optional child views by fixed ids, then applies
 * the SettingPreference styleable attributes from XML. Any child reference may be null when a
 * subclass layout lacks that id, so every setter and attribute step checks for null and otherwise
 * does nothing. Attributes can only turn parts on or override text; a shown switch hides the hint
 * and arrow. iconResId is kept so onThemeChange can reload the icon from current resources.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import com.selnenor.app.R;

public abstract class BaseSettingPreference extends FrameLayout {
    protected TextView mTvTitle;
    protected TextView mTvSubTitle;
    protected TextView mTvHint;
    protected ImageView mImgHintImg;
    protected SwitchCompat mSwitch;
    protected ImageView mImgIcon;
    protected ImageView mImgArrow;
    protected View mRedDot;
    /**
     * Icon resource read from XML, 0 when none was set; onThemeChange reloads it.
     */
    public int iconResId;

    public BaseSettingPreference(Context context) {
        this(context, null);
    }

    public BaseSettingPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSettingPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // Views must exist before attributes are written into them, so initViews runs before
        // applyAttributes.
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // With the one- and two-argument constructors attrs may be null, and then every read below
        // returns the default given to it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingPreference);
        // The numbers are positions in the SettingPreference styleable array. The defaults of 0
        // and false mean the attribute was not set.
        iconResId = a.getResourceId(2, 0);
        String title = a.getString(16);
        String hint = a.getString(1);
        boolean showRedDot = a.getBoolean(7, false);
        boolean showSwitch = a.getBoolean(15, false);
        boolean hideArrow = a.getBoolean(0, false);

        applySubTitleAttributes(a);

        if (mImgIcon != null) {
            int iconWidthHeight = a.getDimensionPixelSize(5, 0);
            int iconBackground = a.getResourceId(3, 0);
            int iconPadding = a.getDimensionPixelSize(4, 0);
            int iconTint = a.getColor(6, 0);

            // With no icon resource the icon view is hidden, and the size, background, padding and
            // tint attributes are ignored.
            if (iconResId != 0) {
                mImgIcon.setVisibility(VISIBLE);
                mImgIcon.setImageResource(iconResId);
                if (iconBackground != 0) {
                    mImgIcon.setBackgroundResource(iconBackground);
                }
                // A size of 0 or less keeps the size from the layout; a positive size sets width
                // and height to the same value, giving a square icon.
                if (iconWidthHeight > 0) {
                    ViewGroup.LayoutParams params = mImgIcon.getLayoutParams();
                    params.width = iconWidthHeight;
                    params.height = iconWidthHeight;
                }
                if (iconPadding > 0) {
                    mImgIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                }

                // A tint of 0 counts as unset, so fully transparent black cannot be requested as a
                // tint.
                if (iconTint != 0) {
                    mImgIcon.setColorFilter(iconTint);
                }
            } else {
                mImgIcon.setVisibility(GONE);
            }
        }

        // An empty title or hint leaves the text already in the layout.
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        if (mTvHint != null && !TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        }

        // A false value leaves the dot's visibility from the layout unchanged; it never hides the
        // dot.
        if (mRedDot != null && showRedDot) {
            mRedDot.setVisibility(VISIBLE);
        }

        // A shown switch takes the hint's place. The hint becomes INVISIBLE, so it keeps its
        // space, while the arrow becomes GONE.
        if (mSwitch != null && showSwitch) {
            mSwitch.setVisibility(VISIBLE);
            if (mTvHint != null) {
                mTvHint.setVisibility(INVISIBLE);
            }
            if (mImgArrow != null) {
                mImgArrow.setVisibility(GONE);
            }
        }

        // This runs after the switch step, so the arrow ends GONE if either the switch is shown or
        // hideArrow is set.
        if (mImgArrow != null && hideArrow) {
            mImgArrow.setVisibility(GONE);
        }

        // Recycled only after applySubTitleAttributes has also read from the same array.
        a.recycle();
    }

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    /**
     * False when the layout has no dot view.
     */
    public boolean isRedDotVisible() {
        return mRedDot != null && mRedDot.getVisibility() == VISIBLE;
    }

    /**
     * Called from the constructor, so getLayoutResId runs before any subclass field initializers.
     * Its result must not depend on subclass instance state.
     */
    public final void initViews(Context context) {
        View.inflate(context, getLayoutResId(), this);
        mImgIcon = findViewById(R.id.id_pref_icon);
        mTvTitle = findViewById(R.id.id_pref_title);
        mTvHint = findViewById(R.id.id_pref_hint);
        mImgHintImg = findViewById(R.id.id_pref_hint_img);
        mImgArrow = findViewById(R.id.id_pref_arrow);
        mRedDot = findViewById(R.id.id_pref_dot);
        mSwitch = findViewById(R.id.id_pref_switch);
        mTvSubTitle = findViewById(R.id.id_pref_subtitle);
    }

    /**
     * Reloads only the XML icon from iconResId through the current resources. An icon set later
     * with setIcon does not update iconResId, so this call replaces it with the XML icon.
     */
    public void onThemeChange() {
        if (mImgIcon != null && iconResId != 0) {
            mImgIcon.setImageDrawable(getResources().getDrawable(iconResId));
        }
    }

    /**
     * Does nothing when the layout has no subtitle view.
     */
    public final void applySubTitleAttributes(TypedArray ta) {
        if (mTvSubTitle == null)
            return;

        String subTitle = ta.getString(8);
        // With no subtitle text, the visibility from the layout stays as it is; showSubTitle can
        // change it later.
        if (!TextUtils.isEmpty(subTitle)) {
            mTvSubTitle.setVisibility(VISIBLE);
            mTvSubTitle.setText(subTitle);
        }

        int subtitleTextColor = ta.getColor(12, 0);
        if (subtitleTextColor != 0) {
            mTvSubTitle.setTextColor(subtitleTextColor);
        }

        // getDimension already returns pixels, and COMPLEX_UNIT_PX applies them without scaling
        // again. For example, 14sp at a scale of 3 arrives as 42 and is set as 42px.
        float subTextSize = ta.getDimension(13, 0);
        if (subTextSize > 0) {
            mTvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);
        }

        int lineHeight = ta.getDimensionPixelSize(11, 0);
        // TextView.setLineHeight exists only from API 28, so on older devices this attribute has
        // no effect.
        if (lineHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mTvSubTitle.setLineHeight(lineHeight);
        }

        // Padding is applied even when unset, so a subtitle without these attributes gets zero
        // padding, replacing any padding from the layout.
        int paddingTB = ta.getDimensionPixelSize(14, 0);
        int paddingLR = ta.getDimensionPixelSize(10, 0);
        mTvSubTitle.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

        Drawable bg = ta.getDrawable(9);
        if (bg != null) {
            mTvSubTitle.setBackground(bg);
        }
    }

    public void setHint(@StringRes int hint) {
        if (mTvHint != null) {
            mTvHint.setText(getContext().getString(hint));
        }
    }

    public void setHint(String hint) {
        if (mTvHint != null) {
            mTvHint.setText(hint);
        }
    }

    public void setTitle(@StringRes int title) {
        if (mTvTitle != null) {
            mTvTitle.setText(getContext().getString(title));
        }
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setIcon(@DrawableRes int icon) {
        if (mImgIcon != null) {
            mImgIcon.setImageResource(icon);
        }
    }

    public void setIconTint(@ColorInt int tintColor) {
        if (mImgIcon != null) {
            mImgIcon.setColorFilter(tintColor);
        }
    }

    /**
     * Passing 0 hides the hint image instead of clearing it.
     */
    public void setHintImage(@DrawableRes int icon) {
        if (mImgHintImg != null) {
            if (icon != 0) {
                mImgHintImg.setImageResource(icon);
                mImgHintImg.setVisibility(VISIBLE);
            } else {
                mImgHintImg.setVisibility(GONE);
            }
        }
    }

    public void setHintImageVisible(boolean visible) {
        if (mImgHintImg != null) {
            mImgHintImg.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRightArrowVisible(boolean visible) {
        if (mImgArrow != null) {
            mImgArrow.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRedDotVisible(boolean visible) {
        if (mRedDot != null) {
            mRedDot.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setHintColor(@ColorInt int color) {
        if (mTvHint != null) {
            mTvHint.setTextColor(color);
        }
    }

    public void showSubTitle(boolean show) {
        if (mTvSubTitle != null) {
            mTvSubTitle.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Called during construction, before the subclass constructor body runs.
     */
    public abstract int getLayoutResId();
}
