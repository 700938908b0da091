/*
 * Holds the views of one settings card layout whose root is a LinearLayout, exposing two text
 * views and one image view as final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, which resolves every child by id once and either builds the holder or
 * throws.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingCardOldMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipUpgrade;

  @NonNull
  public final ImageView vipIv;

  private LayoutSettingCardOldMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipUpgrade, @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.tvVipLevel = tvVipLevel;
    this.tvVipUpgrade = tvVipUpgrade;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCardOldMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCardOldMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater use the parent's layout params without
    // attaching, so bind always gets the layout's own root rather than the parent; attaching
    // happens on its own below.
    View root = inflater.inflate(R.layout.layout_setting_card_old_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCardOldMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent; if tv_vip_upgrade is missing, the message ends with a name like
    // package:id/tv_vip_upgrade.
    missingId: {
      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_upgrade;
      TextView tvVipUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUpgrade == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, so bind only
      // accepts views from this layout.
      return new LayoutSettingCardOldMemberBinding((LinearLayout) rootView, tvVipLevel,
          tvVipUpgrade, vipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
