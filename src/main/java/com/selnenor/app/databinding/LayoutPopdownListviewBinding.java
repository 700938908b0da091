/*
 * Holds typed references to the views of the popdown list layout, so callers reach its children
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind locates each required child, wraps the search child in its own nested binding, and throws
 * if any child is absent. The constructor is private and reached only from bind, so once an
 * instance exists every public field is set and non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.MaxListView;

import androidx.viewbinding.ViewBindings;

public final class LayoutPopdownListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final MaxListView listView;

  @NonNull
  public final View otherArea;

  /**
   * A nested binding built from the child with the search id, rather than the raw view.
   */
  @NonNull
  public final TopFundsSearchBinding search;

  private LayoutPopdownListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull MaxListView listView,
      @NonNull View otherArea, @NonNull TopFundsSearchBinding search) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listView = listView;
    this.otherArea = otherArea;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopdownListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopdownListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters against it; attaching is
    // done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_popdown_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopdownListviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup misses and the labeled block is left, id
    // still holds the id that failed; the lookups run in field order, so the first missing child
    // is the one reported.
    int id;
    missingId: {
      id = R.id.listContainer;
      LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      MaxListView listView = (MaxListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.other_area;
      View otherArea = ViewBindings.findChildViewById(rootView, id);
      if (otherArea == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      TopFundsSearchBinding searchBinding = TopFundsSearchBinding.bind(search);

      return new LayoutPopdownListviewBinding((LinearLayout) rootView, listContainer, listView,
          otherArea, searchBinding);
    }
    // Turns the failing integer id into its resource name so the exception text says which child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
