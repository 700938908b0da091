/*
 * Binds the adapter_home_hot_trade_item layout, rooted at a RoundFrameLayout, exposing nine
 * children: a RoundTextView, an ImageView, a LinearLayout and six TextViews. inflate builds the
 * tree and bind finds every child by ID, throwing on the first absent one, so a binding is only
 * returned when all nine exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class AdapterHomeHotTradeItemBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Typed as the layout's RoundTextView, so its lookup below relies on the view under btn_bottom
   * being that class.
   */
  @NonNull
  public final RoundTextView btnBottom;

  @NonNull
  public final ImageView imgHead;

  /**
   * Held as a LinearLayout container rather than a text view, so callers can change its visibility
   * or children as a group.
   */
  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final TextView tvEarnType;

  @NonNull
  public final TextView tvEarnValue;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private AdapterHomeHotTradeItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundTextView btnBottom, @NonNull ImageView imgHead,
      @NonNull LinearLayout llMembers, @NonNull TextView tvEarnType,
      @NonNull TextView tvEarnValue, @NonNull TextView tvMembers, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imgHead = imgHead;
    this.llMembers = llMembers;
    this.tvEarnType = tvEarnType;
    this.tvEarnValue = tvEarnValue;
    this.tvMembers = tvMembers;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only provides layout params; attach is false so the root is added once,
    // in the branch below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_hot_trade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotTradeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_bottom, img_head, ll_members, tv_earn_type, tv_earn_value,
    // tv_members, tv_subtitle, tv_tag, tv_title. If both img_head and tv_tag are missing,
    // btn_bottom succeeds, id stops at R.id.img_head, and only img_head is reported, since the
    // block exits on the first null.
    missingId: {
      id = R.id.btn_bottom;
      // findChildViewById returns the type of the variable it is assigned to, so a view under
      // btn_bottom of another class fails with a ClassCastException instead of the missing-ID
      // error.
      RoundTextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_members;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.tv_earn_type;
      TextView tvEarnType = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnType == null) {
        break missingId;
      }

      id = R.id.tv_earn_value;
      TextView tvEarnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnValue == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children were found; the root must be a RoundFrameLayout, matching getRoot, or
      // the cast throws.
      return new AdapterHomeHotTradeItemBinding((RoundFrameLayout) rootView, btnBottom, imgHead,
          llMembers, tvEarnType, tvEarnValue, tvMembers, tvSubtitle, tvTag, tvTitle);
    }
    // The message carries the resource name of the failing ID rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
