/*
 * Binds activity_pay_add_banker: a LinearLayout root holding a MaterialButton, an inner
 * LinearLayout, a CommonTopBar and a TextView. inflate creates the tree and hands its root to
 * bind. bind finds the four views by id and fails with a NullPointerException naming the first one
 * absent.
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
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityPayAddBankerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The field named layout is a child LinearLayout found by R.id.layout, not the root; the root is
   * reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView txtNote;

  private ActivityPayAddBankerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout layout, @NonNull CommonTopBar topbar,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layout = layout;
    this.topbar = topbar;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAddBankerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAddBankerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_pay_add_banker, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAddBankerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in this order; the error reports whichever one is found missing first.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityPayAddBankerBinding((LinearLayout) rootView, btnConfirm, layout, topbar,
          txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
