/*
 * Turns the adapter_margin_history_repay layout into a holder with typed references to its
 * LinearLayout root and seven TextView children. Callers either inflate the layout through this
 * class or hand an existing root to bind; both routes go through bind. bind checks the children
 * one by one and gives the full set to the private constructor. Because the references are final
 * and looked up once, callers can keep the holder and reuse it for repeated updates of the same
 * row without searching the tree each time.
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

public final class AdapterMarginHistoryRepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView interestValueTv;

  @NonNull
  public final TextView principalTv;

  @NonNull
  public final TextView timeTv;

  /**
   * This view and totalRepayValueTv are separate views with separate ids. Both are required, and a
   * layout that has only one of them fails in bind.
   */
  @NonNull
  public final TextView totalRepayTitleTv;

  @NonNull
  public final TextView totalRepayValueTv;

  @NonNull
  public final TextView typeTv;

  private AdapterMarginHistoryRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyTv, @NonNull TextView interestValueTv,
      @NonNull TextView principalTv, @NonNull TextView timeTv, @NonNull TextView totalRepayTitleTv,
      @NonNull TextView totalRepayValueTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.currencyTv = currencyTv;
    this.interestValueTv = interestValueTv;
    this.principalTv = principalTv;
    this.timeTv = timeTv;
    this.totalRepayTitleTv = totalRepayTitleTv;
    this.totalRepayValueTv = totalRepayValueTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarginHistoryRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so the returned root is
    // free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarginHistoryRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens only through addView below, which needs
    // a non-null parent when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_margin_history_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarginHistoryRepayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The seven lookups are tried in declaration order, and each failure jumps past the return to
    // the shared throw. For example, if principalTv is absent, id holds principalTv's value at the
    // break, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.interestValueTv;
      TextView interestValueTv = ViewBindings.findChildViewById(rootView, id);
      if (interestValueTv == null) {
        break missingId;
      }

      id = R.id.principalTv;
      TextView principalTv = ViewBindings.findChildViewById(rootView, id);
      if (principalTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalRepayTitleTv;
      TextView totalRepayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRepayTitleTv == null) {
        break missingId;
      }

      id = R.id.totalRepayValueTv;
      TextView totalRepayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRepayValueTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The constructor arguments are positional and all seven have the same type. Swapping two of
      // them here would still compile but would bind the wrong views to fields.
      return new AdapterMarginHistoryRepayBinding((LinearLayout) rootView, currencyTv,
          interestValueTv, principalTv, timeTv, totalRepayTitleTv, totalRepayValueTv, typeTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
