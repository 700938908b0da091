/*
 * Binds the fragment_selnenor_earn_all_product layout, a RelativeLayout root with a LinearLayout
 * and a RecyclerView looked up by id. inflate creates the tree, optionally attaches it to a
 * parent, and always ends in bind, which throws rather than return a partial binding.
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
 * Binding for fragment_selnenor_earn_all_product. emptyLayout and rvAll are non-null whenever an
 * instance exists.
 */
public final class FragmentSelnenorEarnAllProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvAll;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private FragmentSelnenorEarnAllProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvAll) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvAll = rvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentSelnenorEarnAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; addView runs before bind, so the root is attached
   * even when bind then throws.
   */
  @NonNull
  public static FragmentSelnenorEarnAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selnenor_earn_all_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * emptyLayout is looked up before rv_all, so a layout missing both reports emptyLayout.
   */
  @NonNull
  public static FragmentSelnenorEarnAllProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root here is cast to RelativeLayout, so
      // passing a root of any other class throws a ClassCastException.
      return new FragmentSelnenorEarnAllProductBinding((RelativeLayout) rootView, emptyLayout, rvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
