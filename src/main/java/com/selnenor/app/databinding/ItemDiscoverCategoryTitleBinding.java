/*
 * Binds item_discover_category_title, a LinearLayout root whose one required child is the TextView
 * watchListTv. Both inflate overloads end in bind, which throws a NullPointerException naming
 * watchListTv if it is absent and otherwise wraps the root and the TextView.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDiscoverCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView watchListTv;

  private ItemDiscoverCategoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView watchListTv) {
    this.rootView = rootView;
    this.watchListTv = watchListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind, which is the view to place in a container.
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is inflated against parent but left unattached, and
    // adding it is left to the caller.
    View root = inflater.inflate(R.layout.item_discover_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCategoryTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.watchListTv;
      TextView watchListTv = ViewBindings.findChildViewById(rootView, id);
      if (watchListTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new ItemDiscoverCategoryTitleBinding((LinearLayout) rootView, watchListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
