/*
 * A text view that acts as a check box: it draws one of two drawables beside its text according to
 * a boolean checked state, and each click flips that state. The constructor reads the two
 * drawables, their padding and their square size from styled attributes with built-in fallbacks,
 * then draws the current state. Every state change goes through applyChecked, which redraws, shows
 * or hides an optional linked view, and notifies the listener unless the caller asked for silence.
 * The overridden setCompoundDrawablesWithIntrinsicBounds forces each drawable to drawableSize, so
 * the icon size comes from that field, not from the image.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.context.DrawableIds;
import com.selnenor.app.R;

public class SelnenorCheckBox extends AppCompatTextView implements Checkable {

    /**
     * Drawables for each state; updateDrawable hands the active one to the right slot, which the
     * override below moves to the left.
     */
    public Drawable uncheckDrawable;
    public Drawable checkedDrawable;
    public int drawablePadding;
    /**
     * Edge length in pixels of the square bounds given to every non-null compound drawable;
     * defaults to 16 dp.
     */
    public int drawableSize;
    /**
     * Optional view whose visibility follows the checked state: VISIBLE when checked, GONE when
     * not. It is only updated on a state change, so setting it does not adjust it right away.
     */
    public View linkageView;

    /**
     * Starts unchecked, so the constructor first draws the unchecked drawable.
     */
    public boolean checked = false;
    public OnCheckedChangeListener checkedChangeListener;

    public SelnenorCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public SelnenorCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelnenorCheckBox);
        // A resource id of 0 means the attribute was absent, so the built-in square icon is used
        // instead.
        int uncheckDrawableId = a.getResourceId(R.styleable.SelnenorCheckBox_uncheck_drawable, 0);
        if (uncheckDrawableId == 0) {
            uncheckDrawableId = DrawableIds.ic_basic_check_square_uncheck;
        }
        uncheckDrawable = res.getDrawable(uncheckDrawableId);
        int checkDrawableId = a.getResourceId(R.styleable.SelnenorCheckBox_checked_drawable, 0);
        if (checkDrawableId == 0) {
            checkDrawableId = DrawableIds.ic_basic_check_square_checked_fill;
        }
        checkedDrawable = res.getDrawable(checkDrawableId);
        // Attribute values are read in pixels; the fallbacks are 8 dp and 16 dp passed through
        // DensityUtils.dp2Px.
        drawablePadding = a.getDimensionPixelSize(R.styleable.SelnenorCheckBox_drawable_padding, DensityUtils.dp2Px(8));
        drawableSize = a.getDimensionPixelSize(R.styleable.SelnenorCheckBox_drawable_size, DensityUtils.dp2Px(16));
        // Recycled only after all attributes have been read, since a recycled TypedArray must not
        // be read again.
        a.recycle();
        setCompoundDrawablePadding(drawablePadding);
        // Must come after drawableSize is read, because the override sizes the drawable from that
        // field.
        updateDrawable();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Clicks go through toggle and setChecked, so the listener is notified.
                toggle();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void updateDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                checked ? checkedDrawable : uncheckDrawable,
                null
        );
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        applyChecked(checked, true);
    }

    /**
     * Changes state, drawable and linked view like setChecked, but never calls the listener.
     */
    public void setCheckedNotCallback(boolean checked) {
        applyChecked(checked, false);
    }

    /**
     * A call with the current value does nothing: no redraw, no linked view update and no
     * callback. For example, setChecked(true) on an already checked box leaves everything
     * untouched.
     */
    public final void applyChecked(boolean checked, boolean notifyListener) {
        if (this.checked != checked) {
            this.checked = checked;
            updateDrawable();
            if (linkageView != null) {
                linkageView.setVisibility(this.checked ? View.VISIBLE : View.GONE);
            }
            // The listener receives the new value and is skipped when notifyListener is false.
            if (checkedChangeListener != null && notifyListener) {
                checkedChangeListener.onCheckedChanged(checked);
            }
        }
    }

    /**
     * Sizes every given drawable to the configured drawable size before setting it.
     * The positions are rotated: right is drawn on the left, left on top,
     * bottom on the right and top at the bottom.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (right != null) {
            right.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (left != null) {
            left.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableSize, drawableSize);
        }
        // Passing (right, left, bottom, top) into setCompoundDrawables(left, top, right, bottom)
        // makes the rotation, so the check icon that updateDrawable supplies as right is drawn
        // before the text.
        setCompoundDrawables(right, left, bottom, top);
    }

    public void setLinkageView(View view) {
        linkageView = view;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
