/*
 * Binds the partial draft list dialog layout, whose views fall into parallel sl and tp groups,
 * each with an available label, a delete icon, a count label, a size title and its own
 * RecyclerView. The inflate overloads inflate R.layout.dialog_partial_draft_list and hand the root
 * to bind. bind looks up each child by id in a fixed order, stops at the first one missing, and
 * throws a NullPointerException with that id's resource name. On success it casts the root to
 * LinearLayout and passes all views to the private constructor, so every public field is non-null
 * and final.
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
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPartialDraftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final TextView pnlTv;

  @NonNull
  public final TextView slAvailableTv;

  @NonNull
  public final ImageView slDeleteIv;

  @NonNull
  public final TextView slNumTv;

  @NonNull
  public final RecyclerView slRecyclerView;

  @NonNull
  public final TextView slSizeTitleTv;

  @NonNull
  public final TextView tpAvailableTv;

  @NonNull
  public final ImageView tpDeleteIv;

  @NonNull
  public final TextView tpNumTv;

  @NonNull
  public final RecyclerView tpRecyclerView;

  @NonNull
  public final TextView tpSizeTitleTv;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is null.
   */
  private DialogPartialDraftListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull TextView pnlTv, @NonNull TextView slAvailableTv,
      @NonNull ImageView slDeleteIv, @NonNull TextView slNumTv,
      @NonNull RecyclerView slRecyclerView, @NonNull TextView slSizeTitleTv,
      @NonNull TextView tpAvailableTv, @NonNull ImageView tpDeleteIv, @NonNull TextView tpNumTv,
      @NonNull RecyclerView tpRecyclerView, @NonNull TextView tpSizeTitleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.pnlTv = pnlTv;
    this.slAvailableTv = slAvailableTv;
    this.slDeleteIv = slDeleteIv;
    this.slNumTv = slNumTv;
    this.slRecyclerView = slRecyclerView;
    this.slSizeTitleTv = slSizeTitleTv;
    this.tpAvailableTv = tpAvailableTv;
    this.tpDeleteIv = tpDeleteIv;
    this.tpNumTv = tpNumTv;
    this.tpRecyclerView = tpRecyclerView;
    this.tpSizeTitleTv = tpSizeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartialDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartialDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.dialog_partial_draft_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one inflated elsewhere and passed in
   * later.
   */
  @NonNull
  public static DialogPartialDraftListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Each lookup returns null when the id is absent below the root. A view of another class
      // under the id fails with a ClassCastException at the assignment.
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.pnlTv;
      TextView pnlTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTv == null) {
        break missingId;
      }

      id = R.id.slAvailableTv;
      TextView slAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (slAvailableTv == null) {
        break missingId;
      }

      id = R.id.slDeleteIv;
      ImageView slDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (slDeleteIv == null) {
        break missingId;
      }

      id = R.id.slNumTv;
      TextView slNumTv = ViewBindings.findChildViewById(rootView, id);
      if (slNumTv == null) {
        break missingId;
      }

      id = R.id.slRecyclerView;
      RecyclerView slRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slRecyclerView == null) {
        break missingId;
      }

      id = R.id.slSizeTitleTv;
      TextView slSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (slSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.tpAvailableTv;
      TextView tpAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (tpAvailableTv == null) {
        break missingId;
      }

      id = R.id.tpDeleteIv;
      ImageView tpDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (tpDeleteIv == null) {
        break missingId;
      }

      id = R.id.tpNumTv;
      TextView tpNumTv = ViewBindings.findChildViewById(rootView, id);
      if (tpNumTv == null) {
        break missingId;
      }

      id = R.id.tpRecyclerView;
      RecyclerView tpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tpRecyclerView == null) {
        break missingId;
      }

      id = R.id.tpSizeTitleTv;
      TextView tpSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tpSizeTitleTv == null) {
        break missingId;
      }

      // The root cast comes only after all child lookups, so a missing child is reported before a
      // wrong root type would be.
      return new DialogPartialDraftListBinding((LinearLayout) rootView, backBtn, pnlTv,
          slAvailableTv, slDeleteIv, slNumTv, slRecyclerView, slSizeTitleTv, tpAvailableTv,
          tpDeleteIv, tpNumTv, tpRecyclerView, tpSizeTitleTv);
    }
    // The kept id is whichever lookup failed first. For example, if only tpNumTv were absent,
    // every earlier lookup passes and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
