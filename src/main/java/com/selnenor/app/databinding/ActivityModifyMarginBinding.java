/*
 * Binds the modify margin screen: a confirm button, an amount input, add and remove toggles, a
 * section container, and four rows of an included layout. inflate builds the tree and calls bind.
 * bind looks up each view in order and throws on the first missing one. Each included row is first
 * found as a plain View and then wrapped by its own LineItemWithSimpleValueBinding.bind, so those
 * four fields are nested bindings rather than views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;

import androidx.viewbinding.ViewBindings;

public final class ActivityModifyMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnModifyMarginConfirm;

  @NonNull
  public final TradeInputEditView editModifyMargin;

  @NonNull
  public final LinearLayout layoutModifyMarginSection;

  /**
   * A nested binding for an included row. Its views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final LineItemWithSimpleValueBinding lineModifyMarginAdjustMargin;

  @NonNull
  public final LineItemWithSimpleValueBinding lineModifyMarginBalance;

  @NonNull
  public final LineItemWithSimpleValueBinding lineModifyMarginCurrentMargin;

  @NonNull
  public final LineItemWithSimpleValueBinding lineModifyMarginLiqiPrice;

  @NonNull
  public final RoundTextView txtModifyMarginAdd;

  @NonNull
  public final RoundTextView txtModifyMarginRemove;

  /**
   * The constructor is private, so the four nested bindings are always built by bind from views it
   * has already found.
   */
  private ActivityModifyMarginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnModifyMarginConfirm,
      @NonNull TradeInputEditView editModifyMargin,
      @NonNull LinearLayout layoutModifyMarginSection,
      @NonNull LineItemWithSimpleValueBinding lineModifyMarginAdjustMargin,
      @NonNull LineItemWithSimpleValueBinding lineModifyMarginBalance,
      @NonNull LineItemWithSimpleValueBinding lineModifyMarginCurrentMargin,
      @NonNull LineItemWithSimpleValueBinding lineModifyMarginLiqiPrice,
      @NonNull RoundTextView txtModifyMarginAdd, @NonNull RoundTextView txtModifyMarginRemove) {
    this.rootView = rootView;
    this.btnModifyMarginConfirm = btnModifyMarginConfirm;
    this.editModifyMargin = editModifyMargin;
    this.layoutModifyMarginSection = layoutModifyMarginSection;
    this.lineModifyMarginAdjustMargin = lineModifyMarginAdjustMargin;
    this.lineModifyMarginBalance = lineModifyMarginBalance;
    this.lineModifyMarginCurrentMargin = lineModifyMarginCurrentMargin;
    this.lineModifyMarginLiqiPrice = lineModifyMarginLiqiPrice;
    this.txtModifyMarginAdd = txtModifyMarginAdd;
    this.txtModifyMarginRemove = txtModifyMarginRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done manually below, so
    // bind sees the layout root.
    View root = inflater.inflate(R.layout.activity_modify_margin, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyMarginBinding bind(@NonNull View rootView) {
    // Holds the outer id under lookup. It does not track ids inside the included rows.
    int id;
    missingId: {
      id = R.id.btn_modify_margin_confirm;
      MaterialButton btnModifyMarginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyMarginConfirm == null) {
        break missingId;
      }

      id = R.id.edit_modify_margin;
      TradeInputEditView editModifyMargin = ViewBindings.findChildViewById(rootView, id);
      if (editModifyMargin == null) {
        break missingId;
      }

      // The section container is looked up as a LinearLayout among the descendants, separately
      // from the LinearLayout root.
      id = R.id.layout_modify_margin_section;
      LinearLayout layoutModifyMarginSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyMarginSection == null) {
        break missingId;
      }

      id = R.id.line_modify_margin_adjust_margin;
      // The include is fetched as a plain View, because its concrete type is whatever the included
      // layout's root is.
      View lineModifyMarginAdjustMargin = ViewBindings.findChildViewById(rootView, id);
      if (lineModifyMarginAdjustMargin == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from this nested bind propagates out
      // directly and skips this block's missing-id message.
      LineItemWithSimpleValueBinding binding_lineModifyMarginAdjustMargin = LineItemWithSimpleValueBinding.bind(lineModifyMarginAdjustMargin);

      id = R.id.line_modify_margin_balance;
      View lineModifyMarginBalance = ViewBindings.findChildViewById(rootView, id);
      if (lineModifyMarginBalance == null) {
        break missingId;
      }
      // The same two-step pattern for the balance row: find the View, then wrap it in its nested
      // binding.
      LineItemWithSimpleValueBinding binding_lineModifyMarginBalance = LineItemWithSimpleValueBinding.bind(lineModifyMarginBalance);

      id = R.id.line_modify_margin_current_margin;
      View lineModifyMarginCurrentMargin = ViewBindings.findChildViewById(rootView, id);
      if (lineModifyMarginCurrentMargin == null) {
        break missingId;
      }
      // The current margin row is bound the same way. Its nested bind runs before later lookups,
      // so an error there stops the later lookups from running.
      LineItemWithSimpleValueBinding binding_lineModifyMarginCurrentMargin = LineItemWithSimpleValueBinding.bind(lineModifyMarginCurrentMargin);

      id = R.id.line_modify_margin_liqi_price;
      View lineModifyMarginLiqiPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineModifyMarginLiqiPrice == null) {
        break missingId;
      }
      // The last included row. After this, only the two RoundTextView toggles remain to be looked
      // up.
      LineItemWithSimpleValueBinding binding_lineModifyMarginLiqiPrice = LineItemWithSimpleValueBinding.bind(lineModifyMarginLiqiPrice);

      id = R.id.txt_modify_margin_add;
      RoundTextView txtModifyMarginAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyMarginAdd == null) {
        break missingId;
      }

      id = R.id.txt_modify_margin_remove;
      RoundTextView txtModifyMarginRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyMarginRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The four nested bindings, not their raw Views, are what
      // the constructor stores.
      return new ActivityModifyMarginBinding((LinearLayout) rootView, btnModifyMarginConfirm,
          editModifyMargin, layoutModifyMarginSection, binding_lineModifyMarginAdjustMargin,
          binding_lineModifyMarginBalance, binding_lineModifyMarginCurrentMargin,
          binding_lineModifyMarginLiqiPrice, txtModifyMarginAdd, txtModifyMarginRemove);
    }
    // Example: if txt_modify_margin_remove is missing, every earlier lookup and nested bind
    // succeeds, and the message names R.id.txt_modify_margin_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
