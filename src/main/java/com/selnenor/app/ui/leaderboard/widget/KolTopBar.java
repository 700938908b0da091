/*
 * A title bar that inflates its layout into itself, reads the title and back-button visibility
 * from the SettingTopBar styleable, and makes the back button finish the hosting Activity. The
 * three-argument constructor runs initViews before applyAttributes, which dereferences backButton
 * and titleView. The one-argument constructor skips both steps, leaving those fields null.
 */
package com.selnenor.app.ui.leaderboard.widget;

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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

public class KolTopBar extends FrameLayout {

    public ImageView backButton;

    public TextView titleView;
    public KolTopBar(Context context) {
        super(context);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SettingTopBar, defStyleAttr, 0);
        // Index 3 holds the title, and index 0 holds whether the back button shows, defaulting to
        // visible when the attribute is absent.
        String title = a.getString(3);
        boolean backButtonEnabled = a.getBoolean(0, true);
        a.recycle();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler. When the view's
                // context is not an Activity instance, the click only runs those hooks.
                NBSActionInstrumentation.onClickEventEnter(v);
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if (backButtonEnabled) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }

        // An empty or missing title leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Must run before applyAttributes, because it is the only place backButton and titleView are
     * assigned.
     */
    public final void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_copy_topbar, this);
        backButton = root.findViewById(R.id.img_back);
        titleView = root.findViewById(R.id.tv_header_title);

    }

    public KolTopBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KolTopBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        initViews(context);
        applyAttributes(context, attributeSet, defStyleAttr);
    }


}
