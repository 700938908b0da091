/*
 * Binds a LinearLayout root that holds a MaxListView and an included view bound through
 * TopFundsSearchBinding. bind finds the list first, then the included view, and stores the nested
 * binding produced from that view in search.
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

public final class LayoutSelectCurrencyPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaxListView listView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopFundsSearchBinding search;

  /**
   * bind passes one LinearLayout as both rootView_ and rootView, so getRoot() and the public
   * rootView field are the same object.
   */
  private LayoutSelectCurrencyPopBinding(@NonNull LinearLayout rootView_,
      @NonNull MaxListView listView, @NonNull LinearLayout rootView,
      @NonNull TopFundsSearchBinding search) {
    this.rootView_ = rootView_;
    this.listView = listView;
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutSelectCurrencyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCurrencyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_currency_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCurrencyPopBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_view;
      MaxListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs once list_view has been found but before search is looked up, so a wrong
      // root type raises ClassCastException even when search is missing.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.search;
      // Looked up as a plain View and handed to TopFundsSearchBinding.bind, whose result fills the
      // search field; if absent, id is left at R.id.search for the message below.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      TopFundsSearchBinding binding_search = TopFundsSearchBinding.bind(search);

      return new LayoutSelectCurrencyPopBinding(rootView_, listView, rootView_,
          binding_search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
