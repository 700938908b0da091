/*
 * Wraps the adapter_token_info_tag layout, exposing a name text view and a value text view for one
 * tag row. The inflate overloads inflate the layout and pass the root to bind. bind finds both
 * children, failing on the first one absent, and builds the holder.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTokenInfoTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tagNameTv;

  public final TextView tagValueTv;

  private AdapterTokenInfoTagBinding(LinearLayout rootView, TextView tagNameTv,
      TextView tagValueTv) {
    this.rootView = rootView;
    this.tagNameTv = tagNameTv;
    this.tagValueTv = tagValueTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTokenInfoTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTokenInfoTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so it gets parent-based layout
    // params; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_token_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTokenInfoTagBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tagNameTv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
        break missingId;
      }

      id = R.id.tagValueTv;
      TextView tagValueTv = ViewBindings.findChildViewById(rootView, id);
      if (tagValueTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AdapterTokenInfoTagBinding((LinearLayout) rootView, tagNameTv, tagValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
