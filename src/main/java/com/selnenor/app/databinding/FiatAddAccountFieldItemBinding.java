/*
 * Binds the fiat_add_account_field_item layout under a LinearLayout root. Its views are an
 * AppCompatEditText edtField, an AppCompatTextView tvField, a TextView tvFieldName, an ImageView
 * ivSelectArrow and a LinearLayout layoutCurrencyChoose. Instances are built only through bind,
 * reached directly or from either inflate overload, and bind requires all five children to be
 * present. The holder keeps no state beyond these final references, so one instance matches one
 * inflated tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class FiatAddAccountFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtField;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final LinearLayout layoutCurrencyChoose;

  @NonNull
  public final AppCompatTextView tvField;

  @NonNull
  public final TextView tvFieldName;

  private FiatAddAccountFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtField, @NonNull ImageView ivSelectArrow,
      @NonNull LinearLayout layoutCurrencyChoose, @NonNull AppCompatTextView tvField,
      @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.edtField = edtField;
    this.ivSelectArrow = ivSelectArrow;
    this.layoutCurrencyChoose = layoutCurrencyChoose;
    this.tvField = tvField;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiatAddAccountFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiatAddAccountFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent. Attaching inside inflate would make it return the parent rather than the row's own
    // root.
    View root = inflater.inflate(R.layout.fiat_add_account_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiatAddAccountFieldItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // The typed local takes findChildViewById's result through an implicit cast. If the view
      // with this id has a different class, the assignment throws ClassCastException before the
      // null check is reached.
      id = R.id.edtField;
      AppCompatEditText edtField = ViewBindings.findChildViewById(rootView, id);
      if (edtField == null) {
        break missingId;
      }

      id = R.id.ivSelectArrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      id = R.id.layoutCurrencyChoose;
      LinearLayout layoutCurrencyChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyChoose == null) {
        break missingId;
      }

      id = R.id.tvField;
      AppCompatTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      return new FiatAddAccountFieldItemBinding((LinearLayout) rootView, edtField, ivSelectArrow,
          layoutCurrencyChoose, tvField, tvFieldName);
    }
    // If, say, edtField and ivSelectArrow are found but layoutCurrencyChoose is not, id was last
    // set to R.id.layoutCurrencyChoose, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
