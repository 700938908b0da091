/*
 * Binds layout_coupon_select_bsdlg, a LinearLayout root holding a confirm MaterialButton, a
 * MaxHeightRecyclerView and a TextView. inflate builds the tree and passes it to bind, which
 * resolves btn_confirm, recycler_view and tv_currency_name in that order. It constructs the
 * binding only when all three are found and otherwise throws naming the missing one. The fields
 * are final, so a binding always points at the views found in that one call.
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
import com.selnenor.app.ui.finance.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCouponSelectBsdlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Typed as the app's own MaxHeightRecyclerView, so the layout must declare that class, or a
   * subclass of it, under recycler_view.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrencyName;

  /**
   * All three arguments come from bind's successful lookups; nothing here rechecks them.
   */
  private LayoutCouponSelectBsdlgBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView tvCurrencyName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.tvCurrencyName = tvCurrencyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponSelectBsdlgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams until it is placed
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponSelectBsdlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which is what bind and its
    // LinearLayout cast expect.
    View root = inflater.inflate(R.layout.layout_coupon_select_bsdlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponSelectBsdlgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view of another class with this id causes ClassCastException at this assignment, not the
      // NullPointerException below.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded.
      return new LayoutCouponSelectBsdlgBinding((LinearLayout) rootView, btnConfirm, recyclerView,
          tvCurrencyName);
    }
    // id is the constant of the failed lookup, for example tv_currency_name if the first two were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
