/*
 * Binds R.layout.dialog_kline_price_source_select, whose LinearLayout root holds three included
 * items, each wrapped in its own LayoutCommonSelectItemBinding rather than kept as a raw view.
 * bind finds each item's root view beneath the root and passes it to
 * LayoutCommonSelectItemBinding.bind. If any of the three ids is missing, bind throws a
 * NullPointerException naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogKlinePriceSourceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three fields is a nested binding, so callers reach the inner views through it, for
   * example indexPrice.getRoot().
   */
  @NonNull
  public final LayoutCommonSelectItemBinding indexPrice;

  @NonNull
  public final LayoutCommonSelectItemBinding lastPrice;

  @NonNull
  public final LayoutCommonSelectItemBinding markPrice;

  private DialogKlinePriceSourceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonSelectItemBinding indexPrice,
      @NonNull LayoutCommonSelectItemBinding lastPrice,
      @NonNull LayoutCommonSelectItemBinding markPrice) {
    this.rootView = rootView;
    this.indexPrice = indexPrice;
    this.lastPrice = lastPrice;
    this.markPrice = markPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlinePriceSourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlinePriceSourceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kline_price_source_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlinePriceSourceSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indexPrice;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View indexPrice = ViewBindings.findChildViewById(rootView, id);
      if (indexPrice == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched. Any check of the item's own inner
      // views is left to LayoutCommonSelectItemBinding.bind, and the labelled block only reports a
      // missing item root.
      LayoutCommonSelectItemBinding binding_indexPrice = LayoutCommonSelectItemBinding.bind(indexPrice);

      id = R.id.lastPrice;
      View lastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastPrice == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_lastPrice = LayoutCommonSelectItemBinding.bind(lastPrice);

      id = R.id.markPrice;
      View markPrice = ViewBindings.findChildViewById(rootView, id);
      if (markPrice == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_markPrice = LayoutCommonSelectItemBinding.bind(markPrice);

      // Reached only when all three item roots were found and bound. The cast to LinearLayout
      // happens last.
      return new DialogKlinePriceSourceSelectBinding((LinearLayout) rootView, binding_indexPrice,
          binding_lastPrice, binding_markPrice);
    }
    // The id left by the failed step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
