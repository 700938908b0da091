/*
 * Binds the layout_c2c_order_top_card layout, which is inflated straight into a supplied parent
 * instead of under a root of its own, so the binding's root is that parent. inflate checks the
 * parent, inflates the layout into it and passes the parent to bind. bind resolves six children,
 * two CountDownTextView counters, two images, a LinearLayout and a text view, and throws on the
 * first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.order.CountDownTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderTopCardBinding implements ViewBinding {
  /**
   * Holds whatever view was handed to bind; after inflate this is the caller's container, so
   * getRoot returns that container, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownTextView countDown1;

  @NonNull
  public final CountDownTextView countDown2;

  @NonNull
  public final ImageView imgTopState;

  @NonNull
  public final ImageView imgWarnArrow;

  @NonNull
  public final LinearLayout layoutWarn;

  @NonNull
  public final TextView tvWarnMsg;

  private LayoutC2cOrderTopCardBinding(@NonNull View rootView,
      @NonNull CountDownTextView countDown1, @NonNull CountDownTextView countDown2,
      @NonNull ImageView imgTopState, @NonNull ImageView imgWarnArrow,
      @NonNull LinearLayout layoutWarn, @NonNull TextView tvWarnMsg) {
    this.rootView = rootView;
    this.countDown1 = countDown1;
    this.countDown2 = countDown2;
    this.imgTopState = imgTopState;
    this.imgWarnArrow = imgWarnArrow;
    this.layoutWarn = layoutWarn;
    this.tvWarnMsg = tvWarnMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent because the layout's views are added directly into it; a
   * null parent is reported as NullPointerException with message "parent" before anything is
   * inflated.
   */
  @NonNull
  public static LayoutC2cOrderTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it; the return value is
    // ignored because bind searches the parent itself.
    inflater.inflate(R.layout.layout_c2c_order_top_card, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutC2cOrderTopCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, count_down_1 first and tv_warn_msg last, and the exception
    // names only the first ID not found.
    missingId: {
      id = R.id.count_down_1;
      // The found view is assigned to CountDownTextView, so an element with this ID of another
      // type fails with ClassCastException instead of the missing-view message.
      CountDownTextView countDown1 = ViewBindings.findChildViewById(rootView, id);
      if (countDown1 == null) {
        break missingId;
      }

      id = R.id.count_down_2;
      CountDownTextView countDown2 = ViewBindings.findChildViewById(rootView, id);
      if (countDown2 == null) {
        break missingId;
      }

      id = R.id.img_top_state;
      ImageView imgTopState = ViewBindings.findChildViewById(rootView, id);
      if (imgTopState == null) {
        break missingId;
      }

      id = R.id.img_warn_arrow;
      ImageView imgWarnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWarnArrow == null) {
        break missingId;
      }

      id = R.id.layout_warn;
      LinearLayout layoutWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarn == null) {
        break missingId;
      }

      id = R.id.tv_warn_msg;
      TextView tvWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMsg == null) {
        break missingId;
      }

      // No cast of the root is needed because it is kept as a plain View.
      return new LayoutC2cOrderTopCardBinding(rootView, countDown1, countDown2, imgTopState,
          imgWarnArrow, layoutWarn, tvWarnMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
