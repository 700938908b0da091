/*
 * Wraps the dialog_airdrop_pos_reminder layout so callers get its root LinearLayout and its
 * deposit button as typed fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass the view to bind, which finds the button, checks that it exists and builds the
 * instance; bind can also be called directly on a view inflated elsewhere.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAirdropPosReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton depositBtn;

  private DialogAirdropPosReminderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton depositBtn) {
    this.rootView = rootView;
    this.depositBtn = depositBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirdropPosReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirdropPosReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root itself, which
    // bind needs to cast. Attaching is done by hand on the next lines, so asking for it with a
    // null parent fails on the addView call.
    View root = inflater.inflate(R.layout.dialog_airdrop_pos_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirdropPosReminderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.depositBtn;
      MaterialButton depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      // Reached only when the button was found. Casting here throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogAirdropPosReminderBinding((LinearLayout) rootView, depositBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
