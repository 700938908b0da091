/*
 * Binds the dialog_arbitrage_create_confirm layout to typed references for its root and eighteen
 * child views. Callers either inflate through one of the two inflate overloads, which both end in
 * bind, or call bind directly on a view they already inflated. bind looks up each child in a fixed
 * order and builds an instance only when every lookup succeeds; otherwise it throws before any
 * instance exists. The binding holds no state beyond these final view references, so it stays
 * valid as long as the inflated view tree does.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogArbitrageCreateConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its declared type is
   * the one bind casts the incoming root view to.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundLinearLayout cardInvestDetail;

  @NonNull
  public final ConstraintLayout clInvestmentAmount;

  @NonNull
  public final ImageView ivBtcIcon;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llTokenStrategy;

  @NonNull
  public final TextView tvFutureDirection;

  @NonNull
  public final TextView tvFuturesAmount;

  @NonNull
  public final TextView tvFuturesLabel;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvInvestmentLabel;

  @NonNull
  public final TextView tvRiskTip;

  @NonNull
  public final TextView tvSpotAmount;

  @NonNull
  public final TextView tvSpotDirection;

  @NonNull
  public final TextView tvSpotLabel;

  @NonNull
  public final RoundTextView tvStrategyType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToken;

  /**
   * Private, so bind is the only way to build an instance; bind passes only references it has
   * already null-checked, so every field of a constructed binding is non-null.
   */
  private DialogArbitrageCreateConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RoundLinearLayout cardInvestDetail,
      @NonNull ConstraintLayout clInvestmentAmount, @NonNull ImageView ivBtcIcon,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llTokenStrategy,
      @NonNull TextView tvFutureDirection, @NonNull TextView tvFuturesAmount,
      @NonNull TextView tvFuturesLabel, @NonNull TextView tvInvestmentAmount,
      @NonNull TextView tvInvestmentLabel, @NonNull TextView tvRiskTip,
      @NonNull TextView tvSpotAmount, @NonNull TextView tvSpotDirection,
      @NonNull TextView tvSpotLabel, @NonNull RoundTextView tvStrategyType, @NonNull TextView tvTitle,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardInvestDetail = cardInvestDetail;
    this.clInvestmentAmount = clInvestmentAmount;
    this.ivBtcIcon = ivBtcIcon;
    this.llCheckbox = llCheckbox;
    this.llTokenStrategy = llTokenStrategy;
    this.tvFutureDirection = tvFutureDirection;
    this.tvFuturesAmount = tvFuturesAmount;
    this.tvFuturesLabel = tvFuturesLabel;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvInvestmentLabel = tvInvestmentLabel;
    this.tvRiskTip = tvRiskTip;
    this.tvSpotAmount = tvSpotAmount;
    this.tvSpotDirection = tvSpotDirection;
    this.tvSpotLabel = tvSpotLabel;
    this.tvStrategyType = tvStrategyType;
    this.tvTitle = tvTitle;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static DialogArbitrageCreateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to generate layout params for the
    // root and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArbitrageCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent only supplies the layout params for that root.
    View root = inflater.inflate(R.layout.dialog_arbitrage_create_confirm, parent, false);
    if (attachToParent) {
      // Attachment is done by hand so the method can still return the inflated root;
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // Attached or not, the root goes through the same lookups as a view inflated elsewhere and
    // passed to bind.
    return bind(root);
  }

  @NonNull
  public static DialogArbitrageCreateConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the id that failed. Checks run in this fixed order, so if both tvRiskTip and tvToken are
      // absent the message names tvRiskTip.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardInvestDetail;
      RoundLinearLayout cardInvestDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardInvestDetail == null) {
        break missingId;
      }

      id = R.id.clInvestmentAmount;
      ConstraintLayout clInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (clInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.ivBtcIcon;
      ImageView ivBtcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtcIcon == null) {
        break missingId;
      }

      id = R.id.llCheckbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.llTokenStrategy;
      LinearLayout llTokenStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llTokenStrategy == null) {
        break missingId;
      }

      id = R.id.tvFutureDirection;
      TextView tvFutureDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureDirection == null) {
        break missingId;
      }

      id = R.id.tvFuturesAmount;
      TextView tvFuturesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesAmount == null) {
        break missingId;
      }

      id = R.id.tvFuturesLabel;
      TextView tvFuturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesLabel == null) {
        break missingId;
      }

      id = R.id.tvInvestmentAmount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInvestmentLabel;
      TextView tvInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentLabel == null) {
        break missingId;
      }

      id = R.id.tvRiskTip;
      TextView tvRiskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTip == null) {
        break missingId;
      }

      id = R.id.tvSpotAmount;
      TextView tvSpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAmount == null) {
        break missingId;
      }

      id = R.id.tvSpotDirection;
      TextView tvSpotDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotDirection == null) {
        break missingId;
      }

      id = R.id.tvSpotLabel;
      TextView tvSpotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotLabel == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      RoundTextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast last, so a root that is
      // not a RoundConstraintLayout throws ClassCastException instead of the missing-view error.
      return new DialogArbitrageCreateConfirmBinding((RoundConstraintLayout) rootView, btnConfirm,
          cardInvestDetail, clInvestmentAmount, ivBtcIcon, llCheckbox, llTokenStrategy,
          tvFutureDirection, tvFuturesAmount, tvFuturesLabel, tvInvestmentAmount,
          tvInvestmentLabel, tvRiskTip, tvSpotAmount, tvSpotDirection, tvSpotLabel, tvStrategyType,
          tvTitle, tvToken);
    }
    // getResourceName returns the qualified package:type/entry name for the failed id, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so callers never receive a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
