/*
 * Binds the market category layout, a RelativeLayout root, to four required children: a list, a
 * filter mask view, a filter-type container and its label. Inflation through either inflate
 * overload ends in bind, which callers may also use on an already inflated view. bind looks up the
 * children in a fixed order and throws NullPointerException with the name of the first one
 * missing. Any binding it returns therefore has every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarketCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gvCategoryList;

  /**
   * Declared as plain View, so this lookup accepts a view of any class with the matching id.
   */
  @NonNull
  public final View layoutFilterMask;

  @NonNull
  public final LinearLayout layoutFilterType;

  @NonNull
  public final TextView tvFilterType;

  /**
   * Private, so bind, after four successful lookups, is the only way to build an instance.
   */
  private LayoutMarketCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gvCategoryList, @NonNull View layoutFilterMask,
      @NonNull LinearLayout layoutFilterType, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.gvCategoryList = gvCategoryList;
    this.layoutFilterMask = layoutFilterMask;
    this.layoutFilterType = layoutFilterType;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent, so the caller attaches it and its layout params come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params without
    // attaching. Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each null lookup skip construction. id keeps the failing lookup's
    // value, so if layoutFilterType and tvFilterType are both absent, the error names
    // layoutFilterType, since it is checked earlier.
    missingId: {
      id = R.id.gv_category_list;
      RecyclerView gvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (gvCategoryList == null) {
        break missingId;
      }

      id = R.id.layoutFilterMask;
      View layoutFilterMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterMask == null) {
        break missingId;
      }

      id = R.id.layoutFilterType;
      LinearLayout layoutFilterType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterType == null) {
        break missingId;
      }

      id = R.id.tvFilterType;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException.
      return new LayoutMarketCategoryBinding((RelativeLayout) rootView, gvCategoryList,
          layoutFilterMask, layoutFilterType, tvFilterType);
    }
    // Only reachable after a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
