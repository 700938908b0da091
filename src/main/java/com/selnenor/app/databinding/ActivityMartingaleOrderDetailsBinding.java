/*
 * Binds the root LinearLayout of activity_martingale_order_details to five children: two
 * ImageViews, a RecyclerView and two TextViews. inflate builds the tree and passes it to bind,
 * which checks the five IDs in turn. It returns an instance only when all resolve; otherwise it
 * throws a NullPointerException carrying the missing ID's resource name.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMartingaleOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * attach both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tvTitle;

  private ActivityMartingaleOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull RecyclerView recycleView, @NonNull ImageView shareIv,
      @NonNull TextView symbolTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recycleView = recycleView;
    this.shareIv = shareIv;
    this.symbolTv = symbolTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMartingaleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartingaleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root joins parent only through the addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_martingale_order_details, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMartingaleOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // R.id.backIv is one app-wide constant that other layouts may share, but the search is
      // scoped to rootView, so it finds this layout's view.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMartingaleOrderDetailsBinding((LinearLayout) rootView, backIv, recycleView,
          shareIv, symbolTv, tvTitle);
    }
    // Runs only after a break, so id names the first of the five lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
