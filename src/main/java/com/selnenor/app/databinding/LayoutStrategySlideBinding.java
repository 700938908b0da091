/*
 * Binds the layout_strategy_slide tree and exposes a title, a search field with its clear icon, an
 * empty-state container and two RecyclerViews as final fields. inflate hands the new tree to bind,
 * which finds each id in order and builds the object only after all six are found, so every field
 * is set. The first id that is not found produces a NullPointerException carrying its resource
 * name, and the root must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStrategySlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearTextIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchEt;

  /**
   * Two fields share the RecyclerView type, so bind and the constructor tell them apart only by id
   * and position. A swapped argument would compile and bind the lists the wrong way round.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView slideTitleTv;

  private LayoutStrategySlideBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView clearTextIv,
                                     @NonNull LinearLayout emptyLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull AppCompatEditText searchEt,
                                     @NonNull RecyclerView searchRecyclerView,
                                     @NonNull TextView slideTitleTv) {
    this.rootView = rootView;
    this.clearTextIv = clearTextIv;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchRecyclerView = searchRecyclerView;
    this.slideTitleTv = slideTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrategySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategySlideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so parent only provides layout params. attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_strategy_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategySlideBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, and id still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.clearTextIv;
      ImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.slideTitleTv;
      TextView slideTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (slideTitleTv == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // after all six lookups pass.
      return new LayoutStrategySlideBinding((LinearLayout) rootView, clearTextIv, emptyLayout,
          recyclerView, searchEt, searchRecyclerView, slideTitleTv);
    }
    // Example: if searchEt is missing, clearTextIv, emptyLayout and recyclerView are found, then
    // the fourth lookup breaks out with id set to R.id.searchEt. The message ends in that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
