/*
 * Binds layout_common_list_pop, a layout made of a single ListView that serves both as the root
 * and as the lvPop field, so bind performs no id lookups.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutCommonListPopBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvPop;

  private LayoutCommonListPopBinding(@NonNull ListView rootView, @NonNull ListView lvPop) {
    this.rootView = rootView;
    this.lvPop = lvPop;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListPopBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup happens here that would fail on a null argument.
    // Without it, a null rootView would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another view class fails this cast with
    // ClassCastException.
    ListView lvPop = (ListView) rootView;

    return new LayoutCommonListPopBinding((ListView) rootView, lvPop);
  }
}
