/*
 * Binds the dialog_convert_choose_digital_currency layout to fifteen typed view fields: two
 * buttons, a search field and its clear icon, from and to symbol rows, an add-funds area, a list,
 * and an empty-state block. inflate creates the tree and hands it to bind. bind resolves each id
 * in turn and only constructs the binding when all of them are present. A missing view stops
 * binding with a NullPointerException that names its id. The root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogConvertChooseDigitalCurrencyBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; set from the view passed to bind after a
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final AppCompatImageView ivFromSymbol;

  @NonNull
  public final AppCompatImageView ivToSymbol;

  @NonNull
  public final LinearLayout layoutAddFunds;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutSearchCoin;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvFromSymbol;

  @NonNull
  public final TextView tvToSymbol;

  /**
   * There are sixteen positional parameters, five of them plain LinearLayouts besides the root.
   * Swapping two same-typed arguments in the call from bind would still compile but would bind the
   * wrong views, so the order here and in that call must match.
   */
  private DialogConvertChooseDigitalCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeposit, @NonNull ImageView btnSearchClear,
      @NonNull MaterialButton btnTransfer, @NonNull LinearLayout emptyView,
      @NonNull TextInputEditText etSearch, @NonNull AppCompatImageView ivFromSymbol,
      @NonNull AppCompatImageView ivToSymbol, @NonNull LinearLayout layoutAddFunds,
      @NonNull LinearLayout layoutFrom, @NonNull LinearLayout layoutSearchCoin,
      @NonNull LinearLayout layoutTo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvFromSymbol, @NonNull TextView tvToSymbol) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnSearchClear = btnSearchClear;
    this.btnTransfer = btnTransfer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivFromSymbol = ivFromSymbol;
    this.ivToSymbol = ivToSymbol;
    this.layoutAddFunds = layoutAddFunds;
    this.layoutFrom = layoutFrom;
    this.layoutSearchCoin = layoutSearchCoin;
    this.layoutTo = layoutTo;
    this.recyclerView = recyclerView;
    this.tvEmptyTips = tvEmptyTips;
    this.tvFromSymbol = tvFromSymbol;
    this.tvToSymbol = tvToSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertChooseDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved into layout params, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertChooseDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes layout params. Attaching is done by
    // addView below, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_convert_choose_digital_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertChooseDigitalCurrencyBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.btnDeposit;
      // findChildViewById searches only below rootView, so every id here must be on a descendant,
      // not on the root element.
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      // The layout id is btn_search_clear but the field is btnSearchClear; renaming the id in the
      // layout changes this R constant, so both must change together.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The assignment's declared type drives the cast inside findChildViewById. A view with this
      // id that is not a TextInputEditText throws ClassCastException here rather than reaching the
      // missing-id path.
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivFromSymbol;
      AppCompatImageView ivFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivFromSymbol == null) {
        break missingId;
      }

      id = R.id.ivToSymbol;
      AppCompatImageView ivToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivToSymbol == null) {
        break missingId;
      }

      id = R.id.layoutAddFunds;
      LinearLayout layoutAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFunds == null) {
        break missingId;
      }

      id = R.id.layoutFrom;
      LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layout_search_coin;
      LinearLayout layoutSearchCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCoin == null) {
        break missingId;
      }

      id = R.id.layoutTo;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list is only looked up here; its adapter and layout manager are not set anywhere in
      // this binding, so whoever uses the binding must supply them.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvFromSymbol;
      TextView tvFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbol == null) {
        break missingId;
      }

      id = R.id.tvToSymbol;
      TextView tvToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbol == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all fifteen lookups pass, so a wrong root type
      // is reported only when every child is present.
      return new DialogConvertChooseDigitalCurrencyBinding((LinearLayout) rootView, btnDeposit,
          btnSearchClear, btnTransfer, emptyView, etSearch, ivFromSymbol, ivToSymbol,
          layoutAddFunds, layoutFrom, layoutSearchCoin, layoutTo, recyclerView, tvEmptyTips,
          tvFromSymbol, tvToSymbol);
    }
    // The exception names the first absent id in lookup order. For example, with emptyView and
    // tvToSymbol both missing, the message ends in id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
