/*
 * Binds the tip and upgrade TextViews of the top-tip layout under a LinearLayout root. inflate
 * reads R.layout.layout_copy_trade_top_tip and passes the root to bind. bind looks up tv_tip, then
 * tv_upgrade, and creates the binding only if both exist; otherwise it throws, naming the first
 * absent id.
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

public final class LayoutZalmeVikTopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpgrade;

  private LayoutZalmeVikTopTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmeVikTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmeVikTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below, so the views are checked by bind on the
    // detached tree either way.
    View root = inflater.inflate(R.layout.layout_copy_trade_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmeVikTopTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id breaks out and is reported.
    int id;
    missingId: {
      // The tv_tip id is shared with the positions top-view layout, but the lookup only searches
      // beneath this root, so each binding gets its own view.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so tvTip and tvUpgrade are never null on a
      // returned binding.
      return new LayoutZalmeVikTopTipBinding((LinearLayout) rootView, tvTip, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
