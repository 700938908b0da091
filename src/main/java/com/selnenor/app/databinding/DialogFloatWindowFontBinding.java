/*
 * Binds the dialog_float_window_font layout, a LinearLayout root holding four TextViews: bigTv,
 * mediumTv, smallTv and cancelTv. Callers reach the views through the public final fields once
 * inflate or bind returns. Construction goes only through bind, which checks each id in turn and
 * throws a NullPointerException that names the first view it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogFloatWindowFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView mediumTv;

  @NonNull
  public final TextView smallTv;

  /**
   * Private, so every instance comes from bind, which has already ensured that no argument is
   * null.
   */
  private DialogFloatWindowFontBinding(@NonNull LinearLayout rootView, @NonNull TextView bigTv,
      @NonNull TextView cancelTv, @NonNull TextView mediumTv, @NonNull TextView smallTv) {
    this.rootView = rootView;
    this.bigTv = bigTv;
    this.cancelTv = cancelTv;
    this.mediumTv = mediumTv;
    this.smallTv = smallTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatWindowFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params for the root and is left
   * unchanged. When it is true, the root is added as parent's last child.
   */
  @NonNull
  public static DialogFloatWindowFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_float_window_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bigTv, cancelTv, mediumTv, smallTv. A layout missing both mediumTv and smallTv
   * reports only mediumTv, because the block is left at the first failure.
   */
  @NonNull
  public static DialogFloatWindowFontBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bigTv;
      TextView bigTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.mediumTv;
      TextView mediumTv = ViewBindings.findChildViewById(rootView, id);
      if (mediumTv == null) {
        break missingId;
      }

      id = R.id.smallTv;
      TextView smallTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two of them share the TextView type,
      // so swapping them here would still compile but would bind the wrong view to a field.
      return new DialogFloatWindowFontBinding((LinearLayout) rootView, bigTv, cancelTv, mediumTv,
          smallTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
