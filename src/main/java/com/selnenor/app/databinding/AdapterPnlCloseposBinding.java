/*
 * Binds the adapter_pnl_closepos row, a LinearLayout whose children show a position's open and
 * close prices and times, size, fees, realized result, ROI and a share icon. Both inflate
 * overloads end in bind. bind finds all seventeen children, sixteen TextViews and one ImageView,
 * and passes them to the private constructor in the order it looked them up. The resulting object
 * holds only these final references, so reading a field costs no further lookup.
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

public final class AdapterPnlCloseposBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed as LinearLayout because
   * bind casts the passed view to that class.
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
   * Private, so every instance comes from bind and therefore has all seventeen children non-null.
   */
  private AdapterPnlCloseposBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPnlCloseposBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPnlCloseposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets its LayoutParams type read the root's layout attributes, while
    // false keeps the inflater from attaching the view. Attachment happens at most once, through
    // addView below.
    View root = inflater.inflate(R.layout.adapter_pnl_closepos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPnlCloseposBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the first id in this sequence that
    // found nothing. If excFeeTv and riseTv were both absent, the message would name excFeeTv,
    // since the block exits there before riseTv is searched.
    missingId: {
      id = R.id.closePriceTv;
      TextView closePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closePriceTv == null) {
        break missingId;
      }

      id = R.id.closeSizeTitleTv;
      TextView closeSizeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.closeTimeTv;
      TextView closeTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTimeTv == null) {
        break missingId;
      }

      id = R.id.excFeeTv;
      TextView excFeeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (excFeeTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeTv;
      TextView fundingFeeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeTv == null) {
        break missingId;
      }

      id = R.id.openPriceTv;
      TextView openPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openPriceTv == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.pnlTitleTv;
      TextView pnlTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pnlTitleTv == null) {
        break missingId;
      }

      id = R.id.pnlValueTv;
      TextView pnlValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTv == null) {
        break missingId;
      }

      id = R.id.realizedPNLTv;
      TextView realizedPNLTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realizedPNLTv == null) {
        break missingId;
      }

      id = R.id.riseTv;
      TextView riseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riseTv == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      // The cast here is to ImageView while all the others cast to TextView. A view of another
      // class under this id gives ClassCastException rather than the missing-view message.
      id = R.id.shareIv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Since most arguments are
      // TextViews, swapping two would still compile and put data in the wrong views.
      return new AdapterPnlCloseposBinding((LinearLayout) rootView, closePriceTv, closeSizeTitleTv,
          closeTimeTv, excFeeTv, fundingFeeTv, openPriceTv, openTimeTv, pnlTitleTv, pnlValueTv,
          realizedPNLTv, riseTv, roiTitleTv, roiValueTv, shareIv, sizeTv, symbolTv, typeTv);
    }
    // This line is reached only through a break, so id always names an absent child. A
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
