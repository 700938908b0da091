/*
 * Exposes the FrameLayout root of R.layout.dialog_withdraw_limit_warn and seventeen children. They
 * cover two bottom buttons, a close icon, two settings links, a state icon, limit rows with their
 * value texts, and a title and message. inflate builds the tree and passes the root to bind. bind
 * resolves every child in a fixed order and constructs the binding only after all seventeen
 * lookups return a view, throwing at the first that does not. The binding has no other state, and
 * its fields never change after construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} implementation for dialog_withdraw_limit_warn.xml.
 */
public final class DialogWithdrawLimitWarnBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MaterialButton btnBottom1;
  @NonNull
  public final MaterialButton btnBottom2;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final TextView btnDaySettings;
  @NonNull
  public final TextView btnPerSettings;
  @NonNull
  public final ImageView ivIconState;
  @NonNull
  public final LinearLayout layoutItemPerLimit;
  @NonNull
  public final LinearLayout layoutItemTodayLimit;
  @NonNull
  public final LinearLayout layoutItemTodayRemain;
  @NonNull
  public final LinearLayout layoutItemTodayUsed;
  @NonNull
  public final LinearLayout layoutLimitDetail;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvPerLimitValue;
  @NonNull
  public final TextView tvRemainValue;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTodayLimitValue;
  @NonNull
  public final TextView tvUsedValue;
  /**
   * Called only by bind with eighteen non-null views, the root plus seventeen children, in the
   * same order as the fields.
   */
  private DialogWithdrawLimitWarnBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom1, @NonNull MaterialButton btnBottom2,
      @NonNull ImageView btnClose, @NonNull TextView btnDaySettings,
      @NonNull TextView btnPerSettings, @NonNull ImageView ivIconState,
      @NonNull LinearLayout layoutItemPerLimit, @NonNull LinearLayout layoutItemTodayLimit,
      @NonNull LinearLayout layoutItemTodayRemain, @NonNull LinearLayout layoutItemTodayUsed,
      @NonNull LinearLayout layoutLimitDetail, @NonNull TextView tvMessage,
      @NonNull TextView tvPerLimitValue, @NonNull TextView tvRemainValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayLimitValue, @NonNull TextView tvUsedValue) {
    this.rootView = rootView;
    this.btnBottom1 = btnBottom1;
    this.btnBottom2 = btnBottom2;
    this.btnClose = btnClose;
    this.btnDaySettings = btnDaySettings;
    this.btnPerSettings = btnPerSettings;
    this.ivIconState = ivIconState;
    this.layoutItemPerLimit = layoutItemPerLimit;
    this.layoutItemTodayLimit = layoutItemTodayLimit;
    this.layoutItemTodayRemain = layoutItemTodayRemain;
    this.layoutItemTodayUsed = layoutItemTodayUsed;
    this.layoutLimitDetail = layoutLimitDetail;
    this.tvMessage = tvMessage;
    this.tvPerLimitValue = tvPerLimitValue;
    this.tvRemainValue = tvRemainValue;
    this.tvTitle = tvTitle;
    this.tvTodayLimitValue = tvTodayLimitValue;
    this.tvUsedValue = tvUsedValue;
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static DialogWithdrawLimitWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DialogWithdrawLimitWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated FrameLayout root instead of the
    // parent, which bind casts directly.
    View root = inflater.inflate(R.layout.dialog_withdraw_limit_warn, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws even though the root is already
    // inside parent.
    return bind(root);
  }
  @NonNull
  public static DialogWithdrawLimitWarnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks follow field order: if btnClose and tvTitle are both absent, btnBottom1 and
    // btnBottom2 pass, btnClose fails, and only btnClose is reported.
    missingId: {
      id = R.id.btnBottom1;
      // Each lookup returns null when no view below rootView has the id, which triggers the break;
      // a view with the id but the wrong class throws ClassCastException instead.
      MaterialButton btnBottom1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom1 == null) {
        break missingId;
      }
      id = R.id.btnBottom2;
      MaterialButton btnBottom2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom2 == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnDaySettings;
      // btnDaySettings is typed TextView, so any TextView subclass under btnDaySettings passes
      // this cast.
      TextView btnDaySettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDaySettings == null) {
        break missingId;
      }
      id = R.id.btnPerSettings;
      TextView btnPerSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPerSettings == null) {
        break missingId;
      }
      id = R.id.ivIconState;
      ImageView ivIconState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconState == null) {
        break missingId;
      }
      // The four layoutItem rows and layoutLimitDetail are all cast to LinearLayout, so each must
      // be a LinearLayout or a subclass of it.
      id = R.id.layoutItemPerLimit;
      LinearLayout layoutItemPerLimit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPerLimit == null) {
        break missingId;
      }
      id = R.id.layoutItemTodayLimit;
      LinearLayout layoutItemTodayLimit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTodayLimit == null) {
        break missingId;
      }
      id = R.id.layoutItemTodayRemain;
      LinearLayout layoutItemTodayRemain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTodayRemain == null) {
        break missingId;
      }
      id = R.id.layoutItemTodayUsed;
      LinearLayout layoutItemTodayUsed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTodayUsed == null) {
        break missingId;
      }
      id = R.id.layoutLimitDetail;
      LinearLayout layoutLimitDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitDetail == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvPerLimitValue;
      TextView tvPerLimitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerLimitValue == null) {
        break missingId;
      }
      id = R.id.tvRemainValue;
      TextView tvRemainValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainValue == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTodayLimitValue;
      TextView tvTodayLimitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLimitValue == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the constructor call means all seventeen ids
      // resolved.
      id = R.id.tvUsedValue;
      TextView tvUsedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedValue == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a layout whose top element is not a FrameLayout fails
      // here after every child check has passed.
      return new DialogWithdrawLimitWarnBinding((FrameLayout) rootView, btnBottom1, btnBottom2,
          btnClose, btnDaySettings, btnPerSettings, ivIconState, layoutItemPerLimit,
          layoutItemTodayLimit, layoutItemTodayRemain, layoutItemTodayUsed, layoutLimitDetail,
          tvMessage, tvPerLimitValue, tvRemainValue, tvTitle, tvTodayLimitValue, tvUsedValue);
    }
    // getResourceName maps the failing id back to its name so the NullPointerException message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
