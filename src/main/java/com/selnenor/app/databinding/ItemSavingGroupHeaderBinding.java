/*
 * Binds the item_saving_group_header layout: a LinearLayout root holding two ImageViews, three
 * TextViews and a RoundTextView, each exposed as a public final field. Both inflate overloads lead
 * into bind, which searches for the six ids in a fixed order. It either returns a binding with
 * every field filled or throws, naming the first id it could not find.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class ItemSavingGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final TextView tvAprRange;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvProductInfo;

  /**
   * Typed as RoundTextView, so the view with id tvUserTag must be that class or a subclass; a
   * plain TextView under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvUserTag;

  /**
   * Private; instances come only from bind, after all six children have been found.
   */
  private ItemSavingGroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCoinIcon, @NonNull TextView tvAprRange, @NonNull TextView tvCoinName,
      @NonNull TextView tvProductInfo, @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCoinIcon = ivCoinIcon;
    this.tvAprRange = tvAprRange;
    this.tvCoinName = tvCoinName;
    this.tvProductInfo = tvProductInfo;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are dropped and the caller
    // must attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the row itself; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.item_saving_group_header, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingGroupHeaderBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // The ids use two spellings (iv_arrow, tvProductInfo), and each must match the layout exactly;
    // the first mismatch ends the search.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_apr_range;
      TextView tvAprRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAprRange == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      RoundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast to LinearLayout here.
      return new ItemSavingGroupHeaderBinding((LinearLayout) rootView, ivArrow, ivCoinIcon,
          tvAprRange, tvCoinName, tvProductInfo, tvUserTag);
    }
    // Uses the id from the step that failed; if both icons are found but tv_apr_range is not, that
    // id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
