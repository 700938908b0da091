/*
 * Wraps one inflated ranking-list row and keeps typed references to its button, two images and
 * three text views, so callers do not repeat ID lookups. Callers reach it through either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind directly on
 * a root they already hold. bind looks up each child in a fixed order and either builds the
 * binding or throws on the first view it cannot find, so a returned binding never holds a null
 * field.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class AdapterRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTocopy;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRanking;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout llAllRanking;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTradeName;

  private AdapterRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTocopy, @NonNull ImageView ivHead, @NonNull ImageView ivRanking,
      @NonNull LinearLayout llAllRanking, @NonNull TextView tvRanking, @NonNull TextView tvSort,
      @NonNull TextView tvTradeName) {
    this.rootView = rootView;
    this.btnTocopy = btnTocopy;
    this.ivHead = ivHead;
    this.ivRanking = ivRanking;
    this.llAllRanking = llAllRanking;
    this.tvRanking = tvRanking;
    this.tvSort = tvSort;
    this.tvTradeName = tvTradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // the view stays detached until the check below; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.adapter_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRankingListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.btn_tocopy;
      // The lookup is typed by the assignment, so a view with this ID but a different class throws
      // ClassCastException instead of breaking out.
      MaterialButton btnTocopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTocopy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      // The root itself serves as llAllRanking and is cast without a lookup, so no ID check
      // applies to it; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llAllRanking = (LinearLayout) rootView;

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_trade_name;
      TextView tvTradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeName == null) {
        break missingId;
      }

      return new AdapterRankingListBinding((LinearLayout) rootView, btnTocopy, ivHead, ivRanking,
          llAllRanking, tvRanking, tvSort, tvTradeName);
    }
    // Reached only after a break, with id still holding the first missing view; for an absent
    // iv_head the message ends in a name of the form package:id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
