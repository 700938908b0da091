/*
 * Holds typed references to the views of R.layout.dialog_copy_trade_show_pnl: a LinearLayout root,
 * a MaterialButton and five TextViews. The inflate overloads inflate that layout and pass the root
 * to bind. bind resolves each child by id and returns an instance only when all six exist. A
 * partial layout therefore never yields an object, and every public field of an instance is
 * non-null.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Its fields are all final and are filled only by the private constructor, which bind calls last.
 */
public final class DialogZalmeVikShowPnlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView tvNetPnl;

  @NonNull
  public final TextView tvPnlFloating;

  @NonNull
  public final TextView tvPnlPaid;

  @NonNull
  public final TextView tvPnlRealized;

  @NonNull
  public final TextView tvPnlWithhold;

  private DialogZalmeVikShowPnlBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull TextView tvNetPnl,
      @NonNull TextView tvPnlFloating, @NonNull TextView tvPnlPaid,
      @NonNull TextView tvPnlRealized, @NonNull TextView tvPnlWithhold) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvNetPnl = tvNetPnl;
    this.tvPnlFloating = tvPnlFloating;
    this.tvPnlPaid = tvPnlPaid;
    this.tvPnlRealized = tvPnlRealized;
    this.tvPnlWithhold = tvPnlWithhold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikShowPnlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common detached case: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikShowPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still gives the root
    // its layout params, and attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_copy_trade_show_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikShowPnlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are searched in the order btn_got_it, tv_net_pnl, tv_pnl_floating, tv_pnl_paid,
    // tv_pnl_realized, tv_pnl_withhold. If tv_pnl_paid is absent, id holds R.id.tv_pnl_paid when
    // the loop breaks, and tv_pnl_realized and tv_pnl_withhold are skipped.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnGotIt == null) {
        break missingId;
      }
      id = R.id.tv_net_pnl;
      TextView tvNetPnl = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvNetPnl == null) {
        break missingId;
      }
      id = R.id.tv_pnl_floating;
      TextView tvPnlFloating = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPnlFloating == null) {
        break missingId;
      }
      id = R.id.tv_pnl_paid;
      TextView tvPnlPaid = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPnlPaid == null) {
        break missingId;
      }
      id = R.id.tv_pnl_realized;
      TextView tvPnlRealized = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPnlRealized == null) {
        break missingId;
      }
      id = R.id.tv_pnl_withhold;
      TextView tvPnlWithhold = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPnlWithhold == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout; otherwise the cast fails with ClassCastException
      // even though every child was found.
      return new DialogZalmeVikShowPnlBinding((LinearLayout) rootView, btnGotIt, tvNetPnl,
          tvPnlFloating, tvPnlPaid, tvPnlRealized, tvPnlWithhold);
    }
    // Only the first missing id is reported, so a layout lacking several views shows them one at a
    // time as each is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
