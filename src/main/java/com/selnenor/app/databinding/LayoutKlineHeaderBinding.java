/*
 * Wraps the inflated kline header layout, whose root is a LinearLayout, and keeps typed references
 * to its fifteen child views so callers can reach them without repeated lookups. Creation goes
 * through inflate, which inflates R.layout.layout_kline_header without attaching it and then
 * optionally adds it to a parent. inflate then calls bind, which finds each child by id in a fixed
 * order and passes all of them to the private constructor. If a required child is absent, bind
 * throws instead of returning a partly filled binding, so every public field of an existing
 * instance is non-null. An instance holds no state beyond these final references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;

public final class LayoutKlineHeaderBinding implements ViewBinding {
  /**
   * Private so that callers reach the header root through getRoot, the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final ImageView chooseSymbolIv;

  @NonNull
  public final LinearLayout chooseSymbolLayout;

  /**
   * Declared as the market widget's DelistingTagView, so the layout must use that class under this
   * id; any other class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final FrameLayout favorLayout;

  @NonNull
  public final ImageView innovationIv;

  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final RoundTextView rateDiscountTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final RoundTextView tvMarginInfo;

  @NonNull
  public final RoundTextView tvTagST;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * parameter can be non-null.
   */
  private LayoutKlineHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLayout,
      @NonNull ImageView chooseSymbolIv, @NonNull LinearLayout chooseSymbolLayout,
      @NonNull DelistingTagView delistingView, @NonNull TextView displayNameTv,
      @NonNull ImageView favorIv, @NonNull FrameLayout favorLayout,
      @NonNull ImageView innovationIv, @NonNull RoundTextView preTv,
      @NonNull RoundTextView rateDiscountTv, @NonNull ImageView shareIv,
      @NonNull FrameLayout shareLayout, @NonNull RoundTextView tvFenleNia,
      @NonNull RoundTextView tvMarginInfo, @NonNull RoundTextView tvTagST) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.chooseSymbolIv = chooseSymbolIv;
    this.chooseSymbolLayout = chooseSymbolLayout;
    this.delistingView = delistingView;
    this.displayNameTv = displayNameTv;
    this.favorIv = favorIv;
    this.favorLayout = favorLayout;
    this.innovationIv = innovationIv;
    this.preTv = preTv;
    this.rateDiscountTv = rateDiscountTv;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.tvFenleNia = tvFenleNia;
    this.tvMarginInfo = tvMarginInfo;
    this.tvTagST = tvTagST;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add the root to a container itself.
   */
  @NonNull
  public static LayoutKlineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root rather than the parent.
    // Attaching is done separately by addView so that bind always receives the header root itself.
    View root = inflater.inflate(R.layout.layout_kline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as an exception from bind, after the view may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id. The order of the checks decides which
   * id is reported when several are absent. For example, if both favorIv and shareIv are missing,
   * the message names favorIv, because its check runs first and leaves the block.
   */
  @NonNull
  public static LayoutKlineHeaderBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.backLayout;
      ImageView backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.chooseSymbolIv;
      ImageView chooseSymbolIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseSymbolIv == null) {
        break missingId;
      }

      id = R.id.chooseSymbolLayout;
      LinearLayout chooseSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSymbolLayout == null) {
        break missingId;
      }

      id = R.id.delistingView;
      DelistingTagView delistingView = ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.displayNameTv;
      TextView displayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTv == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.favorLayout;
      FrameLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.innovationIv;
      ImageView innovationIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationIv == null) {
        break missingId;
      }

      id = R.id.preTv;
      RoundTextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.rateDiscountTv;
      RoundTextView rateDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiscountTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
        break missingId;
      }

      id = R.id.tvMarginInfo;
      RoundTextView tvMarginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInfo == null) {
        break missingId;
      }

      id = R.id.tvTagST;
      RoundTextView tvTagST = ViewBindings.findChildViewById(rootView, id);
      if (tvTagST == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even after every child was found.
      return new LayoutKlineHeaderBinding((LinearLayout) rootView, backLayout, chooseSymbolIv,
          chooseSymbolLayout, delistingView, displayNameTv, favorIv, favorLayout, innovationIv,
          preTv, rateDiscountTv, shareIv, shareLayout, tvFenleNia, tvMarginInfo, tvTagST);
    }
    // getResourceName turns the integer id of the first missing child into its full resource name,
    // so the message ends with something like id/backLayout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
