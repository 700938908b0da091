/*
 * Inflates a layout straight into a parent that must be supplied, and binds that parent as the
 * root, so getRoot returns the caller's container and not a new view. bind finds the hint and
 * title children by id and reports the first one that is missing. Unlike the other bindings there
 * is no standalone inflate and no attach flag.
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
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutOrderDetailPreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final DashTextView idPrefTitle;

  private LayoutOrderDetailPreferenceBinding(@NonNull View rootView,
      @NonNull TextView idPrefHint, @NonNull DashTextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefHint = idPrefHint;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and then used as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent right away.
    inflater.inflate(R.layout.layout_order_detail_preference, parent);
    // Binding parent means the lookups search every child of parent, not only the views that were
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderDetailPreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_pref_hint;
      TextView idPrefHint = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHint == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      DashTextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type works as the root.
      return new LayoutOrderDetailPreferenceBinding(rootView, idPrefHint, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
