/*
 * Binds a FrameLayout root that holds two included sub-layouts, one for login and one for
 * switching IP. Each is exposed as its own nested binding, not as a raw view. bind finds each
 * include root in turn and passes it to that layout's own bind method before building this object,
 * so both nested bindings are complete when construction finishes.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutGuideLoginBinding layoutLogin;

  @NonNull
  public final LayoutGuideSwitchIpBinding layoutSwitchIp;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutGuideLoginBinding layoutLogin,
      @NonNull LayoutGuideSwitchIpBinding layoutSwitchIp) {
    this.rootView = rootView;
    this.layoutLogin = layoutLogin;
    this.layoutSwitchIp = layoutSwitchIp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_login;
      // The include is found as a plain View because its root type belongs to the nested layout;
      // the nested binding does the typed lookups inside it.
      View layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }
      // This runs before layout_switch_ip is searched, so nothing in this method catches an
      // exception from the nested bind; such an exception propagates, and the second include is
      // then never looked at.
      LayoutGuideLoginBinding binding_layoutLogin = LayoutGuideLoginBinding.bind(layoutLogin);

      id = R.id.layout_switch_ip;
      View layoutSwitchIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchIp == null) {
        break missingId;
      }
      LayoutGuideSwitchIpBinding binding_layoutSwitchIp = LayoutGuideSwitchIpBinding.bind(layoutSwitchIp);

      return new ActivityGuideBinding((FrameLayout) rootView, binding_layoutLogin,
          binding_layoutSwitchIp);
    }
    // Only a missing include root reaches here; id then holds layout_login or layout_switch_ip,
    // whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
