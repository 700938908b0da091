/*
 * Binds the pilot-trade item layout, whose root is a RoundFrameLayout, to six typed child views:
 * two images, three text views and one rounded text view. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up each child by ID in a fixed order and only then
 * calls the private constructor, so every public field is set once. A root of any other class
 * fails at the cast in bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterHomeHotTradePilotItemBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView roiTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RoundTextView tradeTv;

  @NonNull
  public final TextView tvPrice;

  private AdapterHomeHotTradePilotItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView chainIv, @NonNull ImageView coinIv, @NonNull TextView roiTv,
      @NonNull TextView symbolTv, @NonNull RoundTextView tradeTv, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinIv = coinIv;
    this.roiTv = roiTv;
    this.symbolTv = symbolTv;
    this.tradeTv = tradeTv;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotTradePilotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotTradePilotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does it instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_hot_trade_pilot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotTradePilotItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view jumps straight to the error path after the block. For example, if chainIv and
    // coinIv are found but roiTv is not, id still holds R.id.roiTv when the exception is built.
    missingId: {
      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.roiTv;
      TextView roiTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tradeTv;
      // The lookup's result type is taken from the variable, so a view with this ID but of another
      // class fails here with a ClassCastException instead of yielding null.
      RoundTextView tradeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTv == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterHomeHotTradePilotItemBinding((RoundFrameLayout) rootView, chainIv, coinIv,
          roiTv, symbolTv, tradeTv, tvPrice);
    }
    // Lookups stop at the first failure, so only one missing ID is reported even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
