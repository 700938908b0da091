/*
 * Binds the layout_tpsl_entire resource: inflate creates the tree, bind resolves the confirm
 * button, the scroll container and the two TPSLInputView children by id, and the result exposes
 * them as final fields beside the LinearLayout root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.contract.tpsl.TPSLInputView;

public final class LayoutTpslEntireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TPSLInputView slView;

  /**
   * slView and tpView share one type, so the compiler cannot catch them being swapped in the
   * constructor call; only their argument positions keep them apart.
   */
  @NonNull
  public final TPSLInputView tpView;

  private LayoutTpslEntireBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull NestedScrollView scrollView,
      @NonNull TPSLInputView slView, @NonNull TPSLInputView tpView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.scrollView = scrollView;
    this.slView = slView;
    this.tpView = tpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpslEntireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpslEntireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent even when nothing is attached; attaching, if asked for,
    // happens by hand in the next step.
    View root = inflater.inflate(R.layout.layout_tpsl_entire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpslEntireBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups search the root's children and their subtrees, not the root itself, and run in
    // field-name order, so with several views absent the first in that order is the one reported.
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slView;
      TPSLInputView slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tpView;
      TPSLInputView tpView = ViewBindings.findChildViewById(rootView, id);
      if (tpView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the unchecked cast requires the
      // layout's top element to be a LinearLayout.
      return new LayoutTpslEntireBinding((LinearLayout) rootView, confirmBtn, scrollView, slView,
          tpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
