/*
 * Binds the kyc_dialog_basic_verify layout: close and confirm buttons, three text inputs, country
 * and privacy rows, a scroll view and one nested KycIdCardTypeItemBinding. inflate creates the
 * tree and delegates to bind. bind looks up fifteen children in a fixed order, wraps the identity
 * card view in its own binding, then hands everything to the private constructor. The root
 * FrameLayout is passed twice, so the private rootLayout returned by getRoot and the public
 * rootView field point to the same view. The first missing child ends bind with an exception
 * naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycDialogBasicVerifyBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field below holds the same object.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputIDNumber;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final FrameLayout layoutHead;

  /**
   * Nested binding produced by KycIdCardTypeItemBinding.bind on the view found under
   * layoutIdentityCard, not a view itself.
   */
  @NonNull
  public final KycIdCardTypeItemBinding layoutIdentityCard;

  @NonNull
  public final LinearLayout layoutInputCard;

  @NonNull
  public final LinearLayout layoutIssueCountry;

  @NonNull
  public final LinearLayout layoutPrivacy;

  /**
   * Same FrameLayout as the root, exposed publicly; bind casts the root once for this field and
   * once for rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Arguments follow the field order. Several neighbours share a type, such as the three
   * TextInputEditText and four LinearLayout parameters, so a reordered call would still compile
   * but put views in the wrong fields.
   */
  private KycDialogBasicVerifyBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText inputFirstName,
      @NonNull TextInputEditText inputIDNumber, @NonNull TextInputEditText inputLastName,
      @NonNull ImageView ivCountryIcon, @NonNull LinearLayout layoutCountry,
      @NonNull FrameLayout layoutHead, @NonNull KycIdCardTypeItemBinding layoutIdentityCard,
      @NonNull LinearLayout layoutInputCard, @NonNull LinearLayout layoutIssueCountry,
      @NonNull LinearLayout layoutPrivacy, @NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCountryValue,
      @NonNull TextView tvPrivacy) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.inputFirstName = inputFirstName;
    this.inputIDNumber = inputIDNumber;
    this.inputLastName = inputLastName;
    this.ivCountryIcon = ivCountryIcon;
    this.layoutCountry = layoutCountry;
    this.layoutHead = layoutHead;
    this.layoutIdentityCard = layoutIdentityCard;
    this.layoutInputCard = layoutInputCard;
    this.layoutIssueCountry = layoutIssueCountry;
    this.layoutPrivacy = layoutPrivacy;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvCountryValue = tvCountryValue;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KycDialogBasicVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogBasicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here a given parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.kyc_dialog_basic_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogBasicVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout id is btn_confirm while the field is btnConfirm; an error message for this view
      // shows the layout name.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputIDNumber;
      TextInputEditText inputIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIDNumber == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.ivCountryIcon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutIdentityCard;
      // Looked up as a plain View, since it is only handed to KycIdCardTypeItemBinding.bind; any
      // exception from that call propagates and skips the remaining lookups.
      View layoutIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard == null) {
        break missingId;
      }
      KycIdCardTypeItemBinding binding_layoutIdentityCard = KycIdCardTypeItemBinding.bind(layoutIdentityCard);

      id = R.id.layoutInputCard;
      LinearLayout layoutInputCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCard == null) {
        break missingId;
      }

      id = R.id.layoutIssueCountry;
      LinearLayout layoutIssueCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueCountry == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only after the first twelve children, btnClose through layoutPrivacy,
      // were found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new KycDialogBasicVerifyBinding((FrameLayout) rootView, btnClose, btnConfirm,
          inputFirstName, inputIDNumber, inputLastName, ivCountryIcon, layoutCountry, layoutHead,
          binding_layoutIdentityCard, layoutInputCard, layoutIssueCountry, layoutPrivacy, rootView_,
          scrollView, tvCountryValue, tvPrivacy);
    }
    // Example: if every view through ivCountryIcon exists but layoutCountry does not, id is
    // R.id.layoutCountry at the break, and the NullPointerException message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
