/*
 * Binds the vesting plan row layout to typed references for its four text views. Both inflate
 * overloads build the layout's view tree and pass its root to bind. bind looks each child up by id
 * and throws on the first one that is absent; otherwise it wraps the root and the four children in
 * one immutable holder. Callers fill the row through the public fields and place it through
 * getRoot.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterVestingPlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out only by getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView vestingAmountTv;

  /**
   * Private, so the only way to get an instance is through bind. That path checks every argument
   * for null before it gets here.
   */
  private AdapterVestingPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView sourceTv, @NonNull TextView statusTv, @NonNull TextView vestingAmountTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.sourceTv = sourceTv;
    this.statusTv = statusTv;
    this.vestingAmountTv = vestingAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVestingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVestingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params, but attach is always
    // false. Attaching happens through addView below, so a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_vesting_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVestingPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.vestingAmountTv;
      TextView vestingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (vestingAmountTv == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AdapterVestingPlanBinding((LinearLayout) rootView, dateTv, sourceTv, statusTv,
          vestingAmountTv);
    }
    // Example: if dateTv is found but sourceTv is not, id still holds R.id.sourceTv, so the
    // exception names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
