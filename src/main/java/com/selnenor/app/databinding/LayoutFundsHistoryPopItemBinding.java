/*
 * Gives typed access to the layout_funds_history_pop_item layout, a LinearLayout root with two
 * TextViews, txtEnd and txtFundsHisPop. inflate builds the tree and hands it to bind. bind looks
 * up both ids and returns a binding only when both exist; otherwise it throws naming the absent
 * id.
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

public final class LayoutFundsHistoryPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtFundsHisPop;

  private LayoutFundsHistoryPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEnd, @NonNull TextView txtFundsHisPop) {
    this.rootView = rootView;
    this.txtEnd = txtEnd;
    this.txtFundsHisPop = txtFundsHisPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsHistoryPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundsHistoryPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The optional addView below needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_funds_history_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundsHistoryPopItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // txt_end is checked first, so if both views are missing the message names txt_end.
      id = R.id.txt_end;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_pop;
      TextView txtFundsHisPop = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisPop == null) {
        break missingId;
      }

      // rootView must be a LinearLayout.
      return new LayoutFundsHistoryPopItemBinding((LinearLayout) rootView, txtEnd, txtFundsHisPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
