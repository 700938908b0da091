/*
 * Wraps the adapter_transfero_select_item layout, whose root is a single TextView exposed both as
 * getRoot and as tvTitle. The inflate overloads inflate the layout and pass the root to bind,
 * which only checks and casts it, since there are no children to look up.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class AdapterTransferoSelectItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvTitle;

  private AdapterTransferoSelectItemBinding(TextView rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static AdapterTransferoSelectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTransferoSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_transfero_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTransferoSelectItemBinding bind(View rootView) {
    // With no child lookups to fail, this null check is the only validation, and its message names
    // the argument rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the tvTitle view.
    TextView tvTitle = (TextView) rootView;
    // The cast throws ClassCastException if the root is not a TextView; tvTitle and getRoot return
    // the same object.
    return new AdapterTransferoSelectItemBinding((TextView) rootView, tvTitle);
  }
}
