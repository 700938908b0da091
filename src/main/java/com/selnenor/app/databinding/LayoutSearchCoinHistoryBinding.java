/*
 * Binds a LinearLayout root holding a HistoryCurrencySelectView and an ImageView, looked up by id
 * in bind. The inflate overloads only produce the view and defer to bind, which either returns a
 * binding with every field set or throws naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.search.HistoryCurrencySelectView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSearchCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryCurrencySelectView gridHistory;

  @NonNull
  public final ImageView imgHistoryDelete;

  /**
   * Not a child view: bind fills this with the root itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSearchCoinHistory;

  private LayoutSearchCoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryCurrencySelectView gridHistory, @NonNull ImageView imgHistoryDelete,
      @NonNull LinearLayout layoutSearchCoinHistory) {
    this.rootView = rootView;
    this.gridHistory = gridHistory;
    this.imgHistoryDelete = imgHistoryDelete;
    this.layoutSearchCoinHistory = layoutSearchCoinHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCoinHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if grid_history is found
    // but img_history_delete is not, the break leaves id set to img_history_delete and the
    // exception names that resource.
    missingId: {
      id = R.id.grid_history;
      HistoryCurrencySelectView gridHistory = ViewBindings.findChildViewById(rootView, id);
      if (gridHistory == null) {
        break missingId;
      }

      id = R.id.img_history_delete;
      ImageView imgHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryDelete == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      LinearLayout layoutSearchCoinHistory = (LinearLayout) rootView;

      return new LayoutSearchCoinHistoryBinding((LinearLayout) rootView, gridHistory,
          imgHistoryDelete, layoutSearchCoinHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
