/*
 * A text view that can underline each laid-out line with a dashed or solid stroke. When it has a
 * hint, a tap passes that hint to DialogUtils.showBottomTips. The constructor joins the main and
 * secondary hint attributes into one tip body and hands it to setDashHint, which turns underlining
 * on and installs the click handler. onDraw draws one stroke per line, at either the bottom or the
 * baseline.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

@NBSInstrumented
public class DashTextView extends AppCompatTextView {
    public Paint underLinePaint;                // 下划线画笔
    public boolean dashEnabled = true;                     // 是否显示下划线
    public boolean solidUnderline = false;                 // 是否实线下划线
    public int dashPosition = DASH_POSITION_BOTTOM;        // 下划线位置
    public int underLineColor;                  // 下划线颜色
    public String hint;
    public String tipTitle;

    public static final int DASH_POSITION_BOTTOM = 0;       // 下划线位置： 底部
    public static final int DASH_POSITION_BASELINE = 1;     // 下划线位置 ：基线

    public DashTextView(Context context) {
        this(context, null);
    }

    public DashTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashTextView);
        String mainText = ta.getString(1);
        String hintTxt = ta.getString(2);
        tipTitle = ta.getString(6);
        dashEnabled = ta.getBoolean(0, true);
        solidUnderline = ta.getBoolean(5, false);
        dashPosition = ta.getInt(4, 0);

        // The color is read only when XML enables dashes. Otherwise it stays 0, which onDraw
        // treats as the current text color; that is also the case when a hint later turns dashes
        // on.
        if(dashEnabled){
            underLineColor = ta.getColor(3, ContextCompat.getColor(context, R.color.text_h4));
        }
        ta.recycle();

        // A main text A and hint B give the tip body A, newline, B; with no main text the body is
        // just B.
        if (!android.text.TextUtils.isEmpty(hintTxt)) {
            mainText = android.text.TextUtils.isEmpty(mainText) ? hintTxt : mainText + "\n" + hintTxt;
        }
        setDashHint(mainText);

        underLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // A fixed 2px stroke, split into 1.5dp dashes and 1.5dp gaps unless the underline is
        // solid.
        underLinePaint.setStrokeWidth(2);
        underLinePaint.setColor(underLineColor);
        underLinePaint.setStyle(Paint.Style.STROKE);

        if (!solidUnderline) {
            float r = DensityUtils.dp2px(1.5f);
            DashPathEffect pathEffect = new DashPathEffect(new float[]{r, r}, 0);
            underLinePaint.setPathEffect(pathEffect);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dashEnabled) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            int lineCount = getLineCount();

            if (lineCount > 0) {
                underLinePaint.setColor(underLineColor==0?getCurrentTextColor():underLineColor);
                for (int i = 0; i < lineCount; i++) {
                    float y;
                    // Half the stroke is added so that the stroke's top edge sits on the baseline.
                    if (dashPosition == DASH_POSITION_BASELINE) {
                        y = getLayout().getLineBaseline(i) + underLinePaint.getStrokeWidth() / 2f;
                    } else {
                        y = getLayout().getLineBottom(i);

                        // The last line's stroke is pushed to the bottom padding edge, then moved
                        // up by half the stroke so it stays inside. For example, a 60px-tall view
                        // with 4px bottom padding and a 2px stroke draws it at y 55.
                        if (i == lineCount - 1) {
                            y = getHeight() - getPaddingBottom();
                        }

                        y = y - underLinePaint.getStrokeWidth() / 2f;
                    }

                    canvas.drawLine(getLayout().getLineLeft(i), y, getLayout().getLineRight(i), y, underLinePaint);
                }
            }
        }
    }

    public final void onHintClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Tips show only while dashes are on, so setDashEnable(false) silences taps without
        // removing the listener.
        if (dashEnabled) {
            showHintTips(hint);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void showHintTips(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            String title = TextUtils.isEmpty(tipTitle) ? getText().toString() : tipTitle;
            DialogUtils.showBottomTips(getContext(), title, hint);
        }
    }

    public void setDashEnable(boolean enable) {
        dashEnabled = enable;
        invalidate();
    }

    public void setDashHint(String hintText) {
        hint = hintText;
        // An empty hint neither turns dashes off nor removes an earlier listener; a tap then finds
        // the empty hint and skips the tips call.
        if (!TextUtils.isEmpty(hintText)) {
            dashEnabled = true;
            setOnClickListener(this::onHintClick);
        }
        invalidate();
    }

    public void setDashPosition(int dashPosition) {
        // The constructor's XML path does not check this, and any value other than 1 from XML
        // draws at the bottom.
        if (dashPosition != DASH_POSITION_BOTTOM && dashPosition != DASH_POSITION_BASELINE) {
            throw new IllegalArgumentException("Invalid dash position: " + dashPosition);
        }
        this.dashPosition = dashPosition;
        invalidate();
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }
    public void setUnderLineColor(int underLineColor) {
        this.underLineColor = underLineColor;
        underLinePaint.setColor(underLineColor);
        invalidate();
    }
    public void setUnderLineStrokeWidth(int strokeWidth) {
        underLinePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
