/*
 * Gives typed access to the ConstraintLayout root of R.layout.dialog_week_select and to its close
 * icon, header container and RecyclerView. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves every child by id and fails fast on the first one absent, so a
 * returned binding always has all three views set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} implementation for dialog_week_select.xml.
 */
public final class DialogWeekSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView closeIv;
  @NonNull
  public final FrameLayout headerLayout;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Private, so bind is the only way in, and it calls this only after every lookup returned a
   * non-null view.
   */
  private DialogWeekSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull FrameLayout headerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static DialogWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attaching, leaving the caller to place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DialogWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; the parent is only
    // used to work out LayoutParams.
    View root = inflater.inflate(R.layout.dialog_week_select, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static DialogWeekSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }
      // The field is named headerLayout, but the id looked up here, and named in any error, is
      // header_layout.
      id = R.id.header_layout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // A root of any class other than ConstraintLayout fails this cast with ClassCastException,
      // after all child lookups have already passed.
      return new DialogWeekSelectBinding((ConstraintLayout) rootView, closeIv, headerLayout,
          recyclerView);
    }
    // getResourceName turns the int id of the first child that was not found into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
