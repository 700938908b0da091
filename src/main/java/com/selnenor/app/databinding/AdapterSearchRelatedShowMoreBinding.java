/*
 * Binds the "show more" row of the related search list, which holds one text view under a
 * LinearLayout root. inflate creates the row and defers to bind, which looks up that single child
 * and throws naming it if it is absent, so a binding always holds a non-null tvShowMore.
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

public final class AdapterSearchRelatedShowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowMore;

  private AdapterSearchRelatedShowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_search_related_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchRelatedShowMoreBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new AdapterSearchRelatedShowMoreBinding((LinearLayout) rootView, tvShowMore);
    }
    // Only tv_show_more is ever looked up, so the message can name no other view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
