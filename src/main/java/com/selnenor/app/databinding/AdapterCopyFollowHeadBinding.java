/*
 * Binds the adapter_copy_follow_head layout to a typed switch field, so callers skip manual view
 * lookups. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. Once bind returns, the object keeps fixed references to the root and the switch.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the adapter_copy_follow_head layout. The root must be a LinearLayout that contains a
 * SelnenorSwitch with id id_pref_switch, or bind throws.
 */
public final class AdapterCopyFollowHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorSwitch idPrefSwitch;

  private AdapterCopyFollowHeadBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorSwitch idPrefSwitch) {
    this.rootView = rootView;
    this.idPrefSwitch = idPrefSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view rather than parent, and bind
    // needs that view as its root. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_copy_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyFollowHeadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the missing view's id, and the
    // lines after the block name that id in the exception.
    missingId: {
      id = R.id.id_pref_switch;
      SelnenorSwitch idPrefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSwitch == null) {
        break missingId;
      }

      return new AdapterCopyFollowHeadBinding((LinearLayout) rootView, idPrefSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
