/*
 * Binds a title-plus-buttons widget that inflates into a parent supplied by the caller. inflate
 * adds the layout content to parent and binds parent, so getRoot returns the caller's view. bind
 * requires ll_buttons_container and tv_title among rootView's children and throws naming the first
 * one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class WidgetTitleButtonsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final TextView tvTitle;

  private WidgetTitleButtonsViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llButtonsContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llButtonsContainer = llButtonsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null root attaches the content to parent. The return value is unused because bind
    // searches parent directly.
    inflater.inflate(R.layout.widget_title_buttons_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTitleButtonsViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view containing both ids can be
      // bound.
      return new WidgetTitleButtonsViewBinding(rootView, llButtonsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
