/*
 * Gives typed, non-null references to four child views of the activity_transfer_success_new layout
 * (two MaterialButtons and two TextViews) and to its LinearLayout root. inflate builds the tree
 * and hands it to bind. bind resolves each id in order and throws a NullPointerException naming
 * the first one it cannot find, so the constructor runs only with every view present.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityTransferSuccessNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnTradeNow;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferTitle;

  /**
   * Private; reached only from bind after all four lookups have succeeded.
   */
  private ActivityTransferSuccessNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnTradeNow,
      @NonNull TextView tvTransferAmount, @NonNull TextView tvTransferTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnTradeNow = btnTradeNow;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferTitle = tvTransferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that addView can attach the root only when attachToParent is
   * true; otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityTransferSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_success_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSuccessNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Ids are snake_case and fields are camelCase, so R.id.btn_done fills btnDone.
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_trade_now;
      MaterialButton btnTradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeNow == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title;
      TextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      return new ActivityTransferSuccessNewBinding((LinearLayout) rootView, btnDone, btnTradeNow,
          tvTransferAmount, tvTransferTitle);
    }
    // If btn_done and tv_transfer_title were both missing, id would still hold btn_done here,
    // because the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
