/*
 * Gives typed access to one row of the fiat_add_account_confirm_info_item layout: an ImageView
 * ivFieldIcon and TextViews tvFieldName and tvValue inside a LinearLayout root. inflate creates
 * the row, and bind resolves the three views by id. The constructor is private and only bind calls
 * it, after its null checks, so every instance holds three non-null views.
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

public final class FiatAddAccountConfirmInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFieldIcon;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvValue;

  private FiatAddAccountConfirmInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFieldIcon, @NonNull TextView tvFieldName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivFieldIcon = ivFieldIcon;
    this.tvFieldName = tvFieldName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiatAddAccountConfirmInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row is not attached anywhere, and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiatAddAccountConfirmInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fiat_add_account_confirm_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiatAddAccountConfirmInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    // Lookups run icon, then name, then value. The first one that returns null decides which id
    // the exception names, even if later views are missing too.
    missingId: {
      id = R.id.ivFieldIcon;
      ImageView ivFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldIcon == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FiatAddAccountConfirmInfoItemBinding((LinearLayout) rootView, ivFieldIcon,
          tvFieldName, tvValue);
    }
    // id is always a real R.id constant by this point, so looking up its name serves only to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
