/*
 * Gives typed access to the five child views of the dialog_mint_group_pass layout on a
 * LinearLayout root. The resource IDs use underscores while the fields use camel case; for example
 * R.id.et_mint_amount is stored in etMintAmount. inflate creates the root detached, optionally
 * adds it to a parent, and calls bind, which throws a NullPointerException naming the first ID it
 * cannot find and otherwise returns a binding with every field set.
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

import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class DialogMintGroupPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom edit text type from the trade UI package; the view with this ID must be a
   * TradeEditText or the cast in bind fails.
   */
  @NonNull
  public final TradeEditText etMintAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGroupPassName;

  @NonNull
  public final TextView tvMint;

  @NonNull
  public final TextView tvMintPrice;

  private DialogMintGroupPassBinding(@NonNull LinearLayout rootView,
      @NonNull TradeEditText etMintAmount, @NonNull ImageView ivClose,
      @NonNull TextView tvGroupPassName, @NonNull TextView tvMint, @NonNull TextView tvMintPrice) {
    this.rootView = rootView;
    this.etMintAmount = etMintAmount;
    this.ivClose = ivClose;
    this.tvGroupPassName = tvGroupPassName;
    this.tvMint = tvMint;
    this.tvMintPrice = tvMintPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMintGroupPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMintGroupPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root; addView
    // attaches it afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mint_group_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMintGroupPassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      // The lookup uses the underscored resource name even though the local variable and field are
      // camel case; renaming either one does not change the other.
      id = R.id.et_mint_amount;
      TradeEditText etMintAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMintAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_group_pass_name;
      TextView tvGroupPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPassName == null) {
        break missingId;
      }

      id = R.id.tv_mint;
      TextView tvMint = ViewBindings.findChildViewById(rootView, id);
      if (tvMint == null) {
        break missingId;
      }

      id = R.id.tv_mint_price;
      TextView tvMintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMintPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children have been found.
      return new DialogMintGroupPassBinding((LinearLayout) rootView, etMintAmount, ivClose,
          tvGroupPassName, tvMint, tvMintPrice);
    }
    // Example: if et_mint_amount and iv_close are found but tv_group_pass_name is missing, id
    // holds that ID, and the message shows its underscored resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
