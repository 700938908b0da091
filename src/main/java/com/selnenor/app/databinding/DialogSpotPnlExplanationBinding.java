/*
 * Binds the dialog_spot_pnl_explanation layout, a LinearLayout root with one required child
 * LinearLayout. Both inflate overloads end in bind, which throws NullPointerException naming the
 * id if that child is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogSpotPnlExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentContainer;

  private DialogSpotPnlExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentContainer) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotPnlExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotPnlExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays manual; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_spot_pnl_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotPnlExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case id ll_content_container fills the field llContentContainer.
      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogSpotPnlExplanationBinding((LinearLayout) rootView, llContentContainer);
    }
    // ll_content_container is the only id checked, so it is always the name in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
