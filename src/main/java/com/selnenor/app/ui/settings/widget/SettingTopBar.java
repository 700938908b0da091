/*
 * Builds a settings page header on FrameLayout. It inflates its own layout into itself, then takes
 * the title, back-button visibility and an optional right icon from XML. The back button finishes
 * the host Activity. On each measure the top padding is set to the window's top inset, so content
 * sits below the status bar unless a SelnenorActivity reports it does not lay out under it. The
 * right text starts hidden, and callers set its text, listener and visibility later.
 */
package com.selnenor.app.ui.settings.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.insets.InsetsUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

public class SettingTopBar extends FrameLayout {

    public TextView bigTitle;
    public TextView headerTitle;
    public ImageView backImage;
    public ImageView rightImage;
    public TextView rightTv;

    public SettingTopBar(Context context) {
        this(context, null);
    }

    public SettingTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // initViews must come first, because applyAttributes dereferences the view fields without
        // checking for null.
        initViews(context);
        applyAttributes(context, attrs, defStyleAttr);
    }

    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The indexes are positions in R.styleable.SettingTopBar. Back defaults to shown; 0
        // means "no right icon".
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingTopBar, defStyleAttr, 0);
        final String title = a.getString(3);
        final boolean showBack = a.getBoolean(0, true);
        final int rightHolder = a.getResourceId(2, 0);
        a.recycle();
        backImage.setVisibility(showBack ? VISIBLE : GONE);
        // When the view's context is not an Activity instance, such as a wrapping context, tapping
        // back does nothing.
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Context ctx = getContext();
                if (ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // An empty or absent title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            bigTitle.setText(title);
        }
        // getResourceId returns the default 0 when the attribute is unset, so the right icon keeps
        // its layout visibility unless a drawable is supplied.
        if (rightHolder != 0) {
            rightImage.setImageDrawable(getResources().getDrawable(rightHolder));
            rightImage.setVisibility(VISIBLE);
        }
        // The right text is hidden on every construction whatever the layout says, and
        // setRightTvVisible is the way to show it.
        rightTv.setVisibility(GONE);
    }

    public final void initViews(Context context) {
        // Because a root is passed, the inflated views attach to this bar and the root itself is
        // returned, so view.findViewById searches this bar.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_topbar, this);
        bigTitle = (TextView) view.findViewById(R.id.tv_big_title);
        headerTitle = (TextView) view.findViewById(R.id.tv_header_title);
        backImage = (ImageView) view.findViewById(R.id.img_back);
        rightImage = (ImageView) view.findViewById(R.id.img_right);
        rightTv = (TextView) view.findViewById(R.id.rightTv);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Top padding is rewritten on every measure, so any top padding from XML or setPadding
        // gives way to the inset value. Left, right and bottom padding are kept.
        setPadding(getPaddingLeft(), getInsetTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * 0 when the host SelnenorActivity does not lay out under the status bar. Any other context
     * always gets the window's top inset.
     */
    private int getInsetTop() {
        if (getContext() instanceof SelnenorActivity
            && !((SelnenorActivity) getContext()).getWindowSettings().isLayoutStatusBar()) {
            return 0;
        }
        return InsetsUtils.getWindowInsetTop(this);
    }

    public TextView getBigTitleTextView() {
        return bigTitle;
    }

    public void setTitle(String title) {
        bigTitle.setText(title);
    }

    /**
     * The id must name a string resource, or Resources throws NotFoundException.
     */
    public void setTitle(int titleId){
        bigTitle.setText(getResources().getString(titleId));
    }

    public ImageView getLeftImageView() {
        return backImage;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * The int is a string resource id, which StringUtil turns into text.
     */
    public void setRightText(int text) {
        if (rightTv != null)
            rightTv.setText(StringUtil.getString(text));
    }

    public void setRightTvClickListener(View.OnClickListener listener) {
        if (null != rightTv) {
            rightTv.setOnClickListener(listener);
        }
    }

    public void setRightTvVisible(int visible) {
        if (rightTv != null)
            rightTv.setVisibility(visible);
    }
}
