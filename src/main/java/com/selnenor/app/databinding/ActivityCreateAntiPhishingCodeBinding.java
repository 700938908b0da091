/*
 * Gives typed access to the code input, error text and submit button of
 * activity_create_anti_phishing_code. inflate creates the layout and defers to bind, which finds
 * the three views under the root by id and only then builds the binding through the private
 * constructor.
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

public final class ActivityCreateAntiPhishingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final MaterialButton submitBtn;

  private ActivityCreateAntiPhishingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText codeEt, @NonNull TextView errorTv, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.errorTv = errorTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false whatever the flag says, so the root is detached when
    // created. The flag only decides the addView call, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_create_anti_phishing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.codeEt;
      // findChildViewById is generic, so its result is cast to EditText at this assignment. A view
      // with this id of an unrelated class throws ClassCastException instead of reaching the null
      // check.
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityCreateAntiPhishingCodeBinding((RelativeLayout) rootView, codeEt, errorTv,
          submitBtn);
    }
    // Example: if codeEt and errorTv exist but submitBtn does not, id still holds R.id.submitBtn
    // when the block is left, so that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
