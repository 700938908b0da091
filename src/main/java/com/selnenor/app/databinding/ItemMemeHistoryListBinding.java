/*
 * Binds the item_meme_history_list layout: a ConstraintLayout row with a CoinNetworkLayout avatar
 * and five TextViews for a time label, coin name, detail time, status and value. bind resolves the
 * six children by id in a fixed order and stops at the first missing one with an exception naming
 * it. Otherwise it stores all six with the root in final fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CoinNetworkLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemMemeHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CoinNetworkLayout rather than an ImageView, so the view with id
   * ivAvatar must be of that class.
   */
  @NonNull
  public final CoinNetworkLayout ivAvatar;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTradeCoinName;

  @NonNull
  public final TextView tvTradeDetailTime;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeValue;

  private ItemMemeHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinNetworkLayout ivAvatar, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTradeCoinName, @NonNull TextView tvTradeDetailTime,
      @NonNull TextView tvTradeStatus, @NonNull TextView tvTradeValue) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTradeCoinName = tvTradeCoinName;
    this.tvTradeDetailTime = tvTradeDetailTime;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeValue = tvTradeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters on the
    // root; attachToParent then decides whether the root is added at once.
    View root = inflater.inflate(R.layout.item_meme_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so its result is cast to CoinNetworkLayout on assignment. A
      // view with this id of another type throws ClassCastException instead of taking the
      // missing-view path.
      CoinNetworkLayout ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeCoinName;
      TextView tvTradeCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCoinName == null) {
        break missingId;
      }

      id = R.id.tvTradeDetailTime;
      TextView tvTradeDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDetailTime == null) {
        break missingId;
      }

      id = R.id.tvTradeStatus;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tvTradeValue;
      TextView tvTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is cast to ConstraintLayout,
      // which throws if the layout's top element is a different type.
      return new ItemMemeHistoryListBinding((ConstraintLayout) rootView, ivAvatar, tvTimeLabel,
          tvTradeCoinName, tvTradeDetailTime, tvTradeStatus, tvTradeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
