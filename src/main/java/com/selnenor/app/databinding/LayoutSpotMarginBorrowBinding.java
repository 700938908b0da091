/*
 * Binds the layout_spot_margin_borrow layout, rooted at a LinearLayout, to fifteen typed views,
 * among them a TradeEditText, a MaterialButton, two ImageViews, a nested LinearLayout and ten
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind finds each view
 * by id in declaration order and builds the binding only once all fifteen are present. The first
 * absent id ends binding with a NullPointerException naming it, so every field of a returned
 * binding is set.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class LayoutSpotMarginBorrowBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCurrencyTv;

  /**
   * Typed as TradeEditText, so the view with id amountEt must be of that type or a subclass; bind
   * fails with ClassCastException if it is not.
   */
  @NonNull
  public final TradeEditText amountEt;

  @NonNull
  public final TextView annualRateTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView hourlyRateTv;

  @NonNull
  public final TextView maxBorrowTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final ImageView selectCurrencyIv;

  @NonNull
  public final LinearLayout selectCurrencyLayout;

  @NonNull
  public final TextView selectCurrencyTv;

  @NonNull
  public final ImageView transferIv;

  @NonNull
  public final TextView zeroNoticeTv;

  /**
   * Private: only bind creates instances, and only with views it has found.
   */
  private LayoutSpotMarginBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCurrencyTv, @NonNull TradeEditText amountEt,
      @NonNull TextView annualRateTv, @NonNull TextView balanceTv, @NonNull TextView checkTv,
      @NonNull TextView coinNameTv, @NonNull MaterialButton confirmBtn,
      @NonNull TextView hourlyRateTv, @NonNull TextView maxBorrowTv, @NonNull TextView maxTv,
      @NonNull ImageView selectCurrencyIv, @NonNull LinearLayout selectCurrencyLayout,
      @NonNull TextView selectCurrencyTv, @NonNull ImageView transferIv,
      @NonNull TextView zeroNoticeTv) {
    this.rootView = rootView;
    this.accountCurrencyTv = accountCurrencyTv;
    this.amountEt = amountEt;
    this.annualRateTv = annualRateTv;
    this.balanceTv = balanceTv;
    this.checkTv = checkTv;
    this.coinNameTv = coinNameTv;
    this.confirmBtn = confirmBtn;
    this.hourlyRateTv = hourlyRateTv;
    this.maxBorrowTv = maxBorrowTv;
    this.maxTv = maxTv;
    this.selectCurrencyIv = selectCurrencyIv;
    this.selectCurrencyLayout = selectCurrencyLayout;
    this.selectCurrencyTv = selectCurrencyTv;
    this.transferIv = transferIv;
    this.zeroNoticeTv = zeroNoticeTv;
  }

  /**
   * Returns the root view of the bound tree for placing in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller adds getRoot where it is needed.
   */
  @NonNull
  public static LayoutSpotMarginBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws, since addView is called on parent.
   */
  @NonNull
  public static LayoutSpotMarginBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_spot_margin_borrow, parent, false);
    // Attaching after inflation keeps the returned root the layout's own view rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; lookups search the descendants of rootView.
   */
  @NonNull
  public static LayoutSpotMarginBorrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported. If accountCurrencyTv, amountEt and
    // annualRateTv are found but balanceTv is not, the exception names balanceTv, and no later
    // view is looked up.
    missingId: {
      id = R.id.accountCurrencyTv;
      TextView accountCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (accountCurrencyTv == null) {
        break missingId;
      }

      id = R.id.amountEt;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class fails at this assignment with ClassCastException, not with the missing-view message.
      TradeEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.annualRateTv;
      TextView annualRateTv = ViewBindings.findChildViewById(rootView, id);
      if (annualRateTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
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

      id = R.id.hourlyRateTv;
      TextView hourlyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRateTv == null) {
        break missingId;
      }

      id = R.id.maxBorrowTv;
      TextView maxBorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (maxBorrowTv == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.selectCurrencyIv;
      ImageView selectCurrencyIv = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyIv == null) {
        break missingId;
      }

      id = R.id.selectCurrencyLayout;
      LinearLayout selectCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrencyTv;
      TextView selectCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyTv == null) {
        break missingId;
      }

      id = R.id.transferIv;
      ImageView transferIv = ViewBindings.findChildViewById(rootView, id);
      if (transferIv == null) {
        break missingId;
      }

      id = R.id.zeroNoticeTv;
      TextView zeroNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroNoticeTv == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast needs the root to be a
      // LinearLayout.
      return new LayoutSpotMarginBorrowBinding((LinearLayout) rootView, accountCurrencyTv, amountEt,
          annualRateTv, balanceTv, checkTv, coinNameTv, confirmBtn, hourlyRateTv, maxBorrowTv,
          maxTv, selectCurrencyIv, selectCurrencyLayout, selectCurrencyTv, transferIv,
          zeroNoticeTv);
    }
    // Converts the stored id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole; callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
