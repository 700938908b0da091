/*
 * Turns the adapter_margin_history_borrow layout into a holder with typed references to its
 * LinearLayout root and five TextView children. Both inflate overloads end in bind. bind looks up
 * every child once and passes them to the private constructor, so a holder exists only when every
 * view was found. The fields are final, which ties the holder to one view tree; callers can keep
 * it next to that tree instead of searching again.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMarginHistoryBorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountValueTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  private AdapterMarginHistoryBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTitleTv, @NonNull TextView amountValueTv,
      @NonNull TextView currencyTv, @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.amountTitleTv = amountTitleTv;
    this.amountValueTv = amountValueTv;
    this.currencyTv = currencyTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarginHistoryBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarginHistoryBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and is never attached here. The addView call below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_margin_history_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarginHistoryBorrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The id variable is assigned before each lookup, so after a break it still holds the id that
    // failed. For example, if timeTv is absent, the message names timeTv and the lookup for typeTv
    // never runs.
    missingId: {
      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.amountValueTv;
      TextView amountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // five children were found.
      return new AdapterMarginHistoryBorrowBinding((LinearLayout) rootView, amountTitleTv,
          amountValueTv, currencyTv, timeTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
