/*
 * Builds a vertical group of toggleable choice labels beneath an optional title row that may carry
 * a tip icon. The constructor reads styling attributes once; initIndicates then removes all
 * children and empties indicateViews before adding the title row and one horizontal row of equally
 * weighted labels. Each label keeps its own state through View.setSelected, and selectItem and
 * unselectItem change that flag, the background drawable and the text color together so look and
 * state stay in step. Taps toggle a label and report its index to the registered callback, while
 * clear, setIndicateSelected and setIndicateUnselected change state without notifying it.
 */
package com.selnenor.app.ui.alert.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.util.BuildInfo;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MultiChoiceIndicatesView extends LinearLayout {
    /**
     * Only tap-driven changes reach these methods; the index is the label's position within the
     * row built by addChoices.
     */
    public interface OnIndicateCallback {
        void onUnselected(int indicate);
        void onSelected(int indicate);
        void onTipsClick();
    }

    public int itemMargin;
    /**
     * Labels in the order they were added, so after initIndicates a list position equals the index
     * reported to the callback.
     */
    public final List<TextView> indicateViews = new ArrayList<>();
    /**
     * Holds drawable resource ids rather than drawables; each selection change resolves a fresh
     * drawable against the current theme.
     */
    public int selectedBackground;
    public int unselectedBackground;
    public int selectedTextColor;
    public int normalTextColor;
    public float textSize;

    public OnIndicateCallback callback;

    public MultiChoiceIndicatesView(Context context) {
        this(context, null);
    }

    public MultiChoiceIndicatesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiChoiceIndicatesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Each label gets width 0 and weight 1, so the row's width is split evenly after margins.
     * Labels start through unselectItem so their background and color are set before first
     * display.
     */
    public final void addChoices(String[] choices) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(HORIZONTAL);
        for (int i = 0, size = choices.length; i < size; i++) {
            // Copy of the loop counter, because the click lambda can only capture an effectively
            // final value.
            int index = i;
            TextView textView = new TextView(getContext());
            textView.setText(choices[i]);
            textView.setTextSize(textSize);
            if (BuildInfo.AT_LEAST_28) {
                textView.setTypeface(Typeface.create(textView.getTypeface(), 500, false));
            }
            unselectItem(textView);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(v -> onItemClick(index, textView, v));
            LayoutParams p = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only labels after the first get a left margin, so spacing appears between labels but
            // not at the row's edges.
            if (i != 0) {
                p.leftMargin = itemMargin;
            }
            p.weight = 1;
            container.addView(textView, p);
            indicateViews.add(textView);
        }

        // The row height is fixed at 40dp, converted to pixels, and each label fills it through
        // MATCH_PARENT.
        LayoutParams containerParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2Px(40));
        addView(container, containerParam);
    }

    /**
     * Unselects only labels that are currently selected and never calls the callback.
     */
    public void clear() {
        for (TextView indicateView : indicateViews) {
            if (indicateView.isSelected()) {
                unselectItem(indicateView);
            }
        }
    }

    public final void addTitle(String title, boolean hasTip) {
        // The row is skipped only when there is neither text nor a tip; a tip alone still produces
        // a row with an empty label.
        if (TextUtils.isEmpty(title) && !hasTip)
            return;
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(HORIZONTAL);
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextSize(12);
        if (BuildInfo.AT_LEAST_28) {
            textView.setTypeface(Typeface.create(textView.getTypeface(), 500, false));
        }

        textView.setTextColor(getContext().getResources().getColor(R.color.text_h1));
        container.addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (hasTip) {
            ImageView tips = new ImageView(getContext());
            tips.setImageResource(R.drawable.tips);
            tips.setColorFilter(getResources().getColor(R.color.text_h4));
            tips.setOnClickListener(this::onTipsClicked);
            tips.setScaleType(ImageView.ScaleType.FIT_XY);
            tips.setPadding(DensityUtils.dp2Px(2), DensityUtils.dp2Px(2), DensityUtils.dp2Px(2), DensityUtils.dp2Px(2));
            LayoutParams tipsParam = new LayoutParams(DensityUtils.dp2Px(14), DensityUtils.dp2Px(14));
            tipsParam.leftMargin = DensityUtils.dp2Px(3);
            tipsParam.gravity = Gravity.CENTER_VERTICAL;
            container.addView(tips, tipsParam);
        }

        LayoutParams containerParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParam.bottomMargin = DensityUtils.dp2Px(9);
        addView(container, containerParam);
    }

    /**
     * Also forces vertical orientation so the title row stacks above the choice row. When an
     * attribute is absent the fallbacks apply: a 12dp margin, text size 12 and the text_h1 color
     * for both states.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                R.styleable.MultiChoiceIndicatesView, defStyle,
                0);
        itemMargin = attributes.getDimensionPixelOffset(3, DensityUtils.dp2Px(12));
        textSize = attributes.getFloat(5, 12);
        normalTextColor = attributes.getColor(4, getResources().getColor(R.color.text_h1));
        selectedTextColor = attributes.getColor(2, getResources().getColor(R.color.text_h1));
        selectedBackground = attributes.getResourceId(0, R.drawable.card_bg_list_item_selected);
        unselectedBackground = attributes.getResourceId(1, R.drawable.card_bg_list_item_unselected);
        // Must follow every read, since the TypedArray cannot be used after it is recycled.
        attributes.recycle();
    }

    public final void onItemClick(int index, TextView textView, View view) {
        // The instrumentation enter and exit calls bracket the toggle so the click is recorded
        // around it.
        NBSActionInstrumentation.onClickEventEnter(view);
        toggleItem(index, textView);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTipsClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (callback != null)
            callback.onTipsClick();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The direction comes from the label's current selected flag, and the visual state changes
     * before the callback runs, so a callback that queries the label sees the new state.
     */
    public final void toggleItem(int index, TextView textView) {
        if (textView.isSelected()) {
            unselectItem(textView);
            if (callback != null) {
                callback.onUnselected(index);
            }
        } else {
            selectItem(textView);
            if (callback != null) {
                callback.onSelected(index);
            }
        }
    }

    public final void unselectItem(TextView textView) {
        textView.setSelected(false);
        textView.setBackground(ResourcesCompat.getDrawable(getResources(), unselectedBackground, getContext().getTheme()));
        textView.setTextColor(normalTextColor);
    }

    /**
     * Clearing views and the list first means repeated calls rebuild from scratch instead of
     * appending a second title and row.
     */
    public void initIndicates(String indicateTitle, String[] indicates, boolean hasTip) {
        removeAllViews();
        indicateViews.clear();
        addTitle(indicateTitle, hasTip);
        addChoices(indicates);
    }

    public final void selectItem(TextView textView) {
        textView.setSelected(true);
        textView.setBackground(ResourcesCompat.getDrawable(getResources(), selectedBackground, getContext().getTheme()));
        textView.setTextColor(selectedTextColor);
    }

    /**
     * Indexes outside the list are ignored; a valid one is selected without calling the callback.
     */
    public void setIndicateSelected(int index) {
        if (index >= 0 && index < indicateViews.size())
            selectItem(indicateViews.get(index));
    }

    public void setIndicateUnselected(int index) {
        if (index >= 0 && index < indicateViews.size())
            unselectItem(indicateViews.get(index));
    }

    public void setOnIndicateCallback(OnIndicateCallback callback) {
        this.callback = callback;
    }
}
