/*
 * Maps the available-detail dialog layout, rooted in a LinearLayout, onto a close icon and seven
 * text views. Both inflate overloads delegate to bind. bind looks up all eight children in
 * declaration order before it hands them to the private constructor, so a returned binding never
 * holds a null field. If the layout lacks any of these ids, no binding is produced and a
 * NullPointerException names the first absent one.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAvailableDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView lendingAccountAvailableTv;

  @NonNull
  public final TextView maxAvailTv;

  @NonNull
  public final TextView spotAccountAvailableTv;

  @NonNull
  public final TextView tvLendingSupply;

  @NonNull
  public final TextView tvSpotSupply;

  @NonNull
  public final TextView tvTitleAccount;

  @NonNull
  public final TextView tvTitleSupply;

  /**
   * Only bind calls this, after it has checked each argument against null.
   */
  private DialogAvailableDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView lendingAccountAvailableTv, @NonNull TextView maxAvailTv,
      @NonNull TextView spotAccountAvailableTv, @NonNull TextView tvLendingSupply,
      @NonNull TextView tvSpotSupply, @NonNull TextView tvTitleAccount,
      @NonNull TextView tvTitleSupply) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lendingAccountAvailableTv = lendingAccountAvailableTv;
    this.maxAvailTv = maxAvailTv;
    this.spotAccountAvailableTv = spotAccountAvailableTv;
    this.tvLendingSupply = tvLendingSupply;
    this.tvSpotSupply = tvSpotSupply;
    this.tvTitleAccount = tvTitleAccount;
    this.tvTitleSupply = tvTitleSupply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvailableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is inflated detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvailableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case, so the returned view is the layout root that bind expects
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_available_detail, parent, false);
    // Attaching with a null parent throws NullPointerException at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvailableDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that it always holds the id of the view being checked
      // when the block is left early.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lendingAccountAvailableTv;
      TextView lendingAccountAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (lendingAccountAvailableTv == null) {
        break missingId;
      }

      id = R.id.maxAvailTv;
      TextView maxAvailTv = ViewBindings.findChildViewById(rootView, id);
      if (maxAvailTv == null) {
        break missingId;
      }

      id = R.id.spotAccountAvailableTv;
      TextView spotAccountAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (spotAccountAvailableTv == null) {
        break missingId;
      }

      // The layout must contain the snake_case resource id; the camelCase field name is only the
      // Java side of the mapping.
      id = R.id.tv_lending_supply;
      TextView tvLendingSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvLendingSupply == null) {
        break missingId;
      }

      id = R.id.tv_spot_supply;
      TextView tvSpotSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotSupply == null) {
        break missingId;
      }

      id = R.id.tv_title_account;
      TextView tvTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccount == null) {
        break missingId;
      }

      id = R.id.tv_title_supply;
      TextView tvTitleSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSupply == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails with
      // ClassCastException here.
      return new DialogAvailableDetailBinding((LinearLayout) rootView, closeIv,
          lendingAccountAvailableTv, maxAvailTv, spotAccountAvailableTv, tvLendingSupply,
          tvSpotSupply, tvTitleAccount, tvTitleSupply);
    }
    // For example, if only tv_title_supply were absent, seven lookups would pass and the message
    // would carry that one resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
