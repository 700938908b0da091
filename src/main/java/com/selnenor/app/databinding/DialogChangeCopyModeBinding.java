/*
 * Wraps the dialog_change_copy_mode layout, a LinearLayout root, in an object with typed
 * references to a confirm button and three option groups: fixed amount, multiplier and smart
 * ratio. Each group has a RoundRelativeLayout container, an ImageView check mark, and title and
 * description TextViews. Both inflate overloads end in bind, which looks up all thirteen children
 * and creates the object only when every one is found. Which option is selected is not tracked
 * here; callers toggle the check ImageViews and react to taps on the option containers themselves.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeCopyModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Check-mark images, one per option, matched to the containers and texts of the same prefix.
   */
  @NonNull
  public final ImageView ivFixedAmountCheck;

  @NonNull
  public final ImageView ivMultiplierCheck;

  @NonNull
  public final ImageView ivSmartRatioCheck;

  /**
   * Containers for the three choices; each wraps the matching check image and title and
   * description texts in the layout.
   */
  @NonNull
  public final RoundRelativeLayout optionFixedAmount;

  @NonNull
  public final RoundRelativeLayout optionMultiplier;

  @NonNull
  public final RoundRelativeLayout optionSmartRatio;

  /**
   * Title and description texts come in pairs per option, giving six TextViews in all.
   */
  @NonNull
  public final TextView tvFixedAmountDesc;

  @NonNull
  public final TextView tvFixedAmountTitle;

  @NonNull
  public final TextView tvMultiplierDesc;

  @NonNull
  public final TextView tvMultiplierTitle;

  @NonNull
  public final TextView tvSmartRatioDesc;

  @NonNull
  public final TextView tvSmartRatioTitle;

  /**
   * Arguments go in the same order as the lookups in bind, which follow the ids alphabetically,
   * not grouped by option.
   */
  private DialogChangeCopyModeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivFixedAmountCheck,
      @NonNull ImageView ivMultiplierCheck, @NonNull ImageView ivSmartRatioCheck,
      @NonNull RoundRelativeLayout optionFixedAmount, @NonNull RoundRelativeLayout optionMultiplier,
      @NonNull RoundRelativeLayout optionSmartRatio, @NonNull TextView tvFixedAmountDesc,
      @NonNull TextView tvFixedAmountTitle, @NonNull TextView tvMultiplierDesc,
      @NonNull TextView tvMultiplierTitle, @NonNull TextView tvSmartRatioDesc,
      @NonNull TextView tvSmartRatioTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivFixedAmountCheck = ivFixedAmountCheck;
    this.ivMultiplierCheck = ivMultiplierCheck;
    this.ivSmartRatioCheck = ivSmartRatioCheck;
    this.optionFixedAmount = optionFixedAmount;
    this.optionMultiplier = optionMultiplier;
    this.optionSmartRatio = optionSmartRatio;
    this.tvFixedAmountDesc = tvFixedAmountDesc;
    this.tvFixedAmountTitle = tvFixedAmountTitle;
    this.tvMultiplierDesc = tvMultiplierDesc;
    this.tvMultiplierTitle = tvMultiplierTitle;
    this.tvSmartRatioDesc = tvSmartRatioDesc;
    this.tvSmartRatioTitle = tvSmartRatioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCopyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCopyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root; attachToParent is honoured by the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_copy_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCopyModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in id order, btn_confirm first, then the three check images, the three options
      // and the six texts; the first missing one stops the search and its id stays in id.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_fixed_amount_check;
      ImageView ivFixedAmountCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedAmountCheck == null) {
        break missingId;
      }

      id = R.id.iv_multiplier_check;
      ImageView ivMultiplierCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplierCheck == null) {
        break missingId;
      }

      id = R.id.iv_smart_ratio_check;
      ImageView ivSmartRatioCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartRatioCheck == null) {
        break missingId;
      }

      // A RoundRelativeLayout from a runtime library is read into a typed local, so the layout
      // must declare that class for these ids, not a plain RelativeLayout.
      id = R.id.option_fixed_amount;
      RoundRelativeLayout optionFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (optionFixedAmount == null) {
        break missingId;
      }

      id = R.id.option_multiplier;
      RoundRelativeLayout optionMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (optionMultiplier == null) {
        break missingId;
      }

      id = R.id.option_smart_ratio;
      RoundRelativeLayout optionSmartRatio = ViewBindings.findChildViewById(rootView, id);
      if (optionSmartRatio == null) {
        break missingId;
      }

      // Within each option, desc is looked up before title, so if both are missing, the
      // description id is reported.
      id = R.id.tv_fixed_amount_desc;
      TextView tvFixedAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_title;
      TextView tvFixedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_multiplier_desc;
      TextView tvMultiplierDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplierDesc == null) {
        break missingId;
      }

      id = R.id.tv_multiplier_title;
      TextView tvMultiplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplierTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_ratio_desc;
      TextView tvSmartRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartRatioDesc == null) {
        break missingId;
      }

      // This is the last of thirteen checks; if tv_smart_ratio_title alone is missing, all twelve
      // views found before it are discarded and the message names tv_smart_ratio_title.
      id = R.id.tv_smart_ratio_title;
      TextView tvSmartRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartRatioTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogChangeCopyModeBinding((LinearLayout) rootView, btnConfirm,
          ivFixedAmountCheck, ivMultiplierCheck, ivSmartRatioCheck, optionFixedAmount,
          optionMultiplier, optionSmartRatio, tvFixedAmountDesc, tvFixedAmountTitle,
          tvMultiplierDesc, tvMultiplierTitle, tvSmartRatioDesc, tvSmartRatioTitle);
    }
    // getResourceName converts the missing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
