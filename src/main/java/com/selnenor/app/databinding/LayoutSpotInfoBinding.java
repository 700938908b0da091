/*
 * Holds typed references to the views of the layout_spot_info layout, whose top view is a
 * NestedScrollView. The inflate overloads create the view tree and pass it to bind, and bind can
 * also be used alone on a tree inflated elsewhere. bind checks nineteen required child views by id
 * in a fixed order and leaves a labeled block at the first absent one, throwing a
 * NullPointerException naming that id. Otherwise it passes all nineteen to the private
 * constructor. The fields are final, so a binding keeps pointing at the same views for as long as
 * it is held.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutSpotInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is NestedScrollView rather
   * than plain View, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView circulatingSupplyTv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final LinearLayout exploreLayout;

  @NonNull
  public final TextView explorerTv;

  @NonNull
  public final TextView fullDilutedTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView launchDateTv;

  @NonNull
  public final TextView launchPriceTv;

  @NonNull
  public final TextView marketCapTv;

  @NonNull
  public final TextView maxSupplyTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView totalSupplyTv;

  @NonNull
  public final TextView viewMoreTv;

  @NonNull
  public final TextView webSiteTv;

  @NonNull
  public final LinearLayout websiteLayout;

  private LayoutSpotInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView circulatingSupplyTv, @NonNull ImageView currencyIv,
      @NonNull TextView currencyTv, @NonNull LinearLayout exploreLayout,
      @NonNull TextView explorerTv, @NonNull TextView fullDilutedTv, @NonNull TextView introTv,
      @NonNull TextView introductionTv, @NonNull TextView launchDateTv,
      @NonNull TextView launchPriceTv, @NonNull TextView marketCapTv, @NonNull TextView maxSupplyTv,
      @NonNull TextView moreTv, @NonNull TextView rankTv, @NonNull TextView symbolTv,
      @NonNull TextView totalSupplyTv, @NonNull TextView viewMoreTv, @NonNull TextView webSiteTv,
      @NonNull LinearLayout websiteLayout) {
    this.rootView = rootView;
    this.circulatingSupplyTv = circulatingSupplyTv;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.exploreLayout = exploreLayout;
    this.explorerTv = explorerTv;
    this.fullDilutedTv = fullDilutedTv;
    this.introTv = introTv;
    this.introductionTv = introductionTv;
    this.launchDateTv = launchDateTv;
    this.launchPriceTv = launchPriceTv;
    this.marketCapTv = marketCapTv;
    this.maxSupplyTv = maxSupplyTv;
    this.moreTv = moreTv;
    this.rankTv = rankTv;
    this.symbolTv = symbolTv;
    this.totalSupplyTv = totalSupplyTv;
    this.viewMoreTv = viewMoreTv;
    this.webSiteTv = webSiteTv;
    this.websiteLayout = websiteLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching. The resulting
    // root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachToRoot
    // false keeps the return value the layout's own root. The manual addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break inside this block jumps past the constructor call straight to the exception
    // below, with id left at the failing value.
    missingId: {
      // Lookups run in this order, so the reported id is the first absent one in this order even
      // if several are missing. With both introTv and rankTv absent, only introTv is named.
      id = R.id.circulatingSupplyTv;
      TextView circulatingSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (circulatingSupplyTv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.exploreLayout;
      LinearLayout exploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.explorerTv;
      TextView explorerTv = ViewBindings.findChildViewById(rootView, id);
      if (explorerTv == null) {
        break missingId;
      }

      id = R.id.fullDilutedTv;
      TextView fullDilutedTv = ViewBindings.findChildViewById(rootView, id);
      if (fullDilutedTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.launchDateTv;
      TextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.launchPriceTv;
      TextView launchPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (launchPriceTv == null) {
        break missingId;
      }

      id = R.id.marketCapTv;
      TextView marketCapTv = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTv == null) {
        break missingId;
      }

      id = R.id.maxSupplyTv;
      TextView maxSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSupplyTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.totalSupplyTv;
      TextView totalSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyTv == null) {
        break missingId;
      }

      id = R.id.viewMoreTv;
      TextView viewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTv == null) {
        break missingId;
      }

      id = R.id.webSiteTv;
      TextView webSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (webSiteTv == null) {
        break missingId;
      }

      // Last of the nineteen lookups. Reaching the next line means every id resolved to a non-null
      // view.
      id = R.id.websiteLayout;
      LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // The cast assumes the top view is a NestedScrollView; any other root type throws
      // ClassCastException here even after every child was found. Arguments follow the
      // constructor's parameter order, where most are TextView, so a swapped pair would still
      // compile.
      return new LayoutSpotInfoBinding((NestedScrollView) rootView, circulatingSupplyTv,
          currencyIv, currencyTv, exploreLayout, explorerTv, fullDilutedTv, introTv, introductionTv,
          launchDateTv, launchPriceTv, marketCapTv, maxSupplyTv, moreTv, rankTv, symbolTv,
          totalSupplyTv, viewMoreTv, webSiteTv, websiteLayout);
    }
    // getResourceName converts the integer id into its full resource name, so the exception
    // message reads as a named id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
