/*
 * Binds the activity_fin_flexible layout to a holder exposing its included head card and its top
 * bar, the only two children it resolves. Both inflate overloads end in bind. bind checks headCard
 * and then topBar, and throws a NullPointerException naming the first absent ID. The root must be
 * a LinearLayout, since bind casts it before calling the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinFlexibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FinFlexibleHeadCardBinding headCard;

  @NonNull
  public final CommonTopBar topBar;

  private ActivityFinFlexibleBinding(@NonNull LinearLayout rootView,
      @NonNull FinFlexibleHeadCardBinding headCard, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.headCard = headCard;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind. Passing
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fin_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinFlexibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headCard;
      View headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }
      // Wraps the included layout in its own binding before topBar is even checked.
      FinFlexibleHeadCardBinding binding_headCard = FinFlexibleHeadCardBinding.bind(headCard);

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityFinFlexibleBinding((LinearLayout) rootView, binding_headCard, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
