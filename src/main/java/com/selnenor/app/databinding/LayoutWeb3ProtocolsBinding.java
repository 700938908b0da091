/*
 * Binds a layout rooted in a NestedScrollView and exposes a SelnenorSwitch, an ImageView and a
 * LinearLayout found beneath it. Inflation always goes through bind. bind checks the three views
 * in the order switch, image, layout, and stops at the first absent one by throwing
 * NullPointerException with that view's resource name. The binding keeps only the references it
 * found at bind time.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3ProtocolsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SelnenorSwitch autoStakeSwitch;

  /**
   * Typed and cast in bind as an ImageView, so the view with this id must be an ImageView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView autoStakeTipTv;

  @NonNull
  public final LinearLayout layoutLendingEntrance;

  private LayoutWeb3ProtocolsBinding(@NonNull NestedScrollView rootView,
      @NonNull SelnenorSwitch autoStakeSwitch, @NonNull ImageView autoStakeTipTv,
      @NonNull LinearLayout layoutLendingEntrance) {
    this.rootView = rootView;
    this.autoStakeSwitch = autoStakeSwitch;
    this.autoStakeTipTv = autoStakeTipTv;
    this.layoutLendingEntrance = layoutLendingEntrance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3ProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no LayoutParams from its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3ProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind always receives the layout's own root, not the
    // parent. parent.addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web3_protocols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3ProtocolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      SelnenorSwitch autoStakeSwitch = (SelnenorSwitch) ViewBindings.findChildViewById(rootView, R.id.autoStakeSwitch);
      if (autoStakeSwitch == null) {
        id = R.id.autoStakeSwitch;
        break missingId;
      }

      ImageView autoStakeTipTv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.autoStakeTipTv);
      if (autoStakeTipTv == null) {
        id = R.id.autoStakeTipTv;
        break missingId;
      }

      LinearLayout layoutLendingEntrance = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_lending_entrance);
      if (layoutLendingEntrance == null) {
        id = R.id.layout_lending_entrance;
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutWeb3ProtocolsBinding((NestedScrollView) rootView, autoStakeSwitch,
          autoStakeTipTv, layoutLendingEntrance);
    }
    // getResourceName turns the int id into a readable name, so a missing switch is reported by a
    // name ending in id/autoStakeSwitch rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
