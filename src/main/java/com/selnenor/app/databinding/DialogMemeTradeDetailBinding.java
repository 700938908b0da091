/*
 * Gives typed access to the five child views of the dialog_meme_trade_detail layout on a
 * LinearLayout root. inflate creates the root detached, optionally adds it to a parent, and passes
 * it to bind. bind looks the children up by ID, throws a NullPointerException naming the first one
 * it cannot find, and otherwise returns a binding with every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogMemeTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView feeTv;

  /**
   * The name begins with get, but this is a field holding a TextView, not an accessor method.
   */
  @NonNull
  public final TextView getValueTv;

  @NonNull
  public final TextView impactTv;

  /**
   * Required like the others; impactTv is looked up from the root at any depth, so it is found
   * whether or not it sits inside this layout.
   */
  @NonNull
  public final LinearLayout layoutImpact;

  private DialogMemeTradeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView feeTv, @NonNull TextView getValueTv, @NonNull TextView impactTv,
      @NonNull LinearLayout layoutImpact) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.feeTv = feeTv;
    this.getValueTv = getValueTv;
    this.impactTv = impactTv;
    this.layoutImpact = layoutImpact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemeTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind;
    // attachment happens separately through addView.
    View root = inflater.inflate(R.layout.dialog_meme_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemeTradeDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.feeTv;
      TextView feeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.getValueTv;
      TextView getValueTv = ViewBindings.findChildViewById(rootView, id);
      if (getValueTv == null) {
        break missingId;
      }

      id = R.id.impactTv;
      TextView impactTv = ViewBindings.findChildViewById(rootView, id);
      if (impactTv == null) {
        break missingId;
      }

      id = R.id.layoutImpact;
      LinearLayout layoutImpact = ViewBindings.findChildViewById(rootView, id);
      if (layoutImpact == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all five
      // children have been found.
      return new DialogMemeTradeDetailBinding((LinearLayout) rootView, closeIv, feeTv, getValueTv,
          impactTv, layoutImpact);
    }
    // Example: if closeIv and feeTv are found but getValueTv is not, id holds R.id.getValueTv, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
