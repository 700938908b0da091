/*
 * Binds item_header_meme_search, a ConstraintLayout that contains two nested ConstraintLayouts,
 * two RecyclerViews and three TextViews, and exposes all seven as fields. Inflation goes through
 * inflate into bind. bind looks up the seven ids one by one in field order and constructs the
 * binding only after every one is found. A missing id stops the lookups at that point and raises a
 * NullPointerException carrying its resource name, so the later ids are not checked.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderMemeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMemeSearchExplore;

  @NonNull
  public final ConstraintLayout layoutMemeSearchHistory;

  /**
   * This class sets no adapter or layout manager on either RecyclerView, so whoever uses the
   * binding has to configure both before they can show items.
   */
  @NonNull
  public final RecyclerView recyclerMemeSearchExplore;

  @NonNull
  public final RecyclerView recyclerMemeSearchHistory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvExploreLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  /**
   * Private; bind supplies all seven views after checking them, in the same order as the fields.
   */
  private ItemHeaderMemeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMemeSearchExplore,
      @NonNull ConstraintLayout layoutMemeSearchHistory,
      @NonNull RecyclerView recyclerMemeSearchExplore,
      @NonNull RecyclerView recyclerMemeSearchHistory, @NonNull TextView tvClear,
      @NonNull TextView tvExploreLabel, @NonNull TextView tvRecommendLabel) {
    this.rootView = rootView;
    this.layoutMemeSearchExplore = layoutMemeSearchExplore;
    this.layoutMemeSearchHistory = layoutMemeSearchHistory;
    this.recyclerMemeSearchExplore = recyclerMemeSearchExplore;
    this.recyclerMemeSearchHistory = recyclerMemeSearchHistory;
    this.tvClear = tvClear;
    this.tvExploreLabel = tvExploreLabel;
    this.tvRecommendLabel = tvRecommendLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it; the explicit addView below does the adding when asked.
    View root = inflater.inflate(R.layout.item_header_meme_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMemeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutMemeSearchExplore;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id but of another class would fail here with ClassCastException.
      ConstraintLayout layoutMemeSearchExplore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemeSearchExplore == null) {
        break missingId;
      }

      id = R.id.layoutMemeSearchHistory;
      ConstraintLayout layoutMemeSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemeSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerMemeSearchExplore;
      RecyclerView recyclerMemeSearchExplore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMemeSearchExplore == null) {
        break missingId;
      }

      id = R.id.recyclerMemeSearchHistory;
      RecyclerView recyclerMemeSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMemeSearchHistory == null) {
        break missingId;
      }

      // Example: if tvClear and tvRecommendLabel are both missing, the four earlier lookups
      // succeed, the break happens at tvClear, and the message names tvClear only.
      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvExploreLabel;
      TextView tvExploreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreLabel == null) {
        break missingId;
      }

      id = R.id.tvRecommendLabel;
      TextView tvRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      return new ItemHeaderMemeSearchBinding((ConstraintLayout) rootView,
          layoutMemeSearchExplore, layoutMemeSearchHistory, recyclerMemeSearchExplore,
          recyclerMemeSearchHistory, tvClear, tvExploreLabel, tvRecommendLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
