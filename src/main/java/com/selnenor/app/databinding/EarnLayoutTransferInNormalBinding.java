/*
 * Binds the earn_layout_transfer_in_normal layout to a holder object. inflate builds the view
 * tree, and bind finds a RecyclerView with id listDays and a TextView with id tvEstApy under the
 * root. The private constructor then stores both views and the root LinearLayout in final fields.
 * Callers either inflate a fresh tree or bind one that already exists, then read the public fields
 * directly. getRoot returns the same LinearLayout on every call.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class EarnLayoutTransferInNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listDays;

  @NonNull
  public final TextView tvEstApy;

  private EarnLayoutTransferInNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listDays, @NonNull TextView tvEstApy) {
    this.rootView = rootView;
    this.listDays = listDays;
    this.tvEstApy = tvEstApy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnLayoutTransferInNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated tree gets no parent to take layout params from,
    // and it stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnLayoutTransferInNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.earn_layout_transfer_in_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnLayoutTransferInNormalBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listDays;
      RecyclerView listDays = ViewBindings.findChildViewById(rootView, id);
      if (listDays == null) {
        break missingId;
      }

      id = R.id.tvEstApy;
      TextView tvEstApy = ViewBindings.findChildViewById(rootView, id);
      if (tvEstApy == null) {
        break missingId;
      }

      return new EarnLayoutTransferInNormalBinding((LinearLayout) rootView, listDays, tvEstApy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
