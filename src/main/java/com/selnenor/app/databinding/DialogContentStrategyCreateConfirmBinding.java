/*
 * Binds the dialog_content_strategy_create_confirm layout: nine required children, including a
 * RecyclerView, a DashLineView, two RoundTextView labels and the LinearLayout llCheckbox, are
 * found under a LinearLayout root and kept in public final fields. inflate creates the tree and
 * passes its root to bind, which searches the ids in declaration order, from btnConfirm to
 * tvTipMessage, and returns a holder only when all nine exist. Any miss stops the lookups and
 * throws a NullPointerException carrying the missing id's resource name.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashLineView;

import androidx.viewbinding.ViewBindings;

public final class DialogContentStrategyCreateConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final DashLineView dashLine;

  @NonNull
  public final ImageView ivSymbolIcon;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvLeverage and tvStrategyType are both RoundTextView, so only their ids decide which field
   * gets which view.
   */
  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final RoundTextView tvStrategyType;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTipMessage;

  /**
   * Takes all ten views in field order; reachable only from bind, after each child lookup has
   * returned non-null.
   */
  private DialogContentStrategyCreateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull DashLineView dashLine,
      @NonNull ImageView ivSymbolIcon, @NonNull LinearLayout llCheckbox,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvLeverage,
      @NonNull RoundTextView tvStrategyType, @NonNull TextView tvSymbolName,
      @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dashLine = dashLine;
    this.ivSymbolIcon = ivSymbolIcon;
    this.llCheckbox = llCheckbox;
    this.recyclerView = recyclerView;
    this.tvLeverage = tvLeverage;
    this.tvStrategyType = tvStrategyType;
    this.tvSymbolName = tvSymbolName;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentStrategyCreateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and its own layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentStrategyCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent.
    // Attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_content_strategy_create_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentStrategyCreateConfirmBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dashLine;
      DashLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.ivSymbolIcon;
      ImageView ivSymbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolIcon == null) {
        break missingId;
      }

      id = R.id.llCheckbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      // Fifth of nine lookups: reaching it means the first four views were found, and a miss here
      // reports recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      RoundTextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTipMessage;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // Every child has passed its null check by now; only the cast can still fail, with
      // ClassCastException, if the root is not a LinearLayout.
      return new DialogContentStrategyCreateConfirmBinding((LinearLayout) rootView, btnConfirm,
          dashLine, ivSymbolIcon, llCheckbox, recyclerView, tvLeverage, tvStrategyType, tvSymbolName,
          tvTipMessage);
    }
    // Resolves the id left by the failed step; for example, the name ends in id/tvTipMessage when
    // only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
