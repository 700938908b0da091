/*
 * Binds the fragment_selnenor_earn_saving layout, a RelativeLayout root with a LinearLayout and a
 * RecyclerView found by id. inflate produces the tree and always finishes in bind, which throws on
 * the first missing view instead of returning a partial binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_selnenor_earn_saving. emptyLayout and rvSaving are non-null whenever an
 * instance exists.
 */
public final class FragmentSelnenorEarnSavingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvSaving;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentSelnenorEarnSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvSaving) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvSaving = rvSaving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelnenorEarnSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; the root is attached
   * before bind, so it stays in parent if bind fails.
   */
  @NonNull
  public static FragmentSelnenorEarnSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selnenor_earn_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * emptyLayout is checked before rv_saving; a layout lacking both is reported as missing
   * emptyLayout.
   */
  @NonNull
  public static FragmentSelnenorEarnSavingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_saving;
      RecyclerView rvSaving = ViewBindings.findChildViewById(rootView, id);
      if (rvSaving == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws a ClassCastException if bind is handed a root of another
      // class.
      return new FragmentSelnenorEarnSavingBinding((RelativeLayout) rootView, emptyLayout, rvSaving);
    }
    // Turns the stored id, for example R.id.rv_saving, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
