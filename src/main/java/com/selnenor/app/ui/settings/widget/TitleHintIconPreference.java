/*
 * A horizontal row that inflates a title, hint and hint-icon layout into itself and fills the
 * title and hint from XML. Setters then change the texts, the hint color and size, the title width
 * and underline, and show a clickable hint icon. Every setter does nothing when its target view
 * was not found in the layout.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

public class TitleHintIconPreference extends LinearLayout {

    public TextView titleView;
    public TextView hintView;
    public ImageView hintIcon;

    public TitleHintIconPreference(Context context) {
        this(context, null);
    }

    public TitleHintIconPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleHintIconPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        // applyAttributes depends on the views that initViews looks up, so the order matters.
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // In R.styleable.TitleHintIconPreference, index 1 is the title and index 0 is the hint.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleHintIconPreference);
        final String title = a.getString(1);
        final String hint = a.getString(0);
        a.recycle();
        // Empty XML values leave the layout's own text in place instead of clearing it.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (hintView != null && !TextUtils.isEmpty(hint)) {
            hintView.setText(hint);
        }

    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        // getLayoutResId is overridable and is called from the constructor, so a subclass override
        // runs before that subclass's field initializers.
        View.inflate(context, getLayoutResId(), this);
        titleView = findViewById(R.id.id_pref_title);
        hintView = findViewById(R.id.id_pref_hint);
        hintIcon = findViewById(R.id.id_pref_hint_img);
    }

    public int getLayoutResId() {
        return R.layout.layout_title_hint_icon_preference;
    }

    public void setHintColor(int color) {
        if (hintView != null)
            hintView.setTextColor(color);
    }

    /**
     * The value is taken as sp, so 14 gives 14sp, scaled by the user's font size setting.
     */
    public void setHintTextSize(int textSize) {
        if (hintView != null)
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setHint(String hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    /**
     * Behaves the same as setHint: the string is set as given, with no number formatting.
     */
    public void setHintNumberText(String hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    /**
     * Even with a null listener the icon is shown, and any listener already on it stays. A
     * non-null listener is wrapped so the instrumentation enter and exit calls bracket it.
     */
    public void setHintImage(int drawable, final View.OnClickListener clickListener) {
        if (hintIcon == null) {
            return;
        }
        hintIcon.setVisibility(VISIBLE);
        hintIcon.setImageResource(drawable);
        if (clickListener != null) {
            hintIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    clickListener.onClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    /**
     * width is in pixels or a LayoutParams constant such as MATCH_PARENT. Passing the params back
     * through setLayoutParams requests a new layout.
     */
    public void setTitleWidth(int width) {
        if (null == titleView) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.width = width;
        titleView.setLayoutParams(layoutParams);
    }

    public void setTitleUnderLine() {
        if (null != titleView) {
            // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
            // is turned back on in the next line.
            titleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            titleView.getPaint().setAntiAlias(true);
        }
    }
}
