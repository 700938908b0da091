/*
 * Shows one FAQ entry whose answer stays collapsed until the row is tapped. The constructor
 * inflates the item layout into this vertical layout and sets a debounced click that calls toggle,
 * which shows or hides the answer and turns the arrow. fillData only sets the two texts and keeps
 * the current expanded state, so it can be called again without collapsing the row.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.app.R;

import decoration.DebouncedClickListener;

public class FaqItemView extends LinearLayout {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private ImageView arrowView;
    private boolean expanded;

    public FaqItemView(Context context) {
        this(context, null);
    }

    public FaqItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        setOrientation(VERTICAL);
        this.context = context;

        inflate(context, R.layout.layout_c2c_order_faq_item, this);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        arrowView = findViewById(R.id.img_arrow);
        setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View view) {
                toggle();
            }
        });
        expanded = false;
        contentView.setVisibility(View.GONE);
    }

    private void toggle() {
        final boolean prev = expanded;
        final boolean next = !prev;

        // Uses the state before the flip: expanding shows the answer with the arrow at 180
        // degrees, and collapsing hides it and returns the arrow to 0.
        arrowView.setRotation(prev ? 0 : 180);
        contentView.setVisibility(prev ? View.GONE : View.VISIBLE);

        expanded = next;
    }

    public void fillData(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }
}
