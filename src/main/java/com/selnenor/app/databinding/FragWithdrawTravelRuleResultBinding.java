/*
 * Wraps the frag_withdraw_travel_rule_result layout and gives typed access to a confirm button, a
 * state icon, title and description texts, and the shared title-bar binding. inflate creates the
 * tree and passes its root to bind. bind looks up each required child in turn and either builds
 * the instance or throws, naming the first missing ID. The title bar reuses
 * FragWithdrawTravelRuleTitleBarBinding, so this screen and the recipient-info screen expose the
 * back and close buttons the same way.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragWithdrawTravelRuleResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivStateIcon;

  /**
   * Holds a nested binding rather than a View, so the back and close images are reached as
   * titleBar.btnHeadBack and titleBar.btnHeadClose.
   */
  @NonNull
  public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragWithdrawTravelRuleResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivStateIcon,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivStateIcon = ivStateIcon;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root and not parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleResultBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btnConfirm, ivStateIcon, titleBar, tvDesc, tvTitle. If both tvDesc
    // and tvTitle are missing, only tvDesc is reported.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind throws on its own if the title bar lacks either of its images, before
      // tvDesc and tvTitle are checked.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new FragWithdrawTravelRuleResultBinding((LinearLayout) rootView, btnConfirm,
          ivStateIcon, binding_titleBar, tvDesc, tvTitle);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
