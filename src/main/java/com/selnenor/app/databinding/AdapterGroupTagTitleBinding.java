/*
 * Binds adapter_group_tag_title, a layout whose root view is itself the TextView, so there are no
 * children to look up. bind only checks for null and casts, and the one exposed field refers to
 * the same object as the root.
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

public final class AdapterGroupTagTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTagTitle;

  private AdapterGroupTagTitleBinding(@NonNull TextView rootView,
      @NonNull TextView groupTagTitle) {
    this.rootView = rootView;
    this.groupTagTitle = groupTagTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagTitleBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup runs that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field is the root itself, cast to TextView; a root of another type throws
    // ClassCastException.
    TextView groupTagTitle = (TextView) rootView;

    // rootView and groupTagTitle refer to the same TextView, so changing one through either field
    // changes the other.
    return new AdapterGroupTagTitleBinding((TextView) rootView, groupTagTitle);
  }
}
