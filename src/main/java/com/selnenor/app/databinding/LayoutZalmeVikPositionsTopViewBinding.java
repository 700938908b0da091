/*
 * Gives typed access to the single tip TextView of the positions top-view layout under a
 * LinearLayout root. inflate reads R.layout.layout_copy_trade_positions_top_view, whose name
 * differs from this class name, and passes the root to bind. bind looks up tv_tip and either
 * builds the binding or throws with that id's resource name.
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

public final class LayoutZalmeVikPositionsTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private LayoutZalmeVikPositionsTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmeVikPositionsTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmeVikPositionsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation with attach set to false, and only when asked. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.layout_copy_trade_positions_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmeVikPositionsTopViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id breaks out and is reported.
    int id;
    missingId: {
      // LayoutZalmeVikTopTipBinding uses the same tv_tip id, but the search is limited to this
      // root, so the two layouts do not pick up each other's views.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutZalmeVikPositionsTopViewBinding((LinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
