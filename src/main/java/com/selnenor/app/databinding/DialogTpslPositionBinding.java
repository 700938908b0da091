/*
 * Binds the dialog_tpsl_position layout to fields for twelve required children under a
 * LinearLayout root, among them a SlidingScaleTabLayout and a SelnenorViewPager. inflate creates
 * the tree without letting the inflater attach it, optionally adds it to the parent by hand, then
 * calls bind. bind resolves each id before calling the private constructor. A child that cannot be
 * found stops binding with a NullPointerException naming that id's resource.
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

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class DialogTpslPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTypeTv;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as SelnenorViewPager, so bind's lookup result is assigned to that type; a view under
   * this id of an unrelated class would fail at that point with a ClassCastException.
   */
  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private, so instances come only from bind, once all twelve children have been found.
   */
  private DialogTpslPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTypeTv,
      @NonNull ImageView chainIv, @NonNull ImageView coinIv, @NonNull TextView entryPriceTv,
      @NonNull TextView lastPriceTv, @NonNull TextView liqPriceTv, @NonNull TextView sizeTv,
      @NonNull TextView symbolTv, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull ImageView tipIv, @NonNull TextView titleTv, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.actionTypeTv = actionTypeTv;
    this.chainIv = chainIv;
    this.coinIv = coinIv;
    this.entryPriceTv = entryPriceTv;
    this.lastPriceTv = lastPriceTv;
    this.liqPriceTv = liqPriceTv;
    this.sizeTv = sizeTv;
    this.symbolTv = symbolTv;
    this.tabLayout = tabLayout;
    this.tipIv = tipIv;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTpslPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpslPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than the
    // parent; parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_tpsl_position, parent, false);
    // Adding the view by hand keeps bind working on the inflated root. Passing true with a null
    // parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only beneath rootView, excluding the root itself, and every one of
   * the twelve ids must resolve or the binding is abandoned.
   */
  @NonNull
  public static DialogTpslPositionBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing ends the search with its id.
    int id;
    missingId: {
      id = R.id.actionTypeTv;
      TextView actionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTypeTv == null) {
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a missing child is always reported
      // first, ahead of a wrong root type.
      return new DialogTpslPositionBinding((LinearLayout) rootView, actionTypeTv, chainIv, coinIv,
          entryPriceTv, lastPriceTv, liqPriceTv, sizeTv, symbolTv, tabLayout, tipIv, titleTv,
          viewPager);
    }
    // Reached only through a break, so id is the one that failed. For example, a missing sizeTv
    // leaves id at R.id.sizeTv after six earlier successes, and getResourceName turns it into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
