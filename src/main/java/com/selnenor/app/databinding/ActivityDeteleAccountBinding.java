/*
 * Binds the account-deletion screen: a checkbox image, several LinearLayout sections, two clause
 * titles, and two MaterialButtons. bind finds all eight children by id in order and builds the
 * object only when every one exists. Otherwise it throws, naming the first missing id. The layout
 * file is activity_detele_account, and the class and resource names use that spelling throughout.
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

public final class ActivityDeteleAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; any checked state is not held here and must be tracked by the caller.
   */
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llRules;

  /**
   * Despite the tv prefix, this is a MaterialButton. Code that casts it to a plain TextView still
   * works, since MaterialButton extends Button.
   */
  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final TextView tvClauseTitle1;

  @NonNull
  public final TextView tvClauseTitle2;

  /**
   * Also a MaterialButton; bind requires the layout to declare tv_delete with that class or a
   * subclass.
   */
  @NonNull
  public final MaterialButton tvDelete;

  /**
   * Private; only bind constructs instances, after all eight lookups succeed, so no field is ever
   * null.
   */
  private ActivityDeteleAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llFollowing, @NonNull LinearLayout llRules,
      @NonNull MaterialButton tvCancel, @NonNull TextView tvClauseTitle1,
      @NonNull TextView tvClauseTitle2, @NonNull MaterialButton tvDelete) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.llComplete = llComplete;
    this.llFollowing = llFollowing;
    this.llRules = llRules;
    this.tvCancel = tvCancel;
    this.tvClauseTitle1 = tvClauseTitle1;
    this.tvClauseTitle2 = tvClauseTitle2;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeteleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeteleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; addView below attaches it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detele_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeteleAccountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the exception names the failing view.
    int id;
    missingId: {
      // Lookups go in this order; a missing iv_checkbox is reported even if later views are also
      // missing.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_following;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id names use the mixed case tv_clauseTitle1 exactly as declared in R.id; a lowercase
      // id would not match.
      id = R.id.tv_clauseTitle1;
      TextView tvClauseTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_clauseTitle2;
      TextView tvClauseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDeteleAccountBinding((LinearLayout) rootView, ivCheckbox, llComplete,
          llFollowing, llRules, tvCancel, tvClauseTitle1, tvClauseTitle2, tvDelete);
    }
    // getResourceName yields the package:type/entry form of the missing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
