/*
 * Wraps the adapter_token_info_social layout as a holder for its three text views, so callers fill
 * in title, time and content without searching for views themselves. Both inflate overloads create
 * the layout and hand its root to bind, which resolves every child once and builds the instance.
 * bind can also be called on its own, for a view inflated elsewhere.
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

public final class AdapterTokenInfoSocialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView contentTv;

  public final TextView timeTv;

  public final TextView titleTv;

  private AdapterTokenInfoSocialBinding(LinearLayout rootView, TextView contentTv,
      TextView timeTv, TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTokenInfoSocialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTokenInfoSocialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent, while still returning the root rather than the parent; attaching is then
    // done by hand just below.
    View root = inflater.inflate(R.layout.adapter_token_info_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTokenInfoSocialBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      // The first child that cannot be found ends the search, so later views are never looked up
      // and only one missing id is reported.
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdapterTokenInfoSocialBinding((LinearLayout) rootView, contentTv, timeTv, titleTv);
    }
    // getResourceName turns the id held at the point of failure into its full resource name; if
    // contentTv is present but timeTv is not, the message names timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
