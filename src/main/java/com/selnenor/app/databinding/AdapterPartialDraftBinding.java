/*
 * Wraps the adapter_partial_draft layout so callers reach its close icon and three text views
 * through typed fields instead of repeated lookups. Callers either inflate the layout, which then
 * calls bind on the new root, or call bind on a view they already hold. bind resolves every child
 * once, and the resulting object just holds those references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterPartialDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sizeTv;

  private AdapterPartialDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView percentTv, @NonNull TextView priceTv, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.percentTv = percentTv;
    this.priceTv = priceTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartialDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartialDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here and done by addView below, so when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.adapter_partial_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartialDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id at the first missing
    // child. For example, if closeIv is found but percentTv is absent, the exception names
    // percentTv's resource.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AdapterPartialDraftBinding((LinearLayout) rootView, closeIv, percentTv, priceTv,
          sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
