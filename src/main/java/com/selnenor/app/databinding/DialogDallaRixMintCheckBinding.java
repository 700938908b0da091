/*
 * Binds one inflated dialog layout to typed final fields: a LinearLayout root with two TextViews
 * and an ImageView. Callers either inflate through this class or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id. If any child is absent, bind
 * stops and throws with that id's resource name.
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

import com.selnenor.app.R;

public final class DialogDallaRixMintCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView goKycTv;

  private DialogDallaRixMintCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView checkTv,
      @NonNull ImageView closeIv, @NonNull TextView goKycTv) {
    this.rootView = rootView;
    this.checkTv = checkTv;
    this.closeIv = closeIv;
    this.goKycTv = goKycTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDallaRixMintCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDallaRixMintCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from parent
    // while still returning the inflated root itself, which is what bind needs. Attaching is then
    // done by hand, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_soul_pass_mint_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDallaRixMintCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.goKycTv;
      TextView goKycTv = ViewBindings.findChildViewById(rootView, id);
      if (goKycTv == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogDallaRixMintCheckBinding((LinearLayout) rootView, checkTv, closeIv,
          goKycTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
