/*
 * Gives typed access to the views of an inflated frag_contract_position layout through eleven
 * public final fields, so callers do not repeat id lookups. An instance comes from inflate, which
 * builds the view tree, or from bind, which checks a tree that already exists. Both paths end in
 * bind: it looks up each child by id in a fixed order, wraps the included empty layout in its own
 * binding, and passes everything to the private constructor. The root must be a LinearLayout. If a
 * child is missing, binding stops with an exception that names the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragContractPositionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built over the included layout, not the raw view, so callers reach the
   * included children through this object.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

  @NonNull
  public final ImageView noLongerRemindIv;

  @NonNull
  public final TextView notRemindTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roeTv;

  @NonNull
  public final TextView roeValueTv;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final ImageView shareCloseIv;

  @NonNull
  public final BubbleTextView shareFloatView;

  @NonNull
  public final FrameLayout shareLayout;

  /**
   * Private, so every instance comes from bind, which has already found each argument non-null;
   * the argument order must match the call at the end of bind.
   */
  private FragContractPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull ImageView noLongerRemindIv,
      @NonNull TextView notRemindTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView roeTv,
      @NonNull TextView roeValueTv, @NonNull MaterialButton shareBtn,
      @NonNull ImageView shareCloseIv, @NonNull BubbleTextView shareFloatView,
      @NonNull FrameLayout shareLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.noLongerRemindIv = noLongerRemindIv;
    this.notRemindTv = notRemindTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.roeTv = roeTv;
    this.roeValueTv = roeValueTv;
    this.shareBtn = shareBtn;
    this.shareCloseIv = shareCloseIv;
    this.shareFloatView = shareFloatView;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragContractPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContractPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root,
    // while attaching is left to the next step; attachToParent set to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_contract_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here and views supplied by a caller go through the same lookups, so one
    // layout change affects both paths alike.
    return bind(root);
  }

  @NonNull
  public static FragContractPositionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break anywhere in this labeled block skips the return and lands on the error code below.
    // Because id is set before each lookup, it always holds the id of the view that was just
    // tried.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout is found by its include id and then wrapped by its own binding class,
      // before any of the later lookups run.
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

      id = R.id.noLongerRemindIv;
      ImageView noLongerRemindIv = ViewBindings.findChildViewById(rootView, id);
      if (noLongerRemindIv == null) {
        break missingId;
      }

      id = R.id.notRemindTv;
      TextView notRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (notRemindTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roeTv;
      TextView roeTv = ViewBindings.findChildViewById(rootView, id);
      if (roeTv == null) {
        break missingId;
      }

      id = R.id.roeValueTv;
      TextView roeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roeValueTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareCloseIv;
      ImageView shareCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseIv == null) {
        break missingId;
      }

      id = R.id.shareFloatView;
      BubbleTextView shareFloatView = ViewBindings.findChildViewById(rootView, id);
      if (shareFloatView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A ViewGroup root that holds all
      // the children but is not a LinearLayout therefore fails here with a ClassCastException, not
      // with the missing-view message.
      return new FragContractPositionBinding((LinearLayout) rootView, binding_emptyLayout,
          noLongerRemindIv, notRemindTv, recyclerView, refreshLayout, roeTv, roeValueTv, shareBtn,
          shareCloseIv, shareFloatView, shareLayout);
    }
    // Only the first missing view is reported, because the lookups run in order. For example, if
    // roeTv and shareBtn are both absent, the message ends with the resource name of roeTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
