/*
 * Holds the fifteen child views of the layout_tpsl_input_view resource under a LinearLayout root.
 * inflate creates the tree and defers to bind, which looks up each child by id in a fixed order,
 * stops at the first one absent with a NullPointerException naming it, and otherwise passes all of
 * them to the private constructor. The fields are final and public, so callers read the inputs,
 * seekbars and labels directly; the binding holds references to views the tree already contains.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.main.tabcontract.trade.TradeInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

public final class LayoutTpslInputViewBinding implements ViewBinding {
  /**
   * Private and only returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearAllInputIv;

  @NonNull
  public final TradeInputView gainLossInputView;

  @NonNull
  public final SelnenorSeekbar gainLossSeekbar;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView marketOrderPlaceHolderView;

  @NonNull
  public final TradeInputView orderPriceInputView;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TradeInputView sizeInputView;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final SelnenorSeekbar sizeSeekbar;

  /**
   * R.id values are shared across the app, so titleTv here has the same id as the titleTv in other
   * layouts; bind finds the right one only because it searches inside this root.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TradeInputView triggerPriceInputView;

  /**
   * Arguments are matched by position only: four TradeInputView, two SelnenorSeekbar and six
   * TextView parameters sit side by side. A swap compiles and binds the wrong view.
   */
  private LayoutTpslInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableValueTv, @NonNull TextView cancelTv,
      @NonNull ImageView clearAllInputIv, @NonNull TradeInputView gainLossInputView,
      @NonNull SelnenorSeekbar gainLossSeekbar, @NonNull TextView hintTv,
      @NonNull TextView marketOrderPlaceHolderView, @NonNull TradeInputView orderPriceInputView,
      @NonNull LinearLayout orderTypeLayout, @NonNull TextView orderTypeTv,
      @NonNull TradeInputView sizeInputView, @NonNull LinearLayout sizeLayout,
      @NonNull SelnenorSeekbar sizeSeekbar, @NonNull TextView titleTv,
      @NonNull TradeInputView triggerPriceInputView) {
    this.rootView = rootView;
    this.availableValueTv = availableValueTv;
    this.cancelTv = cancelTv;
    this.clearAllInputIv = clearAllInputIv;
    this.gainLossInputView = gainLossInputView;
    this.gainLossSeekbar = gainLossSeekbar;
    this.hintTv = hintTv;
    this.marketOrderPlaceHolderView = marketOrderPlaceHolderView;
    this.orderPriceInputView = orderPriceInputView;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeTv = orderTypeTv;
    this.sizeInputView = sizeInputView;
    this.sizeLayout = sizeLayout;
    this.sizeSeekbar = sizeSeekbar;
    this.titleTv = titleTv;
    this.triggerPriceInputView = triggerPriceInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpslInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's own layout_ attributes are then
    // not turned into layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpslInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false here, so the inflater returns the layout's own root rather
    // than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_tpsl_input_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with parent null throws NullPointerException
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpslInputViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before searching, so when the block is left by break the variable still
    // holds the id that found nothing and the code after the block can name it.
    missingId: {
      id = R.id.availableValueTv;
      TextView availableValueTv = ViewBindings.findChildViewById(rootView, id);
      if (availableValueTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearAllInputIv;
      ImageView clearAllInputIv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllInputIv == null) {
        break missingId;
      }

      // The four TradeInputView children are looked up one after another; each result goes to the
      // constructor argument of the same name, so the order in the final call must match the
      // parameter list.
      id = R.id.gainLossInputView;
      TradeInputView gainLossInputView = ViewBindings.findChildViewById(rootView, id);
      if (gainLossInputView == null) {
        break missingId;
      }

      id = R.id.gainLossSeekbar;
      SelnenorSeekbar gainLossSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (gainLossSeekbar == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.marketOrderPlaceHolderView;
      TextView marketOrderPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (marketOrderPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.orderPriceInputView;
      TradeInputView orderPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInputView == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.sizeInputView;
      TradeInputView sizeInputView = ViewBindings.findChildViewById(rootView, id);
      if (sizeInputView == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      SelnenorSeekbar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceInputView;
      TradeInputView triggerPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInputView == null) {
        break missingId;
      }

      // Every local here is non-null, since each null result left the block earlier; the cast to
      // LinearLayout is unchecked and needs the layout's top element to be one.
      return new LayoutTpslInputViewBinding((LinearLayout) rootView, availableValueTv, cancelTv,
          clearAllInputIv, gainLossInputView, gainLossSeekbar, hintTv, marketOrderPlaceHolderView,
          orderPriceInputView, orderTypeLayout, orderTypeTv, sizeInputView, sizeLayout, sizeSeekbar,
          titleTv, triggerPriceInputView);
    }
    // getResourceName returns the full package:type/entry form, so a missing hintTv yields a
    // message ending in id/hintTv; an id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
