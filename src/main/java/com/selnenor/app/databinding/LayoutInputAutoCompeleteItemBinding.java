/*
 * Binds an autocomplete item layout whose root is itself a TextView, so there is no child lookup
 * at all; bind only checks for null and casts.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutInputAutoCompeleteItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; the layout has a single view that serves as both root and text.
   */
  @NonNull
  public final TextView tv;

  private LayoutInputAutoCompeleteItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_auto_compelete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputAutoCompeleteItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup would otherwise catch a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast throws ClassCastException if the inflated root is not a TextView.
    TextView tv = (TextView) rootView;

    return new LayoutInputAutoCompeleteItemBinding((TextView) rootView, tv);
  }
}
