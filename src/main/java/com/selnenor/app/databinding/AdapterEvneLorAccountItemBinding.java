/*
 * Binds one account row with a title, a value and a copy icon, inflated from the fiat deposit
 * account item layout despite the class name. bind checks the three children in order and builds
 * the object only when all are present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for {@code adapter_fiat_deposit_account_item.xml}; keys view fields by R.ViewIds ids.
 */
public final class AdapterEvneLorAccountItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgCopy;

  public final TextView tvTitle;

  public final TextView tvValue;

  private AdapterEvneLorAccountItemBinding(LinearLayout rootView, ImageView imgCopy,
      TextView tvTitle, TextView tvValue) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row; the caller must add getRoot to a container itself.
   */
  public static AdapterEvneLorAccountItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEvneLorAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fiat_deposit_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEvneLorAccountItemBinding bind(View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path below, so
    // the throw is written once for all three checks.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterEvneLorAccountItemBinding((LinearLayout) rootView, imgCopy, tvTitle,
          tvValue);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on failure, so a successful bind never touches resources; the id
    // it receives is always the one set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
