/*
 * Shows the chosen string from a list as a grey title followed by an arrow, and keeps the chosen
 * index within the list's bounds. updateData replaces the list and the index together, while
 * setPosition changes only the index. Both end in refreshText, which clamps the index and writes
 * the text.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TextChooseView extends LinearLayout {

    public interface OnViewClickListener {

    }

    public int position;
    public TextView titleTextView;
    public List<String> items = new ArrayList<>();


    public TextChooseView(Context context) {
        this(context, null);
    }

    public TextChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {

        setupViews(context);
        this.setOnClickListener(this::onRootClick);
    }

    public final void onRootClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnViewClickListener(TextChooseView.OnViewClickListener listener) {

    }

    public final void setupViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView titleTextView = new TextView(context);
        titleTextView.setTextSize(14);
        titleTextView.setTextColor(context.getColor(R.color.text_h4));
        addView(titleTextView);
        this.titleTextView = titleTextView;

        ImageView arrowImageView = new ImageView(context);
        arrowImageView.setImageResource(R.drawable.asset_arrow);
        // The arrow is 12dp high and keeps its natural width.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2Px(12));
        addView(arrowImageView, params);
    }
    /**
     * For an empty or null list, the index becomes -1 and the text empty. Otherwise a negative
     * index becomes 0 and a too-large one becomes the last index; e.g. 3 items with position 5
     * gives 2. The clamped value is stored, so getPosition returns it.
     */
    public final void refreshText() {
        if (items == null || items.isEmpty()) {
            position = -1;
            titleTextView.setText("");
            return;
        }
        if (position <= -1) {
            position = 0;
        }
        if (position >= items.size()) {
            position = items.size()-1;
        }
        titleTextView.setText(items.get(position));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Equal values return early, so asking again for the current index does not re-clamp or
        // redraw.
        if (this.position == position) {
            return;
        }
        this.position = position;
        refreshText();
    }

    /**
     * Always refreshes, even when the index is unchanged. The caller's list is stored as given, so
     * later changes to it show on the next refresh.
     */
    public void updateData(List<String> itens, int selectedPosition) {
        this.position = selectedPosition;
        this.items = itens;
        refreshText();
    }
}
