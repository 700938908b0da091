/*
 * Binds one days-list item layout: a FrameLayout root holding a RoundTextView with ID tv and a
 * TextView with ID tvAddRate. inflate loads R.layout.earn_adapter_days_list_item and passes it to
 * bind, which must find both children before the binding is built.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class EarnAdapterDaysListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RoundTextView, so the view with ID tv must be that class or a subclass. A plain
   * TextView there would make the assignment in bind fail with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final RoundTextView tv;

  @NonNull
  public final TextView tvAddRate;

  private EarnAdapterDaysListItemBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView tv,
      @NonNull TextView tvAddRate) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvAddRate = tvAddRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnAdapterDaysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the item gets LayoutParams from that parent but stays
   * detached, and the caller adds it. Passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static EarnAdapterDaysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_adapter_days_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnAdapterDaysListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If tv is absent, tvAddRate is never looked up and the message names tv. If only tvAddRate is
    // absent, the message names tvAddRate.
    missingId: {
      id = R.id.tv;
      RoundTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAddRate;
      TextView tvAddRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRate == null) {
        break missingId;
      }

      // Reached only with both views found. The root cast requires a FrameLayout.
      return new EarnAdapterDaysListItemBinding((FrameLayout) rootView, tv, tvAddRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
