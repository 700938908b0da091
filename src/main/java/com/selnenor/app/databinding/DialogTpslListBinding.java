/*
 * Binds the dialog_tpsl_list layout to fields for nine required children under a LinearLayout
 * root, including a SlidingScaleTabLayout and a NestedScrollViewPager. inflate produces the tree
 * and passes its root to bind. bind resolves each id, builds the binding only when all resolve,
 * and otherwise throws with the name of the first unresolved id.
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

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.contract.tpsl.NestedScrollViewPager;

public final class DialogTpslListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTypeTv;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView symbolTv;

  /**
   * tabLayout and viewPager are exposed separately; nothing here links them, so any pairing
   * between them is left to the caller.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollViewPager viewPager;

  /**
   * Private, so construction goes only through bind, which supplies nine non-null children plus
   * the cast root.
   */
  private DialogTpslListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTypeTv,
      @NonNull ImageView chainIv, @NonNull ImageView closeIv, @NonNull ImageView coinIv,
      @NonNull TextView symbolTv, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull ImageView tipIv, @NonNull TextView titleTv,
      @NonNull NestedScrollViewPager viewPager) {
    this.rootView = rootView;
    this.actionTypeTv = actionTypeTv;
    this.chainIv = chainIv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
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
  public static DialogTpslListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpslListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which is
    // what bind expects. parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_tpsl_list, parent, false);
    // A true attachToParent together with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine ids are required. findChildViewById searches below rootView but not rootView itself,
   * so the first null lookup stops the binding.
   */
  @NonNull
  public static DialogTpslListBinding bind(@NonNull View rootView) {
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

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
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
      NestedScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a missing child is
      // reported before any ClassCastException on the root type.
      return new DialogTpslListBinding((LinearLayout) rootView, actionTypeTv, chainIv, closeIv,
          coinIv, symbolTv, tabLayout, tipIv, titleTv, viewPager);
    }
    // id still holds the value that failed; for example, a missing tipIv leaves id at R.id.tipIv
    // once the six earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
