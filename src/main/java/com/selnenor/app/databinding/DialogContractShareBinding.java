/*
 * Provides typed references to the nine child views of the dialog_contract_share layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout and forward its root to bind.
 * bind looks up each child by id in a fixed order, stops at the first one missing, and otherwise
 * builds the binding through the private constructor. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.ContractShareBannerView;

public final class DialogContractShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view's class is this app's own ContractShareBannerView; it is only found and returned
   * here, with no further setup.
   */
  @NonNull
  public final ContractShareBannerView bannerView;

  @NonNull
  public final RoundLinearLayout btnBottomSave;

  @NonNull
  public final RoundTextView btnBottomShare;

  @NonNull
  public final ImageView btnPnl;

  @NonNull
  public final ImageView btnRoe;

  @NonNull
  public final RoundLinearLayout llSwitch;

  @NonNull
  public final RoundLinearLayout llUsername;

  @NonNull
  public final TextView tvRoeTitle;

  @NonNull
  public final TextView tvShowUserName;

  /**
   * Called only from bind after every view has been found non-null.
   */
  private DialogContractShareBinding(@NonNull LinearLayout rootView,
      @NonNull ContractShareBannerView bannerView, @NonNull RoundLinearLayout btnBottomSave,
      @NonNull RoundTextView btnBottomShare, @NonNull ImageView btnPnl, @NonNull ImageView btnRoe,
      @NonNull RoundLinearLayout llSwitch, @NonNull RoundLinearLayout llUsername,
      @NonNull TextView tvRoeTitle, @NonNull TextView tvShowUserName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBottomSave = btnBottomSave;
    this.btnBottomShare = btnBottomShare;
    this.btnPnl = btnPnl;
    this.btnRoe = btnRoe;
    this.llSwitch = llSwitch;
    this.llUsername = llUsername;
    this.tvRoeTitle = tvRoeTitle;
    this.tvShowUserName = tvShowUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a parent still provides its
    // layout params. The explicit addView below attaches only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_contract_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which name is reported: with btn_pnl and btn_roe both absent,
    // the break happens at btn_pnl, so only btn_pnl appears in the message.
    missingId: {
      id = R.id.bannerView;
      ContractShareBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_bottom_save;
      RoundLinearLayout btnBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSave == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share;
      RoundTextView btnBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShare == null) {
        break missingId;
      }

      id = R.id.btn_pnl;
      ImageView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.btn_roe;
      ImageView btnRoe = ViewBindings.findChildViewById(rootView, id);
      if (btnRoe == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      RoundLinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RoundLinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_roe_title;
      TextView tvRoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeTitle == null) {
        break missingId;
      }

      id = R.id.tvShowUserName;
      TextView tvShowUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException.
      return new DialogContractShareBinding((LinearLayout) rootView, bannerView, btnBottomSave,
          btnBottomShare, btnPnl, btnRoe, llSwitch, llUsername, tvRoeTitle, tvShowUserName);
    }
    // id still holds the id of the first failed lookup, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
