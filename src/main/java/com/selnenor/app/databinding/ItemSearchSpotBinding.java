/*
 * Holds typed references to the views of the item_search_spot layout, rooted at a
 * ConstraintLayout, so callers reach each child through a final field instead of looking it up by
 * id. Both inflate overloads build the view tree and hand it to bind, which is the one place where
 * children are found and the object is built. bind resolves ten required children in a fixed order
 * and fails on the first one that is absent, so an instance exists only when every field is
 * non-null. The fields are set once in the private constructor and never change afterwards.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;

import androidx.viewbinding.ViewBindings;

// layout/item_search_spot.xml
public final class ItemSearchSpotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; its
   * static type is ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final ConstraintLayout layoutLabels;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ItemSearchSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull DelistingTagView delistingView, @NonNull ImageView favorIv,
      @NonNull ConstraintLayout layoutLabels, @NonNull TextView marginTv, @NonNull TextView nameTv,
      @NonNull TextView priceTv, @NonNull TextView stTv, @NonNull RoundTextView tvFenleNia,
      @NonNull TextView typeTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.delistingView = delistingView;
    this.favorIv = favorIv;
    this.layoutLabels = layoutLabels;
    this.marginTv = marginTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.stTv = stTv;
    this.tvFenleNia = tvFenleNia;
    this.typeTv = typeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout root gets layout params generated for it, while
    // false stops inflate from attaching; attaching separately below keeps the returned View as
    // the layout root rather than the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_search_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSpotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next, so reaching the return means all ten were
    // found, and any break leaves id holding the failing id. Example: if favorIv is absent,
    // delistingView is found, id becomes R.id.favorIv, the break skips the remaining eight
    // lookups, and the exception names favorIv's resource.
    missingId: {
      id = R.id.delistingView;
      DelistingTagView delistingView = ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      ConstraintLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.stTv;
      TextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other class makes
      // this throw ClassCastException.
      return new ItemSearchSpotBinding((ConstraintLayout) rootView, delistingView, favorIv,
          layoutLabels, marginTv, nameTv, priceTv, stTv, tvFenleNia, typeTv, volumeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
