/*
 * Binds the C2C appeal battle screen's views to typed fields: a bottom bar with add and cancel
 * buttons, a chat entry view, a list inside a SmartRefreshLayout, and a top bar. inflate builds
 * the tree from its layout and passes it to bind. bind checks seven ids in order under the root
 * and returns an instance only when all are present. Otherwise it throws NullPointerException
 * naming the first missing id. Refresh handling, list adapters and button clicks are left to the
 * code that uses the fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityC2cAppealBattleBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final IMEnterView ivImview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as the SmartRefreshLayout from the refresh library; any refresh listeners are set by
   * calling code, not here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTopBar topbar;

  /**
   * Private so instances come only from bind, which calls it after all seven lookups are non-null;
   * that is what the NonNull markers rely on.
   */
  private ActivityC2cAppealBattleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnCancel, @NonNull IMEnterView ivImview,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTopBar topbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.ivImview = ivImview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cAppealBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the root element are not applied when the view is
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cAppealBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; the addView below does the
    // attaching, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_c2c_appeal_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cAppealBattleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each step stores its id before looking it up, so when a lookup returns null the break
      // leaves id pointing at that view.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_imview;
      IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
      if (ivImview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id uses camel case unlike its neighbours; a rename in the layout must be matched here
      // or bind will throw.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityC2cAppealBattleBinding((LinearLayout) rootView, bottomLayout, btnAdd,
          btnCancel, ivImview, recyclerView, refreshLayout, topbar);
    }
    // Example: if btn_add and btn_cancel are found but iv_imview is not, id still holds
    // R.id.iv_imview and the message names that resource, not recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
