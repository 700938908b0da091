/*
 * Inflates or wraps view_slide_market_pilot and keeps typed references to its seven required
 * children. One child is an included layout, which is stored as a
 * LayoutSlideMarketFilterTitleBinding rather than as a raw view. Both inflate overloads end in
 * bind. bind looks up the six direct children in order, then the included layout's view, then
 * builds the nested binding from that view before constructing this holder. The first missing id
 * stops the process with a NullPointerException that names it.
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

import com.selnenor.android.runtime.widget.recycler.NoInterceptRecyclerView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;

import androidx.viewbinding.ViewBindings;

public final class ViewSlideMarketPilotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView childCategoryView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final NoInterceptRecyclerView recyclerView;

  @NonNull
  public final NoInterceptRecyclerView searchRecyclerView;

  @NonNull
  public final LayoutSlideMarketFilterTitleBinding slideMarketTitleLayout;

  private ViewSlideMarketPilotBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView childCategoryView, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull NoInterceptRecyclerView recyclerView,
      @NonNull NoInterceptRecyclerView searchRecyclerView,
      @NonNull LayoutSlideMarketFilterTitleBinding slideMarketTitleLayout) {
    this.rootView = rootView;
    this.childCategoryView = childCategoryView;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.slideMarketTitleLayout = slideMarketTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideMarketPilotBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideMarketPilotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so a true attachToParent with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_slide_market_pilot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideMarketPilotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order. For example, if childCategoryView, emptyIv and emptyLayout are
    // found but emptyTv is not, the break leaves id at R.id.emptyTv, and recyclerView onward are
    // never searched.
    missingId: {
      id = R.id.childCategoryView;
      CategoryView childCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (childCategoryView == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      NoInterceptRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.slideMarketTitleLayout;
      // Looked up as a plain View because only its subtree is needed; the field stores the nested
      // binding built from it, not this view.
      View slideMarketTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideMarketTitleLayout == null) {
        break missingId;
      }
      // This runs only after the six other lookups here have succeeded. The nested bind searches
      // beneath the included view rather than the whole root, and any lookups it does are separate
      // from this method's id tracking.
      LayoutSlideMarketFilterTitleBinding binding__slideMarketTitle = LayoutSlideMarketFilterTitleBinding.bind(slideMarketTitleLayout);

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ViewSlideMarketPilotBinding((LinearLayout) rootView, childCategoryView, emptyIv,
          emptyLayout, emptyTv, recyclerView, searchRecyclerView, binding__slideMarketTitle);
    }
    // The message carries the failing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
