/*
 * A WebView that keeps nested-scrolling ancestors from taking its gestures. On touch down it asks
 * every such ancestor not to intercept, and on up or cancel it lets them intercept again. In every
 * case the event still reaches WebView's own handling.
 */
package com.selnenor.view.kline.tradingview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingParent;

import org.jetbrains.annotations.NotNull;

public class TradingWebView extends WebView {
  /**
   * Walks every ancestor, not just the direct parent. It only affects ancestors that are both NestedScrollingParent
   * and ViewGroup.
   */
  public final void setParentsDisallowIntercept(boolean disallow) {
    ViewParent parent = getParent();
    while (parent != null) {
      if ((parent instanceof NestedScrollingParent) && (parent instanceof ViewGroup))
        parent.requestDisallowInterceptTouchEvent(disallow);
      parent = parent.getParent();
    }
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouchEvent(@NotNull MotionEvent ev) {
    // Masking with 0xFF keeps only the action code, so 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
    // ACTION_CANCEL. Move and pointer events leave the ancestors' intercept setting as it was.
    switch (ev.getAction() & 0xFF) {
      case 0:
        setParentsDisallowIntercept(true);
        break;
      case 1:
      case 3:
        setParentsDisallowIntercept(false);
        break;
    }
    return super.onTouchEvent(ev);
  }

  public TradingWebView(@NotNull Context context) {
    super(context);
  }

  public TradingWebView(@NotNull Context context, @NotNull AttributeSet attrs) {
    super(context, attrs);
  }

  public TradingWebView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
