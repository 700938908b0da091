/*
 * Binds a dropdown layout that pairs a left-hand list with the main list. It exposes both
 * MaxListView lists, the other-area view, a caption text view and the search section as a nested
 * binding. The inflate overloads build the tree and defer to bind. bind resolves each child in a
 * fixed order and stops at the first absent one, building an instance only when all five are
 * found, so the public fields are never null.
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

import com.selnenor.app.ui.widget.MaxListView;

import androidx.viewbinding.ViewBindings;

public final class LayoutPordownWithLeftPannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxListView listView;

  @NonNull
  public final View otherArea;

  /**
   * A second list, separate from listView; both are found by id below the root rather than by
   * position.
   */
  @NonNull
  public final MaxListView popLeftListView;

  /**
   * Wrapped in its own binding as soon as its view is found, before the caption lookup runs.
   */
  @NonNull
  public final TopFundsSearchBinding search;

  @NonNull
  public final TextView txtDropdownLeftItemName1;

  private LayoutPordownWithLeftPannelBinding(@NonNull LinearLayout rootView,
      @NonNull MaxListView listView, @NonNull View otherArea,
      @NonNull MaxListView popLeftListView, @NonNull TopFundsSearchBinding search,
      @NonNull TextView txtDropdownLeftItemName1) {
    this.rootView = rootView;
    this.listView = listView;
    this.otherArea = otherArea;
    this.popLeftListView = popLeftListView;
    this.search = search;
    this.txtDropdownLeftItemName1 = txtDropdownLeftItemName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPordownWithLeftPannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPordownWithLeftPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only informs layout parameters, and the addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pordown_with_left_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPordownWithLeftPannelBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out of this block carries the
    // missing id to the error path. For example, if only the caption view is absent, the four
    // earlier lookups succeed and the search binding is already built, yet the message names the
    // caption id.
    missingId: {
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

      id = R.id.pop_left_list_view;
      MaxListView popLeftListView = (MaxListView) ViewBindings.findChildViewById(rootView, id);
      if (popLeftListView == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      TopFundsSearchBinding searchBinding = TopFundsSearchBinding.bind(search);

      id = R.id.txt_dropdown_left_item_name1;
      TextView txtDropdownLeftItemName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownLeftItemName1 == null) {
        break missingId;
      }

      return new LayoutPordownWithLeftPannelBinding((LinearLayout) rootView, listView, otherArea,
          popLeftListView, searchBinding, txtDropdownLeftItemName1);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
