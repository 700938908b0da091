/*
 * Binds a trade-limit dialog layout whose four rows are included sub-layouts, each wrapped in its
 * own LineItemWithSimpleValueBinding, plus a divider and a title under a LinearLayout root. bind
 * finds each included row's root view by id and immediately builds the nested binding from it, so
 * row bindings are created in the same pass as the outer checks. Callers reach bind through either
 * inflate overload or call it directly on an inflated view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutBottomSpotTradelimitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: a row's children are reached through this object's own
   * fields, and the row's root view through its getRoot.
   */
  @NonNull
  public final LineItemWithSimpleValueBinding layoutBottomTradeLimitMaxorder;

  @NonNull
  public final LineItemWithSimpleValueBinding layoutBottomTradeLimitMinorder;

  @NonNull
  public final LineItemWithSimpleValueBinding layoutBottomTradeLimitMinprice;

  @NonNull
  public final LineItemWithSimpleValueBinding layoutBottomTradeLimitType;

  /**
   * Declared as plain View, so this binding places no type requirement on the divider element
   * beyond having the id.
   */
  @NonNull
  public final View lineDialogTopSplit;

  @NonNull
  public final TextView txtBottomDialogTitle;

  private LayoutBottomSpotTradelimitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LineItemWithSimpleValueBinding layoutBottomTradeLimitMaxorder,
      @NonNull LineItemWithSimpleValueBinding layoutBottomTradeLimitMinorder,
      @NonNull LineItemWithSimpleValueBinding layoutBottomTradeLimitMinprice,
      @NonNull LineItemWithSimpleValueBinding layoutBottomTradeLimitType,
      @NonNull View lineDialogTopSplit, @NonNull TextView txtBottomDialogTitle) {
    this.rootView = rootView;
    this.layoutBottomTradeLimitMaxorder = layoutBottomTradeLimitMaxorder;
    this.layoutBottomTradeLimitMinorder = layoutBottomTradeLimitMinorder;
    this.layoutBottomTradeLimitMinprice = layoutBottomTradeLimitMinprice;
    this.layoutBottomTradeLimitType = layoutBottomTradeLimitType;
    this.lineDialogTopSplit = lineDialogTopSplit;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSpotTradelimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSpotTradelimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below instead of the inflater, so attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_bottom_spot_tradelimit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSpotTradelimitDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it holding the id of the view that was
    // absent.
    missingId: {
      id = R.id.layout_bottom_trade_limit_maxorder;
      View layoutBottomTradeLimitMaxorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTradeLimitMaxorder == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked. Anything it throws leaves this method
      // before any later outer lookup is tried.
      LineItemWithSimpleValueBinding binding_layoutBottomTradeLimitMaxorder = LineItemWithSimpleValueBinding.bind(layoutBottomTradeLimitMaxorder);

      id = R.id.layout_bottom_trade_limit_minorder;
      View layoutBottomTradeLimitMinorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTradeLimitMinorder == null) {
        break missingId;
      }
      LineItemWithSimpleValueBinding binding_layoutBottomTradeLimitMinorder = LineItemWithSimpleValueBinding.bind(layoutBottomTradeLimitMinorder);

      id = R.id.layout_bottom_trade_limit_minprice;
      View layoutBottomTradeLimitMinprice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTradeLimitMinprice == null) {
        break missingId;
      }
      LineItemWithSimpleValueBinding binding_layoutBottomTradeLimitMinprice = LineItemWithSimpleValueBinding.bind(layoutBottomTradeLimitMinprice);

      id = R.id.layout_bottom_trade_limit_type;
      View layoutBottomTradeLimitType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTradeLimitType == null) {
        break missingId;
      }
      LineItemWithSimpleValueBinding binding_layoutBottomTradeLimitType = LineItemWithSimpleValueBinding.bind(layoutBottomTradeLimitType);

      id = R.id.line_dialog_top_split;
      View lineDialogTopSplit = ViewBindings.findChildViewById(rootView, id);
      if (lineDialogTopSplit == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after every lookup and nested bind has succeeded.
      return new LayoutBottomSpotTradelimitDialogBinding((LinearLayout) rootView,
          binding_layoutBottomTradeLimitMaxorder, binding_layoutBottomTradeLimitMinorder,
          binding_layoutBottomTradeLimitMinprice, binding_layoutBottomTradeLimitType,
          lineDialogTopSplit, txtBottomDialogTitle);
    }
    // Only outer ids reach this message. For a row, the id reported is the include's own id, such
    // as layout_bottom_trade_limit_type, never an id inside the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
