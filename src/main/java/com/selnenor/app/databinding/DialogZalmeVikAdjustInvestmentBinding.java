/*
 * Binds the views of dialog_copy_trade_adjust_investment to typed final fields. inflate() loads
 * the layout and passes its root to bind(). bind() looks up 29 required children by id in a fixed
 * order and hands them all to the private constructor. The first lookup that finds nothing stops
 * the chain and throws a NullPointerException naming that id. Callers either inflate a fresh
 * layout or bind a root they already hold, then reach each view through its field and show the
 * whole tree through getRoot().
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of dialog_copy_trade_adjust_investment. Every field is set once in the
 * constructor and is never null, because bind() throws rather than build an instance with a view
 * missing.
 */
public final class DialogZalmeVikAdjustInvestmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached only through getRoot(). bind() casts the
   * given root to LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnIncrease are typed as TextView, not Button, so any click behaviour comes from
   * listeners that callers set on them.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnIncrease;

  /**
   * The four EditTexts are the only editable views bound here. Callers read their contents as
   * text, and any parsing or range checking happens outside this class.
   */
  @NonNull
  public final EditText edtUsdcDecrease;

  @NonNull
  public final EditText edtUsdcIncrease;

  @NonNull
  public final EditText edtUsdtDecrease;

  @NonNull
  public final EditText edtUsdtIncrease;

  /**
   * The nine LinearLayout fields are bound as containers. Each id must name a LinearLayout in the
   * layout, because the generic lookup in bind() is cast on assignment and throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public final LinearLayout llDecrease;

  @NonNull
  public final LinearLayout llDecreaseTip;

  @NonNull
  public final LinearLayout llIncrease;

  @NonNull
  public final LinearLayout llSwitchSource;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llUsdcDecrease;

  @NonNull
  public final LinearLayout llUsdcIncrease;

  @NonNull
  public final LinearLayout llUsdtDecrease;

  @NonNull
  public final LinearLayout llUsdtIncrease;

  /**
   * The fourteen TextView fields from here on follow the alphabetical order of their ids, which is
   * also the lookup order in bind().
   */
  @NonNull
  public final TextView tvAfterIncrease;

  @NonNull
  public final TextView tvAvailUsdc;

  @NonNull
  public final TextView tvAvailUsdt;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCrease;

  @NonNull
  public final TextView tvCurrentInvestment;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMaxDecreaseUsdc;

  @NonNull
  public final TextView tvMaxDecreaseUsdt;

  @NonNull
  public final TextView tvUsdcDecreaseTip;

  @NonNull
  public final TextView tvUsdcIncreaseTip;

  @NonNull
  public final TextView tvUsdtDecreaseTip;

  @NonNull
  public final TextView tvUsdtIncreaseTip;

  /**
   * Private, so bind() is the only way to build an instance. A new view must be added to the
   * fields, this parameter list, the assignments and the constructor call in bind() all together.
   */
  private DialogZalmeVikAdjustInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnIncrease, @NonNull EditText edtUsdcDecrease,
      @NonNull EditText edtUsdcIncrease, @NonNull EditText edtUsdtDecrease,
      @NonNull EditText edtUsdtIncrease, @NonNull LinearLayout llDecrease,
      @NonNull LinearLayout llDecreaseTip, @NonNull LinearLayout llIncrease,
      @NonNull LinearLayout llSwitchSource, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llUsdcDecrease, @NonNull LinearLayout llUsdcIncrease,
      @NonNull LinearLayout llUsdtDecrease, @NonNull LinearLayout llUsdtIncrease,
      @NonNull TextView tvAfterIncrease, @NonNull TextView tvAvailUsdc,
      @NonNull TextView tvAvailUsdt, @NonNull TextView tvAvailable, @NonNull TextView tvCrease,
      @NonNull TextView tvCurrentInvestment, @NonNull TextView tvDecrease,
      @NonNull TextView tvIncrease, @NonNull TextView tvMaxDecreaseUsdc,
      @NonNull TextView tvMaxDecreaseUsdt, @NonNull TextView tvUsdcDecreaseTip,
      @NonNull TextView tvUsdcIncreaseTip, @NonNull TextView tvUsdtDecreaseTip,
      @NonNull TextView tvUsdtIncreaseTip) {
    // Only plain field copies: nothing in the view tree is touched or changed while constructing.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnIncrease = btnIncrease;
    this.edtUsdcDecrease = edtUsdcDecrease;
    this.edtUsdcIncrease = edtUsdcIncrease;
    this.edtUsdtDecrease = edtUsdtDecrease;
    this.edtUsdtIncrease = edtUsdtIncrease;
    this.llDecrease = llDecrease;
    this.llDecreaseTip = llDecreaseTip;
    this.llIncrease = llIncrease;
    this.llSwitchSource = llSwitchSource;
    this.llTransfer = llTransfer;
    this.llUsdcDecrease = llUsdcDecrease;
    this.llUsdcIncrease = llUsdcIncrease;
    this.llUsdtDecrease = llUsdtDecrease;
    this.llUsdtIncrease = llUsdtIncrease;
    this.tvAfterIncrease = tvAfterIncrease;
    this.tvAvailUsdc = tvAvailUsdc;
    this.tvAvailUsdt = tvAvailUsdt;
    this.tvAvailable = tvAvailable;
    this.tvCrease = tvCrease;
    this.tvCurrentInvestment = tvCurrentInvestment;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvMaxDecreaseUsdc = tvMaxDecreaseUsdc;
    this.tvMaxDecreaseUsdt = tvMaxDecreaseUsdt;
    this.tvUsdcDecreaseTip = tvUsdcDecreaseTip;
    this.tvUsdcIncreaseTip = tvUsdcIncreaseTip;
    this.tvUsdtDecreaseTip = tvUsdtDecreaseTip;
    this.tvUsdtIncreaseTip = tvUsdtIncreaseTip;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
   * root without a cast while still meeting ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied at inflation
   * time.
   */
  @NonNull
  public static DialogZalmeVikAdjustInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and the view is then added by hand.
   */
  @NonNull
  public static DialogZalmeVikAdjustInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout params from the
    // parent's type. Attaching here instead would make inflate return the parent, and bind() would
    // then be handed the wrong root.
    View root = inflater.inflate(R.layout.dialog_copy_trade_adjust_investment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikAdjustInvestmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null. Reaching the
    // return means all 29 views were found.
    missingId: {
      // Only the first missing id is reported: a layout lacking both btn_cancel and tv_crease
      // names btn_cancel alone.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      TextView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      // The result is cast to EditText on assignment. A plain TextView under this id throws
      // ClassCastException here rather than yielding null.
      id = R.id.edt_usdc_decrease;
      EditText edtUsdcDecrease = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdcDecrease == null) {
        break missingId;
      }

      id = R.id.edt_usdc_increase;
      EditText edtUsdcIncrease = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdcIncrease == null) {
        break missingId;
      }

      id = R.id.edt_usdt_decrease;
      EditText edtUsdtDecrease = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdtDecrease == null) {
        break missingId;
      }

      id = R.id.edt_usdt_increase;
      EditText edtUsdtIncrease = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdtIncrease == null) {
        break missingId;
      }

      id = R.id.ll_decrease;
      LinearLayout llDecrease = ViewBindings.findChildViewById(rootView, id);
      if (llDecrease == null) {
        break missingId;
      }

      id = R.id.ll_decrease_tip;
      LinearLayout llDecreaseTip = ViewBindings.findChildViewById(rootView, id);
      if (llDecreaseTip == null) {
        break missingId;
      }

      id = R.id.ll_increase;
      LinearLayout llIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llIncrease == null) {
        break missingId;
      }

      id = R.id.ll_switch_source;
      LinearLayout llSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSource == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_usdc_decrease;
      LinearLayout llUsdcDecrease = ViewBindings.findChildViewById(rootView, id);
      if (llUsdcDecrease == null) {
        break missingId;
      }

      id = R.id.ll_usdc_increase;
      LinearLayout llUsdcIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llUsdcIncrease == null) {
        break missingId;
      }

      id = R.id.ll_usdt_decrease;
      LinearLayout llUsdtDecrease = ViewBindings.findChildViewById(rootView, id);
      if (llUsdtDecrease == null) {
        break missingId;
      }

      id = R.id.ll_usdt_increase;
      LinearLayout llUsdtIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llUsdtIncrease == null) {
        break missingId;
      }

      id = R.id.tv_after_increase;
      TextView tvAfterIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterIncrease == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdc;
      TextView tvAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdt;
      TextView tvAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdt == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      // Example: if the layout has no tv_crease, the 19 lookups from btn_cancel to tv_available
      // succeed. id then becomes R.id.tv_crease, this lookup returns null, and the break sends
      // control to the throw with that id.
      id = R.id.tv_crease;
      TextView tvCrease = ViewBindings.findChildViewById(rootView, id);
      if (tvCrease == null) {
        break missingId;
      }

      id = R.id.tv_current_investment;
      TextView tvCurrentInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInvestment == null) {
        break missingId;
      }

      id = R.id.tv_decrease;
      TextView tvDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_max_decrease_usdc;
      TextView tvMaxDecreaseUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDecreaseUsdc == null) {
        break missingId;
      }

      id = R.id.tv_max_decrease_usdt;
      TextView tvMaxDecreaseUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDecreaseUsdt == null) {
        break missingId;
      }

      id = R.id.tv_usdc_decrease_tip;
      TextView tvUsdcDecreaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdcDecreaseTip == null) {
        break missingId;
      }

      id = R.id.tv_usdc_increase_tip;
      TextView tvUsdcIncreaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdcIncreaseTip == null) {
        break missingId;
      }

      id = R.id.tv_usdt_decrease_tip;
      TextView tvUsdtDecreaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtDecreaseTip == null) {
        break missingId;
      }

      // Last required view. Only past this check are all locals definitely assigned, which is why
      // the return sits inside the labeled block.
      id = R.id.tv_usdt_increase_tip;
      TextView tvUsdtIncreaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtIncreaseTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Swapping two views of the
      // same type would still compile but would bind the wrong views.
      return new DialogZalmeVikAdjustInvestmentBinding((LinearLayout) rootView, btnCancel,
          btnIncrease, edtUsdcDecrease, edtUsdcIncrease, edtUsdtDecrease, edtUsdtIncrease, llDecrease, llDecreaseTip, llIncrease, llSwitchSource, llTransfer, llUsdcDecrease, llUsdcIncrease, llUsdtDecrease, llUsdtIncrease, tvAfterIncrease, tvAvailUsdc, tvAvailUsdt, tvAvailable, tvCrease, tvCurrentInvestment, tvDecrease, tvIncrease, tvMaxDecreaseUsdc, tvMaxDecreaseUsdt, tvUsdcDecreaseTip, tvUsdcIncreaseTip, tvUsdtDecreaseTip, tvUsdtIncreaseTip);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.selnenor.app:id/tv_crease. It throws Resources.NotFoundException if the id is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, not later at the first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
