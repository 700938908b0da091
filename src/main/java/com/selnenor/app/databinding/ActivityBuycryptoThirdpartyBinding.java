/*
 * Binds the third-party purchase screen, which has a bottom area with a confirm button, three
 * repeated step blocks, a privacy check image and header and disclaimer texts. inflate creates the
 * tree and calls bind. bind looks up each view in order. The three step blocks are found as plain
 * views and each is wrapped by LayoutThirdpartyStepBinding.bind, so this binding holds nested
 * bindings for them rather than raw views. Any lookup that comes back null stops the process and
 * throws, naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoThirdpartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A nested binding rather than a view; the step's own children are reached through it, and its
   * root is the view found under R.id.layout_step_1.
   */
  @NonNull
  public final LayoutThirdpartyStepBinding layoutStep1;

  @NonNull
  public final LayoutThirdpartyStepBinding layoutStep2;

  @NonNull
  public final LayoutThirdpartyStepBinding layoutStep3;

  /**
   * An ImageView used for the privacy check; any checked state is kept by calling code, not by
   * this binding.
   */
  @NonNull
  public final ImageView privacyCheck;

  @NonNull
  public final TextView tvDisclaimerContent;

  @NonNull
  public final TextView tvDisclaimerTitle;

  @NonNull
  public final TextView tvHeaderDesc;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, called only by bind once every plain view and all three nested bindings exist, so
   * every field is non-null.
   */
  private ActivityBuycryptoThirdpartyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull MaterialButton btnConfirm,
      @NonNull LayoutThirdpartyStepBinding layoutStep1,
      @NonNull LayoutThirdpartyStepBinding layoutStep2,
      @NonNull LayoutThirdpartyStepBinding layoutStep3, @NonNull ImageView privacyCheck,
      @NonNull TextView tvDisclaimerContent, @NonNull TextView tvDisclaimerTitle,
      @NonNull TextView tvHeaderDesc, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.privacyCheck = privacyCheck;
    this.tvDisclaimerContent = tvDisclaimerContent;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuycryptoThirdpartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout params from the layout are not applied until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycryptoThirdpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params and the explicit addView below
    // attaches once; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_buycrypto_thirdparty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuycryptoThirdpartyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups follow field order, so if several views are absent only the first one checked,
      // starting here, appears in the error.
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_step_1;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught here, so they leave this method directly
      // instead of through the missingId path.
      LayoutThirdpartyStepBinding binding_layoutStep1 = LayoutThirdpartyStepBinding.bind(layoutStep1);

      id = R.id.layout_step_2;
      View layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }
      // Same pattern as step 1; each step block needs its own id because all three share one
      // binding class.
      LayoutThirdpartyStepBinding binding_layoutStep2 = LayoutThirdpartyStepBinding.bind(layoutStep2);

      id = R.id.layout_step_3;
      View layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }
      // The three nested bindings come from separate views, so changes made through one step do
      // not touch the other two.
      LayoutThirdpartyStepBinding binding_layoutStep3 = LayoutThirdpartyStepBinding.bind(layoutStep3);

      id = R.id.privacy_check;
      ImageView privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_content;
      TextView tvDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_title;
      TextView tvDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_desc;
      TextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, after
      // all eleven lookups have passed.
      return new ActivityBuycryptoThirdpartyBinding((LinearLayout) rootView, bottomLayout,
          btnConfirm, binding_layoutStep1, binding_layoutStep2, binding_layoutStep3, privacyCheck,
          tvDisclaimerContent, tvDisclaimerTitle, tvHeaderDesc, tvHeaderTitle);
    }
    // Example: if btn_confirm is found but layout_step_1 is missing, id holds R.id.layout_step_1
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
