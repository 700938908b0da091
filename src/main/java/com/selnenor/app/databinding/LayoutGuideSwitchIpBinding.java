/*
 * Gives typed access to the layout_guide_switch_ip layout: a LinearLayout root holding ten
 * MaterialButtons and one TextView. Both inflate overloads build the tree and pass its root to
 * bind, the single place where the views are found. bind resolves all eleven ids one by one in
 * field order and creates the binding only after every lookup succeeds. The first missing id stops
 * the sequence and is named in the thrown exception. Every view is required, so a layout that
 * drops any of the buttons cannot be bound by this class.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutGuideSwitchIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten button fields are set once from bind and never reassigned. Each must be a
   * MaterialButton in the layout.
   */
  @NonNull
  public final MaterialButton ipDev;

  @NonNull
  public final MaterialButton ipDev2;

  @NonNull
  public final MaterialButton ipEa;

  @NonNull
  public final MaterialButton ipFat;

  @NonNull
  public final MaterialButton ipFat2;

  @NonNull
  public final MaterialButton ipFat3;

  @NonNull
  public final MaterialButton ipFat4;

  @NonNull
  public final MaterialButton ipFat5;

  @NonNull
  public final MaterialButton ipPrd;

  @NonNull
  public final MaterialButton ipTnet;

  @NonNull
  public final TextView tvGitInfo;

  private LayoutGuideSwitchIpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ipDev, @NonNull MaterialButton ipDev2, @NonNull MaterialButton ipEa,
      @NonNull MaterialButton ipFat, @NonNull MaterialButton ipFat2,
      @NonNull MaterialButton ipFat3, @NonNull MaterialButton ipFat4,
      @NonNull MaterialButton ipFat5, @NonNull MaterialButton ipPrd,
      @NonNull MaterialButton ipTnet, @NonNull TextView tvGitInfo) {
    this.rootView = rootView;
    this.ipDev = ipDev;
    this.ipDev2 = ipDev2;
    this.ipEa = ipEa;
    this.ipFat = ipFat;
    this.ipFat2 = ipFat2;
    this.ipFat3 = ipFat3;
    this.ipFat4 = ipFat4;
    this.ipFat5 = ipFat5;
    this.ipPrd = ipPrd;
    this.ipTnet = ipTnet;
    this.tvGitInfo = tvGitInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater use parent for layout params.
    // addView then attaches only on request, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_guide_switch_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSwitchIpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if ip_dev through ip_fat3 resolve but ip_fat4 does not, the block exits at the
    // seventh lookup and the message names ip_fat4. In that case ip_fat5, ip_prd, ip_tnet and
    // tv_git_info are never checked.
    missingId: {
      id = R.id.ip_dev;
      MaterialButton ipDev = ViewBindings.findChildViewById(rootView, id);
      if (ipDev == null) {
        break missingId;
      }

      id = R.id.ip_dev2;
      MaterialButton ipDev2 = ViewBindings.findChildViewById(rootView, id);
      if (ipDev2 == null) {
        break missingId;
      }

      id = R.id.ip_ea;
      MaterialButton ipEa = ViewBindings.findChildViewById(rootView, id);
      if (ipEa == null) {
        break missingId;
      }

      id = R.id.ip_fat;
      MaterialButton ipFat = ViewBindings.findChildViewById(rootView, id);
      if (ipFat == null) {
        break missingId;
      }

      id = R.id.ip_fat2;
      MaterialButton ipFat2 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat2 == null) {
        break missingId;
      }

      id = R.id.ip_fat3;
      MaterialButton ipFat3 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat3 == null) {
        break missingId;
      }

      id = R.id.ip_fat4;
      MaterialButton ipFat4 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat4 == null) {
        break missingId;
      }

      id = R.id.ip_fat5;
      MaterialButton ipFat5 = ViewBindings.findChildViewById(rootView, id);
      if (ipFat5 == null) {
        break missingId;
      }

      id = R.id.ip_prd;
      MaterialButton ipPrd = ViewBindings.findChildViewById(rootView, id);
      if (ipPrd == null) {
        break missingId;
      }

      id = R.id.ip_tnet;
      MaterialButton ipTnet = ViewBindings.findChildViewById(rootView, id);
      if (ipTnet == null) {
        break missingId;
      }

      // tv_git_info is checked last and is the only id here typed as TextView rather than
      // MaterialButton.
      id = R.id.tv_git_info;
      TextView tvGitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGitInfo == null) {
        break missingId;
      }

      // The eleven views go to the constructor in the same order as its parameters, and the root
      // must be a LinearLayout for the cast.
      return new LayoutGuideSwitchIpBinding((LinearLayout) rootView, ipDev, ipDev2, ipEa, ipFat,
          ipFat2, ipFat3, ipFat4, ipFat5, ipPrd, ipTnet, tvGitInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
