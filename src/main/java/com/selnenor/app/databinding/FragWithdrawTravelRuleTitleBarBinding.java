/*
 * Wraps the frag_withdraw_travel_rule_title_bar layout, a RelativeLayout holding back and close
 * images. Besides having its own inflate and bind, this bind is also called by the recipient-info
 * and result bindings on their titleBar child. A missing back or close image therefore makes those
 * outer binds fail too.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragWithdrawTravelRuleTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final ImageView btnHeadClose;

  private FragWithdrawTravelRuleTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHeadBack, @NonNull ImageView btnHeadClose) {
    this.rootView = rootView;
    this.btnHeadBack = btnHeadBack;
    this.btnHeadClose = btnHeadClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached with no parent layout params; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root handed to bind;
    // attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // btnHeadBack is checked before btnHeadClose, so when both are missing the message names
    // btnHeadBack.
    missingId: {
      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnHeadClose;
      ImageView btnHeadClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadClose == null) {
        break missingId;
      }

      // When called from an outer binding, rootView is the titleBar child, so that child itself
      // must be a RelativeLayout or this cast throws ClassCastException.
      return new FragWithdrawTravelRuleTitleBarBinding((RelativeLayout) rootView, btnHeadBack,
          btnHeadClose);
    }
    // Builds the message from the full resource name of whichever ID id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
