/*
 * Wraps the pop_spot_margin_type layout and exposes its root LinearLayout and three TextViews:
 * autoBorrowTv, autoPayTv and normalTv. Either inflate overload creates the tree and passes it to
 * bind. bind looks each child up in order and builds the instance only when all are present;
 * otherwise it throws, naming the first missing id.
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

public final class PopSpotMarginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView autoBorrowTv;

  @NonNull
  public final TextView autoPayTv;

  @NonNull
  public final TextView normalTv;

  @NonNull
  public final LinearLayout rootView;

  private PopSpotMarginTypeBinding(@NonNull LinearLayout rootView_, @NonNull TextView autoBorrowTv,
      @NonNull TextView autoPayTv, @NonNull TextView normalTv, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.autoBorrowTv = autoBorrowTv;
    this.autoPayTv = autoPayTv;
    this.normalTv = normalTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopSpotMarginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpotMarginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params. attachToParent set to
    // true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.pop_spot_margin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpotMarginTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves the id of the first missing view.
    // Example: autoBorrowTv and autoPayTv are found and normalTv is null, so id is R.id.normalTv
    // and the exception message names normalTv.
    missingId: {
      id = R.id.autoBorrowTv;
      TextView autoBorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (autoBorrowTv == null) {
        break missingId;
      }

      id = R.id.autoPayTv;
      TextView autoPayTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTv == null) {
        break missingId;
      }

      id = R.id.normalTv;
      TextView normalTv = ViewBindings.findChildViewById(rootView, id);
      if (normalTv == null) {
        break missingId;
      }

      // The cast runs only after all three TextViews are found. It throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopSpotMarginTypeBinding((LinearLayout) rootView, autoBorrowTv, autoPayTv,
          normalTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
