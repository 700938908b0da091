/*
 * Binds a no-connection layout whose LinearLayout root holds a retry MaterialButton. With only one
 * child to find, bind checks it directly instead of using a labeled block. It exposes the root
 * twice, as getRoot() and as noNetworkLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final MaterialButton tryAgainBtn;

  private LayoutNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noNetworkLayout, @NonNull MaterialButton tryAgainBtn) {
    this.rootView = rootView;
    this.noNetworkLayout = noNetworkLayout;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true, the root
    // is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException even
    // when tryAgainBtn exists.
    LinearLayout noNetworkLayout = (LinearLayout) rootView;

    int id = R.id.tryAgainBtn;
    MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
    if (tryAgainBtn == null) {
      // Turns the numeric ID into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNoNetworkBinding((LinearLayout) rootView, noNetworkLayout, tryAgainBtn);
  }
}
