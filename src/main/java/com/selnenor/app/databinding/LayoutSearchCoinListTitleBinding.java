/*
 * Binds a LinearLayout root with one required TextView, tv_title. The root is exposed twice,
 * through getRoot() and through layoutSearchCoinHistory, since bind passes the same object for
 * both.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSearchCoinListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchCoinHistory;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchCoinListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearchCoinHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutSearchCoinHistory = layoutSearchCoinHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCoinListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCoinListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own LinearLayout; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_coin_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCoinListTitleBinding bind(@NonNull View rootView) {
    // The cast comes before the tv_title lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_title is present.
    LinearLayout layoutSearchCoinHistory = (LinearLayout) rootView;

    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    // Besides the cast, a missing tv_title is the only failure path; the message carries the
    // resource name resolved from R.id.tv_title.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutSearchCoinListTitleBinding(layoutSearchCoinHistory, layoutSearchCoinHistory,
        tvTitle);
  }
}
