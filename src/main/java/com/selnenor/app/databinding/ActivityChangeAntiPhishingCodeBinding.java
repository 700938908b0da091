/*
 * Inflates the activity_change_anti_phishing_code layout and holds its code input, confirm button,
 * error text and old-code text beneath a RelativeLayout root. Both inflate overloads end in bind,
 * which resolves the four children in declaration order. It throws NullPointerException naming the
 * first missing id instead of returning a partial holder.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityChangeAntiPhishingCodeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView oldCodeTv;

  private ActivityChangeAntiPhishingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText codeEt, @NonNull MaterialButton confirmBtn, @NonNull TextView errorTv,
      @NonNull TextView oldCodeTv) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.confirmBtn = confirmBtn;
    this.errorTv = errorTv;
    this.oldCodeTv = oldCodeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params during inflation. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_anti_phishing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAntiPhishingCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.oldCodeTv;
      TextView oldCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (oldCodeTv == null) {
        break missingId;
      }

      return new ActivityChangeAntiPhishingCodeBinding((RelativeLayout) rootView, codeEt, confirmBtn,
          errorTv, oldCodeTv);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no name in the
    // view's resources, which would surface instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
