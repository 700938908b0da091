/*
 * Binds the include_wallet_user_journey_card layout, whose root is itself a
 * WalletUserJourneyCardView and the only bound view. bind does no child lookup: it checks the root
 * for null, casts it, and stores it both as the root and as userJourneyWalletCardView. Both fields
 * therefore always refer to the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.WalletUserJourneyCardView;

public final class IncludeWalletUserJourneyCardBinding implements ViewBinding {
  @NonNull
  private final WalletUserJourneyCardView rootView;

  @NonNull
  public final WalletUserJourneyCardView userJourneyWalletCardView;

  private IncludeWalletUserJourneyCardBinding(@NonNull WalletUserJourneyCardView rootView,
      @NonNull WalletUserJourneyCardView userJourneyWalletCardView) {
    this.rootView = rootView;
    this.userJourneyWalletCardView = userJourneyWalletCardView;
  }

  @Override
  @NonNull
  public WalletUserJourneyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletUserJourneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletUserJourneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation still goes through bind, so the root-type cast below applies to views created here
    // as well.
    View root = inflater.inflate(R.layout.include_wallet_user_journey_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletUserJourneyCardBinding bind(@NonNull View rootView) {
    // With no child lookup, this explicit check is the only missing-view failure; it reports the
    // argument name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means the layout's root element must be a WalletUserJourneyCardView,
    // otherwise ClassCastException is thrown.
    WalletUserJourneyCardView userJourneyWalletCardView = (WalletUserJourneyCardView) rootView;

    // rootView and userJourneyWalletCardView receive the same view, so getRoot and the public
    // field are interchangeable.
    return new IncludeWalletUserJourneyCardBinding((WalletUserJourneyCardView) rootView, userJourneyWalletCardView);
  }
}
