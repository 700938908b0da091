/*
 * Gives typed access to nine views of the fiat_add_account_step1 layout. These are image, text and
 * LinearLayout children whose names split them into a currency group and a method group, plus
 * tvLowerFee. The holder is used on its own through inflate or bind.
 * FiatWithdrawAddAccountDialogBinding also binds it as a nested part, passing its
 * layoutSelectCurrency view to bind here. On both paths bind must find all nine ids or it throws,
 * so renaming an id in this layout breaks the dialog binding as well.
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

public final class FiatAddAccountStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrencyArrow;

  @NonNull
  public final ImageView ivCurrencyIcon;

  @NonNull
  public final ImageView ivMethodArrow;

  @NonNull
  public final ImageView ivMethodIcon;

  @NonNull
  public final LinearLayout layoutCurrencyChoose;

  @NonNull
  public final LinearLayout layoutMethodChoose;

  @NonNull
  public final TextView tvCurrencyValue;

  @NonNull
  public final TextView tvLowerFee;

  @NonNull
  public final TextView tvMethodValue;

  /**
   * Private so that only bind, after its null checks, can create instances. The parameter order
   * here is the order in which bind passes the views.
   */
  private FiatAddAccountStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrencyArrow, @NonNull ImageView ivCurrencyIcon,
      @NonNull ImageView ivMethodArrow, @NonNull ImageView ivMethodIcon,
      @NonNull LinearLayout layoutCurrencyChoose, @NonNull LinearLayout layoutMethodChoose,
      @NonNull TextView tvCurrencyValue, @NonNull TextView tvLowerFee,
      @NonNull TextView tvMethodValue) {
    this.rootView = rootView;
    this.ivCurrencyArrow = ivCurrencyArrow;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.ivMethodArrow = ivMethodArrow;
    this.ivMethodIcon = ivMethodIcon;
    this.layoutCurrencyChoose = layoutCurrencyChoose;
    this.layoutMethodChoose = layoutMethodChoose;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvLowerFee = tvLowerFee;
    this.tvMethodValue = tvMethodValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiatAddAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiatAddAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. When called with attachToParent true, the caller must pass a
    // non-null parent, because parent.addView runs on it directly.
    View root = inflater.inflate(R.layout.fiat_add_account_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiatAddAccountStep1Binding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    // Nine lookups run in alphabetical order of id name. The first null ends the block with id
    // holding that view's id, so a layout missing both tvLowerFee and tvMethodValue reports only
    // tvLowerFee.
    missingId: {
      id = R.id.ivCurrencyArrow;
      ImageView ivCurrencyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyArrow == null) {
        break missingId;
      }

      id = R.id.ivCurrencyIcon;
      ImageView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.ivMethodArrow;
      ImageView ivMethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodArrow == null) {
        break missingId;
      }

      id = R.id.ivMethodIcon;
      ImageView ivMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodIcon == null) {
        break missingId;
      }

      id = R.id.layoutCurrencyChoose;
      LinearLayout layoutCurrencyChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyChoose == null) {
        break missingId;
      }

      id = R.id.layoutMethodChoose;
      LinearLayout layoutMethodChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethodChoose == null) {
        break missingId;
      }

      id = R.id.tvCurrencyValue;
      TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tvLowerFee;
      TextView tvLowerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerFee == null) {
        break missingId;
      }

      id = R.id.tvMethodValue;
      TextView tvMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodValue == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout for this cast. When bound from the
      // dialog, that means the view with id layoutSelectCurrency must be one.
      return new FiatAddAccountStep1Binding((LinearLayout) rootView, ivCurrencyArrow, ivCurrencyIcon,
          ivMethodArrow, ivMethodIcon, layoutCurrencyChoose, layoutMethodChoose, tvCurrencyValue,
          tvLowerFee, tvMethodValue);
    }
    // The name lookup happens only on the failure path, so a successful bind never reads the
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
