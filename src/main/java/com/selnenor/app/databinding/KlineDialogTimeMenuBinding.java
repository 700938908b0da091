/*
 * Gives typed access to seven views of the kline_dialog_time_menu layout: a divider, two
 * MaterialButtons, a FrameLayout, an info LinearLayout, a RecyclerView and a label. Inflation
 * always goes through bind. bind looks up every child by id in a fixed order and either returns a
 * fully populated binding or throws, naming the first view it could not find. No partially filled
 * binding is ever returned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class KlineDialogTimeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final FrameLayout btnGoCustom;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LinearLayout layoutCustomInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectTypes;

  private KlineDialogTimeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton btnConfirm,
      @NonNull FrameLayout btnGoCustom, @NonNull MaterialButton btnReset,
      @NonNull LinearLayout layoutCustomInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectTypes) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnConfirm = btnConfirm;
    this.btnGoCustom = btnGoCustom;
    this.btnReset = btnReset;
    this.layoutCustomInfo = layoutCustomInfo;
    this.recyclerView = recyclerView;
    this.tvSelectTypes = tvSelectTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlineDialogTimeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlineDialogTimeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.kline_dialog_time_menu, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the parent keeps the
      // unbound view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlineDialogTimeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if both btn_confirm
      // and btn_reset are absent, the exception names btn_confirm.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGoCustom;
      FrameLayout btnGoCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCustom == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layoutCustomInfo;
      LinearLayout layoutCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches below the root, so the RecyclerView need not be a direct child
      // of the LinearLayout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelectTypes;
      TextView tvSelectTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTypes == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new KlineDialogTimeMenuBinding((LinearLayout) rootView, bottomDivider, btnConfirm,
          btnGoCustom, btnReset, layoutCustomInfo, recyclerView, tvSelectTypes);
    }
    // id holds the failing lookup's id. Converting it to its resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
