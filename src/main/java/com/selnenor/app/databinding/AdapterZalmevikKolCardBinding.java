/*
 * Wraps a layout whose top element is itself a KolUserInfoCardView, so there are no child lookups.
 * bind only checks for null and casts the root. inflate creates the tree from
 * adapter_zalmevik_kol_card and passes it to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kollist.KolUserInfoCardView;

public final class AdapterZalmevikKolCardBinding implements ViewBinding {
  @NonNull
  private final KolUserInfoCardView rootView;

  private AdapterZalmevikKolCardBinding(@NonNull KolUserInfoCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KolUserInfoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZalmevikKolCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZalmevikKolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A given parent only supplies layout params, and addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_zalmevik_kol_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZalmevikKolCardBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root out of the binding and
    // fails with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a KolUserInfoCardView; any other view type throws a
    // ClassCastException here.
    return new AdapterZalmevikKolCardBinding((KolUserInfoCardView) rootView);
  }
}
