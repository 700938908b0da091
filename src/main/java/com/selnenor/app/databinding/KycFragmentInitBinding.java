/*
 * Binds the kyc_fragment_init layout into one object holding typed references to its fifteen
 * required views. The four identity-card entries are included sub-layouts, each wrapped in its own
 * KycIdCardTypeItemBinding. inflate creates the view tree and hands its root to bind. bind
 * resolves the children in field order, creates the nested bindings as it goes, and returns only
 * when all of them exist. Otherwise it throws with the name of the first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

public final class KycFragmentInitBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to this type.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnContinue;

  public final ImageView btnHeadBack;

  public final TextInputEditText inputFirstName;

  public final TextInputEditText inputLastName;

  public final ImageView ivCountryIcon;

  public final LinearLayout layoutCountry;

  /**
   * Holds the nested binding, not the included view. The included view is reached through that
   * binding's getRoot.
   */
  public final KycIdCardTypeItemBinding layoutIdentityCard1;

  public final KycIdCardTypeItemBinding layoutIdentityCard2;

  public final KycIdCardTypeItemBinding layoutIdentityCard3;

  public final KycIdCardTypeItemBinding layoutIdentityCard4;

  public final LinearLayout layoutInputName;

  public final LinearLayout layoutIssueCountry;

  public final LinearLayout layoutPrivacy;

  public final TextView tvCountryValue;

  public final TextView tvIdTypeTitle;

  public final TextView tvPrivacy;

  private KycFragmentInitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView btnHeadBack,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputLastName,
      @NonNull ImageView ivCountryIcon, @NonNull LinearLayout layoutCountry,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard1,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard2,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard3,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard4,
      @NonNull LinearLayout layoutInputName, @NonNull LinearLayout layoutIssueCountry,
      @NonNull LinearLayout layoutPrivacy, @NonNull TextView tvCountryValue,
      @NonNull TextView tvIdTypeTitle, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHeadBack = btnHeadBack;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.ivCountryIcon = ivCountryIcon;
    this.layoutCountry = layoutCountry;
    this.layoutIdentityCard1 = layoutIdentityCard1;
    this.layoutIdentityCard2 = layoutIdentityCard2;
    this.layoutIdentityCard3 = layoutIdentityCard3;
    this.layoutIdentityCard4 = layoutIdentityCard4;
    this.layoutInputName = layoutInputName;
    this.layoutIssueCountry = layoutIssueCountry;
    this.layoutPrivacy = layoutPrivacy;
    this.tvCountryValue = tvCountryValue;
    this.tvIdTypeTitle = tvIdTypeTitle;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so inflate
    // always returns the layout's own root.
    View root = inflater.inflate(R.layout.kyc_fragment_init, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentInitBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the error path below the block. The only way out
    // of the block without a break is the return statement.
    missingId: {
      id = R.id.btnContinue;
      // Example: if btnContinue is missing, no later lookup runs and the exception names
      // id/btnContinue, even if other views are also absent.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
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

      id = R.id.layoutIdentityCard1;
      // Looked up as a plain View, because the child binding, not this class, types the views
      // inside the included layout.
      View layoutIdentityCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard1 == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found. Any requirements it has are
      // therefore checked before the next card is looked up.
      KycIdCardTypeItemBinding binding_layoutIdentityCard1 = KycIdCardTypeItemBinding.bind(layoutIdentityCard1);

      id = R.id.layoutIdentityCard2;
      View layoutIdentityCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard2 == null) {
        break missingId;
      }
      // Each of the four cards has its own id, so each gets an independent nested binding over its
      // own subtree.
      KycIdCardTypeItemBinding binding_layoutIdentityCard2 = KycIdCardTypeItemBinding.bind(layoutIdentityCard2);

      id = R.id.layoutIdentityCard3;
      View layoutIdentityCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard3 == null) {
        break missingId;
      }
      KycIdCardTypeItemBinding binding_layoutIdentityCard3 = KycIdCardTypeItemBinding.bind(layoutIdentityCard3);

      id = R.id.layoutIdentityCard4;
      View layoutIdentityCard4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard4 == null) {
        break missingId;
      }
      KycIdCardTypeItemBinding binding_layoutIdentityCard4 = KycIdCardTypeItemBinding.bind(layoutIdentityCard4);

      id = R.id.layoutInputName;
      LinearLayout layoutInputName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputName == null) {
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

      id = R.id.tvCountryValue;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvIdTypeTitle;
      TextView tvIdTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Lookup order and argument order both follow the field order. A reordered constructor call
      // would compile with the wrong view in a same-typed slot, such as inputFirstName and
      // inputLastName.
      return new KycFragmentInitBinding((LinearLayout) rootView, btnContinue, btnHeadBack,
          inputFirstName, inputLastName, ivCountryIcon, layoutCountry,
          binding_layoutIdentityCard1, binding_layoutIdentityCard2, binding_layoutIdentityCard3,
          binding_layoutIdentityCard4, layoutInputName, layoutIssueCountry, layoutPrivacy,
          tvCountryValue, tvIdTypeTitle, tvPrivacy);
    }
    // Converts the int id left by the last assignment into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
