/*
 * Binds one hot product item: a RoundLinearLayout root holding the RoundTextView
 * spotMarginLeverageTv and the text views tvDesc, tvPrice, tvRoe and tvTitle. Both inflate
 * overloads inflate the item and pass its root to bind. bind looks up the five children in order
 * and throws a NullPointerException naming the first that is missing, so a successful bind gives a
 * binding in which every public field refers to a real child view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetHotProductItemBinding implements ViewBinding {
  /**
   * The root is typed as RoundLinearLayout, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView spotMarginLeverageTv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoe;

  @NonNull
  public final TextView tvTitle;

  private LayoutAssetHotProductItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView spotMarginLeverageTv, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvRoe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spotMarginLeverageTv = spotMarginLeverageTv;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvRoe = tvRoe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetHotProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetHotProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root; with true it would
    // return parent, and bind would then cast and search parent instead.
    View root = inflater.inflate(R.layout.layout_asset_hot_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetHotProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed and no view is optional, so even one absent text view aborts
    // binding rather than leaving a null field.
    missingId: {
      id = R.id.spotMarginLeverageTv;
      RoundTextView spotMarginLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (spotMarginLeverageTv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roe;
      TextView tvRoe = ViewBindings.findChildViewById(rootView, id);
      if (tvRoe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RoundLinearLayout throws ClassCastException if the layout root is any other
      // type.
      return new LayoutAssetHotProductItemBinding((RoundLinearLayout) rootView, spotMarginLeverageTv,
          tvDesc, tvPrice, tvRoe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
