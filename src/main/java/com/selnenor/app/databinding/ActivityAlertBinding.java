/*
 * Inflates the alert layout and finds its sixteen child views by ID, keeping them in final public
 * fields beside the LinearLayout root. Both inflate overloads feed bind, which looks the views up
 * in declaration order and throws NullPointerException naming the first one it cannot find. A
 * binding is therefore never returned partly filled.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.app.R;

public final class ActivityAlertBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; unlike the children, it is cast rather than
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView choosePriceArrowIv;

  @NonNull
  public final RelativeLayout choosePriceLayout;

  @NonNull
  public final TextView choosePriceTv;

  @NonNull
  public final TextView deleteAllTv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final LinearLayout listHeaderLayout;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TextView prefViewAll;

  /**
   * Found under the ID recyclerView, separate from rvPriceContent; the two lists are distinct
   * views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPriceContent;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed to SlidingTabLayout, so a view of another class under tl_tab_layout fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final SlidingTabLayout tlTabLayout;

  /**
   * Private; bind calls it only once all sixteen lookups have returned non-null views.
   */
  private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView choosePriceArrowIv, @NonNull RelativeLayout choosePriceLayout,
      @NonNull TextView choosePriceTv, @NonNull TextView deleteAllTv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView lastPriceTv,
      @NonNull LinearLayout listHeaderLayout, @NonNull TextView markPriceTv,
      @NonNull TextView prefViewAll, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvPriceContent, @NonNull TextView symbolTv,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleTv,
      @NonNull SlidingTabLayout tlTabLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.choosePriceArrowIv = choosePriceArrowIv;
    this.choosePriceLayout = choosePriceLayout;
    this.choosePriceTv = choosePriceTv;
    this.deleteAllTv = deleteAllTv;
    this.emptyLayout = emptyLayout;
    this.lastPriceTv = lastPriceTv;
    this.listHeaderLayout = listHeaderLayout;
    this.markPriceTv = markPriceTv;
    this.prefViewAll = prefViewAll;
    this.recyclerView = recyclerView;
    this.rvPriceContent = rvPriceContent;
    this.symbolTv = symbolTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.tlTabLayout = tlTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params written on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can derive layout params from it without adding
    // the view; adding happens next, only when asked.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing ID; for example,
    // if both choosePriceTv and symbolTv are absent, the message names choosePriceTv, the earlier
    // one.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.choosePriceArrowIv;
      ImageView choosePriceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceArrowIv == null) {
        break missingId;
      }

      id = R.id.choosePriceLayout;
      RelativeLayout choosePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceLayout == null) {
        break missingId;
      }

      id = R.id.choosePriceTv;
      TextView choosePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceTv == null) {
        break missingId;
      }

      id = R.id.deleteAllTv;
      TextView deleteAllTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllTv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.listHeaderLayout;
      LinearLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      // The layout ID is pref_view_all in snake case while the field is prefViewAll; searching the
      // layout for one name will not find the other.
      id = R.id.pref_view_all;
      TextView prefViewAll = ViewBindings.findChildViewById(rootView, id);
      if (prefViewAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Checked before rv_price_content, so if both lists are missing the error names
      // recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Likewise, rv_price_content becomes the field rvPriceContent.
      id = R.id.rv_price_content;
      RecyclerView rvPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceContent == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // tl_tab_layout maps to the field tlTabLayout.
      id = R.id.tl_tab_layout;
      SlidingTabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all child
      // lookups have passed.
      return new ActivityAlertBinding((LinearLayout) rootView, backIv, choosePriceArrowIv,
          choosePriceLayout, choosePriceTv, deleteAllTv, emptyLayout, lastPriceTv, listHeaderLayout,
          markPriceTv, prefViewAll, recyclerView, rvPriceContent, symbolTv, titleLayout, titleTv,
          tlTabLayout);
    }
    // Turns the numeric ID into its full resource name, for example com.selnenor.app:id/backIv, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
