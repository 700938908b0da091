/*
 * One editable row for an indicator setting: a checkbox, a title, a color tag and a day count with
 * minus and plus buttons. initView inflates the layout and wires the controls, setup fills them
 * from an IndicatorRecord, and getData builds a new record from the current state. Both typed
 * values and button steps are kept between minDays and maxDays.
 */
package com.selnenor.app.ui.main.kline.settings;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.google.android.material.textfield.TextInputEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;
import android.text.TextUtils;

import decoration.DebouncedClickListener;

public class IndicatorItemView extends FrameLayout {

    public ImageView checkIcon;
    public TextView titleView;
    public View colorTag;
    public TextInputEditText amountInput;

    /**
     * Inclusive bounds used when typing, stepping, reading back and filling from a record.
     */
    public int minDays = 1;
    public int maxDays = 999;

    /**
     * Toggled by the checkbox icon; it is loaded from the record only when setup shows the
     * checkbox.
     */
    public boolean checked;
    /**
     * Set by setup; getData copies its color, so setup must run first.
     */
    public IndicatorRecord record;

    public IndicatorItemView(Context context) {
        this(context, null);
    }

    public IndicatorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        initView(context);
    }

    public IndicatorRecord getData() {
        IndicatorRecord data = new IndicatorRecord();
        data.enable = checked;
        data.color = record.color;
        try {
            // Empty text gives 0 days, while text that does not parse, such as a number too large
            // for an int, gives minDays.
            data.days = TextUtils.isEmpty(amountInput.getText()) ? 0 :
                    Integer.parseInt(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            data.days = minDays;
        }

        return data;
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_indicators_detail_item, this);

        checkIcon = findViewById(R.id.img_checked);
        checkIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                checked = !checked;
                setCheckImage();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleView = findViewById(R.id.tv_title);
        colorTag = findViewById(R.id.color_tag);

        amountInput = findViewById(R.id.edt_amount);
        DecimalInputWatcher inputWatcher = new DecimalInputWatcher(amountInput) {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is accepted while typing, so the user can clear it.
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                try {
                    int amount = Integer.parseInt(s.toString());
                    // Out-of-range input is replaced: typing 0 becomes 1, and 1200 becomes 999.
                    // setText calls this watcher again, which then finds the value in range and
                    // stops.
                    if (amount < minDays) {
                        int days = minDays;
                        amountInput.setText(String.valueOf(days));
                    } else if (amount > maxDays) {
                        int days = maxDays;
                        amountInput.setText(String.valueOf(days));
                    }
                } catch (Exception ignore) {
                }
            }
        };
        inputWatcher.setInputTypeInteger(true);
        amountInput.addTextChangedListener(inputWatcher);

        findViewById(R.id.btn_reduce).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                applyStep(false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                applyStep(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Moves the count by one and clamps it: 999 plus gives 1000, stored as 999; 1 minus gives 0,
     * stored as 1. An empty or unparseable field is left alone.
     */
    public final void applyStep(boolean plus) {
        if (!TextUtils.isEmpty(amountInput.getText())) {
            try {
                int amount = Integer.parseInt(amountInput.getText().toString());
                if (plus) {
                    amount++;
                } else {
                    amount--;
                }

                int days;
                if (amount < minDays) {
                    days = minDays;
                } else if (amount > maxDays) {
                    days = maxDays;
                } else {
                    days = amount;
                }
                amountInput.setText(String.valueOf(days));
            } catch (Exception ignore) {
            }
        }
    }

    public final void setCheckImage() {
        checkIcon.setImageResource(checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
    }

    public void setup(String title, boolean showCheck, boolean showColor, IndicatorRecord record) {
        this.record = record;

        titleView.setText(title);

        if (showCheck) {
            checkIcon.setVisibility(VISIBLE);
            // The checkbox state is loaded from the record only when the checkbox is shown.
            checked = record.enable;
            setCheckImage();
        } else {
            checkIcon.setVisibility(GONE);
        }

        if (showColor) {
            colorTag.setVisibility(VISIBLE);
            // Color.parseColor throws IllegalArgumentException if record.color is not a color
            // string it accepts, such as #RRGGBB.
            colorTag.setBackground(DrawableUtils2.createSolidDrawable(getContext(), 3.0F, Color.parseColor(record.color)));
        } else {
            colorTag.setVisibility(GONE);
        }

        int amount = record.days;
        // A stored count outside minDays..maxDays is not shown, and the field keeps its layout
        // content.
        if (amount >= minDays && amount <= maxDays) {
            amountInput.setText(String.valueOf(amount));
        }
    }
}
