/*
 * Wraps the FrameLayout root of R.layout.layout_c2c_appeal_battle_bottom, which exposes no child
 * views. The inflate overloads produce the root, and bind only null-checks and casts it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutC2cAppealBattleBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutC2cAppealBattleBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealBattleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealBattleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since
    // attaching is done by hand here.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_battle_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealBattleBottomBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only validation. The cast below throws
    // ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutC2cAppealBattleBottomBinding((FrameLayout) rootView);
  }
}
