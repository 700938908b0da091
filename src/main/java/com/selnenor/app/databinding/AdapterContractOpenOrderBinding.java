/*
 * Inflates the adapter_contract_open_order layout and exposes its twenty-five required descendants
 * as typed final fields under a LinearLayout root. Those descendants are a mix of LinearLayouts,
 * TextViews, RoundTextViews, a ProgressBar and one plain View. Both inflate overloads delegate to
 * bind, and bind alone calls the private constructor. bind resolves the ids in a fixed order and
 * builds the binding only when every lookup has returned a view. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

/**
 * Every field is final and assigned once in the constructor, so one binding keeps pointing at the
 * same view tree for its whole life.
 */
public final class AdapterContractOpenOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because of the cast in bind. If the layout's root element changes type,
   * both this field and that cast must change with it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying the bottom_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Declared as RoundTextView, so the view found for btn_contract_order_cancel must be a
   * RoundTextView or a subclass of it.
   */
  @NonNull
  public final RoundTextView btnContractOrderCancel;

  @NonNull
  public final RoundTextView btnContractOrderEdit;

  @NonNull
  public final LinearLayout icebergLayout;

  @NonNull
  public final TextView icebergTitleTv;

  @NonNull
  public final TextView icebergValueTv;

  @NonNull
  public final LinearLayout layoutContractOrderTrigger;

  @NonNull
  public final ProgressBar orderProgressBar;

  @NonNull
  public final LinearLayout orderProgressView;

  @NonNull
  public final RoundTextView orderTypeTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView slTv;

  @NonNull
  public final LinearLayout symbolLayout;

  @NonNull
  public final TextView tpTv;

  @NonNull
  public final LinearLayout tpslLayout;

  @NonNull
  public final RoundTextView txtContractOrderAction;

  @NonNull
  public final TextView txtContractOrderAmountFill;

  @NonNull
  public final TextView txtContractOrderAmountTriggerprice;

  @NonNull
  public final TextView txtContractOrderFillHint;

  @NonNull
  public final TextView txtContractOrderPrice;

  @NonNull
  public final TextView txtContractOrderPriceHint;

  @NonNull
  public final TextView txtContractOrderSymbol;

  @NonNull
  public final TextView txtContractOrderTime;

  @NonNull
  public final TextView txtContractOrderTpslHint;

  @NonNull
  public final TextView txtContractOrderTrigerHint;

  /**
   * Private and reached only from bind, which has already rejected every null lookup. The
   * twenty-six arguments follow the same order as the fields.
   */
  private AdapterContractOpenOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull RoundTextView btnContractOrderCancel,
      @NonNull RoundTextView btnContractOrderEdit, @NonNull LinearLayout icebergLayout,
      @NonNull TextView icebergTitleTv, @NonNull TextView icebergValueTv,
      @NonNull LinearLayout layoutContractOrderTrigger, @NonNull ProgressBar orderProgressBar,
      @NonNull LinearLayout orderProgressView, @NonNull RoundTextView orderTypeTv,
      @NonNull TextView progressTv, @NonNull TextView slTv, @NonNull LinearLayout symbolLayout,
      @NonNull TextView tpTv, @NonNull LinearLayout tpslLayout,
      @NonNull RoundTextView txtContractOrderAction, @NonNull TextView txtContractOrderAmountFill,
      @NonNull TextView txtContractOrderAmountTriggerprice,
      @NonNull TextView txtContractOrderFillHint, @NonNull TextView txtContractOrderPrice,
      @NonNull TextView txtContractOrderPriceHint, @NonNull TextView txtContractOrderSymbol,
      @NonNull TextView txtContractOrderTime, @NonNull TextView txtContractOrderTpslHint,
      @NonNull TextView txtContractOrderTrigerHint) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnContractOrderCancel = btnContractOrderCancel;
    this.btnContractOrderEdit = btnContractOrderEdit;
    this.icebergLayout = icebergLayout;
    this.icebergTitleTv = icebergTitleTv;
    this.icebergValueTv = icebergValueTv;
    this.layoutContractOrderTrigger = layoutContractOrderTrigger;
    this.orderProgressBar = orderProgressBar;
    this.orderProgressView = orderProgressView;
    this.orderTypeTv = orderTypeTv;
    this.progressTv = progressTv;
    this.slTv = slTv;
    this.symbolLayout = symbolLayout;
    this.tpTv = tpTv;
    this.tpslLayout = tpslLayout;
    this.txtContractOrderAction = txtContractOrderAction;
    this.txtContractOrderAmountFill = txtContractOrderAmountFill;
    this.txtContractOrderAmountTriggerprice = txtContractOrderAmountTriggerprice;
    this.txtContractOrderFillHint = txtContractOrderFillHint;
    this.txtContractOrderPrice = txtContractOrderPrice;
    this.txtContractOrderPriceHint = txtContractOrderPriceHint;
    this.txtContractOrderSymbol = txtContractOrderSymbol;
    this.txtContractOrderTime = txtContractOrderTime;
    this.txtContractOrderTpslHint = txtContractOrderTpslHint;
    this.txtContractOrderTrigerHint = txtContractOrderTrigerHint;
  }

  /**
   * Returns the root that was found or inflated. Callers get the live view, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, which suits callers that attach the view themselves.
   */
  @NonNull
  public static AdapterContractOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContractOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies the layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.adapter_contract_open_order, parent, false);
    // Manual attachment happens before bind. If a lookup then fails, the view stays added to
    // parent even though the exception means no binding is returned. A true flag with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the close-position binding, this one mixes id naming styles (snake_case such as
   * bottom_divider and camelCase such as icebergLayout). Each lookup must use the exact resource
   * name the layout declares.
   */
  @NonNull
  public static AdapterContractOpenOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null result jumps past the constructor call to the throw below. Lookups after the
    // failing one are never attempted, so only one missing id is reported per call.
    missingId: {
      // The first check in the sequence. If the layout lacks bottom_divider, the error names that
      // id even if other views are also missing.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_contract_order_cancel;
      // findChildViewById is generic, so the assignment casts the result to RoundTextView. If a
      // view with this id has a different class, it raises ClassCastException rather than the
      // missing-view error.
      RoundTextView btnContractOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_contract_order_edit;
      RoundTextView btnContractOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderEdit == null) {
        break missingId;
      }

      id = R.id.icebergLayout;
      // Same typed-assignment rule: icebergLayout must be a LinearLayout in the layout.
      LinearLayout icebergLayout = ViewBindings.findChildViewById(rootView, id);
      if (icebergLayout == null) {
        break missingId;
      }

      id = R.id.icebergTitleTv;
      TextView icebergTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergTitleTv == null) {
        break missingId;
      }

      id = R.id.icebergValueTv;
      TextView icebergValueTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergValueTv == null) {
        break missingId;
      }

      id = R.id.layout_contract_order_trigger;
      LinearLayout layoutContractOrderTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractOrderTrigger == null) {
        break missingId;
      }

      id = R.id.orderProgressBar;
      // The view with id orderProgressBar must be a ProgressBar.
      ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.order_progress_view;
      // This lookup and the one above use different ids, order_progress_view and orderProgressBar.
      // Renaming one in the layout does not affect the other.
      LinearLayout orderProgressView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressView == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      RoundTextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.slTv;
      TextView slTv = ViewBindings.findChildViewById(rootView, id);
      if (slTv == null) {
        break missingId;
      }

      id = R.id.symbolLayout;
      LinearLayout symbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolLayout == null) {
        break missingId;
      }

      id = R.id.tpTv;
      TextView tpTv = ViewBindings.findChildViewById(rootView, id);
      if (tpTv == null) {
        break missingId;
      }

      id = R.id.tpslLayout;
      LinearLayout tpslLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpslLayout == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_action;
      RoundTextView txtContractOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAction == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_amount_fill;
      TextView txtContractOrderAmountFill = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAmountFill == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_amount_triggerprice;
      // The id spelling here must match the layout exactly. For example,
      // txt_contract_order_amount_triggerprice is one word after amount, not two.
      TextView txtContractOrderAmountTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAmountTriggerprice == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_fill_hint;
      TextView txtContractOrderFillHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderFillHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_price;
      TextView txtContractOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderPrice == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_price_hint;
      TextView txtContractOrderPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderPriceHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_symbol;
      TextView txtContractOrderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderSymbol == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_time;
      TextView txtContractOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_tpsl_hint;
      TextView txtContractOrderTpslHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTpslHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_triger_hint;
      // The last of the twenty-five checks. Passing it means every local above is non-null.
      TextView txtContractOrderTrigerHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTrigerHint == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-LinearLayout root therefore fails
      // here with ClassCastException, after all lookups have succeeded.
      return new AdapterContractOpenOrderBinding((LinearLayout) rootView, bottomDivider,
          btnContractOrderCancel, btnContractOrderEdit, icebergLayout, icebergTitleTv,
          icebergValueTv, layoutContractOrderTrigger, orderProgressBar, orderProgressView,
          orderTypeTv, progressTv, slTv, symbolLayout, tpTv, tpslLayout, txtContractOrderAction,
          txtContractOrderAmountFill, txtContractOrderAmountTriggerprice, txtContractOrderFillHint,
          txtContractOrderPrice, txtContractOrderPriceHint, txtContractOrderSymbol,
          txtContractOrderTime, txtContractOrderTpslHint, txtContractOrderTrigerHint);
    }
    // id is left at the failing lookup. For example, if tpTv is the first one missing, the message
    // ends with id/tpTv, even if views checked later are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
