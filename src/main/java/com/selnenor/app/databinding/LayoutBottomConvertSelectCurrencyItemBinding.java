/*
 * Holds typed references to the five child views of
 * R.layout.layout_bottom_convert_select_currency_item: one image view and four text views. Both
 * inflate overloads load the layout and end in bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each child by id and passes them with the root to the private
 * constructor, or throws NullPointerException naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomConvertSelectCurrencyItemBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, the class bind casts the root to
   * once every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSymbol;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFiat;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSymbol;

  private LayoutBottomConvertSelectCurrencyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSymbol, @NonNull TextView tvDisplayName, @NonNull TextView tvFiat,
      @NonNull TextView tvNum, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.tvDisplayName = tvDisplayName;
    this.tvFiat = tvFiat;
    this.tvNum = tvNum;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomConvertSelectCurrencyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomConvertSelectCurrencyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params of the parent's type for
    // the root; attaching happens separately below, so passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bottom_convert_select_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomConvertSelectCurrencyItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still holding the id it searched for, so the lines
    // after it name the first absent view; if only tvFiat is missing, the message names that id
    // and tvNum and tvSymbol are never searched.
    missingId: {
      id = R.id.ivSymbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvFiat;
      TextView tvFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvFiat == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new LayoutBottomConvertSelectCurrencyItemBinding((RelativeLayout) rootView, ivSymbol,
          tvDisplayName, tvFiat, tvNum, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
