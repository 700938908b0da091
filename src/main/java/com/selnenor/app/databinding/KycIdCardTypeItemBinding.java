/*
 * Wraps one inflated card-type list item so callers reach its icon, recommend, arrow and selected
 * images and its two text views through fields instead of repeated lookups. Either inflate
 * overload loads the layout and hands the root to bind, which resolves every child by id and
 * builds the holder of final references. bind can also be called on a view that was inflated
 * elsewhere. The root FrameLayout is stored twice, in the private rootView_ that getRoot returns
 * and in the public rootView field, and both hold the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycIdCardTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubDocs;

  private KycIdCardTypeItemBinding(@NonNull FrameLayout rootView_, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivSelectArrow,
      @NonNull ImageView ivSelected, @NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSubDocs) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.ivRecommend = ivRecommend;
    this.ivSelectArrow = ivSelectArrow;
    this.ivSelected = ivSelected;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSubDocs = tvSubDocs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KycIdCardTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycIdCardTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and passing parent only lets the inflater build layout
    // params for the root. Attaching happens separately below so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.kyc_id_card_type_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycIdCardTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ivSelectArrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast runs only after four lookups have succeeded, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than the missing-view exception.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubDocs;
      TextView tvSubDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDocs == null) {
        break missingId;
      }

      return new KycIdCardTypeItemBinding((FrameLayout) rootView, ivIcon, ivRecommend,
          ivSelectArrow, ivSelected, rootView1, tvName, tvSubDocs);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view, for example tvName when all four image views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
