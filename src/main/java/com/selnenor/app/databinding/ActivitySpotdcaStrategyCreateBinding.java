/*
 * Holds typed references to the seventeen child views of the activity_spotdca_strategy_create
 * layout and to its ConstraintLayout root, so callers reach them without repeated id lookups.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds each child by
 * id and throws at the first one that is absent; if all are found, it passes every view to the
 * private constructor. Because the constructor is private, bind is the only way an instance is
 * made, and every field is final and non-null once it exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.view.NoScrollViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpotdcaStrategyCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivKlineTrigger;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final ConstraintLayout layoutSymbol;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TradeKLineView smallKlineView;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RoundLinearLayout tabLayout;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final RoundTextView tvManual;

  @NonNull
  public final RoundTextView tvRecommend;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private ActivitySpotdcaStrategyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnPreview, @NonNull ImageView ivBack, @NonNull ImageView ivBook,
      @NonNull ImageView ivKlineTrigger, @NonNull TextView lastPriceTv,
      @NonNull LinearLayout layoutBottomButtons, @NonNull ConstraintLayout layoutSymbol,
      @NonNull ConstraintLayout layoutTitle, @NonNull TradeKLineView smallKlineView,
      @NonNull TextView symbolTv, @NonNull RoundLinearLayout tabLayout,
      @NonNull TextView tvActivityTitle, @NonNull RoundTextView tvManual,
      @NonNull RoundTextView tvRecommend, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreate = btnCreate;
    this.btnPreview = btnPreview;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivKlineTrigger = ivKlineTrigger;
    this.lastPriceTv = lastPriceTv;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutSymbol = layoutSymbol;
    this.layoutTitle = layoutTitle;
    this.smallKlineView = smallKlineView;
    this.symbolTv = symbolTv;
    this.tabLayout = tabLayout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvManual = tvManual;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotdcaStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from a container and the layout_*
    // attributes on its XML root are not applied; use the three-argument form to size it against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotdcaStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned View is
    // the layout root itself rather than the parent, so bind receives the ConstraintLayout. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_spotdca_strategy_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotdcaStrategyCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception names only
      // the earliest. For example, with both btnPreview and viewPager missing, the message names
      // btnPreview.
      id = R.id.appBarLayout;
      // findChildViewById takes its return type from the variable, so a view that has this id but
      // a different class fails here with ClassCastException instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivKlineTrigger;
      ImageView ivKlineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivKlineTrigger == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.layoutBottomButtons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      ConstraintLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.smallKlineView;
      TradeKLineView smallKlineView = ViewBindings.findChildViewById(rootView, id);
      if (smallKlineView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RoundLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvManual;
      RoundTextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      RoundTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last required view, so reaching the return below means all seventeen were
      // found.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout; a root of any other class throws
      // ClassCastException even when every id is present.
      return new ActivitySpotdcaStrategyCreateBinding((ConstraintLayout) rootView, appBarLayout,
          btnCreate, btnPreview, ivBack, ivBook, ivKlineTrigger, lastPriceTv, layoutBottomButtons,
          layoutSymbol, layoutTitle, smallKlineView, symbolTv, tabLayout, tvActivityTitle, tvManual,
          tvRecommend, viewPager);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/entry string, such as one ending in id/ivBook, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
