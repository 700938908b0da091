/*
 * Gives typed access to the header_arbitrage_list layout, a ConstraintLayout root with one image
 * and three text children. The inflate overloads create the tree and hand it to bind. bind finds
 * each child by id in a fixed order and builds the object only when all have been found. getRoot
 * returns the root as a ConstraintLayout, so callers need no cast.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderArbitrageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOverlayAvatars;

  @NonNull
  public final TextView tvArbitrageEarnFundingFee;

  @NonNull
  public final TextView tvArbitrageTraderSum;

  @NonNull
  public final TextView tvTitle;

  private HeaderArbitrageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOverlayAvatars, @NonNull TextView tvArbitrageEarnFundingFee,
      @NonNull TextView tvArbitrageTraderSum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOverlayAvatars = ivOverlayAvatars;
    this.tvArbitrageEarnFundingFee = tvArbitrageEarnFundingFee;
    this.tvArbitrageTraderSum = tvArbitrageTraderSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderArbitrageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
    // container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderArbitrageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_arbitrage_list, parent, false);
    // The root is added after inflating rather than by the inflater, so the method can return the
    // inflated view itself; a null parent with attachToParent true throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderArbitrageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated ahead of every lookup, so when a check breaks out it still holds that
      // lookup's id for the error message below.
      id = R.id.ivOverlayAvatars;
      ImageView ivOverlayAvatars = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverlayAvatars == null) {
        break missingId;
      }

      // This id is written in snake case while the others are camel case; the field
      // tvArbitrageEarnFundingFee is still fed from tv_arbitrage_earn_funding_fee.
      id = R.id.tv_arbitrage_earn_funding_fee;
      TextView tvArbitrageEarnFundingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArbitrageEarnFundingFee == null) {
        break missingId;
      }

      id = R.id.tvArbitrageTraderSum;
      TextView tvArbitrageTraderSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArbitrageTraderSum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded to get here; the cast still requires the root itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new HeaderArbitrageListBinding((ConstraintLayout) rootView, ivOverlayAvatars,
          tvArbitrageEarnFundingFee, tvArbitrageTraderSum, tvTitle);
    }
    // Only a break reaches this line; the message carries the full resource name so the missing
    // view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
