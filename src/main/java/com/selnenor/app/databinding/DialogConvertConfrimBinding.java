/*
 * Binds the dialog_convert_confrim layout to twelve typed view fields: currency icons, amount and
 * symbol texts, a return icon, a confirm row, and an auto-transfer switch with its row. inflate
 * creates the tree and passes it to bind. bind looks up each id in order and constructs the
 * binding only once every view is found. A missing view throws a NullPointerException naming its
 * id. The root element must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.AutoFitTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogConvertConfrimBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind obtains it by casting its argument
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFromCurrency;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final ImageView ivToCurrency;

  @NonNull
  public final LinearLayout layoutAutoTransfer;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final SelnenorSwitch switchAutoTransfer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFate;

  @NonNull
  public final AutoFitTextView tvFromAmount;

  @NonNull
  public final AutoFitTextView tvFromSymbol;

  @NonNull
  public final AutoFitTextView tvToAmount;

  @NonNull
  public final AutoFitTextView tvToSymbol;

  /**
   * Four parameters share the AutoFitTextView type, and two share ImageView. Arguments must be
   * passed in exactly this order, because a swap among same-typed ones compiles but binds the
   * wrong view.
   */
  private DialogConvertConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFromCurrency, @NonNull AppCompatImageView ivReturn,
      @NonNull ImageView ivToCurrency, @NonNull LinearLayout layoutAutoTransfer,
      @NonNull LinearLayout layoutConfirm, @NonNull SelnenorSwitch switchAutoTransfer,
      @NonNull TextView tvConfirm, @NonNull TextView tvFate, @NonNull AutoFitTextView tvFromAmount,
      @NonNull AutoFitTextView tvFromSymbol, @NonNull AutoFitTextView tvToAmount,
      @NonNull AutoFitTextView tvToSymbol) {
    this.rootView = rootView;
    this.ivFromCurrency = ivFromCurrency;
    this.ivReturn = ivReturn;
    this.ivToCurrency = ivToCurrency;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.layoutConfirm = layoutConfirm;
    this.switchAutoTransfer = switchAutoTransfer;
    this.tvConfirm = tvConfirm;
    this.tvFate = tvFate;
    this.tvFromAmount = tvFromAmount;
    this.tvFromSymbol = tvFromSymbol;
    this.tvToAmount = tvToAmount;
    this.tvToSymbol = tvToSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent-derived layout params; the caller attaches
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so parent only supplies layout params. addView
    // below attaches the tree, and it throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_convert_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertConfrimBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.ivFromCurrency;
      // findChildViewById searches descendants of rootView only, so an id set on the root element
      // itself would be reported as missing.
      ImageView ivFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivFromCurrency == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      // ivReturn is declared as AppCompatImageView while the two currency icons are plain
      // ImageView. The view found for this id must be an AppCompatImageView instance or the
      // assignment fails.
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivToCurrency;
      ImageView ivToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivToCurrency == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.switchAutoTransfer;
      // SelnenorSwitch and AutoFitTextView must be the actual classes in the layout, or these
      // assignments throw ClassCastException.
      SelnenorSwitch switchAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTransfer == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFate;
      TextView tvFate = ViewBindings.findChildViewById(rootView, id);
      if (tvFate == null) {
        break missingId;
      }

      id = R.id.tvFromAmount;
      // The amount and symbol views on both sides are declared as AutoFitTextView. Replacing any
      // of them in the layout with a plain TextView breaks binding for the whole dialog.
      AutoFitTextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tvFromSymbol;
      AutoFitTextView tvFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbol == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      AutoFitTextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tvToSymbol;
      AutoFitTextView tvToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbol == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new DialogConvertConfrimBinding((LinearLayout) rootView, ivFromCurrency, ivReturn,
          ivToCurrency, layoutAutoTransfer, layoutConfirm, switchAutoTransfer, tvConfirm, tvFate,
          tvFromAmount, tvFromSymbol, tvToAmount, tvToSymbol);
    }
    // The id reported is the first missing one in lookup order. For example, with tvFate and
    // tvToSymbol both absent, the message ends in id/tvFate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
