/*
 * Binds the dialog_select_market_symbol layout: an ImageView btnClearInput, a View dividerView, an
 * AppCompatEditText edtSarch, a SlidingScaleTabLayout and a SelnenorViewPager, found by id under a
 * LinearLayout root. inflate builds the tree and calls bind, which fills all five fields or
 * throws, so no field of a binding is null. The ids here are camelCase and match the field names
 * exactly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectMarketSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearInput;

  /**
   * Typed as plain View, so whatever view class carries the dividerView id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText edtSarch;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private DialogSelectMarketSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearInput, @NonNull View dividerView,
      @NonNull AppCompatEditText edtSarch, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.btnClearInput = btnClearInput;
    this.dividerView = dividerView;
    this.edtSarch = edtSarch;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMarketSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMarketSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so that the layout root comes back; attachToParent is then
    // honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_market_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMarketSymbolBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Lookups go btnClearInput, dividerView, edtSarch, tabLayout, viewpager. The first that
    // returns null ends the block, and its id, still held in id, goes into the exception message.
    missingId: {
      id = R.id.btnClearInput;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edtSarch;
      AppCompatEditText edtSarch = ViewBindings.findChildViewById(rootView, id);
      if (edtSarch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The assignment checks the found view's class, so a view with this id that is not a
      // SlidingScaleTabLayout throws ClassCastException here.
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogSelectMarketSymbolBinding((LinearLayout) rootView, btnClearInput, dividerView,
          edtSarch, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
