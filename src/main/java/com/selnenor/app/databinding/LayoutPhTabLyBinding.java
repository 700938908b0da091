/*
 * Binds layout_ph_tab_ly, whose views are inflated straight into a caller's ViewGroup rather than
 * under a root of their own. That parent becomes the root, and bind finds the indicator view and
 * the title text beneath it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutPhTabLyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View idTabIndicator;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutPhTabLyBinding(@NonNull View rootView, @NonNull View idTabIndicator,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.idTabIndicator = idTabIndicator;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhTabLyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the layout's views go directly into
    // parent; without a parent there is nothing to hold them or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ph_tab_ly, parent);
    // The returned binding's root is parent itself, so getRoot gives back the caller's ViewGroup,
    // not a new view.
    return LayoutPhTabLyBinding.bind(parent);
  }

  @NonNull
  public static LayoutPhTabLyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // id_tab_indicator is looked up before tv_tab_title, so if both are absent only the indicator
    // id appears in the message.
    missingId: {
      id = R.id.id_tab_indicator;
      View idTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new LayoutPhTabLyBinding(rootView, idTabIndicator, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
