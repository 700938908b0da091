/*
 * Binds R.layout.pop_tpsl_order_type: a LinearLayout root with two required text views, limitTv
 * and marketTv. inflate creates the tree and calls bind. bind checks both children in order and
 * builds the holder. The first absent one stops binding with a NullPointerException naming its id.
 * The root is reachable both through getRoot and through the public rootView field.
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

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class PopTpslOrderTypeBinding implements ViewBinding {
  /**
   * Backs getRoot; kept apart in name from the public rootView field that holds the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final TextView marketTv;

  /**
   * Public reference to the root, set by bind from the same view as rootView_, so the two never
   * differ.
   */
  @NonNull
  public final LinearLayout rootView;

  private PopTpslOrderTypeBinding(@NonNull LinearLayout rootView_, @NonNull TextView limitTv,
      @NonNull TextView marketTv, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.limitTv = limitTv;
    this.marketTv = marketTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private root; it is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static PopTpslOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTpslOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tpsl_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTpslOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before marketTv, so when both are absent the reported id is limitTv.
      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.marketTv;
      TextView marketTv = ViewBindings.findChildViewById(rootView, id);
      if (marketTv == null) {
        break missingId;
      }

      // A second cast of the one root, used to fill the public rootView field through the last
      // constructor argument.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new PopTpslOrderTypeBinding((LinearLayout) rootView, limitTv, marketTv, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
