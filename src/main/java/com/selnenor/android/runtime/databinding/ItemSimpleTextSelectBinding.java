/*
 * Wraps the item_simple_text_select layout, whose root is itself the TextView, so getRoot and
 * tvText return the same object. inflate builds the layout and passes it to bind, which only
 * checks for null and casts.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.context.LayoutIds;

public final class ItemSimpleTextSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private ItemSimpleTextSelectBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(LayoutIds.item_simple_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done because the root is the text view; the cast throws ClassCastException
    // if the layout root is another type.
    TextView tvText = (TextView) rootView;

    return new ItemSimpleTextSelectBinding((TextView) rootView, tvText);
  }
}
