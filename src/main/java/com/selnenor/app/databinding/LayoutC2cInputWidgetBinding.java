/*
 * Binds the layout_c2c_input_widget layout, a RelativeLayout root holding an EditText and a
 * TextView, so callers get both through one object. The inflate overloads build the tree and pass
 * it to bind. bind finds amountEt first and unitTv second, and throws naming whichever ID is
 * missing first.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cInputWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView unitTv;

  private LayoutC2cInputWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText amountEt, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cInputWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cInputWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does that instead, so
    // bind always receives the inflated RelativeLayout; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_c2c_input_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cInputWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // When both views are absent, only this ID is reported, because the search stops at the
      // first failure.
      id = R.id.amountEt;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new LayoutC2cInputWidgetBinding((RelativeLayout) rootView, amountEt, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
