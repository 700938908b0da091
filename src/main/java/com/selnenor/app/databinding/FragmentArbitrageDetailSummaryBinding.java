/*
 * Wraps the fragment_arbitrage_detail_summary layout, exposing a stop button, a bottom container
 * and a SmartRefreshLayout under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind finds the three children in field order, and a single missing one makes it
 * throw with that child's resource name instead of returning a partial binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentArbitrageDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Found by ID as a child of the root, so it is a separate object from getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentArbitrageDetailSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStop, @NonNull LinearLayout layoutBottom,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.layoutBottom = layoutBottom;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArbitrageDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArbitrageDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; a true
    // attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_arbitrage_detail_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArbitrageDetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order btnStop, layoutBottom, refreshLayout decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentArbitrageDetailSummaryBinding((ConstraintLayout) rootView, btnStop,
          layoutBottom, refreshLayout);
    }
    // id is the ID of the lookup that returned null, expanded by getResourceName into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
