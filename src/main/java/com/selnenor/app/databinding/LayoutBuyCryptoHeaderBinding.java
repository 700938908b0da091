/*
 * Wraps the layout_buy_crypto_header layout, exposing its LinearLayout root and nine children.
 * These are buy and sell RelativeLayout areas with their TextViews and divider Views, plus fiatIv,
 * fiatTv and the selectFaitLayout container. Callers get an instance from either inflate overload,
 * both of which finish in bind, or from bind on a root inflated elsewhere. bind fetches the nine
 * children by id in a fixed order and constructs the object only after all are found, so each
 * field is non-null once an instance exists.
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

public final class LayoutBuyCryptoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like sellDivider, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View buyDivider;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView fiatIv;

  @NonNull
  public final TextView fiatTv;

  @NonNull
  public final LinearLayout selectFaitLayout;

  @NonNull
  public final View sellDivider;

  @NonNull
  public final RelativeLayout sellLayout;

  @NonNull
  public final TextView sellTv;

  /**
   * Reached only from bind after all nine lookups succeeded; keeping it private keeps that
   * guarantee.
   */
  private LayoutBuyCryptoHeaderBinding(@NonNull LinearLayout rootView, @NonNull View buyDivider,
      @NonNull RelativeLayout buyLayout, @NonNull TextView buyTv, @NonNull ImageView fiatIv,
      @NonNull TextView fiatTv, @NonNull LinearLayout selectFaitLayout, @NonNull View sellDivider,
      @NonNull RelativeLayout sellLayout, @NonNull TextView sellTv) {
    this.rootView = rootView;
    this.buyDivider = buyDivider;
    this.buyLayout = buyLayout;
    this.buyTv = buyTv;
    this.fiatIv = fiatIv;
    this.fiatTv = fiatTv;
    this.selectFaitLayout = selectFaitLayout;
    this.sellDivider = sellDivider;
    this.sellLayout = sellLayout;
    this.sellTv = sellTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyCryptoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCryptoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind needs; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.layout_buy_crypto_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCryptoHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buyDivider;
      View buyDivider = ViewBindings.findChildViewById(rootView, id);
      if (buyDivider == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment; a
      // view with this id of another class throws ClassCastException instead of yielding null.
      RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.fiatIv;
      ImageView fiatIv = ViewBindings.findChildViewById(rootView, id);
      if (fiatIv == null) {
        break missingId;
      }

      id = R.id.fiatTv;
      TextView fiatTv = ViewBindings.findChildViewById(rootView, id);
      if (fiatTv == null) {
        break missingId;
      }

      id = R.id.selectFaitLayout;
      LinearLayout selectFaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFaitLayout == null) {
        break missingId;
      }

      id = R.id.sellDivider;
      View sellDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellDivider == null) {
        break missingId;
      }

      id = R.id.sellLayout;
      RelativeLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sellTv;
      // Last lookup: when only sellTv is absent, the eight earlier lookups succeed and the message
      // ends in ":id/sellTv".
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      return new LayoutBuyCryptoHeaderBinding((LinearLayout) rootView, buyDivider, buyLayout, buyTv,
          fiatIv, fiatTv, selectFaitLayout, sellDivider, sellLayout, sellTv);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
