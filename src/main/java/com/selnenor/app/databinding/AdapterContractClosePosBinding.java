/*
 * Inflates the adapter_contract_close_pos layout and gives typed access to its seventeen required
 * child views: sixteen TextViews and one ImageView under a LinearLayout root. Both inflate
 * overloads end in bind, which is the only path to the private constructor. So every instance
 * either holds a non-null reference to each child or was never created. bind looks the children up
 * in a fixed order and stops at the first one it cannot find.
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

/**
 * Instances are immutable once built, because every field is final and is set exactly once in the
 * constructor.
 */
public final class AdapterContractClosePosBinding implements ViewBinding {
  /**
   * Held as a LinearLayout rather than a View because bind casts the view it is given. That cast
   * is what lets getRoot return the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closePriceTv;

  @NonNull
  public final TextView closeSizeTitleTv;

  @NonNull
  public final TextView closeTimeTv;

  @NonNull
  public final TextView excFeeTv;

  @NonNull
  public final TextView fundingFeeTv;

  @NonNull
  public final TextView openPriceTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final TextView pnlTitleTv;

  @NonNull
  public final TextView pnlValueTv;

  @NonNull
  public final TextView realizedPNLTv;

  @NonNull
  public final TextView riseTv;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so callers cannot pass unchecked or null children. bind has already confirmed each
   * argument is non-null.
   */
  private AdapterContractClosePosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closePriceTv, @NonNull TextView closeSizeTitleTv,
      @NonNull TextView closeTimeTv, @NonNull TextView excFeeTv, @NonNull TextView fundingFeeTv,
      @NonNull TextView openPriceTv, @NonNull TextView openTimeTv, @NonNull TextView pnlTitleTv,
      @NonNull TextView pnlValueTv, @NonNull TextView realizedPNLTv, @NonNull TextView riseTv,
      @NonNull TextView roiTitleTv, @NonNull TextView roiValueTv, @NonNull ImageView shareIv,
      @NonNull TextView sizeTv, @NonNull TextView symbolTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.closePriceTv = closePriceTv;
    this.closeSizeTitleTv = closeSizeTitleTv;
    this.closeTimeTv = closeTimeTv;
    this.excFeeTv = excFeeTv;
    this.fundingFeeTv = fundingFeeTv;
    this.openPriceTv = openPriceTv;
    this.openTimeTv = openTimeTv;
    this.pnlTitleTv = pnlTitleTv;
    this.pnlValueTv = pnlValueTv;
    this.realizedPNLTv = realizedPNLTv;
    this.riseTv = riseTv;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.shareIv = shareIv;
    this.sizeTv = sizeTv;
    this.symbolTv = symbolTv;
    this.typeTv = typeTv;
  }

  /**
   * Returns the same view that was passed to bind, or the one inflate created. It is not a copy,
   * so changes to it show in the item on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdapterContractClosePosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContractClosePosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent is passed only so the root's
    // layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.adapter_contract_close_pos, parent, false);
    // Attaching is done by hand after inflation. Because of this, a true attachToParent needs a
    // non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout, or at least a LinearLayout containing all seventeen
   * ids. Any other view type makes the cast below throw ClassCastException.
   */
  @NonNull
  public static AdapterContractClosePosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw. Only a
    // run in which all seventeen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.closePriceTv;
      TextView closePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (closePriceTv == null) {
        break missingId;
      }

      id = R.id.closeSizeTitleTv;
      TextView closeSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (closeSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.closeTimeTv;
      TextView closeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeTv == null) {
        break missingId;
      }

      id = R.id.excFeeTv;
      TextView excFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeeTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeTv;
      TextView fundingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeTv == null) {
        break missingId;
      }

      id = R.id.openPriceTv;
      TextView openPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (openPriceTv == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.pnlTitleTv;
      TextView pnlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTitleTv == null) {
        break missingId;
      }

      id = R.id.pnlValueTv;
      TextView pnlValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTv == null) {
        break missingId;
      }

      id = R.id.realizedPNLTv;
      TextView realizedPNLTv = ViewBindings.findChildViewById(rootView, id);
      if (realizedPNLTv == null) {
        break missingId;
      }

      id = R.id.riseTv;
      TextView riseTv = ViewBindings.findChildViewById(rootView, id);
      if (riseTv == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new AdapterContractClosePosBinding((LinearLayout) rootView, closePriceTv,
          closeSizeTitleTv, closeTimeTv, excFeeTv, fundingFeeTv, openPriceTv, openTimeTv,
          pnlTitleTv, pnlValueTv, realizedPNLTv, riseTv, roiTitleTv, roiValueTv, shareIv, sizeTv,
          symbolTv, typeTv);
    }
    // id still holds the lookup that failed. For example, if closeTimeTv is absent, the first two
    // lookups succeed and the message ends with id/closeTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
