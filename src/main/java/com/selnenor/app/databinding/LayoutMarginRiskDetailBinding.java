/*
 * Binds layout_margin_risk_detail, a LinearLayout root containing two images, two text views and
 * five BubbleLinearLayout children numbered level0 through level4. inflate builds the layout,
 * optionally attaches it, and passes the root to bind. bind resolves all nine children in a fixed
 * order and throws naming the first missing ID, so every built instance holds all of its views.
 * The five level fields are separate references with no array or index, so code that picks one by
 * number must do its own mapping.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarginRiskDetailBinding implements ViewBinding {
  /**
   * This is the inflated root itself. getRoot returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * level0Triangle through level4Triangle are five distinct views, each resolved by its own ID.
   */
  @NonNull
  public final BubbleLinearLayout level0Triangle;

  @NonNull
  public final BubbleLinearLayout level1Triangle;

  @NonNull
  public final BubbleLinearLayout level2Triangle;

  @NonNull
  public final BubbleLinearLayout level3Triangle;

  @NonNull
  public final BubbleLinearLayout level4Triangle;

  @NonNull
  public final ImageView riskIv;

  @NonNull
  public final TextView riskNameTv;

  @NonNull
  public final TextView riskNumTv;

  /**
   * The argument order must match the order in which bind passes them. Five parameters share
   * BubbleLinearLayout and two share TextView, so swapping two of the same type would still
   * compile.
   */
  private LayoutMarginRiskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull BubbleLinearLayout level0Triangle,
      @NonNull BubbleLinearLayout level1Triangle, @NonNull BubbleLinearLayout level2Triangle,
      @NonNull BubbleLinearLayout level3Triangle, @NonNull BubbleLinearLayout level4Triangle,
      @NonNull ImageView riskIv, @NonNull TextView riskNameTv, @NonNull TextView riskNumTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.level0Triangle = level0Triangle;
    this.level1Triangle = level1Triangle;
    this.level2Triangle = level2Triangle;
    this.level3Triangle = level3Triangle;
    this.level4Triangle = level4Triangle;
    this.riskIv = riskIv;
    this.riskNameTv = riskNameTv;
    this.riskNumTv = riskNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginRiskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginRiskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. Layout params come from
    // parent, but the addView below does the attaching, and it throws there if parent is null.
    View root = inflater.inflate(R.layout.layout_margin_risk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginRiskDetailBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups, each setting id first. Any null result breaks out of the block with
    // id naming that view.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // If this ID belongs to a view that is not a BubbleLinearLayout, the cast fails with
      // ClassCastException, not the missing-view error.
      id = R.id.level0Triangle;
      BubbleLinearLayout level0Triangle =
          (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level0Triangle == null) {
        break missingId;
      }

      id = R.id.level1Triangle;
      BubbleLinearLayout level1Triangle =
          (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level1Triangle == null) {
        break missingId;
      }

      id = R.id.level2Triangle;
      BubbleLinearLayout level2Triangle =
          (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level2Triangle == null) {
        break missingId;
      }

      id = R.id.level3Triangle;
      BubbleLinearLayout level3Triangle =
          (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level3Triangle == null) {
        break missingId;
      }

      id = R.id.level4Triangle;
      BubbleLinearLayout level4Triangle =
          (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level4Triangle == null) {
        break missingId;
      }

      id = R.id.riskIv;
      ImageView riskIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (riskIv == null) {
        break missingId;
      }

      id = R.id.riskNameTv;
      TextView riskNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskNameTv == null) {
        break missingId;
      }

      id = R.id.riskNumTv;
      TextView riskNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskNumTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutMarginRiskDetailBinding((LinearLayout) rootView, closeIv, level0Triangle,
          level1Triangle, level2Triangle, level3Triangle, level4Triangle, riskIv, riskNameTv,
          riskNumTv);
    }
    // For example, if level0Triangle through level2Triangle are found but level3Triangle is not,
    // id holds R.id.level3Triangle, the remaining four lookups are skipped, and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
