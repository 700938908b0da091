/*
 * Binds the dialog_spotdca_start_condition layout, a LinearLayout root with nine required
 * children: a confirm button, a HintsInputView, and two RoundConstraintLayout containers, each
 * paired with an ImageView and a TextView, plus a description TextView. Both inflate overloads end
 * in bind, which looks the children up in a fixed order. The first absent child stops the lookups
 * and causes a NullPointerException carrying its resource name. A returned instance therefore
 * always has every field filled.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

public final class DialogSpotdcaStartConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputPrice;

  @NonNull
  public final ImageView ivInstant;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final RoundConstraintLayout layoutInstant;

  @NonNull
  public final RoundConstraintLayout layoutPrice;

  @NonNull
  public final TextView tvInstant;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * The constructor is private so that no instance can exist without bind having found every view.
   */
  private DialogSpotdcaStartConditionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputPrice,
      @NonNull ImageView ivInstant, @NonNull ImageView ivPrice,
      @NonNull RoundConstraintLayout layoutInstant, @NonNull RoundConstraintLayout layoutPrice,
      @NonNull TextView tvInstant, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputPrice = inputPrice;
    this.ivInstant = ivInstant;
    this.ivPrice = ivPrice;
    this.layoutInstant = layoutInstant;
    this.layoutPrice = layoutPrice;
    this.tvInstant = tvInstant;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotdcaStartConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are discarded by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotdcaStartConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. The view is added
    // only when attachToParent is true, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_spotdca_start_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotdcaStartConditionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that it still names the failing view when a break
    // leaves the block.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      HintsInputView inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.ivInstant;
      ImageView ivInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivInstant == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.layoutInstant;
      RoundConstraintLayout layoutInstant = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstant == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RoundConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvInstant;
      TextView tvInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned views. The root is cast rather than
      // found, so a root that is not a LinearLayout fails with ClassCastException.
      return new DialogSpotdcaStartConditionBinding((LinearLayout) rootView, btnConfirm, inputPrice,
          ivInstant, ivPrice, layoutInstant, layoutPrice, tvInstant, tvPrice, tvPriceDesc);
    }
    // Only the first missing view in lookup order is named. For example, if ivPrice and tvPrice
    // are both absent, id holds R.id.ivPrice, because it is checked four lookups earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
