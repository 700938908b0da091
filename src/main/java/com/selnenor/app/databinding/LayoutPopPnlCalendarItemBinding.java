/*
 * Binds the LinearLayout root of layout_pop_pnl_calendar_item to five TextViews found by id
 * (dailyPnlValueTv, dateTv, excFeeValueTv, fundingFeeValueTv and unRealizedPNLValueTv) and to a
 * public rootView field. Both inflate overloads inflate the layout and hand it to bind, the only
 * caller of the private constructor. bind searches the ids in a fixed order and throws naming the
 * first one not found. The private root field and the public rootView field receive the same view,
 * so getRoot() and rootView refer to one object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutPopPnlCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dailyPnlValueTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView excFeeValueTv;

  @NonNull
  public final TextView fundingFeeValueTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView unRealizedPNLValueTv;

  private LayoutPopPnlCalendarItemBinding(@NonNull LinearLayout root,
      @NonNull TextView dailyPnlValueTv, @NonNull TextView dateTv, @NonNull TextView excFeeValueTv,
      @NonNull TextView fundingFeeValueTv, @NonNull LinearLayout rootView,
      @NonNull TextView unRealizedPNLValueTv) {
    this.root = root;
    this.dailyPnlValueTv = dailyPnlValueTv;
    this.dateTv = dateTv;
    this.excFeeValueTv = excFeeValueTv;
    this.fundingFeeValueTv = fundingFeeValueTv;
    this.rootView = rootView;
    this.unRealizedPNLValueTv = unRealizedPNLValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopPnlCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPnlCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the layout's own view; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_pnl_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPnlCalendarItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the id being searched for, so after a break it names the first missing view
    // and later ids go unchecked.
    missingId: {
      id = R.id.dailyPnlValueTv;
      TextView dailyPnlValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPnlValueTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.excFeeValueTv;
      TextView excFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeeValueTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeValueTv;
      TextView fundingFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeValueTv == null) {
        break missingId;
      }

      // The root is cast here, before unRealizedPNLValueTv is searched for, so a root that is not
      // a LinearLayout fails with ClassCastException before that last lookup.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.unRealizedPNLValueTv;
      TextView unRealizedPNLValueTv = ViewBindings.findChildViewById(rootView, id);
      if (unRealizedPNLValueTv == null) {
        break missingId;
      }

      // The same root is passed twice, first as the private root and then, through rootView2, as
      // the public rootView.
      return new LayoutPopPnlCalendarItemBinding((LinearLayout) rootView, dailyPnlValueTv, dateTv,
          excFeeValueTv, fundingFeeValueTv, rootView2, unRealizedPNLValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
