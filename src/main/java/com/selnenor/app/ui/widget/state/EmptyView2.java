/*
 * A frame that inflates a fixed empty-state layout into itself and lets an XML attribute replace
 * the text of its hint label.
 */
package com.selnenor.app.ui.widget.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.app.R;

public class EmptyView2 extends FrameLayout {
  public TextView hintView;

  public EmptyView2(@NonNull Context context) {
    this(context, null);
  }

  public EmptyView2(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.layout_empty_view2, this);
    hintView = findViewById(R.id.tv_hint);

    TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
    ty.getString(0);
    // Index 1 of the EmptyView styleable supplies the hint; the TypedArray is recycled right after
    // reading, so it must not be used again.
    String hint = ty.getString(1);
    ty.recycle();

    // A missing or empty attribute keeps whatever text the inflated layout already shows.
    if (!TextUtils.isEmpty(hint)) {
      hintView.setText(hint);
    }
  }
}
