/*
 * Gives typed access to the views of the order edit dialog layout, so callers read fields instead
 * of searching the view tree. Both inflate overloads inflate R.layout.dialog_order_edit and pass
 * the root to bind. bind can also be called on a view that is already inflated. It looks up
 * twenty-one views below the root, casts the root itself to NestedScrollView, and then builds the
 * immutable binding through the private constructor. If any required id is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order, so a binding that is returned
 * always has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeInputView;
import com.selnenor.app.ui.trade.contract.tpsl.TPSLInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class DialogOrderEditBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind gets it by casting the view it receives, so it is the same
   * object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout availLayout;

  @NonNull
  public final TextView availTitleTv;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final LinearLayout liqLayout;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TextView orderActionTv;

  @NonNull
  public final TradeInputView priceInputView;

  /**
   * This view is not found by a child lookup. bind assigns the root itself here, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TradeInputView sizeInputView;

  @NonNull
  public final SelnenorSeekbar sizeSeekbar;

  @NonNull
  public final TPSLInputView slView;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TPSLInputView tpView;

  @NonNull
  public final LinearLayout tpslView;

  @NonNull
  public final TradeInputView triggerPriceInputView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup result
   * before calling this constructor.
   */
  private DialogOrderEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout availLayout, @NonNull TextView availTitleTv,
      @NonNull TextView availableTv, @NonNull ImageView chainIv, @NonNull ImageView closeIv,
      @NonNull ImageView coinIv, @NonNull MaterialButton confirmBtn,
      @NonNull TextView lastPriceTv, @NonNull LinearLayout liqLayout, @NonNull TextView liqPriceTv,
      @NonNull TextView markPriceTv, @NonNull TextView orderActionTv,
      @NonNull TradeInputView priceInputView, @NonNull NestedScrollView scrollView,
      @NonNull TradeInputView sizeInputView, @NonNull SelnenorSeekbar sizeSeekbar,
      @NonNull TPSLInputView slView, @NonNull TextView symbolTv, @NonNull TextView titleTv,
      @NonNull TPSLInputView tpView, @NonNull LinearLayout tpslView,
      @NonNull TradeInputView triggerPriceInputView) {
    this.rootView = rootView;
    this.availLayout = availLayout;
    this.availTitleTv = availTitleTv;
    this.availableTv = availableTv;
    this.chainIv = chainIv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.confirmBtn = confirmBtn;
    this.lastPriceTv = lastPriceTv;
    this.liqLayout = liqLayout;
    this.liqPriceTv = liqPriceTv;
    this.markPriceTv = markPriceTv;
    this.orderActionTv = orderActionTv;
    this.priceInputView = priceInputView;
    this.scrollView = scrollView;
    this.sizeInputView = sizeInputView;
    this.sizeSeekbar = sizeSeekbar;
    this.slView = slView;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
    this.tpView = tpView;
    this.tpslView = tpslView;
    this.triggerPriceInputView = triggerPriceInputView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView rather than View, so callers can use scrolling methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere; the caller must place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so inflate returns the layout's own root and not the parent, and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.dialog_order_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a NestedScrollView holding every required id below it; otherwise
   * this method throws instead of returning a partial binding.
   */
  @NonNull
  public static DialogOrderEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.availLayout;
      // findChildViewById returns null when the id is absent. The result takes the type of the
      // variable it is assigned to, so a view of another class under this id fails here with a
      // ClassCastException.
      LinearLayout availLayout = ViewBindings.findChildViewById(rootView, id);
      if (availLayout == null) {
        break missingId;
      }

      id = R.id.availTitleTv;
      TextView availTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availTitleTv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.liqLayout;
      LinearLayout liqLayout = ViewBindings.findChildViewById(rootView, id);
      if (liqLayout == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      id = R.id.orderActionTv;
      TextView orderActionTv = ViewBindings.findChildViewById(rootView, id);
      if (orderActionTv == null) {
        break missingId;
      }

      id = R.id.priceInputView;
      TradeInputView priceInputView = ViewBindings.findChildViewById(rootView, id);
      if (priceInputView == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root of another class throws a
      // ClassCastException here even if later ids are also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sizeInputView;
      TradeInputView sizeInputView = ViewBindings.findChildViewById(rootView, id);
      if (sizeInputView == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      SelnenorSeekbar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.slView;
      TPSLInputView slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tpView;
      TPSLInputView tpView = ViewBindings.findChildViewById(rootView, id);
      if (tpView == null) {
        break missingId;
      }

      id = R.id.tpslView;
      LinearLayout tpslView = ViewBindings.findChildViewById(rootView, id);
      if (tpslView == null) {
        break missingId;
      }

      id = R.id.triggerPriceInputView;
      TradeInputView triggerPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInputView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new DialogOrderEditBinding((NestedScrollView) rootView, availLayout, availTitleTv,
          availableTv, chainIv, closeIv, coinIv, confirmBtn, lastPriceTv, liqLayout, liqPriceTv,
          markPriceTv, orderActionTv, priceInputView, scrollView, sizeInputView, sizeSeekbar, slView,
          symbolTv, titleTv, tpView, tpslView, triggerPriceInputView);
    }
    // getResourceName turns the kept id into its package:type/name form. For example, if
    // confirmBtn were the first absent view, the message would end in
    // com.selnenor.app:id/confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Fixing it may expose the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
