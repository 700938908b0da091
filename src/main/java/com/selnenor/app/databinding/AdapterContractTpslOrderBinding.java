/*
 * Turns the layout adapter_contract_tpsl_order into an object with typed fields, so a row can be
 * filled without repeated id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds ten child views by id, one plain View and nine
 * TextViews, and passes them with the root cast to LinearLayout to the private constructor. The
 * object keeps no other state; callers hold it beside the row view and use its public final
 * fields.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterContractTpslOrderBinding implements ViewBinding {
  /**
   * Root of the inflated row and the view getRoot returns; bind requires the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This field and btnContractOrderEdit are plain TextViews; nothing here attaches click
   * listeners, so callers must set any they need.
   */
  @NonNull
  public final TextView btnContractOrderCancel;

  @NonNull
  public final TextView btnContractOrderEdit;

  @NonNull
  public final TextView orderPriceTitleTv;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final TextView sizeTitleTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView triggerPriceTitleTv;

  @NonNull
  public final TextView triggerPriceTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterContractTpslOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView btnContractOrderCancel,
      @NonNull TextView btnContractOrderEdit, @NonNull TextView orderPriceTitleTv,
      @NonNull TextView orderPriceTv, @NonNull TextView sizeTitleTv, @NonNull TextView sizeTv,
      @NonNull TextView triggerPriceTitleTv, @NonNull TextView triggerPriceTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnContractOrderCancel = btnContractOrderCancel;
    this.btnContractOrderEdit = btnContractOrderEdit;
    this.orderPriceTitleTv = orderPriceTitleTv;
    this.orderPriceTv = orderPriceTv;
    this.sizeTitleTv = sizeTitleTv;
    this.sizeTv = sizeTv;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.triggerPriceTv = triggerPriceTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContractTpslOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static AdapterContractTpslOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating with attach set to false lets the parent supply
    // layout params for the root, and keeps the returned view the row root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.adapter_contract_tpsl_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContractTpslOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // failed. Example: if bottom_divider and btn_contract_order_cancel are found but
    // btn_contract_order_edit is absent, the third break fires with id equal to
    // R.id.btn_contract_order_edit.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_contract_order_cancel;
      TextView btnContractOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_contract_order_edit;
      TextView btnContractOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderEdit == null) {
        break missingId;
      }

      id = R.id.orderPriceTitleTv;
      TextView orderPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.orderPriceTv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.sizeTitleTv;
      TextView sizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTitleTv;
      TextView triggerPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AdapterContractTpslOrderBinding((LinearLayout) rootView, bottomDivider,
          btnContractOrderCancel, btnContractOrderEdit, orderPriceTitleTv, orderPriceTv,
          sizeTitleTv, sizeTv, triggerPriceTitleTv, triggerPriceTv, typeTv);
    }
    // Turns the failing integer id into its package-qualified resource name, for example one
    // ending in id/btn_contract_order_edit, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
