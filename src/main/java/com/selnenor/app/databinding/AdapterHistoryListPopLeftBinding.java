/*
 * Binds adapter_history_list_pop_left, a layout made of a single TextView that is also its root.
 * inflate passes the inflated view to bind, which rejects null and casts it, so the binding's tv
 * field and getRoot return the same object.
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

public final class AdapterHistoryListPopLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private AdapterHistoryListPopLeftBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryListPopLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryListPopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_history_list_pop_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryListPopLeftBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is caught explicitly rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as tv; if the layout's root were not a TextView this cast would throw.
    TextView tv = (TextView) rootView;

    return new AdapterHistoryListPopLeftBinding((TextView) rootView, tv);
  }
}
