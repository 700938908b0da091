/*
 * Binds activity_passkey_manager and exposes its LinearLayout root plus nine views of mixed types,
 * including a RoundLinearLayout, a SmartRefreshLayout and a RecyclerView. Both inflate overloads
 * build the tree and hand the root to bind. bind checks each view by id before calling the private
 * constructor. When a lookup fails, bind throws a NullPointerException naming that id, and no
 * binding is created.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPasskeyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnAdd;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPasskey;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmptyPasskey;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Called only from bind, which supplies every view after a null check, so each public field
   * stays non-null for the life of the instance.
   */
  private ActivityPasskeyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnAdd, @NonNull LinearLayout emptyView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPasskey, @NonNull TextView tvAdd, @NonNull TextView tvEmptyPasskey,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvPasskey = rvPasskey;
    this.tvAdd = tvAdd;
    this.tvEmptyPasskey = tvEmptyPasskey;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityPasskeyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasskeyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_passkey_manager, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasskeyManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in sequence, and any null jumps past the return to the error code with id
    // naming that view. If rvPasskey is absent, the first five lookups succeed, the sixth breaks
    // out, and the last three never run.
    missingId: {
      id = R.id.btn_add;
      RoundLinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_passkey;
      RecyclerView rvPasskey = ViewBindings.findChildViewById(rootView, id);
      if (rvPasskey == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvEmptyPasskey;
      TextView tvEmptyPasskey = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPasskey == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to a LinearLayout root; a root of any other type throws
      // a ClassCastException.
      return new ActivityPasskeyManagerBinding((LinearLayout) rootView, btnAdd, emptyView, ivAdd,
          ivBack, refreshLayout, rvPasskey, tvAdd, tvEmptyPasskey, tvSubtitle);
    }
    // Turns the saved integer id into a readable name for the message, for example one ending in
    // id/rv_passkey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
