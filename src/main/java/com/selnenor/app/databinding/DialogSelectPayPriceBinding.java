/*
 * Binds the dialog_select_pay_price layout, which has a MaterialButton, a RecyclerView and two
 * TextViews found by id under a LinearLayout root. inflate builds the tree and calls bind. bind
 * hands the four views and the root to the private constructor only when every lookup succeeds,
 * and otherwise throws, naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectPayPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDigitalSpend;

  @NonNull
  public final TextView tvFiatReceive;

  /**
   * Private and unchecked; bind is its only caller and has already rejected nulls.
   */
  private DialogSelectPayPriceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDigitalSpend, @NonNull TextView tvFiatReceive) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.tvDigitalSpend = tvDigitalSpend;
    this.tvFiatReceive = tvFiatReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller gets a
    // detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayPriceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id is recyclerView, not recycler_view as in the other dialog layouts here, so the
      // layout's RecyclerView must carry exactly this name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_digital_spend;
      TextView tvDigitalSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalSpend == null) {
        break missingId;
      }

      id = R.id.tv_fiat_receive;
      TextView tvFiatReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatReceive == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new DialogSelectPayPriceBinding((LinearLayout) rootView, btnConfirm, recyclerView,
          tvDigitalSpend, tvFiatReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
