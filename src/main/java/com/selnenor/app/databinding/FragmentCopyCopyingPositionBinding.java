/*
 * Binds the fragment_copy_copying_position layout to typed fields: a tab row with two
 * RoundTextView tabs, a MyCopyCurrentPositionView and a MyCopyPositionHistoricalView. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the five required children
 * in order and builds the object through the private constructor. A missing child stops bind with
 * an exception naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.leaderboard.MyCopyCurrentPositionView;
import com.selnenor.app.ui.leaderboard.MyCopyPositionHistoricalView;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means every instance comes from bind, with all five child fields checked
 * non-null.
 */
public final class FragmentCopyCopyingPositionBinding implements ViewBinding {
  /**
   * This root is typed RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  /**
   * The current-position and historical-position views are separate fields, so both exist in the
   * tree at once; which one shows is left to the caller.
   */
  @NonNull
  public final MyCopyCurrentPositionView myCopyCurrentPosView;

  @NonNull
  public final MyCopyPositionHistoricalView myCopyHistoricalPosView;

  @NonNull
  public final RoundTextView tvCurrent;

  @NonNull
  public final RoundTextView tvHistory;

  private FragmentCopyCopyingPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTab, @NonNull MyCopyCurrentPositionView myCopyCurrentPosView,
      @NonNull MyCopyPositionHistoricalView myCopyHistoricalPosView,
      @NonNull RoundTextView tvCurrent, @NonNull RoundTextView tvHistory) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.myCopyCurrentPosView = myCopyCurrentPosView;
    this.myCopyHistoricalPosView = myCopyHistoricalPosView;
    this.tvCurrent = tvCurrent;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyCopyingPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyCopyingPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout's own root comes back;
    // attaching happens only through addView. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_copy_copying_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyCopyingPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup. For example, if
    // tv_current is missing, ll_tab and both position views have been found, and the exception
    // names tv_current.
    missingId: {
      id = R.id.ll_tab;
      // findChildViewById looks only below rootView's children, never at rootView itself.
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.myCopyCurrentPosView;
      MyCopyCurrentPositionView myCopyCurrentPosView = ViewBindings.findChildViewById(rootView, id);
      if (myCopyCurrentPosView == null) {
        break missingId;
      }

      id = R.id.myCopyHistoricalPosView;
      MyCopyPositionHistoricalView myCopyHistoricalPosView = ViewBindings.findChildViewById(rootView, id);
      if (myCopyHistoricalPosView == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RoundTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_history;
      RoundTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new FragmentCopyCopyingPositionBinding((RelativeLayout) rootView, llTab,
          myCopyCurrentPosView, myCopyHistoricalPosView, tvCurrent, tvHistory);
    }
    // Resolves the failed id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
