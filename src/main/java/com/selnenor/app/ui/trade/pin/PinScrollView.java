/*
 * A ScrollView that hides its vertical scrollbar in every constructor and reports a zero scroll
 * delta for child rectangles, so focus changes and child requests leave the scroll position where
 * it is. The other overrides only pass through to ScrollView.
 */
package com.selnenor.app.ui.trade.pin;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PinScrollView extends ScrollView {

  public interface ScrollListener {}

  public ScrollListener onScrollListener;

  public PinScrollView(Context context) {
    super(context);
    // Each constructor calls this after super, so the scrollbar stays off on every path that
    // builds the view, whether from code or from XML.
    disableVerticalScrollBar(context);
  }

  /**
   * 关闭垂直方向滚动条
   */
  public final void disableVerticalScrollBar(Context context) {
    setVerticalScrollBarEnabled(false);
  }

  public PinScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    disableVerticalScrollBar(context);
  }

  public PinScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    disableVerticalScrollBar(context);
  }

  public PinScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    disableVerticalScrollBar(context);
  }

  @Override
  public int computeVerticalScrollRange() {
    return super.computeVerticalScrollRange();
  }

  // Never scroll on its own to bring a child rectangle into view.
  @Override
  public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
    // ScrollView asks for this delta when a child gains focus or asks to be shown, for example an
    // input field taking focus. Returning 0 keeps scrollY unchanged.
    return 0;
  }

  // The listener is not stored.
  public void setOnScrollListener(ScrollListener onScrollListener) {
  }

  @Override
  public void onScrollChanged(int x, int y, int oldX, int oldY) {
    super.onScrollChanged(x, y, oldX, oldY);
  }
}
