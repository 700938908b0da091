/*
 * Binds a text input layout: a LinearLayout holding a clear button, two show buttons and a custom
 * autocomplete edit text. inflate creates the tree and bind resolves the four children in order,
 * throwing with the first missing id's name, so each field of a returned binding is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.AutoCompleteEditText;

public final class LayoutInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnShow;

  @NonNull
  public final ImageView btnShowEmail;

  /**
   * The project's own AutoCompleteEditText from its input widget package, not the platform class.
   */
  @NonNull
  public final AutoCompleteEditText editText;

  private LayoutInputTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnShow, @NonNull ImageView btnShowEmail,
      @NonNull AutoCompleteEditText editText) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnShow = btnShow;
    this.btnShowEmail = btnShowEmail;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds the root view where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag is false here; addView below handles attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order is btn_clear, btn_show, btn_show_email, edit_text; for example, a layout without the
    // email button fails naming btn_show_email even if edit_text is present.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_show;
      ImageView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btn_show_email;
      ImageView btnShowEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowEmail == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AutoCompleteEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new LayoutInputTextBinding((LinearLayout) rootView, btnClear, btnShow, btnShowEmail,
          editText);
    }
    // The resource name replaces the bare integer so the message is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
