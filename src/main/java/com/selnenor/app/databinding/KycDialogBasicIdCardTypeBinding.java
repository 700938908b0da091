/*
 * Binds the kyc_dialog_basic_id_card_type layout. Its root LinearLayout serves both as the binding
 * root and as dialogBottomLayout, and it holds four child views that are each bound in turn by
 * KycIdCardTypeItemBinding. inflate builds the tree and delegates to bind. bind finds each child
 * by id, wraps it in its own binding, and throws an exception naming the first id that is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycDialogBasicIdCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  /**
   * Nested binding built by KycIdCardTypeItemBinding.bind on the child found under
   * layoutIdentityCard1; the other three card fields follow the same pattern.
   */
  @NonNull
  public final KycIdCardTypeItemBinding layoutIdentityCard1;

  @NonNull
  public final KycIdCardTypeItemBinding layoutIdentityCard2;

  @NonNull
  public final KycIdCardTypeItemBinding layoutIdentityCard3;

  @NonNull
  public final KycIdCardTypeItemBinding layoutIdentityCard4;

  private KycDialogBasicIdCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBottomLayout,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard1,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard2,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard3,
      @NonNull KycIdCardTypeItemBinding layoutIdentityCard4) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.layoutIdentityCard1 = layoutIdentityCard1;
    this.layoutIdentityCard2 = layoutIdentityCard2;
    this.layoutIdentityCard3 = layoutIdentityCard3;
    this.layoutIdentityCard4 = layoutIdentityCard4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogBasicIdCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogBasicIdCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here a given parent only lends layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.kyc_dialog_basic_id_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogBasicIdCardTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check can run.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      id = R.id.layoutIdentityCard1;
      View layoutIdentityCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup, so card 1 is bound before card 2 is even
      // looked up; an exception from the nested bind propagates unchanged and skips the rest.
      KycIdCardTypeItemBinding binding_layoutIdentityCard1 = KycIdCardTypeItemBinding.bind(layoutIdentityCard1);

      id = R.id.layoutIdentityCard2;
      View layoutIdentityCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityCard2 == null) {
        break missingId;
      }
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

      return new KycDialogBasicIdCardTypeBinding((LinearLayout) rootView, dialogBottomLayout,
          binding_layoutIdentityCard1, binding_layoutIdentityCard2, binding_layoutIdentityCard3,
          binding_layoutIdentityCard4);
    }
    // Example: with the first two cards present and layoutIdentityCard3 absent, id is
    // R.id.layoutIdentityCard3 at the break, and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
