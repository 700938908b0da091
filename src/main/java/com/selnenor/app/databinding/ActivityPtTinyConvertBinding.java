/*
 * Gives typed access to the activity_pt_tiny_convert layout under a LinearLayout root: a
 * RecyclerView inside a SmartRefreshLayout is assumed by the field set, alongside a
 * MaterialButton, two ImageViews, an inner LinearLayout and five TextViews. inflate creates the
 * tree and passes its root to bind. bind looks up all eleven ids in declaration order, with no
 * nested bindings, and throws on the first one that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityPtTinyConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allAccountCheck;

  /**
   * The view at btn_convert must be a MaterialButton or a subclass, because the lookup result is
   * cast to that type.
   */
  @NonNull
  public final MaterialButton btnConvert;

  /**
   * Declared as ImageView, not as a button class, so the layout's view at btn_history must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final LinearLayout layoutBottomPart;

  /**
   * Bound from the id recycle_view, which is spelled differently from the recycler_view and
   * recyclerView ids in other bindings.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Uses the snake-case id refresh_layout, unlike the refreshLayout id in the privileges list
   * binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChainWarnTop;

  @NonNull
  public final TextView tvReceiveValue;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvTotalTitle;

  private ActivityPtTinyConvertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allAccountCheck, @NonNull MaterialButton btnConvert,
      @NonNull ImageView btnHistory, @NonNull LinearLayout layoutBottomPart,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvChainWarnTop, @NonNull TextView tvReceiveValue,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvSelectValue,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.allAccountCheck = allAccountCheck;
    this.btnConvert = btnConvert;
    this.btnHistory = btnHistory;
    this.layoutBottomPart = layoutBottomPart;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvChainWarnTop = tvChainWarnTop;
    this.tvReceiveValue = tvReceiveValue;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSelectValue = tvSelectValue;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtTinyConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtTinyConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached by inflate; with attachToParent true it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pt_tiny_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtTinyConvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a miss reports the right view. tv_total_title comes last and
    // is checked only after the ten ids before it are found; if tv_chain_warn_top is missing, the
    // four TextViews after it are never looked up.
    missingId: {
      id = R.id.all_account_check;
      ImageView allAccountCheck = ViewBindings.findChildViewById(rootView, id);
      if (allAccountCheck == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.layout_bottom_part;
      LinearLayout layoutBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPart == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_chain_warn_top;
      TextView tvChainWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChainWarnTop == null) {
        break missingId;
      }

      id = R.id.tv_receive_value;
      TextView tvReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_value;
      TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityPtTinyConvertBinding((LinearLayout) rootView, allAccountCheck, btnConvert,
          btnHistory, layoutBottomPart, recycleView, refreshLayout, tvChainWarnTop, tvReceiveValue,
          tvSelectTitle, tvSelectValue, tvTotalTitle);
    }
    // The package:type/entry name makes clear which of the eleven required views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
