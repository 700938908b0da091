/*
 * Binds an outlined text-input layout whose root is a FrameLayout. Both inflate overloads inflate
 * the layout without attaching, optionally add it to a parent, and pass the root to bind. bind
 * resolves six children by id, in a fixed order, and throws naming the first one it cannot find.
 * Only when all six are found does it build the binding, so the fields cannot be null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.LoginEmailEditText;

/**
 * Every public field is final and non-null after construction, so callers can use the three
 * buttons, the edit text, the menu row and the text field without null checks.
 */
public final class LayoutOutlinedInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClearTxt;

  @NonNull
  public final ImageView btnShowPop;

  @NonNull
  public final ImageView btnShowPwd;

  @NonNull
  public final LoginEmailEditText inputEdt;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final TextInputLayout outlinedTextField;

  private LayoutOutlinedInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClearTxt, @NonNull ImageView btnShowPop,
      @NonNull ImageView btnShowPwd, @NonNull LoginEmailEditText inputEdt,
      @NonNull LinearLayout layoutMenu, @NonNull TextInputLayout outlinedTextField) {
    this.rootView = rootView;
    this.btnClearTxt = btnClearTxt;
    this.btnShowPop = btnShowPop;
    this.btnShowPwd = btnShowPwd;
    this.inputEdt = inputEdt;
    this.layoutMenu = layoutMenu;
    this.outlinedTextField = outlinedTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the FrameLayout root carries no LayoutParams until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root that bind expects. The
    // parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.layout_outlined_input_layout, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root. A view of another class passes all six
   * lookups but fails the final cast.
   */
  @NonNull
  public static LayoutOutlinedInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the view that was not found.
      id = R.id.btn_clear_txt;
      ImageView btnClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxt == null) {
        break missingId;
      }

      id = R.id.btn_show_pop;
      ImageView btnShowPop = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPop == null) {
        break missingId;
      }

      id = R.id.btn_show_pwd;
      ImageView btnShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPwd == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      // The view with this id must be a LoginEmailEditText or a subclass of it, or the assignment
      // throws ClassCastException.
      LoginEmailEditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor requires all six views to be present.
      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      return new LayoutOutlinedInputLayoutBinding((FrameLayout) rootView, btnClearTxt, btnShowPop,
          btnShowPwd, inputEdt, layoutMenu, outlinedTextField);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
