/*
 * Gives typed access to a title/value row: a LinearLayout root with two AppCompatTextView
 * children. Inflating and binding share one path: inflate loads the layout detached and optionally
 * adds it to a parent, then bind resolves tvTitle and then tvValue and wraps them with the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycLayoutPersonInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private KycLayoutPersonInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycLayoutPersonInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycLayoutPersonInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation. Attaching happens separately so
    // that bind sees the row root rather than the parent.
    View root = inflater.inflate(R.layout.kyc_layout_person_info_item, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this line needs it non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycLayoutPersonInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The found view is cast to AppCompatTextView on assignment, so a view of another class with
      // this id throws a ClassCastException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new KycLayoutPersonInfoItemBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // Only reached through break, so id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
