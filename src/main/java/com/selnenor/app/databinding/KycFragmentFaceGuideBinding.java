/*
 * Binds the kyc_fragment_face_guide screen: a continue button, a back image and three warning
 * items under a LinearLayout root. bind resolves the two plain views first. Then, for each of
 * itemWarn1 to itemWarn3, it finds the item's root by id and passes it to
 * KycLayoutFaceWarnItemBinding.bind, so the items are exposed as nested bindings rather than raw
 * views. The inflate overloads inflate the layout and delegate to bind, and any id that is not
 * found stops the chain with an error naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class KycFragmentFaceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView btnHeadBack;

  /**
   * Nested binding for the first warning item. itemWarn2 and itemWarn3 use the same binding class,
   * and each wraps a separate view found under its own id.
   */
  @NonNull
  public final KycLayoutFaceWarnItemBinding itemWarn1;

  @NonNull
  public final KycLayoutFaceWarnItemBinding itemWarn2;

  @NonNull
  public final KycLayoutFaceWarnItemBinding itemWarn3;

  private KycFragmentFaceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView btnHeadBack,
      @NonNull KycLayoutFaceWarnItemBinding itemWarn1,
      @NonNull KycLayoutFaceWarnItemBinding itemWarn2,
      @NonNull KycLayoutFaceWarnItemBinding itemWarn3) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHeadBack = btnHeadBack;
    this.itemWarn1 = itemWarn1;
    this.itemWarn2 = itemWarn2;
    this.itemWarn3 = itemWarn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentFaceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params. Attaching is done just below, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.kyc_fragment_face_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentFaceGuideBinding bind(@NonNull View rootView) {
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
      // The nested bind runs right after its root is found and before the next id is set, so the
      // items are bound in the order 1, 2, 3.
      KycLayoutFaceWarnItemBinding binding_itemWarn1 = KycLayoutFaceWarnItemBinding.bind(itemWarn1);

      id = R.id.itemWarn2;
      View itemWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWarn2 == null) {
        break missingId;
      }
      KycLayoutFaceWarnItemBinding binding_itemWarn2 = KycLayoutFaceWarnItemBinding.bind(itemWarn2);

      id = R.id.itemWarn3;
      View itemWarn3 = ViewBindings.findChildViewById(rootView, id);
      if (itemWarn3 == null) {
        break missingId;
      }
      KycLayoutFaceWarnItemBinding binding_itemWarn3 = KycLayoutFaceWarnItemBinding.bind(itemWarn3);

      return new KycFragmentFaceGuideBinding((LinearLayout) rootView, btnContinue, btnHeadBack,
          binding_itemWarn1, binding_itemWarn2, binding_itemWarn3);
    }
    // Only the first missing id is reported: if itemWarn1 and itemWarn2 are found but itemWarn3 is
    // not, id is R.id.itemWarn3 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
