/*
 * Binds R.layout.pop_ts_type_select: a LinearLayout root with two required text views, constantTv
 * and percentTv. inflate builds the tree and calls bind. bind checks the children in that order
 * and creates the holder. The first absent view stops binding with a NullPointerException naming
 * its id. The root is exposed both through getRoot and through the public rootView field.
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

public final class PopTsTypeSelectBinding implements ViewBinding {
  /**
   * Backs getRoot; the underscore separates it from the public rootView field, which holds the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView constantTv;

  @NonNull
  public final TextView percentTv;

  /**
   * Public reference to the root, filled by bind from the same view as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  private PopTsTypeSelectBinding(@NonNull LinearLayout rootView_, @NonNull TextView constantTv,
      @NonNull TextView percentTv, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.constantTv = constantTv;
    this.percentTv = percentTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private root, the same object callers can also read through rootView.
    return rootView_;
  }

  @NonNull
  public static PopTsTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTsTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_ts_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTsTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up before percentTv, so when both are absent the exception names constantTv.
      id = R.id.constantTv;
      TextView constantTv = ViewBindings.findChildViewById(rootView, id);
      if (constantTv == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      // A second cast of the same root, passed as the last constructor argument to fill the public
      // rootView field.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new PopTsTypeSelectBinding((LinearLayout) rootView, constantTv, percentTv, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
