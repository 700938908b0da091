/*
 * Turns the dialog_close_pos_data layout into a holder of typed view references. inflate builds
 * the tree and passes its root to bind, which looks up six required children by id in a fixed
 * order and only then builds the holder. The first id not found ends the search with a
 * NullPointerException naming it, so every field of a returned holder is set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import androidx.viewbinding.ViewBindings;

public final class DialogClosePosDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView breakingIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AutoHeightViewPager dataViewPager;

  @NonNull
  public final LinearLayout dotView;

  @NonNull
  public final CardView firstDotView;

  @NonNull
  public final CardView secondDotView;

  /**
   * Private, so instances come only from bind once all six lookups have succeeded.
   */
  private DialogClosePosDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView breakingIv,
      @NonNull ImageView closeIv, @NonNull AutoHeightViewPager dataViewPager,
      @NonNull LinearLayout dotView, @NonNull CardView firstDotView,
      @NonNull CardView secondDotView) {
    this.rootView = rootView;
    this.breakingIv = breakingIv;
    this.closeIv = closeIv;
    this.dataViewPager = dataViewPager;
    this.dotView = dotView;
    this.firstDotView = firstDotView;
    this.secondDotView = secondDotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClosePosDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClosePosDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the inflater returns the layout's own root for
    // bind; the root is then added by hand. parent is still given so layout params fit it, and it
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_pos_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClosePosDataBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    // A break skips the return with id still set to the failed lookup. If closeIv is missing, id
    // equals R.id.closeIv and the later views are never searched.
    missingId: {
      id = R.id.breakingIv;
      ImageView breakingIv = ViewBindings.findChildViewById(rootView, id);
      if (breakingIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dataViewPager;
      AutoHeightViewPager dataViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dataViewPager == null) {
        break missingId;
      }

      id = R.id.dotView;
      LinearLayout dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.firstDotView;
      CardView firstDotView = ViewBindings.findChildViewById(rootView, id);
      if (firstDotView == null) {
        break missingId;
      }

      id = R.id.secondDotView;
      CardView secondDotView = ViewBindings.findChildViewById(rootView, id);
      if (secondDotView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new DialogClosePosDataBinding((FrameLayout) rootView, breakingIv, closeIv,
          dataViewPager, dotView, firstDotView, secondDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, in the form package:id/closeIv, rather than the
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
