/*
 * Binds one wallet section row, whose root is a LinearLayout holding an enable-account text, an
 * arrow image, an account name text and an amount text. Both inflate overloads call bind, which
 * finds the four children in order and throws with the id of the first one absent; the overview
 * page binding calls bind on each of its six included section views.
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

import com.selnenor.app.R;

public final class LayoutWalletPageOverviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnableAccount;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAmount;

  private LayoutWalletPageOverviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnableAccount, @NonNull ImageView imgArrow,
      @NonNull TextView tvAccountName, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnEnableAccount = btnEnableAccount;
    this.imgArrow = imgArrow;
    this.tvAccountName = tvAccountName;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPageOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_wallet_page_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException, but that
   * cast runs only after all four children are found.
   */
  @NonNull
  public static LayoutWalletPageOverviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btn_enable_account;
      TextView btnEnableAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAccount == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new LayoutWalletPageOverviewItemBinding((LinearLayout) rootView, btnEnableAccount,
          imgArrow, tvAccountName, tvAmount);
    }
    // For example, if img_arrow is missing, id still holds R.id.img_arrow, and the exception
    // message ends in ":id/img_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
