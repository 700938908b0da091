/*
 * Binds R.layout.layout_c2c_appeal_input: a FrameLayout root with a Material TextInputEditText and
 * a MaterialTextView. Both inflate overloads end in bind, which finds edt_content and then
 * tv_count, and throws naming the missing id if either is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cAppealInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edtContent;

  /**
   * Declared as MaterialTextView, so the view with tv_count must be that class or a subclass. A
   * plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvCount;

  private LayoutC2cAppealInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edtContent, @NonNull MaterialTextView tvCount) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. false defers attaching to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealInputBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.edt_content;
      TextInputEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The FrameLayout cast throws for a root of any
      // other type.
      return new LayoutC2cAppealInputBinding((FrameLayout) rootView, edtContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
