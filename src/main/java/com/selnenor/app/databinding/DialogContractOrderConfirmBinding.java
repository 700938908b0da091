/*
 * Builds a typed holder for the views of the dialog_contract_order_confirm layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * its R.id and, only when all are found, calls the private constructor to store them in public
 * final fields. If any lookup fails, bind throws instead of returning a partly filled holder, so
 * an instance never carries a null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeCheckbox;

import androidx.viewbinding.ViewBindings;

/**
 * Every view reference is final and set once by the constructor, so a binding belongs to exactly
 * one inflated tree; binding a new tree means calling bind or inflate again and getting a new
 * instance.
 */
public final class DialogContractOrderConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView; bind casts the incoming root to this type, so a layout whose top element is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are declared in the same order in which bind looks the views up and passes
   * them to the constructor, which keeps the long positional argument lists aligned.
   */
  @NonNull
  public final TextView afterPosDirectionTv;

  @NonNull
  public final LinearLayout afterPosSizeLayout;

  @NonNull
  public final TextView afterPosSizeTv;

  @NonNull
  public final TextView beforePosDirectionTv;

  @NonNull
  public final LinearLayout beforePosSizeLayout;

  @NonNull
  public final TextView beforePosSizeTv;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final LinearLayout estLiqTitleLayout;

  @NonNull
  public final LinearLayout marginLevelLayout;

  @NonNull
  public final TextView marginLevelTv;

  @NonNull
  public final TextView newPosDirectionTv;

  @NonNull
  public final LinearLayout oldEntryPriceLayout;

  @NonNull
  public final TextView oldEntryPriceTv;

  @NonNull
  public final LinearLayout oldLiqPriceLayout;

  @NonNull
  public final TextView oldLiqPriceTv;

  @NonNull
  public final LinearLayout oldMarginLevelLayout;

  @NonNull
  public final TextView oldMarginLevelTv;

  @NonNull
  public final TextView oldPosDirectionTv;

  @NonNull
  public final LinearLayout oldPosLayout;

  @NonNull
  public final TextView oldPosSizeTv;

  @NonNull
  public final TextView orderActionTypeTv;

  @NonNull
  public final MaterialButton orderConfirmBtn;

  @NonNull
  public final LinearLayout orderCostLayout;

  @NonNull
  public final TextView orderCostTv;

  @NonNull
  public final TextView orderEstTv;

  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final LinearLayout orderSizeLayout;

  @NonNull
  public final TextView orderSizeTv;

  @NonNull
  public final LinearLayout orderSlLayout;

  @NonNull
  public final TextView orderSlTv;

  @NonNull
  public final TextView orderSymbolTv;

  @NonNull
  public final LinearLayout orderTpLayout;

  @NonNull
  public final TextView orderTpTv;

  @NonNull
  public final LinearLayout posSizeLayout;

  @NonNull
  public final TextView posSizeTv;

  @NonNull
  public final LinearLayout renraViaLayout;

  /**
   * Typed as the app's own widget classes, so the view with this id must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException rather than taking
   * the missing-view path.
   */
  @NonNull
  public final SelnenorSwitch renraViaSwitch;

  @NonNull
  public final TradeCheckbox showCheckBox;

  @NonNull
  public final TextView tvRenraViaState;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, and bind
   * passes only views it has already checked for null.
   */
  private DialogContractOrderConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView afterPosDirectionTv, @NonNull LinearLayout afterPosSizeLayout,
      @NonNull TextView afterPosSizeTv, @NonNull TextView beforePosDirectionTv,
      @NonNull LinearLayout beforePosSizeLayout, @NonNull TextView beforePosSizeTv,
      @NonNull TextView entryPriceTv, @NonNull LinearLayout estLiqTitleLayout,
      @NonNull LinearLayout marginLevelLayout, @NonNull TextView marginLevelTv,
      @NonNull TextView newPosDirectionTv, @NonNull LinearLayout oldEntryPriceLayout,
      @NonNull TextView oldEntryPriceTv, @NonNull LinearLayout oldLiqPriceLayout,
      @NonNull TextView oldLiqPriceTv, @NonNull LinearLayout oldMarginLevelLayout,
      @NonNull TextView oldMarginLevelTv, @NonNull TextView oldPosDirectionTv,
      @NonNull LinearLayout oldPosLayout, @NonNull TextView oldPosSizeTv,
      @NonNull TextView orderActionTypeTv, @NonNull MaterialButton orderConfirmBtn,
      @NonNull LinearLayout orderCostLayout, @NonNull TextView orderCostTv,
      @NonNull TextView orderEstTv, @NonNull LinearLayout orderPriceLayout,
      @NonNull TextView orderPriceTv, @NonNull LinearLayout orderSizeLayout,
      @NonNull TextView orderSizeTv, @NonNull LinearLayout orderSlLayout,
      @NonNull TextView orderSlTv, @NonNull TextView orderSymbolTv,
      @NonNull LinearLayout orderTpLayout, @NonNull TextView orderTpTv,
      @NonNull LinearLayout posSizeLayout, @NonNull TextView posSizeTv,
      @NonNull LinearLayout renraViaLayout, @NonNull SelnenorSwitch renraViaSwitch,
      @NonNull TradeCheckbox showCheckBox, @NonNull TextView tvRenraViaState) {
    // Plain assignments with no checks: the @NonNull promise on each field rests entirely on bind
    // having found every view before this call.
    this.rootView = rootView;
    this.afterPosDirectionTv = afterPosDirectionTv;
    this.afterPosSizeLayout = afterPosSizeLayout;
    this.afterPosSizeTv = afterPosSizeTv;
    this.beforePosDirectionTv = beforePosDirectionTv;
    this.beforePosSizeLayout = beforePosSizeLayout;
    this.beforePosSizeTv = beforePosSizeTv;
    this.entryPriceTv = entryPriceTv;
    this.estLiqTitleLayout = estLiqTitleLayout;
    this.marginLevelLayout = marginLevelLayout;
    this.marginLevelTv = marginLevelTv;
    this.newPosDirectionTv = newPosDirectionTv;
    this.oldEntryPriceLayout = oldEntryPriceLayout;
    this.oldEntryPriceTv = oldEntryPriceTv;
    this.oldLiqPriceLayout = oldLiqPriceLayout;
    this.oldLiqPriceTv = oldLiqPriceTv;
    this.oldMarginLevelLayout = oldMarginLevelLayout;
    this.oldMarginLevelTv = oldMarginLevelTv;
    this.oldPosDirectionTv = oldPosDirectionTv;
    this.oldPosLayout = oldPosLayout;
    this.oldPosSizeTv = oldPosSizeTv;
    this.orderActionTypeTv = orderActionTypeTv;
    this.orderConfirmBtn = orderConfirmBtn;
    this.orderCostLayout = orderCostLayout;
    this.orderCostTv = orderCostTv;
    this.orderEstTv = orderEstTv;
    this.orderPriceLayout = orderPriceLayout;
    this.orderPriceTv = orderPriceTv;
    this.orderSizeLayout = orderSizeLayout;
    this.orderSizeTv = orderSizeTv;
    this.orderSlLayout = orderSlLayout;
    this.orderSlTv = orderSlTv;
    this.orderSymbolTv = orderSymbolTv;
    this.orderTpLayout = orderTpLayout;
    this.orderTpTv = orderTpTv;
    this.posSizeLayout = posSizeLayout;
    this.posSizeTv = posSizeTv;
    this.renraViaLayout = renraViaLayout;
    this.renraViaSwitch = renraViaSwitch;
    this.showCheckBox = showCheckBox;
    this.tvRenraViaState = tvRenraViaState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object that bind received; after inflate(inflater) nothing has
    // attached it, so the caller must add it to a window or parent itself.
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the inflater has no container to build the
   * root's LayoutParams from, so layout_width and layout_height on the root element are not
   * applied until the caller attaches it somewhere.
   */
  @NonNull
  public static DialogContractOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used to build layout parameters for the root, and attachToParent
   * decides whether the root is then added to it; parent must be non-null whenever attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static DialogContractOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; with true it
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_contract_order_confirm, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required child is missing the exception leaves
      // the root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree of this layout, not only one produced by inflate, as long as rootView is the
   * layout's NestedScrollView root.
   */
  @NonNull
  public static DialogContractOrderConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks out to the error path,
    // while success reaches the return inside the block, so the code after the block runs only on
    // failure. Lookups stop at the first absent view; if both order_sl_tv and order_tp_tv were
    // missing, only order_sl_tv would be reported because it is checked first.
    missingId: {
      id = R.id.afterPosDirectionTv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id. Its generic result is cast to the
      // local's type on assignment, so a view with the right id but another class throws here
      // instead of breaking out.
      TextView afterPosDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (afterPosDirectionTv == null) {
        break missingId;
      }

      id = R.id.afterPosSizeLayout;
      LinearLayout afterPosSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterPosSizeLayout == null) {
        break missingId;
      }

      id = R.id.afterPosSizeTv;
      TextView afterPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (afterPosSizeTv == null) {
        break missingId;
      }

      id = R.id.beforePosDirectionTv;
      TextView beforePosDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (beforePosDirectionTv == null) {
        break missingId;
      }

      id = R.id.beforePosSizeLayout;
      LinearLayout beforePosSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforePosSizeLayout == null) {
        break missingId;
      }

      id = R.id.beforePosSizeTv;
      TextView beforePosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (beforePosSizeTv == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.estLiqTitleLayout;
      LinearLayout estLiqTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (estLiqTitleLayout == null) {
        break missingId;
      }

      id = R.id.marginLevelLayout;
      LinearLayout marginLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginLevelLayout == null) {
        break missingId;
      }

      id = R.id.marginLevelTv;
      TextView marginLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (marginLevelTv == null) {
        break missingId;
      }

      id = R.id.newPosDirectionTv;
      TextView newPosDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (newPosDirectionTv == null) {
        break missingId;
      }

      id = R.id.oldEntryPriceLayout;
      LinearLayout oldEntryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldEntryPriceLayout == null) {
        break missingId;
      }

      id = R.id.oldEntryPriceTv;
      TextView oldEntryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldEntryPriceTv == null) {
        break missingId;
      }

      id = R.id.oldLiqPriceLayout;
      LinearLayout oldLiqPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldLiqPriceLayout == null) {
        break missingId;
      }

      id = R.id.oldLiqPriceTv;
      TextView oldLiqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldLiqPriceTv == null) {
        break missingId;
      }

      id = R.id.oldMarginLevelLayout;
      LinearLayout oldMarginLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldMarginLevelLayout == null) {
        break missingId;
      }

      id = R.id.oldMarginLevelTv;
      TextView oldMarginLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (oldMarginLevelTv == null) {
        break missingId;
      }

      id = R.id.oldPosDirectionTv;
      TextView oldPosDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPosDirectionTv == null) {
        break missingId;
      }

      id = R.id.oldPosLayout;
      LinearLayout oldPosLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPosLayout == null) {
        break missingId;
      }

      id = R.id.oldPosSizeTv;
      TextView oldPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPosSizeTv == null) {
        break missingId;
      }

      // From here the layout ids are snake case while the locals and fields stay camel case, e.g.
      // R.id.order_action_type_tv is held in orderActionTypeTv; each id must match the layout
      // exactly as written here.
      id = R.id.order_action_type_tv;
      TextView orderActionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderActionTypeTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_btn;
      MaterialButton orderConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmBtn == null) {
        break missingId;
      }

      id = R.id.order_cost_layout;
      LinearLayout orderCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCostLayout == null) {
        break missingId;
      }

      id = R.id.order_cost_tv;
      TextView orderCostTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCostTv == null) {
        break missingId;
      }

      id = R.id.order_est_tv;
      TextView orderEstTv = ViewBindings.findChildViewById(rootView, id);
      if (orderEstTv == null) {
        break missingId;
      }

      id = R.id.order_price_layout;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_price_tv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.order_size_layout;
      LinearLayout orderSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSizeLayout == null) {
        break missingId;
      }

      id = R.id.order_size_tv;
      TextView orderSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSizeTv == null) {
        break missingId;
      }

      id = R.id.order_sl_layout;
      LinearLayout orderSlLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSlLayout == null) {
        break missingId;
      }

      id = R.id.order_sl_tv;
      TextView orderSlTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSlTv == null) {
        break missingId;
      }

      id = R.id.order_symbol_tv;
      TextView orderSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSymbolTv == null) {
        break missingId;
      }

      id = R.id.order_tp_layout;
      LinearLayout orderTpLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTpLayout == null) {
        break missingId;
      }

      id = R.id.order_tp_tv;
      TextView orderTpTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTpTv == null) {
        break missingId;
      }

      // The casing changes back within a pair: pos_size_layout is snake case, but the next id,
      // posSizeTv, is camel case.
      id = R.id.pos_size_layout;
      LinearLayout posSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (posSizeLayout == null) {
        break missingId;
      }

      id = R.id.posSizeTv;
      TextView posSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (posSizeTv == null) {
        break missingId;
      }

      id = R.id.renraViaLayout;
      LinearLayout renraViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (renraViaLayout == null) {
        break missingId;
      }

      id = R.id.renraViaSwitch;
      SelnenorSwitch renraViaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (renraViaSwitch == null) {
        break missingId;
      }

      id = R.id.showCheckBox;
      TradeCheckbox showCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showCheckBox == null) {
        break missingId;
      }

      id = R.id.tvRenraViaState;
      TextView tvRenraViaState = ViewBindings.findChildViewById(rootView, id);
      if (tvRenraViaState == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument is non-null. The
      // cast is the one place the root's own class is checked, and it throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new DialogContractOrderConfirmBinding((NestedScrollView) rootView, afterPosDirectionTv,
          afterPosSizeLayout, afterPosSizeTv, beforePosDirectionTv, beforePosSizeLayout,
          beforePosSizeTv, entryPriceTv, estLiqTitleLayout, marginLevelLayout, marginLevelTv,
          newPosDirectionTv, oldEntryPriceLayout, oldEntryPriceTv, oldLiqPriceLayout,
          oldLiqPriceTv, oldMarginLevelLayout, oldMarginLevelTv, oldPosDirectionTv, oldPosLayout,
          oldPosSizeTv, orderActionTypeTv, orderConfirmBtn, orderCostLayout, orderCostTv,
          orderEstTv, orderPriceLayout, orderPriceTv, orderSizeLayout, orderSizeTv, orderSlLayout,
          orderSlTv, orderSymbolTv, orderTpLayout, orderTpTv, posSizeLayout, posSizeTv,
          renraViaLayout, renraViaSwitch, showCheckBox, tvRenraViaState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent element, ending in id/order_sl_tv for example, rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with an empty field;
    // the problem surfaces when binding instead of at the first use of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
