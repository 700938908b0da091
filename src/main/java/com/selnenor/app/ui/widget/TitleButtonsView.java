/*
 * Builds a compound view that inflates a layout holding a title TextView and a container for text
 * buttons, then styles both from defaults and XML attributes. Each constructor runs initDefaults,
 * then readAttributes when attrs are given, then initViews, so attribute values replace the
 * defaults before they reach the title and the container margin. Buttons are added later with
 * addButton, which builds each one from the current button fields and spaces every button after
 * the first. The public style fields stay live: changing them later affects buttons added
 * afterwards, but not the title or buttons already styled.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.selnenor.app.R;

public class TitleButtonsView extends LinearLayout {
    public TextView titleView;
    public LinearLayout buttonsContainer;

    public int titleColor;
    public float titleTextSize;

    public int buttonTextColor;
    public float buttonTextSize;

    public int containerLeftMargin;
    public int buttonLeftMargin;

    /**
     * Without attributes there is nothing to read, so the title and container keep the values from
     * initDefaults.
     */
    public TitleButtonsView(Context context) {
        super(context);
        initDefaults(context);
        initViews(context);
    }

    public TitleButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
        readAttributes(context, attrs);
        initViews(context);
    }

    public TitleButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * Each value is read with the current field as its fallback, so an attribute missing from the
     * XML keeps what initDefaults set. The two text sizes are read as plain floats, which
     * setTextSize later treats as sp, while the margins are resolved to whole pixels.
     */
    public final void readAttributes(Context ctx, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.TitleButtonsView);

        titleColor = typedArray.getColor(5, titleColor);
        buttonTextColor = typedArray.getColor(1, buttonTextColor);
        titleTextSize = typedArray.getFloat(6, titleTextSize);
        buttonTextSize = typedArray.getFloat(2, buttonTextSize);
        containerLeftMargin = typedArray.getDimensionPixelSize(3, containerLeftMargin);
        buttonLeftMargin = typedArray.getDimensionPixelSize(0, buttonLeftMargin);

        // The TypedArray must be recycled once every value has been copied out, and it must not be
        // read after this call.
        typedArray.recycle();
    }

    public final void initDefaults(Context ctx) {
        // Title and buttons start with the same color and the same size 12.
        titleColor = buttonTextColor = ctx.getResources().getColor(R.color.text_h3);
        titleTextSize = buttonTextSize = 12;
        containerLeftMargin = DensityUtils.dp2Px(16.0F);
        buttonLeftMargin = DensityUtils.dp2Px(12.0F);

    }

    public final void initViews(Context ctx) {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below can find them.
        inflate(ctx, R.layout.widget_title_buttons_view, this);

        titleView = findViewById(R.id.tv_title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleTextSize);

        buttonsContainer = findViewById(R.id.ll_buttons_container);

        ViewGroup.LayoutParams params = buttonsContainer.getLayoutParams();
        // The margin is set only when the container's params support margins, and setLayoutParams
        // is called again so the new margin takes effect in layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = containerLeftMargin;
            buttonsContainer.setLayoutParams(params);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    public void setTitleClickListener(OnClickListener listener) {
        if (titleView != null) {
            titleView.setOnClickListener(listener);
        }
    }

    /**
     * With three calls, the buttons get left margins of 0, buttonLeftMargin and buttonLeftMargin,
     * so gaps appear only between buttons. A null listener leaves the button without a click
     * handler.
     */
    public void addButton(String btnLabel, OnClickListener listener) {
        if (buttonsContainer == null) {
            return;
        }

        View button = createButtonView(btnLabel);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        buttonsContainer.addView(button);

        // The button must be added first, because addView gives it the container's default
        // LinearLayout params, which are margin params as the cast expects, and the count then
        // includes it.
        if (buttonsContainer.getChildCount() > 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            params.leftMargin = buttonLeftMargin;
            button.setLayoutParams(params);
        }
    }

    public final View createButtonView(String btnLabel) {
        TextView tv = new TextView(getContext());
        tv.setText(btnLabel);
        tv.setTextSize(buttonTextSize);
        tv.setMaxLines(1);
        tv.setTextColor(buttonTextColor);
        try {
            // Resources.getFont exists only from API 26. On older versions, or when loading fails,
            // the button keeps the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface tps = getContext().getResources().getFont(R.font.selnenor_txt_stand);
                tv.setTypeface(tps);
            }
        } catch (Exception e) {
            // keep the default typeface
        }
        return tv;
    }


}
