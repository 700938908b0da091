/*
 * Gives typed access to the views of the dialog_strategy_arbitrage_symbol_choose layout, whose
 * root is a RoundConstraintLayout. Either inflate method inflates the layout and delegates to
 * bind. bind finds eleven required descendants by ID in a fixed order: three ImageViews, three
 * LinearLayouts, a RecyclerView and four TextViews. It then constructs the binding with the root
 * cast to its declared type. Any absent ID stops construction with a NullPointerException naming
 * the resource, so a returned binding always holds all eleven views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyArbitrageSymbolChooseBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout rather than View, matching the cast in bind; getRoot exposes it
   * with that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortAprSort;

  @NonNull
  public final ImageView ivSortFunding;

  @NonNull
  public final ImageView ivSortPortfolio;

  @NonNull
  public final LinearLayout layoutAprSort;

  @NonNull
  public final LinearLayout layoutFundingSort;

  @NonNull
  public final LinearLayout layoutPortfolio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAprTitle;

  @NonNull
  public final TextView tvFundingTitle;

  @NonNull
  public final TextView tvPortfolio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has succeeded, so each field refers to a view found
   * under the same root.
   */
  private DialogStrategyArbitrageSymbolChooseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivSortAprSort, @NonNull ImageView ivSortFunding,
      @NonNull ImageView ivSortPortfolio, @NonNull LinearLayout layoutAprSort,
      @NonNull LinearLayout layoutFundingSort, @NonNull LinearLayout layoutPortfolio,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAprTitle,
      @NonNull TextView tvFundingTitle, @NonNull TextView tvPortfolio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSortAprSort = ivSortAprSort;
    this.ivSortFunding = ivSortFunding;
    this.ivSortPortfolio = ivSortPortfolio;
    this.layoutAprSort = layoutAprSort;
    this.layoutFundingSort = layoutFundingSort;
    this.layoutPortfolio = layoutPortfolio;
    this.recyclerView = recyclerView;
    this.tvAprTitle = tvAprTitle;
    this.tvFundingTitle = tvFundingTitle;
    this.tvPortfolio = tvPortfolio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the covariant RoundConstraintLayout type so callers need no cast to reach its
    // methods.
    return rootView;
  }

  @NonNull
  public static DialogStrategyArbitrageSymbolChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyArbitrageSymbolChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so root is the inflated view
    // and not the parent; the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_strategy_arbitrage_symbol_choose, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyArbitrageSymbolChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this order, so if ivSortFunding and tvTitle were both absent, the exception
      // would name ivSortFunding.
      id = R.id.ivSortAprSort;
      ImageView ivSortAprSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSortAprSort == null) {
        break missingId;
      }

      id = R.id.ivSortFunding;
      ImageView ivSortFunding = ViewBindings.findChildViewById(rootView, id);
      if (ivSortFunding == null) {
        break missingId;
      }

      id = R.id.ivSortPortfolio;
      ImageView ivSortPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPortfolio == null) {
        break missingId;
      }

      id = R.id.layoutAprSort;
      LinearLayout layoutAprSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutAprSort == null) {
        break missingId;
      }

      id = R.id.layoutFundingSort;
      LinearLayout layoutFundingSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundingSort == null) {
        break missingId;
      }

      id = R.id.layoutPortfolio;
      LinearLayout layoutPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view reference is captured; nothing here sets an adapter or layout manager, so
      // the code using recyclerView has to configure it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAprTitle;
      TextView tvAprTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAprTitle == null) {
        break missingId;
      }

      id = R.id.tvFundingTitle;
      TextView tvFundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundingTitle == null) {
        break missingId;
      }

      id = R.id.tvPortfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups; a root of another class throws
      // ClassCastException.
      return new DialogStrategyArbitrageSymbolChooseBinding((RoundConstraintLayout) rootView,
          ivSortAprSort, ivSortFunding, ivSortPortfolio, layoutAprSort, layoutFundingSort,
          layoutPortfolio, recyclerView, tvAprTitle, tvFundingTitle, tvPortfolio, tvTitle);
    }
    // id still holds the value assigned just before the failing break, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
