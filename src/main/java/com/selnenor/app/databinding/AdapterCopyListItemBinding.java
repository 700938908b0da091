/*
 * Binds the adapter_copy_list_item layout, with a LinearLayout root, to three text views and one
 * RoundTextView. Callers inflate it through either overload or call bind on an existing view. bind
 * checks the four children in a fixed order and returns a binding only when all of them are
 * present.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfitShare;

  /**
   * Typed as RoundTextView, so the layout must declare tv_remove with that class or a subclass.
   * Otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvRemove;

  private AdapterCopyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvNickname, @NonNull TextView tvProfitShare,
      @NonNull RoundTextView tvRemove) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.tvProfitShare = tvProfitShare;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is returned unattached and its layout params are not built
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_profit_share;
      TextView tvProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitShare == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      // The generic lookup casts to RoundTextView on assignment. A plain TextView with this id
      // would throw ClassCastException here instead of the missing-view error.
      RoundTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      return new AdapterCopyListItemBinding((LinearLayout) rootView, tvDate, tvNickname,
          tvProfitShare, tvRemove);
    }
    // This line is reached only through a break. For example, a layout lacking tv_profit_share
    // leaves id at R.id.tv_profit_share, after tv_date and tv_nickname have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
