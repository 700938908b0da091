/*
 * Wraps the layout_c2c_buy_advertise_item resource: a RelativeLayout root with a cursor view, a
 * checked-mark image, two LinearLayout sections and four TextViews for name, price, unit and a
 * payment note. inflate produces the tree and bind resolves all eight children in field order
 * before the private constructor runs. If any one is missing, bind throws a NullPointerException
 * that names the first missing id, so a caller never holds a binding with null fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cBuyAdvertiseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget under cursor_view without changing this
   * class.
   */
  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final LinearLayout pricePart;

  @NonNull
  public final TextView tPayNote;

  @NonNull
  public final LinearLayout topPart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private LayoutC2cBuyAdvertiseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View cursorView, @NonNull ImageView imgChecked, @NonNull LinearLayout pricePart,
      @NonNull TextView tPayNote, @NonNull LinearLayout topPart, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.imgChecked = imgChecked;
    this.pricePart = pricePart;
    this.tPayNote = tPayNote;
    this.topPart = topPart;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cBuyAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cBuyAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_buy_advertise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cBuyAdvertiseItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Eight lookups share one exit: each null result breaks here with id unchanged. If price_part
    // and tv_unit are both absent, the search stops at price_part, the third lookup, and the rest
    // are skipped.
    missingId: {
      id = R.id.cursor_view;
      // Because the target type is View, this lookup accepts whatever widget carries the
      // cursor_view id; the other lookups assign to narrower types.
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.price_part;
      LinearLayout pricePart = ViewBindings.findChildViewById(rootView, id);
      if (pricePart == null) {
        break missingId;
      }

      id = R.id.t_pay_note;
      TextView tPayNote = ViewBindings.findChildViewById(rootView, id);
      if (tPayNote == null) {
        break missingId;
      }

      id = R.id.top_part;
      LinearLayout topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the root is cast to RelativeLayout to match
      // getRoot.
      return new LayoutC2cBuyAdvertiseItemBinding((RelativeLayout) rootView, cursorView, imgChecked,
          pricePart, tPayNote, topPart, tvName, tvPrice, tvUnit);
    }
    // The resource name includes the package and type, for example a missing t_pay_note is
    // reported with id/t_pay_note at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
