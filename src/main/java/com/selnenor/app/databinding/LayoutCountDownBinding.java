/*
 * Binds the six child views of layout_count_down, four TextViews and two plain Views, to final
 * fields of one object rooted at a LinearLayout. Either inflate overload builds the tree and hands
 * it to bind. bind looks the children up one by one in a fixed order and either constructs the
 * binding or throws for the first id it cannot find. Each field is assigned once in the private
 * constructor and never changes afterward.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countM1;

  @NonNull
  public final TextView countM2;

  @NonNull
  public final TextView countS1;

  @NonNull
  public final TextView countS2;

  /**
   * Typed as plain View, so any view class under the id sign1 passes bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View sign1;

  @NonNull
  public final View sign2;

  private LayoutCountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView countM1,
      @NonNull TextView countM2, @NonNull TextView countS1, @NonNull TextView countS2,
      @NonNull View sign1, @NonNull View sign2) {
    this.rootView = rootView;
    this.countM1 = countM1;
    this.countM2 = countM2;
    this.countS1 = countS1;
    this.countS2 = countS2;
    this.sign1 = sign1;
    this.sign2 = sign2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflater call as the one-argument overload, except that a non-null parent supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If count_m2 and sign2 were both
    // absent, control leaves at count_m2, and only that id reaches the message.
    missingId: {
      id = R.id.count_m1;
      TextView countM1 = ViewBindings.findChildViewById(rootView, id);
      if (countM1 == null) {
        break missingId;
      }

      id = R.id.count_m2;
      TextView countM2 = ViewBindings.findChildViewById(rootView, id);
      if (countM2 == null) {
        break missingId;
      }

      id = R.id.count_s1;
      TextView countS1 = ViewBindings.findChildViewById(rootView, id);
      if (countS1 == null) {
        break missingId;
      }

      id = R.id.count_s2;
      TextView countS2 = ViewBindings.findChildViewById(rootView, id);
      if (countS2 == null) {
        break missingId;
      }

      id = R.id.sign1;
      // findChildViewById searches only inside rootView's tree, so a view with this id elsewhere
      // in the window does not count.
      View sign1 = ViewBindings.findChildViewById(rootView, id);
      if (sign1 == null) {
        break missingId;
      }

      id = R.id.sign2;
      View sign2 = ViewBindings.findChildViewById(rootView, id);
      if (sign2 == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast then fails with
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutCountDownBinding((LinearLayout) rootView, countM1, countM2, countS1, countS2,
          sign1, sign2);
    }
    // getResourceName gives a name of the form package:id/entry, which makes the message point to
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
