/*
 * Binds the leaderboard page layout under a NestedScrollView root. The page holds two FAQ buttons,
 * a FAQ list container, a container for becoming a trader, three category containers, and two
 * groups of three KolUserInfoCardView cards, pnlRank1 to pnlRank3 and roiRank1 to roiRank3.
 * inflate always creates the tree detached and then defers to bind. bind checks the 13 ids in
 * field order and stops at the first absent one. Layout ids are a mix of camelCase and snake_case,
 * for example layout_become_trader. The field names are camelCase either way, so renaming an id in
 * the layout must be matched in bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kollist.KolUserInfoCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of zalmevik_kol_leaderboard_page as final fields. No field is ever null,
 * because bind throws rather than build a binding with any view absent.
 */
public final class ZalmevikKolLeaderboardPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundTextView btnFaqCopier;

  @NonNull
  public final RoundTextView btnFaqTrader;

  @NonNull
  public final LinearLayout faqListContainer;

  @NonNull
  public final RoundFrameLayout layoutBecomeTrader;

  @NonNull
  public final LinearLayout layoutFaqCategory;

  @NonNull
  public final LinearLayout layoutPnlCategory;

  @NonNull
  public final LinearLayout layoutRoiCategory;

  @NonNull
  public final KolUserInfoCardView pnlRank1;

  @NonNull
  public final KolUserInfoCardView pnlRank2;

  @NonNull
  public final KolUserInfoCardView pnlRank3;

  @NonNull
  public final KolUserInfoCardView roiRank1;

  @NonNull
  public final KolUserInfoCardView roiRank2;

  @NonNull
  public final KolUserInfoCardView roiRank3;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned a non-null
   * view.
   */
  private ZalmevikKolLeaderboardPageBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundTextView btnFaqCopier, @NonNull RoundTextView btnFaqTrader,
      @NonNull LinearLayout faqListContainer, @NonNull RoundFrameLayout layoutBecomeTrader,
      @NonNull LinearLayout layoutFaqCategory, @NonNull LinearLayout layoutPnlCategory,
      @NonNull LinearLayout layoutRoiCategory, @NonNull KolUserInfoCardView pnlRank1,
      @NonNull KolUserInfoCardView pnlRank2, @NonNull KolUserInfoCardView pnlRank3,
      @NonNull KolUserInfoCardView roiRank1, @NonNull KolUserInfoCardView roiRank2,
      @NonNull KolUserInfoCardView roiRank3) {
    this.rootView = rootView;
    this.btnFaqCopier = btnFaqCopier;
    this.btnFaqTrader = btnFaqTrader;
    this.faqListContainer = faqListContainer;
    this.layoutBecomeTrader = layoutBecomeTrader;
    this.layoutFaqCategory = layoutFaqCategory;
    this.layoutPnlCategory = layoutPnlCategory;
    this.layoutRoiCategory = layoutRoiCategory;
    this.pnlRank1 = pnlRank1;
    this.pnlRank2 = pnlRank2;
    this.pnlRank3 = pnlRank3;
    this.roiRank1 = roiRank1;
    this.roiRank2 = roiRank2;
    this.roiRank3 = roiRank3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikKolLeaderboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolLeaderboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. Attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zalmevik_kol_leaderboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolLeaderboardPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before searching, so the break carries the failing id to the message
    // code after the block.
    missingId: {
      id = R.id.btnFaqCopier;
      RoundTextView btnFaqCopier = ViewBindings.findChildViewById(rootView, id);
      if (btnFaqCopier == null) {
        break missingId;
      }

      id = R.id.btnFaqTrader;
      RoundTextView btnFaqTrader = ViewBindings.findChildViewById(rootView, id);
      if (btnFaqTrader == null) {
        break missingId;
      }

      id = R.id.faqListContainer;
      LinearLayout faqListContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqListContainer == null) {
        break missingId;
      }

      // Here the id is snake_case while the field is camelCase. The error message uses the
      // resource name, for example layout_become_trader, not the field name.
      id = R.id.layout_become_trader;
      RoundFrameLayout layoutBecomeTrader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomeTrader == null) {
        break missingId;
      }

      id = R.id.layout_faq_category;
      LinearLayout layoutFaqCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqCategory == null) {
        break missingId;
      }

      id = R.id.layout_pnl_category;
      LinearLayout layoutPnlCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPnlCategory == null) {
        break missingId;
      }

      id = R.id.layout_roi_category;
      LinearLayout layoutRoiCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoiCategory == null) {
        break missingId;
      }

      // The three pnl cards and then the three roi cards are looked up as separate ids. If one
      // card is absent, the error names that card's id, and any cards already found are discarded.
      id = R.id.pnlRank1;
      KolUserInfoCardView pnlRank1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlRank1 == null) {
        break missingId;
      }

      id = R.id.pnlRank2;
      KolUserInfoCardView pnlRank2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlRank2 == null) {
        break missingId;
      }

      id = R.id.pnlRank3;
      KolUserInfoCardView pnlRank3 = ViewBindings.findChildViewById(rootView, id);
      if (pnlRank3 == null) {
        break missingId;
      }

      id = R.id.roiRank1;
      KolUserInfoCardView roiRank1 = ViewBindings.findChildViewById(rootView, id);
      if (roiRank1 == null) {
        break missingId;
      }

      id = R.id.roiRank2;
      KolUserInfoCardView roiRank2 = ViewBindings.findChildViewById(rootView, id);
      if (roiRank2 == null) {
        break missingId;
      }

      id = R.id.roiRank3;
      KolUserInfoCardView roiRank3 = ViewBindings.findChildViewById(rootView, id);
      if (roiRank3 == null) {
        break missingId;
      }

      // This is reached only when all 13 lookups succeed. A root that is not a NestedScrollView
      // throws ClassCastException here.
      return new ZalmevikKolLeaderboardPageBinding((NestedScrollView) rootView, btnFaqCopier,
          btnFaqTrader, faqListContainer, layoutBecomeTrader, layoutFaqCategory, layoutPnlCategory,
          layoutRoiCategory, pnlRank1, pnlRank2, pnlRank3, roiRank1, roiRank2, roiRank3);
    }
    // getResourceName turns the failing id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
