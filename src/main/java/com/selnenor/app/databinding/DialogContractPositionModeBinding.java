/*
 * Gives typed access to the views of the dialog_contract_position_mode layout, whose root must be
 * a LinearLayout. Both inflate overloads inflate that layout and pass the new root to bind. bind
 * looks up five child views by id and hands them, with the root, to the private constructor, and
 * the public final fields then hold them for the binding's lifetime. If any lookup fails, bind
 * throws before a binding exists, so a built binding never holds a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

public final class DialogContractPositionModeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout hedgeModeLayout;

  @NonNull
  public final ImageView hedgeSelectIv;

  @NonNull
  public final RoundFrameLayout oneWayModeLayout;

  @NonNull
  public final ImageView oneWaySelectIv;

  @NonNull
  public final TextView tvBottomTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private DialogContractPositionModeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout hedgeModeLayout, @NonNull ImageView hedgeSelectIv,
      @NonNull RoundFrameLayout oneWayModeLayout, @NonNull ImageView oneWaySelectIv,
      @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.hedgeModeLayout = hedgeModeLayout;
    this.hedgeSelectIv = hedgeSelectIv;
    this.oneWayModeLayout = oneWayModeLayout;
    this.oneWaySelectIv = oneWaySelectIv;
    this.tvBottomTip = tvBottomTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPositionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPositionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a given parent still shapes
    // the root's layout params; attaching is done by hand below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contract_position_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPositionModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hedgeModeLayout;
      RoundFrameLayout hedgeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hedgeModeLayout == null) {
        break missingId;
      }

      id = R.id.hedgeSelectIv;
      ImageView hedgeSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (hedgeSelectIv == null) {
        break missingId;
      }

      id = R.id.oneWayModeLayout;
      RoundFrameLayout oneWayModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWayModeLayout == null) {
        break missingId;
      }

      id = R.id.oneWaySelectIv;
      ImageView oneWaySelectIv = ViewBindings.findChildViewById(rootView, id);
      if (oneWaySelectIv == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      return new DialogContractPositionModeBinding((LinearLayout) rootView, hedgeModeLayout,
          hedgeSelectIv, oneWayModeLayout, oneWaySelectIv, tvBottomTip);
    }
    // Reached only through a break, so id holds the first id that had no view. If hedgeSelectIv is
    // absent, for example, the message ends in that view's resource name, of the form
    // package:id/hedgeSelectIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
