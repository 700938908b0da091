/*
 * Binds the subaccount_dialog_switch_account_item layout: a LinearLayout root with a check
 * ImageView and an AppCompatTextView. SubaccountDialogSwitchAccountBinding also uses bind directly
 * on a view inside its own layout. For that reason, whatever view carries the layoutMainAccount id
 * there must also be a LinearLayout containing both of these ids.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubaccountDialogSwitchAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * The same object as the private rootView, since bind passes one cast root to both; it gives
   * public access to the root under the name root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tvName;

  private SubaccountDialogSwitchAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull LinearLayout root, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubaccountDialogSwitchAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubaccountDialogSwitchAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets this layout's root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.subaccount_dialog_switch_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubaccountDialogSwitchAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Cast here, between the two lookups. A non-LinearLayout root throws ClassCastException only
      // after ivChecked is found, and before tvName is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // root is passed twice, filling both the private rootView and the public root field with the
      // same instance.
      return new SubaccountDialogSwitchAccountItemBinding(root, ivChecked, root, tvName);
    }
    // id holds ivChecked or tvName, whichever lookup failed. When called from the switch-account
    // binding, this exception escapes through that binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
