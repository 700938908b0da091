/*
 * Binds a tip banner made of a LinearLayout root, a close ImageView and a content TextView. The
 * inflate overloads build the view hierarchy and pass its root to bind. bind finds both children
 * by ID and fails fast with a NullPointerException naming whichever one is missing.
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

public final class LayoutNetworkPoorTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView contentTv;

  private LayoutNetworkPoorTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToParent is applied by hand; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_network_poor_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkPoorTipBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID, so getResourceName
    // below turns the right ID into its name.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout.
      return new LayoutNetworkPoorTipBinding((LinearLayout) rootView, btnClose, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
