/*
 * Binds the layout_activity_select_bsdlg resource: a FrameLayout root with a confirm
 * MaterialButton, close and picture images, a MaxHeightRecyclerView, and currency name and product
 * type text views. inflate creates the tree and hands it to bind, which checks six ids in a fixed
 * order before constructing. A layout missing any one of them cannot produce a binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutActivitySelectBsdlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  /**
   * The view under recycler_view must be a MaxHeightRecyclerView or a subclass. The generic result
   * of findChildViewById is cast at the assignment, so a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvProductType;

  private LayoutActivitySelectBsdlgBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivPic,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.recyclerView = recyclerView;
    this.tvCurrencyName = tvCurrencyName;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySelectBsdlgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySelectBsdlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attaching is done below by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_select_bsdlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySelectBsdlgBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // The six lookups run in the order btn_confirm, iv_close, iv_pic, recycler_view,
    // tv_currency_name, tv_product_type. If iv_pic and tv_product_type are both absent, the break
    // at iv_pic fires and tv_product_type is never checked.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException at this cast.
      return new LayoutActivitySelectBsdlgBinding((FrameLayout) rootView, btnConfirm, ivClose, ivPic,
          recyclerView, tvCurrencyName, tvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
