/*
 * Binds the fragment_selnenor_earn_btc_vault layout: inflate creates the view tree and passes its
 * root to bind, which looks up a RecyclerView and a TextView by id. Only when both are found does
 * bind build the instance, casting the root to NestedScrollView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_selnenor_earn_btc_vault, whose root is a NestedScrollView. rv and tvWhatIs
 * are both non-null once built.
 */
public final class FragmentSelnenorEarnBtcVaultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWhatIs;

  /**
   * Called only from bind, with both views already confirmed.
   */
  private FragmentSelnenorEarnBtcVaultBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvWhatIs) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvWhatIs = tvWhatIs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches the returned NestedScrollView.
   */
  @NonNull
  public static FragmentSelnenorEarnBtcVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The explicit addView, which needs a non-null parent, runs before bind, so a failed bind can
   * leave the inflated root already inside parent.
   */
  @NonNull
  public static FragmentSelnenorEarnBtcVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selnenor_earn_btc_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rv first, then tv_what_is; the first missing one is reported.
   */
  @NonNull
  public static FragmentSelnenorEarnBtcVaultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_what_is;
      TextView tvWhatIs = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; given any other root, bind
      // throws a ClassCastException here.
      return new FragmentSelnenorEarnBtcVaultBinding((NestedScrollView) rootView, rv, tvWhatIs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
