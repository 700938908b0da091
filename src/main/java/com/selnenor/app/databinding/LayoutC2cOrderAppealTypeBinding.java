/*
 * Binds the layout_c2c_order_appeal_type layout by inflating its views straight into a
 * caller-supplied parent. The parent itself becomes the binding's root, so getRoot returns that
 * parent rather than a new view. Only a two-argument inflate is offered, and it requires a parent.
 * bind then looks up the image and title views beneath that parent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderAppealTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvTitle;

  private LayoutC2cOrderAppealTypeBinding(@NonNull View rootView, @NonNull ImageView imgView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderAppealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so bind is given parent rather
    // than the value inflate returns.
    inflater.inflate(R.layout.layout_c2c_order_appeal_type, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutC2cOrderAppealTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed: the root stays typed as View because it is whatever parent the caller
      // passed in.
      return new LayoutC2cOrderAppealTypeBinding(rootView, imgView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
