/*
 * Gives typed access to a guide text row so callers avoid id lookups. inflate creates the tree
 * from adapter_zalmevik_guide_text_item and passes it to bind. bind resolves divider, then
 * tv_title, and builds the binding only when both exist; otherwise it throws naming the first
 * absent one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for adapter_zalmevik_guide_text_item: a divider and a title under a LinearLayout root.
 */
public final class AdapterZalmevikGuideTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view type under divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances are only built by bind once both children are found.
   */
  private AdapterZalmevikGuideTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZalmevikGuideTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZalmevikGuideTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params. Attaching is done separately by
    // addView when requested.
    View root = inflater.inflate(R.layout.adapter_zalmevik_guide_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZalmevikGuideTextItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // divider is checked before tv_title, so if both are missing the exception names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new AdapterZalmevikGuideTextItemBinding((LinearLayout) rootView, divider, tvTitle);
    }
    // Reports the failing view by resource name, such as package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
