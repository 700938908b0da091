/*
 * Binds the pay_m_item layout, whose FrameLayout root must contain views with IDs m_name and
 * m_tag, and exposes them as fields. The inflate overloads build the tree and pass it to bind,
 * which checks both IDs in order and throws on the first one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class PayMItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mName;

  @NonNull
  public final View mTag;

  private PayMItemBinding(@NonNull FrameLayout rootView, @NonNull TextView mName,
      @NonNull View mTag) {
    this.rootView = rootView;
    this.mName = mName;
    this.mTag = mTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_m_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMItemBinding bind(@NonNull View rootView) {
    int id;
    // If m_name is absent the block exits at once and m_tag is never looked up, so the error names
    // m_name even when both are missing.
    missingId: {
      id = R.id.m_name;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.m_tag;
      View mTag = ViewBindings.findChildViewById(rootView, id);
      if (mTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here even
      // when both children were found.
      return new PayMItemBinding((FrameLayout) rootView, mName, mTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
