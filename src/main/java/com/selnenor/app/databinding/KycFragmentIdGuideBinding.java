/*
 * Binds the kyc_fragment_id_guide screen, whose LinearLayout root holds a continue button, a back
 * image, a card icon and title, a tips container, a warning container and three warning items.
 * bind runs nine lookups in a fixed order. Each of the three items is found as a plain view and
 * then wrapped by KycLayoutCardWarnItemBinding.bind, so callers reach their inner views through
 * nested bindings. The inflate overloads inflate the layout and hand the root to bind, and any id
 * that cannot be found ends the lookup with an error naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class KycFragmentIdGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView btnHeadBack;

  /**
   * Nested binding over the first warning item. The three items share one binding class, but each
   * wraps the distinct view found under its own id.
   */
  @NonNull
  public final KycLayoutCardWarnItemBinding itemWarn1;

  @NonNull
  public final KycLayoutCardWarnItemBinding itemWarn2;

  @NonNull
  public final KycLayoutCardWarnItemBinding itemWarn3;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * The tips container is typed as a LinearLayout and the warning container as a ConstraintLayout.
   * The views found under those ids must be of these types, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTipsContainer;

  @NonNull
  public final ConstraintLayout layoutWarnContainer;

  @NonNull
  public final TextView tvCardTitle;

  private KycFragmentIdGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView btnHeadBack,
      @NonNull KycLayoutCardWarnItemBinding itemWarn1,
      @NonNull KycLayoutCardWarnItemBinding itemWarn2,
      @NonNull KycLayoutCardWarnItemBinding itemWarn3, @NonNull ImageView ivCardIcon,
      @NonNull LinearLayout layoutTipsContainer,
      @NonNull ConstraintLayout layoutWarnContainer, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHeadBack = btnHeadBack;
    this.itemWarn1 = itemWarn1;
    this.itemWarn2 = itemWarn2;
    this.itemWarn3 = itemWarn3;
    this.ivCardIcon = ivCardIcon;
    this.layoutTipsContainer = layoutTipsContainer;
    this.layoutWarnContainer = layoutWarnContainer;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentIdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentIdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens in the addView below, which
    // fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.kyc_fragment_id_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentIdGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.itemWarn1;
      View itemWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWarn1 == null) {
        break missingId;
      }
      // The item is bound right after its root is found, before the lookup moves on to itemWarn2.
      // The three nested binds therefore run in item order, ahead of the card icon and the
      // containers.
      KycLayoutCardWarnItemBinding binding_itemWarn1 = KycLayoutCardWarnItemBinding.bind(itemWarn1);

      id = R.id.itemWarn2;
      View itemWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWarn2 == null) {
        break missingId;
      }
      KycLayoutCardWarnItemBinding binding_itemWarn2 = KycLayoutCardWarnItemBinding.bind(itemWarn2);

      id = R.id.itemWarn3;
      View itemWarn3 = ViewBindings.findChildViewById(rootView, id);
      if (itemWarn3 == null) {
        break missingId;
      }
      KycLayoutCardWarnItemBinding binding_itemWarn3 = KycLayoutCardWarnItemBinding.bind(itemWarn3);

      // The remaining plain views are looked up after the three items, so a missing ivCardIcon is
      // reported only when all three items were found.
      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.layoutTipsContainer;
      LinearLayout layoutTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsContainer == null) {
        break missingId;
      }

      id = R.id.layoutWarnContainer;
      ConstraintLayout layoutWarnContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnContainer == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new KycFragmentIdGuideBinding((LinearLayout) rootView, btnContinue, btnHeadBack,
          binding_itemWarn1, binding_itemWarn2, binding_itemWarn3, ivCardIcon, layoutTipsContainer,
          layoutWarnContainer, tvCardTitle);
    }
    // Only the first failure is reported: with every view found except layoutWarnContainer, id
    // holds R.id.layoutWarnContainer here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
