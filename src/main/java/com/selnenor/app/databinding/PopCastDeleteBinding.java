/*
 * Wraps the pop_cast_delete layout, whose binding exposes only the root LinearLayout and no child
 * views. Either inflate overload creates the tree and passes it to bind, which rejects null and
 * casts the root.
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

public final class PopCastDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private PopCastDeleteBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopCastDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCastDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only lends layout params. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_cast_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCastDeleteBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is stopped here with a
    // NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout. Both constructor
    // arguments receive this same object.
    LinearLayout root = (LinearLayout) rootView;

    return new PopCastDeleteBinding((LinearLayout) rootView, root);
  }
}
