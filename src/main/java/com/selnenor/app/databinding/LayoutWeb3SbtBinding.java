/*
 * Binds a layout rooted in a HorizontalScrollView with one required LinearLayout, sbtParentLayout,
 * inside it. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind returns the binding, or throws NullPointerException naming sbtParentLayout when that
 * view is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3SbtBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout sbtParentLayout;

  private LayoutWeb3SbtBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout sbtParentLayout) {
    this.rootView = rootView;
    this.sbtParentLayout = sbtParentLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3SbtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3SbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens next, and only
    // when requested.
    View root = inflater.inflate(R.layout.layout_web3_sbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3SbtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout sbtParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sbtParentLayout);
      if (sbtParentLayout == null) {
        id = R.id.sbtParentLayout;
        break missingId;
      }

      // The cast requires the bound root to be a HorizontalScrollView, or ClassCastException is
      // thrown.
      return new LayoutWeb3SbtBinding((HorizontalScrollView) rootView, sbtParentLayout);
    }
    // Only reached when sbtParentLayout was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
