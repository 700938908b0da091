/*
 * Binds the adapter_home_hot_trade_item_skeleton layout, rooted at a RoundFrameLayout, with four
 * children named like four of adapter_home_hot_trade_item's: btn_bottom, img_head, tv_tag and
 * tv_title. bind looks them up in that order and throws on the first missing one, so callers
 * always get a binding with all four views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class AdapterHomeHotTradeItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Declared as RoundTextView, so the view with ID btn_bottom in this layout must be of that class
   * for the lookup to succeed.
   */
  @NonNull
  public final RoundTextView btnBottom;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private AdapterHomeHotTradeItemSkeletonBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundTextView btnBottom, @NonNull ImageView imgHead, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imgHead = imgHead;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotTradeItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotTradeItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only takes layout params from parent; the branch below does
    // the add when attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_hot_trade_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotTradeItemSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the view that was not found; with
    // btn_bottom and img_head present but tv_tag missing, the exception names tv_tag and tv_title
    // is never checked.
    missingId: {
      id = R.id.btn_bottom;
      RoundTextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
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

      // All four children exist here; a root that is not a RoundFrameLayout makes this cast throw.
      return new AdapterHomeHotTradeItemSkeletonBinding((RoundFrameLayout) rootView, btnBottom,
          imgHead, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
