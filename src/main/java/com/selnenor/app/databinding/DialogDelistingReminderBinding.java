/*
 * Binds the delisting reminder dialog layout, rooted in a ConstraintLayout, to thirteen typed
 * child references: a button, containers, four option rows, four question texts, a description and
 * a scroll view. The inflate overloads inflate the layout and hand the root to bind, or callers
 * pass an inflated root to bind directly. bind looks up every child in a fixed order and only then
 * calls the private constructor, so any returned instance has all thirteen fields set. The first
 * absent child ends the lookups and becomes the subject of a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDelistingReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartTrading;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llOptions1;

  @NonNull
  public final LinearLayout llOptions2;

  @NonNull
  public final LinearLayout llOptions3;

  @NonNull
  public final LinearLayout llOptions4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvQuestion4;

  private DialogDelistingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartTrading, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llOptions1,
      @NonNull LinearLayout llOptions2, @NonNull LinearLayout llOptions3,
      @NonNull LinearLayout llOptions4, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDescription, @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion2,
      @NonNull TextView tvQuestion3, @NonNull TextView tvQuestion4) {
    this.rootView = rootView;
    this.btnStartTrading = btnStartTrading;
    this.layoutBottom = layoutBottom;
    this.llCheckbox = llCheckbox;
    this.llOptions1 = llOptions1;
    this.llOptions2 = llOptions2;
    this.llOptions3 = llOptions3;
    this.llOptions4 = llOptions4;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestion4 = tvQuestion4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelistingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root view comes back detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelistingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the flag, so parent only shapes layout
    // parameters and the attach is done once, by addView, when asked.
    View root = inflater.inflate(R.layout.dialog_delisting_reminder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelistingReminderBinding bind(@NonNull View rootView) {
    // id records the identifier being looked up. For example, if every view but tvQuestion3
    // exists, the first ten lookups succeed, id is left at R.id.tvQuestion3 when the break fires,
    // and the exception message carries that resource's name.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and that order decides which view gets
      // reported when several are missing, since only the first is named.
      id = R.id.btnStartTrading;
      MaterialButton btnStartTrading = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrading == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // The bottom container is itself a ConstraintLayout; a view with this id but of another type
      // throws ClassCastException on this cast rather than taking the missing-view path.
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llCheckbox;
      LinearLayout llCheckbox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.llOptions1;
      LinearLayout llOptions1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions1 == null) {
        break missingId;
      }

      id = R.id.llOptions2;
      LinearLayout llOptions2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions2 == null) {
        break missingId;
      }

      id = R.id.llOptions3;
      LinearLayout llOptions3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions3 == null) {
        break missingId;
      }

      id = R.id.llOptions4;
      LinearLayout llOptions4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view with this id must be a NestedScrollView for the cast to succeed.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQuestion1;
      TextView tvQuestion1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tvQuestion2;
      TextView tvQuestion2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tvQuestion3;
      TextView tvQuestion3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tvQuestion4;
      TextView tvQuestion4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen children are found, so a
      // missing child is reported before a wrong root type would be.
      return new DialogDelistingReminderBinding((ConstraintLayout) rootView, btnStartTrading,
          layoutBottom, llCheckbox, llOptions1, llOptions2, llOptions3, llOptions4, scrollView,
          tvDescription, tvQuestion1, tvQuestion2, tvQuestion3, tvQuestion4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
