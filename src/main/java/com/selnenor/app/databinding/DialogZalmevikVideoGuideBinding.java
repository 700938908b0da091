/*
 * Both inflate overloads inflate the layout and pass the root to bind, which is also usable on a
 * root inflated elsewhere. bind finds the three children in turn and gives up at the first one
 * that is absent, so a returned binding never has a null field. Filling the RecyclerView and
 * handling taps on the nested layout are left to callers.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds dialog_zalmevik_video_guide: a nested LinearLayout, a RecyclerView and a title text view
 * under a LinearLayout root.
 */
public final class DialogZalmevikVideoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSeeMore;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all three children are found.
   */
  private DialogZalmevikVideoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSeeMore, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.layoutSeeMore = layoutSeeMore;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmevikVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmevikVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zalmevik_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmevikVideoGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is layout_see_more, recyclerview, titleTv. If recyclerview is missing, id holds
    // R.id.recyclerview at the break and titleTv is not searched.
    missingId: {
      id = R.id.layout_see_more;
      LinearLayout layoutSeeMore = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutSeeMore == null) {
        break missingId;
      }
      id = R.id.recyclerview;
      RecyclerView recyclerview = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (recyclerview == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (titleTv == null) {
        break missingId;
      }
      // The root cast needs the root view itself to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new DialogZalmevikVideoGuideBinding((LinearLayout) rootView, layoutSeeMore,
          recyclerview, titleTv);
    }
    // Reports only the first missing id, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
