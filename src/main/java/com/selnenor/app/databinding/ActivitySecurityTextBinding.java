/*
 * Binds the layout of a small screen with a result text view and a test button. inflate builds the
 * layout and passes its root to bind, which finds both children by ID and returns a binding, or
 * throws naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySecurityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultsTv;

  @NonNull
  public final Button testBtn;

  private ActivitySecurityTextBinding(@NonNull LinearLayout rootView, @NonNull TextView resultsTv,
      @NonNull Button testBtn) {
    this.rootView = rootView;
    this.resultsTv = resultsTv;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens afterwards, so bind
    // always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_security_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before testBtn, so if both are missing the message names resultsTv.
      id = R.id.resultsTv;
      TextView resultsTv = ViewBindings.findChildViewById(rootView, id);
      if (resultsTv == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even after both children were found.
      return new ActivitySecurityTextBinding((LinearLayout) rootView, resultsTv, testBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
