/*
 * Binds the fragment_copy_position layout to typed fields for two parallel sections, current and
 * history. Each section has its own RecyclerView, SmartRefreshLayout and "all" row, selected
 * through the tv_current and tv_history tabs. The layout also holds a CommonEmptyStateView, a
 * not-show row, an explain row and several labels. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves all fifteen required children in a fixed order and builds
 * the object through the private constructor, throwing with the missing id if any lookup fails.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every one of the fifteen child fields is non-null.
 */
public final class FragmentCopyPositionBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * currentList and historyList are distinct RecyclerView instances. Each is resolved from its own
   * id and paired with its own refresh layout, srCurrent and srHistory.
   */
  @NonNull
  public final RecyclerView currentList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout llCurrentAll;

  @NonNull
  public final LinearLayout llHistoryAll;

  @NonNull
  public final LinearLayout llNotShow;

  @NonNull
  public final LinearLayout llTab;

  /**
   * noData here is a CommonEmptyStateView used directly as a view, not a nested binding.
   */
  @NonNull
  public final CommonEmptyStateView noData;

  @NonNull
  public final RelativeLayout rlToExplain;

  /**
   * Each list section has its own SmartRefreshLayout, so refresh state for current and history is
   * held in separate views.
   */
  @NonNull
  public final SmartRefreshLayout srCurrent;

  @NonNull
  public final SmartRefreshLayout srHistory;

  /**
   * tvCurrent and tvHistory are typed RoundTextView. A view of another type under these ids makes
   * the cast inside findChildViewById fail with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvCurrent;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final RoundTextView tvHistory;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvShow;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentCopyPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView currentList, @NonNull RecyclerView historyList,
      @NonNull LinearLayout llCurrentAll, @NonNull LinearLayout llHistoryAll,
      @NonNull LinearLayout llNotShow, @NonNull LinearLayout llTab,
      @NonNull CommonEmptyStateView noData, @NonNull RelativeLayout rlToExplain,
      @NonNull SmartRefreshLayout srCurrent, @NonNull SmartRefreshLayout srHistory,
      @NonNull RoundTextView tvCurrent, @NonNull TextView tvDisclaimer,
      @NonNull RoundTextView tvHistory, @NonNull TextView tvPending, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.currentList = currentList;
    this.historyList = historyList;
    this.llCurrentAll = llCurrentAll;
    this.llHistoryAll = llHistoryAll;
    this.llNotShow = llNotShow;
    this.llTab = llTab;
    this.noData = noData;
    this.rlToExplain = rlToExplain;
    this.srCurrent = srCurrent;
    this.srHistory = srHistory;
    this.tvCurrent = tvCurrent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvHistory = tvHistory;
    this.tvPending = tvPending;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_copy_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id set to the
    // lookup that failed. For example, if rl_to_explain is missing, the seven lookups before it
    // have succeeded, and the exception names rl_to_explain.
    missingId: {
      id = R.id.currentList;
      // findChildViewById searches the descendants of rootView's children and never matches
      // rootView itself.
      RecyclerView currentList = ViewBindings.findChildViewById(rootView, id);
      if (currentList == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.ll_current_all;
      LinearLayout llCurrentAll = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAll == null) {
        break missingId;
      }

      id = R.id.ll_history_all;
      LinearLayout llHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAll == null) {
        break missingId;
      }

      id = R.id.ll_not_show;
      LinearLayout llNotShow = ViewBindings.findChildViewById(rootView, id);
      if (llNotShow == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Resolving no_data to CommonEmptyStateView requires the view under that id to be of that
      // type, or the cast fails.
      CommonEmptyStateView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rl_to_explain;
      RelativeLayout rlToExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlToExplain == null) {
        break missingId;
      }

      id = R.id.sr_current;
      SmartRefreshLayout srCurrent = ViewBindings.findChildViewById(rootView, id);
      if (srCurrent == null) {
        break missingId;
      }

      id = R.id.sr_history;
      SmartRefreshLayout srHistory = ViewBindings.findChildViewById(rootView, id);
      if (srHistory == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RoundTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_history;
      RoundTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCopyPositionBinding((RelativeLayout) rootView, currentList, historyList,
          llCurrentAll, llHistoryAll, llNotShow, llTab, noData, rlToExplain, srCurrent, srHistory,
          tvCurrent, tvDisclaimer, tvHistory, tvPending, tvShow);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding as soon as one required view is absent, so no binding is ever
    // returned with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
