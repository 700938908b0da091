/*
 * Binds the views of the dialog_tpsl_create_order layout to typed final fields, so callers can
 * reach each child without doing their own lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind can also be called on its own for a tree that was
 * inflated elsewhere. It fetches every required child by id and constructs the binding only once
 * all of them are found; otherwise it throws with the resource name of the first id that was
 * absent. getRoot returns the root LinearLayout, which is also exposed as the public rootView
 * field.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.contract.tpsl.TPSLInputView;
import com.selnenor.app.ui.widget.DashTextView;

public final class DialogTpslCreateOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same LinearLayout object as the public rootView field,
   * because bind passes one cast reference for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final DashTextView applyTypeTv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout entryPriceLayout;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final RoundTextView longTv;

  @NonNull
  public final RoundTextView orderDirectionTv;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final TextView orderSizeTv;

  /**
   * This is the root layout itself, not a child: bind never looks it up by id but reuses the cast
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView shortTv;

  /**
   * slView and tpView share the TPSLInputView type but are separate children, each found under its
   * own id.
   */
  @NonNull
  public final TPSLInputView slView;

  @NonNull
  public final ImageView switchApplyTypeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TPSLInputView tpView;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private DialogTpslCreateOrderBinding(@NonNull LinearLayout rootView_,
      @NonNull DashTextView applyTypeTv, @NonNull ImageView coinIv, @NonNull TextView coinNameTv,
      @NonNull MaterialButton confirmBtn, @NonNull LinearLayout entryPriceLayout,
      @NonNull TextView lastPriceTv, @NonNull TextView liqPriceTv, @NonNull RoundTextView longTv,
      @NonNull RoundTextView orderDirectionTv, @NonNull TextView orderPriceTv,
      @NonNull TextView orderSizeTv, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RoundTextView shortTv,
      @NonNull TPSLInputView slView, @NonNull ImageView switchApplyTypeIv,
      @NonNull TextView titleTv, @NonNull TPSLInputView tpView) {
    this.rootView_ = rootView_;
    this.applyTypeTv = applyTypeTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.confirmBtn = confirmBtn;
    this.entryPriceLayout = entryPriceLayout;
    this.lastPriceTv = lastPriceTv;
    this.liqPriceTv = liqPriceTv;
    this.longTv = longTv;
    this.orderDirectionTv = orderDirectionTv;
    this.orderPriceTv = orderPriceTv;
    this.orderSizeTv = orderSizeTv;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shortTv = shortTv;
    this.slView = slView;
    this.switchApplyTypeIv = switchApplyTypeIv;
    this.titleTv = titleTv;
    this.tpView = tpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTpslCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params, so the
    // root element's layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpslCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent only supplies layout params, and
    // attaching is done by hand below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_tpsl_create_order, parent, false);
    // If attachToParent is true, a null parent makes addView throw a NullPointerException, so
    // callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child is required. findChildViewById searches only the descendants of rootView,
   * skipping rootView itself, and a null result for any id aborts the whole binding.
   */
  @NonNull
  public static DialogTpslCreateOrderBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing ends the search with its id.
    int id;
    missingId: {
      id = R.id.applyTypeTv;
      DashTextView applyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeTv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.entryPriceLayout;
      LinearLayout entryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceLayout == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.longTv;
      RoundTextView longTv = ViewBindings.findChildViewById(rootView, id);
      if (longTv == null) {
        break missingId;
      }

      id = R.id.orderDirectionTv;
      RoundTextView orderDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDirectionTv == null) {
        break missingId;
      }

      id = R.id.orderPriceTv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.orderSizeTv;
      TextView orderSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSizeTv == null) {
        break missingId;
      }

      // The root is cast here, after the first eleven lookups and before scrollView. If rootView
      // is not a LinearLayout, a ClassCastException is thrown, but only when those eleven children
      // were all found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortTv;
      RoundTextView shortTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTv == null) {
        break missingId;
      }

      id = R.id.slView;
      TPSLInputView slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.switchApplyTypeIv;
      ImageView switchApplyTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (switchApplyTypeIv == null) {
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

      // rootView_ is passed twice, filling both the private root and the public rootView field
      // with the same object.
      return new DialogTpslCreateOrderBinding(rootView_, applyTypeTv, coinIv,
          coinNameTv, confirmBtn, entryPriceLayout, lastPriceTv, liqPriceTv, longTv,
          orderDirectionTv, orderPriceTv, orderSizeTv, rootView_, scrollView, shortTv, slView,
          switchApplyTypeIv, titleTv, tpView);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // getResourceName turns it into a package:type/entry string for the message; for example, if
    // coinIv alone is absent, applyTypeTv succeeds, id stays at R.id.coinIv, and the message names
    // coinIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
