/*
 * Binds a layout whose only bound view is its root. bind looks up no ids and exposes the same
 * LinearLayout as both rootView and networkLayout. Since no child lookup can fail, the only
 * possible errors are a null root and a root that is not a LinearLayout.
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

public final class WidgetLayoutNetworktipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout networkLayout;

  private WidgetLayoutNetworktipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout networkLayout) {
    this.rootView = rootView;
    this.networkLayout = networkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutNetworktipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutNetworktipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout_networktip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutNetworktipBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts unchanged and be stored in both fields,
    // because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout networkLayout = (LinearLayout) rootView;

    return new WidgetLayoutNetworktipBinding((LinearLayout) rootView, networkLayout);
  }
}
