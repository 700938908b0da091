/*
 * Binds the dialog_register_remind layout, a LinearLayout root, to typed fields for quit and
 * register buttons and a bonus text. Both inflate overloads end in bind. bind resolves the three
 * children in order and returns a holder only when all exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRegisterRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnQuit;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextView tvBonus;

  private DialogRegisterRemindBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnQuit, @NonNull MaterialButton btnRegister,
      @NonNull TextView tvBonus) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnRegister = btnRegister;
    this.tvBonus = tvBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The root is attached by the addView below, so attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_register_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterRemindBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block leaves the missing view's id for
    // the message. With btn_quit found and btn_register absent, the message names btn_register and
    // tv_bonus is never looked up.
    missingId: {
      id = R.id.btn_quit;
      MaterialButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_register;
      // A view with this id that is not a MaterialButton makes the assignment throw
      // ClassCastException.
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires a LinearLayout root.
      return new DialogRegisterRemindBinding((LinearLayout) rootView, btnQuit, btnRegister,
          tvBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
