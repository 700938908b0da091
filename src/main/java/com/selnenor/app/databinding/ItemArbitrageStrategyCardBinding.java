/*
 * Gives typed access to the views of the arbitrage strategy card layout: the card root, a create
 * button, a symbol image, a stable badge, title and countdown text, and value/label pairs for
 * 30-day and next APR and funding. Both inflate overloads end in bind, which looks the children up
 * by id in a fixed order. It then either builds the binding or throws naming the first id it could
 * not find. The binding only holds references; callers fill and wire the views after bind returns.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class ItemArbitrageStrategyCardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to RoundConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final TextView tvApr30d;

  @NonNull
  public final TextView tvApr30dLabel;

  @NonNull
  public final TextView tvAprNext;

  @NonNull
  public final TextView tvAprNextLabel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFunding30d;

  @NonNull
  public final TextView tvFunding30dLabel;

  @NonNull
  public final TextView tvFundingNext;

  @NonNull
  public final TextView tvFundingNextLabel;

  @NonNull
  public final RoundTextView tvStable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ItemArbitrageStrategyCardBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull ImageView ivSymbol, @NonNull TextView tvApr30d,
      @NonNull TextView tvApr30dLabel, @NonNull TextView tvAprNext,
      @NonNull TextView tvAprNextLabel, @NonNull TextView tvCountDown,
      @NonNull TextView tvFunding30d, @NonNull TextView tvFunding30dLabel,
      @NonNull TextView tvFundingNext, @NonNull TextView tvFundingNextLabel,
      @NonNull RoundTextView tvStable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivSymbol = ivSymbol;
    this.tvApr30d = tvApr30d;
    this.tvApr30dLabel = tvApr30dLabel;
    this.tvAprNext = tvAprNext;
    this.tvAprNextLabel = tvAprNextLabel;
    this.tvCountDown = tvCountDown;
    this.tvFunding30d = tvFunding30d;
    this.tvFunding30dLabel = tvFunding30dLabel;
    this.tvFundingNext = tvFundingNext;
    this.tvFundingNextLabel = tvFundingNextLabel;
    this.tvStable = tvStable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArbitrageStrategyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no matching layout params, so its size
    // is left to whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArbitrageStrategyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params of the parent's type;
    // attachToRoot stays false and the add is done below, so bind always gets the card root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_arbitrage_strategy_card, parent, false);
    // Needs a non-null parent here; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArbitrageStrategyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block, skipping the return and reaching the throw; if
    // btnCreate is found but ivSymbol is not, id still holds R.id.ivSymbol and the later views are
    // never searched.
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tvApr30d;
      TextView tvApr30d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr30d == null) {
        break missingId;
      }

      id = R.id.tvApr30dLabel;
      TextView tvApr30dLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApr30dLabel == null) {
        break missingId;
      }

      id = R.id.tvAprNext;
      TextView tvAprNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAprNext == null) {
        break missingId;
      }

      id = R.id.tvAprNextLabel;
      TextView tvAprNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAprNextLabel == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvFunding30d;
      TextView tvFunding30d = ViewBindings.findChildViewById(rootView, id);
      if (tvFunding30d == null) {
        break missingId;
      }

      id = R.id.tvFunding30dLabel;
      TextView tvFunding30dLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFunding30dLabel == null) {
        break missingId;
      }

      id = R.id.tvFundingNext;
      TextView tvFundingNext = ViewBindings.findChildViewById(rootView, id);
      if (tvFundingNext == null) {
        break missingId;
      }

      id = R.id.tvFundingNextLabel;
      TextView tvFundingNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFundingNextLabel == null) {
        break missingId;
      }

      id = R.id.tvStable;
      RoundTextView tvStable = ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RoundConstraintLayout.
      return new ItemArbitrageStrategyCardBinding((RoundConstraintLayout) rootView, btnCreate,
          ivSymbol, tvApr30d, tvApr30dLabel, tvAprNext, tvAprNextLabel, tvCountDown, tvFunding30d,
          tvFunding30dLabel, tvFundingNext, tvFundingNextLabel, tvStable, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
